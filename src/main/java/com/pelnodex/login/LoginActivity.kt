/*
 * Hosts the login screen and reacts to LoginActivityViewModel. A deep link with h, uid and email
 * parameters triggers user validation. A sign-up response with auth true and a user asks the view
 * model to choose the next screen. One-shot events open an error dialog, onboarding or the main
 * activity. All observers are bound to the activity's lifecycle and are registered in onCreate,
 * after the view model exists.
 */
package com.pelnodex.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.databinding.ActivityLoginBinding
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.onboarding.OnboardingActivity

/**
 * Tag used by LoginActivity for LoggerLocal calls.
 */
private const val TAG = "LoginActivity"

class LoginActivity: AppCompatActivity() {

    lateinit var viewModel: LoginActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Api.getInstance().addActivity(this)
        LoggerLocal.d(TAG, "onCreate()")
        val binding: ActivityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        viewModel = ViewModelProvider(this).get(LoginActivityViewModel::class.java)

        intent?.action

        val data: Uri? = intent?.data

        // Runs on every onCreate, so the same link in the launch intent is validated again when
        // the activity is recreated.
        handleDeepLink(data)

        observeData()
        observeError()
        observeOpenOnboarding()
        observeOpenMainActivity()
    }

    private fun handleDeepLink(data: Uri?) {
        val hash = data?.getQueryParameter("h")
        val uid = data?.getQueryParameter("uid")
        val email = data?.getQueryParameter("email")

        // All three parameters must be present, otherwise the link is ignored. uid is parsed with
        // toLong, so it must be a decimal number such as 42.
        if (hash != null && uid != null && email != null) {
            viewModel.userValidate(hash, email, uid.toLong())
        }
    }

    private fun observeData() {
        // This value is read directly rather than through eventNotHandled. Every delivery with
        // auth true and a non-null user calls openMainOrOnboarding, including a replay to a new
        // observer.
        viewModel.signUpResponse.observe(this, {
            val user =it.user
            if (it.auth && user != null) {
                viewModel.openMainOrOnboarding(this, user)
            }
        })
    }

    private fun observeError() {
        viewModel.errorMessageId.observe(this, {
            it.eventNotHandled?.let {
                val builder = AlertDialog.Builder(this)

                builder.setTitle(getString(R.string.attention_alert_dialog))
                builder.setMessage(getString(it))
                builder.setCancelable(true)
                builder.setNeutralButton(android.R.string.ok) { dialogInterface, _ -> dialogInterface.cancel() }

                val dialog = builder.create()

                // Dialog buttons exist only once the dialog is shown, so their colours are set in
                // the show listener rather than before show().
                dialog.setOnShowListener {
                    val buttonNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                    buttonNeutral.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    buttonNeutral.setBackgroundResource(R.color.transparent)


                    val buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    buttonNegative.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    buttonNegative.setBackgroundResource(R.color.transparent)
                }

                dialog.show()
            }
        })
    }

    private fun observeOpenOnboarding() {
        // A false value is consumed but opens nothing.
        viewModel.openOnboardingActivity.observe(this, {
            it.eventNotHandled?.let {
                if (it) {
                    LoggerLocal.d(TAG, "openOnboarding()")
                    startActivity(Intent(this@LoginActivity, OnboardingActivity::class.java))
                }
            }
        })
    }

    private fun observeOpenMainActivity() {
        viewModel.openMainActivity.observe(this, {
            it.eventNotHandled?.let {
                if (it) {
                    LoggerLocal.d(TAG, "openMain)")
                    val intent = Intent(this@LoginActivity, MainActivity::class.java)
                    // The main activity receives the social user held by DataController as the
                    // CurrentUser extra.
                    intent.putExtra("CurrentUser", DataController.getInstance().getSocialUser())
                    startActivity(intent)
                }
            }
        })
    }
}
