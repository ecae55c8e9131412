/*
 * Shows another user's profile (name, age, location, about text, wish and trip lists, photo pager)
 * with buttons to favorite, contact, report or block that user. onCreateView gets activity-scoped
 * view models and, when UserViewModel holds no user yet, takes the user from MainActivity's view
 * model and asks for that user's data. onViewCreated wires the buttons and starts observing the
 * user and blocked LiveData. Each user emission redraws the fields, rebinds the contact button and
 * rebuilds the photo pager through setupViewPager. onResume hides the status bar, toolbar and
 * bottom navigation, and onDetach calls clear on the shared UserViewModel.
 */
package com.pelnodex.tabs.userprofile

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.api.responses.Photos
import com.pelnodex.databinding.FragmentUserProfileBinding
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.tabs.favorites.FavoritesViewModel
import com.pelnodex.tabs.models.ConversationsViewModel
import com.pelnodex.tabs.userprofile.models.UserViewModel
import com.viewpagerindicator.CirclePageIndicator

class UserProfileFragment : Fragment() {

    companion object {
        const val TAG = "UserProfileFragment"
    }

    /**
     * Flag that drives the favorite toggle. The user observer sets it to true when the loaded user
     * is favorited. A tap flips it before the request is sent, and the request's error callback
     * flips it back.
     */
    private var isFavorite = false
    private lateinit var binding: FragmentUserProfileBinding
    private lateinit var viewModel: UserViewModel
    private lateinit var viewModelFavorites: FavoritesViewModel
    private lateinit var viewModelConversations: ConversationsViewModel
    private lateinit var wantsToVisitAdapter: UserWantsToVisitAdapter
    private lateinit var tripsAdapter: UserTripsAdapter
    private var photos: Photos? = null
    private var photosAdapter: PagerAdapter? = null
    /**
     * Filled from MainActivity's view model only when UserViewModel has no user yet, so otherwise
     * it stays null. onViewCreated and the block dialog both read its id.
     */
    var user: GalleryResponse.User? = null
    /**
     * Kept in step with the indicator's selected page by the listener set in setupViewPager.
     */
    private var currentPage = 0
    private var numPages = 0
    lateinit var viewPager: ViewPager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserProfileBinding.inflate(inflater, container, false)

        // All three models are scoped to the activity, so they outlive this fragment and may
        // already hold data from another screen. That is why the user is fetched only when none is
        // present.
        viewModel = ViewModelProvider(requireActivity()).get(UserViewModel::class.java)
        viewModelConversations =
            ViewModelProvider(requireActivity()).get(ConversationsViewModel::class.java)
        viewModelFavorites =
            ViewModelProvider(requireActivity()).get(FavoritesViewModel::class.java)


