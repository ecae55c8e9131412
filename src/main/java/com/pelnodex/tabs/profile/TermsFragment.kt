/*
 * Shows the terms page in a WebView with JavaScript enabled, with a loading indicator from each
 * page start until that page finishes. The WebViewClient keeps navigation inside the WebView.
 * onResume hides the status bar, using the insets controller on Android 11 and later and window
 * flags on earlier versions.
 */
package com.pelnodex.tabs.profile

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.pelnodex.BasicFragment
import com.pelnodex.R
import com.pelnodex.databinding.FragmentTermsBinding

/**
 * The terms of service page, shown like PrivacyPolicyFragment (from Settings and from the login screen).
 */
class TermsFragment : BasicFragment() {
    private lateinit var binding: FragmentTermsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backImageView.setOnClickListener { activity?.onBackPressed() }
        val termsWebView = binding.termsWebView
        termsWebView.settings.javaScriptEnabled = true
        // Setting any WebViewClient makes the WebView load followed links itself instead of
        // handing them to another app.
        termsWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.webViewFragmentLoading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.webViewFragmentLoading.visibility = View.GONE
            }
        }
        termsWebView.loadUrl("https://company.example/terms")
    }

    override fun onResume() {
        super.onResume()
        val window = activity?.window
        if (window != null) {
            // WindowInsetsController exists only from API 30 (R). Older versions use the
            // fullscreen flag, and FLAG_FORCE_NOT_FULLSCREEN is cleared because it would override
            // FLAG_FULLSCREEN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
    }
}
