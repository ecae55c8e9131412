/*
 * Drives the login activity end to end under Robolectric. Each test launches it through AppDriver,
 * moves between screens with the click and type helpers, and polls with waitFor until a view, a
 * dialog or a started activity appears. The sign-in, sign-up and reset helpers stop right after
 * their last tap, so each test decides what to wait for next. Results are read from the next
 * started activity, the latest dialog's message text, or the colour filter on a field's
 * background. The stored session is cleared before every test, so each one starts signed out.
 */
package com.pelnodex.login

import android.app.Activity
import android.content.DialogInterface
import android.graphics.BlendModeColorFilter
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.textfield.TextInputLayout
import com.pelnodex.AppDriver
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.click
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.SettingsController
import com.pelnodex.login.signup.SignUpGenderViewModel
import com.pelnodex.onboarding.OnboardingActivity
import com.pelnodex.shows
import com.pelnodex.type
import com.pelnodex.view
import com.pelnodex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * A getter, so every use reads AppDriver.app afresh instead of keeping the value seen when the
     * test class was built.
     */
    private val app get() = AppDriver.app

    /**
     * Runs before every test so a session stored by an earlier test cannot make the login screen
     * skip ahead; the restored-session test stores its own within the same test.
     */
    @Before
    fun noStoredSession() = SettingsController.logout(app)

    @Test
    fun signInWithEmailGoesToMain() {
        val login = AppDriver.launchLogin()
        waitFor("login screen") { login.shows(R.id.loginBtn) }
        login.click(R.id.loginBtn)
        waitFor("sign-in screen") { login.shows(R.id.loginSignInBtn) }
        login.type(R.id.emailEditText, "anna@pelnodex.example")
        login.type(R.id.passwordEditText, "travel123")
        login.click(R.id.loginSignInBtn)
        // followStarted hands back the activity the sign-in tap started, so the type check and the
        // intent extra below are read from the real next screen.
        val next = AppDriver.followStarted("main after sign-in")
        assertTrue(next is MainActivity)
        // The signed-in user must travel to main as a Parcelable extra under "CurrentUser"; a
        // missing extra makes getParcelableExtra return null and fails here.
        assertNotNull(next.intent.getParcelableExtra<android.os.Parcelable>("CurrentUser"))
    }

    @Test
    fun wrongPasswordShowsInvalidEmailOrPassword() {
        signIn("anna@pelnodex.example", "wrong-password")
        // A rejected password must surface as a showing dialog whose message equals the resolved
        // string.
        waitFor("the warning") { dialogSays(R.string.invalid_email_or_password) }
        // nextStartedActivity is null only when nothing was started, so the failed attempt must
        // not leave the login flow.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun launchAfterSignInGoesOnWithoutTyping() {
        signIn("anna@pelnodex.example", "travel123")
        // Once an activity has been started the session is stored, so the second launch below must
        // go to main without any typing.
        waitFor("main after sign-in") { shadowOf(app).nextStartedActivity != null }
        AppDriver.launchLogin()
        assertTrue(AppDriver.followStarted("main after the restored session") is MainActivity)
    }

    @Test
    fun userWithPhotoButNoWishListGoesToTheDestinationsStep() {
        val next = AppDriver.signedIn("tom@pelnodex.example")
        assertTrue(next is OnboardingActivity)
        waitFor("destinations step") { next.shows(R.id.onboardingDestinationEditText) }
    }

    @Test
    fun userWhoSkippedPhotoAndWishListGoesToMain() {
        // Stores true under the same two keys that onboarding sets once its photo step and its
        // destinations step are left, so sign-in has no step left to show.
        SettingsController.save("fsaewfewfafds", true, app)
        SettingsController.save("asdqwedwfeewgwegrw", true, app)
        val next = AppDriver.signedIn("ewa@pelnodex.example")
        assertTrue(next is MainActivity)
        assertNotNull(next.intent.getParcelableExtra<android.os.Parcelable>("CurrentUser"))
    }

    @Test
    fun signUpShowsRegistrationSuccessfulThenTheLoginScreen() {
        // System.nanoTime makes the address differ on every run, so the stub cannot answer that it
        // is already registered.
        val login = signUp("Nora", "nora${System.nanoTime()}@pelnodex.example", "secret1", "secret1")
        waitFor("gender and birthday") { login.shows(R.id.signUpContinue) }
        login.click(R.id.preferWoman)
        login.click(R.id.signUpContinue)
        waitFor("the confirmation") { dialogSays(R.string.registration_successfull) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitFor("login screen") { login.shows(R.id.loginBtn) }
    }

    @Test
    fun shortNameAndDifferentPasswordsAreTintedAndDoNotGoOn() {
        // A one-letter name and a repeat that differs from the password must fail the form's
        // checks, while the email is well formed.
        val login = signUp("N", "nora@pelnodex.example", "secret1", "secret2")
        // tint is null until the checks put a colour filter on the field, so this waits for the
        // checks to run at all.
        waitFor("the checks") { tint(login, R.id.signUpNameEditText) != null }
        // filter resolves the colour resource to an int, the same form the filter's colour is read
        // in.
        assertEquals(filter(R.color.colorRed), tint(login, R.id.signUpNameEditText))
        assertEquals(filter(R.color.colorRed), tint(login, R.id.signUpRepeatPasswordEditText))
        assertEquals(filter(R.color.colorAccent), tint(login, R.id.signUpEmailEditText))
        // The gender and birthday step never appears, since the form did not pass.
        assertFalse(login.shows(R.id.signUpContinue))
    }

    @Test
    fun birthdayUnderEighteenShowsTooYoung() {
        val login = signUp("Nora", "young${System.nanoTime()}@pelnodex.example", "secret1", "secret1")
        waitFor("gender and birthday") { login.shows(R.id.signUpContinue) }
        // The picker's maxDate keeps a tap from choosing such a date; the check behind it still runs.
        val screen = navHost(login).childFragmentManager.primaryNavigationFragment!!
        // A birth date ten years before the current year, far under eighteen, set straight on the
        // ViewModel.
        ViewModelProvider(screen)[SignUpGenderViewModel::class.java].setBirthDate(Calendar.getInstance().get(Calendar.YEAR) - 10, 0, 1)
        login.click(R.id.signUpContinue)
        waitFor("the warning") { dialogSays(R.string.error_too_young) }
    }

    @Test
    fun registeredEmailShowsAlreadyInUse() {
        // The address already used for sign-in, so the stub reports it as taken; no gender is
        // chosen before continuing.
        val login = signUp("Anna", "anna@pelnodex.example", "secret1", "secret1")
        waitFor("gender and birthday") { login.shows(R.id.signUpContinue) }
        login.click(R.id.signUpContinue)
        waitFor("the warning") { dialogSays(R.string.alert_email_already_in_use) }
    }

    @Test
    fun validationLinkValidatesAndGoesToOnboarding() {
        // validatedNewUser follows the validation link; a fresh user must land on onboarding's
        // photo step.
        val next = AppDriver.validatedNewUser()
        assertTrue(next is OnboardingActivity)
        waitFor("photo step") { next.shows(R.id.uploadPhotoImageView) }
    }

    @Test
    fun resetPasswordOfKnownEmailShowsMessageWasSent() {
        val login = forgotPassword("anna@pelnodex.example")
        waitFor("the confirmation") { dialogSays(R.string.message_was_sent) }
        // The progress bar must be hidden again once the reply has arrived.
        assertFalse(login.shows(R.id.forgotProgressBar))
    }

    @Test
    fun resetPasswordTintsMalformedAndReportsUnknownEmail() {
        // No "@", so the screen's own check rejects it before any request: the field turns red, no
        // progress bar, no dialog.
        val login = forgotPassword("anna-at-pelnodex")
        assertEquals(filter(R.color.colorRed), tint(login, R.id.resetEmailEditText))
        assertFalse(login.shows(R.id.forgotProgressBar))
        // getLatestDialog is null only when no dialog was shown, proving no request was answered.
        assertNull(ShadowDialog.getLatestDialog())
        // A well formed address the stub does not know, so this time the request is sent and
        // answered with a warning.
        login.type(R.id.resetEmailEditText, "nobody@pelnodex.example")
        login.click(R.id.resetPasswordBtn)
        waitFor("the warning") { dialogSays(R.string.given_email_not_found) }
    }

    @Test
    fun facebookSignsInItsIdentity() {
        val login = AppDriver.launchLogin()
        waitFor("login screen") { login.shows(R.id.loginFbBtn) }
        login.click(R.id.loginFbBtn)
        val next = AppDriver.followStarted("the screen after Facebook")
        assertTrue(next is OnboardingActivity)
        // The Facebook identity's name must be kept as the social user in the shared
        // DataController.
        assertEquals("Fiona Facebook", DataController.getInstance().socialUser.name)
    }

    @Test
    fun facebookAnswerAfterTheLoginScreenIsGoneStillSignsIn() {
        val login = AppDriver.launchLogin()
        waitFor("login screen") { login.shows(R.id.loginFbBtn) }
        login.click(R.id.loginFbBtn)
        // Pauses, stops and destroys the login activity in that order right after the tap, so the
        // Facebook answer arrives with the screen gone; the stored session below shows sign-in
        // still finished.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(login); callActivityOnStop(login); callActivityOnDestroy(login) }
        waitFor("the stored session") { SettingsController.getCurrentUser(app) != null }
    }

    @Test
    fun termsAndPrivacySpansOpenTheirScreens() {
        val login = AppDriver.launchLogin()
        waitFor("login screen") { login.shows(R.id.loginBtn) }
        // span finds the clickable span by where its text starts; onClick receives the text view
        // that holds it.
        span(login, "Terms of Service").onClick(login.view(R.id.privacyTextView))
        waitFor("terms") { login.shows(R.id.termsWebView) }
        // Back from the terms screen must return to the login screen before the second span is
        // tried.
        login.onBackPressed()
        waitFor("login screen") { login.shows(R.id.loginBtn) }
        span(login, "Privacy Policy").onClick(login.view(R.id.privacyTextView))
        waitFor("privacy policy") { login.shows(R.id.privacyWebView) }
    }

    /**
     * Ends right after tapping sign in, so callers choose whether to wait for a dialog or a
     * started activity.
     */
    private fun signIn(email: String, password: String): LoginActivity {
        val login = AppDriver.launchLogin()
        waitFor("login screen") { login.shows(R.id.loginBtn) }
        login.click(R.id.loginBtn)
        waitFor("sign-in screen") { login.shows(R.id.loginSignInBtn) }
        login.type(R.id.emailEditText, email)
        login.type(R.id.passwordEditText, password)
        login.click(R.id.loginSignInBtn)
        return login
    }

    /**
     * The fourth argument goes into the repeat field, so differing passwords test the match check.
     */
    private fun signUp(name: String, email: String, password: String, repeat: String): LoginActivity {
        val login = AppDriver.launchLogin()
        waitFor("login screen") { login.shows(R.id.signUpBtn) }
        login.click(R.id.signUpBtn)
        waitFor("sign-up screen") { login.shows(R.id.loginSignUpBtn) }
        login.type(R.id.signUpNameEditText, name)
        login.type(R.id.signUpEmailEditText, email)
        login.type(R.id.signUpPasswordEditText, password)
        login.type(R.id.signUpRepeatPasswordEditText, repeat)
        login.click(R.id.loginSignUpBtn)
        return login
    }

    /**
     * Reaches the reset screen through the sign-in screen's forgot link and submits the address.
     */
    private fun forgotPassword(email: String): LoginActivity {
        val login = AppDriver.launchLogin()
        waitFor("login screen") { login.shows(R.id.loginBtn) }
        login.click(R.id.loginBtn)
        waitFor("sign-in screen") { login.shows(R.id.forgotTextView) }
        login.click(R.id.forgotTextView)
        waitFor("reset screen") { login.shows(R.id.resetPasswordBtn) }
        login.type(R.id.resetEmailEditText, email)
        login.click(R.id.resetPasswordBtn)
        return login
    }

    /**
     * The cast throws when the fragment under R.id.fragment is not a NavHostFragment.
     */
    private fun navHost(a: LoginActivity) = a.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment

    private fun dialogSays(messageId: Int): Boolean {
        // False when no dialog was shown yet, so waitFor keeps polling.
        val dialog = ShadowDialog.getLatestDialog() ?: return false
        // Both the showing state and the message text must match; a dismissed dialog with the
        // right text does not count.
        return dialog.isShowing && dialog.findViewById<TextView>(android.R.id.message)?.text == app.getString(messageId)
    }

    /** The colour of the tint the screen put on a field's background (its MaterialShapeDrawable keeps it in its state). */
    private fun tint(a: Activity, field: Int): Int? {
        // The edit text's background drawable state; the !! make a missing edit text or constant
        // state fail the test at once.
        val state = a.view<TextInputLayout>(field).editText!!.background.constantState!!
        // Reads the public colorFilter field by reflection; null when no filter is set, so the
        // function returns null until the checks have run.
        return (state.javaClass.getField("colorFilter").apply { isAccessible = true }.get(state) as BlendModeColorFilter?)?.color
    }

    /**
     * Turns a colour resource into its int so it can be compared with a filter's colour.
     */
    private fun filter(color: Int) = ContextCompat.getColor(app, color)

    private fun span(a: Activity, text: String): ClickableSpan {
        val spanned = a.view<TextView>(R.id.privacyTextView).text as Spanned
        // single throws unless exactly one span starts where the text first occurs; when the text
        // is absent indexOf is -1, no span matches, and it throws as well.
        return spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single { spanned.getSpanStart(it) == spanned.indexOf(text) }
    }
}
