/*
 * Describes a place by country code, names, a place id and up to three coordinate points, and
 * makes it Parcelable so it can travel between Android components.
 */
package com.pelnodex.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.pelnodex.helpers.Coordinates

class Location(
    val countryCode: String?,
    var name: String?,
    val fullName: String?,
    var placeId: String? = "",
    var location: Coordinates? = null,
    var northeast: Coordinates? = null,
    var southeast: Coordinates? = null
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them, and any of them may come back null,
     * including absent coordinates.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable<Coordinates>(Coordinates::class.java.classLoader),
        source.readParcelable<Coordinates>(Coordinates::class.java.classLoader),
        source.readParcelable<Coordinates>(Coordinates::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(countryCode)
        writeString(name)
        writeString(fullName)
        writeString(placeId)
        writeParcelable(location, 0)
        writeParcelable(northeast, 0)
        writeParcelable(southeast, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(source: Parcel): Location = Location(source)
            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }

}
