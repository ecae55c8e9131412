/*
 * Fetches the verification state for a user id and publishes it in verifyResponse. Failures are
 * only logged and leave the last value in place.
 */
package com.pelnodex.tabs.userprofile.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelnodex.api.Api
import com.pelnodex.api.responses.VerifyResponse
import com.pelnodex.helpers.LoggerLocal

private const val TAG: String = "VerifyWaitingViewModel"

class VerifyWaitingViewModel : ViewModel() {

    val verifyResponse = MutableLiveData<VerifyResponse>()

    

    /**
     * Each call issues a fresh request, and its result overwrites verifyResponse.
     */
    fun getVerification(currentUserId: Int) {
        LoggerLocal.d(TAG, "Waiting: getVerification")
        Api.instance.getVerification(currentUserId,
            onSuccess = {
                verifyResponse.value = it
            },
            onError = {
                LoggerLocal.e(TAG, "$it")
            }
        )
    }

}
