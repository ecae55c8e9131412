/*
 * Loads the signed-in user's profile and wish list of places, sends payment details and uploads a
 * profile photo, reporting results through LiveData. getMyUserData copies the user's wantsVisit
 * items into places and publishes that same list through allPlaces, and removePlace edits it
 * afterwards. Photo upload from a content Uri first copies the image into a cache file, then sends
 * it with the id of the user held by DataController. A successful payment replaces
 * DataController.socialUser before paymentSent fires.
 */
package com.pelnodex.tabs.profile.models

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.responses.CurrentUserResponse
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.api.responses.WantsVisit
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.tabs.profile.MyProfileFragment

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

private const val TAG = "MyProfileViewModel"

class MyProfileViewModel: ViewModel() {
    val myUser = MutableLiveData<CurrentUserResponse>()
    private val uploadedSocialPhoto = MutableLiveData<Event<String>>()
    private val showPhotoUploading = MutableLiveData<Boolean>()

    val error = MutableLiveData<Event<String>>()
    private val errorId = MutableLiveData<Event<Int>>()
    /**
     * allPlaces is given this same list object, so getMyUserData and removePlace change data that
     * observers already hold.
     */
    var places = arrayListOf<WantsVisit>()
    val allPlaces = MutableLiveData<List<WantsVisit>>()
    val paymentSent = MutableLiveData<Event<SocialLoginResponse.CurrentUser>>()

    fun getMyUserData(userId: Int) {
        LoggerLocal.d(TAG, "getMyUserData")

        Api.getInstance().getCurrentUserWithNotifications(userId,
            { user ->
                myUser.value = user
                // The contents are replaced rather than the reference, and a null wantsVisit
                // leaves the list empty.
                places.clear()
                places.addAll(user.wantsVisit ?: ArrayList())
                allPlaces.value = places
            },
            { error ->
                LoggerLocal.e(TAG, error.toString())
                // "Oops" is used when the error carries no message.
                this.error.value = Event(error.message ?: "Oops")
            })
    }

    /**
     * A failure is only logged, so paymentSent never fires in that case.
     */
    fun sendPaymentData(paymentRequest: MyProfileFragment.PaymentRequest) {
        Api.getInstance().sendPaymentData(
            DataController.getInstance().currentUser.id,
            paymentRequest,
            onSuccess = { currentUser ->
                DataController.getInstance().socialUser = currentUser.user
                Log.e(TAG, "sendPaymentData: $currentUser")
                paymentSent.value = Event(currentUser.user)
            },
            onError = {
                Log.e(TAG, "sendPaymentData throw")
            }
        )
    }

    /**
     * Both failure paths report the same string resource through errorId, and the uploading flag
     * is raised only once the copy exists.
     */
    fun uploadPhoto(context: Context, imageUri: Uri?) {
        if (imageUri == null) {
            errorId.value = Event(R.string.error_cant_parse_photo_file)
            return
        }

        val file = fileSaveFile(context, imageUri)
        if (file == null) {
            errorId.value = Event(R.string.error_cant_parse_photo_file)
            return
        }
        showPhotoUploading.value = true

        Api.getInstance().uploadPhoto(DataController.getInstance().currentUser.id,
            file,
            { uploadResponse ->
                uploadedSocialPhoto.value = Event(fixImageUrl(uploadResponse.url))
            },
            {
                // The second callback is the only place that lowers the flag, since the success
                // callback leaves it set.
                showPhotoUploading.value = false
            })
    }

    /**
     * Same upload for a file already on disk, without the Uri copy or its null checks.
     */
    fun uploadPhoto(file: File) {
        showPhotoUploading.value = true

        Api.getInstance().uploadPhoto(DataController.getInstance().currentUser.id,
            file,
            { uploadResponse ->
                uploadedSocialPhoto.value = Event(fixImageUrl(uploadResponse.url))
            },
            {
                showPhotoUploading.value = false
            })
    }

    // Strips the "{type}" placeholder and the leading "//" and prefixes the https scheme
    private fun fixImageUrl(badUrl: String): String {
        LoggerLocal.d(TAG, "fixImageUrl: $badUrl")
        // substring(2) always drops the first two characters and throws if fewer than two remain,
        // so "//h/p{type}.jpg" becomes "h/p.jpg".
        val fixedUrl = badUrl.replace("{type}", "").substring(2)
        LoggerLocal.d(TAG, "fixedUrl: $fixedUrl")
        return "https://$fixedUrl"
    }

    private fun fileSaveFile(
        context: Context,
        imageUri: Uri
    ): File? {
        // The fixed name means each call overwrites the previous copy.
        val file = File(context.cacheDir, "uploadImage.jpeg")
        if (file.exists()) {
            file.deleteRecursively()
        }
        // Deleting and then creating guarantees an empty file before the copy starts.
        file.createNewFile()

        context.contentResolver.openInputStream(imageUri)?.let { inputStream ->
            val outputStream = FileOutputStream(file)

            val buffer = ByteArray(1024)
            // Both streams are closed even when reading or writing throws.
            try {
                var len: Int = inputStream.read(buffer)
                // read returns -1 at end of stream, so a 2500-byte image is copied as chunks of
                // 1024, 1024 and 452.
                while (len > 0) {
                    outputStream.write(buffer, 0, len)
                    len = inputStream.read(buffer)
                }
            } finally {
                outputStream.close()
                inputStream.close()
            }
        } ?: return null
        return file
    }

    /**
     * remove uses equals and drops only the first match, and allPlaces is re-posted even when
     * nothing was removed.
     */
    fun removePlace(wantsToVisit: WantsVisit) {
        places.remove(wantsToVisit)
        allPlaces.value = places
    }
}
