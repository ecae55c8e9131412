/*
 * Sends a payment request for the signed-in user and, on success, stores the returned user in the
 * shared DataController and posts it to paymentSent. Failures are only logged, so observers get
 * nothing.
 */
package com.pelnodex.tabs.userprofile.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelnodex.api.Api
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.tabs.profile.MyProfileFragment

private const val TAG: String = "PayToChatViewModel"

class PayToChatViewModel : ViewModel() {

    val paymentSent = MutableLiveData<Event<SocialLoginResponse.CurrentUser>>()


    /**
     * The user id is read from DataController at call time, so a current user must already be set
     * there.
     */
    fun sendPaymentData(paymentRequest: MyProfileFragment.PaymentRequest) {

        Api.instance.sendPaymentData(DataController.instance.currentUser.id, paymentRequest,
            onSuccess = {
                DataController.instance.socialUser = it.user
                paymentSent.value = Event(it.user)
            },
            onError = {
                LoggerLocal.e(TAG, "sendPaymentData throw")
            }
        )
    }
}
