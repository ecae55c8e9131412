/*
 * Loads a paged gallery of users for the travelers tab and publishes it through LiveData.
 * getCurrentUser fetches the signed-in user, then makeRequest builds a GalleryRequest from the
 * filter fields, falling back to that user's saved gallery filter, and calls getData. getData
 * fetches one page at a time and appends it to allUsers. reloadDataWithFilters cancels the pending
 * call, clears the accumulated results and starts again.
 */
package com.pelnodex.tabs.travelers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnodex.api.Api
import com.pelnodex.api.requests.GalleryRequest
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.api.responses.LocationPlace
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.tabs.adapters.LanguagesAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "TravelersViewModel"

class TravelersViewModel : ViewModel() {

    val currentUser = MutableLiveData<SocialLoginResponse.CurrentUser>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Holds every page received since the last clear. users is given this same list, and
     * allUserIds is sent with the next request as loadedUserIds.
     */
    val allUsers = ArrayList<GalleryResponse.User>()
    val allUserIds = ArrayList<Int>()
    val users = MutableLiveData<List<GalleryResponse.User>>()

    val loadingData = MutableLiveData(false)
    /**
     * The defaults 18 and 99 mean no age limit was chosen, and makeRequest treats exactly these
     * values as unset.
     */
    var ageFrom: Int = 18
    var ageTo: Int = 99
    var hasMorePages: Boolean = true

    var languageFilter: LanguagesAdapter.Item? = null
    var locationFilterPlace: LocationPlace? = null
    var sexPreference: SearchGender? = null
    var locationSearchType: String? = null

    /**
     * Only makeRequest assigns this, so getData must not run before makeRequest has run once, or
     * the lateinit access throws.
     */
    private lateinit var galleryRequest: GalleryRequest
    private var query: String? = null
    private var lastCall: Call<GalleryResponse>? = null

    fun search(query: String) {
        this.query = query
    }

    private fun clearUsers() {
        allUsers.clear()
        allUserIds.clear()
    }

    fun hasFiltersEnabled(): Boolean {
        return languageFilter != null
                || ageFrom > 18
                || ageTo < 65
    }

    fun getData() {
        LoggerLocal.d(TAG, "getData")

        // At most one page is in flight at a time, and no request is made once the server reports
        // no more pages.
        if (loadingData.value != true && hasMorePages == true) {
            loadingData.value = true

            val call = Api.getInstance().gallery(galleryRequest)
            LoggerLocal.d(TAG, "getData gp ${galleryRequest.locationType}")

            call?.enqueue(object : Callback<GalleryResponse> {

                override fun onFailure(call: Call<GalleryResponse>, t: Throwable) {
                    // A call cancelled by reloadDataWithFilters ends here and is ignored, so it
                    // neither resets the new loading state nor shows an error.
                    if (call.isCanceled) return
                    loadingData.value = false
                    errorMessage.value = t.message
                    LoggerLocal.d(TAG, "getData errorMessage = " + t.message)
                }

                override fun onResponse(
                    call: Call<GalleryResponse>,
                    response: Response<GalleryResponse>
                ) {
                    val responseBody = response.body()
                    if (responseBody == null) {
                        loadingData.value = false
                        errorMessage.value = "Error"
                        return
                    }

                    hasMorePages = responseBody.hasMore
                    loadingData.value = false
                    allUsers.addAll(responseBody.users)

                    // Publishes the whole accumulated list, not just the new page.
                    users.value = allUsers

                    for (user in allUsers) {
                        allUserIds.add(user.id)
                    }
                }
            })

            // Kept so reloadDataWithFilters can cancel it.
            lastCall = call
        }
    }

    fun reloadDataWithFilters() {
        // Clearing first makes the new request start with no excluded ids and a fresh result list.
        // A page still in flight is cancelled, so its old-filter users never reach the new list.
        lastCall?.cancel()
        loadingData.value = false
        clearUsers()
        hasMorePages = true
        makeRequest()
    }

    fun getCurrentUser(currentUserId: Int) {
        LoggerLocal.d("Travelers", "getCurrentUser")

        Api.getInstance().currentUser(currentUserId, { result ->
            currentUser.value = result

            // The first request waits for the user, so the saved filter can fill in unset fields.
            makeRequest()

        }, { error ->
            LoggerLocal.e("Travelers", error.toString())
        })
    }

    // Filters left at their defaults fall back to the current user's saved gallery filter.
    private fun makeRequest() {
        // For example, ageFrom 18 with a saved from of 25 gives 25, ageFrom 30 gives 30, and
        // ageFrom 18 with no saved filter gives null.
        val ageFromFilter: Int? = if (ageFrom == 18) {
            currentUser.value?.galleryFilter?.age?.from
        } else {
            ageFrom
        }

        val ageToFilter: Int? = if (ageTo == 99) {
            currentUser.value?.galleryFilter?.age?.to
        } else {
            ageTo
        }

        // An explicit sexPreference wins. Otherwise the saved sexList decides: male and female in
        // either order give BOTH, a list starting with female gives FEMALE, any other non-empty
        // list gives MALE, and an empty or missing list gives BOTH.
        val genderFilter = sexPreference?.value ?: (currentUser.value?.galleryFilter?.sexList
            ?.let { sexList ->
                if (sexList.isNotEmpty()) {
                    when {
                        sexList.toString() == "[male, female]" -> SearchGender.BOTH.value
                        sexList.toString() == "[female, male]" -> SearchGender.BOTH.value
                        sexList[0] == "female" -> SearchGender.FEMALE.value
                        else -> SearchGender.MALE.value
                    }
                } else {
                    SearchGender.BOTH.value
                }
            } ?: SearchGender.BOTH.value)

        // A limit that still equals a default, even one taken from the saved filter, is sent as
        // null.
        val ageFromParameter: Int? = if (ageFromFilter == 18) null else ageFromFilter
        val ageToParameter: Int? = if (ageToFilter == 99) null else ageToFilter

        galleryRequest = GalleryRequest(
            ageLower = ageFromParameter,
            ageUpper = ageToParameter,
            language = languageFilter?.key,
            locationId = locationFilterPlace?.placeId,
            locationType = locationSearchType,
            locationSearchType = locationFilterPlace?.types?.let { types ->
                types[0]
            },
            sex = genderFilter,
            loadedUserIds = allUserIds
        )

        getData()
    }

    /**
     * Each value is the string sent in the request's sex field.
     */
    enum class SearchGender(val value: String) {
        MALE("men"),
        FEMALE("girls"),
        BOTH("[girls, men]")
    }
}
