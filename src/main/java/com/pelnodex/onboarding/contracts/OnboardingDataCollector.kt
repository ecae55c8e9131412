/*
 * Declares the onboarding host contract: a location and a Facebook photo choice are handed in
 * through the add and upload calls, and observers registered with a LifecycleOwner receive them
 * wrapped in an Event.
 */
package com.pelnodex.onboarding.contracts

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.pelnodex.helpers.Event
import com.pelnodex.onboarding.models.FacebookPhotoSelectionResult
import com.pelnodex.tabs.profile.MyProfileFragment

interface OnboardingDataCollector {
    // Location
    fun observeLocation(owner: LifecycleOwner, observer: Observer<Event<MyProfileFragment.Location>>)
    fun isLocationAdded(): Boolean
    fun addLocation(location: MyProfileFragment.Location)

    // Facebook photos
    fun observeUploadPhotoFromFb(owner: LifecycleOwner, observer: Observer<Event<FacebookPhotoSelectionResult>>)
    fun uploadPhotoFromFb(facebookPhotoSelectionResult: FacebookPhotoSelectionResult)
}
