/*
 * A user's profile with PhotosItem photos. Its name, eyes, photos and languageIds fields are var
 * and can be replaced after parsing. The height, trips, wantsVisit, viewLayer and membership
 * fields may be null.
 */
package com.pelnodex.api.responses

class CurrentUserResponse(
        val id: Int,
        val sex: String,
        var name: String,
        val age: Int,
        val nationality: String,
        val height: Int?,
        val weight: String,
        var eyes: String,
        val hair: String,
        val aboutMe: String,
        var photos: List<PhotosItem>,
        var languageIds: List<Int>,
        val languages: List<String>,
        val trips: List<Trips>?,
        val mapUrl: String,
        val isFavorited: Boolean,
        val wantsVisit: List<WantsVisit>?,
        val location: Location,
        val viewLayer: ViewLayer?,
        val membership: SocialLoginResponse.MemberShip?
)
