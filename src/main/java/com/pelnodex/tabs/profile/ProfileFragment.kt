package com.pelnodex.tabs.profile

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.responses.Photo
import com.pelnodex.databinding.FragmentProfileBinding
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.LoggerLocal
import com.bumptech.glide.request.RequestOptions

class ProfileFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)

        binding.settings.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_profileFragment_to_settingsFragment)
        )

        binding.profileVisitors.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_profileFragment_to_profileVisitorsFragment)
        )

        binding.myProfile.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_profileFragment_to_myProfileFragment)
        )

        binding.myPictures.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_profileFragment_to_myPhotosFragment)
        )

        binding.searchPreferences.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_profileFragment_to_searchPreferencesFragment)
        )

        binding.support.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_profileFragment_to_supportFragment)
        )


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the early return so the badge still reacts to counter results.
        observeCounters()

        // The counters observer is already registered, but without an initialized user none of the
        // listeners or user data below are set.
        if(!DataController.instance.checkUserInitialized(requireActivity())) return

        binding.profileImage.setOnClickListener {
            (activity as? MainActivity)?.viewModel?.setUserData(DataController.instance.currentUser)
            val controller = binding.root.findNavController()
            // Navigate only while still on the profile screen, so repeated taps don't navigate twice
            if(controller.currentDestination?.id == R.id.profileFragment){
                controller
                    .navigate(R.id.action_profileFragment_to_userProfileFragment)
            }
        }

        context?.let {
            val user = (activity as? MainActivity)?.viewModel?.myUser?.value

            (activity as? MainActivity)?.viewModel?.getCounters(user?.id ?: 0)

            binding.userNameTextView.text = user?.name

            // Profile Photo
            if (user?.photos?.isEmpty() == true) {
                // Missing profile photo
                if (user.sex == "female") {
                    Glide
                        .with(binding.profileImage)
                        .load(R.drawable.empty_photo_woman)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.profileImage)
                } else {
                    Glide
                        .with(binding.profileImage)
                        .load(R.drawable.empty_photo_man)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.profileImage)
                }
            } else {
                try {
                    // This branch also runs when user or photos is null. A null user yields a null
                    // url. Any exception here is only logged, and the image is left as it was.
                    val url = user?.let { getCustomUrl(it.photos[0].photo) }

                    Glide.with(binding.profileImage)
                        .load(url)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.profileImage)
                } catch (e: Throwable) {
                    LoggerLocal.e(TAG, e.toString())
                }
            }
        }
    }

    private fun observeCounters() {
        val viewModel = (activity as? MainActivity)?.viewModel
        val countersResponse = viewModel?.countersResponse
        // Scoped to the view lifecycle, so callbacks stop once the view and binding are destroyed.
        countersResponse?.observe(viewLifecycleOwner) { result ->
            if (result.unreadViews == null || result.unreadViews == 0) {
                binding.profileVisitorsBadgeTextView.visibility = View.GONE
            } else {
                binding.profileVisitorsBadgeTextView.visibility = View.VISIBLE
                binding.profileVisitorsBadgeTextView.text = result.unreadViews.toString()
            }
        }
    }

    private fun getCustomUrl(photo: Photo): String {
     return 	"https://media.example/" + "r-" + photo.angle + ".w-" + 300 + ".h-" + 300 + ".c-" + photo.coords.x1 + "," + photo.coords.y1 + "," + photo.coords.x2 + "," + photo.coords.y2 + "/_a1_/" + photo.url

    }

    /**
     * Reapplied on every resume, so returning from another destination hides the status bar again.
     */
    override fun onResume() {
        super.onResume()
        // Hide status bar
        activity?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11 and above
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                // Older Android versions
                @Suppress("DEPRECATION")
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // Removes FLAG_FORCE_NOT_FULLSCREEN so FLAG_FULLSCREEN can take effect.
                @Suppress("DEPRECATION")
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }

        (activity as? MainActivity)?.hideToolbar()
        (activity as? MainActivity)?.showBottomNav()

    }

    companion object {
        private const val TAG = "ProfileFragment"
    }
}
