/*
 * Makes four crop-box ints Parcelable: writeToParcel stores them as four ints, and CREATOR
 * rebuilds the object through the parcel constructor.
 */
package com.pelnodex.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * The crop box of a photo: (x1, y1) top left and (x2, y2) bottom right.
 */
class Coords(val x1: Int, val y1: Int, val x2: Int, val y2: Int) : Parcelable {

    /**
     * Reads the ints back in writeToParcel's order, x1, y1, x2, y2; changing either order on its
     * own swaps the corners.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(x1)
        parcel.writeInt(y1)
        parcel.writeInt(x2)
        parcel.writeInt(y2)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Coords> {
        override fun createFromParcel(parcel: Parcel): Coords {
            return Coords(parcel)
        }

        override fun newArray(size: Int): Array<Coords?> {
            return arrayOfNulls(size)
        }
    }
}
