/*
 * Lets the user search for a location and pick one during onboarding. A LocationViewModel supplies
 * the location list as LiveData. Typing in the search field asks the view model to reload that
 * list, and the observer in observeData hides the progress bar and passes each new list to a
 * MyLocationAdapter. Tapping an item hands it to the host activity as an OnboardingDataCollector
 * and then goes back. onViewCreated must create the adapter before observeData and setLocations
 * run, because both reach it only through a nullable reference.
 */
package com.pelnodex.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnodex.BasicFragment
import com.pelnodex.databinding.FragmentOnboardingLocationBinding
import com.pelnodex.onboarding.contracts.OnboardingDataCollector
import com.pelnodex.tabs.models.LocationViewModel
import com.pelnodex.tabs.profile.adapters.MyLocationAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnboardingLocationsFragment :BasicFragment() {
    private lateinit var binding : FragmentOnboardingLocationBinding
    private var locationAdapter :MyLocationAdapter? = null
    lateinit var viewModel :LocationViewModel

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                     savedInstanceState: Bundle?): View? {
        binding = FragmentOnboardingLocationBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(LocationViewModel::class.java);

        return binding.root
    }

    private
    fun observeData() {
        viewModel.getMyLocations()
            .observe(viewLifecycleOwner, Observer { locations ->
                binding.onboardingLocationProgressBar.visibility = View.GONE
                locationAdapter?.setLocations(locations)
            })
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.onboardingLocationProgressBar.visibility = View.VISIBLE
        binding.locationSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke launches its own coroutine and earlier ones are not cancelled, so
            // every keystroke still leads to a query once its own 500 ms delay ends.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce typing before querying locations
                lifecycleScope.launch {
                    delay(500)
                    viewModel.getMyLocationsData(s?.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        locationAdapter = MyLocationAdapter() { location->
            (activity as? OnboardingDataCollector)?.addLocation(location)
            activity?.onBackPressed()
        }
        observeData()
        setLocations()
    }

    private fun
            setLocations()
    {
        val recyclerView = binding.locationsRecyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1, GridLayoutManager.VERTICAL, false)
        recyclerView.adapter = locationAdapter
        // Fills the list at once from any value the LiveData already holds, or with an empty list
        // when it holds none yet; later values arrive through the observer.
        locationAdapter?.setLocations(viewModel.getMyLocations().value ?: listOf())
    }

    /**
     * Called from onResume, so the back button's click listener is set again each time the screen
     * resumes.
     */
    fun setupNavBar() {
        binding.toolbar.toolbarBackButtonImageView.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        setupNavBar()
    }

    companion object
    { const val TAG = "OnboardLocationFragment"}
}
