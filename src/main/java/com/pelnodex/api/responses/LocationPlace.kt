/*
 * Models one place suggestion, with Gson mapping snake_case keys such as place_id.
 */
package com.pelnodex.api.responses

import com.google.gson.annotations.SerializedName

class LocationPlace(
    val description: String,
    @SerializedName("place_id")
    val placeId: String,
    val types: List<String>?
) {

    /**
     * Holds the long name, the short name and the type tags of one address part.
     */
    class AddressComponent(
        @SerializedName("long_name")
        val longName: String,
        @SerializedName("short_name")
        val shortName: String,
        val types: List<String>
    )

    /**
     * Equality covers description, placeId and types, where two null type lists count as equal;
     * hashCode folds the same fields, with null types giving 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationPlace

        if (description != other.description) return false
        if (placeId != other.placeId) return false
        if (types != other.types) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + placeId.hashCode()
        result = 31 * result + (types?.hashCode() ?: 0)
        return result
    }
}
