/*
 * Maps a Retrofit response or a thrown failure to the app's exception types. The response overload
 * checks the JSON error body first and the HTTP status second, and throws on the first match, so
 * an error code in the body wins over any status. A 401 also raises a logout flag on the shared
 * Api instance.
 */
package com.pelnodex.exceptions

import com.google.gson.Gson
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.responses.BasicErrorResponse
import com.pelnodex.helpers.Event
import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import retrofit2.Response

object ExceptionRecognizer {
    @Throws(NotAuthorizedException::class, UnknownException::class, WarningException::class, IOException::class)
    fun <T> recognize(response: Response<T>) {
        // errorBody() is null for successful responses, which makes Gson return null here.
        // string() consumes the body, so it can be read only once.
        val error: BasicErrorResponse? = Gson().fromJson(response.errorBody()?.string(), BasicErrorResponse::class.java)

        // Any non-null code throws here, whatever the status: a 401 whose body carries error
        // "trip-exists" throws this warning and never reaches the logout below. Unlisted codes map
        // to error_unknown.
        if (error?.error != null) {
            when (error.error) {
                "trip-exists" -> throw WarningException(R.string.error_trip_exists)
                "trip-to-homelocation" -> throw WarningException(R.string.error_trip_to_home_location)
                "user-exists" -> throw WarningException(R.string.alert_email_already_in_use)
                "has-not-payed-limit-reached" -> throw WarningException(R.string.not_paid_limit_reach)
                "failure-size" -> throw WarningException(R.string.error_upload_photo_wrong_size)
                "failure-exists" -> throw WarningException(R.string.error_upload_photo_exist)
                "used-email" -> throw WarningException(R.string.alert_email_already_in_use)
                else -> throw WarningException(R.string.error_unknown)
            }
        }

        if (error?.message != null && error.message == "given-email-not-found") {
            throw WarningException(R.string.given_email_not_found)
        }

        // Only 200 returns normally; any other status, 204 included, throws.
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
            }
            HttpURLConnection.HTTP_BAD_REQUEST -> throw WarningException(R.string.invalid_email_or_password)
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // While logoutInProgress stays true, later 401s skip posting the event but still
                // throw.
                if (!Api.instance.logoutInProgress) {
                    Api.instance.logoutInProgress = true
                    Api.instance.logoutRequired.value = Event(true)
                }
                throw NotAuthorizedException()
            }
            else -> throw UnknownException()
        }
    }

    fun recognize(t: Throwable, onError: ((Throwable) -> Unit)?) {
        var exception = t

        if (exception is UnknownHostException) exception = WarningException(R.string.error_no_internet)

        // With a null onError the throwable is dropped, and this overload never throws.
        onError?.invoke(exception)
    }
}
