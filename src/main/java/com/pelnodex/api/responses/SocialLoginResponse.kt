/*
 * Models a social-login response as nested Parcelable classes so it can be written into and
 * restored from an Android Parcel. SocialLoginResponse holds one CurrentUser, which carries the
 * Additional, Email, Phone, GalleryFilter (with its Age), WantsVisit list and MemberShip values.
 * Each class flattens itself in writeToParcel and rebuilds from a secondary Parcel constructor,
 * which its CREATOR calls. Writes and reads must therefore visit the fields in the same order and
 * with matching Parcel methods. Each toString prints every field.
 */
package com.pelnodex.api.responses

import android.os.Parcel
import android.os.Parcelable

private const val TAG = "SocialLoginResponse"

/**
 * Wraps the single user object, so its Parcel form is just the nested CurrentUser.
 */
class SocialLoginResponse(
    val user: CurrentUser
) : Parcelable {

    /**
     * The !! relies on the parcel having come from writeToParcel, which always writes the non-null
     * user; a null entry here would throw NullPointerException.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<CurrentUser>(CurrentUser::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the CurrentUser class name before its fields, which lets
        // readParcelable find CurrentUser's CREATOR through the given class loader. Flags are
        // passed as 0 rather than forwarded.
        dest.writeParcelable(user, 0)
    }

    override fun describeContents() = 0

    /**
     * All four fields are nullable and may round-trip as null. The defaults true and false apply
     * only when Kotlin code omits the last two arguments. The Parcel constructor always passes the
     * values it read, so a written null stays null.
     */
    class MemberShip(
        val isPremium: Boolean?,
        val expiresAt: Long?,
        val isTrialEnabled: Boolean? = true,
        val hasPaidInWeb: Boolean? = false
    ) : Parcelable {

        /**
         * Reads in write order: isPremium, expiresAt, isTrialEnabled, hasPaidInWeb. The Booleans
         * use readValue, whose type tag allows null. expiresAt uses the serializable path, so a
         * null Long returns as null and 42L returns as a boxed 42.
         */
        constructor(source: Parcel) : this(
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readSerializable() as Long?,
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(isPremium)
            // This call must stay paired with readSerializable in the constructor, because
            // writeValue lays out a Long differently and the read would no longer line up.
            dest.writeSerializable(expiresAt)
            dest.writeValue(isTrialEnabled)
            dest.writeValue(hasPaidInWeb)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MemberShip> = object : Parcelable.Creator<MemberShip> {
                override fun createFromParcel(source: Parcel): MemberShip = MemberShip(source)
                override fun newArray(size: Int): Array<MemberShip?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "MemberShip(isPremium=$isPremium, expiresAt=$expiresAt, isTrialEnabled=$isTrialEnabled, hasPaidInWeb=$hasPaidInWeb)"
        }
    }

    /**
     * Carries one nullable string, so its Parcel form is a single writeString/readString pair, and
     * null survives the round trip.
     */
    class Additional(
        val rtmToken: String?
    ) : Parcelable {

        constructor(source: Parcel) : this(
            source.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(rtmToken)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Additional> = object : Parcelable.Creator<Additional> {
                override fun createFromParcel(source: Parcel): Additional = Additional(source)
                override fun newArray(size: Int): Array<Additional?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "Additional(rtmToken=$rtmToken)"
        }
    }

    /**
     * Four nullable strings are written and read in the fixed order locationId, countryCode, type,
     * name. All four share a type, so swapping two lines in either method would not fail. It would
     * silently move values between fields.
     */
    class WantsVisit(
        val locationId: String?,
        val countryCode: String?,
        val type: String?,
        val name: String?
    ) : Parcelable {

        constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(locationId)
            dest.writeString(countryCode)
            dest.writeString(type)
            dest.writeString(name)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WantsVisit> = object : Parcelable.Creator<WantsVisit> {
                override fun createFromParcel(source: Parcel): WantsVisit = WantsVisit(source)
                override fun newArray(size: Int): Array<WantsVisit?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "WantsVisit(locationId=$locationId, countryCode=$countryCode, type=$type, name=$name)"
        }
    }

    class Email(val email: String?, val isConfirmed: Boolean) : Parcelable {

        /**
         * isConfirmed is decoded as 1 == readInt(), so only the 1 written for true maps back to
         * true. 0 and any other int become false.
         */
        constructor(source: Parcel) : this(
            source.readString(),
            1 == source.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(email)
            dest.writeInt((if (isConfirmed) 1 else 0))
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Email> = object : Parcelable.Creator<Email> {
                override fun createFromParcel(source: Parcel): Email = Email(source)
                override fun newArray(size: Int): Array<Email?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "Email(email=$email, isConfirmed=$isConfirmed)"
        }
    }

    /**
     * Uses Email's int encoding for two flags, written isConfirmed then isShown. For example,
     * confirmed but not shown writes 1 then 0 and reads back isConfirmed=true, isShown=false.
     */
    class Phone(val number: String?, val isConfirmed: Boolean, val isShown: Boolean) : Parcelable {

        constructor(source: Parcel) : this(
            source.readString(),
            1 == source.readInt(),
            1 == source.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(number)
            dest.writeInt((if (isConfirmed) 1 else 0))
            dest.writeInt((if (isShown) 1 else 0))
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Phone> = object : Parcelable.Creator<Phone> {
                override fun createFromParcel(source: Parcel): Phone = Phone(source)
                override fun newArray(size: Int): Array<Phone?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "Phone(number=$number, isConfirmed=$isConfirmed, isShown=$isShown)"
        }
    }

    /**
     * Fields declared var can be changed after construction. All 25 fields are parcelled in
     * declaration order by writeToParcel and read back in that order by the Parcel constructor.
     */
    class CurrentUser(
        val additional: Additional?,
        val photo: Photo?,
        val id: Int,
        var name: String,
        val sex: String?,
        var bday: String?,
        var aboutMe: String?,
        var height: Int?,
        var weight: String?,
        var eyes: String?,
        var hair: String?,
        var languageIds: List<Int>?,
        var nationalityId: Int?,
        val location: Location?,
        var galleryFilter: GalleryFilter?,
        var isHidden: Boolean?,
        var isBlocked: Boolean?,
        val isSuspended: Boolean?,
        val isVerified: Boolean?,
        val ableToReply: Boolean?,
        val email: Email?,
        val phone: Phone?,
        val fbMessengerId: String?,
        val wantsVisit: ArrayList<WantsVisit>?,
        var membership: MemberShip?
    ) : Parcelable {

        /**
         * UNCHECKED_CAST covers casting readArrayList's raw list to ArrayList<WantsVisit>, whose
         * elements the runtime cannot check. name is non-null, so a null read becomes an empty
         * string. The nullable Int and Boolean fields use readValue with as?, which gives null
         * both for a written null and for a value of another type.
         */
        @Suppress("UNCHECKED_CAST")
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<Additional>(Additional::class.java.classLoader),
            parcel.readParcelable<Photo>(Photo::class.java.classLoader),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createIntArray()?.toList(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable<Location>(Location::class.java.classLoader),
            parcel.readParcelable<GalleryFilter>(GalleryFilter::class.java.classLoader),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readParcelable<Email>(Email::class.java.classLoader),
            parcel.readParcelable<Phone>(Phone::class.java.classLoader),
            parcel.readString(),
            parcel.readArrayList(WantsVisit::class.java.classLoader) as? ArrayList<WantsVisit>,
            parcel.readParcelable<MemberShip>(MemberShip::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Flags are forwarded to every nested Parcelable here, unlike SocialLoginResponse and
            // GalleryFilter, which pass 0.
            parcel.writeParcelable(additional, flags)
            parcel.writeParcelable(photo, flags)
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(sex)
            parcel.writeString(bday)
            parcel.writeString(aboutMe)
            // writeValue tags the value with its type, so a null height stays distinct from 0 and
            // reads back as null.
            parcel.writeValue(height)
            parcel.writeString(weight)
            parcel.writeString(eyes)
            parcel.writeString(hair)
            // The list is copied to an IntArray for writeIntArray. A null list writes a null
            // array, which createIntArray turns back into null, and [3, 7] returns as the list [3,
            // 7].
            parcel.writeIntArray(languageIds?.toIntArray())
            parcel.writeValue(nationalityId)
            parcel.writeParcelable(location, flags)
            parcel.writeParcelable(galleryFilter, flags)
            parcel.writeValue(isHidden)
            parcel.writeValue(isBlocked)
            parcel.writeValue(isSuspended)
            parcel.writeValue(isVerified)
            parcel.writeValue(ableToReply)
            parcel.writeParcelable(email, flags)
            parcel.writeParcelable(phone, flags)
            parcel.writeString(fbMessengerId)
            // writeList writes each WantsVisit with its class name, which is why the constructor
            // passes WantsVisit's class loader to readArrayList. A null list reads back as null.
            parcel.writeList(wantsVisit?.toList())
            parcel.writeParcelable(membership, flags)
        }

        override fun describeContents() = 0

        override fun toString(): String {
            return "CurrentUser(additional=$additional, photo=$photo, id=$id, name='$name', sex=$sex, bday=$bday, aboutMe=$aboutMe, height=$height, weight=$weight, eyes=$eyes, hair=$hair, languageIds=$languageIds, nationalityId=$nationalityId, location=$location, galleryFilter=$galleryFilter, isHidden=$isHidden, isBlocked=$isBlocked, isSuspended=$isSuspended, isVerified=$isVerified, ableToReply=$ableToReply, email=$email, phone=$phone, fbMessengerId=$fbMessengerId, wantsVisit=$wantsVisit, membership=$membership)"
        }

        companion object CREATOR : Parcelable.Creator<CurrentUser> {
            override fun createFromParcel(parcel: Parcel): CurrentUser = CurrentUser(parcel)
            override fun newArray(size: Int): Array<CurrentUser?> = arrayOfNulls(size)
        }
    }

    /**
     * A from/to pair of non-null ints written in that order. Nothing here checks that from is at
     * most to.
     */
    class Age(var from: Int, var to: Int) : Parcelable {

        constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(from)
            dest.writeInt(to)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Age> = object : Parcelable.Creator<Age> {
                override fun createFromParcel(source: Parcel): Age = Age(source)
                override fun newArray(size: Int): Array<Age?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "Age(from=$from, to=$to)"
        }
    }

    class GalleryFilter(
        var sexList: List<String>?,
        val age: Age?
    ) : Parcelable {

        /**
         * createStringArrayList matches writeStringList, so a null sexList round-trips as null and
         * an empty list as an empty list.
         */
        constructor(source: Parcel) : this(
            source.createStringArrayList(),
            source.readParcelable<Age>(Age::class.java.classLoader)
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(sexList)
            // Age is nested with its class name so readParcelable can find Age's CREATOR. A null
            // age is written as a null entry and reads back as null.
            dest.writeParcelable(age, 0)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GalleryFilter> = object : Parcelable.Creator<GalleryFilter> {
                override fun createFromParcel(source: Parcel): GalleryFilter = GalleryFilter(source)
                override fun newArray(size: Int): Array<GalleryFilter?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "GalleryFilter(sexList=$sexList, age=$age)"
        }
    }

    companion object {
        /**
         * The framework uses this creator to rebuild the whole response, which in turn rebuilds
         * CurrentUser and each nested value it holds.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SocialLoginResponse> = object : Parcelable.Creator<SocialLoginResponse> {
            override fun createFromParcel(source: Parcel): SocialLoginResponse = SocialLoginResponse(source)
            override fun newArray(size: Int): Array<SocialLoginResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Delegates to CurrentUser.toString, so the output includes every nested field of the user.
     */
    override fun toString(): String {
        return "SocialLoginResponse(user=$user)"
    }
}
