/*
 * Holds a single email string; instances compare by identity, not value.
 */
package com.pelnodex.api.requests

class ForgotPasswordRequest(
    val email: String
)
