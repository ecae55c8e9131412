/*
 * Lets the user request a password reset email. The reset button checks the typed address, tints
 * the field, shows a progress bar and passes a valid address to
 * ForgotPasswordViewModel.remindPassword. Results come back over LiveData observed against the
 * view lifecycle, and an "email-sent" reply or any error hides the bar and shows a warning.
 * binding and viewModel are set in onCreateView, which must run before onViewCreated.
 */
package com.pelnodex.login

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pelnodex.BasicFragment
import com.pelnodex.R
import com.pelnodex.databinding.FragmentForgotPasswordBinding
import com.pelnodex.helpers.showWarning

class ForgotPasswordFragment : BasicFragment() {

    private lateinit var viewModel: ForgotPasswordViewModel
    private lateinit var binding: FragmentForgotPasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false)
        // Scoped to this fragment, so a pending request and its LiveData outlive a view that is
        // rebuilt on rotation.
        viewModel = ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)

        return binding.root
    }

    private fun observeForgot() {
        // viewLifecycleOwner drops the observer along with the view, while the view model and its
        // values live on.
        viewModel.forgotPasswordResponse.observe(viewLifecycleOwner, {
            // Only the exact message "email-sent" hides the progress bar and shows the
            // confirmation, once; any other message leaves the spinner visible.
            if (it.eventNotHandled?.message == "email-sent") {
                binding.forgotProgressBar.visibility = View.GONE
                showWarning(R.string.message_was_sent)
            }
        })
    }

    private fun observeError() {
        viewModel.errorMessageId.observe(viewLifecycleOwner, {
        it.eventNotHandled?.let {
                binding.forgotProgressBar.visibility = View.GONE
                showWarning(it)
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, {
            it.eventNotHandled?.let {
                binding.forgotProgressBar.visibility = View.GONE
                showWarning(it)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarBackButtonImageView.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.resetPasswordBtn.setOnClickListener {
            // With no inner EditText the text is null and toString gives "null", which fails the
            // pattern, so the else branch runs and does nothing.
            if (isEmailValid(binding.resetEmailEditText.editText?.text.toString())) {
                binding.resetEmailEditText.editText?.let {
                    blueBorderEditText(it)
                    binding.forgotProgressBar.visibility = View.VISIBLE
                    // The bar stays visible until one of the observers above reports a result.
                    viewModel.remindPassword(it.text.toString())
                }
            } else {
                binding.resetEmailEditText.editText?.let { redBorderEditText(it) }
            }
        }

        observeForgot()
        observeError()

    }

    /**
     * SRC_ATOP tints only the background's drawn pixels, and the tint stays until
     * blueBorderEditText replaces it. Nothing happens while the fragment is detached and has no
     * context.
     */
    private fun redBorderEditText(editText: EditText) {
        context?.let {
            val red = ContextCompat.getColor(it, R.color.colorRed)
            editText.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                red,
                BlendModeCompat.SRC_ATOP
            )

        }
    }

    private fun blueBorderEditText(editText: EditText) {

        context?.let {
            val accent = ContextCompat.getColor(it, R.color.colorAccent)
            editText.background.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    accent,
                    BlendModeCompat.SRC_ATOP
                )
        }
    }

    private fun isEmailValid(email: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
