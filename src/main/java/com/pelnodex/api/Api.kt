/*
 * Wraps the app's Retrofit interface in one shared singleton that sends requests to the server and
 * hands results back through success and error lambdas. Each request goes through one of three
 * Retrofit services. One is built once at construction and only adds device headers. One is
 * rebuilt per call and adds cookies through an interceptor given the remembered Context. The last
 * is rebuilt per call, adds the device headers and captures cookies from responses, and only the
 * login-style calls use it. Most methods enqueue with generateCallback, which routes responses
 * through checkResult, while a few return the un-enqueued Call for the caller to run.
 */
package com.pelnodex.api

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.pelnodex.api.cookies.AddCookiesInterceptor
import com.pelnodex.api.cookies.ReceivedCookiesInterceptor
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
import com.pelnodex.api.responses.CountersResponse
import com.pelnodex.api.responses.CurrentUserResponse
import com.pelnodex.api.responses.DeleteAccountResponse
import com.pelnodex.api.responses.FavoritesResponse
import com.pelnodex.api.responses.ForgotResponse
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.api.responses.LoginResponse
import com.pelnodex.api.responses.MyPhotoDeletedResponse
import com.pelnodex.api.responses.MyPhotos
import com.pelnodex.api.responses.MyTripsResponse
import com.pelnodex.api.responses.NewMessageResponse
import com.pelnodex.api.responses.SignUpResponse
import com.pelnodex.api.responses.SocialLoginResponse
import com.pelnodex.api.responses.SocialPhotoUploadResponse
import com.pelnodex.api.responses.TokenResponse
import com.pelnodex.api.responses.UserResponse
import com.pelnodex.api.responses.VerifyResponse
import com.pelnodex.exceptions.ExceptionRecognizer
import com.pelnodex.exceptions.UnknownException
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.tabs.profile.MyProfileFragment
import java.io.File
import java.lang.ref.WeakReference
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val TAG = "Api"
private const val BASE_URL = "https://api.example/apiv1/"

class Api {

    /**
     * Built once in init with no cookie interceptor. forgotPassword, register, the callback form
     * of gallery and sendTokenWithoutCookies use it.
     */
    private val service: PelnoDexService
    /**
     * Holds whichever cookie-aware service was built most recently. Both provide methods overwrite
     * it on every call, so it reflects only the last call's setup.
     */
    private var cookieService: PelnoDexService? = null
    val logoutRequired = MutableLiveData<Event<Boolean>>()
    @JvmField var logoutInProgress = false

    fun setLogoutInProgress(value: Boolean) {
        logoutInProgress = value
    }

    init {
        // Every request through this client passes the interceptor below, which builds the three
        // headers fresh per request, so device and time-zone values reflect the moment of sending.
        // All three timeouts are 120 seconds.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                val appVer = "appVer=1.0.42, versionCode=42, androidVersion=" + androidVersion + ", device=" + deviceName
                request.addHeader("tm-android-dev-info", appVer)
                request.addHeader("tm-android-app-version", "1.0.42")
                request.addHeader("tm-android-time-zone-gmt", currentTimezoneOffset)
                chain.proceed(request.build())

            }
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .connectTimeout(120, TimeUnit.SECONDS)
            .build()

