/*
 * Holds the sign-up form fields and one-shot navigation and error events as LiveData for the login
 * screens. After a social login, openMainOrOnboarding stores the social user, fetches the full
 * current user from the Api, stores that too, and only then picks the next screen. It picks it
 * from the user's photos and wish list together with two saved skip flags. Each screen change or
 * error goes out once, wrapped in an Event.
 */
package com.pelnodex.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.api.Api
import com.pelnodex.api.responses.CurrentUserResponse
import com.pelnodex.api.responses.SignUpResponse
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.exceptions.WarningException
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.PREF_SKIP_COUNTRIES
import com.pelnodex.helpers.PREF_SKIP_PHOTO
import com.pelnodex.helpers.SettingsController

private const val TAG = "LoginActivityViewModel"

class LoginActivityViewModel : ViewModel() {

    val name = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    val sex = MutableLiveData<String>()
    val bday = MutableLiveData<String>()

    val year = MutableLiveData<Int>()
    val month = MutableLiveData<Int>()
    val day = MutableLiveData<Int>()

    val signUpResponse = MutableLiveData<SignUpResponse>()

    /**
     * Holds a string resource id that the UI resolves into a warning.
     */
    val errorMessageId = MutableLiveData<Event<Int>>()
    val openMainActivity = MutableLiveData<Event<Boolean>>()
    val openOnboardingActivity = MutableLiveData<Event<Boolean>>()

    fun setError(messageId: Int) {
        errorMessageId.value = Event(messageId)
    }

    fun setUserCredentials(userName: String, userEmail: String, userPassword: String) {
        name.value = userName
        email.value = userEmail
        password.value = userPassword
    }

    /**
     * On success the response goes to signUpResponse. Only a WarningException reaches
     * errorMessageId; any other failure is dropped with no signal to the UI.
     */
    fun userValidate(h: String, email: String, uid: Long) {
        Api.getInstance().userValidate(h, email, uid, {
            signUpResponse.value = it
        }, { throwable ->
            if (throwable is WarningException)
                setError(throwable.errorMessageId)
        })
    }

    fun openMainOrOnboarding(context: Context, user: SocialLoginResponse.CurrentUser) {
        // The social user is stored before the fetch starts, so it is already in DataController by
        // the time the callback runs.
        DataController.getInstance().setSocialUser(user)
        getCurrentUser(context, user.id)
    }

    private fun getCurrentUser(context: Context, userId: Int) {
        LoggerLocal.d(TAG, "getMyUserData")
        // A failure is only logged, so neither navigation event fires and the screen stays where
        // it is.
        Api.getInstance().getCurrentUser(userId, {
            DataController.getInstance().setCurrentUser(it)
            // This must run after setCurrentUser, because chooseActivity reads the user back from
            // DataController.
            chooseActivity(context)
        }, {
            LoggerLocal.e(TAG, it.toString())
        })
    }


    private fun chooseActivity(context: Context) {
        val currentUser: CurrentUserResponse = DataController.getInstance().currentUser

        val hasUploadMedia = SettingsController.load(PREF_SKIP_PHOTO, false, context)
        val hasSelectedWishList = SettingsController.load(PREF_SKIP_COUNTRIES, false, context)

        val doesNotHasPhoto = currentUser.photos.isNullOrEmpty()
        val doesNotHasWishList = currentUser.wantsVisit.isNullOrEmpty()

        // Main opens only if both checks pass: photos exist or PREF_SKIP_PHOTO is set, and
        // wantsVisit exists or PREF_SKIP_COUNTRIES is set. For example, with no photos, the photo
        // flag true and a non-empty wantsVisit, the main screen opens; with no photos and the flag
        // false, onboarding opens.
        if (!doesNotHasPhoto || hasUploadMedia) {
            if (!doesNotHasWishList || hasSelectedWishList) {
                openMainActivity.value = Event(true)
                return
            }
        }

        openOnboardingActivity.value = Event(true)
    }
}
