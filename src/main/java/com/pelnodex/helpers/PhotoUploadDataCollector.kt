/*
 * Contract for passing a Facebook photo selection: one method pushes it, the other lets
 * lifecycle-bound observers receive it as an Event.
 */
package com.pelnodex.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.pelnodex.onboarding.models.FacebookPhotoSelectionResult

interface PhotoUploadDataCollector {
    fun uploadPhotoFromFb(facebookPhotoSelectionResult: FacebookPhotoSelectionResult)
    fun observeUploadPhotoFromFb(lifecycleOwner: LifecycleOwner, observer: Observer<Event<FacebookPhotoSelectionResult>>)
}
