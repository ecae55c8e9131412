/*
 * Sends text typed in its field to MainActivity.searchingTravelers and shows whatever
 * MainActivityViewModel.locations then holds. A tapped place becomes
 * TravelersViewModel.locationFilterPlace. The result list is observed with viewLifecycleOwner, so
 * updates stop when the view is destroyed and resume with the latest value when it is recreated.
 */
package com.pelnodex.tabs.travelers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnodex.MainActivity
import com.pelnodex.databinding.FragmentSearchBinding
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.tabs.adapters.LocationAdapter

/**
 * Place search for the travelers list. The toolbar search (and this screen's own field) fill
 * MainActivityViewModel.locations; a pick sets the travelers' place filter, reloads and goes back.
 */
class SearchFragment : Fragment() {

    private var locationAdapter: LocationAdapter? = null
    private lateinit var binding: FragmentSearchBinding
    private lateinit var viewModel: TravelersViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity()).get(TravelersViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity as? MainActivity

        locationAdapter = LocationAdapter {
            // The filter is set before reloadDataWithFilters, so the reload already uses the new
            // place, and only then does the screen leave.
            viewModel.locationFilterPlace = it
            viewModel.reloadDataWithFilters()
            mainActivity?.onBackPressed()
        }
        binding.locationsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.locationsRecyclerView.adapter = locationAdapter

        binding.locationSearchEditText.doOnTextChanged { text, _, _, _ ->
            mainActivity?.searchingTravelers(text?.toString())
        }
        binding.backImageView.setOnClickListener {
            mainActivity?.onBackPressed()
        }

        // If the activity is not a MainActivity, nothing is observed and the list stays empty.
        mainActivity?.viewModel?.locations?.observe(viewLifecycleOwner) {
            locationAdapter?.setLocations(it)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setupNavigationBar(null, ToolbarOption.SEARCHING, ToolbarOption.BACK)
    }
}
