/*
 * Drives the app's Api singleton against the stub server from Robolectric tests. Each test first
 * reads the stub's url to start it and registers the application with the Api. It then makes calls
 * whose callbacks set local variables, and waitFor runs the main looper until each variable is
 * set. One test chains register, validate, login and current user; the other restarts the visitors
 * paging while a page is in flight and expects no error.
 */
package com.pelnodex.api

import android.net.Uri
import android.os.Looper
import com.pelnodex.StubServer
import com.pelnodex.api.requests.LoginRequest
import com.pelnodex.api.requests.RegistrationRequest
import com.pelnodex.api.responses.CurrentUserResponse
import com.pelnodex.helpers.ProfileVisitorsPagingController
import com.pelnodex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's own Api against the stub server: register, validate, log in, read the current user. */
@RunWith(RobolectricTestRunner::class)
class ApiStubTest {
    @Test
    fun registerLogInAndReadTheCurrentUser() {
        StubServer.url
        val api = Api.getInstance()
        api.addActivity(RuntimeEnvironment.getApplication())
        val email = "api.test@pelnodex.example"
        var status: String? = null
        api.register(RegistrationRequest("Api Test", email, "secret1", "female", "1990-5-6"), { status = it.eventStatus })
        waitFor("registration") { status != null }
        assertEquals("temporary-registration", status)

        // The stub writes the validation link to its log; its h and uid query parameters are what
        // userValidate takes.
        val link = Uri.parse(StubServer.validationLink(email))
        var validated = false
        api.userValidate(link.getQueryParameter("h")!!, email, link.getQueryParameter("uid")!!.toLong(), { validated = it.auth })
        waitFor("validation") { validated }

        // Login hands back the id that getCurrentUser needs, so these steps must run in this
        // order.
        var userId: Int? = null
        api.login(LoginRequest(email, "secret1"), { userId = it.user.id })
        waitFor("login") { userId != null }

        var me: CurrentUserResponse? = null
        api.getCurrentUser(userId!!, { me = it })
        waitFor("the current user") { me != null }
        assertEquals("Api Test", me!!.name)
    }

    @Test
    fun visitorsResetWhileAPageLoadsReportsNoError() {
        StubServer.url
        Api.getInstance().addActivity(RuntimeEnvironment.getApplication())
        var userId: Int? = null
        Api.getInstance().login(LoginRequest("anna@pelnodex.example", "travel123"), { userId = it.user.id })
        waitFor("login") { userId != null }
        val errors = arrayListOf<Throwable>()
        val paging = ProfileVisitorsPagingController { errors.add(it) }
        paging.getData(userId!!, 0)
        // reset comes between two loads of page 0, so the first load's reply can still arrive
        // after the reset.
        paging.reset()
        paging.getData(userId!!, 0)
        waitFor("the visitors") { paging.users.value != null }
        // The pause and the extra idle let a late reply from the first load arrive and be
        // delivered before errors is checked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Throwable>(), errors)
    }
}
