/*
 * Uploads an onboarding photo for the current user, from a Facebook choice, a content Uri or a
 * ready File, and reports results through LiveData. A Uri is first copied into a cache file. A
 * successful response's url passes through fixImageUrl and is posted to uploadedSocialPhoto. File
 * upload failures post text to error, while a null or unreadable Uri posts a string resource to
 * errorId.
 */
package com.pelnodex.onboarding.models

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.requests.UploadFbPhotoRequest
import com.pelnodex.api.responses.SocialPhotoUploadResponse
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.PREF_SKIP_PHOTO
import com.pelnodex.helpers.SettingsController
import java.io.File
import java.io.FileOutputStream

class OnboardingUploadPhotoViewModel : ViewModel() {

    /**
     * Receives the rebuilt https address; set through value, which LiveData allows only on the
     * main thread.
     */
    val uploadedSocialPhoto  = MutableLiveData<Event<String>>()
    /**
     * error carries the failure message, or "Oops" when it has none; errorId carries a string
     * resource id for local failures found before any upload starts.
     */
    val error: MutableLiveData<Event<String>> = MutableLiveData()
    val errorId: MutableLiveData<Event<Int>> = MutableLiveData()

    fun skipPhoto(context: Context) {
        SettingsController.save(PREF_SKIP_PHOTO, true, context)
    }

    fun uploadSocialPhoto(photoSelectionResult: FacebookPhotoSelectionResult) {
        // A null url is sent as an empty string, and unlike the file uploads no failure callback
        // is passed.
        val uploadRequest = UploadFbPhotoRequest(photoSelectionResult.albumsId, photoSelectionResult.photoId, photoSelectionResult.url ?: "")
        val callback: (SocialPhotoUploadResponse) -> Unit = {
            uploadedSocialPhoto.value = Event(fixImageUrl(it.url))
        }
        Api.getInstance().uploadFbPhoto(DataController.getInstance().currentUser.id, uploadRequest, callback)
    }

    fun uploadPhoto(context: Context, imageUri: Uri?) {
        if (imageUri == null) {
            errorId.value = Event(R.string.error_cant_parse_photo_file)
            return
        }
        // Copies the Uri content into the cache; null when the content resolver cannot open it.
        val file = fileSaveFile(context, imageUri)
        if (file == null) {
            errorId.value = Event(R.string.error_cant_parse_photo_file)
            return
        }
        val callback: (SocialPhotoUploadResponse) -> Unit = {
            uploadedSocialPhoto.value = Event(fixImageUrl(it.url))
        }
        Api.getInstance().uploadPhoto(DataController.getInstance().currentUser.id, file, callback) { error.value = Event(it.message ?: "Oops") }
    }

    fun uploadPhoto(file: File) {
        val callback: (SocialPhotoUploadResponse) -> Unit = {
            uploadedSocialPhoto.value = Event(fixImageUrl(it.url))
        }
        Api.getInstance().uploadPhoto(DataController.getInstance().currentUser.id, file, callback) { error.value = Event(it.message ?: "Oops") }
    }

    private fun fixImageUrl(badUrl: String): String {
        LoggerLocal.d(TAG, "fixImageUrl: $badUrl")
        val fixedUrl = badUrl.replace("{type}", "")
                .let { it.substring(2, it.length) }
        LoggerLocal.d(TAG, "fixedUrl: $fixedUrl")
        return "https://$fixedUrl"
    }

    private fun fileSaveFile(context: Context, imageUri: Uri): File? {
        // Fixed name, so each call deletes and replaces the previous copy.
        val file = File(context.cacheDir, "uploadImage.jpeg")

        if (file.exists()) {
            file.deleteRecursively()
        }

        file.createNewFile()

        // Returning null here leaves the empty file created above in place.
        val inputStream = context.contentResolver.openInputStream(imageUri) ?: return null

        // Both streams are closed even when a read or write fails.
        inputStream.use { FileOutputStream(file).use { outputStream ->
            val buf = ByteArray(1024)
            var len: Int = inputStream.read(buf)
            while (len > 0) {
                outputStream.write(buf, 0, len)
                len = inputStream.read(buf)
            }
        } }

        return file
    }
}

private const val TAG = "OnboardingUploadPhotoVMZ"
