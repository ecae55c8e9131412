/*
 * Shows the onboarding email screen from its inflated layout, and hides the main activity's
 * toolbar and bottom navigation each time the screen resumes.
 */
package com.pelnodex.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelnodex.BasicFragment
import com.pelnodex.MainActivity
import com.pelnodex.databinding.FragmentOnboardingEmailBinding

class OnboardingEmailFragment :BasicFragment() {

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                     savedInstanceState: Bundle?): View? {

        val binding = FragmentOnboardingEmailBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The as? casts turn both calls into no-ops when the host activity is not a MainActivity.
     */
    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.hideToolbar()
        (activity as? MainActivity)?.hideBottomNav()
    }
}
