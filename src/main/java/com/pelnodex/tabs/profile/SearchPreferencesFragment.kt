/*
 * Screen for editing the current user's search preferences: which sexes to show and an age range
 * picked on a range slider. On view creation it styles the slider thumbs, applies the default
 * range, and then, if the user has a saved gallery filter, shows the saved range and checked
 * sexes. The toggle and slider listeners keep the fragment's local selections in sync with the UI.
 * Saving copies those selections into the in-memory user filter, sends them to the server, and
 * returns to the profile screen. The back-arrow toolbar is set again on every resume.
 */
package com.pelnodex.tabs.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.requests.SearchPreferencesProfileRequest
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.databinding.FragmentSearchPreferencesBinding
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.helpers.Utils

class SearchPreferencesFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentSearchPreferencesBinding

    /**
     * Age defaults shown on a fresh slider; 18 and 26 map to slider positions 0 and 24. The slider
     * listener overwrites them, and they are what Save sends.
     */
    private var minAgeVal = 18
    private var maxAgeVal = 26

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_preferences, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Locals captured by the click listeners below, so the toggle state lives only as long as
        // this view.
        var isPreferWoman = false
        var isPreferMen = false

        setRoundedBitmaps()
        // Runs before the saved-filter block so that the defaults and the change listener are in
        // place first; a saved range then replaces the start values.
        selectAge()

        (activity as? MainActivity)?.viewModel?.currentUser?.value?.apply {
            val ageFrom = galleryFilter?.age?.from
            val ageTo = galleryFilter?.age?.to
            if (ageFrom != null && ageTo != null) {
                // Saved ages are turned into slider positions, for example from 20 to 35 gives
                // positions 6 to 41.
                binding.rangeBar
                    .setMinStartValue(getValueFromAge(ageFrom).toFloat())
                    ?.setMaxStartValue(getValueFromAge(ageTo).toFloat())
                    ?.apply()
            }

            galleryFilter?.sexList?.forEach {
                if (it == "female") {
                    isPreferWoman = true
                    binding.womanCheckImageView.setImageResource(R.drawable.full_circle_n)
                }
                if (it == "male") {
                    isPreferMen = true
                    binding.manCheckImageView.setImageResource(R.drawable.full_circle_n)
                }
            }

            binding.preferWoman.setOnClickListener {
                if (isPreferWoman) {
                    isPreferWoman = false
                    binding.womanCheckImageView.setImageResource(R.drawable.empty_circle)
                } else {
                    isPreferWoman = true
                    binding.womanCheckImageView.setImageResource(R.drawable.full_circle_n)
                }
            }

            binding.preferMan.setOnClickListener {
                if (isPreferMen) {
                    isPreferMen = false
                    binding.manCheckImageView.setImageResource(R.drawable.empty_circle)
                } else {
                    isPreferMen = true
                    binding.manCheckImageView.setImageResource(R.drawable.full_circle_n)
                }
            }

            binding.saveSearchPreferencesBtn.setOnClickListener {

                // Men are added before women; if neither is checked, an empty list is still sent.
                val sexListData = arrayListOf<String>()

                if (isPreferMen) {
                    sexListData.add("male")
                }
                if (isPreferWoman) {
                    sexListData.add("female")
                }

                val body = SearchPreferencesProfileRequest(
                    SocialLoginResponse.GalleryFilter(
                        sexListData,
                        SocialLoginResponse.Age(
                            minAgeVal,
                            maxAgeVal
                        ))
                )

                // The in-memory user is updated before the request finishes, and the failure
                // callback only logs, so the local filter keeps the new values even if the server
                // rejects them.
                galleryFilter?.age?.from = minAgeVal
                galleryFilter?.age?.to = maxAgeVal
                galleryFilter?.sexList = sexListData

                // The id is the current user's, taken from the apply receiver.
                Api.getInstance()
                    .editSearchPreferencesProfile(id,
                        body,
                        { LoggerLocal.d("SearchPreferences", "successfully edited profile") },
                        { LoggerLocal.e("SearchPreferences", "fail $it") })

                // Navigation does not wait for the API callbacks. Only from this screen: a second
                // quick tap must not navigate again.
                if (view.findNavController().currentDestination?.id == R.id.searchPreferencesFragment)
                    view.findNavController().navigate(R.id.action_searchPreferencesFragment_to_profileFragment)
            }
        }
    }

    private fun selectAge() =
        binding.rangeBar.let { slider ->
            slider
                .setMinStartValue(getValueFromAge(minAgeVal).toFloat())
                ?.setMaxStartValue(getValueFromAge(maxAgeVal).toFloat())
                ?.apply()

            // Each change stores both ends as ages and refreshes both labels. For example,
            // positions 7 and 40 give ages 20 and 34.
            slider.setOnRangeSeekbarChangeListener { minValue, maxValue ->
                minAgeVal = getAgeFromValue(minValue.toInt())
                binding.minRangeValueTextView.text =
                    Utils.getStringAgeFromValue(getAgeFromValue(binding.rangeBar.selectedMinValue.toInt()))

                maxAgeVal = getAgeFromValue(maxValue.toInt())
                binding.maxRangeValueTextView.text =
                    Utils.getStringAgeFromValue(getAgeFromValue(binding.rangeBar.selectedMaxValue.toInt()))
            }
        }

    // Slider uses three steps per year from 18 to 30, then one step per year.
    private fun getAgeFromValue(valueFromSlider: Int): Int {
        return when {
            // Position 0 gives 18; below 36, integer division means positions 24, 25 and 26 all
            // give age 26.
            valueFromSlider.equals(0) -> 18

            valueFromSlider <= 36 -> 18 + (valueFromSlider / 3)

            else -> 30 + (valueFromSlider - 36)
        }
    }

    private fun setRoundedBitmaps() {
        // Skipped when the fragment is not attached. The left thumb uses the round bitmap and the
        // right thumb a different one, in both the normal and highlighted states.
        activity?.let { activity ->
            binding.rangeBar
                .setLeftThumbBitmap(Utils.getStyledThumbRoundBitmap(activity))
                ?.setLeftThumbHighlightBitmap(Utils.getStyledThumbRoundBitmap(activity))
                ?.setRightThumbBitmap(Utils.getStyledThumbBitmap(activity))
                ?.setRightThumbHighlightBitmap(Utils.getStyledThumbBitmap(activity))
                ?.apply()
        }
    }

    /**
     * Shows no title and a back option; it is called from onResume so the toolbar is reset each
     * time this screen becomes visible again.
     */
    fun setupNavBar() {
        (activity as? MainActivity)?.setupNavigationBar(
            null,
            ToolbarOption.BACK
        )
    }

    override fun onResume() {
        super.onResume()
        setupNavBar()
    }

    /**
     * This is the inverse of getAgeFromValue, so getAgeFromValue(getValueFromAge(a)) == a. For
     * example, 26 gives 24 and 35 gives 41.
     */
    private fun getValueFromAge(age: Int): Int =
        if (age <= 30) {
            (age - 18) * 3
        } else {
            // Each year above 30 is one slider step, so 31 gives position 37.
            36 + (age - 30)
        }
}
