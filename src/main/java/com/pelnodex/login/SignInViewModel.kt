/*
 * Signs a user in with an email and password through Api and publishes the result as LiveData. A
 * successful login stores the user id and posts the whole response. Failures go to one of two
 * error streams, depending on the type of throwable.
 */
package com.pelnodex.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.api.Api
import com.pelnodex.api.requests.LoginRequest
import com.pelnodex.api.responses.LoginResponse
import com.pelnodex.exceptions.WarningException
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.SettingsController

private const val TAG = "ForgotViewModel"

class SignInViewModel: ViewModel() {

    /**
     * Holds the whole response, and the fragment checks its success flag.
     */
    val signInResponse = MutableLiveData<LoginResponse>()
    val errorMessageId = MutableLiveData<Event<Int>>()
    val errorMessage = MutableLiveData<Event<String>>()

    /**
     * The overloads pick the error stream by argument type: resource id or text.
     */
    private fun setError(messageId: Int) {
        errorMessageId.value = Event(messageId)
    }

    private fun setError(message: String) {
        errorMessage.value = Event(message)
    }

    fun login(context: Context, email: String, password: String) {
        val loginRequest = LoginRequest(email, password)
        // The user id is saved before the response is posted, so the stored id exists by the time
        // the fragment reacts.
        Api.getInstance().login(loginRequest,
            onSuccess = { loginResponse ->
                SettingsController.saveUser(context, loginResponse.user.id)
                signInResponse.value = loginResponse
            },
            onError = { throwable ->
                if (throwable is WarningException){
                    // Warnings carry a string resource id.
                    setError(throwable.errorMessageId)
                }else{
                    // Other failures post their raw message, or "Oops" when the message is null.
                    setError(throwable.message ?: "Oops")
                }
            })
    }
}
