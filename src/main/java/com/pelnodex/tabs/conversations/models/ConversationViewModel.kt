/*
 * Holds the state of one chat screen. It loads the conversation history into a paging controller,
 * listens on socket events for incoming messages and typing signals, and handles sending, blocking
 * and photo attachments. setup must run first: it marks the conversation read, stores the other
 * user, and through getConversation sets the converserId that the socket methods put into their
 * event data. New items go into paging, while scroll requests, upload progress, attachment lists
 * and call results reach the UI through LiveData fields. A main-thread handler loop, started in
 * setup and stopped in onCleared, removes the typing item once the other user goes quiet.
 */
package com.pelnodex.tabs.conversations.models

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.GsonBuilder
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.requests.BlockUserRequest
import com.pelnodex.api.requests.SendMessageRequest
import com.pelnodex.api.responses.AttachmentsResponse
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.api.responses.NewMessageResponse
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.SocketEvent
import com.pelnodex.helpers.SocketManager
import com.pelnodex.tabs.adapters.ConversationAdapter
import com.pelnodex.tabs.adapters.ConversationAdapter.MessageType
import com.pelnodex.tabs.conversations.ConversationPagingController
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONObject

private const val TAG = "ConversationViewModel"

class ConversationViewModel : ViewModel() {

    /**
     * Set to true whenever a socket message or typing item is appended; this class never sets it
     * back to false.
     */
    var hasNewMessages:      Boolean  = false
    var isSetupRequired:     Boolean  = true
    val user                          = MutableLiveData<GalleryResponse.User>()
    val showAttachmentProgressBar     = MutableLiveData<Boolean>()
    /**
     * Built with showError as its error callback, so paging failures only print a stack trace.
     */
    var paging               = ConversationPagingController(::showError)
    /**
     * Stays -1 until getConversation runs. A socket method called before then puts -1 into the
     * event data.
     */
    private var converserId: Int      = -1
    /**
     * Each upload result is wrapped in an Event, which is set only from the upload success
     * callback.
     */
    var attachments                   = MutableLiveData<Event<AttachmentsResponse>>()
    /**
     * Gets the same list object as attachmentList after each add or remove, not a copy.
     */
    var attachmentIds                 = MutableLiveData<ArrayList<AttachmentsResponse>>()
    private val errorId               = MutableLiveData<Event<Int>>()

    private var attachmentList            = ArrayList<AttachmentsResponse>()
    /**
     * Kept in step with attachmentList: each add or remove changes both lists.
     */
    var arrayAttachmentIds                = ArrayList<Int>()
    private var currentPhotoPath: String? = null
    private var photoFile: File?          = null
    val messageSent                       = MutableLiveData<Boolean>()

    val scrollToBottom                = MutableLiveData<Event<Boolean>>()
    val blockedUser                   = MutableLiveData<ResponseBody>()

    private lateinit var newMessageEvent           : SocketEvent
    private var newTypingEvent                : SocketEvent? = null
    /**
     * Time of the last typing signal in epoch milliseconds. 0 means no signal since the typing
     * item was last removed.
     */
    private var lastTypingMsgReceived     : Long      = 0

    fun setup(
        currentUserId: Int?,
        user: GalleryResponse.User?
    ) {
        if (user != null) {
            // Marks the conversation read on the server as soon as a user is given. The current
            // user comes from DataController here, not from currentUserId.
            Api.getInstance().markConversationsAsRead(
                user.id,
                DataController.getInstance().getCurrentUser().id,
                onSuccess = {
                    LoggerLocal.d("ConversationViewModel", "Success")
                }
            )

            this.user.value = user
            // Without a currentUserId, paging is not set up and no history is fetched, but the
            // user LiveData is still set.
            if (currentUserId != null) {
                paging.setup(currentUserId, user)
                this.currentUserId = currentUserId
                getConversation(currentUserId, user.id)
            }

        }
        // A second setup restarts the typing-removal loop rather than adding another copy.
        handler.removeCallbacks(tryRemoveTypingCell)
        handler.post(tryRemoveTypingCell)
    }

