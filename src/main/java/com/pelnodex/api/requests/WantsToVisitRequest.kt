/*
 * Holds one location id string; instances compare by identity, not value.
 */
package com.pelnodex.api.requests

class WantsToVisitRequest(
    val locationId: String
)
