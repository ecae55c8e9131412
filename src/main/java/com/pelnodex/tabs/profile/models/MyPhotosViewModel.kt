/*
 * Holds the LiveData a profile photo screen observes and fills it from asynchronous Api callbacks:
 * loading the user with their photo list, making a photo main, removing a photo, and uploading
 * either a social-network photo selection or a local image. Each upload sets showPhotoUploading to
 * true before its call. The failure callbacks set it back to false; on success, only the social
 * path does. A successful upload posts the returned url, rewritten by fixImageUrl, as a one-shot
 * Event on uploadedSocialPhoto. Failures other than the social upload are only logged, or ignored.
 */
package com.pelnodex.tabs.profile.models

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.requests.UploadFbPhotoRequest
import com.pelnodex.api.responses.CurrentUserResponse
import com.pelnodex.api.responses.MyPhotos
import com.pelnodex.api.responses.PhotosItem
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.onboarding.models.FacebookPhotoSelectionResult
import java.io.File
import java.io.FileOutputStream

/**
 * Tag passed to every LoggerLocal call in this file.
 */
private const val TAG = "MyPhotosViewModel"

class MyPhotosViewModel: ViewModel() {
    /**
     * Receives the fixed url of every successful upload, from both the social and the local paths,
     * despite its name.
     */
    val uploadedSocialPhoto = MutableLiveData<Event<String>>()
    val showPhotoUploading = MutableLiveData<Boolean>()
    /**
     * error carries message text only from the social upload failure; errorId carries a string
     * resource id when a local image can't be read.
     */
    val error = MutableLiveData<Event<String>>()
    val errorId = MutableLiveData<Event<Int>>()
    val user = MutableLiveData<CurrentUserResponse>()
    /**
     * Set in the same callback as user, from currentUser.photos.
     */
    val photos = MutableLiveData<List<PhotosItem?>>()
    val photo = MutableLiveData<MyPhotos>()
    val myPhotoDeleted = MutableLiveData<Boolean>()


    /**
     * On failure the error is only logged, so user and photos keep their previous values.
     */
    fun getUserData(userId:Int) {
        LoggerLocal.d(TAG,"getUserData")
        Api.getInstance().getCurrentUser(userId, { currentUser ->
            user.value = currentUser
            photos.value = currentUser.photos
        },{t->
            LoggerLocal.e(TAG,t.toString())
        })
    }


    /**
     * ---------------------- make photo main ------------------------------------------//
     *
     * */
    fun makePhotoMain(currentUserId:Int,photoId:Int){
        LoggerLocal.d(TAG,"makePhotoMain")
        // The MyPhotos returned by the Api replaces photo; observers get the whole result, not
        // just the chosen id.
        Api.getInstance().makePhotoMain(currentUserId, photoId, { photo ->
         this.photo.value = photo
            LoggerLocal.e(TAG,photo.toString())
        },{ t->
            LoggerLocal.e(TAG,t.toString())
        })
    }
    /**
     *
     * -------- removePhoto--------- //
     * */
    fun removePhoto(currentUserId:Int,photoId:Int){
        LoggerLocal.d(TAG,"makePhotoMain")
        // myPhotoDeleted reflects the response's isDeleted flag, so it can be false even when the
        // call itself succeeds.
        Api.getInstance().removePhoto(currentUserId, photoId, { response->
            myPhotoDeleted.value = response.isDeleted
            LoggerLocal.e(TAG,response.toString())
        },{ t->
            LoggerLocal.e(TAG,t.toString())
        })
    }

    fun uploadSocialPhoto(photoSelectionResult: FacebookPhotoSelectionResult) {
        LoggerLocal.d(TAG,"uploadSocialPhoto")
        showPhotoUploading.value = true


        // The user id comes from DataController's current user, not from a parameter; a null url
        // is sent as an empty string.
        val request = UploadFbPhotoRequest(photoSelectionResult.albumsId, photoSelectionResult.photoId, photoSelectionResult.url ?: "")
        Api.getInstance().uploadFbPhoto(DataController.getInstance().getCurrentUser().id, request, { response ->
            showPhotoUploading.value = false
            uploadedSocialPhoto.value = Event(fixImageUrl(response.url))
        }, { t ->
            // A refused or failed upload clears showPhotoUploading too, and reports the error.
            showPhotoUploading.value = false
            // A throwable without a message is reported as "Oops".
            error.value = Event(t.message ?: "Oops")
        })
    }

    fun uploadPhoto(context: Context,imageUri:Uri?) {
        // A null Uri or a failed copy reports error_cant_parse_photo_file and returns before the
        // Api call, so showPhotoUploading never turns on.
        if (imageUri == null) {
            errorId.value = Event(R.string.error_cant_parse_photo_file)
            return
        }

        val file = fileSaveFile(context,imageUri)
        if (file == null) {
            errorId.value = Event(R.string.error_cant_parse_photo_file)
            return
        }


        showPhotoUploading.value = true

        // On failure the flag is reset but no error is posted, so the screen gets no message.
        Api.getInstance().uploadPhoto(DataController.getInstance().getCurrentUser().id, file, { response ->
            uploadedSocialPhoto.value = Event(fixImageUrl(response.url))
        }, { t ->
            showPhotoUploading.value = false
        })
    }
    /**
     * Same upload for a file already on disk, skipping the Uri copy and its checks.
     */
    fun uploadPhoto(file: File) {
        showPhotoUploading.value = true

        Api.getInstance().uploadPhoto(DataController.getInstance().getCurrentUser().id, file, { response ->
            uploadedSocialPhoto.value = Event(fixImageUrl(response.url))
        }, { t ->
            showPhotoUploading.value = false
        })
    }

    private fun fixImageUrl(badUrl:String):String{
        LoggerLocal.d(TAG,"fixImageUrl: $badUrl")
        // Drops the {type} placeholder and the two leading characters, then prefixes the scheme
        val withoutType = badUrl.replace("{type}", "")
        val fixedUrl = withoutType.substring(2, withoutType.length)
        LoggerLocal.d(TAG,"fixedUrl: $fixedUrl")
        return "https://$fixedUrl"
    }


    private fun fileSaveFile(context: Context,imageUri:Uri): File? {
        // The name is fixed, so each call deletes and replaces the previous copy in the cache
        // directory.
        val file = File(context.cacheDir, "uploadImage.jpeg")
        if (file.exists()) {
            file.deleteRecursively()
        }
        file.createNewFile()

        // If the resolver gives no stream, null is returned and the empty file created above stays
        // behind.
        val inputStream = context.contentResolver.openInputStream(imageUri) ?: return null
        val outputStream = FileOutputStream(file)
        var len = 0
        val buffer = ByteArray(1024)
        // Both streams are closed even when reading or writing throws.
        try {
            len = inputStream.read(buffer)
            // Copies in chunks of up to 1024 bytes; the loop ends when read returns -1 at end of
            // stream.
            while (len > 0) {
                outputStream.write(buffer, 0, len)
                len = inputStream.read(buffer)
            }
        } finally {
            outputStream.close()
            inputStream.close()
        }
        return file
    }

}
