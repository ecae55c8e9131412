/*
 * Holds an email and password pair; instances compare by identity, not value.
 */
package com.pelnodex.api.requests

class LoginRequest(
    val email: String,
    val password: String
)
