/*
 * Pairs a free-text reason with the userId of the reported user.
 */
package com.pelnodex.api.requests

class ReportUserRequest (
    val reason: String,
    val userId: Int
)
