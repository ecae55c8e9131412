package com.pelnodex

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.pelnodex.api.Api
import com.pelnodex.api.requests.LoginRequest
import com.pelnodex.api.requests.RegistrationRequest
import com.pelnodex.helpers.SettingsController
import com.pelnodex.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the app as a user would, under Robolectric, against the stub server. */
object AppDriver {
    val app get() = RuntimeEnvironment.getApplication()

    fun launchLogin(intent: Intent = Intent(app, LoginActivity::class.java)): LoginActivity {
        StubServer.url
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** The next activity the app started, started as Android would start it. */
    fun followStarted(what: String): Activity {
        var next: Intent? = null
        waitFor(what) { next = shadowOf(app).nextStartedActivity; next != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /**
     * A stored session for the given account (as a sign-in leaves it), then the launcher, which
     * restores it and routes to Main or Onboarding.
     */
    fun signedIn(email: String, password: String = "travel123"): Activity {
        StubServer.url
        Api.getInstance().addActivity(app)
        var userId: Int? = null
        Api.getInstance().login(LoginRequest(email, password), { userId = it.user.id })
        waitFor("sign-in of $email") { userId != null }
        SettingsController.saveUser(app, userId!!)
        launchLogin()
        return followStarted("the screen after the restored session")
    }

    /** A new account (registered through the API), validated by its e-mail link given to the launcher: the screen after. */
    fun validatedNewUser(name: String = "Nora"): Activity {
        StubServer.url
        val email = "${name.lowercase()}${System.nanoTime()}@pelnodex.example"
        var registered = false
        Api.getInstance().register(RegistrationRequest(name, email, "secret1", "female", "1995-5-5"), { registered = true })
        waitFor("registration of $email") { registered }
        launchLogin(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(StubServer.validationLink(email))))
        return followStarted("the screen after validation")
    }
}

fun <T : View> Activity.view(id: Int): T = findViewById<T>(id) ?: error("no view ${resources.getResourceEntryName(id)}")

fun Activity.click(id: Int) = check(view<View>(id).performClick())

fun Activity.type(id: Int, text: String) {
    when (val field = view<View>(id)) {
        is TextInputLayout -> field.editText!!.setText(text)
        is android.widget.TextView -> field.text = text
        else -> error("not a text field")
    }
}

fun Activity.shows(id: Int) = findViewById<View>(id)?.isShown == true
