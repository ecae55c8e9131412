/*
 * Numeric album and photo ids plus a url, all three required.
 */
package com.pelnodex.api.requests

class UploadFbPhotoRequest (
        val fbAlbumId: Long,
        val fbPhotoId: Long,
        val url: String
)
