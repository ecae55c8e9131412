/*
 * Handles two sign-in paths, a Facebook login and a silent check for a saved user, and reports
 * their outcomes to the screen through LiveData. loginWithFacebook registers a callback on the
 * shared LoginManager and starts the Facebook flow. On success, socialLogin sends the access token
 * to the backend, stores the returned user id and posts an openMainActivity event. checkLogins
 * looks up a stored user id and asks the backend for that user, ending in the same event.
 * loginInProgress blocks overlapping attempts, and loginChecked decides whether hideLogo may hide
 * the logo.
 */
package com.pelnodex.login

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.requests.SocialLoginRequest
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.exceptions.WarningException
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.SettingsController

/**
 * Read permissions requested when the Facebook login flow starts.
 */
internal val FACEBOOK_PERMISSIONS = arrayOf("public_profile", "email", "user_photos", "user_birthday", "user_gender")

private const val TAG = "LoginFragmentViewModel"

class LoginFragmentViewModel: ViewModel() {

    /**
     * Set when a Facebook attempt starts and cleared on cancel, on error or on any backend reply,
     * so a second tap during an attempt is ignored.
     */
    var loginInProgress = false
    /**
     * Set only after a backend login succeeds, whether through Facebook or through checkLogins.
     */
    var loginChecked = false
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    val openMainActivity = MutableLiveData<Event<SocialLoginResponse.CurrentUser>>()
    val showLogo = MutableLiveData<Boolean>()
    val showLoading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Event<String>>()
    val errorId = MutableLiveData<Event<Int>>()

    fun hideLogo() {
        // While no login has succeeded, the logo stays visible.
        if (loginChecked) showLogo.value = false
    }

    fun loginWithFacebook(fragment:Fragment) {
        if (loginInProgress) return
        loginInProgress = true
        // The application context outlives the fragment, which is gone if the activity is
        // recreated before Facebook returns.
        val context = fragment.requireContext().applicationContext
        LoginManager.getInstance()?.registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {

                override fun onSuccess(loginResult: LoginResult) {
                    LoggerLocal.d(TAG, "facebook:onSuccess")
                    // Only the access token string is passed on to the backend.
                    val request = SocialLoginRequest(loginResult.accessToken.token)
                    socialLogin(context, request)
                }

                override fun onCancel() {
                    LoggerLocal.d(TAG, "facebook:onCancel")
                    loginInProgress = false
                }

                override fun onError(error: FacebookException) {
                    LoggerLocal.d(TAG, "facebook:onError", error)
                    // Every Facebook error shows the same generic message, whatever the exception
                    // says.
                    errorId.value = Event(R.string.error_unknown)
                    loginInProgress = false
                }
            })
        LoginManager.getInstance()?.logInWithReadPermissions(
            fragment,
            FACEBOOK_PERMISSIONS.asList()
        )
    }

    private fun socialLogin(context: Context, request: SocialLoginRequest){
        // Loading stays visible until the backend replies through either callback.
        showLoading.value = true
        Api.getInstance().socialLogin("fb",
            request,
            onSuccess = { socialLoginResponse ->
                SettingsController.saveUser(context, socialLoginResponse.user.id)
                openMainActivity.value = Event(socialLoginResponse.user)
                showLoading.value = false
                loginInProgress = false
                loginChecked = true
            },
            onError = { throwable ->
                showLogo.value = false
                showLoading.value = false
                loginInProgress = false
                if (throwable is WarningException){
                    // A WarningException carries a string resource id, so it goes to errorId
                    // rather than to error.
                    errorId.value = Event(throwable.errorMessageId)
                }else{
                    // Other failures post their raw message, or "Oops" when the message is null.
                    error.value = Event(throwable.message ?: "Oops")
                }
                LoggerLocal.e(TAG, "throwable" + throwable.localizedMessage)
            })
    }

    fun checkLogins(context: Context) {
        // The logo shows during the check and is hidden when there is no saved user or the request
        // fails.
        showLogo.value = true
        val userId = SettingsController.getCurrentUser(context)
        LoggerLocal.d(TAG, "checkLogins: userId: $userId")
        // No stored user means there is nothing to restore, so the Facebook button is left for the
        // user.
        if (userId == null) {
            showLogo.value = false
            return
        }
        Api.getInstance().currentUser(userId,
            { currentUserResponse ->
                SettingsController.saveUser(context, currentUserResponse.id)
                openMainActivity.value = Event(currentUserResponse)
                // Clears the same flags as a successful socialLogin, so both paths end in the same
                // state.
                showLoading.value = false
                loginInProgress = false
                loginChecked = true
            },
            {
                // A failed lookup only hides the logo and posts no error message.
                showLogo.value = false
            })
    }
}
