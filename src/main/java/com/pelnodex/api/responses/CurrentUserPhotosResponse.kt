/*
 * Profile data for one user with a list of MyPhotos. Unlike CurrentUserResponse, height is
 * non-null, every field is read-only and there is no membership. The trips, wantsVisit and
 * viewLayer fields may be null.
 */
package com.pelnodex.api.responses

class CurrentUserPhotosResponse(
        val id: Int,
        val sex: String,
        val name: String,
        val age: Int,
        val nationality: String,
        val height: Int,
        val weight: String,
        val eyes: String,
        val hair: String,
        val aboutMe: String,
        val photos: List<MyPhotos>,
        val languageIds: List<Int>,
        val languages: List<String>,
        val trips: List<Trips>?,
        val mapUrl: String,
        val isFavorited: Boolean,
        val wantsVisit: List<WantsVisit>?,
        val location: Location,
        val viewLayer: ViewLayer?
)
