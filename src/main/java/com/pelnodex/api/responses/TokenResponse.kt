/*
 * Carries an action, a token and a user id, any of which may be null.
 */
package com.pelnodex.api.responses

class TokenResponse (
    val action: String?,
    val token: String?,
    val userId: Long?
)
