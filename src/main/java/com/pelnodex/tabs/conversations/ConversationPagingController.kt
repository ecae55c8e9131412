/*
 * Loads a one-to-one conversation page by page from the API into an in-memory list and publishes
 * that list through LiveData. setup must run before getData, because the lateinit sender's id goes
 * into every request. getData sends the last message id of the previous page as the cursor, uses
 * loading to block overlapping requests, and stops once the server reports no more pages. Each
 * response is turned into adapter items typed by direction and attachment count, while
 * addNewMessage puts live messages at index 0 in place of any typing placeholder. reset cancels
 * the pending call and rewinds the cursor so paging starts again.
 */
package com.pelnodex.tabs.conversations

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.pelnodex.api.Api
import com.pelnodex.api.responses.ConversationResponse
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.api.responses.MessagesResponse
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.tabs.adapters.ConversationAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "ConversationPagingController"

/**
 * errorHandler receives transport failures as well as responses that have no body.
 */
class ConversationPagingController(private val errorHandler: (Throwable) -> Unit) {
    private var currentUserId: Int = 0
    /**
     * getData, convertToItem and getCustomUrl's callers read this, so reading it before setup
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var sender: GalleryResponse.User
    /**
     * Kept so that reset can cancel a request that is still running.
     */
    private var lastCall: Call<MessagesResponse>? = null
    private var page: Int = 0
    var loading = false
    val allMessages = ArrayList<ConversationAdapter.Item>()
    val messages = MutableLiveData<List<ConversationAdapter.Item>>()
    var hasMorePages: Boolean = true
    /**
     * A null cursor asks for the first page; each page then moves it to that page's last message
     * id.
     */
    private var lastMessageId: Int? = null

    private var clear = true

    fun setup(currentUserId: Int, sender: GalleryResponse.User) {
        this.currentUserId = currentUserId
        this.sender = sender
    }

    fun getData() {
        LoggerLocal.d(TAG, "getData()")
        // A second call while a request is running, or after the last page, does nothing.
        if (loading || !hasMorePages) return

        LoggerLocal.d(TAG, "getData with lastMessageId: " +  lastMessageId)
        loading = true
        lastCall = Api.getInstance().getMessages(currentUserId, sender.id, lastMessageId)?.apply {
            enqueue(object : Callback<MessagesResponse> {
                override fun onFailure(call: Call<MessagesResponse>, t: Throwable) {
                    // A call cancelled by reset returns here, and reset has already cleared
                    // loading.
                    if (call.isCanceled) return
                    loading = false
                    errorHandler(t)
                    LoggerLocal.d(TAG, "getData errorMessage = $t")
                }

                override fun onResponse(call: Call<MessagesResponse>, response: Response<MessagesResponse>) {
                    val body = response.body()
                    // Retrofit gives a null body for unsuccessful HTTP responses too, so both
                    // cases end up here.
                    if (body == null) {
                        loading = false
                        errorHandler(Throwable("AAAA"))
                        return
                    }

                    // A null hasMore counts as false, which stops further paging.
                    hasMorePages = body.hasMore == true
                    LoggerLocal.e(TAG, "hasMorePages = $hasMorePages")

                    // loading is cleared only after the new list is published, so a getData
                    // triggered from inside that update is ignored.
                    updateMessages(body.messages)
                    loading = false
                }
            })
        }
    }

    /**
     * Converts null to an empty string, then replaces each token in the order listed as a plain
     * substring match anywhere in the text.
     */
    private fun toEmoji(text: String?): String {
        var text = text.orEmpty()
        text = text.replace(":)", "\uD83D\uDE42")
        text = text.replace(";)", "\uD83D\uDE09")
        text = text.replace("(blush)", "\uD83D\uDE0A")
        text = text.replace(":D", "\uD83D\uDE00")
        text = text.replace("(cool)", "\uD83D\uDE0E")
        text = text.replace("(laugh)", "\uD83D\uDE00")
        text = text.replace("(kiss)", "\uD83D\uDE18")
        text = text.replace("(love)", "\uD83D\uDE0D")
        text = text.replace("(rolleyes)", "\uD83D\uDE44")
        text = text.replace(":p", "\uD83D\uDE1B")
        text = text.replace("(angel)", "\uD83D\uDE07")
        text = text.replace("(amazed)", "\uD83D\uDE28")
        text = text.replace("(angry)", "\uD83D\uDE21")
        text = text.replace(":(", "\uD83D\uDE41")
        text = text.replace("(dazed)", "\uD83E\uDD2A")
        text = text.replace("(wave)", "\uD83D\uDC4B")
        text = text.replace("(clap)", "\uD83E\uDD17")
        text = text.replace("(chuckle)", "\uD83D\uDE0A")
        text = text.replace("(rofl)", "\uD83E\uDD23")
        return text
    }