    override fun onCleared() {
        // Stops the repeating loop. Otherwise the main-looper handler keeps posting a runnable
        // that holds this ViewModel after it is cleared.
        handler.removeCallbacks(tryRemoveTypingCell)
    }

    /**
     * Bound to the main looper, so tryRemoveTypingCell always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Runs every 3000 ms for as long as this ViewModel lives. The typing item is dropped once
     * 4000 ms pass with no typing signal, so it goes 4 to 7 seconds after the last one.
     */
    private val tryRemoveTypingCell = object : Runnable {
        override fun run() {
            if (paging.isTypingMessageAppended()) {
                // Example: a signal at t=10000 and a check at t=13000 gives 3000, which is not
                // over 4000, so the item stays. The check at t=16000 gives 6000, and the item is
                // removed.
                if (System.currentTimeMillis() - lastTypingMsgReceived > TIME_BEFORE_DELETE) {
                    if (paging.removeTypingMessage()) {
                        // Reset only when the removal succeeds. If removal fails, the next run
                        // tries again.
                        lastTypingMsgReceived = 0
                    }
                }
            }
            handler.postDelayed(this, 3000)
        }
    }

    fun blockUser(userId: Int, currentUserId: Int) {
        val blockUserRequest = BlockUserRequest(userId)

        // On success the raw response body is passed to blockedUser observers. On error the
        // exception is only logged.
        Api.getInstance().blockUser(
            currentUserId,
            blockUserRequest,
            onError = {
                LoggerLocal.e("ConversationViewModel", "throw $it")
            },
            onSuccess = {
                blockedUser.value = it
            }
        )
    }

    private fun uploadAttachment(currentUserId: Int, photoFile: File?) {
        if (photoFile == null) return

        // Both callbacks hide the progress bar that handleTakePhotoRequest or uploadPhoto turned
        // on.
        Api.getInstance().uploadAttachment(
            currentUserId,
            photoFile,
            onError = {
                showAttachmentProgressBar.value = false
                showError(it)
            },
            onSuccess = {
                attachments.value = Event(it)
                showAttachmentProgressBar.value = false
            }
        )
    }

    fun addToArray(attachment: AttachmentsResponse?) {
        // A null attachment still adds an entry: id 0 and a placeholder response. This keeps the
        // two lists the same length.
        arrayAttachmentIds.add(attachment?.id ?: 0)
        attachmentList.add(attachment ?: AttachmentsResponse(0,""))
        attachmentIds.value = attachmentList
    }

    fun removeFromArray(attachment : AttachmentsResponse) {
        // Removes the first id equal to attachment.id, by value and not by index. attachmentList
        // removes the first element that equals the argument.
        arrayAttachmentIds.remove(attachment.id)
        attachmentList.remove(attachment)
        attachmentIds.value = attachmentList
    }

    fun clearAttachments() {
        // Swaps in new lists rather than clearing the old ones, so lists already handed to
        // observers keep their contents.
        arrayAttachmentIds = ArrayList()
        attachmentList = ArrayList()
        attachmentIds.value = ArrayList()
    }


    private fun getConversation(currentUserId: Int, entityUserId: Int) {
        LoggerLocal.e(
            "ConversationViewModel",
            "getConversation() converserId $converserId"
        )
        LoggerLocal.d("ConversationViewModel", "getConversationData")
        // Set before any request is sent, so socket methods called after setup use this user's id
        // even while the fetch is still pending.
        this.converserId = entityUserId

        // Paging is marked loading and cleared before the request is sent.
        paging.loading = true
        paging.reset()
        LoggerLocal.e(
            "ConversationViewModel",
            "getConversation() after converserId $converserId"
        )
        Api.getInstance().getConversation(
            currentUserId,
            entityUserId,
            { response ->
                val messages = response.messages
                // Reset again when the reply arrives, just before the fetched messages are
                // applied. On error the reply is only logged.
                paging.reset()
                paging.updateMessages(messages)
                scrollToBottom.value = Event(true)
            },
            { error ->
                LoggerLocal.e("ConversationViewModel", error.toString())
            }
        )
    }

