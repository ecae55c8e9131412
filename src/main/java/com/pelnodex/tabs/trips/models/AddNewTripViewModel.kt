package com.pelnodex.tabs.trips.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
     * Only a WarningException reaches errorMessageId; any other failure leaves both LiveData
     * values unchanged.
     */
    fun addNewTrip(currentUserId: Int, createTripRequest: CreateTripRequest) {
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
                    }
                })
    }
}
