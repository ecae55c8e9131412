/*
 * Hosts the signed-in screens: a bottom bar tied to the navigation graph, a toolbar controller, a
 * Play Billing client and a view model that owns the socket, counters, payment reporting and
 * shared state. onCreate stores the incoming user, sends the messaging token, starts billing and
 * registers observers, then builds the toolbar and navigation. onResume opens the socket and
 * requests counters, and onPause closes it. Each subscription purchase, from history at setup or
 * from a later purchase flow, goes to the view model as a one-item payment request. A logout event
 * from the shared Api signs out and swaps this screen for login.
 */
package com.pelnodex

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.pelnodex.api.Api
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.databinding.ActivityMainBinding
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.PhotoUploadDataCollector
import com.pelnodex.helpers.SettingsController
import com.pelnodex.helpers.ToolbarController
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.login.LoginActivity
import com.pelnodex.onboarding.models.FacebookPhotoSelectionResult
import com.pelnodex.tabs.adapters.ConversationAdapter
import com.pelnodex.tabs.conversations.ConversationLastMessageController
import com.pelnodex.tabs.profile.MyProfileFragment

private const val TAG = "MainActivity"

/**
 * Fragments reach the toolbar, bottom bar, search, premium purchase, photo upload and last-message
 * state through the public methods and the interfaces implemented here, all of which forward to
 * the view model or the toolbar controller.
 */
