/*
 * Represents a place a user wants to visit, with all four fields non-null, and compares by value
 * so duplicate entries can be found in lists and sets.
 */
package com.pelnodex.api.responses

class WantsVisit (
    val locationId: String,
    val countryCode: String,
    val type: String,
    val name: String
) {
    /**
     * The same-class check comes first, so a UserModel.WantsVisit, which is a separate class,
     * never equals this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WantsVisit

        if (locationId != other.locationId) return false
        if (countryCode != other.countryCode) return false
        if (type != other.type) return false
        if (name!= other.name) return false

        return true
    }

    /**
     * Folds the four field hashes with multiplier 31 in the order equals checks them. Two entries
     * with equal locationId, countryCode, type and name therefore always give the same hash.
     */
    override fun hashCode(): Int {
        var result = locationId.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

}
