/*
 * Runs the onboarding step where the user sets a profile photo, either from the gallery, from a
 * camera shot saved to a temporary file, or from a Facebook album reached by navigation. Each
 * chosen photo goes to OnboardingUploadPhotoViewModel for upload. When the fragment is opened with
 * a "fbPhotoUrl" argument, it shows that image and sends the upload request straight through Api.
 * The camera's target file lives in photoFile and is kept in the saved instance state, so the
 * result callback can still find it if the process is recreated. Photos coming from the host
 * activity and from the view model are observed and drawn into the same image view.
 */
package com.pelnodex.onboarding

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.pelnodex.BasicFragment
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.requests.UploadFbPhotoRequest
import com.pelnodex.databinding.FragmentOnboardingUploadPhotoBinding
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.onboarding.contracts.OnboardingDataCollector
import com.pelnodex.onboarding.models.OnboardingUploadPhotoViewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val TAG = "Onboarding upload"

class OnboardingUploadPhotoFragment : BasicFragment() {

    /**
     * Camera launcher; the camera writes into the file it is given, so its callback reads that
     * file from photoFile rather than from the result intent.
     */
    private lateinit var photoResultLauncher: ActivityResultLauncher<Intent>
    private var mCurrentPhotoPath: String? = null

    private lateinit var pickImageResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Target of the current camera capture. It is set before launch, cleared on cancel, and saved
     * and restored under the "photoFile" key.
     */
    private var photoFile: File? = null

    lateinit var binding: FragmentOnboardingUploadPhotoBinding
    lateinit var viewModel: OnboardingUploadPhotoViewModel

    init {
        // The launchers are registered in the constructor, which meets the Activity Result API
        // rule that registration happens before the fragment is created.
        photoResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The !! requires photoFile to be set, either by dispatchTakePictureIntent or
                    // by the restore in onCreate.
                    viewModel.uploadPhoto(
                        photoFile!!
                    )
                } else {
                    // Forgetting the file on cancel keeps the next save from storing a path that
                    // holds no photo.
                    photoFile = null
                }
            }
        // Gallery launcher; the picked image arrives as a content Uri in result.data.data, which
        // may be null.
        pickImageResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    LoggerLocal.d("MyProfileFragment", "onActivityResult OK IMAGE")
                    if (result.data != null) {
                        val data: Intent? = result.data
                        val uri: Uri? = data?.data
                        // When the fragment is detached there is no context, and the picked image
                        // is silently not uploaded.
                        if (this.context != null) {
                            viewModel.uploadPhoto(
                                this.context!!,
                                uri
                            )
                        }
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The process may die while the camera is open; the file it writes into comes back from
        // the saved state.
        photoFile = savedInstanceState?.getString("photoFile")?.let { File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate; when no capture is pending, nothing is
        // stored.
        photoFile?.let { outState.putString("photoFile", it.absolutePath) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentOnboardingUploadPhotoBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it survives view recreation but not
        // removal of the fragment.
        viewModel = ViewModelProvider(this).get(OnboardingUploadPhotoViewModel::class.java)

        (arguments?.get("fbPhotoUrl")?.toString())?.let {
            Glide.with(binding.uploadPhotoImageView).load(it).into(binding.uploadPhotoImageView)

            // Both ids arrive as strings; a missing or non-numeric value throws here and stops the
            // view from being created.
            val albumId = this.arguments?.getString("albumId")!!.toLong()
            val photoId = this.arguments?.getString("photoId")!!.toLong()

            val uploadFbPhotoAndChangeUserProfilePhotoRequest =
                UploadFbPhotoRequest(albumId, photoId, it)
            // The user id falls back to 0 when the host is not MainActivity or no user is loaded.
            // Success does nothing, and failures are posted to viewModel.error, with "Oops" used
            // when the message is null.
            Api.instance.uploadFbPhoto(
                (activity as? MainActivity)?.viewModel?.currentUser?.value?.id ?: 0,
                uploadFbPhotoAndChangeUserProfilePhotoRequest,
                onSuccess = {
                },
                onError = { error ->
                    viewModel.error.value = Event(error.message ?: "Oops")
                }
            )
        }

        binding.toolbar.toolbarBackButtonHolder.visibility = View.GONE

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.uploadPhotoImageView.setOnClickListener {
            val options: Array<CharSequence> =
                arrayOf(
                    "Choose From Library",
                    "Take Photo",
                    "Choose from Facebook",
                    "Cancel"
                )
            // Dialog item indexes follow the options array: 0 opens the gallery, 1 the camera, 2
            // the album screen, and 3 (Cancel) falls to else.
            AlertDialog.Builder(activity!!)
                .setItems(options, { dialog, item ->
                    when (item) {
                        0 -> pickImage()
                        1 -> dispatchTakePictureIntent()
                        2 -> {
                            binding.root.findNavController()
                                .navigate(R.id.action_onboardingUploadPhotoFragment_to_albumFragment2)
                        }
                        else -> {
                            dialog.cancel()
                        }
                    }
                }).show()

        }

        observePhoto()
        observeSocialLoginPhoto()

        // The skip is recorded before leaving, so the collector sees it before the back navigation
        // happens.
        binding.onboardingContinueBtn.setOnClickListener {
            viewModel.skipPhoto(requireContext())
            activity?.onBackPressed()
        }



    }

    /**
     * If the file cannot be created, photoFile ends up null and the camera is not launched.
     */
    private fun dispatchTakePictureIntent() {
        activity?.let { currentActivity ->
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                // Create the File where the photo should go
                val file: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }

                photoFile = file

                file?.also { imageFile ->
                    val photoURI: Uri = FileProvider.getUriForFile(
                        currentActivity,
                        "com.pelnodex.fileprovider",
                        imageFile
                    )

                    // With EXTRA_OUTPUT set, the full image is written to the provider Uri, so
                    // nothing needs to be read back from the result data.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    photoResultLauncher.launch(takePictureIntent)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // With no activity, the existing photoFile is returned, and the !! throws if none exists.
        val activity = this.activity ?: return photoFile!!

        // Create an image file name

        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts unique characters between prefix and suffix, so two captures in
        // the same second still get distinct files. A null storageDir makes it fall back to the
        // system temp directory.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            photoFile = this
            // Remember the path of the new file
                mCurrentPhotoPath = absolutePath }
    }

    private fun pickImage() {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        pickImageResultLauncher.launch(pickIntent)
    }

    fun setupNavBar() {
        // Pressing back here finishes the whole host activity instead of popping the back stack.
        binding.toolbar.toolbarBackButtonImageView.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * The host activity delivers Facebook photo choices made on the album screen. Only a non-null
     * eventNotHandled value is passed on for upload.
     */
    private fun observePhoto() {
        (activity as? OnboardingDataCollector)?.observeUploadPhotoFromFb(viewLifecycleOwner) { event ->
            event.eventNotHandled?.let {
                    viewModel.uploadSocialPhoto(it)
            }
        }
    }

    private fun observeSocialLoginPhoto() {
        // The URL is drawn into the same image view that opens the chooser dialog.
        viewModel.uploadedSocialPhoto.observe(viewLifecycleOwner, { photo ->
            // photo = url from social login
            photo.eventNotHandled?.let {
                Glide.with(this)
                    .load(it)
                    .into(binding.uploadPhotoImageView)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // The listener is set on every resume, and each call replaces the previous one.
        setupNavBar()
    }
}
