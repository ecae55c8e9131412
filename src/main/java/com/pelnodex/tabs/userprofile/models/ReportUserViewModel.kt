/*
 * Files a report against one user on behalf of another, exposing the raw response body or an error
 * message id through LiveData.
 */
package com.pelnodex.tabs.userprofile.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelnodex.api.Api
import com.pelnodex.api.requests.ReportUserRequest
import com.pelnodex.exceptions.WarningException
import com.pelnodex.helpers.Event

import okhttp3.ResponseBody

private const val TAG: String = "ReportViewModel"

class ReportUserViewModel : ViewModel() {

    val reportUserResponse = MutableLiveData<ResponseBody>()
    /**
     * Filled both by failed reports and by callers invoking setError directly.
     */
    val errorMessageId = MutableLiveData<Event<Int>>()

    fun setError(messageId: Int) {
        errorMessageId.value = Event(messageId)
    }

    /**
     * Only a WarningException reaches errorMessageId; any other failure is dropped silently.
     */
    fun report(reason: String, userId: Int, currentUserId: Int) {
        val request = ReportUserRequest(reason, userId)
        Api.instance.reportUser(currentUserId, request,
            onSuccess = {
                reportUserResponse.value = it
            },
            onError = {
                if (it is WarningException) { setError(it.errorMessageId) }
            }
        )
    }
}
