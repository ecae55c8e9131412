/*
 * Pairs a Location, given only by its locationId, with a TripsResponse.Date.
 */
package com.pelnodex.api.requests

import com.pelnodex.api.responses.TripsResponse

class CreateTripRequest (
    val location: Location,
    val date: TripsResponse.Date
) {
    class Location (
        val locationId: String
    )
}
