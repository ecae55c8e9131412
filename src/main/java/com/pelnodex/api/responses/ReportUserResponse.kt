/*
 * Holds one nullable message string.
 */
package com.pelnodex.api.responses

class ReportUserResponse(
    val message: String?
)