    fun socketListenTyping() {
        LoggerLocal.e(
            "ConversationViewModel",
            "socketListenTyping() converserId $converserId"
        )
        LoggerLocal.d("ConversationViewModel", "socketListenTyping")
        // Reconfigures the shared CurrentlyTyping event: its data and its callback are replaced on
        // every call.
        SocketManager.getSharedInstance().startListening(
            SocketEvent.CurrentlyTyping.apply {
                data = JSONObject().put("converserId", converserId)
                setCallback { args: Array<out Any?> ->
                    lastTypingMsgReceived = System.currentTimeMillis()
                    LoggerLocal.d(
                        "ConversationViewModel",
                        "socketListenTyping: " + args.contentToString()
                    )
                    // generateTypingEvent appends a TYPING item and posts a scroll each time a
                    // signal arrives.
                    newTypingEvent = generateTypingEvent(converserId)
                }
            }
        )
    }

    fun socketListenNewMessage() {
        LoggerLocal.d(
            "ConversationViewModel",
            "socketListenNewMessage converserId: $converserId"
        )
        // The generated event is kept in newMessageEvent. That lateinit field must be set before
        // it is read.
        newMessageEvent = generateNewMessageEvent(converserId)
        SocketManager.getSharedInstance().startListening(newMessageEvent)
    }

    fun closeSockets() {
        LoggerLocal.d("ConversationViewModel", "closeSockets")
        // Sets the same converserId data as when listening started, then asks the manager to stop
        // each event.
        SocketManager.getSharedInstance().stopListening(SocketEvent.CurrentlyTyping.apply {
            data = JSONObject().put("converserId", converserId)
        })
        SocketManager.getSharedInstance().stopListening(SocketEvent.NewMessage.apply {
            data = JSONObject().put("converserId", converserId)
        })
    }

    private fun generateNewMessageEvent(converserId: Int): SocketEvent {
        LoggerLocal.e(
            "ConversationViewModel",
            "generateNewMessageEvent() converserId $converserId"
        )
        return SocketEvent.NewMessage.apply {
            this.data = JSONObject().put("converserId", converserId)
            this.setCallback {
                // contentToString joins each argument's string form, comma-separated, inside
                // brackets. Gson parses that text as a JSON array of messages.
                val jsonArray = GsonBuilder().create().fromJson(
                    it.contentToString(),
                    Array<NewMessageResponse>::class.java
                ).toList()
                LoggerLocal.d(
                    "ConversationViewModel",
                    "socketListenNewMessage: " + it.contentToString()
                )

                try {
                    // Only the first message is used. An empty array throws here, and the catch
                    // below logs it.
                    val newMessageResponse = jsonArray[0]
                    LoggerLocal.d(
                        "ConversationViewModel",
                        "socketListenNewMessage :currentUserId: " + currentUserId.toString() + " messageSender: " + newMessageResponse.senderId
                    )
                    val profileUrl: String
                    val messageType: MessageType

                    if (currentUserId == newMessageResponse.senderId) {
                        profileUrl = ""

                        // Chooses the item type from the attachment count, with null counted as 0.
                        // For example: 0 gives MY, 1 gives MY_1_PHOTO, 2 gives MY_2_PHOTO, and 3
                        // or more give MY_3_PHOTO.
                        if (newMessageResponse.attachments?.size ?: 0 > 0 ) {
                            if (newMessageResponse.attachments?.size ?: 0 < 2)
                                messageType = MessageType.MY_1_PHOTO
                            else if (newMessageResponse.attachments?.size ?: 0 < 3)
                                messageType = MessageType.MY_2_PHOTO
                            else messageType = MessageType.MY_3_PHOTO
                        }  else messageType = MessageType.MY
                    } else {
                        // Messages from the other user show that user's photo, or an empty string
                        // if none is stored.
                        profileUrl = user.value?.photoUrl ?: ""

                        if (newMessageResponse.attachments?.size ?: 0 > 0) {
                            if (newMessageResponse.attachments?.size ?: 0 < 2)
                                messageType = MessageType.SENDER_1_PHOTO
                            else if (newMessageResponse.attachments?.size ?: 0 < 3)
                                messageType = MessageType.SENDER_2_PHOTO
                            else messageType = MessageType.SENDER_3_PHOTO
                        } else messageType = MessageType.SENDER
                    }
                    LoggerLocal.d("ConversationViewModel", "messageType: $messageType")
                    val item = ConversationAdapter.Item(
                        newMessageResponse.id,
                        "",
                        toEmoji(newMessageResponse.content),
                        profileUrl,
                        newMessageResponse.attachments,
                        messageType,
                        newMessageResponse.sentAt,
                        false
                    )
                    hasNewMessages = true
                    paging.addNewMessage(item)
                    // The callback may run off the main thread. LiveData's value setter must be
                    // called on the main thread, so the scroll request is posted to the main
                    // looper.
                    Handler(Looper.getMainLooper()).post {
                        scrollToBottom.value = Event(true)
                    }
                } catch (e: Exception) {
                    LoggerLocal.e(
                        "ConversationViewModel",
                        "" + e
                    )
                }
            }
        }
    }

