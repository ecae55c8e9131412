@file:JvmName("UserModelKt")

package com.pelnodex.api.responses

/**
 * This is private, so only this file can read it; Java sees the file as UserModelKt.
 */
private const val TAG = "SocialLoginResponse"
