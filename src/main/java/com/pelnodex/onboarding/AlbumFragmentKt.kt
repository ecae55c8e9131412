@file:JvmName("AlbumFragmentKt")

package com.pelnodex.onboarding

/**
 * Read permissions requested when no current access token exists.
 */
internal val FACEBOOK_PERMISSIONS = arrayOf(
    "public_profile",
    "email",
    "user_photos",
    "user_birthday",
    "user_gender"
)
