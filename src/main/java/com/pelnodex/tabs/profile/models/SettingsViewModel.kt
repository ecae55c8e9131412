/*
 * Sends the push token, logout and account deletion through Api and reports each outcome as a
 * one-shot Event in LiveData.
 */
package com.pelnodex.tabs.profile.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelnodex.api.Api
import com.pelnodex.api.requests.TokenRequest
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal

private const val TAG = "SettingsViewModel"

class SettingsViewModel: ViewModel() {
    val tokenSent = MutableLiveData<Event<Boolean>>()
    val logoutSent = MutableLiveData<Event<Boolean>>()
    val deleteAccountSent = MutableLiveData<Event<Boolean>>()

    fun sendToken(token: String) {
        val requestData = TokenRequest(token)
        // Only success posts tokenSent, while a failure is just logged and observers receive
        // nothing.
        Api.getInstance().sendTokenWithoutCookies(requestData,
            { tokenResponse ->
                tokenSent.value = Event(true)
                LoggerLocal.d(TAG, "token sent $tokenResponse")
            },
            {
                LoggerLocal.e(TAG, it.toString())
            }
        )
    }

    /**
     * Unlike sendToken, both outcomes post an Event: true on success and false on failure.
     */
    fun logout() {
        Api.getInstance().logout(
            {
                logoutSent.value = Event(true)
            },
            {
                logoutSent.value = Event(false)
            }
        )
    }

    /**
     * The id is passed straight through, and nothing here reads the stored current user.
     */
    fun deleteAccount(currentUserId: Int) {
        Api.getInstance().deleteAccount(currentUserId,
            {
                deleteAccountSent.value = Event(true)
            },
            {
                deleteAccountSent.value = Event(false)
            }
        )
    }
}
