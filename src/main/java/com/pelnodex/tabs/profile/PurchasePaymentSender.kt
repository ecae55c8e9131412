/*
 * Wraps a purchase's original JSON and signature in a one-item PaymentRequest, shows the profile's
 * progress bar and hands the request to the fragment's view model. observePaymentResponse hides
 * the bar when the answer arrives. handlePurchaseCompleted is the extension entry that
 * handlePurchase calls.
 */
package com.pelnodex.tabs.profile

import android.view.View
import com.android.billingclient.api.Purchase

fun sendPurchasePayment(purchase: Purchase, fragment: MyProfileFragment) {
    val payload = purchase.originalJson
    val signature = purchase.signature
    val productIds = arrayListOf<MyProfileFragment.PaymentObject>()
    productIds.add(MyProfileFragment.PaymentObject(payload, signature))
    val purchaseRequest = MyProfileFragment.PaymentRequest(productIds)
    fragment.binding.myProfileProgressBar.visibility = View.VISIBLE
    fragment.viewModel.sendPaymentData(purchaseRequest)
}

/**
 * A completed My Profile purchase goes to the payment check.
 */
fun Purchase.handlePurchaseCompleted(fragment: MyProfileFragment) = sendPurchasePayment(this, fragment)
