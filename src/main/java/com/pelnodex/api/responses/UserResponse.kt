/*
 * Describes a user profile with mostly non-null fields, while height, trips, wantsVisit, viewLayer
 * and membership may be absent. photos and languageIds are var and can be replaced after
 * construction. membership uses SocialLoginResponse's MemberShip type rather than UserModel's.
 */
package com.pelnodex.api.responses

class UserResponse (
    val id: Int,
    val sex: String,
    val name: String,
    val age: Int,
    val nationality: String,
    val height: Int?,
    val weight: String,
    val eyes: String,
    val hair: String,
    val aboutMe: String,
    var photos: Photos,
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
