package com.pelnodex.onboarding.models;

import java.util.Objects;

/**
 * Encapsulates Facebook photo
 */
public abstract class SocialPhotoModel {
    /**
     * Preferred photo width, in pixels.
     */
    public static final int PREFERRED_IMAGE_WIDTH = 300;

    /**
     * Url of image with "preferred" width
     * @see #PREFERRED_IMAGE_WIDTH
     */
    public abstract String getHighImageURL();

    /**
     * Url of smallest "available" photo.
     */
    public abstract String getLowResolutionImageURL();

    /**
     * Id of the album the photo belongs to.
     */
    public abstract long getAlbumId();

    /**
     * Unique id for photo.
     */
    private long id = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Comparing getClass() means two different subclasses are never equal, even when their ids,
     * URLs and albumId match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        SocialPhotoModel that = (SocialPhotoModel) other;
        if (id != that.id) return false;
        if (!Objects.equals(getHighImageURL(), that.getHighImageURL())) return false;
        if (!getLowResolutionImageURL().equals(that.getLowResolutionImageURL())) return false;
        if (getAlbumId() != that.getAlbumId()) return false;
        return true;
    }

    /**
     * Hashes the same fields that equals compares. A null highImageURL contributes 0.
     */
    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + (getHighImageURL() != null ? getHighImageURL().hashCode() : 0);
        result = 31 * result + getLowResolutionImageURL().hashCode();
        result = 31 * result + Long.hashCode(getAlbumId());
        return result;
    }
}
