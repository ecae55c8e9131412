/*
 * Shows and edits the signed-in user's profile and sells the premium subscription. onCreateView
 * copies user snapshots from MainActivity's shared view model and builds the billing client.
 * onViewCreated then registers LiveData observers, loads trips and wants-to-visit places, and
 * wires the rows to pickers, dialogs and other destinations. Choices held in MainActivity's view
 * model and made in the pickers flow into currentUser and the view texts, and Save builds an
 * EditProfileRequest from them. A premium purchase runs from the upgrade button through the
 * billing flow to onPurchasesUpdated, handlePurchase and the view model's payment call, whose
 * answer observePaymentResponse displays.
 */
package com.pelnodex.tabs.profile

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnodex.BuildConfig
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.requests.EditProfileRequest
import com.pelnodex.api.requests.WantsToVisitRequest
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.api.responses.Photo
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.databinding.FragmentMyProfileBinding
import com.pelnodex.databinding.NumberPickerBinding
import com.pelnodex.helpers.Constants
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.tabs.profile.adapters.MyTripsAdapter
import com.pelnodex.tabs.profile.adapters.WantsToVisitAdapter
import com.pelnodex.tabs.profile.models.MyProfileViewModel
import kotlinx.coroutines.launch

private const val TAG = "MyProfile"

/**
 * The fragment is its own PurchasesUpdatedListener, so purchase results for billingClient end in
 * onPurchasesUpdated. This includes flows launched by BillingSetupListener.
 */
class MyProfileFragment : Fragment(), PurchasesUpdatedListener {

    /**
     * Replaced by a new adapter on every successful trip load in getMyTrips.
     */
    private lateinit var tripsAdapter: MyTripsAdapter
    /**
     * viewModel and binding are not private because sendPurchasePayment uses them from outside the
     * class. Both are set in onCreateView and must not be read before it runs.
     */
    lateinit var viewModel: MyProfileViewModel
    lateinit var binding: FragmentMyProfileBinding

    /**
     * Set by getMyWantsToVisit. The allPlaces observer in observeData reads it, so it has to exist
     * before that LiveData first delivers.
     */
    private lateinit var wantsToVisitAdapter: WantsToVisitAdapter

    /**
     * Snapshots read once in onCreateView; later changes to MainActivity's LiveData do not update
     * these fields.
     */
    var user: GalleryResponse.User? = null
    var currentUser: SocialLoginResponse.CurrentUser? = null

    /**
     * Mirrors currentUser.isHidden. The status row toggles it, and the save request sends it as it
     * stands. While it is null, the toggle does nothing.
     */
    var isHidden: Boolean? = false
    /**
     * Raw stored values, before title-casing, used to preselect the matching picker row and
     * updated when a picker is confirmed.
     */
    private var bodyType: String? = null
    private var hair: String? = null
    private var eyesColor: String? = null

    /**
     * Language ids of the observed user. The languages row falls back to them when MainActivity
     * holds no ids.
     */
    private var languagesList: List<Int>? = null

    /**
     * Built in onCreateView but not connected there. The upgrade tap in bindData calls
     * startConnection on every tap. It is internal so BillingSetupListener can query and launch
     * through it.
     */
    internal lateinit var billingClient: BillingClient

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = FragmentMyProfileBinding.inflate(inflater, container, false)

        // Scoped to this fragment. MainActivity's own view model holds the shared user, language,
        // nationality and location state used throughout.
        viewModel = ViewModelProvider(this).get(MyProfileViewModel::class.java)

        user = (activity as? MainActivity)?.viewModel?.user?.value
        currentUser = (activity as? MainActivity)?.viewModel?.currentUser?.value
        // Null when MainActivity has no current user, which leaves the visibility toggle inert.
        isHidden = currentUser?.isHidden

         // This billing library's build() requires enablePendingPurchases. setListener(this)
         // routes purchase updates to onPurchasesUpdated.
         billingClient = BillingClient.newBuilder(requireContext())
                 .enablePendingPurchases()
                 .setListener(this)
                 .build()

