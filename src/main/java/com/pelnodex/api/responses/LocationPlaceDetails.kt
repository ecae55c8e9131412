/*
 * Holds the detailed result for one place, mapped by Gson from snake_case keys, with its address
 * parts and geometry, and derives a country code from those parts.
 */
package com.pelnodex.api.responses

import com.google.gson.annotations.SerializedName
import com.pelnodex.helpers.Coordinates
import com.pelnodex.helpers.LoggerLocal

class LocationPlaceDetails(
    @SerializedName("formatted_address")
    val formattedAddress: String,
    @SerializedName("place_id")
    val placeId: String,
    @SerializedName("address_components")
    val addressComponents: List<AddressComponent>,
    val geometry: Geometry
) {

    /**
     * Recomputed on each read: scans addressComponents in order, logging each short name, and
     * returns the shortName of the first component whose types include country. For example,
     * components typed locality, then country with short name FR, yield FR. When no component
     * matches, it logs that and returns an empty string.
     */
    val countryCode: String
        get() {
            for (component in addressComponents) {
                LoggerLocal.e("AutocompletDetails", "shortName: ${component.shortName}")
                if (component.types.contains("country")) return component.shortName
            }
            LoggerLocal.e("AutocompletDetails", "do not contains \"country\"")
            return ""
        }


    class AddressComponent(
        @SerializedName("long_name")
        val longName: String,
        @SerializedName("short_name")
        val shortName: String,
        val types: List<String>
    )

    class Geometry(
        val viewport: Viewport,
        val location: Coordinates
    )

    class Viewport(
        val northeast: Coordinates,
        val southwest: Coordinates
    )

}
