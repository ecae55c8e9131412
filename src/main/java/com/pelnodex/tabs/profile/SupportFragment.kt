/*
 * Builds a SupportRequest from the three text fields when the send button is tapped and passes it
 * to Api.contactSupport with a success callback and a failure callback. The progress bar is shown
 * for the call, and both callbacks hide it. Success shows a toast and leaves the screen. Failure
 * shows the unknown-error toast and keeps the typed text in place.
 */
package com.pelnodex.tabs.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.pelnodex.BasicFragment
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.requests.SupportRequest
import com.pelnodex.databinding.FragmentSupportBinding

/**
 * Contact support: sends e-mail, subject and message as they are typed (POST support).
 */
class SupportFragment : BasicFragment() {
    private lateinit var binding: FragmentSupportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backImageView.setOnClickListener { activity?.onBackPressed() }

        binding.sendSupportBtn.setOnClickListener {
            // The fields are sent exactly as typed, including empty ones, since no check is made
            // here before the request.
            val request = SupportRequest(
                binding.supportEmailEditText.text.toString(),
                binding.supportSubjectEditText.text.toString(),
                binding.supportMessageEditText.text.toString()
            )
            binding.supportProgressBar.visibility = View.VISIBLE
            Api.getInstance().contactSupport(request, {
                binding.supportProgressBar.visibility = View.GONE
                // A reply that comes after this screen has left its activity changes nothing else.
                activity?.let {
                    Toast.makeText(it, "Message sent", Toast.LENGTH_SHORT).show()
                    it.onBackPressed()
                }
            }, {
                binding.supportProgressBar.visibility = View.GONE
                // The failure callback's argument is never read, so every failure shows the same
                // generic message.
                activity?.let { Toast.makeText(it, R.string.error_unknown, Toast.LENGTH_SHORT).show() }
            })
        }
    }
}