            // The base URL comes from the system property pelnodex.api.url when set, otherwise
            // from the literal default. Retrofit rejects a base URL that does not end with a
            // slash.
            service = Retrofit.Builder()
                .baseUrl(System.getProperty("pelnodex.api.url", "https://api.example/apiv1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client).build().create(PelnoDexService::class.java)
    }

    /**
     * Keeps only a weak reference, so storing a Context here does not keep it alive. Both cookie
     * services read it when built, and get null if it has been collected or this was never called.
     */
    fun addActivity(context: Context){
        weakReference = WeakReference(context)
    }

    private var weakReference: WeakReference<Context>? = null

    companion object {
        /**
         * Created eagerly when the companion is first loaded, so init has built the header-only
         * service before any caller can reach the instance.
         */
        @JvmField val instance: Api = Api()

        /**
         * Gives Java callers the singleton through a method as well as through the field.
         */
        @JvmStatic fun getInstance() = instance
    }

    fun socialLogin(
        network: String,
        request: SocialLoginRequest,
        onSuccess: (response: SocialLoginResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        // Goes through the cookie-receiving service, as login and userValidate do, so cookies set
        // by the response reach ReceivedCookiesInterceptor. The network value is passed as a
        // separate argument ahead of the body.
        provideServiceReceiveCookies()?.socialLogin(network,request)?.enqueue(
            generateCallback(
                onSuccess,
                onError
            )
        )
    }

    fun login(
        request: LoginRequest,
        onSuccess: (response: LoginResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceReceiveCookies()?.login(request)?.enqueue(
            generateCallback(
                onSuccess,
                onError
            )
        )
    }

    fun reportUser(
        currentUserId: Int,
        request: ReportUserRequest,
        onSuccess: (response: ResponseBody) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        // Here and in the methods below, the ?. chain means nothing is sent and neither callback
        // runs if the provider returns null.
        provideServiceAddCookies()?.reportUser(currentUserId, request)?.enqueue(
            generateCallback(
                onSuccess,
                onError
            )
        )
    }

    fun uploadAttachment(
        currentUserId: Int,
        file: File,
        onSuccess: (response: AttachmentsResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        // OkHttp reads the file's bytes only when the request body is written, not here, so the
        // file must still exist when the request is actually sent.
        val filePart = prepareFilePart("attachment", file)

        provideServiceAddCookies()?.uploadAttachment(currentUserId, filePart)?.enqueue(
            generateCallback(
                onSuccess,
                onError
            )
        )
    }

    fun uploadPhoto(
        currentUserId: Int,
        file: File,
        onSuccess: (response: SocialPhotoUploadResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        // Sent under the form field name photo, the same name sendVerification uses.
        val filePart = prepareFilePart("photo", file)

        provideServiceAddCookies()?.uploadPhoto(currentUserId, part = filePart)?.enqueue(
            generateCallback(
                onSuccess,
                onError
            )
        )
    }

    /**
     * Every file is labelled image/jpeg whatever its contents, and file.name becomes the uploaded
     * file name. For example, a file named pic.png is sent under the field name with type
     * image/jpeg and file name pic.png.
     */
    private fun prepareFilePart(partName: String, file: File): MultipartBody.Part {
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())

        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    fun blockUser(
        currentUserId: Int,
        request: BlockUserRequest,
        onSuccess: (response: ResponseBody) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.blockUser(currentUserId, request)?.enqueue(
            generateCallback(
                onSuccess,
                onError
            )
        )
    }

    fun forgotPassword(
        request: ForgotPasswordRequest,
        onSuccess: (response: ForgotResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        // Uses the fixed service, so the device headers are sent but no cookies are attached.
        service.forgotPassword(request).enqueue(generateCallback(onSuccess, onError))
    }

    fun register(
        request: RegistrationRequest,
        onSuccess: (response: SignUpResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        // Like forgotPassword, this goes through the fixed service: headers, no cookie
        // interceptor.
        service.register(request).enqueue(
            generateCallback(
                onSuccess,
                onError
            )
        )
    }

    fun userValidate(
        h: String,
        email: String, uid: Long,
        onSuccess: (response: SignUpResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        // Uses the cookie-receiving service, so cookies set by the validation response are stored
        // as after login. The h, email and uid values are passed through unchanged.
        provideServiceReceiveCookies()?.userValidate(h, email, uid)?.enqueue(
            generateCallback(
                onSuccess,
                onError
            )
        )
    }

    fun gallery(
        request: GalleryRequest,
        onSuccess: (response: GalleryResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        // This callback form uses the fixed service and sends no cookies, unlike the overload
        // below.
        service.gallery(request).enqueue(
            generateCallback(
                onSuccess,
                onError
            )
        )
    }

    /**
     * Returns the un-enqueued Call from a freshly built cookie service, or null if the provider
     * gives none. The caller must execute or enqueue it and handle errors itself, since
     * checkResult is not involved.
     */
    fun gallery(
        request: GalleryRequest
    ) = provideServiceAddCookies()?.gallery(request)

    fun sendMessage(
        currentUserId: Int,
        userId: Int,
        request: SendMessageRequest,
        onSuccess: (response: NewMessageResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.sendMessage(currentUserId, userId, request)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    fun contactSupport(
        request: SupportRequest,
        onSuccess: (response: FavoritesResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.contactSupport(request)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    fun deleteAccount(
        currentUserId: Int,
        onSuccess: (response: DeleteAccountResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.deleteAccount(currentUserId)?.enqueue(
            generateCallback(
                onSuccess, onError
            )
        )
    }

    fun logout(
        onSuccess: (response: List<String>) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        // The success value is a list of strings. As with every callback method here, a response
        // with a null body reaches onError as UnknownException.
        provideServiceAddCookies()?.logout()?.enqueue(generateCallback(onSuccess, onError))
    }

    fun getMyTrips(
        onSuccess: (response: MyTripsResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.getMyTrips()?.enqueue(generateCallback(onSuccess, onError))
    }

    fun createTrip(
        currentUserId: Int,
        request: CreateTripRequest,
        onSuccess: (response: MyTripsResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.createTrip(currentUserId, request)?.enqueue(
            generateCallback(
                onSuccess,
                onError
            )
        )
    }

    fun insertWantsToVisit(
        currentUserId: Int,
        request: WantsToVisitRequest,
        onSuccess: (response: MyTripsResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.insertWantsToVisit(currentUserId, request)?.enqueue(
            generateCallback(
                onSuccess,
                onError
            )
        )
    }

    fun deleteWantsToVisit(
        currentUserId: Int,
        request: WantsToVisitRequest,
        onSuccess: (response: MyTripsResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.deleteWantsToVisit(currentUserId, request)?.enqueue(
            generateCallback(
                onSuccess,
                onError
            )
        )
    }

    fun uploadFbPhoto(
        currentUserId: Int,
        request: UploadFbPhotoRequest,
        onSuccess: (response: SocialPhotoUploadResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.uploadFbPhoto(currentUserId, request)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    fun removeMyTrip(
        currentUserId: Int,
        tripId: String,
        onSuccess: (response: MyTripsResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.removeMyTrip(currentUserId, tripId)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    /**
     * Returns the Call without enqueuing, and a null from is passed on as is.
     */
    fun favorites(currentUserId: Int, from: Int?) =
        provideServiceAddCookies()?.favorites(currentUserId, from)

    /**
     * Returns the Call without enqueuing. countryCode is passed by name and may be null.
     */
    fun trips(currentUserId: Int, from: Int, countryCode: String?) =
        provideServiceAddCookies()?.trips(currentUserId, from, countryCode = countryCode)

    /**
     * Builds a new OkHttpClient and Retrofit service on every call, giving AddCookiesInterceptor
     * whatever Context the weak reference holds at that moment, possibly null. This client has no
     * header interceptor, so its requests carry no device or time-zone headers. The result also
     * replaces cookieService.
     */
    private fun provideServiceAddCookies(): PelnoDexService? {
        val client = OkHttpClient.Builder()
            .addInterceptor(AddCookiesInterceptor(weakReference?.get()))
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .connectTimeout(120, TimeUnit.SECONDS)
            .build()

        cookieService = Retrofit.Builder().baseUrl(System.getProperty("pelnodex.api.url", "https://api.example/apiv1/")).addConverterFactory(
            GsonConverterFactory.create()
        )
            .client(client).build().create(PelnoDexService::class.java)

        LoggerLocal.d("Api", "provideServiceAddCookies service == $cookieService")
        return cookieService
    }

    private val androidVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * The case-insensitive prefix test avoids repeating the maker. Manufacturer acme with model
     * acme X1 gives Acme X1, while manufacturer acme with model Z5 gives Acme Z5.
     */
    private val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.lowercase().startsWith(manufacturer.lowercase())) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        }

    /**
     * Upper-cases only the first character and leaves the rest as is, so xyz becomes Xyz and aBC
     * becomes ABC. Null or empty input yields an empty string.
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first).toString() + s.substring(1)
        }
    }

    /**
     * Recomputed on every read, so each request carries the offset in force when its headers are
     * built.
     */
    private val currentTimezoneOffset: String
        get() {
            val tz = GregorianCalendar().timeZone
            // The sign comes from the raw offset, not from the truncated hours. So -0:30 gives
            // hours 0 but still produces GMT-0.
            val offset = tz.getOffset(System.currentTimeMillis())
            // TimeUnit.convert truncates toward zero and the offset includes daylight saving now in
            // force. For example, +5:30 is 19800000 ms, giving 5 and "GMT+5", and -3:30 gives -3,
            // then "GMT-3". Zero gives "GMT+0".
            val hours: Long = TimeUnit.HOURS.convert(offset.toLong(), TimeUnit.MILLISECONDS)

            // The sign is written separately, so only the magnitude of the hours follows it
            return "GMT${if (offset >= 0) "+" else "-"}${Math.abs(hours)}"
        }


    /**
     * Also rebuilt on every call and stored in cookieService. Interceptors run in the order added,
     * so ReceivedCookiesInterceptor wraps the header interceptor. It sees the request before the
     * headers are added and the response after the server replies.
     */
    private fun provideServiceReceiveCookies(): PelnoDexService? {
        val client = OkHttpClient.Builder()
            .addInterceptor(ReceivedCookiesInterceptor(weakReference?.get()))
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // The same three headers as the fixed client, so login-style calls carry device
                // details, unlike calls through provideServiceAddCookies.
                val appVer = "appVer=1.0.42, versionCode=42, androidVersion=" + androidVersion + ", device=" + deviceName
                request.addHeader("tm-android-dev-info", appVer)
                request.addHeader("tm-android-app-version", "1.0.42")
                request.addHeader("tm-android-time-zone-gmt", currentTimezoneOffset)

                chain.proceed(request.build())
            }
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .connectTimeout(120, TimeUnit.SECONDS)
            .build()

        cookieService = Retrofit.Builder().baseUrl(System.getProperty("pelnodex.api.url", "https://api.example/apiv1/")).addConverterFactory(
            GsonConverterFactory.create()
        )
            .client(client).build().create(PelnoDexService::class.java)

        return cookieService
    }

    /**
     * Returns the Call without enqueuing. type and search may be null and are passed through
     * unchanged.
     */
    fun getConversations(currentUserId: Int, type: String?, search: String?, from: Int) =
        provideServiceAddCookies()?.getConversations(currentUserId, type, search, from)

    fun getConversation(
        currentUserId: Int, userId: Int,
        onSuccess: (response: ConversationResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.getConversation(currentUserId, userId)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    /**
     * lastMessageId may be null and is passed on unchanged, and the caller runs the returned Call.
     */
    fun getMessages(currentUserId: Int, userId: Int, lastMessageId: Int?) =
        provideServiceAddCookies()?.getMessages(currentUserId, userId, lastMessageId)

    /**
     * Passes a fixed 20 to the service ahead of from, while unsetNew goes through unchanged. The
     * Call is returned for the caller to run.
     */
    fun profileVisitors(currentUserId: Int, from: Int, unsetNew: Int) =
        provideServiceAddCookies()?.profileVisitors(currentUserId, 20, from, unsetNew)

    fun getUser(
        userId: Int, onSuccess: (response: UserResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.getUser(userId)?.enqueue(generateCallback(onSuccess, onError))
    }

    /**
     * Takes userId before currentUserId but passes them to the service in the opposite order. The
     * same holds for markConversationsAsRead and deleteConversation, so callers must follow these
     * methods' own parameter order.
     */
    fun ignoreConversation(
        userId: Int,
        currentUserId: Int,
        onSuccess: (response: ResponseBody) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.ignoreConversation(currentUserId, userId)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    fun markConversationsAsRead(
        userId: Int,
        currentUserId: Int,
        onSuccess: (response: ResponseBody) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.markConversationAsRead(currentUserId, userId)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    fun deleteConversation(
        userId: Int,
        currentUserId: Int,
        onSuccess: (response: ResponseBody) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.removeConversation(currentUserId, userId)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    fun getCurrentUser(
        currentUserId: Int,
        onSuccess: (response: CurrentUserResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.getCurrentUser(currentUserId)?.enqueue(
            generateCallback(
                onSuccess, onError
            )
        )
    }

    fun getCurrentUserWithNotifications(
        currentUserId: Int,
        onSuccess: (response: CurrentUserResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        // Same endpoint as getCurrentUser, but with 1 as an extra second argument.
        provideServiceAddCookies()?.getCurrentUser(
            currentUserId,
            1
        )?.enqueue(generateCallback(onSuccess, onError))
    }

    fun currentUser(
        currentUserId: Int, onSuccess: (response: SocialLoginResponse.CurrentUser) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.currentUser(currentUserId)?.enqueue(generateCallback(onSuccess, onError))
    }

    /**
     * The request is the nested PaymentRequest type from MyProfileFragment, and the reply is
     * parsed as SocialLoginResponse.
     */
    fun sendPaymentData(
        currentUserId: Int,
        request: MyProfileFragment.PaymentRequest,
        onSuccess: (response: SocialLoginResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.paymentsCheck(currentUserId, request)?.enqueue(
            generateCallback(
                onSuccess, onError
            )
        )
    }

    fun makePhotoMain(
        currentUserId: Int, photoId: Int,
        onSuccess: (response: MyPhotos) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.makePhotoMain(currentUserId, photoId)?.enqueue(
            generateCallback(
                onSuccess, onError
            )
        )
    }

    fun removePhoto(
        currentUserId: Int, photoId: Int,
        onSuccess: (response: MyPhotoDeletedResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.removePhoto(currentUserId, photoId)?.enqueue(
            generateCallback(
                onSuccess, onError
            )
        )
    }

    fun sendToken(
        request: TokenRequest, onSuccess: (response: TokenResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.sendToken(request)?.enqueue(generateCallback(onSuccess, onError))
    }

    fun sendTokenWithoutCookies(
        request: TokenRequest, onSuccess: (response: TokenResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        // Sends the same token request as sendToken but through the fixed service, so device
        // headers are attached and cookies are not.
        service.sendToken(request).enqueue(generateCallback(onSuccess, onError))
    }

    fun getVerification(
        currentUserId: Int, onSuccess: (response: VerifyResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.getVerification(currentUserId)?.enqueue(
            generateCallback(
                onSuccess, onError
            )
        )
    }

    fun getCounters(
        currentUserId: Int, onSuccess: (response: CountersResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.getCounters(currentUserId)?.enqueue(
            generateCallback(
                onSuccess, onError
            )
        )
    }

    fun sendVerification(
        currentUserId: Int,
        file: File,
        onSuccess: (response: VerifyResponse) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        val filePart = prepareFilePart("photo", file)
        provideServiceAddCookies()?.sendVerification(currentUserId, part = filePart)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    /**
     * The response is typed Any, so onSuccess receives whatever untyped value Gson builds from the
     * body rather than a fixed model.
     */
    fun favoriteUser(
        currentUserId: Int,
        userId: Int,
        onSuccess: (response: Any) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.favoriteUser(currentUserId, userId)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    fun removeFavoriteUser(
        currentUserId: Int,
        userId: Int,
        onSuccess: (response: Any) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.unfavoriteUser(currentUserId, userId)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    fun editProfile(
        currentUserId: Int,
        request: EditProfileRequest,
        onSuccess: (response: SocialLoginResponse.CurrentUser) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.editProfile(currentUserId, request)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    fun editSearchPreferencesProfile(
        currentUserId: Int,
        request: SearchPreferencesProfileRequest,
        onSuccess: (response: SocialLoginResponse.CurrentUser) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        provideServiceAddCookies()?.searchPreferencesEditProfile(currentUserId, request)?.enqueue(
            generateCallback(onSuccess, onError)
        )
    }

    /**
     * Runs ExceptionRecognizer.recognize first, and anything it throws goes to onError. A null
     * body then becomes UnknownException. onSuccess runs inside the same try, so an Exception
     * thrown by the caller's own success code also reaches onError. Only Exception is caught, so
     * Errors propagate. With onError null, every failure is dropped.
     */
    private fun <T> checkResult(
        response: Response<T>,
        onSuccess: (response: T) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ) {
        try {
            ExceptionRecognizer.recognize(response)
            val body = response.body() ?: throw UnknownException()
            onSuccess.invoke(body)
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }

    /**
     * Any response that arrives goes to checkResult whatever its status. onFailure, reached when
     * there is no usable response, as with a network error or a body that could not be converted,
     * goes straight to onError without ExceptionRecognizer. On Android, Retrofit runs both
     * callbacks on the main thread by default.
     */
    private fun<T> generateCallback(
        onSuccess: (response: T) -> Unit,
        onError: ((error: Throwable) -> Unit)? = null
    ): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            checkResult(response, onSuccess, onError)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            onError?.invoke(t)
        }
    }
}
