/*
 * Shows a paywall screen between the signed-in user and another user and sells one subscription
 * product through the Play Billing library. onCreateView builds a billing client that reports
 * purchases back to this fragment. onViewCreated connects that client, looks up the product, shows
 * its price, and makes the pay button active only when the signed-in user's membership says
 * hasPaidInWeb is false. A finished purchase goes from onPurchasesUpdated to handlePurchase, which
 * acknowledges it and passes its JSON and signature to the view model. The observer then stores
 * the returned user in the activity's view model and opens the conversation screen if that user is
 * premium.
 */
package com.pelnodex.tabs.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.responses.CurrentUserResponse
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.databinding.FragmentPayToChatBinding
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.tabs.profile.MyProfileFragment
import com.pelnodex.tabs.userprofile.models.PayToChatViewModel
import kotlinx.coroutines.launch

class PayToChatFragment : Fragment(), PurchasesUpdatedListener {



    companion object {
        const val TAG = "PayToChatFragment"
    }

    lateinit var binding: FragmentPayToChatBinding
    lateinit var viewModel: PayToChatViewModel
    /**
     * The other user, read once from the activity's view model in onCreateView. It is null when
     * the host is not MainActivity or holds no value, and avatar loading then takes the male
     * placeholder path.
     */
    var user: GalleryResponse.User? = null
    private lateinit var billingClient: BillingClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPayToChatBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(PayToChatViewModel::class.java)
        user = (activity as? MainActivity)?.viewModel?.user?.value
        // A new client is built for each view. setListener(this) routes every purchase result to
        // onPurchasesUpdated, and onDestroyView ends this client's connection.
        billingClient =  BillingClient.newBuilder(requireContext()).enablePendingPurchases().setListener(this).build()

