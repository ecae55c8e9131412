/*
 * Carries the chosen Facebook photo's album id, photo id and optional URL.
 */
package com.pelnodex.onboarding.models

class FacebookPhotoSelectionResult(val albumsId:Long,val photoId:Long,val url:String?)
