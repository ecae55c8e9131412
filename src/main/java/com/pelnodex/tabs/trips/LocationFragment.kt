/*
 * Shows a searchable single-column list of places and sets the chosen place as the trips filter
 * without leaving the screen. onCreateView creates the binding and the fragment-scoped view model.
 * onViewCreated then wires the text listener, builds the adapter, attaches it and registers the
 * observer, in that order. Each text change queries the view model after 500 ms, and emitted
 * locations refill the adapter. On resume the status bar is hidden and the "Select"/cancel
 * navigation bar is set up.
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
import com.pelnodex.databinding.FragmentLocationBinding
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.tabs.adapters.LocationAdapter
import com.pelnodex.tabs.models.LocationViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationFragment : Fragment() {

    companion object {
        const val TAG = "LocationFragment"
    }

    private lateinit var binding: FragmentLocationBinding

    /**
     * Scoped to this fragment through ViewModelProvider(this), so its locations belong to this
     * screen alone.
     */
    internal lateinit var viewModel: LocationViewModel

    /**
     * Created in onViewCreated; null before that, hence the safe calls.
     */
    private var locationAdapter: LocationAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentLocationBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(LocationViewModel::class.java)

        return binding.root
    }

    private fun observeData() {
        viewModel.locations.observe(viewLifecycleOwner) { places ->
            locationAdapter?.setLocations(places)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.locationSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change launches a separate coroutine that waits 500 ms and then queries
                // with that change's text. A null CharSequence becomes a null query.
                lifecycleScope.launch {
                    delay(500) // Debounce input

                    viewModel.getLocationsData(s?.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Initialize Adapter
        locationAdapter = LocationAdapter(
            { place: LocationPlace ->
                (activity as? MainActivity)?.viewModel?.setTripsFilter(place)
            }
        )
        // The adapter is attached and seeded with the current value before the observer is added,
        // so later emissions replace that initial list.
        setLocations()
        observeData()
    }

    private fun setLocations() {
        binding.apply {
            locationsRecyclerView.apply {
                layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
                adapter = locationAdapter
            }
        }
        locationAdapter?.setLocations(viewModel.locations.value ?: emptyList())
    }

    fun setupNavBar() {
        (activity as? MainActivity)?.setupNavigationBar(
            "Select",
            ToolbarOption.CANCEL
        )
    }

    override fun onResume() {
        super.onResume()
        // Does nothing while detached, because activity is then null.
        activity?.window?.let { window: Window ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }

        // Runs on every resume, so the toolbar is restored after returning from another screen.
        setupNavBar()
    }

}
