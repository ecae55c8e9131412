/*
 * Pages through profile visitors from the Api and publishes the accumulated list through LiveData.
 * getData asks for the next page, using the number of users already loaded as the offset. It does
 * nothing while a request is in flight or after the server reports no further pages. reset cancels
 * the pending call and clears the state, so the next response replaces the list. Failures and
 * empty bodies go to errorHandler.
 */
package com.pelnodex.helpers

import androidx.lifecycle.MutableLiveData

import com.pelnodex.api.Api
import com.pelnodex.api.responses.ProfileVisitorsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "ProfileVisitorsControl"

class ProfileVisitorsPagingController(private val errorHandler: (t: Throwable) -> Unit) {
    private var page = 0
    private var query: String? = null
    private var lastCall: Call<ProfileVisitorsResponse>? = null
    /**
     * Stops overlapping requests. It is set before enqueue and cleared by a response, an
     * uncancelled failure or reset.
     */
    private var loading = false
    /**
     * True at start and after reset, so the next body replaces allUsers instead of appending to
     * it.
     */
    private var clear = true
    val allUsers: ArrayList<ProfileVisitorsResponse.Users> = arrayListOf()
    val users: MutableLiveData<List<ProfileVisitorsResponse.Users>> = MutableLiveData()
    /**
     * Set from the response's hasMore flag; only the value 1 keeps paging.
     */
    var hasMorePages: Boolean = true

    fun search(query: String?) {
        this.query = query
    }
    fun getData(currentUserId: Int, unsetNew:Int) {
        LoggerLocal.d(TAG, "getData")
        if (loading || hasMorePages.not()) return

        loading = true
        // The offset is allUsers.size: after pages of 20 and 20, the next request starts at 40.
        lastCall = Api.getInstance()?.profileVisitors(currentUserId, allUsers.size, unsetNew)?.apply {
            enqueue(object : Callback<ProfileVisitorsResponse> {
                override fun onFailure(call: Call<ProfileVisitorsResponse>, t: Throwable) {
                    // A call cancelled by reset() is no error, and a newer request may be loading.
                    if (call.isCanceled) return
                    loading = false
                    errorHandler(t)
                    LoggerLocal.d(TAG, "getData errorMessage = $t")
                }

                override fun onResponse(
                    call: Call<ProfileVisitorsResponse>,
                    response: Response<ProfileVisitorsResponse>
                ) {
                    response.body()?.also {
                        // the first page after a reset replaces the previously loaded users
                        if (clear) {
                        allUsers.clear()
                        }
                        clear = false
                        allUsers.addAll(it.views)
                        // Publishes the same ArrayList instance each time, not a copy.
                        users.value = allUsers
                        hasMorePages = it.hasMore == 1
                        LoggerLocal.d(TAG, "hasMore: ${it.hasMore}")
                        loading = false
                    } ?: apply {
                        errorHandler(Throwable("AAAA"))
                        loading = false
                    }
                }

            })
        }
    }

    fun reset() {
        clear=true
        LoggerLocal.d(TAG, "reset")
        // The cancelled call's onFailure sees isCanceled and returns early.
        lastCall?.cancel()
        lastCall = null
        loading = false
        page = 0
        hasMorePages = true
        allUsers.clear()
    }

}