        return binding.root
    }

    /**
     * Called by the billing library after the flow started in onViewCreated. Purchases are
     * processed only when the code is OK and the list is non-null; every other code is just
     * logged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // One coroutine handles the purchases in list order, tied to the fragment's lifecycle.
            lifecycleScope.launch {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // The user cancelled the purchase flow.
            LoggerLocal.d(TAG, "User Canceled" + billingResult.responseCode)
        } else {
            LoggerLocal.d(TAG, "Other code" + billingResult.responseCode)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Only PURCHASED purchases continue; pending or unspecified states are ignored here.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged) {
                // Reached only for purchases not yet acknowledged. Already acknowledged ones are
                // never sent to the view model again.
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Payment data is sent only after an OK acknowledgement. Any other response code
                // leaves the purchase unsent.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams){ billingResult ->

                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // lifecycleScope runs on the main dispatcher, so the progress bar can be
                        // changed from inside this callback.
                        lifecycleScope.launch {
                            val list = ArrayList<MyProfileFragment.PaymentObject>()

                            val model =
                                MyProfileFragment.PaymentObject(
                                    purchase.originalJson,
                                    purchase.signature
                                )
                            list.add(model)
                            // The request always wraps a one-element list built from this single
                            // purchase.
                            val body = MyProfileFragment.PaymentRequest(list)

                            // Shown here and hidden again by the observer in
                            // observePaymentResponse once a result arrives.
                            binding.payToChatProgressBar.visibility = View.VISIBLE
                            viewModel.sendPaymentData(body)
                        }
                    }
                }
            }
        }
    }

    private fun observePaymentResponse() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view. It acts only when
        // eventNotHandled yields a non-null user.
        viewModel.paymentSent.observe(viewLifecycleOwner) { eventData ->
            eventData.eventNotHandled?.let { user ->

                binding.payToChatProgressBar.visibility = View.GONE
                (activity as? MainActivity)?.viewModel?.currentUser?.value = user

                val membership = user.membership
                // A null membership or a null isPremium counts as not premium. The screen then
                // stays open with the progress bar hidden.
                if(membership?.isPremium ?: false) {
                    binding.root.findNavController()
                        .navigate(R.id.action_payToChatFragment_to_conversationFragment)
                }
            }
        }
    }


    /**
     * The payment observer is registered before billing starts, so a response can never arrive
     * before anything is listening for it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured once and reused by the billing callbacks and the avatar loading below.
        val myUser = (activity as? MainActivity)?.viewModel?.myUser?.value

        observePaymentResponse()
        // The connection is asynchronous. The product query runs only when setup reports OK.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready.

                    val skuList = listOf("com.pelnodex.5999")
                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                    // Queries a single subscription-type product. The loop below keeps only the
                    // entry whose ID matches it.
                    billingClient.querySkuDetailsAsync(params.build()) { result, skuDetailsList ->

                        if (result.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            for(item in skuDetailsList) {
                                val id: String = item.sku
                                if("com.pelnodex.5999" == id) {
                                    // For example, a formatted price of "€4.00" gives the label "1
                                    // Month / €4.00".
                                    val price: String = "1 Month / " + item.price

                                    // View updates are moved onto lifecycleScope's main
                                    // dispatcher.
                                    lifecycleScope.launch {
                                        binding.subscriptionPriceTextView.text = price
                                        try {
                                            val hasPaidInWeb = myUser?.membership?.hasPaidInWeb
                                            // Only an explicit false enables the button. A null
                                            // value (no user, no membership) or true shows the
                                            // disabled background and attaches no click handler.
                                            if (hasPaidInWeb != null && hasPaidInWeb == false) {
                                                binding.wantToPayConstraintLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.membership_button)

                                                // Each tap starts the billing flow with the matched
                                                // product details; the outcome arrives in
                                                // onPurchasesUpdated.
                                                binding.wantToPayConstraintLayout.setOnClickListener {
                                                    val billingFlowParams = BillingFlowParams.newBuilder()
                                                        .setSkuDetails(item)
                                                        .build()
                                                    billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
                                                }
                                            } else {
                                                binding.wantToPayConstraintLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.membership_button_disabled)
                                            }
                                        } catch (e: Exception) {
                                            // requireContext and requireActivity throw
                                            // IllegalStateException if the fragment is detached
                                            // when this runs. That exception is caught here.
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }


                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })



        binding.closeImageView.setOnClickListener {
            activity?.onBackPressed()
        }
        // All avatar loading is skipped when there is no context.
        context?.let {

            // An empty photos list picks a placeholder. A null myUser makes the comparison false,
            // so the else branch runs with a null load argument.
            if (myUser?.photos?.isEmpty() == true) {
                // "female" gets the woman placeholder. Any other value, including null, gets the
                // man placeholder.
                when (myUser?.sex) {
                    "female" -> {
                        Glide.with(it)
                            .load(R.drawable.empty_photo_woman)
                            .apply(RequestOptions.circleCropTransform())
                            .into(binding.meImageView)
                    }
                    else -> {
                        Glide.with(it)
                            .load(R.drawable.empty_photo_man)
                            .apply(RequestOptions.circleCropTransform())
                            .into(binding.meImageView)
                    }
                }
            } else {
                try {
                    Glide.with(it)
                        .load(myUser?.let { current -> getCustomUrlSocial(current) })
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.meImageView)
                } catch (e: Throwable) {
                    LoggerLocal.e("PayToChat", e.toString())
                }
            }

            // With no photo, the placeholder depends on sex and isHidden. For example, a female
            // hidden user gets hidden_photo_woman, and a null isHidden counts as not hidden.
            if (user?.photo == null) {
                val isHiddenUser = user?.isHidden ?: false

                when(user?.sex) {
                    "female" -> {
                        if(!isHiddenUser) {
                            Glide.with(it)
                                .load(R.drawable.empty_photo_woman)
                                .apply(RequestOptions.circleCropTransform())
                                .into(binding.userImageView)
                        } else {
                            Glide.with(it)
                                .load(R.drawable.hidden_photo_woman)
                                .apply(RequestOptions.circleCropTransform())
                                .into(binding.userImageView)
                        }
                    }
                    else -> {
                        if(!isHiddenUser) {
                            Glide.with(it)
                                .load(R.drawable.empty_photo_man)
                                .apply(RequestOptions.circleCropTransform())
                                .into(binding.userImageView)
                        } else {
                            Glide.with(it)
                                .load(R.drawable.hidden_photo_man)
                                .apply(RequestOptions.circleCropTransform())
                                .into(binding.userImageView)
                        }
                    }
                }
            } else {
                try {
                    Glide.with(it)
                        .load(user?.let { other -> getCustomUrl(other) })
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.userImageView)
                } catch (e: Throwable) {
                    LoggerLocal.e("PayToChat", e.toString())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the connection opened in onViewCreated. The next onCreateView builds a fresh
        // client.
        billingClient.endConnection()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.hideBottomNav()
    }


    /**
     * Builds a fixed 300×300 image path from the photo's angle, crop coordinates and url. For
     * example, angle 90, coords 10,20,110,120 and url "a/b.jpg" give
     * "r-90.w-300.h-300.c-10,20,110,120/_a1_/a/b.jpg". A null part is written as "null".
     */
    private fun getCustomUrl(user: GalleryResponse.User): String {
        return try {

            val w = 300
            val h = 300
            val angle = user.photo?.angle
            val x1 = user.photo?.coords?.x1
            val y1 = user.photo?.coords?.y1
            val x2 = user.photo?.coords?.x2
            val y2 = user.photo?.coords?.y2
            val base_path = "_a1_"
            val file_path = user.photo?.url

            "https://images.example/r-$angle.w-$w.h-$h.c-$x1,$y1,$x2,$y2/$base_path/$file_path"

        } catch (exception: Exception) {
            LoggerLocal.e("PayToChatFragment", "exception $exception")
            ""
        }
    }

    /**
     * Uses the same path format as getCustomUrl, built from the first entry of the user's photos
     * list. An empty list makes every part null.
     */
    private fun getCustomUrlSocial(user: CurrentUserResponse): String {

        return try {

            val w = 300
            val h = 300
            val photo = user.photos.firstOrNull()?.photo
            val angle = photo?.angle
            val x1 = photo?.coords?.x1
            val y1 = photo?.coords?.y1
            val x2 = photo?.coords?.x2
            val y2 = photo?.coords?.y2
            val base_path = "_a1_"
            val file_path = photo?.url

            "https://images.example/r-$angle.w-$w.h-$h.c-$x1,$y1,$x2,$y2/$base_path/$file_path"

        } catch (exception: Exception) {
            LoggerLocal.e("PayToChatFragment", "exception $exception")
            ""
        }
    }
}
