/*
 * Loads another user's profile and can block that user for the current user, publishing each
 * result in LiveData fields that observers watch.
 */
package com.pelnodex.tabs.userprofile.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelnodex.api.Api
import com.pelnodex.api.requests.BlockUserRequest
import com.pelnodex.api.responses.Photos
import com.pelnodex.api.responses.UserResponse
import com.pelnodex.helpers.LoggerLocal

import okhttp3.ResponseBody

private const val TAG: String = "UserViewModel"

class UserViewModel : ViewModel() {

    val user = MutableLiveData<UserResponse>()
    val photos = MutableLiveData<Photos>()

    val blockedUser = MutableLiveData<ResponseBody>()


    /**
     * One response fills both user and photos, so photos always match the profile last loaded; on
     * failure neither changes.
     */
    fun getUserData(userId: Int) {
        LoggerLocal.d(TAG, "getUserData")
        Api.instance.getUser(userId,
            onSuccess = {
                user.value = it
                photos.value = it.photos
            },
            onError = {
                LoggerLocal.e(TAG, "$it")
            }
        )
    }


    /**
     * The blocked user's id goes in the request body, while the current user's id is passed
     * separately.
     */
    fun blockUser(userId: Int, currentUserId: Int) {
        val blockingRequest = BlockUserRequest(userId)
        Api.instance.blockUser(currentUserId, blockingRequest,
            onSuccess = {
                blockedUser.value = it
                LoggerLocal.e(TAG, "if $it")
            },
            onError = {
                LoggerLocal.e(TAG, "else $it")
            }
        )
    }


    /**
     * Resets only user; photos and blockedUser keep their last values.
     */
    fun clear() {
        user.value = null
    }

}
