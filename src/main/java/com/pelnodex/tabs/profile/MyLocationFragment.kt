/*
 * Presents a searchable list of locations from a fragment-scoped LocationViewModel. Tapping a
 * location stores it as the location filter in MainActivity's view model and navigates back.
 * Search text is sent to getMyLocationsData, and the results arrive through the myLocations
 * LiveData, which observeData feeds into the adapter. The view model is created in onCreateView,
 * so it exists before setLocations reads its current value.
 */
package com.pelnodex.tabs.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnodex.MainActivity
import com.pelnodex.databinding.FragmentLocationBinding
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.tabs.models.LocationViewModel
import com.pelnodex.tabs.profile.adapters.MyLocationAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyLocationFragment : Fragment() {
    companion object {
        const val TAG = "MyLocationFragment"
    }
    private var locationAdapter: MyLocationAdapter? = null
    /**
     * Accessing this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LocationViewModel

    private lateinit var binding: FragmentLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLocationBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(LocationViewModel::class.java)

        return binding.root
    }

    private fun observeData() {
        viewModel.myLocations.observe(viewLifecycleOwner, Observer { locations ->
            locationAdapter?.setLocations(locations)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.locationSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each text change launches its own coroutine that waits 500 ms and then queries.
            // Earlier launches are not cancelled, so quickly typing three characters still issues
            // three queries.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                lifecycleScope.launch {
                    delay(500)
                    viewModel.getMyLocationsData(s?.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // A tap both sets the shared filter and leaves the screen, so no separate save step exists
        // here.
        locationAdapter =
            MyLocationAdapter { location ->
                (activity as? MainActivity)?.viewModel?.setMyLocationFilter(location)
                activity?.onBackPressed()
            }

        setLocations()
        observeData()
    }

    private fun setLocations() {
        binding.locationsRecyclerView.apply {
            layoutManager =
                GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
            adapter = locationAdapter

            // Seeds the list with whatever locations the view model already holds, or an empty
            // list, before the observer delivers updates.
            locationAdapter?.setLocations(viewModel.myLocations.value ?: emptyList())
        }
    }

    fun setupNavBar() {
        (activity as? MainActivity)?.setupNavigationBar("Select", ToolbarOption.CANCEL)
    }

    /**
     * The navigation bar is set on every resume, so returning to this screen restores the Select
     * title with the cancel option.
     */
    override fun onResume() {
        super.onResume()
        setupNavBar()
    }
}
