/*
 * Landing fragment that inflates its binding and, on every resume, hides the host toolbar and
 * shows bottom navigation. When the shared data controller already holds a user, it copies that
 * user into the activity view model's myUser and moves on to the travelers screen.
 */
package com.pelnodex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.databinding.FragmentMainBinding
import com.pelnodex.helpers.DataController

private const val TAG = "MainFragment"

class MainFragment : Fragment() {

    lateinit var binding: FragmentMainBinding

    var currentUser: SocialLoginResponse.CurrentUser? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentMainBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.hideToolbar()
        (activity as? MainActivity)?.showBottomNav()

        if (DataController.instance.isUserInitialised()){
            (activity as? MainActivity)?.viewModel?.myUser?.value = DataController.instance.currentUser
            // The destination check stops a resume that happens while another screen is current
            // from firing an action defined only on mainFragment.
            if(binding.root.findNavController().currentDestination?.id == R.id.mainFragment) {
                binding.root.findNavController()
                    .navigate(R.id.action_mainFragment_to_travelersFragment)
            }
        }
        // Reads the view model's currentUser, a separate field from myUser set above. It stays
        // null when the host is not a MainActivity.
        currentUser = (activity as? MainActivity)?.viewModel?.currentUser?.value
    }

}
