/*
 * Shows the trips screen for the empty case, where the country button and the search field lead to
 * location picking and the add image leads to new trip creation. It gets TripsViewModel from the
 * activity scope and reads tripLocationFilter to decide whether the search field shows the active
 * location with a close icon. In onResume, a tap on that icon clears the filter, reloads data and
 * navigates to tripFragment.
 */
package com.pelnodex.tabs.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.databinding.FragmentNoUsersTripsBinding
import com.pelnodex.tabs.trips.models.TripsViewModel

class NoUsersTripsFragment : Fragment() {
    private lateinit var binding: FragmentNoUsersTripsBinding
    private lateinit var viewModel: TripsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNoUsersTripsBinding.inflate(inflater, container, false)
        // Scoped to the activity, so fragments of this activity share one TripsViewModel and its
        // filter.
        viewModel = ViewModelProvider(requireActivity()).get(TripsViewModel::class.java)

        binding.changeCountryBtn.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_noUsersTripsFragment_to_tripLocationFragment))
        binding.searchEditText.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_noUsersTripsFragment_to_tripLocationFragment))
        binding.addNewTripImageView.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_noUsersTripsFragment_to_addNewTripFragment))

        if (viewModel.tripLocationFilter?.value != null)
            // The close icon goes in the right slot, index 2 of compoundDrawables, which the touch
            // handler in onResume measures.
            binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close, 0)


        return binding.root
    }

    fun setupNavBar() {
        (activity as? MainActivity)?.setupNavigationBar("Trips")
    }

    override fun onResume() {
        super.onResume()
        setupNavBar()

        // With no filter value, the text and touch listener are left untouched and the right
        // drawable was never set.
        if (viewModel.tripLocationFilter == null || viewModel.tripLocationFilter?.value == null)
            return

        binding.searchEditText.setText(viewModel.tripLocationFilter?.value)
        binding.searchEditText.setOnTouchListener { _: View, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Tap on the right-hand close icon clears the location filter
                if (motionEvent.x >= binding.searchEditText.width - binding.searchEditText.compoundDrawables[2].bounds.width()) {
                    viewModel.tripLocationFilter = null
                    viewModel.reloadDataWithFilters()
                    view?.findNavController()?.navigate(R.id.action_noUsersTripsFragment_to_tripFragment)
                    // Returning true consumes the event, so the click listener that opens location
                    // picking does not fire.
                    return@setOnTouchListener true
                }
            }

            // Other touches fall through to normal click handling.
            return@setOnTouchListener false
        }
    }

}
