/*
 * Pairs the URL string of an uploaded photo with its Photo object.
 */
package com.pelnodex.api.responses

class SocialPhotoUploadResponse (
    val url: String,
    val photo: Photo
)
