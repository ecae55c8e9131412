/*
 * Checks the data layer's rules without a running server. ExceptionRecognizer is fed Retrofit
 * error responses built in place, and each status and error code must raise the matching exception
 * and message id. MockWebServer replies exercise the cookie interceptors and the cookie store that
 * setCookieStore installs. Gson parsing checks value equality of trip dates and locations.
 * Constants is read against the app's resources, and Event must give its value out only once.
 */
package com.pelnodex.api

import com.google.gson.Gson
import com.pelnodex.R
import com.pelnodex.api.cookies.AddCookiesInterceptor
import com.pelnodex.api.cookies.ReceivedCookiesInterceptor
import com.pelnodex.api.responses.TripsResponse
import com.pelnodex.exceptions.ExceptionRecognizer
import com.pelnodex.exceptions.NotAuthorizedException
import com.pelnodex.exceptions.UnknownException
import com.pelnodex.exceptions.WarningException
import com.pelnodex.helpers.Constants
import com.pelnodex.helpers.Event
import com.pelnodex.helpers.setCookieStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

/** The rules of the data layer: error recognition, cookies, preferences, one-shot events. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * Returns the message id of the WarningException raised for a response with this status and
     * JSON body, and fails the test if no warning is raised.
     */
    private fun warningFor(code: Int, body: String): Int {
        try {
            // Response.error builds an unsuccessful Retrofit response with the given status code
            // and a JSON-typed body.
            ExceptionRecognizer.recognize(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))
        } catch (e: WarningException) {
            return e.errorMessageId
        }
        fail("no warning for $code $body")
        // fail always throws, so this return is never reached; it is here only because the
        // function must return an Int.
        return 0
    }

    @Test
    fun errorCodesAndStatusesMapToTheirMessages() {
        val codes = mapOf(
            "trip-exists" to R.string.error_trip_exists,
            "trip-to-homelocation" to R.string.error_trip_to_home_location,
            "user-exists" to R.string.alert_email_already_in_use,
            "used-email" to R.string.alert_email_already_in_use,
            "has-not-payed-limit-reached" to R.string.not_paid_limit_reach,
            "failure-size" to R.string.error_upload_photo_wrong_size,
            "failure-exists" to R.string.error_upload_photo_exist,
            "something-else" to R.string.error_unknown
        )
        // Every code is sent with status 409. An unlisted code such as "something-else" must still
        // give a warning, with error_unknown.
        codes.forEach { (code, id) -> assertEquals(code, id, warningFor(409, """{"error":"$code","message":null}""")) }
        // A 404 is recognised by its message rather than its error field.
        assertEquals(R.string.given_email_not_found, warningFor(404, """{"error":null,"message":"given-email-not-found"}"""))
        // A 400 whose message is "wrong" maps to the invalid e-mail or password text.
        assertEquals(R.string.invalid_email_or_password, warningFor(400, """{"error":null,"message":"wrong"}"""))
        try {
            // A 500 with a body that has no content type must raise UnknownException, not a
            // warning.
            ExceptionRecognizer.recognize(Response.error<Any>(500, "{}".toResponseBody(null)))
            fail()
        } catch (e: UnknownException) {
        }
        // A successful response must pass through without any exception.
        ExceptionRecognizer.recognize(Response.success("ok"))
    }

    @Test
    fun unauthorizedPostsLogoutRequiredOnce() {
        val api = Api.getInstance()
        // Clears the flag so that the first 401 in this test can post.
        api.setLogoutInProgress(false)
        var posted = 0
        // eventNotHandled hands its value out only once, so each posted event is counted at most
        // once.
        api.logoutRequired.observeForever { if (it.eventNotHandled == true) posted++ }
        repeat(2) {
            try {
                ExceptionRecognizer.recognize(Response.error<Any>(401, "{}".toResponseBody(null)))
                fail()
            } catch (e: NotAuthorizedException) {
            }
        }
        // Two 401s post only one logout event: the first sets logout in progress and the second
        // finds it set.
        assertEquals(1, posted)
    }

    @Test
    fun receivedCookiesAreSentBackWithTheTgcOneLast() {
        val context = RuntimeEnvironment.getApplication()
        // The first reply sets two cookies; the second reply is for the request that should carry
        // them back.
        okhttp3.mockwebserver.MockWebServer().use { server ->
            server.enqueue(MockResponse().addHeader("Set-Cookie", "tgc=session1").addHeader("Set-Cookie", "lang=en"))
            server.enqueue(MockResponse())
            // ReceivedCookiesInterceptor stores cookies from responses and AddCookiesInterceptor
            // adds them to later requests. Both take the context, and the test checks that what
            // one stores the other reads.
            val receive = OkHttpClient.Builder().addInterceptor(ReceivedCookiesInterceptor(context)).build()
            receive.newCall(Request.Builder().url(server.url("/login")).build()).execute().close()
            val add = OkHttpClient.Builder().addInterceptor(AddCookiesInterceptor(context)).build()
            add.newCall(Request.Builder().url(server.url("/me")).build()).execute().close()
            // Takes the /login request off the queue so the next takeRequest returns the /me
            // request.
            server.takeRequest()
            // The Cookie headers arrive in the order lang then tgc, even though tgc was received
            // first.
            assertEquals(listOf("lang=en", "tgc=session1"), server.takeRequest().headers.values("Cookie"))

            // A later response setting one cookie keeps the others.
            server.enqueue(MockResponse().addHeader("Set-Cookie", "lang=de"))
            server.enqueue(MockResponse())
            receive.newCall(Request.Builder().url(server.url("/validate")).build()).execute().close()
            add.newCall(Request.Builder().url(server.url("/me")).build()).execute().close()
            server.takeRequest()
            // lang=de replaces lang=en while tgc=session1 is kept, and tgc is still sent last.
            assertEquals(listOf("lang=de", "tgc=session1"), server.takeRequest().headers.values("Cookie"))
        }
    }

    @Test
    fun cookieStoreSendsARenewedCookieOnlyWithItsNewValue() {
        okhttp3.mockwebserver.MockWebServer().use { server ->
            server.enqueue(MockResponse().addHeader("Set-Cookie", "tgc=old"))
            server.enqueue(MockResponse().addHeader("Set-Cookie", "tgc=new"))
            server.enqueue(MockResponse())
            // Three calls on one client: the first two receive tgc=old and then tgc=new, and the
            // third sends what the store kept.
            val client = OkHttpClient.Builder().setCookieStore(RuntimeEnvironment.getApplication()).build()
            repeat(3) { client.newCall(Request.Builder().url(server.url("/")).build()).execute().close() }
            repeat(2) { server.takeRequest() }
            // The third request carries only tgc=new; the old value of the same cookie is not sent
            // next to it.
            assertEquals(listOf("tgc=new"), server.takeRequest().headers.values("Cookie"))
        }
    }

    @Test
    fun tripDatesAndLocationsParsedTwiceAreEqual() {
        val date = """{"from":"2030-05-01","to":"2030-05-08"}"""
        val location = """{"locationId":"place-rome-it","countryCode":"IT","name":"Rome, Italy","type":false}"""
        // Two separate Gson instances give two distinct objects, so the asserts below compare by
        // value, not identity.
        fun <T> twice(json: String, type: Class<T>) = Gson().fromJson(json, type) to Gson().fromJson(json, type)
        val (date1, date2) = twice(date, TripsResponse.Date::class.java)
        val (location1, location2) = twice(location, TripsResponse.Location::class.java)
        assertEquals(date1, date2)
        assertEquals(location1, location2)
        // Equal objects must also hash alike for use in sets and maps.
        assertEquals(location1.hashCode(), location2.hashCode())
    }

    @Test
    fun constantsReadThePreferences() {
        val resources = RuntimeEnvironment.getApplication().resources
        // The first body type in the app's preferences is "Slim".
        assertEquals("Slim", Constants.getBodyTypes(resources)!![0])
        assertTrue(Constants.getHeight(resources)!!.upper > Constants.getHeight(resources)!!.lower)
        // Takes the second nationality in the list and looks it up again by its id; both reads
        // must give the same name.
        val nationality = Constants.getNationalitiesListFromJson(resources)!![1]
        assertEquals(nationality.name, Constants.getNationalitiesFromJson(resources, nationality.id)!!.name)
        // An id that matches no nationality gives null rather than an exception.
        assertNull(Constants.getNationalitiesFromJson(resources, -5))
        assertTrue(Constants.getCountriesFromJson(resources).isNotEmpty())
        assertTrue(Constants.getLanguagesFromJson(resources)!!.isNotEmpty())
    }

    @Test
    fun eventHandsItsValueOutOnce() {
        // The first read of eventNotHandled gives "x"; the getter call after it gives null because
        // the value has been handed out.
        val event = Event("x")
        assertEquals("x", event.eventNotHandled)
        assertNull(event.getEventNotHandled())
    }
}
