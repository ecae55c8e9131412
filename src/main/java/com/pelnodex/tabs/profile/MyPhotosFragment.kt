/*
 * Shows the signed-in user's photos in a two-column grid and lets them make one the main photo,
 * remove one, or add one from the gallery, the camera or a Facebook album screen. Every action
 * goes through MyPhotosViewModel, and most of them end in getUserData, which reloads the user. The
 * observer of that reload refills the grid, hides the spinner and copies the result into
 * MainActivity's view model. A camera capture keeps its target file in photoFile across process
 * death through the saved state, so the result callback can still upload it.
 */
package com.pelnodex.tabs.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.databinding.FragmentMyPhotosBinding
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.PhotoUploadDataCollector
import com.pelnodex.helpers.ToolbarOption
import com.pelnodex.tabs.profile.adapters.MyPhotosAdapter
import com.pelnodex.tabs.profile.models.MyPhotosViewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MyPhotosFragment : Fragment() {
    /**
     * Target file for the camera capture. It is set by createImageFile and cleared when the launch
     * fails or the capture is cancelled.
     */
    private var photoFile: File? = null

    private lateinit var viewModel: MyPhotosViewModel
    private lateinit var binding: FragmentMyPhotosBinding
    /**
     * Null until bindData runs, so the observers reach it with safe calls.
     */
    private var myPhotosAdapter: MyPhotosAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera may outlive this process: the capture's file comes back from the saved state.
        photoFile = savedInstanceState?.getString("photoFile")?.let { File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null when no capture is pending, so onCreate then restores nothing.
        outState.putString("photoFile", photoFile?.absolutePath)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyPhotosBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(MyPhotosViewModel::class.java)

        val mainActivity = activity as? MainActivity
        // Falls back to id 0 when the host is not MainActivity or no current user has loaded yet.
        val userId = mainActivity?.viewModel?.currentUser?.value?.id ?: 0
        viewModel.getUserData(userId)
        return binding.root
    }

    fun setupNavBar(){
        val mainActivity = activity as? MainActivity
        // Called from onResume, so the toolbar title and back button are set again each time the
        // fragment returns.
        mainActivity?.setupNavigationBar("My Photos", ToolbarOption.BACK)
    }

    private var currentPhotoPath: String? = null
    private fun dispatchTakePictureIntent() {
        activity?.also { activity ->
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                // Create the File where the photo should go
                photoFile = try {
                    // createImageFile already assigns photoFile itself; on IOException this
                    // assignment leaves it null, and the capture is not launched.
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    val photoURI: Uri = FileProvider.getUriForFile(
                        activity,
                        "com.pelnodex.fileprovider",
                        it
                    )
                    // With EXTRA_OUTPUT set, the camera app writes the full image to this URI
                    // instead of returning a thumbnail in the result.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                    try {
                        photoResultLauncher.launch(takePictureIntent)
                    } catch (e: Exception) {
                        // No camera took the capture: its empty file goes, and the user is told.
                        it.delete()
                        photoFile = null
                        Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private val photoResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->

        if (result.resultCode == Activity.RESULT_OK) {
            // The capture was written into photoFile. That field holds a value here even after
            // recreation, because onCreate restored it from the saved path.
            viewModel.uploadPhoto(photoFile!!)
        }else{
            // Any result other than RESULT_OK drops the reference, so a later callback cannot
            // upload a stale file.
            photoFile = null
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val activity = activity ?: return photoFile!!
        // The yyyyMMdd_HHmmss stamp makes the names sort by creation time. createTempFile adds
        // random characters after the prefix, so two captures in the same second still get
        // distinct files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // App-specific pictures directory. If it is null, File.createTempFile falls back to the
        // system temp directory.
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // This side effect is what makes the new file the pending capture target.
            photoFile = this
            currentPhotoPath = absolutePath
        }
    }

    private fun pickImage() {
        // The gallery result arrives in pickImageResultLauncher as a content URI.
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickImageResultLauncher.launch(pickIntent)
    }

    private val pickImageResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK
            && DataController.getInstance().checkUserInitialized(requireActivity())) {
            LoggerLocal.d("MyProfileFragment", "onActivityResult OK IMAGE")
            if (result.data != null) {
                val data = result.data
                val photoUri = data?.data
                val context = context
                // context is null once the fragment has detached, and the upload is then skipped.
                if(context!=null)
                    viewModel.uploadPhoto(context, photoUri)
            }
        }
    }

    private fun observeSocialLoginPhoto(){
        Log.e("MyProfileFragment", "observeSocialLoginPhoto")

        // The ?.let body runs only when getEventNotHandled returns a value. When it runs, the grid
        // is refreshed by reloading the user after a social photo upload.
        viewModel.uploadedSocialPhoto.observe(viewLifecycleOwner) { event ->
            event.getEventNotHandled()?.let { result ->
                Log.e("MyPhotosFragment", "observeSocialLoginPhoto $result")
                val mainActivity = activity as? MainActivity
                val userId = mainActivity?.viewModel?.currentUser?.value?.id ?: 0
                viewModel.getUserData(userId)
            }
        }
    }

    private fun observeFacebookPhotoSelected(){
        val uploader = activity as? PhotoUploadDataCollector
        // This wiring exists only when the host activity implements PhotoUploadDataCollector. The
        // user reload is requested right after uploadSocialPhoto is started, not after it
        // finishes.
        uploader?.observeUploadPhotoFromFb(this) { event ->
            event.getEventNotHandled()?.let {
                viewModel.uploadSocialPhoto(it)
                val mainActivity = activity as? MainActivity
                val userId = mainActivity?.viewModel?.currentUser?.value?.id ?: 0
                viewModel.getUserData(userId)
            }
        }
    }

    companion object {
        private const val TAG = "MyPhotosFragment"
    }

    override fun onResume() {
        super.onResume()
        setupNavBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers are registered before bindData builds the adapter.
        observeData()
        observePhotosChanged()
        observeMainPhotoChanged()
        observeRemovedPhoto()
        observeSocialLoginPhoto()
        observeFacebookPhotoSelected()
        bindData()
    }

    private fun bindData(){
        // The make-main and remove callbacks show the spinner. It is hidden again only when
        // observeData receives the reloaded user.
        myPhotosAdapter = MyPhotosAdapter(
            onMakeMainClick = {
                binding.myPhotosProgressBar.visibility = View.VISIBLE
                val mainActivity = activity as? MainActivity
                val userId = mainActivity?.viewModel?.currentUser?.value?.id ?: 0
                viewModel.makePhotoMain(userId, it)
                LoggerLocal.e(TAG, "make main $it")
            },
            onRemovePhotoClick = {
                binding.myPhotosProgressBar.visibility = View.VISIBLE
                val mainActivity = activity as? MainActivity
                val userId = mainActivity?.viewModel?.currentUser?.value?.id ?: 0
                viewModel.removePhoto(userId, it)
                LoggerLocal.e(TAG, "delete photo $it")
            },
            onAddPhotoClick = {
                if(it) {
                    // The positions in this array are the indexes the when block below switches
                    // on, so any reordering must change both.
                    val options = arrayOf<CharSequence>(
                        "Choose From Library",
                        "Take Photo",
                        "Choose from Facebook",
                        "Cancel"
                    )
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setItems(options) { dialog, item ->
                        when (item) {
                            0 -> pickImage()
                            1 -> dispatchTakePictureIntent()
                            // The Facebook choice opens the album screen. The chosen photo comes
                            // back through observeFacebookPhotoSelected, not through a result
                            // launcher.
                            2 -> {
                                binding.root.findNavController()
                                    .navigate(R.id.action_myPhotosFragment_to_profileAlbumFragment)
                            }
                            else -> {
                                // Cancel and any other index just close the dialog.
                                dialog.cancel()
                            }
                        }
                    }
                    builder.show()
                }
            })
        // Two columns, scrolling vertically.
        binding.myPhotosRecyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.myPhotosRecyclerView.adapter = myPhotosAdapter
    }

    private fun observeData(){
        // Each loaded user replaces the grid's photos, ends the spinner and pushes the user to
        // MainActivity so other screens see the same photos.
        viewModel.user.observe(viewLifecycleOwner) { response ->
            myPhotosAdapter?.setPhotos(response.photos)
            binding.myPhotosProgressBar.visibility = View.GONE
            (activity as MainActivity).viewModel.updateCurrentUserPhotos(response)
        }
    }

    private fun observePhotosChanged(){
        // The photos stream updates the grid directly, without reloading the user.
        viewModel.photos.observe(viewLifecycleOwner) {
            myPhotosAdapter?.setPhotos(it)
        }
    }

    private fun observeMainPhotoChanged(){
        // A changed main photo triggers a full reload, which also clears the spinner started by
        // onMakeMainClick.
        viewModel.photo.observe(viewLifecycleOwner) {
            val mainActivity = activity as? MainActivity
            val userId = mainActivity?.viewModel?.currentUser?.value?.id ?: 0
            viewModel.getUserData(userId)
        }
    }

    private fun observeRemovedPhoto(){
        viewModel.myPhotoDeleted.observe(viewLifecycleOwner) {
            // Only a true value reloads the user.
            if(it) {
                val mainActivity = activity as? MainActivity
                val userId = mainActivity?.viewModel?.currentUser?.value?.id ?: 0
                viewModel.getUserData(userId)
            }
        }
    }
}
