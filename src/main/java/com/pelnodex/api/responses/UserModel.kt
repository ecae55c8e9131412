/*
 * Describes a full user profile where nearly every field may be null, with nested types for email,
 * phone, membership, wanted visits and a gallery filter. Some fields are var (name, aboutMe, eyes,
 * hair, languageIds, nationalityId, galleryFilter, isHidden, photos), so callers can edit the
 * profile in place. The rest stay fixed once the object is built.
 */
package com.pelnodex.api.responses

private const val TAG = "SocialLoginResponse"

class UserModel (
    val additional: Additional?,
    val photo: Photo?,
    val id: Int,
    var name: String,
    val sex: String?,
    val bday: String?,
    var aboutMe: String?,
    val height: Int?,
    val weight: String?,
    var eyes: String?,
    var hair: String?,
    var languageIds: List<Int>?,
    var nationalityId: Int?,
    val location: Location?,
    var galleryFilter: GalleryFilter?,
    var isHidden: Boolean?,
    val isBlocked: Boolean?,
    val isSuspended: Boolean?,
    val isVerified: Boolean?,
    val ableToReply: Boolean?,
    val email: Email?,
    val phone: Phone?,
    val fbMessengerId: String?,
    val wantsVisit: ArrayList<WantsVisit>?,
    val membership: MemberShip?,
    val age: Int?,
    val nationality: String?,
    var photos: Photos?,
    val languages: List<String>?,
    val trips: List<Trips>?,
    val mapUrl: String?,
    val isFavorited: Boolean?,
    val viewLayer: ViewLayer?

) {

    /**
     * Unlike the top-level WantsVisit, every field here is nullable and there is no equals
     * override, so two instances match only by identity.
     */
    class WantsVisit (
        val locationId: String?,
        val countryCode: String?,
        val type: String?,
        val name: String?
        )

    class Additional (
        val rtmToken: String?
    )

    /**
     * The address may be null, but the confirmed flag is always present.
     */
    class Email (
        val email: String?,
        val isConfirmed: Boolean
    )

    class MemberShip (
        val isPremium: Boolean?,
        val expiresAt: Long?
    )

    class Phone (
        val number: String?,
        val isConfirmed: Boolean,
        val isShown: Boolean
    )

    /**
     * The bounds are mutable, so a change made through one holder of an Age instance is seen by
     * every other holder of the same instance.
     */
    class Age (
        var from: Int,
        var to: Int
    )

    /**
     * sexList can be swapped out, while age can be changed only through its mutable from and to.
     */
    class GalleryFilter (
        var sexList: List<String>?,
        val age: Age?
    )
}
