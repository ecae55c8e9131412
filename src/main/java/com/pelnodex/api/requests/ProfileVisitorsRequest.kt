/*
 * Holds limit and from as strings, both with defaults, for profile visitors.
 */
package com.pelnodex.api.requests

class ProfileVisitorsRequest(
    val limit: String = "",
    val from: String = ""
)
