/*
 * Holds one token string; instances compare by identity, not value.
 */
package com.pelnodex.api.requests

class TokenRequest(
    val token: String
)
