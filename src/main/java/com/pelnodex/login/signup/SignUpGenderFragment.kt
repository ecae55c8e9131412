/*
 * Runs a sign-up step that collects a gender choice and a birth date, then starts registration.
 * Choices go into this fragment's SignUpGenderViewModel and are also copied into LoginActivity's
 * view model, so the step can restore them when it is shown again. The continue button passes the
 * name, email and password held by LoginActivity's view model to tryToRegister. The observers then
 * react to the response, errors and loading state. onCreateView must create the binding and view
 * model before onViewCreated wires the listeners and observers.
 */
package com.pelnodex.login.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.pelnodex.BasicFragment
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.databinding.FragmentSignUpGenderBinding
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.helpers.showWarning
import com.pelnodex.login.LoginActivity
import java.util.Calendar

class SignUpGenderFragment : BasicFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSignUpGenderBinding
    private lateinit var viewModel: SignUpGenderViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignUpGenderBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so values shared with the other sign-up steps travel through
        // LoginActivity's view model instead.
        viewModel = ViewModelProvider(this)[SignUpGenderViewModel::class.java]
        return binding.root
    }

    private fun observeData() {
        viewModel.signUpResponse.observe(viewLifecycleOwner, Observer { signUpResponse ->
            binding.signUpProgressBar.visibility = View.GONE
            signUpResponse.eventStatus?.let {
                // A temporary registration shows a notice, then pops back to loginFragment; false
                // keeps loginFragment itself on the stack, and navigation failures are only
                // printed.
                if (it == REGISTRATION.TMP.value) {
                    showWarning(R.string.registration_successfull) {
                        try {
                            binding.root.findNavController().popBackStack(R.id.loginFragment, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (it == REGISTRATION.LOGIN.value) {
                    (activity as? LoginActivity)?.let { activity ->
                        signUpResponse.user?.let { user ->
                            activity.viewModel.openMainOrOnboarding(requireContext(), user)
                        }
                    }
                }
            }
        })
    }

    private fun observeError() {
        // Both streams show a warning only when eventNotHandled yields a non-null value, one as a
        // string resource id and one as text.
        viewModel.errorId.observe(viewLifecycleOwner, {
            it.eventNotHandled?.let { messageId ->
                showWarning(messageId)
            }
        })
        viewModel.error.observe(viewLifecycleOwner, {
            it.eventNotHandled?.let { message ->
                showWarning(message)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboard(view)

        binding.toolbarBackButtonImageView.setOnClickListener {
            activity?.onBackPressed()
        }

        sexBinding()
        bdayBinding()

        // Reads the three credentials at click time, so the latest values from the earlier steps
        // are used.
        binding.signUpContinue.setOnClickListener {
            viewModel.tryToRegister(
                (activity as? LoginActivity)?.viewModel?.name?.value.toString(),
                (activity as? LoginActivity)?.viewModel?.email?.value.toString(),
                (activity as? LoginActivity)?.viewModel?.password?.value.toString()
            )
        }
        // Observers use viewLifecycleOwner, so they detach when this view is destroyed and are
        // registered again on the next onViewCreated.
        observeData()
        observeError()
        observeSelectedGender()
        observeLoading()
    }

    private fun bdayBinding() {
        // A stored bday restores the picker only when year, month and day are all present;
        // otherwise the picker is left uninitialised in this branch.
        val bday = (activity as? LoginActivity)?.viewModel?.bday?.value
        bday?.let {
            val year = (activity as? LoginActivity)?.viewModel?.year?.value
            val month = (activity as? LoginActivity)?.viewModel?.month?.value
            val day = (activity as? LoginActivity)?.viewModel?.day?.value
            if (year != null && month != null && day != null) {
                viewModel.setBirthDate(year, month, day)
                val dateAndTime = Calendar.getInstance()

                // The latest selectable date is today minus 18 years and one day; if today is day
                // 15, the limit is day 14 of the same month 18 years earlier.
                dateAndTime.add(Calendar.YEAR, -18)
                dateAndTime.add(Calendar.DATE, -1)
                binding.datePicker.maxDate = dateAndTime.timeInMillis

                // Months are zero-based, as with Calendar.MONTH. Each change is written to both
                // view models so the choice survives leaving this step.
                binding.datePicker.init(year, month, day) { view, year, monthOfYear, dayOfMonth ->
                    viewModel.setBirthDate(year, monthOfYear, dayOfMonth)
                    (activity as? LoginActivity)?.viewModel?.bday?.value =
                        viewModel.bday
                    (activity as? LoginActivity)?.viewModel?.year?.value = year
                    (activity as? LoginActivity)?.viewModel?.month?.value = monthOfYear
                    (activity as? LoginActivity)?.viewModel?.day?.value = dayOfMonth
                }
            }
        } ?: run {
            // Without a stored birth date, the latest selectable date is today minus 18 years and
            // one month, and that same date becomes the initial birth date. For month index 0,
            // Calendar rolls back to index 11 of the year before.
            val dateAndTime = Calendar.getInstance()
            var year = dateAndTime.get(Calendar.YEAR)
            var monthOfYear = dateAndTime.get(Calendar.MONTH)
            var dayOfMonth = dateAndTime.get(Calendar.DAY_OF_MONTH)
            dateAndTime.add(Calendar.YEAR, -18)
            dateAndTime.add(Calendar.MONTH, -1)
            binding.datePicker.maxDate = dateAndTime.timeInMillis
            viewModel.setBirthDate(
                dateAndTime.get(Calendar.YEAR),
                dateAndTime.get(Calendar.MONTH),
                dateAndTime.get(Calendar.DAY_OF_MONTH)
            )

            // The picker opens on today's day and month, 18 years back.
            year -= 18
            binding.datePicker.init(year, monthOfYear, dayOfMonth) { view, year, monthOfYear, dayOfMonth ->
                viewModel.setBirthDate(year, monthOfYear, dayOfMonth)
                (activity as? LoginActivity)?.viewModel?.bday?.value =
                    viewModel.bday
                (activity as? LoginActivity)?.viewModel?.year?.value = year
                (activity as? LoginActivity)?.viewModel?.month?.value = monthOfYear
                (activity as? LoginActivity)?.viewModel?.day?.value = dayOfMonth
            }
        }
    }

    private fun sexBinding() {
        (activity as? LoginActivity)?.viewModel?.sex?.value?.toString()?.let {
            viewModel.selectGender(GENDER.fromRaw(it))
        }

        binding.preferWoman.setOnClickListener {
            viewModel.selectGender(GENDER.FEMALE)
        }
        binding.preferMan.setOnClickListener {
            viewModel.selectGender(GENDER.MALE)
        }
    }

    enum class GENDER(val raw: String) {
        MALE("male"),
        FEMALE("female");

        companion object {
            /**
             * Scans the constants in declaration order; for example, "female" returns FEMALE and
             * "other" falls through to MALE.
             */
            fun fromRaw(raw: String): GENDER {
                values().forEach {
                    if (it.raw == raw) return it
                }
                return MALE
            }
        }
    }

    private fun observeSelectedGender() {
        viewModel.selectedGender.observe(viewLifecycleOwner) {
            // A null selection leaves the icons unchanged. Each branch fills one circle, empties
            // the other and stores the raw string that sexBinding reads back later.
            when (it ?: return@observe) {
                GENDER.MALE -> {
                    binding.preferredManCheckView.setImageResource(R.drawable.full_circle_n)
                    binding.preferredWomenCheckView.setImageResource(R.drawable.empty_circle)
                    (activity as? LoginActivity)?.viewModel?.sex?.value = GENDER.MALE.raw
                }
                GENDER.FEMALE -> {
                    binding.preferredWomenCheckView.setImageResource(R.drawable.full_circle_n)
                    binding.preferredManCheckView.setImageResource(R.drawable.empty_circle)
                    (activity as? LoginActivity)?.viewModel?.sex?.value = GENDER.FEMALE.raw
                }
            }
        }
    }

    private fun observeLoading() {
        // The bar is also hidden when a response arrives in observeData.
        viewModel.showLoading.observe(viewLifecycleOwner, { show ->
            if (show) {
                binding.signUpProgressBar.visibility = View.VISIBLE
            } else {
                binding.signUpProgressBar.visibility = View.GONE
            }
        })
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard without restricting how it was opened.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * These values are compared with eventStatus to choose between showing a notice and opening
     * the main flow.
     */
    enum class REGISTRATION(val value: String) {
        TMP("temporary-registration"),
        LOGIN("login")
    }

    /**
     * Does nothing unless the host activity is a MainActivity, because the safe cast yields null
     * otherwise.
     */
    fun setupNavBar() {
        (activity as? MainActivity)?.setupNavigationBar("Sign Up", ToolbarOption.BACK)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the toolbar title and back option are reapplied after returning
        // to this screen.
        setupNavBar()
    }
}
