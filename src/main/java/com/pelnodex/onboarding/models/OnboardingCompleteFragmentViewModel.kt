/*
 * Backs the onboarding-complete screen with calls to the Api singleton. saveProfileData sends an
 * EditProfileRequest and reports success through dataSent. getMyUserData publishes the fetched
 * user in myUser, while getAfterCompleteUserData stores it in DataController instead. Failures are
 * only logged.
 */
package com.pelnodex.onboarding.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelnodex.api.Api
import com.pelnodex.api.requests.EditProfileRequest
import com.pelnodex.api.responses.CurrentUserResponse
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal

private const val TAG = "CompleteOnboarding"

class OnboardingCompleteFragmentViewModel : ViewModel() {

    val myUser = MutableLiveData<CurrentUserResponse>()
    val dataSent =  MutableLiveData<Event<Boolean>>()

    fun saveProfileData(currentUserId: Int, editProfileRequest: EditProfileRequest) {
        Api.getInstance().editProfile(
            currentUserId,
            editProfileRequest,
            {
                // Only success emits here, and nothing sets dataSent to false, so observers get no
                // signal when the edit fails.
                dataSent.value = Event(true)
            },
            {
                LoggerLocal.e(TAG," $it")
            }
        )
    }

    fun getMyUserData(userId: Int) {
        LoggerLocal.d(TAG,"getMyUserData")
        Api.getInstance().getCurrentUser(userId,{
            myUser.value = it
        },{
            LoggerLocal.e(TAG,it.toString())
        })
    }

    fun getAfterCompleteUserData(userId: Int) {
        LoggerLocal.d(TAG,"getMyUserData")
        Api.getInstance().getCurrentUser(userId,{
            // No LiveData is updated here; the result reaches other code only through
            // DataController's current user.
            DataController.getInstance().setCurrentUser(it)
        },{
            LoggerLocal.e(TAG,it.toString())
        })
    }


}
