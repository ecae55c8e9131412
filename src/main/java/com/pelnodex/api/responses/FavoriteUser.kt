/*
 * Holds one favorited user's full profile as received, with photos, languages, trips, wanted
 * visits and location nested as their own types.
 */
package com.pelnodex.api.responses

class FavoriteUser(
    val id: String,
    val sex: String,
    val name: String,
    val age: Int,
    val nationality: String,
    val height: Int,
    val weight: String,
    val eyes: String,
    val hair: String,
    val aboutMe: String,
    val photos: Photos,
    val languageIds: List<Int>,
    val languages: List<String>,
    val trips: List<Trips>,
    val mapUrl: String,
    val isFavorited: Boolean,
    val wantsVisit: List<WantsVisit>,
    val location: Location
)
