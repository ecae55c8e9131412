@file:JvmName("SocialLoginResponseKt")

package com.pelnodex.api.responses

/**
 * Private to this file, so other files in the package cannot refer to it.
 */
private const val TAG = "SocialLoginResponse"
