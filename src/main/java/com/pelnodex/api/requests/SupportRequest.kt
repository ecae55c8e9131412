/*
 * Email, subject and content of a support message, all three required.
 */
package com.pelnodex.api.requests

class SupportRequest(
    val email: String,
    val subject: String,
    val content: String
)
