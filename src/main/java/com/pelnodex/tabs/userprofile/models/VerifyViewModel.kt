/*
 * Fetches the current user and their verification state, and uploads a verification file, each
 * call writing its result into LiveData. getVerification and sendVerification share
 * verifyResponse, so observers see whichever call completed last.
 */
package com.pelnodex.tabs.userprofile.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelnodex.api.Api
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.api.responses.VerifyResponse
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.LoggerLocal

import java.io.File

private const val TAG: String = "VerifyViewModel"

class VerifyViewModel : ViewModel() {

    val verifyResponse = MutableLiveData<VerifyResponse>()

    /**
     * Filled only by getCurrentUser; errors leave the previous value in place.
     */
    val currentUser = MutableLiveData<SocialLoginResponse.CurrentUser>()


    fun getCurrentUser(currentUserId: Int) {
        LoggerLocal.d(TAG, "getCurrentUser")
        Api.instance.currentUser(currentUserId,
            onSuccess = {
                currentUser.value = it
            },
            onError = {
                LoggerLocal.e(TAG, "$it")
            }
        )
    }

    fun getVerification(currentUserId: Int) {
        LoggerLocal.d(TAG, "getVerification")
        Api.instance.getVerification(currentUserId,
            onSuccess = {
                verifyResponse.value = it
            },
            onError = {
                LoggerLocal.e(TAG, "$it")
            }
        )
    }

    /**
     * Unlike the other two methods, the user id comes from DataController rather than a parameter,
     * so a current user must be set there first.
     */
    fun sendVerification(file: File) {
        LoggerLocal.d(TAG, "sendVerification")
        Api.instance.sendVerification(DataController.instance.currentUser.id, file,
            onSuccess = {
                verifyResponse.value = it
            },
            onError = {
                LoggerLocal.e(TAG, "$it")
            }
        )
    }

}
