/*
 * Runs the first sign-up screen. It collects name, email, password and the repeated password, and
 * sends them to SignUpFragmentViewModel.signUp. The fragment watches one validity flag per field
 * and tints that field's background to show whether it passed. When the view model emits sign-up
 * data, the fragment stores it on the LoginActivity's view model and moves on to the gender step.
 * The fields are filled back from those stored values each time the view is created, so input
 * survives going back and forth.
 */
package com.pelnodex.login.signup

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.pelnodex.BasicFragment
import com.pelnodex.R
import com.pelnodex.databinding.FragmentSignUpBinding
import com.pelnodex.login.LoginActivity

private const val TAG = "SignUpFragment"

class SignUpFragment : BasicFragment() {

    /**
     * Both are set in onCreateView, so every later use in onViewCreated and the observers relies
     * on that call coming first.
     */
    private lateinit var binding: FragmentSignUpBinding
    private lateinit var viewModel: SignUpFragmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the validity flags and sign-up event are separate from the
        // activity's view model that holds the credentials across steps.
        viewModel = ViewModelProvider(this).get(SignUpFragmentViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar arrow hands off to the activity's own back handling instead of navigating
        // directly.
        binding.toolbarBackButtonImageView.setOnClickListener { activity?.onBackPressed() }

        val passwordEditText = binding.signUpPasswordEditText.editText
        val repeatPasswordEditText = binding.signUpRepeatPasswordEditText.editText
        val nameEditText = binding.signUpNameEditText.editText

        // mask password input
        passwordEditText?.transformationMethod = PasswordTransformationMethod()
        repeatPasswordEditText?.transformationMethod = PasswordTransformationMethod()

        // pre-filling user data in EditTexts
        with((activity as? LoginActivity)) {
            // These values are stored by setUserCredentials when the user moves on to the gender
            // step. Anything null is skipped.
            val name = this?.viewModel?.name?.value
            val email = this?.viewModel?.email?.value
            val password = this?.viewModel?.password?.value

            name?.let {
                nameEditText?.setText(it)
            }
            email?.let {
                binding.signUpEmailEditText.editText?.setText(it)
            }
            password?.let {
                passwordEditText?.setText(it)
                // The same stored password goes into both fields, so the repeat check passes again
                // without retyping.
                repeatPasswordEditText?.setText(it)
            }
        }

        // Reads the fields fresh on every click. A missing EditText gives a null string, which the
        // view model counts as invalid.
        binding.loginSignUpBtn.setOnClickListener {
            val name = binding.signUpNameEditText.editText?.text?.toString()
            val email = binding.signUpEmailEditText.editText?.text?.toString()
            val password = binding.signUpPasswordEditText.editText?.text?.toString()
            val repeatPassword = binding.signUpRepeatPasswordEditText.editText?.text?.toString()

            viewModel.signUp(name, email, password, repeatPassword)
        }

        // Registered after pre-filling. LiveData hands its last value to a new observer, so a
        // recreated view gets the earlier red or blue tints back.
        observeSignUp()
        observeFieldsValidation()
    }

    /**
     * Tints the field's background drawable with SRC_ATOP. Nothing happens while the fragment has
     * no context.
     */
    private fun redBorderEditText(editText: EditText?) {
        context?.let { context ->
            val color = ContextCompat.getColor(context, R.color.colorRed)

            editText?.background?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP
            )
        }
    }

    /**
     * Same as redBorderEditText but uses the accent colour to mark a valid field.
     */
    private fun blueBorderEditText(editText: EditText?) {
        context?.let { context ->
            val color = ContextCompat.getColor(context, R.color.colorAccent)

            editText?.background?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP
            )
        }
    }

    private fun observeSignUp() {
        // Acts only when eventNotHandled yields data. The credentials are stored first, so the
        // gender step can read them once navigation happens.
        viewModel.signUp.observe(viewLifecycleOwner, { event ->
            event.eventNotHandled?.let { signUpUser ->
                with((activity as? LoginActivity)) {
                    this?.viewModel?.setUserCredentials(
                        signUpUser.name,
                        signUpUser.email,
                        signUpUser.password
                    )
                }
                view?.findNavController()?.navigate(R.id.action_signUpFragment_to_signUpGenderFragment)
            }
        })
    }

    private fun observeFieldsValidation() {
        observeFieldValidation(viewModel.emailIsCorrect, binding.signUpEmailEditText.editText)
        observeFieldValidation(viewModel.nameIsCorrect, binding.signUpNameEditText.editText)
        observeFieldValidation(viewModel.passwordIsCorrect, binding.signUpPasswordEditText.editText)
        observeFieldValidation(viewModel.repeatPasswordIsCorrect, binding.signUpRepeatPasswordEditText.editText)
    }

    /**
     * The flags have no starting value, so fields stay untinted until the first click on sign-up.
     * After that, true gives the accent colour and false gives red.
     */
    private fun observeFieldValidation(mutableData: MutableLiveData<Boolean>, editText: EditText?) {
        mutableData.observe(viewLifecycleOwner, { correct ->
            if (correct) blueBorderEditText(editText) else redBorderEditText(editText)
        })
    }
}
