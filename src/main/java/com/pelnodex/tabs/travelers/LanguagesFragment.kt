/*
 * Lists languages from Constants.getLanguagesFromJson in a searchable list and writes the tapped
 * one to the activity-scoped TravelersViewModel before going back. The view model is fetched in
 * onCreateView from the activity, so it is the same instance other screens of that activity get.
 * The adapter is created in onViewCreated before the search listener and the data are attached.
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
import com.pelnodex.databinding.FragmentLanguagesBinding
import com.pelnodex.helpers.Constants
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.tabs.adapters.LanguagesAdapter

/**
 * Language picker of the travelers filter: a pick sets TravelersViewModel.languageFilter, which
 * FiltersFragment shows when it comes back.
 */
class LanguagesFragment : Fragment() {

    private var languagesAdapter: LanguagesAdapter? = null
    private lateinit var binding: FragmentLanguagesBinding
    private lateinit var viewModel: TravelersViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguagesBinding.inflate(inflater, container, false)
        // Scoping the view model to requireActivity(), rather than to this fragment, is what lets
        // the choice outlive this screen.
        viewModel = ViewModelProvider(requireActivity()).get(TravelersViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        languagesAdapter = LanguagesAdapter {
            viewModel.languageFilter = it
            activity?.onBackPressed()
        }
        binding.languagesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.languagesRecyclerView.adapter = languagesAdapter

        // Filtering runs on every text change, using the whole field content as the query.
        binding.languageSearchEditText.doOnTextChanged { text, _, _, _ ->
            languagesAdapter?.filterByName(text.toString())
        }

        Constants.getLanguagesFromJson(resources)?.let { languages ->
            languagesAdapter?.setLanguages(languages.map { LanguagesAdapter.Item(it.id, it.name) })
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setupNavigationBar("Select", ToolbarOption.CANCEL)
    }
}
