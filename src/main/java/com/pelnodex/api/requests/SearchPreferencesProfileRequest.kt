/*
 * Wraps one SocialLoginResponse.GalleryFilter as the only field sent.
 */
package com.pelnodex.api.requests

import com.pelnodex.api.responses.SocialLoginResponse

class SearchPreferencesProfileRequest(
    val galleryFilter: SocialLoginResponse.GalleryFilter,
)
