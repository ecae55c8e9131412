/*
 * Holds a signup result: an auth flag, nullable messages, an optional temporary user, and a
 * current user.
 */
package com.pelnodex.api.responses

class SignUpResponse(
    val auth: Boolean,
    val message: String?,
    val eventStatus: String?,
    val tmpUser: TmpUser?,
    val error: String?,
    val user: SocialLoginResponse.CurrentUser?
) {
    class TmpUser(
        val tmpId: Long?,
        val email: String?
    )
}
