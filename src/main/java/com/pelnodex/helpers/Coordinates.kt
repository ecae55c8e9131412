/*
 * Parcelable latitude and longitude pair, so coordinates can travel between Android components
 * inside an Intent or a Bundle.
 */
package com.pelnodex.helpers

import android.os.Parcel
import android.os.Parcelable

class Coordinates(val lat: Double, val lng: Double) : Parcelable {

    override fun toString(): String {
        return "Coordinates{" +
            "lng=" + lng +
            ", lat=" + lat +
            '}'
    }

    /**
     * Reads lat and then lng, the order writeToParcel writes them; changing either side alone
     * would swap the two values.
     */
    constructor(parcel: Parcel) :
        this(
            parcel.readDouble(), // lat
            parcel.readDouble() // lng

        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents() = 0

    /**
     * Android finds the creator through this required name, CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Coordinates> {
        override fun createFromParcel(parcel: Parcel): Coordinates {
            return Coordinates(parcel)
        }

        override fun newArray(size: Int): Array<Coordinates?> {
            return arrayOfNulls(size)
        }
    }
}
