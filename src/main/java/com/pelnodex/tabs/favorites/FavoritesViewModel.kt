/*
 * Loads the favorites list page by page and publishes the growing list through LiveData. The
 * number of users already held serves as the offset for each request. The loading flag allows only
 * one request at a time, and hasMorePages stops paging once the server reports no more. clearData
 * cancels the call in flight and resets both flags, so the next getData starts over. counter
 * carries the total size after each page, which the fragment uses to detect an empty result.
 */
package com.pelnodex.tabs.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.api.Api
import com.pelnodex.api.responses.FavoritesResponse
import com.pelnodex.helpers.LoggerLocal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal const val TAG = "FavoriteViewModel"

class FavoritesViewModel : ViewModel() {
    private var lastCall: Call<FavoritesResponse>? = null
    private var loading: Boolean = false
    private var query: String? = null
    private var userId: Int = 0
    val errorMessage = MutableLiveData<String>()
    private var clear: Boolean = true
    val allUsers = ArrayList<FavoritesResponse.Users>()
    val users = MutableLiveData<List<FavoritesResponse.Users>>()
    val counter = MutableLiveData<Int>()
    var hasMorePages: Boolean = true
    var favoritesChanged: Boolean = false

    fun search(query: String?) {
        this.query = query
    }

    fun clearData() {
        // A page still in flight is cancelled, so it is neither appended nor blocks the next getData.
        lastCall?.cancel()
        loading = false
        this.allUsers.clear()
        hasMorePages = true
    }

    fun getData() {
        LoggerLocal.d(TAG, "getData")
        if (loading || !hasMorePages) {
            return
        }
        loading = true
        // The offset is the current list size: after two pages of 10, the third request starts at
        // 20.
        val requestCall = Api.instance.favorites(userId, allUsers.size)
        requestCall?.enqueue(object: Callback<FavoritesResponse> {
            override fun onResponse(
                call: Call<FavoritesResponse>,
                response: Response<FavoritesResponse>
            ) {
                val favoritesResponse = response.body()
                // A missing body leaves the list and hasMorePages unchanged and releases the
                // loading flag, so a later getData can retry.
                if (favoritesResponse == null) {
                    errorMessage.value = "Error"
                    loading = false
                    return
                }
                // Only the first successful response clears the list, since clear is set to false
                // afterwards and nothing here sets it back.
                if (clear) {
                    allUsers.clear()
                }
                clear = false
                allUsers.addAll(favoritesResponse.userList)
                users.value = allUsers
                // Any value other than 1 ends paging.
                hasMorePages = favoritesResponse.hasMore ==1
                LoggerLocal.d(TAG, "hasMore: ${favoritesResponse.hasMore}")
                counter.value = allUsers.size
                loading = false
            }

            override fun onFailure(call: Call<FavoritesResponse>, t: Throwable) {
                // A cancelled call is dropped without an error, and loading is left alone;
                // clearData, the cancelling path here, has already reset it.
                if (call.isCanceled) return
                loading = false
                errorMessage.value = t.message
                LoggerLocal.d(TAG, "getData errorMessage = $t")
            }
        })
        // Kept so clearData can cancel this request if it is still pending.
        lastCall = requestCall
    }

    fun setUserId(id: Int) {
        userId = id
    }


}
