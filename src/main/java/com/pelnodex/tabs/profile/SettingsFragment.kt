/*
 * Builds the settings screen: its rows open the support, privacy and terms screens, and its logout
 * and delete-account actions run through SettingsViewModel. Logout is a chain. The logoutSent
 * result fetches the Firebase messaging token and passes it to sendToken, and only the tokenSent
 * result clears the Facebook session and local settings and opens LoginActivity. Account deletion
 * needs the current user id from MainActivity's view model; on success it also opens LoginActivity
 * and finishes the host activity. Each observer is bound to viewLifecycleOwner, so it can only be
 * registered once the view exists.
 */
package com.pelnodex.tabs.profile

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.facebook.login.LoginManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.databinding.FragmentSettingsBinding
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.SettingsController
import com.pelnodex.login.LoginActivity
import com.pelnodex.tabs.profile.models.SettingsViewModel

private const val TAG = "SettingsFragment"

class SettingsFragment : Fragment() {
    /**
     * Scoped to this fragment through ViewModelProvider(this) and assigned in onCreateView, so it
     * is ready before onViewCreated registers the observers.
     */
    private lateinit var viewModel: SettingsViewModel
    lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeTokenSend()
        observeLogoutSend()
        observeAccountDelete()

        binding.appVersionTextView.text = "1.0.42(42)"

        binding.backImageView.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.contactSupportConstraintLayout.setOnClickListener {
            // Navigating only while still on settingsFragment stops a quick second tap from
            // calling navigate from another destination, where this action id would not resolve
            // and navigate would throw.
            if (binding.root.findNavController().currentDestination?.id == R.id.settingsFragment)
                binding.root.findNavController().navigate(R.id.action_settingsFragment_to_supportFragment)
        }

        binding.privacyPolicyConstraintLayout.setOnClickListener {
            if (binding.root.findNavController().currentDestination?.id == R.id.settingsFragment)
                binding.root.findNavController().navigate(R.id.action_settingsFragment_to_privacyPolicyFragment)
        }

        binding.termsOfServiceConstraintLayout.setOnClickListener {
            if (binding.root.findNavController().currentDestination?.id == R.id.settingsFragment)
                binding.root.findNavController().navigate(R.id.action_settingsFragment_to_termsFragment)
        }

        binding.logoutConstraintLayout.setOnClickListener {
            // The spinner shown here is hidden by observeLogoutSend once any non-null logout
            // result arrives, whether it succeeded or failed.
            binding.settingsProgressBar.visibility = View.VISIBLE
            viewModel.logout()
        }

        binding.deleteAccountConstraintLayout.setOnClickListener {
            val alert = AlertDialog.Builder(activity)
                .setTitle(getString(R.string.delete_account_dialog_title))
                .setMessage(getString(R.string.delete_account_dialog_subtitle))
                .setNegativeButton(getString(R.string.delete_account_dialog_cancel), DialogInterface.OnClickListener { dialog, which ->
                    dialog.cancel()
                })
                .setPositiveButton(getString(R.string.delete_account_dialog_ok), DialogInterface.OnClickListener { dialog, which ->
                    if ((activity as? MainActivity)?.viewModel?.currentUser?.value?.id != null) {
                        // Deletion only runs when the host is MainActivity and a current user id
                        // is loaded; otherwise the dialog just closes.
                        viewModel.deleteAccount((activity as? MainActivity)?.viewModel?.currentUser?.value?.id!!)
                    }
                })
                .show()

            // AlertDialog creates its buttons only once the dialog is shown, so this styling has
            // to follow show().
            val positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            positiveButton.setBackgroundResource(R.color.transparent)

            val negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            negativeButton.setBackgroundResource(R.color.transparent)
        }
    }

    private fun observeTokenSend() {
        // This is the final step of logout, reached only after sendToken. The sign-out steps run
        // only when the event reads true.
        viewModel.tokenSent.observe(viewLifecycleOwner, Observer { event ->
            if (event.eventNotHandled == true) {
                LoginManager.getInstance()?.logOut()

                SettingsController.logout(requireContext())
                // Finishing the host after starting LoginActivity takes it off the back stack, so
                // pressing back cannot return to the signed-in screens.
                val intent = Intent(activity, LoginActivity::class.java)
                startActivity(intent)
                (activity)?.finish()
            }
        })
    }

    private fun observeLogoutSend() {
        viewModel.logoutSent.observe(viewLifecycleOwner, Observer { event ->
            // Read the event once, reading marks it as handled
            val eventNotHandled = event.eventNotHandled
            // A null read is ignored entirely; any non-null result hides the spinner before
            // branching.
            if (eventNotHandled != null) {
                binding.settingsProgressBar.visibility = View.GONE
                if (eventNotHandled == true) {
                    // The token fetch is asynchronous, so sendToken is called from the completion
                    // listener rather than inline.
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener(OnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                Log.w(TAG, "getInstanceId failed", task.exception)
                                // On failure sendToken is never called, so the tokenSent chain
                                // that completes logout does not start from here.
                                return@OnCompleteListener
                            }

                            // Get the new token
                            val token = task.result ?: ""
                            // A null token result is sent as an empty string rather than skipping
                            // the call.
                            viewModel.sendToken(token)

                            Log.d(TAG, task.result ?: "Token Error")
                        })
                } else {
                    // A false result shows up in the text, for example "Fail to logout false".
                    Toast.makeText(activity, "Fail to logout ${eventNotHandled}", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun observeAccountDelete() {
        viewModel.deleteAccountSent.observe(viewLifecycleOwner, Observer { event ->
            // Read the event once, reading marks it as handled
            val eventNotHandled = event.eventNotHandled
            if (eventNotHandled != null) {
                // A true result leaves through LoginActivity directly; unlike logout it does not
                // pass through tokenSent.
                if (eventNotHandled == true) {
                    val intent = Intent(activity, LoginActivity::class.java)
                    startActivity(intent)
                    (activity)?.finish()
                } else {
                    Toast.makeText(activity, "Fail to delete account ${eventNotHandled}", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                @Suppress("DEPRECATION")
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }

        // This uses the root view's window token, so it closes any keyboard attached to this
        // window, whichever view had focus.
        hideKeyboard(binding.root)
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A flags value of 0 hides the keyboard even if it was opened explicitly, not only when it
        // was opened implicitly.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
