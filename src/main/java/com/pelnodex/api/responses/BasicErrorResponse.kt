/*
 * Carries an error string and an optional message that may be null.
 */
package com.pelnodex.api.responses

class BasicErrorResponse (
    val error: String,
    val message: String?
)
