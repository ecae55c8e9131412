/*
 * Shows travelers in a two-column grid from an activity-scoped TravelersViewModel, asks for more
 * pages as the list nears its end, and sends taps on toolbar items and cards to the filters,
 * search, verification and profile screens. onCreateView binds the layout, gets the shared view
 * model and starts the first load only when no users are cached. onViewCreated wires the adapter,
 * scroll paging, click listeners and LiveData observers. onResume reapplies fullscreen, the filter
 * icon and the clearable location text each time the screen returns. Most navigations first check
 * that the current destination is still this fragment, so late or repeated callbacks do not fire
 * an action from another screen.
 */
package com.pelnodex.tabs.travelers

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.databinding.FragmentTravelersBinding
import com.pelnodex.helpers.Searchable
import com.pelnodex.tabs.adapters.GalleryAdapter

// Remaining items before the end of the list at which the next page is requested
private const val DISTANCE = 5

class TravelersFragment : Fragment(), Searchable {

    /**
     * Created only when null, so the same adapter and its items survive view recreation when
     * coming back from another screen.
     */
    private var galleryAdapter: GalleryAdapter? = null

    /**
     * Falls back to 0 when the activity, its view model or its current user is unavailable.
     */
    private var currentUserId: Int = 0

    lateinit var viewModel: TravelersViewModel

    lateinit var binding: FragmentTravelersBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentTravelersBinding.inflate(inflater, container, false)
        hideKeyboard(binding.root)
        // Scoped to the activity, so loaded users, filters and paging state outlive this
        // fragment's view.
        viewModel = ViewModelProvider(requireActivity())[TravelersViewModel::class.java]
        currentUserId = (activity as? MainActivity)?.viewModel?.currentUser?.value?.id ?: 0
        // Skips reloading when users are already cached. An empty list counts as not loaded and
        // triggers the request again.
        if (viewModel.users.value.isNullOrEmpty()) {
            viewModel.getCurrentUser(currentUserId)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.showBottomNav()

        if (galleryAdapter == null) {
            // Tapping a card stores that user and opens the profile.
            galleryAdapter = GalleryAdapter {
                setUserData(it)
            }
        }
        binding.travelersRecyclerView.run {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val itemCount = layoutManager?.itemCount ?: 0
                    val lastVisibleItem =
                        (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    // With 40 items and last visible position 36, 40 - 36 = 4 < 5, so the next
                    // page is requested. This runs on every scroll callback inside that window,
                    // upward scrolls included.
                    if (itemCount - lastVisibleItem < DISTANCE) {
                        viewModel.getData()
                    }
                }
            })
            adapter = galleryAdapter
        }
        binding.toolbarFiltersHolder.setOnClickListener {
            val navController = binding.root.findNavController()
            navController.currentDestination?.run {
                // Guard against navigating when another destination is already current, for
                // example after a double tap.
                if (id == R.id.travelersFragment) {
                    navController.navigate(R.id.action_travelersFragment_to_filtersFragment)
                }
            }
        }
        binding.toolbarSearchHolder.setOnClickListener {
            val navController = binding.root.findNavController()
            navController.currentDestination?.run {
                if (id == R.id.travelersFragment) {
                    navController.navigate(R.id.action_travelersFragment_to_searchFragment)
                }
            }
        }

        binding.searchEditText.setOnClickListener {
            val navController = binding.root.findNavController()
            navController.currentDestination?.run {
                if (id == R.id.travelersFragment) {
                    navController.navigate(R.id.action_travelersFragment_to_searchFragment)
                }
            }
        }

        observeData()
        observeUserCurrent()
        observeLoading()
    }

    private fun observeLoading() {
        viewModel.loadingData.observe(viewLifecycleOwner) {
            // Toggles the spinner from the view model's loading flag. observeData also hides it
            // when users arrive.
            binding.galleryMainProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Searchable entry point; unlike the listeners above, it navigates to filters without checking
     * the current destination.
     */
    override fun toggleSearch() {
        view?.findNavController()?.navigate(R.id.action_travelersFragment_to_filtersFragment)
    }

    private fun observeUserCurrent() {
        // Opens verification only when all three user conditions hold; a null user is ignored.
        viewModel.currentUser.observe(viewLifecycleOwner) { user ->
            if (user?.isBlocked == true && user.isVerified == false && user.sex == "female") {
                val navController = binding.root.findNavController()
                navController.currentDestination?.run {
                    if (id == R.id.travelersFragment) {
                        navController.navigate(R.id.action_travelersFragment_to_verifyFragment)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard(binding.root)
        activity?.window?.run {
            // API 30 and later hide the status bar through the insets controller; older versions
            // use the deprecated fullscreen window flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                @Suppress("DEPRECATION")
                clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
        // The highlighted icon signals active filters and is re-evaluated on every resume, so
        // changes made on the filters screen show up on return.
        if (viewModel.hasFiltersEnabled()) {
            binding.toolbarFilterImageView.setImageResource(R.drawable.selected_filter)
        } else {
            binding.toolbarFilterImageView.setImageResource(R.drawable.ic_filter)
        }
        (activity as? MainActivity)?.hideToolbar()
        // Only when a location filter is set does the field show a close icon and get the touch
        // handler that clears it.
        viewModel.locationFilterPlace?.run {
            binding.searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_close,
                0
            )
            binding.searchEditText.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    try {
                        if (event != null && event.action == MotionEvent.ACTION_UP) {
                            // compoundDrawables[2] is the right-side drawable. With a 300 px field
                            // and a 48 px icon, an ACTION_UP at x ≥ 252 counts as a tap on the
                            // close icon.
                            if (event.x >= binding.searchEditText.width - binding.searchEditText.compoundDrawables[2]
                                    .bounds.width()
                            ) {

                                // Clearing restores the search icon and empty text and removes
                                // this listener, so later taps go back to the click handler. Then
                                // the data is reloaded without the location.
                                viewModel.locationFilterPlace = null
                                binding.searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.resized_search_icon,
                                    0
                                )
                                binding.searchEditText.setText("")
                                binding.searchEditText.setOnTouchListener(null)
                                viewModel.reloadDataWithFilters()
                                // Consumes the touch so the click listener does not also open
                                // search.
                                return true
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Unhandled touches fall through to the field's click listener, which opens
                    // the search screen.
                    return false
                }
            })
            // Shows the chosen place's description as the field's text.
            binding.searchEditText.setText(viewModel.locationFilterPlace?.description)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached so the retained adapter no longer holds the destroyed list view as observer.
        binding.travelersRecyclerView.adapter = null
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the given view's window token; flag 0 requests no special hide behaviour.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun setUserData(user: GalleryResponse.User) {
        (activity as? MainActivity)?.viewModel?.setUserData(user)
        binding.root.findNavController().currentDestination?.run {
            if (id == R.id.travelersFragment) {
                binding.root.findNavController()
                    .navigate(R.id.action_travelersFragment_to_userProfileFragment)
            }
        }
    }

    private fun observeData() {
        viewModel.users.observe(viewLifecycleOwner) {
            // Replaces the adapter's users with the latest list and hides the spinner whatever the
            // loading flag says.
            galleryAdapter?.setUsers(it)
            binding.galleryMainProgressBar.visibility = View.GONE
        }
    }
}
