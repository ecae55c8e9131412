/*
 * Models a page of trip listings, where hasMore flags that more pages follow. Each Users entry
 * pairs a gallery user with a date range and a location. Date and Location are data classes, so
 * their generated equals compare field by field, and Users builds on that to compare by value.
 */
package com.pelnodex.api.responses

class TripsResponse (
    val hasMore: Boolean,
    val list : List<Users>
) {
    class Users (
        val user: GalleryResponse.User,
        val date: Date,
        val location: Location
        ) {
        /**
         * Entries match only when user, date and location all compare equal, and user equality
         * rests on GalleryResponse.User's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Users

            if (user != other.user) return false
            if (date != other.date) return false
            if (location != other.location) return false

            return true
        }

        /**
         * Uses the same three fields as equals in the same order, so equal entries produce equal
         * hashes.
         */
        override fun hashCode(): Int {
            var result = user.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + location.hashCode()
            return result
        }
    }

    data class Date (
        val from: String,
        val to: String
    )

    /**
     * Only countryCode and name are required here; locationId and type may be null.
     */
    data class Location (
        val locationId: String?,
        val countryCode: String,
        val name: String,
        val type: Boolean?
    )

}
