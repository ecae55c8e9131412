/*
 * Wraps a list of Trips items; a plain holder with no logic.
 */
package com.pelnodex.api.responses

class MyTripsResponse(
    val trips: List<Trips>
)
