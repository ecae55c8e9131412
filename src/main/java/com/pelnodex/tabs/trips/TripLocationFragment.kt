/*
 * Shows a searchable one-column list of countries read from bundled JSON, and stores the picked
 * country as the trip location filter on the activity-scoped TripsViewModel. After storing it, the
 * fragment reloads that model's data and navigates to the trip screen. onCreateView inflates the
 * binding and gets the shared model. onViewCreated links the search field to the adapter's name
 * filter, builds the adapter with its pick handler and then fills it. onResume sets the toolbar
 * title and cancel option and hides the status bar.
 */
package com.pelnodex.tabs.trips

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.databinding.FragmentLanguagesBinding
import com.pelnodex.helpers.Constants
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.tabs.adapters.TripLocationAdapter
import com.pelnodex.tabs.trips.models.TripsViewModel

class TripLocationFragment : Fragment() {

    var tripLocationAdapter: TripLocationAdapter? = null
    private lateinit var binding: FragmentLanguagesBinding
    private lateinit var viewModel: TripsViewModel

    companion object {
        const val TAG: String = "TripLocationFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguagesBinding.inflate(inflater, container, false)
        // Scoping the provider to requireActivity() gives every fragment of that activity the same
        // TripsViewModel, so a filter set here is seen by the trip list.
        viewModel = ViewModelProvider(requireActivity()).get(TripsViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.languageSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke passes the whole current text to filterByName; the safe call
                // skips filtering while the adapter is still null.
                tripLocationAdapter?.filterByName(s.toString())
            }
        })

        // The filter is set before reloading because getData reads tripLocationFilter?.key to
        // build its request.
        tripLocationAdapter = TripLocationAdapter {
            viewModel.tripLocationFilter = it
            viewModel.reloadDataWithFilters()
            binding.root.findNavController()
                .navigate(R.id.action_tripLocationFragment_to_tripFragment)
        }

        // Must come after the adapter is assigned, since setLocations attaches tripLocationAdapter
        // to the RecyclerView.
        setLocations()
    }

    private fun setLocations() {
        val languagesRecyclerView = binding.languagesRecyclerView
        // A span count of 1 makes the grid lay out as a plain vertical list.
        val layoutManager = GridLayoutManager(
            languagesRecyclerView.context, 1, GridLayoutManager.VERTICAL, false
        )

        binding.languagesRecyclerView.layoutManager = layoutManager
        binding.languagesRecyclerView.adapter = tripLocationAdapter

        val resources = languagesRecyclerView.context.resources
        val countries = Constants.getCountriesFromJson(resources)

        // The loaded countries become pairs ordered by their second value, and each pair maps to
        // an Item with its first value as key; pairs (X, "b") and (Y, "a") come out Y then X.
        val sortedCountries = countries
            .toList()
            .sortedBy { it.second }

        tripLocationAdapter?.setLocations(sortedCountries.map {
            TripLocationAdapter.Item(it.first, it.second)
        })
    }

    fun setupNavBar() {

        (activity as? MainActivity)?.setupNavigationBar(
            "Select",
            ToolbarOption.CANCEL
        )
    }

    override fun onResume() {
        super.onResume()

        setupNavBar()
        // Runs on every resume, so coming back to this screen hides the status bar again: API 30
        // and later use the insets controller, and older versions set the fullscreen flag and
        // clear the force-not-fullscreen flag.
        activity?.window?.let { window ->
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // For versions >= Android R
                window.insetsController?.hide(android.view.WindowInsets.Type.statusBars())
            } else {
                // For versions < Android R
                @Suppress("DEPRECATION")
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
                @Suppress("DEPRECATION")
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
    }
}
