package com.pelnodex.login

/**
 * Read permissions requested from Facebook on every loginWithFacebook call.
 */
internal val FACEBOOK_PERMISSIONS = arrayOf("public_profile", "email", "user_photos", "user_birthday", "user_gender")
