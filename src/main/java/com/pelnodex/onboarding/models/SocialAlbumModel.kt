/*
 * Holds one social album parsed from a JSONObject, compared by value over all five fields; parse
 * failures are swallowed, so a partly filled album is still created.
 */
package com.pelnodex.onboarding.models

import org.json.JSONException
import org.json.JSONObject

/**
 * It is a class, that encapsulates Facebook album data
 */
class SocialAlbumModel(json: JSONObject) {

    /**
     * Url of cover image
     */
    var imageURL: String? = null

    /**
     * User visible name of album
     */
    var name: String? = null

    /**
     * Amount of photo in album
     */
    var photoCount: String? = null

    /**
     * Id of album
     */
    var id: Long? = null

    /**
     * Id of Cover photo
     */
    var photoId: String? = null

    /**
     * Keys are read in order and a JSONException stops the rest, e.g. a missing "count" leaves
     * photoCount and photoId null; imageURL is never set here.
     */
    init {
        try {
            id = json.getLong("id")
            name = json.getString("name")
            photoCount = json.getString("count")
            // cover_photo is optional; without it photoId stays null.
            if (json.has("cover_photo")) {
                photoId = json.getJSONObject("cover_photo")
                        .getString("id")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SocialAlbumModel
        if (imageURL != other.imageURL) return false
        if (name != other.name) return false
        if (photoCount != other.photoCount) return false
        if (id != other.id) return false
        if (photoId != other.photoId) return false
        return true
    }

    /**
     * Uses the same fields as equals, null as 0; since the fields are mutable, changing one
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = imageURL?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (photoCount?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (photoId?.hashCode() ?: 0)
        return result
    }
}
