/*
 * Retrofit contract for the main backend, mapping one endpoint per method. Most endpoints take the
 * signed-in user's id as a path segment, often with a second user, trip or photo id. Each method
 * returns an unexecuted Call, so the caller chooses between enqueue and execute. Several methods
 * share the user/{currentUserId} POST path and differ only in body or response type. Kotlin
 * default arguments fill optional query values, and null query values are left out of the URL.
 */
package com.pelnodex.api

import com.pelnodex.api.requests.BlockUserRequest
import com.pelnodex.api.requests.CreateTripRequest
import com.pelnodex.api.requests.EditProfileRequest
import com.pelnodex.api.requests.ForgotPasswordRequest
import com.pelnodex.api.requests.GalleryRequest
import com.pelnodex.api.requests.LoginRequest
import com.pelnodex.api.requests.RegistrationRequest
import com.pelnodex.api.requests.ReportUserRequest
import com.pelnodex.api.requests.SearchPreferencesProfileRequest
import com.pelnodex.api.requests.SendMessageRequest
import com.pelnodex.api.requests.SocialLoginRequest
import com.pelnodex.api.requests.SupportRequest
import com.pelnodex.api.requests.TokenRequest
import com.pelnodex.api.requests.UploadFbPhotoRequest
import com.pelnodex.api.requests.WantsToVisitRequest
import com.pelnodex.api.responses.AttachmentsResponse
import com.pelnodex.api.responses.ConversationResponse
import com.pelnodex.api.responses.ConversationsResponse
import com.pelnodex.api.responses.CountersResponse
import com.pelnodex.api.responses.CurrentUserResponse
import com.pelnodex.api.responses.DeleteAccountResponse
import com.pelnodex.api.responses.FavoritesResponse
import com.pelnodex.api.responses.ForgotResponse
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.api.responses.LoginResponse
import com.pelnodex.api.responses.MessagesResponse
import com.pelnodex.api.responses.MyPhotoDeletedResponse
import com.pelnodex.api.responses.MyPhotos
import com.pelnodex.api.responses.MyTripsResponse
import com.pelnodex.api.responses.NewMessageResponse
import com.pelnodex.api.responses.ProfileVisitorsResponse
import com.pelnodex.api.responses.SignUpResponse
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.api.responses.SocialPhotoUploadResponse
import com.pelnodex.api.responses.TokenResponse
import com.pelnodex.api.responses.TripsResponse
import com.pelnodex.api.responses.UserResponse
import com.pelnodex.api.responses.VerifyResponse
import com.pelnodex.tabs.profile.MyProfileFragment
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface PelnoDexService {

    @POST("auth/login")
    fun login(@Body request: LoginRequest): Call<LoginResponse>

    /**
     * Sends h, email and uid as query parameters of a GET. The reply is parsed as the
     * SignUpResponse that register also returns.
     */
    @GET("auth/validate")
    fun userValidate(
        @Query("h") h: String,
        @Query("email") email: String,
        @Query("uid") uid: Long,
    ): Call<SignUpResponse>

    /**
     * A POST with no body; the only input is the user id in the path.
     */
    @POST("user/{currentUserId}/remove")
    fun deleteAccount(@Path("currentUserId") userId: Int): Call<DeleteAccountResponse>

    @POST("auth/logout")
    fun logout(): Call<List<String>>

    /**
     * The network string becomes a path segment, so one method serves every provider the server
     * routes under auth/.
     */
    @POST("auth/{network}")
    fun socialLogin(
        @Path("network") socialNetwork: String,
        @Body loginData: SocialLoginRequest,
    ): Call<SocialLoginResponse>

    @POST("auth/register")
    fun register(@Body request: RegistrationRequest): Call<SignUpResponse>

    /**
     * Same path as searchPreferencesEditProfile, getCurrentUser and currentUser. Only the JSON
     * body differs between these calls, and the updated user comes back directly.
     */
    @POST("user/{currentUserId}")
    fun editProfile(
        @Path("currentUserId") user: Int,
        @Body userJsonRequest: EditProfileRequest,
    ): Call<SocialLoginResponse.CurrentUser>

    @POST("user/{currentUserId}")
    fun searchPreferencesEditProfile(
        @Path("currentUserId") user: Int,
        @Body userJsonRequest: SearchPreferencesProfileRequest,
    ): Call<SocialLoginResponse.CurrentUser>

    @POST("gallery/gp")
    fun gallery(@Body request: GalleryRequest): Call<GalleryResponse>

    /**
     * The three conversation actions return a raw ResponseBody, so no converter parses the reply.
     */
    @POST("conversation/{currentUserId}/{userId}/ignore")
    fun ignoreConversation(
        @Path("currentUserId") currentUserId: Int,
        @Path("userId") userId: Int,
    ): Call<ResponseBody>

    @POST("conversation/{currentUserId}/{userId}/remove")
    fun removeConversation(
        @Path("currentUserId") currentUserId: Int,
        @Path("userId") userId: Int,
    ): Call<ResponseBody>

    @POST("conversation/{currentUserId}/{userId}/read")
    fun markConversationAsRead(
        @Path("currentUserId") currentUserId: Int,
        @Path("userId") userId: Int,
    ): Call<ResponseBody>

    @POST("trips/create/{currentUserId}")
    fun createTrip(
        @Path("currentUserId") user: Int,
        @Body request: CreateTripRequest,
    ): Call<MyTripsResponse>

    @Multipart
    @POST("photos/{currentUserId}/attachment")
    fun uploadAttachment(
        @Path("currentUserId") userId: Int,
        @Part file: MultipartBody.Part,
    ): Call<AttachmentsResponse>

    /**
     * type defaults to photo. Because it comes before the part, a caller that skips it must pass
     * the part as a named argument.
     */
    @Multipart
    @POST("user/{currentUserId}/verification")
    fun sendVerification(
        @Path("currentUserId") userId: Int,
        @Query("type") type: String = "photo",
        @Part part: MultipartBody.Part,
    ): Call<VerifyResponse>


    /**
     * Paged by limit and the from offset. unsetNew is sent as 0 unless the caller passes another
     * value.
     */
    @GET("views/{currentUserId}")
    fun profileVisitors(
        @Path("currentUserId") currentUserId: Int,
        @Query("limit") limit: Int,
        @Query("from") from: Int,
        @Query("unsetNew") unsetNews: Int = 0,
    ): Call<ProfileVisitorsResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. No other endpoint here starts with a slash.
     */
    @POST("/apiv1/payments_android/{check}/check")
    fun paymentsCheck(
        @Path("check") check: Int,
        @Body paymentRequest: MyProfileFragment.PaymentRequest,
    ): Call<SocialLoginResponse>

    /**
     * Both moderation calls post their request bodies under the ios prefix and return the raw
     * body.
     */
    @POST("ios/{currentUserId}/hidden")
    fun blockUser(
        @Path("currentUserId") user: Int,
        @Body userToBan: BlockUserRequest,
    ): Call<ResponseBody>

    @POST("ios/{currentUserId}/report")
    fun reportUser(
        @Path("currentUserId") user: Int,
        @Body reportUserRequest: ReportUserRequest,
    ): Call<ResponseBody>

    /**
     * Call<Any> lets Gson read whatever JSON arrives into generic maps, lists or primitives.
     */
    @POST("favorites/{currentUserId}/{userId}/add")
    fun favoriteUser(
        @Path("currentUserId") currentUser: Int,
        @Path("userId") favoriteUser: Int,
    ): Call<Any>

    @POST("favorites/{currentUserId}/{userId}/remove")
    fun unfavoriteUser(
        @Path("currentUserId") currentUserId: Int,
        @Path("userId") userId: Int,
    ): Call<Any>

    /**
     * A null from is omitted from the URL rather than sent empty.
     */
    @GET("favorites/{currentUserId}")
    fun favorites(
        @Path("currentUserId") currentUser: Int,
        @Query("from") from: Int?,
    ): Call<FavoritesResponse>

    @POST("password/remind")
    fun forgotPassword(@Body userAuth: ForgotPasswordRequest): Call<ForgotResponse>

    @POST("tokens/android")
    fun sendToken(@Body token: TokenRequest): Call<TokenResponse>

    /**
     * A null lastMessageId likewise drops the parameter from the request.
     */
    @GET("conversation/{currentUserId}/{userId}/messages")
    fun getMessages(
        @Path("currentUserId") currentUserId: Int,
        @Path("userId") userId: Int,
        @Query("lastMessageId") lastMessageId: Int?,
    ): Call<MessagesResponse>

    /**
     * Uses the plural conversations prefix, as getConversations does. The single-conversation
     * reads and actions use conversation.
     */
    @POST("conversations/{currentUserId}/{userId}/send")
    fun sendMessage(
        @Path("currentUserId") currentUserId: Int,
        @Path("userId") userId: Int,
        @Body request: SendMessageRequest,
    ): Call<NewMessageResponse>

    /**
     * A POST whose inputs all travel as query parameters. type and search drop out when null,
     * while from is always sent.
     */
    @POST("conversations/{currentUserId}")
    fun getConversations(
        @Path("currentUserId") currentUserId: Int,
        @Query("type") type: String? = null,
        @Query("search") search: String?,
        @Query("from") from: Int,
    ): Call<ConversationsResponse>

    @GET("conversation/{currentUserId}/{userId}")
    fun getConversation(
        @Path("currentUserId") currentUserId: Int,
        @Path("userId") userId: Int,
    ): Call<ConversationResponse>

    @GET("user/{currentUserId}/counters")
    fun getCounters(
        @Path("currentUserId") currentUserId: Int,
    ): Call<CountersResponse>

    /**
     * Both overloads share this name. A call that passes only the id picks this one, because
     * Kotlin prefers a candidate needing no default, so addNotifications=1 is sent only when
     * passed explicitly.
     */
    @POST("user/{currentUserId}")
    fun getCurrentUser(
        @Path("currentUserId") currentUserId: Int,
    ): Call<CurrentUserResponse>

    @POST("user/{currentUserId}")
    fun getCurrentUser(
        @Path("currentUserId") currentUserId: Int,
        @Query("addNotifications") addNotifications: Int = 1,
    ): Call<CurrentUserResponse>

    /**
     * Same request again, but the reply is read as a bare CurrentUser instead of the
     * CurrentUserResponse wrapper.
     */
    @POST("user/{currentUserId}")
    fun currentUser(
        @Path("currentUserId") currentUserId: Int,
    ): Call<SocialLoginResponse.CurrentUser>

    @POST("gallery/profile/{userId}")
    fun getUser(@Path("userId") userId: Int): Call<UserResponse>

    /**
     * Takes no user id in the path, unlike trips below.
     */
    @GET("trips/mytrips")
    fun getMyTrips(): Call<MyTripsResponse>

    /**
     * Defaults send from=0 and getAll=1 and leave countryCode out. Passing from as null also drops
     * it.
     */
    @GET("trips/get/{currentUserId}")
    fun trips(
        @Path("currentUserId") currentUserId: Int,
        @Query("from") from: Int? = 0,
        @Query("getAll") getAll: Int = 1,
        @Query("countryCode") countryCode: String? = null,
    ): Call<TripsResponse>

    /**
     * Removal is a GET with the trip id as a string path segment. The reply has the same
     * MyTripsResponse type that createTrip returns.
     */
    @GET("trips/remove/{currentUserId}/{tripId}")
    fun removeMyTrip(
        @Path("currentUserId") currentUserId: Int,
        @Path("tripId") tripId: String,
    ): Call<MyTripsResponse>

    /**
     * type defaults to photo. As with sendVerification, the part must be named when type is
     * skipped.
     */
    @Multipart
    @POST("photos/{currentUserId}/upload")
    fun uploadPhoto(
        @Path("currentUserId") userId: Int,
        @Query("type") type: String = "photo",
        @Part part: MultipartBody.Part,
    ): Call<SocialPhotoUploadResponse>

    /**
     * The type=fb query is fixed in the path string, and the photos travel as a JSON body rather
     * than multipart.
     */
    @POST("photos/{currentUserId}/upload?type=fb")
    fun uploadFbPhoto(
        @Path("currentUserId") userId: Int,
        @Body photos: UploadFbPhotoRequest,
    ): Call<SocialPhotoUploadResponse>

    @POST("photos/{currentUserId}/{photoId}/set_main")
    fun makePhotoMain(
        @Path("currentUserId") userId: Int,
        @Path("photoId") photoId: Int,
    ): Call<MyPhotos>

    @POST("photos/{currentUserId}/{photoId}/remove")
    fun removePhoto(
        @Path("currentUserId") userId: Int,
        @Path("photoId") photoId: Int,
    ): Call<MyPhotoDeletedResponse>


    /**
     * Add and remove post the same WantsToVisitRequest shape, and both return MyTripsResponse.
     */
    @POST("user/{currentUserId}/wants_to_visit/add")
    fun insertWantsToVisit(
        @Path("currentUserId") user: Int,
        @Body request: WantsToVisitRequest,
    ): Call<MyTripsResponse>

    @GET("user/{currentUserId}/verification")
    fun getVerification(
        @Path("currentUserId") currentUserId: Int,
    ): Call<VerifyResponse>

    @POST("user/{currentUserId}/wants_to_visit/remove")
    fun deleteWantsToVisit(
        @Path("currentUserId") user: Int,
        @Body request: WantsToVisitRequest,
    ): Call<MyTripsResponse>

    @POST("support")
    fun contactSupport(@Body request: SupportRequest): Call<FavoritesResponse>

}
