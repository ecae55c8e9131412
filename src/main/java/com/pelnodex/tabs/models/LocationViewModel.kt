/*
 * Fetches place autocomplete suggestions for typed text and publishes them either as raw
 * LocationPlace results or as profile Location entries; failures are swallowed, so the previous
 * value stays.
 */
package com.pelnodex.tabs.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.api.LocationApiRouter
import com.pelnodex.api.responses.LocationPlace
import com.pelnodex.tabs.profile.MyProfileFragment

class LocationViewModel : ViewModel() {

    val locations : MutableLiveData<List<LocationPlace>> = MutableLiveData()
    @JvmField val myLocations : MutableLiveData<List<MyProfileFragment.Location>> = MutableLiveData()

    fun getMyLocations() = myLocations

    fun getLocationsData(text: String?) {
        LocationApiRouter.getSharedInstance().getAutoComplete(text, { result ->
            locations.value = result
        }) { }
    }

    fun getMyLocationsData(text: String?) {
        LocationApiRouter.getSharedInstance().getAutoComplete(text, { result ->
            myLocations.value = result.map {
                // Each entry keeps the suggestion's description and place id plus its first type,
                // or null when types is null.
                MyProfileFragment.Location(null, it.description, it.placeId, it.types?.get(0)
                )
            }
        }) { }
    }
}