class MainActivity : AppCompatActivity(), PhotoUploadDataCollector, PurchasesUpdatedListener, ConversationLastMessageController {
    lateinit var binding: ActivityMainBinding
    lateinit var viewModel: MainActivityViewModel
    lateinit var navHostFragment: NavHostFragment
    lateinit var navController: NavController
    private lateinit var toolbarController: ToolbarController
    private lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewModel = ViewModelProvider(this).get(MainActivityViewModel::class.java)
        // Registers this activity with the shared Api singleton, which also supplies the
        // logoutRequired events observed below.
        Api.getInstance().addActivity(this)
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "getInstanceId failed", task.exception)
                return@OnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            // A missing token is still sent, as an empty string, so the view model is called
            // whenever the task succeeds.
            viewModel.sendToken(token ?: "")
            Log.d(TAG, if (token == null) "Token Error" else "Token received")
        })

        LoggerLocal.d(TAG, "onCreate()")
        // The user arrives as a parcelable extra; if it is absent the view model holds null and
        // onResume falls back to id 0.
        val currentUser = intent.getParcelableExtra<SocialLoginResponse.CurrentUser>("CurrentUser")
        viewModel.currentUser.value = currentUser

        // The listener set here is this activity, so purchases finished later in the billing flow
        // arrive in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Once setup finishes, every record in the subscription purchase history is sent
                // again, so each onCreate resubmits purchases already reported.
                billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { billingResult, purchaseList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
                        for (purchase in purchaseList) {
                            val paymentObject = MyProfileFragment.PaymentObject(purchase.originalJson, purchase.signature)
                            handlePurchase(paymentObject)
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {

            }

        })

        observeData()
        observeCounters()
        observeNotAuthorized()

        // Clears the Api's logout-in-progress flag when a new signed-in session starts.
        Api.getInstance().setLogoutInProgress(false)

        // Built before setupNavigation so fragments started by the graph can call
        // setupNavigationBar or hideToolbar without reaching an uninitialized lateinit.
        toolbarController = ToolbarController(
            this,
            binding.appBarLayout.toolbarView.root,
            binding.appBarLayout.toolbarView.toolbar
        )
        setupNavigation()
        fixBottomBarSelectedLabel()
    }

    private fun handlePurchase(paymentObject: MyProfileFragment.PaymentObject) {
        val request = MyProfileFragment.PaymentRequest(arrayListOf(paymentObject))
        viewModel.sendPaymentData(request)
    }

    private fun observeNotAuthorized() {
        Api.getInstance().logoutRequired.observe(this, Observer {
            // Only acts on an event not yet handled, so an event delivered again to a new observer
            // does not repeat logout.
            if (it.eventNotHandled == true) {
                SettingsController.logout(this)
                FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w(TAG, "getInstanceId failed", task.exception)
                        return@OnCompleteListener
                    }
                    // Get new FCM registration token
                    val token = task.result
                    viewModel.sendToken(token ?: "")
                    Log.d(TAG, if (token == null) "Token Error" else "Token received")
                })
                // finish removes this screen so Back from login cannot return to the signed-in
                // tabs.
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        })
    }

    private fun fixBottomBarSelectedLabel() {
        val bottomNavigationView =
            binding.appBarLayout.contentMain.tabsBottomNavigation.getChildAt(0) as? ViewGroup ?: return
        for (i in 0 until bottomNavigationView.childCount) {
            val menuView = bottomNavigationView.getChildAt(i)

        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.closeSocket()
    }

    private fun observeData() {
        viewModel.currentUser.observe(this, Observer {

        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.openSocket()
        // With no current user the counters are requested for id 0.
        val id = viewModel.currentUser.value?.id ?: 0
        viewModel.getCounters(id)
        LoggerLocal.d(TAG, "onResume()")
    }

    private fun observeCounters() {
        viewModel.countersResponse.observe(this, Observer {
            val value = it.unreadConversations

            // A null count shows a badge of 1, a count of 3 shows 3, and only a count of exactly 0
            // removes the badge.
            if (value == null || value != 0) {
                val badgeDrawable =
                    binding.appBarLayout.contentMain.tabsBottomNavigation.getOrCreateBadge(R.id.conversationsFragment)
                badgeDrawable.number = value ?: 1
            } else
                binding.appBarLayout.contentMain.tabsBottomNavigation.removeBadge(R.id.conversationsFragment)
        })
    }

    private fun setupNavigation() {
        // The cast throws if the layout's fragment with this id is not a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        navController.setGraph(R.navigation.navigation)
        binding.appBarLayout.contentMain.tabsBottomNavigation.setupWithNavController(navController)
        // Setting a reselection listener, even an empty one, keeps a tap on the already selected
        // tab from being handled as a new selection, so its destination is not navigated to again.
        binding.appBarLayout.contentMain.tabsBottomNavigation.setOnItemReselectedListener {
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when the back stack has nothing to go up to.
        return navController.navigateUp()
    }

    fun setupNavigationBar(title: String? = null, vararg options: ToolbarOption) {
        toolbarController.setupNavigationBar(title, *options)
    }

    fun hideToolbar() {
        toolbarController.hideToolbar()
    }

    fun searchingTravelers(query: String?) {
        viewModel.getLocationsData(query)
    }

    /**
     * Opens Play's purchase screen for the premium subscription My Profile looked up; the
     * purchase comes back to onPurchasesUpdated.
     */
    fun openPremiumScreen(isDebug: Boolean) {
        // Uses the first SkuDetails the view model holds; if the list is null or empty the
        // purchase screen is simply not shown.
        val skuDetails = viewModel.billingMap?.firstOrNull() ?: return
        LoggerLocal.d(TAG, "openPremiumScreen(debug=$isDebug)")
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
    }

    fun removeText() {
        toolbarController.removeText()
    }

    fun hideBottomNav() {
        binding.appBarLayout.contentMain.tabsBottomNavigation.visibility = View.GONE
    }

    fun showBottomNav() {
        binding.appBarLayout.contentMain.tabsBottomNavigation.visibility = View.VISIBLE
    }

    /**
     * Both photo-upload methods forward to the view model, so the upload and its result are kept
     * there rather than in the calling fragment.
     */
    override fun uploadPhotoFromFb(facebookPhotoSelectionResult: FacebookPhotoSelectionResult) {
        viewModel.uploadPhotoFromFb(facebookPhotoSelectionResult)
    }

    override fun observeUploadPhotoFromFb(
        owner: LifecycleOwner,
        observer: Observer<Event<FacebookPhotoSelectionResult>>
    ) {
        viewModel.observeUploadPhotoFromFb(owner, observer)
    }
    /////region PurchasesUpdatedListener
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Any result other than OK, including a cancelled purchase, is ignored; a successful list
        // is reported the same way as history at setup.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.forEach { handlePurchase(MyProfileFragment.PaymentObject(it.originalJson, it.signature)) }
        }
    }
    /////endregion

    /////region ConversationLastMessageController
    override fun getLastMessage(): ConversationAdapter.Item? = viewModel.conversationLastMessageControllerImpl.lastMessage

    /**
     * Stored in the view model, so the value outlives fragments and configuration changes for as
     * long as the activity's view model does.
     */
    override fun setLastMessage(message: ConversationAdapter.Item?) {
        viewModel.conversationLastMessageControllerImpl.lastMessage = message
    }
    /////endregion
}
