/*
 * Shows a searchable single-column list of places for picking a trip location, and closes itself
 * once a place is chosen. onCreateView creates the binding and view model, and onViewCreated
 * relies on both. Each text change queries the view model after a 500 ms wait. The observed
 * locations LiveData refills the adapter. A tap stores the place as the trips filter on
 * MainActivity's view model and then goes back. Each resume hides the status bar and sets up the
 * "Select"/cancel navigation bar.
 */
package com.pelnodex.tabs.trips

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnodex.MainActivity
import com.pelnodex.api.responses.LocationPlace
import com.pelnodex.databinding.FragmentAddNewTripLocationBinding
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.tabs.adapters.LocationAdapter
import com.pelnodex.tabs.models.LocationViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddNewTripLocationFragment : Fragment() {

    companion object {
        const val TAG = "AddNewTripLocationFragment"
    }

    private lateinit var binding: FragmentAddNewTripLocationBinding

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so the list is not shared
     * with other screens.
     */
    internal lateinit var viewModel: LocationViewModel

    /**
     * Null until onViewCreated builds it, which is why every use goes through a safe call.
     */
    private var locationAdapter: LocationAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentAddNewTripLocationBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(LocationViewModel::class.java)

        return binding.root
    }

    fun setupNavBar() {
        (activity as? MainActivity)?.setupNavigationBar(
            "Select",
            ToolbarOption.CANCEL
        )
    }

    override fun onResume() {
        super.onResume()
        // When the fragment is detached, activity is null and no window change is made.
        activity?.window?.let { window: Window ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it is cleared for the
                // fullscreen flag to take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }

        setupNavBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is added before the adapter exists. LiveData delivers only once the view
        // lifecycle is started, which is after this method returns.
        observeData()

        locationSearchProvider()
        locationAdapter = LocationAdapter(
            { place: LocationPlace ->
                (activity as? MainActivity)?.viewModel?.setTripsFilter(place)
                (activity as? MainActivity)?.onBackPressed()
            }
        )
        setLocations()
    }

    private fun observeData() {
        viewModel.locations.observe(viewLifecycleOwner) { places ->
            locationAdapter?.setLocations(places)
        }
    }

    private fun locationSearchProvider() {
        binding.locationSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke starts its own coroutine. After 500 ms it queries with the text
                // captured at that keystroke. lifecycleScope cancels pending ones when the
                // fragment is destroyed.
                lifecycleScope.launch {
                    delay(500) // Debounce input

                    // A null CharSequence is passed on as null, not as empty text.
                    viewModel.getLocationsData(s?.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setLocations() {
        binding.apply {
            locationsRecyclerView.apply {
                layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
                adapter = locationAdapter
            }
        }
        // Seeds the list with whatever was already loaded, or an empty list if nothing has arrived
        // yet.
        locationAdapter?.setLocations(viewModel.locations.value ?: emptyList())
    }
}
