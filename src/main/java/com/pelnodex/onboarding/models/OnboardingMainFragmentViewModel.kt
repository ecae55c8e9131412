/*
 * Picks the next onboarding step from the cached current user and the skip flags saved in
 * settings: photo first, then places to visit, then completion. Each step's LiveData receives a
 * one-shot Event the first time checkInfo lands on that step. Landing on the same step again emits
 * finish instead, so the screen closes rather than repeating a step.
 */
package com.pelnodex.onboarding.models

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.PREF_SKIP_COUNTRIES
import com.pelnodex.helpers.PREF_SKIP_PHOTO
import com.pelnodex.helpers.SettingsController

class OnboardingMainFragmentViewModel : ViewModel() {

    private enum class STATE{
        PHOTO,
        LOCATIONS,
        COMPLETE
    }

    /**
     * Starts at COMPLETE, so a user who already has photos and places, or skipped them, gets
     * finish on the first check rather than completed.
     */
    private var currentStep = STATE.COMPLETE

    val uploadPhoto = MutableLiveData<Event<Boolean>>()
    val setEmail = MutableLiveData<Event<Boolean>>()
    val setDestinations = MutableLiveData<Event<Boolean>>()
    val completed = MutableLiveData<Event<Boolean>>()
    val finish = MutableLiveData<Event<Boolean>>()

    fun checkInfo(context: Context) {

        val myInfo = DataController.getInstance().currentUser
        val photoSkipped = SettingsController.load(PREF_SKIP_PHOTO, false, context)
        val locationSkipped =  SettingsController.load(PREF_SKIP_COUNTRIES, false, context)
        val myPhotos = myInfo.photos
        if((myPhotos == null || myPhotos.isEmpty()) && !photoSkipped){ // zero photos
             // For example, no photos and no skip flag on two calls in a row give uploadPhoto,
             // then finish.
             if(currentStep == STATE.PHOTO){
                 finish.value = Event(true)
             }else{
                 currentStep = STATE.PHOTO
                 uploadPhoto.value = Event(true)
             }
        }else{
            val myPlacesIWantToVisit = myInfo.wantsVisit
            if((myPlacesIWantToVisit == null || myPlacesIWantToVisit.isEmpty()) && !locationSkipped){// no places to visit
                if(currentStep == STATE.LOCATIONS){
                    finish.value = Event(true)
                }else{
                    currentStep = STATE.LOCATIONS
                    setDestinations.value = Event(true)
                }
            }else{
                if (currentStep == STATE.COMPLETE){
                    finish.value = Event(true)
                }else{
                    currentStep = STATE.COMPLETE
                    completed.value = Event(true)
                }
            }
        }
    }


}
