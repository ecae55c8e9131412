/*
 * Holds shared state for the main activity's screens: the current user, the open conversation,
 * trip and location filters, onboarding choices and unread counters, kept in LiveData fields that
 * screens set through the setters here. Network calls go through the Api and LocationApiRouter
 * singletons, and their success callbacks write results into LiveData. Calls must come in order:
 * openSocket connects the socket, the connect listener calls socketConnected, and only then is the
 * NewConversation listener registered. That listener parses each payload, publishes it and
 * refreshes counters. One-shot signals such as Facebook photo picks and toolbar saves are wrapped
 * in Event.
 */
package com.pelnodex

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.SkuDetails
import com.google.gson.GsonBuilder
import com.pelnodex.api.Api
import com.pelnodex.api.LocationApiRouter
import com.pelnodex.api.requests.TokenRequest
import com.pelnodex.api.responses.ConversationsResponse
import com.pelnodex.api.responses.CountersResponse
import com.pelnodex.api.responses.CurrentUserResponse
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.api.responses.LocationPlace
import com.pelnodex.api.responses.Nationalities
import com.pelnodex.api.responses.NewConversationSocketResponse
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.SocketEvent
import com.pelnodex.helpers.SocketManager
import com.pelnodex.onboarding.models.FacebookPhotoSelectionResult
import com.pelnodex.tabs.conversations.ConversationLastMessageControllerImpl
import com.pelnodex.tabs.profile.MyProfileFragment.Location
import com.pelnodex.tabs.profile.MyProfileFragment.PaymentRequest
import java.util.Arrays

/**
 * Tag passed to every log call in this view model.
 */
private const val TAG = "MainActivityViewModel"

class MainActivityViewModel : ViewModel() {

    val conversationLastMessageControllerImpl = ConversationLastMessageControllerImpl()

    val currentUser = MutableLiveData<SocialLoginResponse.CurrentUser>()
    /**
     * Three methods write this field: both setUserData overloads and setConversationData.
     * Whichever of them ran last decides the value.
     */
    val user = MutableLiveData<GalleryResponse.User>()
    /**
     * Nullable. Its id is used to refresh counters when a new conversation arrives, and
     * updateCurrentUserPhotos changes its photos in place.
     */
    val myUser = MutableLiveData<CurrentUserResponse?>()
    private val conversation = MutableLiveData<ConversationsResponse.Users?>()

    /**
     * Exposed only through observeUploadPhotoFromFb, so callers can observe this field but cannot
     * set it directly.
     */
    private val uploadFbPhoto = MutableLiveData<Event<FacebookPhotoSelectionResult>>()

    val tripsFilterPlace = MutableLiveData<LocationPlace?>()
    val tripFrom = MutableLiveData<String>()
    val tripTo = MutableLiveData<String>()

    val locations = MutableLiveData<List<LocationPlace>>()

    // Premium SKUs queried by MyProfileFragment, bought through MainActivity.openPremiumScreen.
    var billingMap: List<SkuDetails>? = null

    val myLocationFilterPlace = MutableLiveData<Location?>()

    //onboarding
    private val onBoardingLocationFilterPlace = MutableLiveData<Event<Location?>>()

    private val myWantToVisit = MutableLiveData<Location?>()

    val myNationality = MutableLiveData<Nationalities?>()

    //фильтр мой (айдишники)
    var myLanguagesIds = MutableLiveData<ArrayList<Int>?>()

    //названия моих языков
    val myLanguagesNames = MutableLiveData<ArrayList<String>?>()

    private val myOnBoardingLocations = MutableLiveData<ArrayList<String>?>()

    private val toolbarFiltersSave = MutableLiveData<Event<Boolean>>()

    val countersResponse = MutableLiveData<CountersResponse>()
    /**
     * Written with postValue from the socket callback rather than with value.
     */
    val newConversationResponse = MutableLiveData<Array<NewConversationSocketResponse>>()

    fun sendPaymentData(paymentRequest: PaymentRequest) {
        // Without an initialised user there is no currentUser.id to send, so the call is skipped
        // entirely. Success and failure are only logged.
        if (DataController.getInstance().isUserInitialised()) {
            Api.getInstance().sendPaymentData(
                DataController.getInstance().currentUser.id, paymentRequest,
                onSuccess = {
                    LoggerLocal.d(TAG, "sendPaymentData")
                },
                onError = {
                    Log.e(TAG, "sendPaymentData throw")
                }
            )
        }
    }

    fun sendToken(token: String) {
        // The token is wrapped in a TokenRequest body. Its result is only logged, and nothing is
        // retried.
        val request = TokenRequest(token)
        Api.getInstance().sendToken(
            request = request,
            onSuccess = {
                LoggerLocal.d(TAG, "token sent $it")
            },
            onError = {
                LoggerLocal.e(TAG, it.toString())
            }
        )
    }

    fun getCounters(currentUserId: Int) {
        // On success the response replaces countersResponse. On error the earlier counters stay in
        // place and only the error is logged.
        Api.getInstance().getCounters(
            currentUserId,
            onSuccess = {
                countersResponse.value = it
                LoggerLocal.d(TAG, "counters got $it")
            },
            onError = {
                LoggerLocal.e(TAG, it.toString())
            }
        )
    }

    // <---------------------- Locations -----------------------> \\

    fun getLocationsData(query: String?) {
        // A failed lookup empties the list, so no suggestions of an earlier query stay shown.
        LocationApiRouter.getSharedInstance().getAutoComplete(query, onSuccess = {
            locations.value = it
        }, onError = { locations.value = emptyList() })
    }

