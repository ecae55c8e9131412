/*
 * Describes an image by URL, size, angle, coordinates and private/main flags, and makes it
 * Parcelable. writeToParcel and the Parcel constructor must stay field-for-field in the same
 * order, since values are read back purely by position.
 */
package com.pelnodex.api.responses

import android.os.Parcel
import android.os.Parcelable

class Photo(
        val url: String,
        val w: Int,
        val h: Int,
        val angle: Int? = 0,
        val coords: Coords,
        val isPrivate: Boolean,
        val isMain: Boolean
) : Parcelable {

    /**
     * A null URL string becomes "", and a missing Coords throws through the non-null assertion
     * instead of yielding a null field.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readParcelable<Coords>(Coords::class.java.classLoader)!!,
        1 == source.readInt(),
        1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(w)
        dest.writeInt(h)
        // Always written so the parcel layout matches the reading constructor
        dest.writeInt(angle ?: 0)
        dest.writeParcelable(coords, 0)
        dest.writeInt((if (isPrivate) 1 else 0))
        dest.writeInt((if (isMain) 1 else 0))
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(source: Parcel) = Photo(source)
            override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
        }
    }
}
