/*
 * Collects the destinations the user wants to visit and exposes their names as LiveData. Each
 * destination that has an ID is also reported to the server for the current user. A separate call
 * records in settings that the countries step was skipped.
 */
package com.pelnodex.onboarding

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.api.Api
import com.pelnodex.api.requests.WantsToVisitRequest
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.PREF_SKIP_COUNTRIES
import com.pelnodex.helpers.SettingsController
import com.pelnodex.tabs.profile.MyProfileFragment

class DestinationViewModel : ViewModel() {
    val locationsList: MutableLiveData<List<String>> = MutableLiveData()

    /**
     * The backing list of chosen locations. locationsList always receives a new list of names
     * mapped from it.
     */
    private val locations = ArrayList<MyProfileFragment.Location>();

    fun addLocation(location: MyProfileFragment.Location) {
        val user = DataController.getInstance().currentUser
        val userId = user.id;
        locations.add(location)
        // A location with a null name shows as an empty string, so names "Peru" and null publish
        // ["Peru", ""]. Setting value on MutableLiveData has to happen on the main thread.
        locationsList.value = locations.map { it.name ?: "" };
        // A location without a locationId is kept locally but never sent. Success and failure of
        // the request are only logged.
        val wantsToVisitRequest = location.locationId?.let { WantsToVisitRequest(it) }

        if (wantsToVisitRequest != null) {
            Api.getInstance().insertWantsToVisit(
                userId, wantsToVisitRequest,
                {
                    LoggerLocal.e("WantToVisit", "success " + it)
                },
                {
                    LoggerLocal.e("WantsToVisit", "throw " + it.message)
                }
            )
        }
    }

    fun clear() {
        locations.clear()
        // Mapping the now empty list publishes an empty list, so observers see no names.
        locationsList.value = locations.map { "" };
    }

    fun skipCountries(context: Context) {
        SettingsController.save(PREF_SKIP_COUNTRIES, true, context);
    }
}
