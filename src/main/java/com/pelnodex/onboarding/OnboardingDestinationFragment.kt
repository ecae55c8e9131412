/*
 * Shows the destination countries chosen during onboarding and lets the user add more or skip.
 * Tapping the text field opens the locations screen. The picked location comes back through the
 * activity's OnboardingDataCollector and is added to this fragment's DestinationViewModel, whose
 * updated locationsList refreshes the adapter. The continue button calls skipCountries and goes
 * back.
 */
package com.pelnodex.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelnodex.BasicFragment
import com.pelnodex.R
import com.pelnodex.databinding.FragmentOnboardingDestinationBinding
import com.pelnodex.onboarding.contracts.OnboardingDataCollector

class OnboardingDestinationFragment : BasicFragment() {
    lateinit var binding: FragmentOnboardingDestinationBinding

    lateinit var viewModel: DestinationViewModel

    private var locationAdapter: DestinationLocationsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentOnboardingDestinationBinding.inflate(inflater, container, false)

        // Scoped to this fragment, so the list survives rotation but not removal of the fragment.
        viewModel = ViewModelProvider(this).get(DestinationViewModel::class.java)

        binding.onboardingDestinationContinueBtn.setOnClickListener() {
            viewModel.skipCountries(requireContext())
            activity?.onBackPressed()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.onboardingDestinationEditText.setOnClickListener {
            binding.root.findNavController()
                .navigate(R.id.action_onboardingDestinationFragment_to_onboardingLocationsFragment2)
        }

        // The adapter must exist before the observers are registered, otherwise the null-safe
        // calls drop the updates delivered to them.
        setLocations()
        observeLocation()
        observeLocationList()
    }

    private fun setLocations() {

        locationAdapter = DestinationLocationsAdapter()
        binding.destinationCountriesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(binding.destinationCountriesRecyclerView.context, LinearLayoutManager.VERTICAL, false)
            adapter = locationAdapter
        }
        // Seeds the list with the current value, or with an empty list when no value is set yet.
        locationAdapter?.setLocations(viewModel.locationsList.value ?: emptyList())
    }

    private fun observeLocation() {
        val onboardingDataCollector = this.activity as? OnboardingDataCollector
        onboardingDataCollector?.observeLocation(viewLifecycleOwner, Observer {
            // Adds the location only when eventNotHandled yields one; a null result adds nothing.
            it.eventNotHandled?.let { value ->
                viewModel.addLocation(value)
            }
        })
    }

    private fun observeLocationList() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed even if the
        // fragment lives on.
        viewModel.locationsList.observe(viewLifecycleOwner, {
            locationAdapter?.setLocations(it)
        })
    }

    fun setupNavBar(){
        binding.toolbar.toolbarBackButtonImageView.setOnClickListener {
            // Back on this toolbar finishes the whole activity rather than popping the navigation
            // stack.
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        setupNavBar()
        // Clears any keyboard left open, for example when the user returns from the locations
        // screen.
        hideKeyboard(binding.root)
    }



    private fun hideKeyboard(view: View) {
        val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
