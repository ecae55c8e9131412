package com.pelnodex.login

import com.pelnodex.AppDriver
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.click
import com.pelnodex.shows
import com.pelnodex.type
import com.pelnodex.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @Test
    fun signInWithEmailGoesToMain() {
        val login = AppDriver.launchLogin()
        waitFor("login screen") { login.shows(R.id.loginBtn) }
        login.click(R.id.loginBtn)
        waitFor("sign-in screen") { login.shows(R.id.loginSignInBtn) }
        login.type(R.id.emailEditText, "anna@pelnodex.example")
        login.type(R.id.passwordEditText, "travel123")
        login.click(R.id.loginSignInBtn)
        val next = AppDriver.followStarted("main after sign-in")
        assertTrue(next is MainActivity)
        assertNotNull(next.intent.getParcelableExtra<android.os.Parcelable>("CurrentUser"))
    }
}
