/*
 * Lets the user fill in the rest of an onboarding profile and then sends it. The fields are
 * about-me, nationality, languages, height, body type, eyes and hair. onCreateView takes the
 * current user from the DataController singleton, and onViewCreated asks the fragment's view model
 * for that user's data. It then fills the screen from the loaded user, with nationality and
 * languages read from the hosting OnboardingActivity's view model when that holds them. The
 * pickers write into the bodyType, eyesColor and hair fields and into currentUser. saveProfileData
 * builds an EditProfileRequest from those, and when the view model reports the data as sent,
 * MainActivity is started.
 */
package com.pelnodex.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.pelnodex.BasicFragment
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.requests.EditProfileRequest
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.databinding.FragmentOnboardingCompleteProfileBinding
import com.pelnodex.databinding.NumberPickerBinding
import com.pelnodex.helpers.Constants
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.onboarding.models.OnboardingCompleteFragmentViewModel

class OnBoardingCompleteProfileFragment : BasicFragment() {
    companion object {
        const val TAG = "CompleteProfileFragment"
    }

    /**
     * Picked or loaded values, kept as the raw strings. They preselect the matching picker and are
     * what saveProfileData sends; null means never loaded or picked.
     */
    private var bodyType: String? = null
    private var eyesColor: String? = null
    private var hair: String? = null
    private lateinit var binding: FragmentOnboardingCompleteProfileBinding
    /**
     * Assigned in onCreateView, so it is ready before onViewCreated uses it.
     */
    lateinit var viewModel: OnboardingCompleteFragmentViewModel
    /**
     * May be null when DataController holds no user; calls that need an id then fall back to 0.
     */
    var currentUser: SocialLoginResponse.CurrentUser? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingCompleteProfileBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the user data is not shared with the activity's own view
        // model.
        viewModel = ViewModelProvider(this)[OnboardingCompleteFragmentViewModel::class.java]
        currentUser = DataController.getInstance().socialUser
        return binding.root
    }

    private fun observeUserData() {
        // Runs on every emission while the view exists and redraws all fields from the new user.
        // Nationality text is first looked up from currentUser.nationalityId, then replaced below
        // if the activity holds a nationality.
        viewModel.myUser.observe(viewLifecycleOwner) { user ->
            binding.aboutMeEditText.setText(user?.aboutMe)
            binding.nationalityTextView.text =
                context?.resources?.let { currentUser?.nationalityId?.let { value ->
                    Constants.getNationalitiesFromJson(it,
                        value
                    )
                }}?.name
            // Languages picked in the activity win over the user's saved ones. Matches are
            // collected in the order of the full languages list, not the order they were picked.
            // For example, list [1 English, 2 French] and picked [2, 1] show "English, French".
            if ((activity as? OnboardingActivity)?.viewModel?.myLanguagesIds?.value != null) {
                val languages =
                    Constants.getLanguagesFromJson(resources)
                val myLanguagesIds = arrayListOf<Int>()
                val myLanguagesNames = ArrayList<String>()
                languages?.forEach { language ->
                    (activity as? OnboardingActivity)?.viewModel?.myLanguagesIds?.value?.forEach { languageId ->
                        if (language.id == languageId) {
                            myLanguagesNames.add(language.name)
                            myLanguagesIds.add(language.id)
                        }
                    }
                }
                // Ids not found in the languages list are dropped here, so the user keeps only
                // known ids.
                user?.languageIds = myLanguagesIds
                binding.spokenLanguagesTextView.text =
                    myLanguagesNames.toString().replace("[", "").replace("]", "")
            } else {
                if (user?.languageIds != null) {
                    val languages =
                        Constants.getLanguagesFromJson(resources)
                    val myLanguagesIds = arrayListOf<Int>()
                    val myLanguagesNames = ArrayList<String>()
                    languages?.forEach { language ->
                        user.languageIds?.forEach { languageId ->
                            if (language.id == languageId) {
                                myLanguagesNames.add(language.name)
                                myLanguagesIds.add(language.id)
                            }
                        }
                    }
                    (activity as? OnboardingActivity)?.viewModel?.setMyLanguagesIds(myLanguagesIds)
                    user.languageIds = myLanguagesIds
                    binding.spokenLanguagesTextView.text =
                        myLanguagesNames.toString().replace("[", "").replace("]", "")
                }
            }
            // Names held by the activity overwrite whatever text the two branches above set.
            if ((activity as? OnboardingActivity)?.viewModel?.myLanguagesNames?.value != null) {
                binding.spokenLanguagesTextView.text = (activity as? OnboardingActivity)?.viewModel?.myLanguagesNames?.value?.toString()?.replace("[", "")?.replace("]", "")
            }
            // A height of 0 counts as unset and leaves the text as it was.
            if (user?.height != null && user.height != 0) {
                binding.heightTextView.text = "${user.height} cm"
            }

            if (user?.eyes != null) {
                eyesColor = user.eyes
                binding.eyesTextView.text = user.eyes
            }

            if (user?.hair != null) {
                hair = user.hair
                binding.hairTextView.text = user.hair
            }

            if (user?.weight != null) {
                bodyType = user.weight
                // Shown with its first letter upper-cased but kept raw in bodyType, which the
                // picker's case-sensitive match uses.
                binding.bodyTypeTextView.text = user.weight?.replaceFirstChar { it.titlecase() }
            }

            if ((activity as? OnboardingActivity)?.viewModel?.myNationality?.value?.name != null) {
                binding.nationalityTextView.text = (activity as? OnboardingActivity)?.viewModel?.myNationality?.value?.name
                // Copied into currentUser so the lookup at the top of the next emission gives the
                // same nationality.
                currentUser?.nationalityId = (activity as? OnboardingActivity)?.viewModel?.myNationality?.value?.id
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts before the observers attach; LiveData still hands the latest value to
        // an observer added later.
        viewModel.getMyUserData(currentUser?.id ?: 0)
        observeUserData()
        observeLanguages()
        observeProfileDataSent()
        binding.nationalityConstraintLayout.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_onboardingCompleteProfileFragment_to_completeNationalitiesFragment)
        }

        binding.spokenLanguagesConstraintLayout.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_onboardingCompleteProfileFragment_to_completeLanguagesSelectableFragment)
        }

        binding.heightConstraintLayout.setOnClickListener {
            // Starts from currentUser's height, which the loaded user's height is not copied into.
            setNumberPicker(currentUser?.height)
        }

        binding.bodyTypeConstraintLayout.setOnClickListener {
            setBodyTypePicker()
        }

        binding.eyesConstraintLayout.setOnClickListener {
            setEyesPicker()
        }

        binding.hairConstraintLayout.setOnClickListener {
            setHairPicker()
        }
        binding.onboardingCompleteProfileContinueBtn.setOnClickListener {
            // Hidden again only when observeProfileDataSent sees the sent event.
            binding.completeProgressBar.visibility = View.VISIBLE
            saveProfileData()
        }
    }

    /**
     * The range comes from Constants.getHeight. When currentHeight is null the picker keeps its
     * own starting value within that range.
     */
    private fun setNumberPicker(currentHeight: Int?) {
        val builder = activity?.let { it1 -> AlertDialog.Builder(it1) }
        val numberPickerBinding = NumberPickerBinding.inflate(layoutInflater)
        builder?.setTitle(getString(R.string.number_picker_title_height))
        builder?.setView(numberPickerBinding.root)
        val height = activity?.resources?.let { Constants.getHeight(it) }
        if (height != null) {
            numberPickerBinding.numberPicker.maxValue = height.upper
        }
        if (height != null) {
            numberPickerBinding.numberPicker.minValue = height.lower
        }

        if (currentHeight != null) {
            numberPickerBinding.numberPicker.value = currentHeight
        }
        // The wheel does not wrap, so scrolling stops at the range ends.
        numberPickerBinding.numberPicker.wrapSelectorWheel = false

        // Only Done saves. Closing the dialog any other way leaves the height and the text
        // unchanged.
        builder?.setPositiveButton(getString(R.string.done)) { _, _ ->
            currentUser?.height = numberPickerBinding.numberPicker.value
            binding.heightTextView.text = "${numberPickerBinding.numberPicker.value} cm"
        }
        builder?.create()?.show()
    }

    private fun setBodyTypePicker() {
        val builder = activity?.let { it1 -> AlertDialog.Builder(it1) }
        val numberPickerBinding = NumberPickerBinding.inflate(layoutInflater)
        builder?.setTitle(getString(R.string.number_picker_title_body))
        builder?.setView(numberPickerBinding.root)
        val body = activity?.resources?.let { Constants.getBodyTypes(it) }
        // The picker works on indexes 0 to size-1, and displayedValues shows the names at those
        // indexes.
        numberPickerBinding.numberPicker.minValue = 0
        if (body != null) {
            numberPickerBinding.numberPicker.maxValue = body.size - 1
        }
        // The fixed indexes assume this order in Constants.getBodyTypes. For example, "Curvy"
        // selects index 3. Any other string, including other letter case, leaves the picker's
        // starting index.
        when(bodyType) {
            "Slim" -> numberPickerBinding.numberPicker.value = 0
            "Curvy" -> numberPickerBinding.numberPicker.value = 3
            "Heavy" -> numberPickerBinding.numberPicker.value = 4
            "Athletic" -> numberPickerBinding.numberPicker.value = 1
            "Average" -> numberPickerBinding.numberPicker.value = 2
        }
        numberPickerBinding.numberPicker.displayedValues = body?.toTypedArray()
        numberPickerBinding.numberPicker.wrapSelectorWheel = true

        builder?.setPositiveButton(getString(R.string.done)) { _, _ ->
            currentUser?.weight = body?.get(numberPickerBinding.numberPicker.value)
            bodyType = body?.get(numberPickerBinding.numberPicker.value)
            binding.bodyTypeTextView.text = body?.get(numberPickerBinding.numberPicker.value)?.replaceFirstChar { it.titlecase() }
        }
        builder?.create()?.show()
    }

    private fun setEyesPicker() {
        val builder = activity?.let { it1 -> AlertDialog.Builder(it1) }
        val numberPickerBinding = NumberPickerBinding.inflate(layoutInflater)
        builder?.setTitle(getString(R.string.number_picker_title_eyes))
        builder?.setView(numberPickerBinding.root)
        val eyes = activity?.resources?.let { Constants.getEyes(it) }
        numberPickerBinding.numberPicker.minValue = 0
        if (eyes != null) {
            numberPickerBinding.numberPicker.maxValue = eyes.size - 1
        }
        numberPickerBinding.numberPicker.displayedValues = eyes?.toTypedArray()
        numberPickerBinding.numberPicker.wrapSelectorWheel = true
        // Same index mapping for eyes; for example, "Gray" selects index 4, and unmatched values
        // leave the starting index.
        when(eyesColor) {
            "Blue" -> numberPickerBinding.numberPicker.value = 1
            "Gray" -> numberPickerBinding.numberPicker.value = 4
            "Amber" -> numberPickerBinding.numberPicker.value = 5
            "Brown" -> numberPickerBinding.numberPicker.value = 0
            "Green" -> numberPickerBinding.numberPicker.value = 2
            "Hazel" -> numberPickerBinding.numberPicker.value = 3
            "Other" -> numberPickerBinding.numberPicker.value = 6
        }
        builder?.setPositiveButton(getString(R.string.done)) { _, _ ->
            currentUser?.eyes = eyes?.get(numberPickerBinding.numberPicker.value)
            eyesColor = eyes?.get(numberPickerBinding.numberPicker.value)
            binding.eyesTextView.text = eyes?.get(numberPickerBinding.numberPicker.value)?.replaceFirstChar { it.titlecase() }
        }
        builder?.create()?.show()
    }

    private fun setHairPicker() {
        val builder = activity?.let { it1 -> AlertDialog.Builder(it1) }
        val numberPickerBinding = NumberPickerBinding.inflate(layoutInflater)
        builder?.setTitle(getString(R.string.number_picker_title_hair))
        builder?.setView(numberPickerBinding.root)
        // This local list hides the hair field, which is why the field is reached through
        // this.hair below.
        val hair = activity?.resources?.let { Constants.getHairs(it) }
        numberPickerBinding.numberPicker.minValue = 0
        if (hair != null) {
            numberPickerBinding.numberPicker.maxValue = hair.size - 1
        }
        numberPickerBinding.numberPicker.displayedValues = hair?.toTypedArray()
        numberPickerBinding.numberPicker.wrapSelectorWheel = true
        // Fixed indexes as in the other pickers; for example, "Auburn" selects index 4.
        when(this.hair) {
            "Red" -> numberPickerBinding.numberPicker.value = 3
            "Grey" -> numberPickerBinding.numberPicker.value = 5
            "Black" -> numberPickerBinding.numberPicker.value = 2
            "Blond" -> numberPickerBinding.numberPicker.value = 0
            "Brown" -> numberPickerBinding.numberPicker.value = 1
            "Other" -> numberPickerBinding.numberPicker.value = 6
            "Auburn" -> numberPickerBinding.numberPicker.value = 4
        }
        builder?.setPositiveButton(getString(R.string.done)) { _, _ ->
            currentUser?.hair = hair?.get(numberPickerBinding.numberPicker.value)
            // Writes the field, not the local list, so the picked string is what saveProfileData
            // sends.
            this.hair = hair?.get(numberPickerBinding.numberPicker.value)
            binding.hairTextView.text = hair?.get(numberPickerBinding.numberPicker.value)?.replaceFirstChar { it.titlecase() }
        }
        builder?.create()?.show()
    }

    private fun observeLanguages() {
        (activity as? OnboardingActivity)?.viewModel?.myLanguagesIds?.observe(
            viewLifecycleOwner
        ) {
            // Only logs each change of the selected ids; the screen text is redrawn by
            // observeUserData instead.
            LoggerLocal.e(TAG, it.toString())
        }
    }

    private fun observeProfileDataSent() {
        viewModel.dataSent.observe(
            viewLifecycleOwner
        ) { dataSent ->
            if (dataSent.eventNotHandled == true) {
                binding.completeProgressBar.visibility = View.GONE
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("CurrentUser", DataController.getInstance().socialUser)
                startActivity(intent)
            }
        }
    }

    private fun saveProfileData() {
        // Called with the same id, or 0, before the save request below is made.
        viewModel.getAfterCompleteUserData(currentUser?.id ?: 0)
        val aboutMe = binding.aboutMeEditText.text?.toString()
        // Height is sent as its number of cm, body, eyes and hair as picked or loaded; one that
        // is unset is sent as null, which leaves it unchanged.
        val height = currentUser?.height?.toString()
        val body = bodyType
        val eyes = eyesColor
        val hair = this.hair
        // Nationality and languages come from the activity's view model and are null when it holds
        // none.
        val nationality = (activity as? OnboardingActivity)?.viewModel?.myNationality?.value?.id
        val languages = (activity as? OnboardingActivity)?.viewModel?.myLanguagesIds?.value
        // Arguments are positional; the fields this screen doesn't edit are passed as null.
        val profile = EditProfileRequest(aboutMe, null, height, body, eyes, hair, null, nationality, languages, null, null)
        // currentUser is updated before the request is sent, whatever its result.
        currentUser?.aboutMe = binding.aboutMeEditText.text.toString()
        currentUser?.eyes = eyes
        currentUser?.hair = hair
        (activity as? OnboardingActivity)?.viewModel?.myLanguagesIds?.value?.let {
            currentUser?.languageIds = it
        }

        // With no currentUser no request is made, so no sent event arrives and the progress bar
        // stays visible.
        currentUser?.let {
            viewModel.saveProfileData(
                it.id,
                profile
            )
        }
    }

    /**
     * Plain holder for a nullable country code and name, plus location id and type that have
     * default values.
     */
    class Location(
        val countryCode: String?,
        var name: String?,
        var locationId: String? = "",
        var type: String? = ""
    )
}
