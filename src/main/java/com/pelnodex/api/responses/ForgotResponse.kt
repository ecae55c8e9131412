/*
 * Carries a single message string, which may be null.
 */
package com.pelnodex.api.responses

class ForgotResponse(
    val message: String?
)
