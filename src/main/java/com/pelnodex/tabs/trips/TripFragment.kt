/*
 * Shows a one-column scrolling list of users for trips, backed by a TripsViewModel held by the
 * activity so that its loaded pages and location filter outlive this fragment's view. onCreateView
 * wires the navigation taps and requests the current user if the view model has none yet, taking
 * the id from MainActivity's view model. onViewCreated then builds the adapter, the scroll
 * listener that loads more pages and the LiveData observers. onResume hides the status bar and,
 * when a location filter is set, turns the search field into a clearable filter chip.
 */
package com.pelnodex.tabs.trips

import android.annotation.SuppressLint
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
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.databinding.FragmentTripBinding
import com.pelnodex.tabs.adapters.TripsAdapter
import com.pelnodex.tabs.trips.models.TripsViewModel

/**
 * How close to the end of the list the next page is requested; with 40 items and item 36 last
 * visible, 40 - 36 = 4 is below 5, so a load starts.
 */
private const val DISTANCE = 5

class TripFragment : Fragment() {

    private lateinit var binding: FragmentTripBinding
    private var tripsAdapter: TripsAdapter? = null
    lateinit var viewModel: TripsViewModel
    var currentUser : SocialLoginResponse.CurrentUser ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTripBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the same instance and its state come back when this fragment
        // is recreated.
        viewModel = ViewModelProvider(requireActivity())[TripsViewModel::class.java]
        binding.searchEditText.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_tripFragment_to_tripLocationFragment))
        binding.addNewTripImageView.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_tripFragment_to_addNewTripFragment))
        hideKeyboard(binding.root)
        // Fetches only when nothing is loaded yet; if the activity is not a MainActivity or has no
        // user id, no request is made.
        if (viewModel.currentUser.value == null){
            (activity as? MainActivity)?.viewModel?.currentUser?.value?.id?.let { viewModel.getCurrentUser(it) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tapped user is stored in MainActivity's view model before the profile screen is
        // opened.
        tripsAdapter = TripsAdapter(
            { user ->
                (activity as? MainActivity)?.viewModel?.setUserData(user)
                view.findNavController()
                    .navigate(R.id.action_tripFragment_to_userProfileFragment)
            }
        )
        // A span count of 1 gives a single vertical column.
        binding.tripsRecyclerView.layoutManager = GridLayoutManager(binding.tripsRecyclerView.context, 1,
            RecyclerView.VERTICAL, false)
        binding.tripsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page once the end of the list is near
                val totalItemCount = binding.tripsRecyclerView.layoutManager?.itemCount ?: 0
                val lastVisibleItem = (binding.tripsRecyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                // This check runs on every scroll callback, upward ones included, while the last
                // visible item is within the threshold.
                if (totalItemCount - lastVisibleItem < DISTANCE) {
                    viewModel.loadPagingData()
                }

            }
        })
        binding.tripsRecyclerView.adapter = tripsAdapter
        observeUserCurrent()
        observeData()
    }

    private fun observeUserCurrent() {
        viewModel.currentUser.observe(viewLifecycleOwner) { user ->
            currentUser = user
            // Both checks need explicit values, so a null isBlocked or isVerified never leads to
            // the verification screen.
            if (currentUser?.isBlocked == true && currentUser?.isVerified == false){
                if (currentUser?.sex == "female"){
                    binding.root.findNavController()
                        .navigate(R.id.action_tripFragment_to_verifyFragment)
                }
            }
        }
    }

    private fun observeData() {
        viewModel.users.observe(viewLifecycleOwner) { users ->
            if (viewModel.loading.value != true) {
                tripsAdapter?.setUsers(users)
                binding.tripMainProgressBar.visibility = View.GONE
                binding.searchEditText.clearFocus()
                // An empty result replaces this screen with the no-users screen.
                if (users.isEmpty()) {
                    view?.findNavController()
                        ?.navigate(R.id.action_tripFragment_to_noUsersTripsFragment)
                }
            }
        }
        // The progress bar is also driven here, since the users observer hides it but never shows
        // it.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
           binding.tripMainProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onResume() {
        super.onResume()
        activity?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                @Suppress("DEPRECATION")
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
        view?.let { hideKeyboard(it) }
        (activity as? MainActivity)?.showBottomNav()
        (activity as? MainActivity)?.hideToolbar()
        // The search field only gets its close icon and touch handling when a filter is set.
        viewModel.tripLocationFilter?.let {
            binding.searchEditText.setText(it.value)
            if (viewModel.tripLocationFilter != null) {
                // Index 2 in the left, top, right, bottom order puts the close icon at the end of
                // the field.
                binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_close,
                    0
                )
            }
            // A tap on the trailing close icon clears the location filter
            binding.searchEditText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Counts a touch as hitting the icon when it falls in a right-hand strip as
                    // wide as the drawable; with a 600 px field and a 48 px icon, any x from 552
                    // up clears the filter.
                    if (event.x >= binding.searchEditText.width - binding.searchEditText.compoundDrawables[2].bounds.width()
                    ) {
                        viewModel.tripLocationFilter = null
                        binding.searchEditText.setText("")
                        viewModel.reloadDataWithFilters()
                        // Consuming ACTION_UP stops the click listener from also opening the
                        // location screen.
                        return@setOnTouchListener true
                    }
                }
                // Other touches fall through, so a tap elsewhere still reaches the click listener
                // and navigates.
                false
            }
        }
    }
}
