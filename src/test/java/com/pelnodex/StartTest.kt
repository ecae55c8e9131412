/*
 * Boots the app the way a launcher would, through the activity the manifest names for the launcher
 * intent, against the stub server. It waits until the login button is shown, prints the visible
 * view tree and checks that the tree lists #loginBtn, #signUpBtn and #loginFbBtn.
 */
package com.pelnodex

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start: the manifest's launcher activity under Robolectric, pointed at the stub server.
 * Prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsTheLoginScreen() {
        // Reading the lazy url starts the stub server, or reuses one already running, and sets the
        // pelnodex.* endpoint properties before the activity is built.
        StubServer.url
        val context = RuntimeEnvironment.getApplication()
        val launch: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() runs create, start and resume, so the screen is attached before the wait starts.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        waitFor("the login buttons") { activity.findViewById<android.view.View>(R.id.loginBtn)?.isShown == true }
        val screen = describe(activity.window.decorView)
        println("First screen (${activityClass.simpleName}):\n$screen")
        assertTrue(screen.contains("#loginBtn") && screen.contains("#signUpBtn") && screen.contains("#loginFbBtn"))
    }
}
