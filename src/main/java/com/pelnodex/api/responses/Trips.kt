/*
 * Pairs an id with a date range and a location, and compares by value so that equal trips match in
 * sets, map keys and list lookups.
 */
package com.pelnodex.api.responses

import com.pelnodex.api.responses.TripsResponse.Date

class Trips (
    val id: String,
    val date: Date,
    val location: Location
) {
    /**
     * Equality needs the exact same runtime class, so a subclass instance never equals a Trips,
     * even when all three fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Trips

        if (id != other.id) return false
        if (date != other.date) return false
        if (location != other.location) return false

        return true
    }

    /**
     * Folds the id, date and location hashes with multiplier 31, using the same fields as equals
     * so equal trips always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }
}
