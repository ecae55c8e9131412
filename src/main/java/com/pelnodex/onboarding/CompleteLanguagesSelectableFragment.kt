/*
 * Lets the user pick spoken languages from a searchable list and stores the choice in the
 * OnboardingActivity view model. The list is loaded from Constants.getLanguagesFromJson with
 * nothing preselected. Each change in the adapter writes both the chosen ids and the names to the
 * view model, and typing in the search box filters the list by name. Cancel clears both values
 * before going back, while Save just goes back and keeps what was already written.
 */
package com.pelnodex.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnodex.BasicFragment
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.databinding.FragmentMyProfileSpokenLanguagesBinding
import com.pelnodex.helpers.Constants
import com.pelnodex.tabs.profile.adapters.LanguagesSelectableAdapter

class CompleteLanguagesSelectableFragment : BasicFragment() {

    var languagesSelectableAdapter: LanguagesSelectableAdapter? = null

    companion object {
        const val TAG = "LanguagesSelectFragment"
    }

    //region Override methods

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding  =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_my_profile_spoken_languages,
                container, false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added before the adapter exists, so text changed before then filters nothing.
        binding.locationSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                languagesSelectableAdapter?.filterByName(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Each callback replaces both ids and names in the view model; if the host is not an
        // OnboardingActivity, nothing is stored.
        languagesSelectableAdapter = LanguagesSelectableAdapter(
            fun(names: ArrayList<String>, ids: ArrayList<Int>) {
            (activity as? OnboardingActivity)?.viewModel?.setMyLanguagesIds(ids)
            (activity as? OnboardingActivity)?.viewModel?.myLanguagesNames?.value = names
        })

        setLanguages()

        // Setting both values to null discards the whole selection, including picks made before
        // this screen opened.
        binding.toolbarCancelHolder.setOnClickListener {
            (activity as? OnboardingActivity)?.viewModel?.myLanguagesNames?.value = null
            (activity as? OnboardingActivity)?.viewModel?.myLanguagesIds?.value = null
            activity?.onBackPressed()
        }

        // Save writes nothing because every pick was already stored when it was made.
        binding.toolbarSaveHolder.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    //endregion

    private fun setLanguages() {
        binding.locationsRecyclerView.apply {
            // A single-column vertical grid, which lays out like a plain list.
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
            adapter = languagesSelectableAdapter
            // A null result leaves the adapter with no languages; the empty list passed next means
            // none starts selected.
            Constants.getLanguagesFromJson(resources)?.let {
                languagesSelectableAdapter?.setLanguages(it, arrayListOf())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.hideToolbar()
    }
}

/**
 * Declared at file level, so every instance of this fragment shares one binding, and each
 * onCreateView overwrites it.
 */
internal lateinit var binding: FragmentMyProfileSpokenLanguagesBinding
