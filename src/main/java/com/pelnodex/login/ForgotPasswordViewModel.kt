/*
 * Sends a password-reset request through Api and republishes the outcome as one-shot Events: the
 * response goes on forgotPasswordResponse, and failures go on errorMessageId or errorMessage.
 */
package com.pelnodex.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.api.Api
import com.pelnodex.api.requests.ForgotPasswordRequest
import com.pelnodex.api.responses.ForgotResponse
import com.pelnodex.exceptions.WarningException
import com.pelnodex.helpers.Event

private const val TAG = "ForgotViewModel"

/**
 * Results and errors are wrapped in Event so observers can check eventNotHandled before acting.
 */
class ForgotPasswordViewModel: ViewModel() {

    val forgotPasswordResponse = MutableLiveData<Event<ForgotResponse>>()
    val errorMessageId = MutableLiveData<Event<Int>>()
    val errorMessage = MutableLiveData<Event<String>>()

    fun setError(messageId: Int) {
        this.errorMessageId.value = Event(messageId)
    }

    fun setError(message: String) {
        this.errorMessage.value = Event(message)
    }

    fun remindPassword(email: String) {
        val request = ForgotPasswordRequest(email)
        Api.getInstance().forgotPassword(request, {
            forgotPasswordResponse.value = Event(it)
        }, {
            // A WarningException carries a string resource ID, which goes to errorMessageId. Any
            // other throwable's text goes to errorMessage, with "Oops" when it has no message.
            when(it) {
                is WarningException -> { setError(it.errorMessageId) }
                else -> { setError(it.message ?: "Oops") }
            }
        })
    }
}
