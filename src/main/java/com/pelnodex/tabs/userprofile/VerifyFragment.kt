/*
 * Lets the user take a verification photo with the camera app and uploads it through
 * VerifyViewModel. The photo is written into a temp file shared with the camera through a
 * FileProvider URI. photoFile links the stages: dispatchTakePictureIntent sets it, the
 * activity-result callback uploads it, and the saved state carries it across process death. When
 * the upload reports a URL, the fragment moves to the waiting screen. When it reports
 * verification, the current user is fetched again, pushed into MainActivity's and
 * TravelersViewModel's currentUser, and the fragment pops back.
 */
package com.pelnodex.tabs.userprofile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.databinding.FragmentVerifyBinding
import com.pelnodex.tabs.travelers.TravelersViewModel
import com.pelnodex.tabs.userprofile.models.VerifyViewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VerifyFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentVerifyBinding
    private lateinit var viewModel: VerifyViewModel
    /**
     * Cleared when the capture is cancelled, so a later capture starts with a fresh file.
     */
    var photoFile: File? = null
    private var mCurrentPhotoPath: String? = null
    /**
     * Snapshot taken from MainActivity when the view is created; its id is used for the refresh
     * after verification.
     */
    var currentUser: SocialLoginResponse.CurrentUser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera may outlive this process: the capture's file comes back from the saved state.
        photoFile = savedInstanceState?.getString("photoFile")?.let { File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoFile", photoFile?.absolutePath)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVerifyBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model survives configuration changes but not
        // removal of the fragment.
        viewModel = ViewModelProvider(this).get(VerifyViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePhotoUpload()
        observeCurrentUser()
        if (context != null) {
            currentUser = (activity as? MainActivity)?.viewModel?.currentUser?.value
            // This is only true for a known user who is not blocked. A null user or a blocked user
            // gets no close button.
            if (currentUser?.isBlocked == false) {
                binding.closeVerifyImageView.visibility = View.VISIBLE
                binding.closeVerifyImageView.setOnClickListener {
                    activity?.onBackPressed()
                }
            } else {
                binding.closeVerifyImageView.visibility = View.GONE
            }
            val me = (activity as? MainActivity)?.viewModel?.myUser?.value
            // Falls back to id 0 when MainActivity holds no user.
            viewModel.getVerification(me?.id ?: 0)
            // init title
            binding.verifyTitle.text = getString(R.string.verify_title, me?.name)
            // take photo
            binding.verifyTakePhoto.setOnClickListener {
                dispatchTakePictureIntent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.hideToolbar()
        (activity as? MainActivity)?.hideBottomNav()
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires before STARTED.
     */
    private val photoResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            binding.verifyProgressBar.visibility = View.VISIBLE
            // photoFile is assigned in dispatchTakePictureIntent before the camera is launched,
            // and restored in onCreate if the process was killed meanwhile.
            viewModel.sendVerification(photoFile!!)
        } else {
            photoFile = null
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // With no activity there is no storage directory to reach, so the file assigned earlier is
        // returned; it must be non-null at that point.
        if (activity == null) return photoFile!!
        // createTempFile appends its own random part to this timestamp prefix, so two captures in
        // the same second still get distinct names.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // App-specific pictures directory, which needs no storage permission.
        val storageDir = activity!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        photoFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        mCurrentPhotoPath = photoFile!!.absolutePath
        return photoFile!!
    }

    private fun dispatchTakePictureIntent() {
        activity?.apply {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // An IOException leaves photoFile null, and the camera is then not launched.
            photoFile = try {
                createImageFile()
            } catch (ex: IOException) {
                null
            }
            photoFile?.also {
                // The authority must match the FileProvider declared for the app. The content URI
                // lets the camera app write the file without being given its path.
                val photoUri: Uri = FileProvider.getUriForFile(
                        this,
                        "com.pelnodex.fileprovider",
                        it
                )
                // With EXTRA_OUTPUT set, the camera writes the full image into the file and the
                // result intent carries no image, which is why the callback uploads photoFile.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                photoResultLauncher.launch(takePictureIntent)
            }
        }
    }

    private fun observePhotoUpload() {
        viewModel.verifyResponse.observe(viewLifecycleOwner) {
            binding.verifyProgressBar.visibility = View.GONE
            // Verification and a URL are handled independently, so one response can both refresh
            // the user and navigate.
            if (it.isVerified == true)
                viewModel.getCurrentUser(currentUser?.id ?: 0)
            if (it.url != null) {
                // A re-created view's observer receives the last response again. The destination
                // check keeps it from navigating when this screen is no longer current.
                if (binding.root.findNavController().currentDestination?.id == R.id.verifyFragment) {
                    binding.root.findNavController().navigate(R.id.action_verifyFragment_to_verifyWaitingFragment,
                            bundleOf("url" to it.url.toString()))
                }
            }
        }
    }

    private fun observeCurrentUser() {
        viewModel.currentUser.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.viewModel?.currentUser?.value = it
            // The travelers gate reads its own copy of the user: hand it the refreshed one too.
            ViewModelProvider(requireActivity())[TravelersViewModel::class.java].currentUser.value = it
            // Runs only after a refreshed user arrives, so the screen is left with the new user
            // already published to both view models.
            activity?.onBackPressed()
        }
    }
}
