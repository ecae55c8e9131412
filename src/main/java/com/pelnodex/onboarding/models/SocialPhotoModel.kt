package com.pelnodex.onboarding.models

/**
 * Encapsulates Facebook photo
 */
abstract class SocialPhotoModel {
    companion object {
        /**
         * Preferred photo width, in pixels.
         */
        const val PREFERRED_IMAGE_WIDTH = 300
    }

    /**
     * Url of image with "preferred" width
     * @see PREFERRED_IMAGE_WIDTH
     */
    abstract val highImageURL: String?

    /**
     * Url of smallest "available" photo.
     */
    abstract val lowResolutionImageURL: String

    /**
     * Id of the album the photo belongs to.
     */
    abstract val albumId: Long

    /**
     * Unique id for photo.
     */
    var id: Long = 0

    /**
     * Comparing javaClass means two different subclasses are never equal, even when their ids,
     * URLs and albumId match.
     */
    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SocialPhotoModel
        if (id != other.id) return false
        if (highImageURL != other.highImageURL) return false
        if (lowResolutionImageURL != other.lowResolutionImageURL) return false
        if (albumId != other.albumId) return false
        return true
    }

    /**
     * Hashes the same fields that equals compares. A null highImageURL contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (highImageURL?.hashCode() ?: 0)
        result = 31 * result + lowResolutionImageURL.hashCode()
        result = 31 * result + albumId.hashCode()
        return result
    }
}
