/*
 * Reacts to the end of a billing client setup for the profile fragment. When setup succeeds, it
 * asks for subscription details of one fixed SKU. When those details come back, it launches the
 * purchase flow for that SKU on the fragment's activity. Both calls go through
 * fragment.billingClient, so that client has to be the one whose setup finished. The purchase
 * result then arrives at the fragment's onPurchasesUpdated, which the fragment registered as the
 * listener on that same client.
 */
package com.pelnodex.tabs.profile

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

class BillingSetupListener(private val fragment: MyProfileFragment) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            val skuList: MutableList<String> = ArrayList()
            skuList.add("com.pelnodex.5999")
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
            // The lambda's billingResult shadows the setup result, so handleSkuDetails receives
            // the query's own result.
            fragment.billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                handleSkuDetails(
                    fragment,
                    billingResult,
                    skuDetailsList
                )
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    // Starts the purchase flow for the subscription once its details are known.
    private fun handleSkuDetails(
        fragment: MyProfileFragment,
        billingResult: BillingResult,
        skuDetailsList: List<SkuDetails>?
    ) {
        val responseCode = billingResult.responseCode
        // A non-OK query or a null list launches nothing.
        if (responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            for (skuDetails in skuDetailsList) {
                val sku = skuDetails.sku
                // Only the details whose sku equals the queried one start a flow; every matching
                // entry in the list would start one.
                if ("com.pelnodex.5999" == sku) {
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                    // requireActivity throws if the fragment is detached by the time the query
                    // answers.
                    fragment.billingClient.launchBillingFlow(
                        fragment.requireActivity() as Activity,
                        billingFlowParams
                    )
                }
            }
        }
    }
}
