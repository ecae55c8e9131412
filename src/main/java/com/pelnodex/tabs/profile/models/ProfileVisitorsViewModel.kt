/*
 * Holds a ProfileVisitorsPagingController for the visitors list and passes each paging error's
 * message into errorMessage for the screen.
 */
package com.pelnodex.tabs.profile.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelnodex.helpers.ProfileVisitorsPagingController

class ProfileVisitorsViewModel : ViewModel() {

    val paging: ProfileVisitorsPagingController
    val errorMessage = MutableLiveData<String>()

    init {
        paging = ProfileVisitorsPagingController(errorHandler = {
            errorMessage.value = it.message
        })
    }
}
