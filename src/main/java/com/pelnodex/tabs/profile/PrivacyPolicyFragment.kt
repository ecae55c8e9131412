/*
 * Shows the privacy policy page in a WebView with JavaScript turned on, and shows a loading view
 * while each page loads. While the fragment is resumed, it also hides the activity's status bar:
 * through the insets controller on Android 11 and later, and through window flags before that.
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
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.pelnodex.BasicFragment
import com.pelnodex.R
import com.pelnodex.databinding.FragmentPrivacyBinding

class PrivacyPolicyFragment: BasicFragment() {
    private lateinit var binding: FragmentPrivacyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backImageView.setOnClickListener { activity?.onBackPressed() }
        val privacyWebView = binding.privacyWebView
        privacyWebView.settings.javaScriptEnabled = true
        // The page-start and page-finish callbacks fire for every navigation inside the WebView,
        // including followed links, so the loading view comes back for each new page.
        privacyWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.webViewFragmentLoading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.webViewFragmentLoading.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The default answer of false lets the WebView load the link itself instead of
                // handing it to another app.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        privacyWebView.loadUrl("https://company.example/privacy-policy")
    }

    override fun onResume() {
        super.onResume()
        val window = activity?.window
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // The force-not-fullscreen flag overrides the fullscreen flag, so it has to be
                // cleared as well.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
    }
}