    private fun generateTypingEvent(converserId: Int): SocketEvent {
        LoggerLocal.e(
            "ConversationViewModel",
            "generateTypingEvent() converserId $converserId"
        )
        // Appending happens inside apply on the shared CurrentlyTyping event. The event is
        // returned unchanged apart from that side effect.
        return SocketEvent.CurrentlyTyping.apply {
            try {
                val item = ConversationAdapter.Item(
                    null,
                    null,
                    null,
                    null,
                    null,
                    MessageType.TYPING,
                    null,
                    false
                )
                hasNewMessages = true
                paging.addNewMessage(item)
                Handler(Looper.getMainLooper()).post {
                    scrollToBottom.value = Event(true)
                }
            } catch (e: Exception) {
                LoggerLocal.e(
                    "ConversationViewModel",
                    "" + e
                )
            }
        }
    }

    private fun toEmoji(text: String): String {
        // Replacements run in order, each on the result of the one before. A code that appears
        // inside an earlier code's text is therefore matched by the earlier code first.
        return text.replace(":)"              , "\uD83D\uDE42")
            .replace(";)"             , "\uD83D\uDE09")
            .replace("(blush)"        , "\uD83D\uDE0A")
            .replace(":D"             , "\uD83D\uDE00")
            .replace("(cool)"         , "\uD83D\uDE0E")
            .replace("(laugh)"        , "\uD83D\uDE00")
            .replace("(kiss)"         , "\uD83D\uDE18")
            .replace("(love)"         , "\uD83D\uDE0D")
            .replace("(rolleyes)"     , "\uD83D\uDE44")
            .replace(":p"             , "\uD83D\uDE1B")
            .replace("(angel)"        , "\uD83D\uDE07")
            .replace("(amazed)"       , "\uD83D\uDE28")
            .replace("(angry)"        , "\uD83D\uDE21")
            .replace(":("             , "\uD83D\uDE41")
            .replace("(dazed)"        , "\uD83E\uDD2A")
            .replace("(wave)"         , "\uD83D\uDC4B")
            .replace("(clap)"         , "\uD83E\uDD17")
            .replace("(chuckle)"      , "\uD83D\uDE0A")
            .replace("(rofl)"         , "\uD83E\uDD23")
    }

