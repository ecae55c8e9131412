/*
 * Runs a place search from the search field and adds the picked place to the user's wish list.
 * Text changes feed LocationViewModel, whose myLocations list is pushed into MyLocationAdapter. A
 * pick updates MainActivity's view model, then calls the server, and the screen closes only when
 * that call succeeds.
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
import com.pelnodex.api.Api
import com.pelnodex.api.requests.WantsToVisitRequest
import com.pelnodex.databinding.FragmentLocationBinding
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.tabs.models.LocationViewModel
import com.pelnodex.tabs.profile.adapters.MyLocationAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * My Profile's "wants to visit" add: a place search like MyLocationFragment. A pick is added on the
 * server (POST user/{id}/wants_to_visit/add); MyProfileFragment reloads its list from the server
 * when its view is created again.
 */
class MyWantToVisitFragment : Fragment() {
    companion object {
        const val TAG = "MyWantToVisitFragment"
    }
    private var locationAdapter: MyLocationAdapter? = null
    lateinit var viewModel: LocationViewModel

    private lateinit var binding: FragmentLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLocationBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so search results outlast view recreation while the fragment
        // lives.
        viewModel = ViewModelProvider(this).get(LocationViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.locationSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change starts its own search after 500 ms, and earlier ones are not
                // cancelled, so typing "abc" searches "a", "ab" and "abc" in turn.
                lifecycleScope.launch {
                    delay(500)
                    viewModel.getMyLocationsData(s?.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Going back waits for the server, so My Profile's reload already holds the new place.
        locationAdapter = MyLocationAdapter { location ->
            val mainViewModel = (activity as? MainActivity)?.viewModel
            // The main view model is updated before the checks below, so it holds the place even
            // if no server call follows.
            mainViewModel?.setMyWantToVisit(location)
            // With no loaded user id or no location id, the lambda returns without a call and the
            // screen stays open.
            val userId = mainViewModel?.currentUser?.value?.id ?: return@MyLocationAdapter
            val locationId = location.locationId ?: return@MyLocationAdapter
            // Only the success callback leaves the screen; on error the failure is logged and the
            // list stays open for another pick.
            Api.getInstance().insertWantsToVisit(userId, WantsToVisitRequest(locationId),
                { activity?.onBackPressed() },
                { LoggerLocal.e(TAG, "insertWantsToVisit ${it.message}") }
            )
        }

        binding.locationsRecyclerView.layoutManager =
            GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        binding.locationsRecyclerView.adapter = locationAdapter
        // Shows results already held right away; the observer below then replaces the list on each
        // new result.
        locationAdapter?.setLocations(viewModel.myLocations.value ?: emptyList())

        viewModel.myLocations.observe(viewLifecycleOwner, Observer { locations ->
            locationAdapter?.setLocations(locations)
        })
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setupNavigationBar("Select", ToolbarOption.CANCEL)
    }
}
