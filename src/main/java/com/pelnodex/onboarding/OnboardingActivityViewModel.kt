/*
 * Holds onboarding state that fragments share for the lifetime of the hosting activity. Location
 * and Facebook photo results are wrapped in Event and pushed through LiveData. The activity
 * exposes that LiveData to fragments through its observe methods.
 */
package com.pelnodex.onboarding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.pelnodex.api.responses.Nationalities
import com.pelnodex.helpers.Event
import com.pelnodex.onboarding.models.FacebookPhotoSelectionResult
import com.pelnodex.tabs.profile.MyProfileFragment.Location

class OnboardingActivityViewModel : ViewModel() {

    /**
     * Becomes true on the first addLocation and stays true until setLocationAdded changes it.
     */
    private var isLocationAdded: Boolean = false
    val location: MutableLiveData<Event<Location>> = MutableLiveData()
    val uploadFbPhoto: MutableLiveData<Event<FacebookPhotoSelectionResult>> = MutableLiveData()

    val myNationality: MutableLiveData<Nationalities> = MutableLiveData()
    var myLanguagesIds: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    val myLanguagesNames: MutableLiveData<ArrayList<String>> = MutableLiveData()

    fun isLocationAdded(): Boolean = isLocationAdded
    fun setLocationAdded(isLocationAdded: Boolean) {
        this.isLocationAdded = isLocationAdded
    }

    fun setMyNationality(nationality: Nationalities) {
        this.myNationality.value = nationality
    }

    fun setMyLanguagesIds(languagesIds: ArrayList<Int>) {
        this.myLanguagesIds.value = languagesIds
    }

    fun addLocation(location: Location) {
        // Each call posts a fresh Event, and LiveData.setValue must be called on the main thread.
        this.location.value = Event(location)
        isLocationAdded = true
    }

    fun observeLocation(owner: LifecycleOwner, observer: Observer<Event<Location>>) {
        // LiveData removes the observer when the owner's lifecycle is destroyed.
        location.observe(owner, observer);
    }

    fun uploadPhotoFromFb(facebookPhotoSelectionResult: FacebookPhotoSelectionResult) {
        uploadFbPhoto.value = Event(facebookPhotoSelectionResult)
    }

    fun observeUploadPhotoFromFb(owner: LifecycleOwner, observer: Observer<Event<FacebookPhotoSelectionResult>>) {
        uploadFbPhoto.observe(owner, observer);
    }

}
