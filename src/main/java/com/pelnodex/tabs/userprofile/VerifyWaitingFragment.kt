/*
 * Shows a waiting screen while the current user's verification is pending, with the photo passed
 * in the "url" argument drawn as a circle. After the view is created, it asks the view model for
 * the user's verification state and observes the answer. Each answer leads to one of four
 * outcomes: going back to verifyFragment, asking again after three seconds, going back to
 * travelersFragment, or a back press. The view model is assigned in onCreateView, so it exists
 * before onViewCreated starts the request and the observer.
 */
package com.pelnodex.tabs.userprofile

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.responses.Photo
import com.pelnodex.databinding.FragmentVerifyWaitingBinding
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.tabs.userprofile.models.VerifyWaitingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerifyWaitingFragment() : Fragment() {
    private lateinit var binding: FragmentVerifyWaitingBinding
    lateinit var viewModel: VerifyWaitingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentVerifyWaitingBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) ties the view model to this fragment, so it outlives
        // configuration changes but not the fragment itself.
        viewModel = ViewModelProvider(this)[VerifyWaitingViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = (activity as? MainActivity)?.viewModel?.myUser?.value
        // When no user is loaded, the request still goes out, with id 0.
        viewModel.getVerification(user?.id ?: 0)
        observeVerifyResponse()
        if (this.context != null) {
            binding.verifyTitle.text = getString(R.string.verify_title, user?.name)
            // The image load runs only when a "url" argument is present; the progress bar is
            // hidden only from the Glide callbacks below.
            this.arguments?.get("url")?.let { url ->
                LoggerLocal.d("Waiting", url.toString())
                Glide.with(binding.userImageView)
                    .load(url)
                    .apply(RequestOptions.circleCropTransform())
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide go on to handle the failure on the target
                        // itself, after the spinner is hidden.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            binding.verifyUserImageProgressBar.visibility = View.GONE
                            return false
                        }

                        // Returning false lets Glide still place the drawable into userImageView.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            binding.verifyUserImageProgressBar.visibility = View.GONE
                            return false
                        }
                    })
                    .into(binding.userImageView)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.hideToolbar()
        (activity as? MainActivity)?.hideBottomNav()
    }

    private fun observeVerifyResponse() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed.
        viewModel.verifyResponse.observe(viewLifecycleOwner) {
            if (it.isVerified == false && it.url == null) {
                // Not verified and no URL: go back to the verify screen
                binding.root.findNavController().popBackStack(R.id.verifyFragment, false)
            } else if (it.isVerified == false && it.url != null) {
                // Not verified yet: ask the server again after a delay
                val user = (activity as? MainActivity)?.viewModel?.myUser?.value
                // Each unverified answer that carries a url schedules exactly one more request, so
                // polling repeats every three seconds until the state changes.
                lifecycleScope.launch {
                    delay(3000L)
                    viewModel.getVerification(user?.id ?: 0)
                }
            } else if (it.isVerified == true) {
                LoggerLocal.e("VerifyFragment", "isVerified = true")
                // Passing false keeps travelersFragment on the stack and pops only the screens
                // above it.
                binding.root.findNavController().popBackStack(R.id.travelersFragment, false)
            } else {
                // Reached when isVerified is null.
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Builds an image address from the photo's angle, a fixed 300 by 300 size, the crop corners in
     * the order x1,y1,x2,y2, and then the photo's own url.
     */
    private fun getCustomUrl(photo: Photo) =
        "https://images.example/r-${photo.angle}.w-300.h-300.c-${photo.coords.x1},${photo.coords.y1},${photo.coords.x2},${photo.coords.y2}/_a1_/${photo.url}"
}
