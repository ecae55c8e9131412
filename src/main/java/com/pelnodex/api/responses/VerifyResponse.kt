/*
 * Reports whether a user is verified, along with a URL, and either value may be null.
 */
package com.pelnodex.api.responses

class VerifyResponse (
    val isVerified: Boolean?,
    val url: String?
)