        return binding.root
    }

    /**
     * Payment check payload: the purchase's original JSON and its signature. PaymentRequest wraps
     * them in a list for viewModel.sendPaymentData.
     */
    class PaymentObject(val purchaseOriginalJson: String, val signature: String)
    class PaymentRequest(val list: ArrayList<PaymentObject>)

    /**
     * Asks the API for the user's trips. On success, it hides the list when it is empty and
     * installs a fresh adapter whose item callback opens the delete dialog. A failure is ignored.
     * The method runs again after a delete succeeds, so the adapter is rebuilt each time.
     */
    internal fun getMyTrips() {
        Api.getInstance().getMyTrips({ trips ->
            binding.userTripsRecyclerView.visibility =
                    if (trips.trips.isEmpty()) View.GONE else View.VISIBLE

            tripsAdapter = MyTripsAdapter(
                    { tripId -> showTripDeleteDialog(tripId) }, trips.trips
            )

            val layoutManager = LinearLayoutManager(context)
            binding.userTripsRecyclerView.layoutManager = layoutManager
            binding.userTripsRecyclerView.adapter = tripsAdapter
        }, { })
    }

    /**
     * Loads the places the user wants to visit and wires their removal. It returns at once when
     * MainActivity holds no current user.
     */
    internal fun getMyWantsToVisit() {

        LoggerLocal.d(TAG, "getMyWantsToVisit()")

        val user: SocialLoginResponse.CurrentUser = (activity as? MainActivity)?.viewModel?.currentUser?.value ?: return

        // Asks the view model to load this user's data. The adapter gets viewModel.places now, and
        // the allPlaces observer in observeData updates it later.
        viewModel.getMyUserData(user.id)

        wantsToVisitAdapter = WantsToVisitAdapter(viewModel.places) { place ->
            val wantsToVisitRequest =
                WantsToVisitRequest(place.locationId)
            // The place leaves the local list before the delete call. Success does nothing more.
            // On failure, this method runs again, which reloads the data and replaces the adapter.
            viewModel.removePlace(place)
            Api.getInstance().deleteWantsToVisit(
                user.id,
                wantsToVisitRequest,
                { },
                { getMyWantsToVisit() }
            )
        }
        binding.userWantsVisitRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.userWantsVisitRecyclerView.adapter = wantsToVisitAdapter

    }


    private fun observeData() {

       // Relies on getMyWantsToVisit having set wantsToVisitAdapter. LiveData delivers only once
       // the view lifecycle is started, which happens after onViewCreated returns.
       viewModel.allPlaces.observe(viewLifecycleOwner) { places ->

           LoggerLocal.d(TAG, "allPlaces ${places.size}")

           binding.userWantsVisitRecyclerView.visibility = if (places.isEmpty())
                  View.GONE
              else View.VISIBLE
               wantsToVisitAdapter.setWantsToVisit(places)
           }
       }

    private fun observeUserData() {
        // A web payment hides only the upgrade button; premiumTextView keeps the visibility the
        // layout gave it.
        if (DataController.getInstance().socialUser?.membership?.hasPaidInWeb == true) {
            binding.upgradeToPremiumBtn.visibility = View.GONE
        } else {
            if (DataController.getInstance().socialUser?.membership?.isPremium == true) {
                binding.upgradeToPremiumBtn.visibility = View.GONE
                binding.premiumTextView.visibility = View.VISIBLE
            } else {
                binding.upgradeToPremiumBtn.visibility = View.VISIBLE
                binding.premiumTextView.visibility = View.GONE
            }
        }

        // Each emission rewrites the form from the new user plus MainActivity's shared choices.
        // The steps run in order, so a location or nationality picked on another screen, applied
        // further down, overrides the user's own.
        viewModel.myUser.observe(this.viewLifecycleOwner) { user ->
            languagesList = user.languageIds
            binding.userNameEditTextView.setText(user.name)
            binding.aboutMeEditText.setText(user.aboutMe)

            // Birthday and nationality come from currentUser, not from the emitted user.
            binding.dateBirthTextView.setText(currentUser?.bday)

            // The nationality id is resolved through Constants.getNationalitiesFromJson. The text
            // becomes null when the context, the id or the match is missing.
            val nationality = context?.resources?.let { currentUser?.nationalityId?.let { nationalityId ->
                Constants.getNationalitiesFromJson(it,
                    nationalityId
                )?.name
            } }
            binding.nationalityTextView.setText(nationality)

            // Languages ids to names
            if ((activity as? MainActivity)?.viewModel?.myLanguagesIds?.value != null) {
                // Ids chosen earlier on the languages screen take priority. Names are collected in
                // the order of the full language list, not the order of the ids, and an id without
                // a match is dropped. Example: a full list English(1), French(2) and ids [2, 1]
                // give names [English, French], shown as "English, French" once the brackets are
                // stripped.
                val languagesList = Constants.getLanguagesFromJson(resources)
                val ids = ArrayList<Int>()
                val names = ArrayList<String?>()
                languagesList?.forEach { language ->
                    val langIds = (activity as? MainActivity)
                        ?.viewModel?.myLanguagesIds?.value ?: return@forEach
                    langIds.forEach { id ->
                        if (language.id == id) {
                            names.add(language.name)
                            ids.add(language.id)
                        }
                    }
                }
                // The emitted user's ids are replaced by the matched ones, in full-list order.
                user.languageIds = ids
                binding.spokenLanguagesTextView.setText(names.toString().replace("[", "").replace("]", ""))
            } else if (user.languageIds != null){
                // First open profileScreen case
                val languagesList = Constants.getLanguagesFromJson(resources)
                // This branch handles the first opening. The user's own ids are matched the same
                // way and also stored in MainActivity's view model, so later emissions take the
                // first branch.
                val ids = ArrayList<Int>()
                val names = ArrayList<String?>()
                val ul = user.languageIds ?: listOf()
                languagesList?.forEach { language ->
                    ul.forEach { id ->
                        if (language.id == id) {
                            names.add(language.name)
                            ids.add(language.id)
                        }
                    }
                }
                (activity as? MainActivity)?.viewModel?.setMyLanguagesIds(ids)
                user.languageIds = ids
                binding.spokenLanguagesTextView.setText(names.toString().replace("[", "").replace("]", ""))
            }

            // Names saved by the languages screen, when present, override the text set above.
            val myLanguagesNames = (activity as? MainActivity)?.viewModel?.myLanguagesNames
            if (myLanguagesNames?.value != null) {
                binding.spokenLanguagesTextView.setText(myLanguagesNames.value.toString().replace("[", "").replace("]", ""))
            }

            user.height?.let {
                // Example: a height of 175 shows as "175 cm".
                binding.heightTextView.setText(it.toString() + " cm")
            }
            user.eyes?.let {
                eyesColor = it
                binding.eyesTextView.setText(it)
            }
            user.hair?.let {
                hair = it
                binding.hairTextView.setText(it)
            }
            user.weight?.let {
                bodyType = it

                var label = bodyType
                // Only the first letter is title-cased: "slim" shows as "Slim". bodyType keeps the
                // raw value so the picker can preselect it.
                if (label?.isNotEmpty() == true) label = label?.get(0)?.titlecase() + label?.substring(1)
                binding.bodyTypeTextView.setText(label)
            }
            user.location?.let {
                binding.myProfileLocationTextView.setText(it.name)
            }

                // Registered inside the observer, so each emission replaces the previous listener.
                // A tap flips isHidden and currentUser.isHidden together and swaps the icon. A
                // null isHidden returns without any change.
                binding.statusConstraintLayout.setOnClickListener {
                    if (isHidden ?: return@setOnClickListener) {
                        currentUser?.isHidden = false
                        isHidden = false
                        binding.visibleImageView.setBackgroundResource(R.drawable.ic_check)
                    } else {
                        currentUser?.isHidden = true
                        isHidden = true
                        binding.visibleImageView.setBackgroundResource(R.drawable.ic_close)
                    }
                }

            context?.let {
                // The avatar uses MainActivity's myUser, not the emitted user. An empty photo list
                // shows a placeholder chosen by sex ("female" or anything else). A null list takes
                // the else branch with a null url.
                val myUser = (activity as? MainActivity)?.viewModel?.myUser?.value

                if (myUser?.photos?.isEmpty() == true) {
                    if (myUser?.sex == "female") {
                        Glide.with(binding.meImageView)
                            .load(R.drawable.empty_photo_woman)
                            .apply(RequestOptions.circleCropTransform())
                            .into(binding.meImageView)
                    } else {
                        Glide.with(binding.meImageView)
                            .load(R.drawable.empty_photo_man)
                            .apply(RequestOptions.circleCropTransform())
                            .into(binding.meImageView)
                    }
                } else {
                    try {
                        // Only the first photo is shown, as the cropped thumbnail from
                        // getCustomUrl. Any throwable while building or loading it is logged.
                        val url = myUser?.photos?.firstOrNull()?.let { firstPhoto -> getCustomUrl(firstPhoto.photo) }
                        Glide.with(binding.meImageView)
                            .load(url)
                            .apply(RequestOptions.circleCropTransform())
                            .into(binding.meImageView)
                    } catch (e: Throwable) {
                        LoggerLocal.e(TAG, "$e")
                    }
                }

            }

            // Location picked on the location screen
            val loc = (activity as? MainActivity)?.viewModel?.myLocationFilterPlace?.value?.name
            // A location picked on the location screen overrides the shown text. It is also
            // written into user.location when that object exists.
            loc?.let { l ->
                binding.myProfileLocationTextView.setText(l)
                user.location?.name = l
            }

            // Nationality picked on the nationalities screen
            val nationalityName = (activity as? MainActivity)?.viewModel?.myNationality?.value?.name
            // A picked nationality overrides the shown text and sets currentUser.nationalityId to
            // the picked id.
            nationalityName?.let { n ->
                binding.nationalityTextView.setText(n)
                currentUser?.nationalityId = (activity as? MainActivity)?.viewModel?.myNationality?.value?.id
            }


            // A null isHidden shows the hidden icon, the same as true.
            if (currentUser?.isHidden == false) {
                binding.visibleImageView.setBackgroundResource(R.drawable.ic_check)
            } else {
                binding.visibleImageView.setBackgroundResource(R.drawable.ic_close)
            }
        }
    }

    private fun bindData() {

        // Each tap opens a new billing connection and, once it is ready, queries the "go_premium"
        // subscription. The result list, even a null one, is stored in MainActivity's billingMap.
        // A non-empty list navigates to the home destination and opens the premium screen 200 ms
        // later. A failed setup or query, or a disconnect, does nothing.
        val clickListener = View.OnClickListener {

                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // The BillingClient is ready; look up the premium subscription.
                            val queryParams = SkuDetailsParams.newBuilder()
                                .setSkusList(listOf("go_premium"))
                                .setType(BillingClient.SkuType.SUBS)
                                .build()
                            billingClient.querySkuDetailsAsync(queryParams) { billingResult, skuDetailsList ->
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    // Process the result.
                                    (activity as? MainActivity)?.viewModel?.billingMap = skuDetailsList
                                    if (skuDetailsList?.isNotEmpty() == true) {
                                        // Stops if the fragment was detached while the query ran,
                                        // since findNavController and requireActivity need an
                                        // attached fragment.
                                        if (activity == null) return@querySkuDetailsAsync
                                        findNavController().navigate(R.id.action_myProfileFragment_to_homeActivityFragment)

                                        // Posted on the main looper so the premium screen opens
                                        // after the navigate call. BuildConfig.DEBUG is passed
                                        // through to openPremiumScreen.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            (requireActivity() as MainActivity)
                                                    .openPremiumScreen(BuildConfig.DEBUG)

                                        }, 200)
                                    }
                                }
                            }
                        }
                    }
                    override fun onBillingServiceDisconnected() {
                    }
                })
            }


        binding.upgradeToPremiumBtn.setOnClickListener {
            // The shared listener ignores its view argument, so null is enough.
            clickListener.onClick(null)
        }

        binding.meImageView.setOnClickListener {
            // The destination check stops a second quick tap from navigating again once this
            // screen has been left. From another destination this action id does not resolve, and
            // navigate throws.
            if (binding.root.findNavController().currentDestination?.id == R.id.myProfileFragment)
                binding.root.findNavController()
                    .navigate(R.id.action_myProfileFragment_to_myPhotosFragment)
        }



    }

    /**
     * Runs after onCreateView has set binding and viewModel, which every call below reads.
     * observeData's observer depends on getMyWantsToVisit, called two lines later, for its
     * adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The payment observer is registered before bindData makes a purchase possible.
        observePaymentResponse()

        observeData()
        observeUserData()
        getMyWantsToVisit()
        getMyTrips()
        bindData()

        binding.myProfileLocationPickerConstraintLayout.setOnClickListener {
            // Same destination guard as the photo tap; the other rows below use it too.
            if (binding.root.findNavController().currentDestination?.id == R.id.myProfileFragment)
                binding.root.findNavController()
                    .navigate(R.id.action_myProfileFragment_to_myLocationFragment)
        }

        binding.addLocationBtn.setOnClickListener {
            if (binding.root.findNavController().currentDestination?.id == R.id.myProfileFragment)
                binding.root.findNavController()
                    .navigate(R.id.action_myProfileFragment_to_myWantToVisitFragment)
        }

        binding.nationalityConstraintLayout.setOnClickListener {
            if (binding.root.findNavController().currentDestination?.id == R.id.myProfileFragment)
                binding.root.findNavController()
                    .navigate(R.id.action_myProfileFragment_to_nationalitiesFragment)
        }

        binding.spokenLanguagesConstraintLayout.setOnClickListener {
            // The languages screen receives MainActivity's ids first, else the user's non-empty
            // list, else null, under the key "languagesListIds".
            val ids: List<Int>? = if ((activity as? MainActivity)?.viewModel?.myLanguagesIds?.value != null)
                (activity as? MainActivity)?.viewModel?.myLanguagesIds?.value
            else if (!languagesList.isNullOrEmpty()) {
                languagesList
            } else null

            if (binding.root.findNavController().currentDestination?.id == R.id.myProfileFragment)
                binding.root.findNavController().navigate(
                        R.id.action_myProfileFragment_to_languagesSelectableFragment,
                        bundleOf("languagesListIds" to ids)
                )
        }

        binding.addNewTripBtn.setOnClickListener {
            if (binding.root.findNavController().currentDestination?.id == R.id.myProfileFragment)
                binding.root.findNavController()
                        .navigate(R.id.action_myProfileFragment_to_addNewTripFragment)
        }

        // The birthday row opens the date picker, and the picked date is written into
        // dateBirthTextView.
        setDatePicker(binding.dateBirthTextView)

        binding.toolbarCancelHolder.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.toolbarSaveHolder.setOnClickListener {
            // Save sends the request and goes back at once, without waiting for the answer.
            saveProfileData()
            activity?.onBackPressed()
        }

        binding.heightConstraintLayout.setOnClickListener {
            // Preselects currentUser's height; a null height leaves the picker at its default
            // value.
            setHeightPicker(currentUser?.height)

        }

        binding.bodyTypeConstraintLayout.setOnClickListener {
            setBodyTypePicker()
        }

        binding.eyesConstraintLayout.setOnClickListener {
            setEyesPicker()
        }

        binding.hairConstraintLayout.setOnClickListener {
            setHairPicker()
        }

    }

    /**
     * Opens a number picker dialog for height, ranged by Constants.getHeight. Done writes the
     * value into currentUser.height and the text: 175 becomes "175 cm". Without an activity the
     * builder is null and no dialog appears.
     */
    private fun setHeightPicker(height: Int?) {
        val builder = activity?.let { AlertDialog.Builder(it) }
        val numberPickerBinding = NumberPickerBinding.inflate(layoutInflater)

        builder?.setTitle(getString(R.string.number_picker_title_height))
        builder?.setView(numberPickerBinding.root)

        val numberPicker = numberPickerBinding.numberPicker
        val heights = activity?.resources?.let { Constants.getHeight(it) }

            if (heights != null) {
                numberPicker.maxValue = heights.upper
                numberPicker.minValue = heights.lower
            }

        if (height != null) {
            numberPicker.value = height
        }

        // No wrapping, so the wheel stops at the ends of the range.
        numberPicker.wrapSelectorWheel = false

        builder?.setPositiveButton(getString(R.string.done)) { _, _ ->
            currentUser?.height = numberPicker.value
            binding.heightTextView.setText("${numberPicker.value} cm")
        }

        builder?.create()?.show()

    }

    /**
     * Shows the body types from Constants.getBodyTypes as labels on a picker indexed 0 to size-1.
     * Done stores the raw choice in bodyType and currentUser.weight and shows it title-cased.
     */
    private fun setBodyTypePicker() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        val numberPickerBinding = NumberPickerBinding.inflate(layoutInflater)

        builder?.setTitle(getString(R.string.number_picker_title_body))
        builder?.setView(numberPickerBinding.root)

        val numberPicker = numberPickerBinding.numberPicker

        val bodyTypes = activity?.resources?.let { Constants.getBodyTypes(it) }
        numberPicker.minValue = 0
        if (bodyTypes != null) {
            numberPicker.maxValue = bodyTypes.size - 1
        }

        if (!bodyType.isNullOrEmpty()) {
            // These fixed indexes have to follow the order of the list from Constants.getBodyTypes
            // for the stored value to be preselected. An unknown value leaves the picker where it
            // was.
            when (bodyType) {
                "Average" -> numberPicker.value = 2
                "Athletic" -> numberPicker.value = 1
                "Curvy" -> numberPicker.value = 3
                "Heavy" -> numberPicker.value = 4
                "Slim" -> numberPicker.value = 0
            }
        }

        numberPicker.displayedValues = bodyTypes?.toTypedArray()

        numberPicker.wrapSelectorWheel = true

        builder?.setPositiveButton(getString(R.string.done)) { _, _ ->
            bodyType = bodyTypes?.get(numberPicker.value)
            currentUser?.weight = bodyType
            var label = bodyType
            // Same first-letter title-casing as in observeUserData.
            if (label?.isNotEmpty() == true) label = label?.get(0)?.titlecase() + label?.substring(1)
            binding.bodyTypeTextView.setText(label)
        }

        builder?.create()?.show()
    }

    /**
     * Same pattern as the body type picker, for Constants.getEyes. Done writes the raw choice to
     * eyesColor and currentUser.eyes.
     */
    private fun setEyesPicker() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        val numberPickerBinding = NumberPickerBinding.inflate(layoutInflater)

        builder?.setTitle(getString(R.string.number_picker_title_eyes))
        builder?.setView(numberPickerBinding.root)

        val numberPicker = numberPickerBinding.numberPicker

        val eyes = activity?.resources?.let { Constants.getEyes(it) }

        numberPicker.minValue = 0
        if (eyes != null) {
            numberPicker.maxValue = eyes.size - 1
        }

        numberPicker.displayedValues = eyes?.toTypedArray()

        numberPicker.wrapSelectorWheel = true

        if (!eyesColor.isNullOrEmpty()) {
            // Fixed indexes that have to follow the order of Constants.getEyes for preselection to
            // land on the stored colour.
            when (eyesColor) {
                "Amber" -> numberPicker.value = 5
                "Blue" -> numberPicker.value = 1
                "Brown" -> numberPicker.value = 0
                "Green" -> numberPicker.value = 2
                "Gray" -> numberPicker.value = 4
                "Hazel" -> numberPicker.value = 3
                "Other" -> numberPicker.value = 6
            }
        }

        builder?.setPositiveButton(getString(R.string.done)) { _, _ ->
            eyesColor = eyes?.get(numberPicker.value)
            currentUser?.eyes = eyesColor
            var label = eyesColor
            if (label?.isNotEmpty() == true) label = label!!.get(0).titlecase() + label.substring(1)
            binding.eyesTextView.setText(label)
        }

        builder?.create()?.show()

    }


    /**
     * Same pattern as the body type picker, for Constants.getHairs. Done writes the raw choice to
     * hair and currentUser.hair.
     */
    private fun setHairPicker() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        val numberPickerBinding = NumberPickerBinding.inflate(layoutInflater)

        builder?.setTitle(getString(R.string.number_picker_title_hair))
        builder?.setView(numberPickerBinding.root)

        val numberPicker = numberPickerBinding.numberPicker

        val hairs = activity?.resources?.let { Constants.getHairs(it) }

        numberPicker.minValue = 0
        if (hairs != null) {
            numberPicker.maxValue = hairs.size - 1
        }

        numberPicker.displayedValues = hairs?.toTypedArray()

        numberPicker.wrapSelectorWheel = true

        if (!hair.isNullOrEmpty()) {
            // Fixed indexes that have to follow the order of Constants.getHairs for preselection
            // to land on the stored value.
            when (hair) {
                "Auburn" -> numberPicker.value = 4
                "Black" -> numberPicker.value = 2
                "Brown" -> numberPicker.value = 1
                "Blond" -> numberPicker.value = 0
                "Red" -> numberPicker.value = 3
                "Grey" -> numberPicker.value = 5
                "Other" -> numberPicker.value = 6
            }
        }

        builder?.setPositiveButton(getString(R.string.done)) { _, _ ->
            hair = hairs?.get(numberPicker.value)
            currentUser?.hair = hair
            var label = hair
            if (label?.isNotEmpty() == true) label = label!!.get(0).titlecase() + label.substring(1)
            binding.hairTextView.setText(label)
        }

        builder?.create()?.show()
    }


    /**
     * Builds an EditProfileRequest from the visible texts and MainActivity's choices, updates the
     * local user copies, then sends the request. A successful answer only sets name and about on
     * the returned user; a failure is ignored.
     */
    private fun saveProfileData() {
        // Returns without saving when DataController reports the user as not initialized.
        if (!DataController.getInstance().checkUserInitialized(requireActivity()))
            return

        val editedLocation =
            (activity as? MainActivity)?.viewModel?.myLocationFilterPlace?.value

        // The country code is always null. With no location picked, every field is null.
        val location = Location(
            null,
            editedLocation?.name,
            editedLocation?.locationId,
            editedLocation?.type
        )

        val about = binding.aboutMeEditText.text?.toString()
        val name = binding.userNameEditTextView.text?.toString()
        // Fields are taken as displayed. Height includes the unit, as in "175 cm", and body type,
        // eyes and hair are whatever label the views show.
        val height = binding.heightTextView.text?.toString()
        val bodyType = binding.bodyTypeTextView.text?.toString()
        val eyes = binding.eyesTextView.text?.toString()
        val hair = binding.hairTextView.text?.toString()
        val birthday = binding.dateBirthTextView.text?.toString()


        // Nationality and languages come only from MainActivity's view model and are null when
        // nothing was picked there.
        val nationality = (activity as? MainActivity)?.viewModel?.myNationality?.value?.id
        val languages = (activity as? MainActivity)?.viewModel?.myLanguagesIds?.value


        val request = EditProfileRequest(about,
            name, height, bodyType, eyes, hair, birthday, nationality, languages, isHidden, location)

        // Local copies change before the request is sent, whatever its outcome.
        currentUser?.apply {
            bday = binding.dateBirthTextView.text?.toString()
            aboutMe = binding.aboutMeEditText.text.toString()
            this.name = binding.userNameEditTextView.text.toString()
        }
        // DataController's cached user gets the new name as well.
        DataController.getInstance().currentUser.name = binding.userNameEditTextView.text.toString()
        currentUser?.apply {
            this.eyes = binding.eyesTextView.text.toString()
            this.hair = binding.hairTextView.text.toString()
        }

        currentUser?.let {
            // Sent only when currentUser exists. The success callback copies the typed name and
            // about text onto the returned user.
            Api.getInstance().editProfile(it.id, request, { current ->
                current.name = binding.userNameEditTextView.text.toString()
                current.aboutMe = binding.aboutMeEditText.text.toString()
            }, { }
            )
        }

    }


    /**
     * Wires the birthday row to a DatePickerFragment. The fragment is seeded with the style, year,
     * month and day as arguments, and the picked date string is written into textView.
     */
    private fun setDatePicker(textView: TextView) {
        binding.dateFromPickerConstraintLayout.setOnClickListener {
            val currentValue = binding.dateBirthTextView.text

            var day = 1
            var month = 1
            var year = 1999

            // The birth date text is expected as yyyy-MM-dd
            try {
                // Example: "2001-07-15" gives 2001, 7, 15. Text that is too short or not numeric
                // throws inside the try, so parts parsed before the failure are kept and the rest
                // stay at 1999, 1, 1. For instance, "2001" gives 2001-1-1 and empty text gives
                // 1999-1-1.
                year = (currentValue?.subSequence(0, 4))?.toString()?.toInt() ?: 1999
                month = (currentValue?.subSequence(5, 7))?.toString()?.toInt() ?: 1
                day = currentValue?.subSequence(8, 10)?.toString()?.toInt() ?: 1
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val newFragment = DatePickerFragment()

            val bundle = Bundle().apply {
                putInt("customStyle", R.style.CustomDatePickerDialog)
                putInt("yyyy", year)
                putInt("MM", month)
                putInt("dd", day)
            }

            newFragment.arguments = bundle

            newFragment.setDatePickerListener(object : DatePickerFragment.DatePickerListener {
                override fun onDatePicked(date: String) {
                    textView.text = date
                }
            })

            newFragment.show(
                    parentFragmentManager,
                    "datePicker"
            )

        }
    }

    /**
     * Asks for confirmation before deleting a trip. Yes calls removeMyTrip for currentUser, then
     * reloads the trips on success or logs on failure. Nothing is shown without an activity.
     */
    internal fun showTripDeleteDialog(tripId: String) {
        activity?.let {
            val dialog = AlertDialog.Builder(it)
                    .setTitle(getString(R.string.attention_alert_dialog))
                    .setMessage(getString(R.string.dialog_delete_trip_subtitle))
                    .setNegativeButton(getString(R.string.no)) { dialog, which ->
                        dialog.cancel()
                    }
                    .setPositiveButton(getString(R.string.yes)) { _, _ ->
                        currentUser?.let { user ->
                            Api.getInstance().removeMyTrip(user.id, tripId,
                                    { getMyTrips() },
                                    { LoggerLocal.e(TAG, "failed to delete ${user.id}") }
                            )
                        }
                    }
                .show()

            // The buttons exist only once the dialog is shown, so they are styled after show().
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            positiveButton?.setBackgroundResource(R.color.transparent)

            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            negativeButton?.setBackgroundResource(R.color.transparent)

        }
    }

    /**
     * On every resume, hides MainActivity's toolbar and bottom navigation, and also the status
     * bar. On API 30 and up this goes through the insets controller, and below that through window
     * flags.
     */
    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.hideToolbar()
        (activity as? MainActivity)?.hideBottomNav()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }
    }

    // Cropped 300x300 thumbnail of the photo
    private fun getCustomUrl(photo: Photo): String {

        // Example: angle 90, coords 10,20,310,320 and url "a.jpg" end in
        // "r-90.w-300.h-300.c-10,20,310,320/_a1_/a.jpg" after the host.
        return "https://photos.cdn.example/" +
                "r-${photo.angle}.w-300.h-300.c-${photo.coords.x1},${photo.coords.y1},${photo.coords.x2}," +
                "${photo.coords.y2}/_a1_/${photo.url}"
    }


    /**
     * Acknowledges only purchases that are purchased and not yet acknowledged; pending or already
     * acknowledged ones are skipped. On response code 0 (OK), the purchase goes to the payment
     * check inside lifecycleScope, so it does not run once the fragment is destroyed. Other codes
     * do nothing.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

            billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
                if (it.responseCode == 0)
                    lifecycleScope.launch {
                        purchase.handlePurchaseCompleted(this@MyProfileFragment)
                    }

            }
        }
    }

    /**
     * Shows the payment check result. A non-null event user replaces MainActivity's current user
     * and hides the progress bar that sendPurchasePayment showed. It then switches the premium
     * views by membership.isPremium. A null eventNotHandled does nothing.
     */
    private fun observePaymentResponse() {
        viewModel.paymentSent.observe(viewLifecycleOwner
        ) {
            val eventCurrentUser = it.eventNotHandled
            if (eventCurrentUser != null) {
                (activity as? MainActivity)?.viewModel?.currentUser?.value = eventCurrentUser
                binding.myProfileProgressBar.visibility = View.GONE
                if (eventCurrentUser.membership?.isPremium == true) {
                    binding.upgradeToPremiumBtn.visibility = View.GONE
                    binding.premiumTextView.visibility = View.VISIBLE
                } else {
                    binding.upgradeToPremiumBtn.visibility = View.VISIBLE
                    binding.premiumTextView.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        const val TAG = "MyProfileFragment"
    }

    /**
     * Called by the billing client after a purchase flow. An OK result with a list handles each
     * purchase in turn. Code 1 is the user cancelling, and any other code is only logged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases?.forEach { p ->
                Log.e(TAG, "purchase ${p.signature}")
                handlePurchase(p)
            }


        } else if (billingResult.responseCode == 1) {
            // The user cancelled the purchase flow.
            LoggerLocal.d(TAG,"User Canceled" + billingResult.responseCode);
        } else {
            // Any other error code.
            LoggerLocal.d(TAG,"Other code" + billingResult.responseCode);

        }
    }

    /**
     * Location carried in EditProfileRequest. It has value equality over all four fields, so two
     * instances with equal fields compare equal and hash alike.
     */
    class Location(
        val countryCode: String?,
        var name: String?,
        var locationId: String? = "",
        var type: String? = ""
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Location

            if (countryCode != other.countryCode) return false
            if (name != other.name) return false
            if (locationId != other.locationId) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            // Nulls hash as 0, the same as empty strings, while equals still tells them apart.
            // Example: (null, "a", null, null) gives 97, then 31·97 = 3007, then 31·3007 = 93217.
            var result = countryCode?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (locationId?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            return result
        }
    }

}
