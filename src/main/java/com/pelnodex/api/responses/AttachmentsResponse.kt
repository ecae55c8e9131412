/*
 * Holds an attachment's numeric id and image URL and makes it Parcelable. writeToParcel writes id
 * and then imgUrl, and the Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package com.pelnodex.api.responses

import android.os.Parcel
import android.os.Parcelable

class AttachmentsResponse (val id: Int, val imgUrl: String) : Parcelable {
    /**
     * readString() can return null, and toString() turns that into the text "null", so imgUrl is
     * never null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().toString()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AttachmentsResponse

        if (id != other.id) return false
        if (imgUrl != other.imgUrl) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike; for example, id 2 gives 62
     * plus imgUrl's hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + imgUrl.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentsResponse> {
        override fun createFromParcel(parcel: Parcel): AttachmentsResponse {
            return AttachmentsResponse(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
