/*
 * Inflates a layout through view binding and wires its members button to the navigation action
 * toward the travelers screen, with no other state or logic.
 */
package com.pelnodex.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.pelnodex.R
import com.pelnodex.databinding.FragmentNoUsersBinding

class NoUsersFragment: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentNoUsersBinding.inflate(inflater, container, false)

        // The listener looks up the NavController from the clicked view when tapped, so this
        // fragment must be hosted inside a navigation host.
        binding.membersBtn.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_noUsersFragment_to_travelersFragment)
        )

        return binding.root
    }
}
