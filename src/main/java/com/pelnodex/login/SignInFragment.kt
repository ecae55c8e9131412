/*
 * Sign-in screen that sends an email and password to SignInViewModel and reacts to what the view
 * model posts. onCreateView inflates the binding and gets the view model. onViewCreated then masks
 * the password field, attaches the observers and wires the buttons. A successful response is
 * handed to LoginActivity's view model, which chooses between the main screen and onboarding. Each
 * response and each error hides the progress bar.
 */
package com.pelnodex.login

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.pelnodex.BasicFragment
import com.pelnodex.R
import com.pelnodex.databinding.FragmentSignInBinding
import com.pelnodex.helpers.showWarning

class SignInFragment : BasicFragment(){

    private lateinit var viewModel: SignInViewModel
    private lateinit var binding: FragmentSignInBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so a request still running survives a configuration change.
        viewModel = ViewModelProvider(this).get(SignInViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Masks the typed password.
        binding.passwordEditText.editText?.transformationMethod = PasswordTransformationMethod()

        observeSignIn()
        observeError()
        setupOnClickListeners()
    }

    private fun observeError() {
        // The warning appears only when getEventNotHandled returns a value. Observing with
        // viewLifecycleOwner ties the observer to the view, not to the fragment.
        viewModel.errorMessageId.observe(viewLifecycleOwner) { event ->
            event.getEventNotHandled()?.let {
                binding.signInProgressBar.visibility = View.GONE
                showWarning(it)
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            event.getEventNotHandled()?.let {
                binding.signInProgressBar.visibility = View.GONE
                showWarning(it)
            }
        }
    }

    private fun observeSignIn() {
        viewModel.signInResponse.observe(viewLifecycleOwner) { signInResponse ->
            binding.signInProgressBar.visibility = View.GONE
            // A response with success false only hides the progress bar and shows no message.
            if (signInResponse.success) {
                (activity as? LoginActivity)?.viewModel?.openMainOrOnboarding(requireContext(), signInResponse.user)
            }
        }
    }

    private fun setupOnClickListeners() {
        binding.loginSignInBtn.setOnClickListener {
            binding.signInProgressBar.visibility = View.VISIBLE
            // If the field holds no EditText, the click stops before any request is sent.
            val email = binding.emailEditText.editText?.text?.toString() ?: return@setOnClickListener
            val password = binding.passwordEditText.editText?.text?.toString() ?: return@setOnClickListener
            viewModel.login(requireContext(), email, password)
        }

        // Sign-up and forgot-password links go through navigation-graph actions.
        binding.signUpTextView.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_signInFragment_to_signUpFragment)
        )

        binding.forgotTextView.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_signInFragment_to_forgotPasswordFragment)
        )
    }

}
