/*
 * Loads the current user's conversations page by page from Api and publishes the accumulated list
 * through LiveData, alongside one-off actions (ignore, delete, favorite) whose failures all land
 * in errorMessage. Paging state (loading, counter, hasMorePages, clear, lastCall) is shared
 * between getData and reset. Call reset before getData whenever the type or query changes, so the
 * next response replaces the list instead of appending to it.
 */
package com.pelnodex.tabs.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.api.Api
import com.pelnodex.api.responses.ConversationsResponse
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.ProfileVisitorsPagingController
import com.pelnodex.tabs.adapters.ConversationAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal const val TAG = "ConversationsViewModel"

class ConversationsViewModel : ViewModel() {
    /**
     * Lets getData run only one request at a time; every callback path except a cancellation
     * clears it, and so does reset.
     */
    private var loading: Boolean = false
    private var query : String? = null
    /**
     * Offset sent with the next request, kept equal to the number of conversations held so far.
     */
    private var counter : Int = 0
    private var lastCall : Call<ConversationsResponse>? = null

    val conversationsType : MutableLiveData<String> = MutableLiveData()
    val errorMessage : MutableLiveData<String> = MutableLiveData()
    var currentUserId = 0
    var selectConversation : Int? = null
    val ignoreConversationSent : MutableLiveData<Event<Boolean>> = MutableLiveData()
    val deleteConversationSent : MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * Paging errors go into the same errorMessage that the rest of this model uses.
     */
    val viewsPaging: ProfileVisitorsPagingController =
        ProfileVisitorsPagingController {
            errorMessage.value = it.message
        }
    private var clear = true
    val filterQuery : MutableLiveData<String>  = MutableLiveData("")

    /**
     * Only stores the query, which goes out with the next getData request; results append to the
     * current list unless reset is called first.
     */
    fun search(searchQuery: String?) {
        query = searchQuery
    }

    fun setUserId(userId: Int) {
        currentUserId = userId
    }

    /**
     * Success posts Event(true) to ignoreConversationSent; the cached list is left as is.
     */
    fun ignoreConversation(id : Int) {
        Api.getInstance().ignoreConversation(id, currentUserId,
            {
                ignoreConversationSent.value = Event(true)
            },
            {errorMessage.value = it.toString()}
        )
    }

    fun deleteConversation(id: Int) {
        Api.getInstance().deleteConversation(id, currentUserId,
            {
                deleteConversationSent.value = Event(true)
            },
            {
                errorMessage.value = it.toString()
            })
    }

    /**
     * Success is ignored; only a failure reaches errorMessage.
     */
    fun favoriteUser(userId : Int) {
        Api.getInstance().favoriteUser(currentUserId, userId,
            {

            },
            {
                errorMessage.value = it.toString()
            })
    }

    fun removeFavorite(userId: Int) {
        Api.getInstance().removeFavoriteUser(currentUserId, userId,{ },
            { errorMessage.value = it.toString() })
    }

    var updateRequired = true
    val allConversation = arrayListOf<ConversationsResponse.Users>()

    val conversations: MutableLiveData<List<ConversationsResponse.Users>> =
        MutableLiveData<List<ConversationsResponse.Users>>()

    var hasMorePages: Boolean = true

    fun getData() {
        LoggerLocal.d(TAG, "getData")
        // Does nothing while a request is pending or after the server has reported no further
        // pages.
        if (!loading && hasMorePages) {
            loading = true
            LoggerLocal.d(TAG, "after return")
            val call = Api.getInstance().getConversations(currentUserId, conversationsType.value,
                query, counter)
            call?.enqueue(object : Callback<ConversationsResponse> {
                override fun onFailure(call: Call<ConversationsResponse>, t: Throwable) {
                    // reset() cancels the call on purpose; the request that follows owns loading.
                    if (call.isCanceled) return
                    loading = false
                    errorMessage.value = t.message
                    LoggerLocal.d(TAG, "getData errorMessage = $t")
                }

                override fun onResponse(call: Call<ConversationsResponse>, response: Response<ConversationsResponse>) {
                    val body = response.body()
                    if (body == null) {
                        loading = false
                        errorMessage.value = "Error"
                        return
                    }
                    loading = false
                    // the first page after a reset replaces the previous list
                    if (clear) {
                        allConversation.clear()
                        clear = false
                    }
                    // A missing hasMore counts as false, which stops paging until reset.
                    hasMorePages = body.hasMore == true
                    LoggerLocal.d(TAG, "hsMore: $hasMorePages")
                    allConversation.addAll(body.list)
                    conversations.value = allConversation
                    // After pages of 20 and then 15 items, the next request asks from offset 35.
                    counter = allConversation.size
                }
            })
            // Kept so that reset can cancel this request while it is still running.
            lastCall = call
        }
    }

    /**
     * Clearing loading lets the next getData start at once, even though the cancelled request has
     * not reported back; its callback then returns without touching state.
     */
    fun reset() {
        lastCall?.cancel()
        clear = true
        counter = 0
        hasMorePages = true
        loading = false
    }

    /**
     * Applies a new message to a cached conversation: updates its preview and time, marks it read
     * and moves it to index 0. A null message or an unknown id changes nothing.
     */
    fun updateConversation(conversationId: Int, message: ConversationAdapter.Item?) {
        if (message == null) {
            return
        }
        allConversation.firstOrNull {
            it.id == conversationId}
            ?.run {
                content = message.userMessageText!!
                timeAgo = message.timeAgo!!
                isUnread = false
                allConversation.remove(this)
                allConversation.add(0, this)
                conversations.value = allConversation
            }
    }
}
