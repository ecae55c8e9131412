/*
 * Ties an integer id to a Photo; a plain holder with no logic.
 */
package com.pelnodex.api.responses

class MyPhotos(
        val id: Int,
        val photo: Photo
)
