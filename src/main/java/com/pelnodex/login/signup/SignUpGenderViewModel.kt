/*
 * Holds the state of the gender and birth-date step and sends the registration. setBirthDate fills
 * both the Calendar used for the age check and the bday text sent to the server. tryToRegister
 * rejects anyone under eighteen, otherwise postRegistration calls the API. While the request runs,
 * showLoading is true. On success the response lands in signUpResponse, and on failure either
 * errorId or error receives an Event.
 */
package com.pelnodex.login.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.requests.RegistrationRequest
import com.pelnodex.api.responses.SignUpResponse
import com.pelnodex.exceptions.WarningException
import com.pelnodex.helpers.Event
import com.pelnodex.login.signup.SignUpGenderFragment.GENDER
import java.util.Calendar

private const val TAG = "SignUpGenderViewModel"

class SignUpGenderViewModel : ViewModel() {

    val selectedGender = MutableLiveData<GENDER>().apply { value = GENDER.MALE }
    val error: MutableLiveData<Event<String>> = MutableLiveData()
    val errorId: MutableLiveData<Event<Int>> = MutableLiveData()
    val showLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Stays empty until setBirthDate runs.
     */
    var bday: String = ""
    val signUpResponse: MutableLiveData<SignUpResponse> = MutableLiveData()
    /**
     * Starts at the moment the view model is created.
     */
    private val selectedDate: Calendar = Calendar.getInstance()

    private fun postRegistration(request: RegistrationRequest) {
        showLoading.value = true
        Api.getInstance().register(
                request,
                {
                    signUpResponse.value = it
                    // Loading is cleared on both the success and the failure path, so the
                    // indicator never stays on.
                    showLoading.value = false
                },
                {
                    if (it is WarningException) {
                        // A WarningException carries a string resource id. Any other failure sends
                        // its message text, or "Oops" when it has none.
                        errorId.value = Event(it.errorMessageId)
                    } else {
                        error.value = Event(it.message ?: "Oops")
                    }
                    showLoading.value = false
                }
        )
    }

    fun selectGender(gender: GENDER) {
        selectedGender.value = gender
    }

    fun tryToRegister(name: String, email: String, password: String) {
        // The birth date must lie at least eighteen years back to the day. With no date set,
        // selectedDate is still now, so registration stops here.
        if (selectedDate.after(Calendar.getInstance().apply { add(Calendar.YEAR, -18) })) {
            errorId.value = Event(R.string.error_too_young)
            return
        }
        val genderRaw = selectedGender.value?.raw
        // If the gender is somehow unset, MALE's raw value is sent.
        postRegistration(RegistrationRequest(name, email, password, genderRaw ?: GENDER.MALE.raw, bday))
    }

    fun setBirthDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        selectedDate.set(year, monthOfYear, dayOfMonth)
        // Calendar months count from zero, hence the +1. There is no zero padding: (2000, 0, 5)
        // becomes "2000-1-5".
        bday = "${year}-${monthOfYear + 1}-${dayOfMonth}"
    }
}