    /**
     * The type depends on who sent the message and on the attachment count: another user's message
     * with 2 attachments becomes SENDER_2_PHOTO, and 3 or more becomes SENDER_3_PHOTO. sex and
     * userImage always come from sender, even for the current user's own messages.
     */
    private fun convertToItem(message: ConversationResponse.Messages): ConversationAdapter.Item {
        LoggerLocal.d(TAG, "checking id : currentId: ${currentUserId} sender: ${sender}")
        val type =
            if (currentUserId != message.senderId) {
                if ((message.attachments?.count() ?: 0) > 0) {
                    val totalPhotos = message.attachments?.count() ?: 0
                    if (totalPhotos < 2) {
                        ConversationAdapter.MessageType.SENDER_1_PHOTO
                    } else if (totalPhotos < 3) {
                        ConversationAdapter.MessageType.SENDER_2_PHOTO
                    } else {
                        ConversationAdapter.MessageType.SENDER_3_PHOTO
                    }
                } else {
                    ConversationAdapter.MessageType.SENDER
                }

            } else {
                if ((message.attachments?.count() ?: 0) > 0) {
                    val totalPhotos = message.attachments?.count() ?: 0
                    if (totalPhotos < 2) {
                        ConversationAdapter.MessageType.MY_1_PHOTO
                    } else if (totalPhotos < 3) {
                        ConversationAdapter.MessageType.MY_2_PHOTO
                    } else {
                        ConversationAdapter.MessageType.MY_3_PHOTO
                    }
                } else {
                    ConversationAdapter.MessageType.MY
                }

            }
        return ConversationAdapter.Item(
            id = message.id,
            sex = sender.sex,
            userMessageText = toEmoji(message.content),
            userImage = getCustomUrl(sender),
            attachmentsListImage = message.attachments,
            messageType = type,
            timeAgo = message.sentAt,
            isSeen = message.isSeen
        )
    }

    fun reset() {
        clear = true
        LoggerLocal.d(TAG, "reset")
        lastCall?.cancel()
        lastCall = null
        loading = false
        page = 0
        hasMorePages = true
        lastMessageId = null
    }

    /**
     * Builds an image address from the photo's angle, crop coordinates and path. A missing photo
     * field is written as the text null and does not throw.
     */
    fun getCustomUrl(user: GalleryResponse.User): String {
        var url = ""
        try {
            url = "https://cdn.example/r-" +
                    "${user.photo?.angle}" +
                    ".w-300.h-300.c-${user.photo?.coords?.x1},${user.photo?.coords?.y1},${user.photo?.coords?.x2},${user.photo?.coords?.y2}" +
                    "/_a1_/${user.photo?.url}"
        } catch (ex: Exception) {
            LoggerLocal.e(TAG, "$ex")
        }
        LoggerLocal.d(TAG, "getCustomUrl -> $url")
        return url
    }

    /**
     * Messages whose id is already present are dropped. The cursor becomes the last message of the
     * page, added or not.
     */
    fun updateMessages(messages: List<ConversationResponse.Messages>) {
        // Compares ids against the whole accumulated list, so a page that overlaps one already
        // loaded adds only the new messages.
        val notAddedMessages =
            messages.filterNot { message -> allMessages.any { it.id == message.id } }
        for (message in notAddedMessages) {
            allMessages.add(
                convertToItem(
                    message
                )
            )
        }
        // Publishes the same mutable ArrayList instance each time, not a copy.
        this.messages.value = allMessages
        lastMessageId = messages.lastOrNull()?.id
    }


    /**
     * Index 0 holds the newest message, so the list runs newest first. An id that is already
     * present is ignored.
     */
    fun addNewMessage(message: ConversationAdapter.Item) {
        if (allMessages.any {
                it.id == message.id
            }) return



        // If a typing placeholder exists, it is removed and the message is added only when that
        // removal succeeds. Observers can then receive two posted updates.
        if (isTypingMessageAppended()) {
            if (removeTypingMessage()) {
                allMessages.add(0, message)
                // LiveData.value may be set only on the main thread, so publication is posted to
                // the main looper.
                Handler(Looper.getMainLooper()).post  {
                    this.messages.value = allMessages
                    LoggerLocal.d(TAG, "addNewMessage: $message")
                }
            }
        } else {
            allMessages.add(0, message)
            Handler(Looper.getMainLooper()).post {
                this.messages.value = allMessages
                LoggerLocal.d(TAG, "addNewMessage: $message")
            }
        }


    }

    /**
     * Removes only the first TYPING item and reports whether one was found.
     */
    fun removeTypingMessage(): Boolean {
        val item =
            allMessages.firstOrNull { it.messageType == ConversationAdapter.MessageType.TYPING }
        if (item == null) return false

        allMessages.remove(item)
        Handler(Looper.getMainLooper()).post  {
            this.messages.value = allMessages
            LoggerLocal.d(TAG, "removedMessage: TYPING")
        }
        return true
    }


    fun isTypingMessageAppended(): Boolean {
        return allMessages.any {
            it.messageType == ConversationAdapter.MessageType.TYPING
        }
    }

}
