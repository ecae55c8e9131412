/*
 * Lets the user pick a preferred age range on a two-thumb range bar during onboarding, then moves
 * on to the travelers screen. getValueFromAge and getAgeFromValue convert between ages and bar
 * positions: ages 18 to 30 take three bar units per year, and older ages one unit per year.
 * onViewCreated styles the thumbs before it sets the start values. The change listener keeps the
 * age fields and both labels in step with the thumbs.
 */
package com.pelnodex.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation

import com.pelnodex.BasicFragment
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.databinding.FragmentOnboardingPreferedGenderBinding
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.helpers.Utils

class OnBoardingPreferedGenderFragment : BasicFragment() {

    private lateinit var binding: FragmentOnboardingPreferedGenderBinding
    /**
     * The default range is 18 to 26, which puts the thumbs at bar positions 0 and 24.
     */
    private var minAgeVal: Int = 18
    private var maxAgeVal: Int = 26

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_onboarding_prefered_gender,
            container,
            false
        )
        // The save button navigates straight to the travelers destination through the navigation
        // graph action.
        binding.onboardingSavePreferencesBtn.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_onboardingPreferedGenderFragment_to_travelersFragment)
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRoundedBitmaps()
        selectAge()
    }

    private fun selectAge() {
        LoggerLocal.e("VALUES", "$minAgeVal - $maxAgeVal")
        binding.rangeBar.apply {
            // Each setter returns a nullable builder, so the chain stops quietly if one returns
            // null. The chain ends with the bar's own apply(), not Kotlin's scope function.
            setMinStartValue(getValueFromAge(minAgeVal).toFloat())
                ?.setMaxStartValue(getValueFromAge(maxAgeVal).toFloat())
                ?.apply()
        }

        binding.rangeBar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            minAgeVal = getAgeFromValue(minValue.toInt())
            binding.minRangeValueTextView.text =
                Utils.getStringAgeFromValue(getAgeFromValue(binding.rangeBar.selectedMinValue!!.toInt()))

            maxAgeVal = getAgeFromValue(maxValue.toInt())
            binding.maxRangeValueTextView.text =
                Utils.getStringAgeFromValue(getAgeFromValue(binding.rangeBar.selectedMaxValue!!.toInt()))
        }
    }

    /*
    * age to range
    * 18 - 0
    * 19 - 3
    * 20 - 6
    * 21 - 9
    * 22 - 12
    * 23 - 15
    * 24 - 18
    * 25 - 21
    * 26 - 24
    * 27 - 27
    * 28 - 30
    * 29 - 33
    * 30 - 36
    *
    * */
    private fun getValueFromAge(age: Int): Int {
        return if (age <= 30) {
            (age - 18) * 3
        } else {
            // Above 30 each year adds one unit, so 35 gives 36 + 5 = 41, which getAgeFromValue
            // maps back to 35.
            36 + (age - 30)
        }
    }

    /*
    * range to age
    * 0 - 18
    * 3 - 19
    * 6 - 20
    * 9 - 21
    * 12 - 22
    * 15 - 23
    * 18 - 24
    * 21 - 25
    * 24 - 26
    * 27 - 27
    * 30 - 28
    * 33 - 29
    * 36 - 30
    * */

    private fun getAgeFromValue(value: Int): Int {

        if(value == 0) {
            return 18
        }

        // Integer division rounds down, so values between steps map to the lower age, e.g. 4 gives
        // 19 and 37 gives 31. It reverses getValueFromAge for every age from 18.
        return if( value <= 36) {
            value.div(3) + 18
        } else {
            30 + value - 36
        }
    }

    private fun setRoundedBitmaps() {
        // Skipped when the fragment has no activity. The left thumb gets the round bitmap and the
        // right thumb gets the plain styled one.
        activity?.let {
            binding.rangeBar.setLeftThumbBitmap(Utils.getStyledThumbRoundBitmap(it))
                ?.setLeftThumbHighlightBitmap(Utils.getStyledThumbRoundBitmap(it))
                ?.setRightThumbBitmap(Utils.getStyledThumbBitmap(it))
                ?.setRightThumbHighlightBitmap(Utils.getStyledThumbBitmap(it))
                ?.apply()

        }
    }

    fun setupNavBar(){
        (activity as? MainActivity)?.setupNavigationBar("Login", ToolbarOption.BACK)
    }

    /**
     * Runs on every resume, so the toolbar and the hidden bottom nav come back after the user
     * returns from another screen. Both calls do nothing unless the host is MainActivity.
     */
    override fun onResume() {
        super.onResume()
        setupNavBar()
        (activity as? MainActivity)?.hideBottomNav()
    }


}