        // getUserData gets only the id; its result comes back through viewModel.user, which
        // observeCurrentUserData watches.
        if (viewModel.user.value == null) {
            user = (activity as? MainActivity)?.viewModel?.user?.value
            user?.let {
                viewModel.getUserData(it.id)
            }
        }


        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Calls clear on the activity-scoped model so that the check in onCreateView can see an
        // empty user on a later visit.
        viewModel.clear()
    }

    /**
     * Observing user data changes, using it to show data on the UI
     */
    private fun observeCurrentUserData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Null emissions
        // are ignored and leave the screen as it was.
        viewModel.user.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer

            binding.userNameTextView.text = "${it.name}, "
            binding.userAgeTextView.text = it.age.toString()
            // The location shows only when both countryCode and fullName are non-null; in every
            // other case the text view is hidden.
            if (it.location.countryCode != null) {
                if (it.location.fullName != null) {
                    binding.userLocationTextView.text = it.location.fullName.toString()
                } else
                    binding.userLocationTextView.visibility = View.GONE
            }
            else
            {
                binding.userLocationTextView.visibility = View.GONE
            }
            if (it.isFavorited) {
                binding.favoriteUserImageView.setImageResource(R.drawable.ic_favorited_n)
                isFavorite = true
            }

            // An about text that is exactly empty hides both the header and the body. Any other
            // value shows them.
            if (it.aboutMe != "") {
                binding.userAboutTextView.visibility = View.VISIBLE
                binding.userAboutMeTextView.visibility = View.VISIBLE
                binding.userAboutMeTextView.text = it.aboutMe
            } else {
                binding.userAboutTextView.visibility = View.GONE
                binding.userAboutMeTextView.visibility = View.GONE
            }

            // checking if "I want to visit..." is not empty
            if (!it.wantsVisit.isNullOrEmpty()) {
                binding.userITextView.visibility = View.VISIBLE
                binding.userWantsToVisitRecyclerView.visibility = View.VISIBLE
                wantsToVisitAdapter = UserWantsToVisitAdapter(it.wantsVisit!!)
                // A Flexbox manager with row direction and wrapping lets the items run side by
                // side and continue on the next line when a row fills.
                val layoutManager = FlexboxLayoutManager(context)
                layoutManager.flexWrap = FlexWrap.WRAP
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.alignItems = AlignItems.STRETCH

                binding.userWantsToVisitRecyclerView.layoutManager = layoutManager
                binding.userWantsToVisitRecyclerView.adapter = wantsToVisitAdapter
            } else {
                binding.userITextView.visibility = View.GONE
                binding.userWantsToVisitRecyclerView.visibility = View.GONE
            }

            // checking if trips is not empty
            if (!it.trips.isNullOrEmpty()) {
                binding.userTripsTextView.visibility = View.VISIBLE
                binding.userTripsRecyclerView.visibility = View.VISIBLE
                tripsAdapter = UserTripsAdapter(it.trips!!)
                val layoutManager = FlexboxLayoutManager(context)
                layoutManager.flexWrap = FlexWrap.WRAP
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.alignItems = AlignItems.STRETCH

                binding.userTripsRecyclerView.layoutManager = layoutManager
                binding.userTripsRecyclerView.adapter = tripsAdapter
            } else {
                binding.userTripsTextView.visibility = View.GONE
                binding.userTripsRecyclerView.visibility = View.GONE
            }


            // contact button press
            binding.contactBtn.setOnClickListener { _ ->
                // Only from this screen: a second quick tap must not navigate again.
                if (binding.root.findNavController().currentDestination?.id != R.id.userProfileFragment) return@setOnClickListener
                // The server-sent call-to-action picks the destination. "verify" opens
                // verification, "upgrade" opens pay-to-chat, and "active", "conversation", any
                // other value or null all open the conversation.
                when (it.viewLayer?.sendMessageCallToAction) {
                    "active" -> {
                        binding.root.findNavController()
                            .navigate(R.id.action_userProfileFragment_to_conversationFragment)
                    }
                    "verify" -> {
                        binding.root.findNavController()
                            .navigate(R.id.action_userProfileFragment_to_verifyFragment)
                    }
                    "upgrade" -> {
                        binding.root.findNavController()
                            .navigate(R.id.action_userProfileFragment_to_payToChatFragment)
                    }
                    "conversation" -> {
                        binding.root.findNavController()
                            .navigate(R.id.action_userProfileFragment_to_conversationFragment)
                    }
                    else -> {
                        binding.root.findNavController()
                            .navigate(R.id.action_userProfileFragment_to_conversationFragment)
                    }
                }
            }

            // This assignment must come before setupViewPager, which reads photos to build the
            // adapter and to choose the no-photo placeholder.
            photos = it.photos

            setupViewPager()

        })
    }

    /**
     * setup and observe UX to the user
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The profile counts as the viewer's own when this id equals user?.id; contact and more
        // are then hidden. If both ids are null, the comparison is also true and the buttons hide.
        val currentUserId =
            (activity as? MainActivity)?.viewModel?.currentUser?.value?.id
        if (currentUserId == user?.id) {
            binding.contactConstraintLayout.visibility = View.GONE
            binding.moreImageView.visibility = View.GONE
        } else {
            binding.contactConstraintLayout.visibility = View.VISIBLE
            binding.moreImageView.visibility = View.VISIBLE
        }


        binding.favoriteUserImageView.setOnClickListener {
            // Nothing happens until the profile has loaded and the current user's id is known.
            viewModel.user.value?.let {
                if (currentUserId != null) {
                    if (isFavorite) {
                        // Icon and flag change before the request. The error callback puts them
                        // back, as the server kept the old state.
                        isFavorite = false

                        binding.favoriteUserImageView.setImageResource(R.drawable.ic_favorite_n)
                        Api.getInstance().removeFavoriteUser(currentUserId, it.id, {

                        }, { throwable ->
                            LoggerLocal.e(
                                TAG,
                                "throwable $throwable"
                            )
                            isFavorite = true
                            binding.favoriteUserImageView.setImageResource(R.drawable.ic_favorited_n)
                        })
                    } else {
                        isFavorite = true

                        binding.favoriteUserImageView.setImageResource(R.drawable.ic_favorited_n)
                        Api.getInstance().favoriteUser(currentUserId, it.id, {

                        }, { throwable ->
                            LoggerLocal.e(
                                TAG,
                                "throwable $throwable"
                            )
                            isFavorite = false
                            binding.favoriteUserImageView.setImageResource(R.drawable.ic_favorite_n)
                        })

                    }

                    // Set as soon as a request is sent, in either direction and before its result
                    // is known.
                    viewModelFavorites.favoritesChanged = true
                }
            }


        }

        binding.moreImageView.setOnClickListener {
            reportButtonPressed()
        }

        /**
         * on back button press
         */
        binding.backImageView.setOnClickListener {
            activity?.onBackPressed()
        }

        observeCurrentUserData()
        observeBlocked()


    }

    private fun reportButtonPressed() {
        // The dialog returns the tapped item's index in this array's order: 0 report, 1 block, 2
        // cancel.
        val items = arrayOf<CharSequence>(
            getString(R.string.dialog_report_user),
            getString(R.string.dialog_block_user),
            getString(R.string.toolbar_cancel)
        )
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity as Context)
        builder.setItems(items) { dialog, i ->
            when (i) {
                0 -> {
                    view?.findNavController()
                        ?.navigate(R.id.action_userProfileFragment_to_reportUserFragment)
                }
                1 -> {
                    activity?.let {
                        alertDialog(it)
                    }
                    // Closes the option list once the block confirmation has been opened.
                    dialog.cancel()
                }
                else -> {
                    dialog.cancel()
                }
            }
        }.show()
    }

    /**
     * The positive button blocks the user by user?.id, so it does nothing when the user field was
     * never set. The button colors are changed after show(), because AlertDialog's getButton only
     * has the buttons once the dialog is showing.
     */
    fun alertDialog(activity: FragmentActivity) {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(getString(R.string.block_user_alert_title))
            .setMessage(getString(R.string.block_user_alert_subtitle))
            .setNegativeButton(getString(R.string.toolbar_cancel)) { dialog, id ->
                dialog.cancel()
            }
            .setPositiveButton(getString(R.string.block_user_alert_block_btn)) { _, _ ->
                val currentUserId =
                    (activity as? MainActivity)?.viewModel?.currentUser?.value?.id
                currentUserId?.let {
                    // The block result comes back through viewModel.blockedUser, which
                    // observeBlocked turns into leaving the screen.
                    user?.id?.let { userId -> viewModel.blockUser(userId, currentUserId) }
                }

            }
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor((ContextCompat.getColor(requireContext(), R.color.colorPrimary)))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setBackgroundResource(R.color.transparent)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor((ContextCompat.getColor(requireContext(), R.color.colorPrimary)))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setBackgroundResource(R.color.transparent)
    }

    private fun observeBlocked() {
        // Any emission, whatever its value, closes the screen by acting as a back press.
        viewModel.blockedUser.observe(viewLifecycleOwner, Observer {
            activity?.onBackPressed()

        })
    }

    /**
     * Sets up the photo view pager and its page indicator, keeping track of the selected page
     */
    private fun setupViewPager() {

        val density = resources.displayMetrics.density
        // The indicator radius is 3 dp converted to pixels. For example, a density of 2.0 gives 6
        // px.
        val radius = 3 * density
        viewPager = binding.photosViewPager
        // With no photo list or an empty one, a placeholder is shown. The sex string "male" shows
        // the man placeholder, and any other value, null included, shows the women one.
        if (photos?.list.isNullOrEmpty()) {
            if (user?.sex.toString() == "male") {
                binding.userProfileManNoPhoto.visibility = View.VISIBLE
            } else {
                binding.userProfileWomenNoPhoto.visibility = View.VISIBLE
            }
        }
        // When photos is null the adapter is null and the pager stays empty.
        photosAdapter = photos?.let { UserPhotoSliderImageAdapter(requireContext(), it) }


        viewPager.adapter = photosAdapter

        val indicator: CirclePageIndicator =
            binding.indicator

        // The indicator is attached after the adapter is set, so it can read the page count.
        indicator.setViewPager(viewPager)

        indicator.radius = radius

        photos?.let {
            numPages = it.list?.size ?: 0
        }

        // Pager listener over indicator
        indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(pos: Int) {
                currentPage = pos
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                pos: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // On API 30 and up the status bar is hidden through the insets controller; older versions
        // switch the window to fullscreen with flags instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            activity?.window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            )
        }
        (activity as? MainActivity)?.hideToolbar()
        (activity as? MainActivity)?.hideBottomNav()
    }
}
