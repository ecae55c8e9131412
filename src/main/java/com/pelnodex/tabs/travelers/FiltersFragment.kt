/*
 * Shows a filter screen for the travelers search where the user picks an age range on a range seek
 * bar, a preferred gender and a language. Starting values come from the activity-scoped
 * TravelersViewModel, falling back to the current user's saved gallery filter when the view model
 * still holds the default ages 18 and 99 or no gender. Ages and seek bar positions convert through
 * getAgeFromValue and getValueFromAge, and every seek bar move writes both ages back to the view
 * model. Cancel clears the language and gender choices and goes back, while save asks the view
 * model to reload with the filters, notifies the activity's view model, then goes back.
 */
package com.pelnodex.tabs.travelers

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.requests.GalleryRequest
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.databinding.FragmentFiltersBinding
import com.pelnodex.helpers.Utils

class FiltersFragment : Fragment() {

    companion object {
        const val TAG = "FiltersFragment"
    }

    /**
     * Whether each gender button is shown as selected; the click listeners read and flip these
     * together with the button styling.
     */
    private var preferredMan = false
    private var preferredWoman = false

    private lateinit var binding: FragmentFiltersBinding
    private lateinit var viewModel: TravelersViewModel

    private var galleryRequest: GalleryRequest? = null

    var currentUser: SocialLoginResponse.CurrentUser? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFiltersBinding.inflate(inflater, container, false)
        // Scoped to the activity, so filter values set here outlive this fragment and are shared
        // with other fragments that use the same activity scope, such as the languages screen.
        viewModel = ViewModelProvider(requireActivity()).get(TravelersViewModel::class.java)
        hideKeyboard(binding.view)

        currentUser = (activity as? MainActivity)?.viewModel?.currentUser?.value

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRoundedBitmaps()

        binding.languagePickerConstraintLayout.setOnClickListener {
            binding.root.findNavController().navigate(R.id.action_filtersFragment_to_languagesFragment)
        }
        // If no language filter is set, the text view keeps whatever text the layout gives it.
        viewModel.languageFilter?.let {
            binding.languageTextView.text = it.value
        }
        galleryRequest = GalleryRequest()

        (activity as? MainActivity)?.viewModel?.currentUser?.value?.let { user ->
            var valueAgeFrom: Int?
            var valueAgeTo: Int?

            if (viewModel.ageFrom == 18) {
                // An ageFrom of 18 is the lowest seek bar position, so the saved lower bound is
                // used instead; it is null when the user has no saved filter.
                valueAgeFrom = user.galleryFilter?.age?.from
            } else {
                valueAgeFrom = viewModel.ageFrom
            }

            if (viewModel.ageTo == 99) {
                // The same rule applies to ageTo: a value of 99 falls back to the saved upper
                // bound.
                valueAgeTo = user.galleryFilter?.age?.to
            } else {
                valueAgeTo = viewModel.ageTo
            }

            // The range bar moves only when both bounds resolve to non-null; then they go to the
            // view model too, as the saved genders do below, so selectAge shows them. If either is
            // missing, it keeps what selectAge sets.
            valueAgeFrom?.let { from ->
                val fromSeekBarValue = getValueFromAge(from)
                valueAgeTo?.let { to ->
                    val toSeekBarValue = getValueFromAge(to)
                    // Both values are set in one chain and applied together so the bar never shows
                    // one bound from the view model and the other from the saved filter.
                    binding.rangeBar.setMinStartValue(fromSeekBarValue.toFloat())?.setMaxStartValue(toSeekBarValue.toFloat())?.apply()
                    viewModel.ageFrom = from
                    viewModel.ageTo = to
                }
            }

            // A preference already in the view model wins over the saved list; BOTH matches
            // neither branch, so no button is highlighted here.
            if (viewModel.sexPreference != null) {
                if (viewModel.sexPreference == TravelersViewModel.SearchGender.FEMALE) {
                    preferredWoman = true
                    binding.femaleChooseBtn.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.femaleChooseBtn.setBackgroundResource(R.drawable.button_round_background)
                } else if (viewModel.sexPreference == TravelersViewModel.SearchGender.MALE) {
                    preferredMan = true
                    binding.maleChooseBtn.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.maleChooseBtn.setBackgroundResource(R.drawable.button_round_background)
                }
            } else {
                // Each recognised entry highlights its button, so a list of "female" then "male"
                // marks both as selected while sexPreference ends as MALE, the last one seen.
                user.galleryFilter?.sexList?.let { sexList ->
                    for (sex in sexList) {
                        if (sex == "female") {
                            viewModel.sexPreference = TravelersViewModel.SearchGender.FEMALE
                            preferredWoman = true
                            binding.femaleChooseBtn.setTextColor(Color.parseColor("#FFFFFF"))
                            binding.femaleChooseBtn.setBackgroundResource(R.drawable.button_round_background)
                        } else if (sex == "male") {
                            viewModel.sexPreference = TravelersViewModel.SearchGender.MALE
                            preferredMan = true
                            binding.maleChooseBtn.setTextColor(Color.parseColor("#FFFFFF"))
                            binding.maleChooseBtn.setBackgroundResource(R.drawable.button_round_background)
                        }
                    }
                }
            }

            // These listeners are only set when a current user exists. Selecting one gender always
            // clears the other, and turning the only selected gender off sets BOTH; turning one
            // off while the other is still marked leaves sexPreference as it was.
            binding.femaleChooseBtn.setOnClickListener {
                if (preferredWoman) {
                    preferredWoman = false
                    binding.femaleChooseBtn.setBackgroundResource(R.drawable.button_round_background_inactive)
                    binding.femaleChooseBtn.setTextColor(Color.parseColor("#808080"))
                    if (!preferredMan) {
                        viewModel.sexPreference = TravelersViewModel.SearchGender.BOTH
                    }
                } else {
                    preferredWoman = true
                    preferredMan = false
                    binding.femaleChooseBtn.setBackgroundResource(R.drawable.button_round_background)
                    binding.femaleChooseBtn.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.maleChooseBtn.setTextColor(Color.parseColor("#808080"))
                    binding.maleChooseBtn.setBackgroundResource(R.drawable.button_round_background_inactive)
                    viewModel.sexPreference = TravelersViewModel.SearchGender.FEMALE
                }
            }
            binding.maleChooseBtn.setOnClickListener {
                if (preferredMan) {
                    preferredMan = false
                    binding.maleChooseBtn.setTextColor(Color.parseColor("#808080"))
                    binding.maleChooseBtn.setBackgroundResource(R.drawable.button_round_background_inactive)
                    if (!preferredWoman) {
                        viewModel.sexPreference = TravelersViewModel.SearchGender.BOTH
                    }
                } else {
                    preferredMan = true
                    preferredWoman = false
                    binding.femaleChooseBtn.setTextColor(Color.parseColor("#808080"))
                    binding.maleChooseBtn.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.maleChooseBtn.setBackgroundResource(R.drawable.button_round_background)
                    binding.femaleChooseBtn.setBackgroundResource(R.drawable.button_round_background_inactive)
                    viewModel.sexPreference = TravelersViewModel.SearchGender.MALE
                }
            }
        }

