/*
 * Creates a trip through the Api singleton and reports the outcome as one-shot Event values in
 * LiveData. On success tripCreated gets Event(true), and on failure errorMessageId gets a string
 * resource id. setError is public, so callers can post their own message id through the same
 * channel.
 */
package com.pelnodex.tabs.trips.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.requests.CreateTripRequest
import com.pelnodex.exceptions.WarningException
import com.pelnodex.helpers.Event

class AddNewTripViewModel : ViewModel() {
    val errorMessageId: MutableLiveData<Event<Int>> = MutableLiveData()
    fun setError(messageId: Int) {
        errorMessageId.value = Event(messageId)
    }


    val tripCreated: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * A WarningException gives its own message id; any other failure gives error_unknown.
     */
    fun addNewTrip(currentUserId: Int, createTripRequest: CreateTripRequest) {
        // Both callbacks assign LiveData.value, which is only allowed on the main thread.
        Api
            .getInstance()
            .createTrip(
                currentUserId,
                createTripRequest,
                onSuccess = {
                    tripCreated.value = Event(true)
                }, onError = {
                    if (it is WarningException) {
                        setError(it.errorMessageId)
                    } else {
                        setError(R.string.error_unknown)
                    }
                })
    }
}
