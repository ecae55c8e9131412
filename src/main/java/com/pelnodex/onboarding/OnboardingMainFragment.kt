/*
 * Acts as the onboarding hub. On each resume it asks OnboardingMainFragmentViewModel to check the
 * user's information, and the view model answers through one of five LiveData event streams. Four
 * of those streams each navigate to a fixed onboarding screen, and the fifth logs the user out and
 * closes the activity. The observers are bound to the view lifecycle in onViewCreated, which runs
 * before onResume triggers the first check.
 */
package com.pelnodex.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.pelnodex.BasicFragment
import com.pelnodex.R
import com.pelnodex.databinding.FragmentOnboardingMainBinding
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.SettingsController
import com.pelnodex.onboarding.models.OnboardingMainFragmentViewModel

class OnboardingMainFragment : BasicFragment() {

    lateinit var binding: FragmentOnboardingMainBinding
    lateinit var viewModel: OnboardingMainFragmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingMainBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(OnboardingMainFragmentViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeCompleted()
        observeSetDestination()
        observeSetEmail()
        observeUploadPhoto()
        observeFinish()
    }

    override fun onResume() {
        super.onResume()
        // checkInfo is skipped when DataController reports that the user is not initialized for
        // this activity, so no navigation event is requested in that case.
        if (!DataController.instance.checkUserInitialized(requireActivity()))
            return
        viewModel.checkInfo(requireContext())
    }

    private fun observeUploadPhoto() {
        viewModel.uploadPhoto.observe(viewLifecycleOwner, Observer {
            // Only a true result navigates, and false or null does nothing. A value that is
            // delivered again therefore moves the screen only if getEventNotHandled still reports
            // it as not handled.
            if (it.getEventNotHandled() == true)
                binding.root.findNavController()
                    .navigate(R.id.action_onboardingMainFragment_to_onboardingUploadPhotoFragment)
        })
    }

    private fun observeSetEmail() {
        viewModel.setEmail.observe(viewLifecycleOwner, Observer {
            if (it.getEventNotHandled() == true)
                binding.root.findNavController()
                    .navigate(R.id.action_onboardingMainFragment_to_onboardingEmailFragment)
        })
    }


    private fun observeSetDestination() {
        viewModel.setDestinations.observe(viewLifecycleOwner, Observer {
            if (it.getEventNotHandled() == true)
                binding.root.findNavController()
                    .navigate(R.id.action_onboardingMainFragment_to_onboardingDestinationFragment)
        })
    }

    private fun observeCompleted() {
        viewModel.completed.observe(viewLifecycleOwner, Observer {
            if (it.getEventNotHandled() == true)
                binding.root.findNavController()
                    .navigate(R.id.action_onboardingMainFragment_to_onboardingCompleteProfileFragment)
        })
    }

    /**
     * Logs out through requireContext before finishing the activity, while the fragment is still
     * attached.
     */
    private fun observeFinish() {
        viewModel.finish.observe(viewLifecycleOwner, Observer {
            if (it.getEventNotHandled() == true) {
                SettingsController.logout(requireContext())
                activity?.finish()
            }
        })
    }
}
