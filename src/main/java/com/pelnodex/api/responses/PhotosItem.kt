/*
 * Pairs a URL and id with a Photo; a plain holder with no logic.
 */
package com.pelnodex.api.responses

class PhotosItem(
        val url: String,
        val id: Int,
        val photo: Photo
)
