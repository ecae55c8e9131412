/*
 * Models a list of gallery users plus a flag for whether more exist, with User and its
 * country-only Location made Parcelable so they can pass through Android Parcels. Each Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and Android uses
 * CREATOR to rebuild instances. User can also be built from a CurrentUserResponse, and its equals
 * and hashCode cover all eleven fields.
 */
package com.pelnodex.api.responses

import android.os.Parcel
import android.os.Parcelable

class GalleryResponse(
    val users: List<User>,
    val hasMore: Boolean
) {

    class Location(
        val countryCode: String
    ) : Parcelable {
        /**
         * A null country code read from the Parcel becomes an empty string, so countryCode is
         * never null.
         */
        constructor(source: Parcel) : this(
                source.readString() ?: ""
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(countryCode)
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

    class User(
            val id: Int,
            val sex: String,
            val name: String,
            val age: Int,
            val location: Location,
            val photo: Photo?,
            val photoUrl: String,
            val isOnline: Boolean,
            val isFavorited: Boolean,
            val isHidden: Boolean,
            val isBlocked: Boolean
    ) : Parcelable {
        /**
         * Reads must mirror writeToParcel one for one: swapping any two lines would shift every
         * later field. Null strings become empty strings.
         */
        constructor(source: Parcel) : this(
                source.readInt(),
                source.readString() ?: "",
                source.readString() ?: "",
                source.readInt(),
                source.readParcelable<Location>(Location::class.java.classLoader)!!,
                source.readParcelable<Photo>(Photo::class.java.classLoader),
                source.readString() ?: "",
                1 == source.readInt(),
                1 == source.readInt(),
                1 == source.readInt(),
                1 == source.readInt()
        )

        /**
         * Copies from the current user: the first photo's url becomes photoUrl, or an empty string
         * when there are no photos. Photo stays null, isOnline is set true, and isHidden and
         * isBlocked are false.
         */
        constructor(user: CurrentUserResponse) : this(
            user.id,
            user.sex,
            user.name,
            user.age,
            Location(user.location.countryCode ?: ""),
            null,
            user.photos.firstOrNull()?.url ?: "",
            true,
            user.isFavorited,
            false,
            false
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(sex)
            writeString(name)
            writeInt(age)
            // Location and photo are written as nested Parcelables with flags 0; a null photo is
            // written as a null marker and read back as null.
            writeParcelable(location, 0)
            writeParcelable(photo, 0)
            writeString(photoUrl)
            writeInt((if (isOnline) 1 else 0))
            writeInt((if (isFavorited) 1 else 0))
            writeInt((if (isHidden) 1 else 0))
            writeInt((if (isBlocked) 1 else 0))
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                override fun createFromParcel(source: Parcel): User = User(source)
                override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "User(id=$id, sex='$sex', name='$name', age=$age, location=$location, photo=$photo, photoUrl='$photoUrl', isOnline=$isOnline, isFavorited=$isFavorited, isHidden=$isHidden, isBlocked=$isBlocked)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as User

            if (id != other.id) return false
            if (sex != other.sex) return false
            if (name != other.name) return false
            if (age != other.age) return false
            if (location != other.location) return false
            if (photo != other.photo) return false
            if (photoUrl != other.photoUrl) return false
            if (isOnline != other.isOnline) return false
            if (isFavorited != other.isFavorited) return false
            if (isHidden != other.isHidden) return false
            if (isBlocked != other.isBlocked) return false

            return true
        }

        /**
         * Folds every field that equals compares with the usual multiplier of 31; a null photo
         * contributes 0.
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + sex.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + age
            result = 31 * result + location.hashCode()
            result = 31 * result + (photo?.hashCode() ?: 0)
            result = 31 * result + photoUrl.hashCode()
            result = 31 * result + isOnline.hashCode()
            result = 31 * result + isFavorited.hashCode()
            result = 31 * result + isHidden.hashCode()
            result = 31 * result + isBlocked.hashCode()
            return result
        }

    }

}