    // <----------------------  Filters   -----------------------> \\

    fun setMyLocationFilter(place: Location) {
        myLocationFilterPlace.value = place
        LoggerLocal.d(TAG, "setMyLocationFilter")
    }

    fun setOnBoardingLocations(place: Location) {
        onBoardingLocationFilterPlace.value = Event(place)
        LoggerLocal.d(TAG, "setOnBoardingLocations")
    }

    fun setMyWantToVisit(place: Location) {
        myWantToVisit.value = place
        LoggerLocal.d(TAG, "setMyWantToVisit")
    }

    fun setTripsFilter(place: LocationPlace) {
        tripsFilterPlace.value = place
        LoggerLocal.d(TAG, "setTripsFilter")
    }

    fun setUserData(galleryResponseUser: GalleryResponse.User) {
        user.value = galleryResponseUser
        LoggerLocal.d(TAG, "setUserData")
    }

    fun setUserData(currentUserResponse: CurrentUserResponse) {
        // Converts the full current-user response into the gallery user shape, so observers of
        // user see one type whichever overload was called.
        user.value = GalleryResponse.User(currentUserResponse)
        LoggerLocal.d(TAG, "setUserData")
    }

    fun updateCurrentUserPhotos(photosUser: CurrentUserResponse?) {
        // Replaces the photos inside the existing myUser object without calling setValue, so
        // observers of myUser are not notified. If myUser is null, nothing changes. A null
        // argument or null photos leaves an empty list.
        myUser.value?.photos = photosUser?.photos ?: listOf()
        LoggerLocal.d(TAG, "setUserData")
    }

    fun setMyNationality(nationality: Nationalities) {
        myNationality.value = nationality
        LoggerLocal.d(TAG, "setMyNationality")
    }

    fun setMyLanguagesIds(languagesIds: ArrayList<Int>) {
        myLanguagesIds.value = languagesIds
        LoggerLocal.d(TAG, "setMyLanguagesIds ${languagesIds.size}")
    }

    fun setMyOnBoardingLocations(locationsList: ArrayList<String>) {
        myOnBoardingLocations.value = locationsList
    }

    fun setConversationData(conversationsResponse: ConversationsResponse.Users) {
        this.conversation.value = conversationsResponse
        // Opening a conversation also makes its partner the shown user, overwriting any earlier
        // setUserData.
        this.user.value = conversationsResponse.user
        LoggerLocal.d(TAG, "setConversationData")
    }

    private fun socketListenNewConversation() {
        LoggerLocal.d(TAG, "socketListenNewConversation")

        SocketManager.getSharedInstance()
            .apply {
                LoggerLocal.d(TAG, "socketListenNewConversation+ apply")
                // Sets the NewConversation callback first and then hands the event to
                // startListening, so the callback exists before any event can be delivered.
                SocketEvent.NewConversation
                    .setCallback {
                        LoggerLocal.d(TAG, "socketListenNewConversation: ${Arrays.toString(it)}")
                        // The payload arrives as an array of elements. Arrays.toString joins them
                        // as "[a, b]", and if each element is a JSON object this forms a JSON
                        // array that Gson reads into NewConversationSocketResponse items.
                        val newConversations = GsonBuilder()
                            .create()
                            .fromJson(
                                Arrays.toString(it),
                                Array<NewConversationSocketResponse>::class.java
                            )

                        // An empty batch is ignored. Counters are not refreshed for it.
                        if (newConversations.isNotEmpty()) {
                            newConversationResponse.postValue(newConversations)

                            // With no myUser loaded, the counters request is sent with id 0.
                            getCounters(myUser.value?.id ?: 0)
                        }
                    }
                    .also { event -> this.startListening(event) }
            }
    }

    private fun socketConnected() {
        // Runs once the socket reports a connection, so the listener is only registered on a live
        // socket.
        socketListenNewConversation()
    }

    fun openSocket() {
        LoggerLocal.d(TAG, "openSocket")
        // The socket opens only when the stored social user has an RTM token, and with that token.
        if (DataController.getInstance().socialUser != null && DataController.getInstance().socialUser?.additional?.rtmToken != null) {
            // The token is null-checked just above, so toString here yields the token text, not
            // "null".
            SocketManager.getSharedInstance()
                .openSocket(
                    DataController.getInstance().socialUser?.additional?.rtmToken.toString(),
                    listener = { socketConnected() }
                )
        }
    }

    fun closeSocket() {
        LoggerLocal.d(TAG, "closeSockets")
        // Closes the shared socket. Calling openSocket again connects anew and registers the
        // listener again through socketConnected.
        SocketManager.getSharedInstance().closeSocket()
    }

    fun toolbarFiltersSavePressed() {
        // Each press sets a new Event, so the same true value is still delivered as a separate
        // signal every time.
        toolbarFiltersSave.value = Event(true)
    }

    fun uploadPhotoFromFb(facebookPhotoSelectionResult: FacebookPhotoSelectionResult) {
        // Wrapped in Event so that an observer attached later, for example after a screen is
        // recreated, can tell this pick apart from a fresh one.
        uploadFbPhoto.value = Event(facebookPhotoSelectionResult)
    }

    fun observeUploadPhotoFromFb(
        owner: LifecycleOwner,
        observer: Observer<Event<FacebookPhotoSelectionResult>>
    ) {
        // The observer is bound to the owner's lifecycle, so it is removed when that owner is
        // destroyed.
        uploadFbPhoto.observe(owner, observer)
    }


}
