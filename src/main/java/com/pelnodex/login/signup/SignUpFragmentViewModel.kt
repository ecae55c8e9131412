/*
 * Checks the sign-up fields when signUp is called. It sets one Boolean LiveData per field, and
 * only if all four are true does it emit the entered data wrapped in an Event.
 */
package com.pelnodex.login.signup

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.helpers.Event

class SignUpFragmentViewModel : ViewModel() {

    val emailIsCorrect = MutableLiveData<Boolean>()
    val nameIsCorrect = MutableLiveData<Boolean>()
    val passwordIsCorrect = MutableLiveData<Boolean>()
    val repeatPasswordIsCorrect = MutableLiveData<Boolean>()
    val signUp = MutableLiveData<Event<SignUpData>>()

    fun signUp(name: String?, email: String?, password: String?, repeatPassword: String?) {
        // A name needs at least two characters: "Al" passes and "A" fails.
        nameIsCorrect.value = !name.isNullOrEmpty() && name.length >= 2
        emailIsCorrect.value = isEmailValid(email)
        passwordIsCorrect.value = !password.isNullOrEmpty() && password.length >= 4
        // The repeat must be at least four characters and equal the password: "abcd" against
        // "abce" fails.
        repeatPasswordIsCorrect.value = !repeatPassword.isNullOrEmpty() && repeatPassword.length >= 4 && repeatPassword == password

        if (nameIsCorrect.value == true && emailIsCorrect.value == true && passwordIsCorrect.value == true && repeatPasswordIsCorrect.value == true) {
            // Reached only when every flag is true, which means name and password passed non-empty
            // checks and email matched the pattern.
            signUp.value = Event(SignUpData(name!!, email!!, password!!))
        }
    }

    private fun isEmailValid(email: CharSequence?): Boolean {
        // The whole string must match the platform's email pattern, not just part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    class SignUpData(
        val name: String,
        val email: String,
        val password: String
    )
}
