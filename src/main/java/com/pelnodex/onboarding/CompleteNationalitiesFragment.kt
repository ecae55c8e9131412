/*
 * Lets the user pick a nationality from a searchable single-column list during onboarding. Typed
 * text filters the adapter, the list is filled once from bundled JSON through Constants, and a tap
 * stores the choice in the onboarding activity's view model before going back.
 */
package com.pelnodex.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.BasicFragment
import com.pelnodex.databinding.FragmentLocationBinding
import com.pelnodex.helpers.Constants
import com.pelnodex.tabs.profile.adapters.NationalitiesAdapter

class CompleteNationalitiesFragment : BasicFragment() {

    private lateinit var binding: FragmentLocationBinding

    var nationalitiesAdapter: NationalitiesAdapter? = null

    companion object {
        const val TAG = "MyLocationFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLocationBinding.inflate(inflater, container, false);

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher reads nationalitiesAdapter each time the text changes, not when it is
        // attached, so it uses the adapter assigned below; while that field is null the safe call
        // skips filtering.
        binding.locationSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                nationalitiesAdapter?.filterByName(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        // If the host is not an OnboardingActivity, the cast gives null and the choice is dropped,
        // but the screen still goes back.
        nationalitiesAdapter = NationalitiesAdapter {
            val activity = this.activity as? OnboardingActivity
            activity?.viewModel?.setMyNationality(it);
            this.activity?.onBackPressed()
        }
        setNationalities()
    }

    private fun setNationalities() {
        val view = binding.locationsRecyclerView
        // A grid with one span in vertical orientation lays items out as a plain one-column list.
        val lm = GridLayoutManager(view.context, 1, RecyclerView.VERTICAL, false)
        binding.locationsRecyclerView.layoutManager = lm
        binding.locationsRecyclerView.adapter = nationalitiesAdapter

        val nationalities = Constants.getNationalitiesListFromJson(view.resources)
        // When the JSON yields null, the adapter gets no items and the list stays empty.
        if (nationalities != null) nationalitiesAdapter?.setNationalities(nationalities)
    }

}
