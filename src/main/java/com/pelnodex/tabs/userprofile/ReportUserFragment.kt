/*
 * Sends the typed reason, with the viewed user's id and the signed-in user's id, to
 * ReportUserViewModel.report and reacts to its two LiveData outputs. A response hides the progress
 * bar and leaves the screen. An error hides the progress bar and may show a toast. The view model
 * is scoped to this fragment, not to the activity.
 */
package com.pelnodex.tabs.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelnodex.BasicFragment
import com.pelnodex.MainActivity
import com.pelnodex.databinding.FragmentReportUserBinding
import com.pelnodex.tabs.userprofile.models.ReportUserViewModel

/**
 * Reports the user held in MainActivityViewModel.user (set by the profile or the conversation that
 * opened this screen) with the typed reason (POST ios/{me}/report), then goes back.
 */
class ReportUserFragment : BasicFragment() {
    private lateinit var binding: FragmentReportUserBinding
    lateinit var viewModel: ReportUserViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReportUserBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(ReportUserViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backImageView.setOnClickListener { activity?.onBackPressed() }

        binding.reportUserBtn.setOnClickListener {
            // If either id is missing, the tap does nothing: no progress bar is shown and no
            // message appears.
            val userId = (activity as? MainActivity)?.viewModel?.user?.value?.id ?: return@setOnClickListener
            val currentUserId = (activity as? MainActivity)?.viewModel?.currentUser?.value?.id ?: return@setOnClickListener
            binding.reportUserProgressBar.visibility = View.VISIBLE
            viewModel.report(binding.reportReasonEditText.text.toString(), userId, currentUserId)
        }

        viewModel.reportUserResponse.observe(viewLifecycleOwner, Observer {
            binding.reportUserProgressBar.visibility = View.GONE
            activity?.onBackPressed()
        })

        viewModel.errorMessageId.observe(viewLifecycleOwner, Observer {
            binding.reportUserProgressBar.visibility = View.GONE
            // A toast appears only when eventNotHandled gives a non-null id, while the progress
            // bar is hidden either way.
            it.eventNotHandled?.let { messageId ->
                Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
