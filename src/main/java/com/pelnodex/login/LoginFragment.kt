/*
 * Builds the first login screen. It wires the Facebook, sign-in and sign-up buttons, and turns the
 * "Terms of Service" and "Privacy Policy" phrases in one TextView into bold tappable links that
 * navigate. It mirrors the view model's logo, loading and error LiveData into the layout. A
 * successful login event passes the user to LoginActivity's view model, which picks the next
 * activity. Every observer is attached before checkLogins runs, so nothing that call emits is
 * missed.
 */
package com.pelnodex.login

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.pelnodex.BasicFragment
import com.pelnodex.R
import com.pelnodex.databinding.FragmentLoginBinding
import com.pelnodex.helpers.showWarning

class LoginFragment : BasicFragment() {

    lateinit var viewModel: LoginFragmentViewModel
    lateinit var binding: FragmentLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, not to the activity.
        viewModel = ViewModelProvider(this).get(LoginFragmentViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners()
        // The privacy call runs second and copies the current text, spans included, so the Terms
        // link survives.
        setHighLightedTextTerms(binding.privacyTextView, "Terms of Service")
        setHighLightedTextPrivacy(binding.privacyTextView, "Privacy Policy")
        observeOpenMainActivity()
        observeShowLogo()
        observeError()
        observeShowLoading()
        viewModel.checkLogins(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the logo is hidden again each time the fragment comes back.
        viewModel.hideLogo()
    }

    private fun setOnClickListeners() {
        binding.loginFbBtn.setOnClickListener {
            // Passes the fragment itself, so the login result comes back through onActivityResult
            // below.
            viewModel.loginWithFacebook(this)
        }
        binding.loginBtn.setOnClickListener (Navigation.createNavigateOnClickListener(R.id.action_loginFragment_to_signInFragment))

        binding.signUpBtn.setOnClickListener (Navigation.createNavigateOnClickListener(R.id.action_loginFragment_to_signUpFragment))
    }

    //Highlighted text terms of service
    private fun setHighLightedTextTerms(tv: TextView, textToHighlight: String) {
        val tvt = tv.text.toString()
        var ss: SpannableString = SpannableString(tv.text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.findNavController().navigate(
                    R.id.action_loginFragment_to_termsFragment2
                )
            }
        }
        // The phrase must be in the text. If indexOf returns -1, setSpan gets a negative start and
        // throws. A phrase starting at index 10 gives a span from 10 to 26, since "Terms of
        // Service" is 16 characters long.
        val startIndexOfLink = tvt.indexOf(textToHighlight)
        ss.setSpan(
            StyleSpan(Typeface.BOLD), startIndexOfLink,
            startIndexOfLink + textToHighlight.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        ss.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + textToHighlight.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        tv.setClickable(true)
        // makeTextLink is given the whole text. Its lasting effects are the LinkMovementMethod,
        // which lets ClickableSpan receive taps, the white link color and the transparent
        // highlight. Its own text is replaced on the next line by ss.
        makeTextLink(tv, tvt)
        tv.setText(ss)
    }

    private fun setHighLightedTextPrivacy(tv: TextView, textToHighlight: String) {
        val tvt = tv.text.toString()
        var ss: SpannableString = SpannableString(tv.text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.findNavController().navigate(
                    R.id.action_loginFragment_to_privacyPolicyFragment2
                )
            }
        }
        // Same rule as the terms link: a missing phrase gives a start of -1 and setSpan throws.
        val startIndexOfLink = tvt.indexOf(textToHighlight)
        ss.setSpan(
            StyleSpan(Typeface.BOLD), startIndexOfLink,
            startIndexOfLink + textToHighlight.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        ss.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + textToHighlight.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        tv.setClickable(true)
        makeTextLink(tv, tvt)
        tv.setText(ss)
    }

    /**
     * With action left null, taps on this span do nothing. It exists only to set up the TextView
     * for links.
     */
    private fun makeTextLink(textView: TextView, textToHighlight: String, action: (() -> Unit)? = null) {
        val ss: SpannableString = SpannableString(textView.text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                action?.invoke()
            }
        }

        // When textToHighlight is the view's full text, this is 0 and the span covers the whole
        // string.
        val textToLinkStartIndex = textView.text.indexOf(textToHighlight)

        ss.setSpan(
            clickableSpan, textToLinkStartIndex, textToLinkStartIndex + textToHighlight.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        textView.setMovementMethod(LinkMovementMethod.getInstance())
        textView.setLinkTextColor(Color.WHITE)
        textView.text = ss
        textView.highlightColor = Color.TRANSPARENT
    }

    private fun observeOpenMainActivity() {
        viewModel.openMainActivity.observe(viewLifecycleOwner, Observer { event ->
            event.getEventNotHandled()?.let {
                (activity as? LoginActivity)?.viewModel?.openMainOrOnboarding(requireContext(), it)
            }
        })
    }

    private fun observeShowLogo() {
        viewModel.showLogo.observe(viewLifecycleOwner, Observer {
            if (it) binding.logoHolder.visibility = View.VISIBLE
            else binding.logoHolder.visibility = View.GONE
        })
    }

    private fun observeShowLoading() {
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            if (it) binding.loadingHolder.visibility = View.VISIBLE
            else binding.loadingHolder.visibility = View.GONE
        })
    }

    private fun observeError() {
        viewModel.error.observe(viewLifecycleOwner, Observer { event ->
            event.getEventNotHandled()?.let {
                showWarning(it)
            }
        })

        // A second error stream is observed alongside error, and both are shown through the same
        // showWarning.
        viewModel.errorId.observe(viewLifecycleOwner, Observer { event ->
            event.getEventNotHandled()?.let {
                showWarning(it)
            }
        })
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to the view model's callbackManager, so the login
        // started by loginWithFacebook(this) can finish.
        viewModel.callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
