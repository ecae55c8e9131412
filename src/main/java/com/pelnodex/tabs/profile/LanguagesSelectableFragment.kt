/*
 * Lets the user pick spoken languages from a filterable list and writes the selection into
 * MainActivity's shared view model. The adapter is created in onViewCreated with a callback that
 * pushes the selected ids and names to that view model on each change. setLanguages then loads the
 * language list from Constants.getLanguagesFromJson and preselects the ids passed in the
 * languagesListIds argument. Save only navigates back and keeps what the callback already stored,
 * while Cancel clears both names and ids first.
 */
package com.pelnodex.tabs.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.databinding.FragmentMyProfileSpokenLanguagesBinding
import com.pelnodex.helpers.Constants
import com.pelnodex.tabs.profile.adapters.LanguagesSelectableAdapter

class LanguagesSelectableFragment : Fragment() {
    companion object{
        const val TAG = "LanguagesSelectFragment"
    }

    private lateinit var binding: FragmentMyProfileSpokenLanguagesBinding
    var languagesSelectableAdapter: LanguagesSelectableAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_profile_spoken_languages, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filtering goes through the nullable adapter, so text changes made before the adapter is
        // assigned are skipped.
        binding.locationSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                languagesSelectableAdapter?.filterByName(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Each selection change delivers both names and ids. The ids go through setMyLanguagesIds,
        // while the names are assigned straight to the LiveData value.
        languagesSelectableAdapter = LanguagesSelectableAdapter { names, ids ->
            (activity as? MainActivity)?.viewModel?.setMyLanguagesIds(ids)
            (activity as? MainActivity)?.viewModel?.myLanguagesNames?.value = names
        }

        setLanguages()

        // Cancel nulls both values instead of restoring the earlier selection, so the view model
        // is left with no languages chosen.
        binding.toolbarCancelHolder.setOnClickListener {
            (activity as? MainActivity)?.viewModel?.myLanguagesNames?.value = null
            (activity as? MainActivity)?.viewModel?.myLanguagesIds?.value = null
            activity?.onBackPressed()
        }

        binding.toolbarSaveHolder.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setLanguages() {
        binding.locationsRecyclerView.apply {
            layoutManager =
                GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
            adapter = languagesSelectableAdapter

           // If the JSON yields null, the list stays empty. A missing languagesListIds argument
           // means no language starts out selected.
           resources?.let{
               val languages = Constants.getLanguagesFromJson(it)

               languages?.let{
                   languagesSelectableAdapter?.setLanguages(it, arguments?.getIntegerArrayList("languagesListIds")?: arrayListOf())
               }
           }
        }
    }

    /**
     * The activity toolbar is hidden on every resume because this screen supplies its own cancel
     * and save holders.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.hideToolbar()
    }
}