        // Runs after the block above, so the bar is set from the view model ages, which may have
        // just been replaced by the saved bounds.
        selectAge()

        // Only language and gender are reset; the age bounds stay in the view model.
        binding.toolbarCancelHolder.setOnClickListener {
            viewModel.languageFilter = null
            viewModel.sexPreference = null
            (activity as? MainActivity)?.onBackPressed()
        }
        // The reload is requested before leaving, so the list screen is working with the new
        // filters when it returns.
        binding.toolbarSaveFiltersHolder.setOnClickListener {
            viewModel.reloadDataWithFilters()
            (activity as? MainActivity)?.viewModel?.toolbarFiltersSavePressed()
            (activity as? MainActivity)?.onBackPressed()
        }
    }

    private fun selectAge() {
        binding.rangeBar.setMinStartValue(getValueFromAge(viewModel.ageFrom).toFloat())?.setMaxStartValue(getValueFromAge(viewModel.ageTo).toFloat())?.apply()
        // Every drag stores both bounds, not just the one that moved, and refreshes both labels
        // from the bar's selected values.
        binding.rangeBar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            viewModel.ageFrom = getAgeFromValue(minValue.toInt())
            binding.minRangeValueTextView.text = Utils.getStringAgeFromValue(getAgeFromValue(binding.rangeBar.selectedMinValue!!.toInt()))
            viewModel.ageTo = getAgeFromValue(maxValue.toInt())
            binding.maxRangeValueTextView.text = Utils.getStringAgeFromValue(getAgeFromValue(binding.rangeBar.selectedMaxValue!!.toInt()))
        }
    }

    // Seekbar values 0..36 cover ages 18..30 in three steps per year; above that, one step per year
    private fun getAgeFromValue(value: Int): Int {
        // Integer division puts three positions on each age up to 30, e.g. values 6, 7 and 8 all
        // give 20; past 36 each step adds a year, so 40 gives 34.
        if (value == 0) return 18
        if (value <= 36) {
            return (value) / 3 + 18
        } else {
            return (value - 36) + 30
        }
    }

    // Inverse of getAgeFromValue
    private fun getValueFromAge(age: Int): Int {
        // Worked examples: age 20 gives 6 and age 31 gives 37. For ages up to 30 it returns the
        // first of the three positions that map back to that age.
        if (age <= 30) {
            return (age - 18) * 3
        } else {
            return (age - 30) + 36
        }
    }

    /**
     * The left thumb uses the round bitmap and the right thumb the other styled bitmap, each for
     * both its normal and highlighted state; nothing is styled if the fragment has no activity.
     */
    private fun setRoundedBitmaps() {
        activity?.let {
            binding.rangeBar.setLeftThumbBitmap(Utils.getStyledThumbRoundBitmap(it))
                ?.setLeftThumbHighlightBitmap(Utils.getStyledThumbRoundBitmap(it))
                ?.setRightThumbBitmap(Utils.getStyledThumbBitmap(it))
                ?.setRightThumbHighlightBitmap(Utils.getStyledThumbBitmap(it))
                ?.apply()
        }
    }

    /**
     * Hides the activity's toolbar each time the fragment resumes, as this screen supplies its own
     * cancel and save controls.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.hideToolbar()
    }

    /**
     * Hides the soft keyboard for the window that the given view is attached to.
     */
    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
