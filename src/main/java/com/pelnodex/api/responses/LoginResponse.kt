/*
 * Pairs a success flag with the current user returned on login.
 */
package com.pelnodex.api.responses

class LoginResponse(
    val success: Boolean,
    val user: SocialLoginResponse.CurrentUser
)