    fun sendMessage(currentUserId: Int, userId: Int, sendMessageRequest: SendMessageRequest) {
        // Success only sets messageSent to true and does not append the message. A failure is
        // logged and not reported to observers.
        Api.getInstance().sendMessage(
            currentUserId,
            userId,
            sendMessageRequest,
            onSuccess = {
                messageSent.value = true
            },
            onError = {
                LoggerLocal.e("SendMessage", "onFail")
            }
        )
    }

    internal fun showError(error: Throwable) {
        error.printStackTrace()
    }

    fun getCustomUrl(user: GalleryResponse.User): String {
        var photoUrl = ""
        try {
            // The URL is assembled from the photo's angle, its crop corners and its url. Any null
            // part appears as the text "null" in the result.
            photoUrl = "https://cdn.example/r-${user.photo?.angle}.w-300.h-300.c-${user.photo?.coords?.x1},${user.photo?.coords?.y1},${user.photo?.coords?.x2},${user.photo?.coords?.y2}/_a1_/${user.photo?.url}"
        } catch (e: Exception) {
            LoggerLocal.e("ConversationViewModel", "" + e)
        }
        LoggerLocal.d("ConversationViewModel", "getCustomUrl -> $photoUrl")
        return photoUrl
    }

    fun createImageFile(context: Context): File {
        // The timestamp only names the file. createTempFile adds its own unique digits before the
        // suffix.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Stores the file for handleTakePhotoRequest, so this must be called before the camera
            // result is handled.
            photoFile = this
            currentPhotoPath = absolutePath
        }
    }

    fun handleTakePhotoRequest(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            showAttachmentProgressBar.value = true
            // Uses the currentUserId stored by setup, which is -1 if setup got none. If no file
            // was created, the progress bar is shown but nothing is uploaded.
            uploadAttachment(currentUserId, photoFile)
        } else {
            // A cancelled or failed capture drops the file reference, so a later result cannot
            // upload it.
            photoFile = null
        }
    }

    fun uploadPhoto(context: Context, imageUri: Uri?) {
        // The same error resource is sent for both a null Uri and a failed copy.
        val errorText = R.string.error_cant_parse_photo_file
        if (imageUri == null) {
            errorId.value = Event(errorText)
            return
        }
        val file = fileSaveFile(context, imageUri)
        if (file == null) {
            errorId.value = Event(errorText)
            return
        }
        showAttachmentProgressBar.value = true
        uploadAttachment(DataController.getInstance().getCurrentUser().id, file)
    }

    private fun fileSaveFile(context: Context, imageUri: Uri): File? {
        // A fixed name in the cache dir, so each copy replaces the previous one.
        val file = File(context.cacheDir, "uploadImage.jpeg")
        if (file.exists()) {
            file.deleteRecursively()
        }
        file.createNewFile()
        // Returns null if the resolver gives no stream. The empty file created above stays in the
        // cache.
        val inputStream = context.contentResolver.openInputStream(imageUri) ?: return null
        val fileOutputStream = FileOutputStream(file)
        val byteArray = ByteArray(1024)
        try {
            do {
                val byteCount = inputStream.read(byteArray)
                // read returns -1 at end of stream, which ends the loop. Bytes are copied in
                // 1024-byte chunks.
                if (byteCount > 0) {
                    fileOutputStream.write(byteArray, 0, byteCount)
                } else {
                    break
                }
            } while (true)
        } finally {
            // Both streams are closed even if a read or write throws.
            fileOutputStream.close()
            inputStream.close()
        }
        return file
    }

    /**
     * Written only by setup, when a non-null id is given. It is read when building new-message
     * items and when uploading a camera photo.
     */
    private var currentUserId: Int = -1

    companion object {
        /**
         * Milliseconds of silence after the last typing signal before the typing item may be
         * removed.
         */
        private const val TIME_BEFORE_DELETE: Int = 4000
    }

}
