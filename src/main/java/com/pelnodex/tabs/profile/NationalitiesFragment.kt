/*
 * Shows a searchable one-column list of nationalities read by
 * Constants.getNationalitiesListFromJson and hands the tapped one to the activity's view model
 * before going back. onViewCreated first wires the search field to the adapter's filterByName,
 * then creates the adapter, attaches it to the RecyclerView and fills it. onResume sets the
 * toolbar title and cancel option each time the screen returns to the front.
 */
package com.pelnodex.tabs.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnodex.MainActivity
import com.pelnodex.databinding.FragmentLocationBinding
import com.pelnodex.helpers.Constants
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.tabs.profile.adapters.NationalitiesAdapter

/**
 * My Profile's nationality list. A pick goes to MainActivityViewModel.myNationality, which
 * MyProfileFragment shows and saves.
 */
class NationalitiesFragment : Fragment() {
    companion object {
        const val TAG = "NationalitiesFragment"
    }

    private lateinit var binding: FragmentLocationBinding
    private var nationalitiesAdapter: NationalitiesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher is added before the adapter exists, but it reaches the adapter through the
        // nullable field, so a text change before the adapter is created is ignored rather than
        // failing.
        binding.locationSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                nationalitiesAdapter?.filterByName(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        nationalitiesAdapter = NationalitiesAdapter { nationality ->
            (activity as? MainActivity)?.viewModel?.setMyNationality(nationality)
            activity?.onBackPressed()
        }

        // A GridLayoutManager with a span count of 1 lays the rows out as a plain vertical list.
        binding.locationsRecyclerView.layoutManager =
            GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        binding.locationsRecyclerView.adapter = nationalitiesAdapter
        // If the JSON list comes back null, the adapter stays empty and no rows are shown.
        Constants.getNationalitiesListFromJson(resources)?.let {
            nationalitiesAdapter?.setNationalities(it)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setupNavigationBar("Select", ToolbarOption.CANCEL)
    }
}
