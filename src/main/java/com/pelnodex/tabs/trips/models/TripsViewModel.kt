/*
 * Loads trip users page by page for the current user, optionally limited to a country key, and
 * publishes the growing list through users. getCurrentUser fetches the user and then asks for the
 * first page. loadPagingData appends the next page unless a load is running or the server reported
 * no more pages. reloadDataWithFilters cancels a running call, clears the list and starts over.
 * The loading flag, the size of allUsers and lastCall are shared state that keep page requests
 * from overlapping.
 */
package com.pelnodex.tabs.trips.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.api.Api
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.api.responses.TripsResponse
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.tabs.adapters.TripLocationAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "TripsViewModel"

class TripsViewModel : ViewModel() {

    private var lastCall: Call<TripsResponse>? = null
    private var query: String? = null

    var tripLocationFilter: TripLocationAdapter.Item? = null

    val currentUser = MutableLiveData<SocialLoginResponse.CurrentUser>()

    fun getCurrentUser(currentUserId: Int) {
        LoggerLocal.d("Trip", "getCurrentUser")
        Api.getInstance().currentUser(currentUserId,
            onSuccess = {
                currentUser.value = it
                loadPagingData()
            },
            onError = {
                LoggerLocal.e("Trip", it.toString())
            })
    }

    val errorMessage = MutableLiveData<String>()

    var loading = MutableLiveData(false)
    /**
     * The size of allUsers is the offset of the next page: after two pages of 20 rows the request
     * uses from = 40. users is given this same list object.
     */
    val allUsers = arrayListOf<TripsResponse.Users>()
    val users = MutableLiveData<List<TripsResponse.Users>>()

    var hasMorePages = true

    fun search(query: String?) {
        this.query = query
    }

    fun reloadDataWithFilters() {
        // A page still in flight is cancelled, so its old-filter rows never reach the new list.
        if (loading.value == true) {
            lastCall?.cancel()
        }

        hasMorePages = true

        loading.value = true
        allUsers.clear()
        getData()
    }

    fun loadPagingData() {
        // Only one page request runs at a time, and none is sent once hasMore came back false.
        if (loading.value != true && hasMorePages) {
            loading.value = true
            getData()
        }
    }

    private fun getData() {
        LoggerLocal.d("TripsViewModel", "getData")
        val call: Call<TripsResponse>? = Api.getInstance().trips(
            currentUserId = currentUser.value?.id ?: 0,
            from = allUsers.size,
            countryCode = tripLocationFilter?.key
        )
        call?.enqueue(object : Callback<TripsResponse> {

            override fun onFailure(call: Call<TripsResponse>, t: Throwable) {
                // A cancelled call returns early, so loading keeps the value set by the reload
                // that cancelled it.
                if (call.isCanceled) return
                loading.value = false
                errorMessage.value = t.message
                LoggerLocal.d("TripsViewModel", "getData errorMessage = $t")
            }

            override fun onResponse(
                call: Call<TripsResponse>,
                response: Response<TripsResponse>
            ) {
                response.body()?.let {
                    hasMorePages = it.hasMore
                    loading.value = false
                    allUsers.addAll(it.list)
                    users.value = allUsers
                } ?: let {
                    loading.value = false
                    errorMessage.value = "Error"
                }
            }
        })
        // Kept so that reloadDataWithFilters can cancel this call if it is still loading.
        lastCall = call
    }
}
