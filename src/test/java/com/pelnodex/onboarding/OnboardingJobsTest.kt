/*
 * Walks a freshly validated user through onboarding: the photo step, destinations, the
 * complete-profile step, then main. Photo tests answer the pick and camera intents through
 * Robolectric's result shadows, then check both Glide's request on the photo view and the photos
 * in the stub's user record; Facebook tests use the current AccessToken. stubUser reads the user
 * back through Api and waits for its callback, and settle waits one fixed second so the requests a
 * screen makes on its own land before asserting or typing. Before every test the stored session is
 * cleared, so each one starts from a new user.
 */
package com.pelnodex.onboarding

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.facebook.AccessToken
import com.pelnodex.AppDriver
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.Api
import com.pelnodex.api.responses.CurrentUserResponse
import com.pelnodex.click
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.SettingsController
import com.pelnodex.shows
import com.pelnodex.type
import com.pelnodex.view
import com.pelnodex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Base64

/** A phone-sized screen: the destinations list sits below the step's texts and does not fit Robolectric's default one. */
@Config(qualifiers = "w360dp-h740dp")
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    /**
     * Clears the session so no earlier user carries over into the next test.
     */
    @Before
    fun noStoredSession() = SettingsController.logout(AppDriver.app)

    @Test
    fun routerLeadsThroughTheStepsToMain() {
        val onb = newUserOnboarding()
        onb.click(R.id.onboardingContinueBtn)
        waitFor("destinations step") { onb.shows(R.id.onboardingDestinationContinueBtn) }
        // Leaving the photo step must store true under this key.
        assertTrue(SettingsController.load("fsaewfewfafds", false, onb))
        onb.click(R.id.onboardingDestinationContinueBtn)
        waitFor("complete-profile step") { onb.shows(R.id.onboardingCompleteProfileContinueBtn) }
        // Leaving the destinations step must store true under the second key.
        assertTrue(SettingsController.load("asdqwedwfeewgwegrw", false, onb))
        onb.click(R.id.onboardingCompleteProfileContinueBtn)
        assertTrue(AppDriver.followStarted("main after onboarding") is MainActivity)
    }

    @Test
    fun photoFromTheLibraryIsUploadedAndShown() {
        val onb = newUserOnboarding()
        choose(onb, 0)
        val noData = shadowOf(onb).nextStartedActivityForResult.intent
        // An OK result with no data must leave no photo on screen.
        shadowOf(onb).receiveResult(noData, Activity.RESULT_OK, null)
        waitFor("the empty result") { true }
        // shownUrl is empty when Glide got no request for the view.
        assertEquals("", shownUrl(onb))
        choose(onb, 0)
        val pick = shadowOf(onb).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The pick intent must ask for images from external storage.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.data)
        // The library photo: fixed PNG bytes with the tag appended, written to the cache dir.
        val file = File(onb.cacheDir, "library.png").apply { writeBytes(photo("library")) }
        // Answers the pick with the file's Uri, as a gallery app would.
        shadowOf(onb).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor("the uploaded photo on screen") { shownUrl(onb).contains("/uploads/") }
        // Exactly one photo must reach the stub's user record.
        assertEquals(1, stubUser().photos.size)
    }

    @Test
    fun photoFromTheCameraIsUploaded() {
        val onb = newUserOnboarding()
        choose(onb, 1)
        val shot = shadowOf(onb).nextStartedActivityForResult.intent
        // The camera intent's output Uri; the test writes the photo to the file with the same last
        // path segment in the external pictures directory, as a camera would.
        val output = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(onb.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).writeBytes(photo("camera"))
        // The result carries no data, so the activity must read the file it asked the camera to
        // fill.
        shadowOf(onb).receiveResult(shot, Activity.RESULT_OK, null)
        waitFor("the uploaded photo on screen") { shownUrl(onb).contains("/uploads/") }
        assertEquals(1, stubUser().photos.size)
        // Once more, with the process killed while the camera is open: a new activity gets the photo.
        choose(onb, 1)
        val again = shadowOf(onb).nextStartedActivityForResult
        val file = File(onb.getExternalFilesDir(Environment.DIRECTORY_PICTURES), again.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        file.writeBytes(photo("again"))
        // Saves the activity's state, then builds a new activity from the same intent and that
        // state, as after the process is killed.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(onb, it) }
        val restored = Robolectric.buildActivity(OnboardingActivity::class.java, onb.intent).setup(state).get()
        // The result goes to the new activity's registry under the saved request code; a second
        // photo proves it still knew the output file.
        restored.activityResultRegistry.dispatchResult(again.requestCode, Activity.RESULT_OK, null)
        waitFor("the second photo") { stubUser().photos.size == 2 }
    }

    @Test
    fun failedFacebookRequestsLeaveTheListsEmpty() {
        val onb = newUserOnboarding()
        // Option 2 is Facebook; the account offers three albums.
        choose(onb, 2)
        waitFor("albums") { rows(onb, R.id.albumRecyclerView) == 3 }
        val token = AccessToken.getCurrentAccessToken()!!
        // Replaces the token with one of the same user id but the string "expired", so the album
        // and photo requests are expected to fail.
        AccessToken.setCurrentAccessToken(AccessToken("expired", token.userId))
        row(onb, R.id.albumRecyclerView, 1).performClick()
        waitFor("the photos screen") { onb.shows(R.id.fbPhotosRecyclerView) }
        // Lets the failing requests finish before counting rows.
        settle()
        assertEquals(0, rows(onb, R.id.fbPhotosRecyclerView))
        onb.onBackPressed()
        waitFor("the albums screen") { onb.shows(R.id.albumRecyclerView) }
        settle()
        assertEquals(0, rows(onb, R.id.albumRecyclerView))
        // Restores the token, which is global, so later tests get working Facebook requests.
        AccessToken.setCurrentAccessToken(token)
    }

    @Test
    fun facebookPhotoIsUploaded() {
        val onb = newUserOnboarding()
        choose(onb, 2)
        waitFor("albums") { rows(onb, R.id.albumRecyclerView) == 3 }
        // The second album, then its first photo's layout below.
        row(onb, R.id.albumRecyclerView, 1).performClick()
        waitFor("the album's photos") { rows(onb, R.id.fbPhotosRecyclerView) == 3 }
        row(onb, R.id.fbPhotosRecyclerView, 0).findViewById<View>(R.id.socialPhotoLayout).performClick()
        // The upload screen must return with the uploaded photo on it.
        waitFor("upload screen with the photo") { onb.shows(R.id.onboardingContinueBtn) && shownUrl(onb).contains("/uploads/") }
        assertEquals(1, stubUser().photos.size)
    }

    @Test
    fun chosenDestinationIsStoredAndListed() {
        val onb = newUserOnboarding()
        onb.click(R.id.onboardingContinueBtn)
        waitFor("destinations step") { onb.shows(R.id.onboardingDestinationEditText) }
        onb.click(R.id.onboardingDestinationEditText)
        waitFor("place search") { onb.shows(R.id.locationSearchEditText) }
        onb.type(R.id.locationSearchEditText, "Lisbon")
        waitFor("predictions") { rows(onb, R.id.locationsRecyclerView) == 1 }
        row(onb, R.id.locationsRecyclerView, 0).performClick()
        // The picked place must be the only row of the destinations list.
        waitFor("the destinations list") { onb.shows(R.id.destinationCountriesRecyclerView) && rows(onb, R.id.destinationCountriesRecyclerView) == 1 }
        assertEquals("Lisbon, Portugal", row(onb, R.id.destinationCountriesRecyclerView, 0).findViewById<TextView>(R.id.onboardingDestinationTitleTextView).text)
        // The stub's wish list must hold exactly the one place.
        waitFor("the stub's wish list") { stubUser().wantsVisit?.size == 1 }
        onb.click(R.id.onboardingDestinationContinueBtn)
        waitFor("complete-profile step") { onb.shows(R.id.onboardingCompleteProfileContinueBtn) }
    }

    @Test
    fun completedProfileIsSavedAndMainOpens() {
        val onb = newUserOnboarding()
        onb.click(R.id.onboardingContinueBtn)
        waitFor("destinations step") { onb.shows(R.id.onboardingDestinationContinueBtn) }
        onb.click(R.id.onboardingDestinationContinueBtn)
        waitFor("complete-profile step") { onb.shows(R.id.nationalityConstraintLayout) }
        onb.click(R.id.nationalityConstraintLayout)
        waitFor("nationalities") { onb.shows(R.id.locationSearchEditText) }
        // "pol" must match exactly one nationality, which the stub later stores as "Polish".
        onb.type(R.id.locationSearchEditText, "pol")
        waitFor("the search") { rows(onb, R.id.locationsRecyclerView) == 1 }
        row(onb, R.id.locationsRecyclerView, 0).performClick()
        waitFor("complete-profile step") { onb.shows(R.id.spokenLanguagesConstraintLayout) }
        onb.click(R.id.spokenLanguagesConstraintLayout)
        // Each language is searched and its single row tapped in turn.
        for (language in listOf("French", "German")) {
            waitFor("languages") { onb.shows(R.id.toolbarSaveHolder) }
            onb.type(R.id.locationSearchEditText, language)
            waitFor("the search") { rows(onb, R.id.locationsRecyclerView) == 1 }
            row(onb, R.id.locationsRecyclerView, 0).performClick()
        }
        onb.click(R.id.toolbarSaveHolder)
        waitFor("the choices on the profile") {
            // The profile must list both chosen languages, joined in the order they were picked.
            onb.shows(R.id.aboutMeEditText) && onb.view<TextView>(R.id.spokenLanguagesTextView).text == "French, German"
        }
        // Lets the screen's own user-data requests finish before the fields are filled in.
        settle()
        onb.type(R.id.aboutMeEditText, "Loves night trains")
        // Each pick sets the dialog's number picker, then confirms.
        pick(onb, R.id.heightConstraintLayout, 180)
        pick(onb, R.id.bodyTypeConstraintLayout, 1)
        pick(onb, R.id.eyesConstraintLayout, 2)
        pick(onb, R.id.hairConstraintLayout, 3)
        onb.click(R.id.onboardingCompleteProfileContinueBtn)
        assertTrue(AppDriver.followStarted("main after the profile") is MainActivity)
        val user = stubUser()
        // The picked values must arrive at the stub: height 180, body type 1 as "Athletic" under
        // weight, eyes 2 as "Green", hair 3 as "Red", and languages as ids 3 and 4.
        assertEquals(listOf("Loves night trains", "Polish", 180, "Athletic", "Green", "Red", listOf(3, 4)),
            listOf(user.aboutMe, user.nationality, user.height, user.weight, user.eyes, user.hair, user.languageIds))
    }

    private fun newUserOnboarding(): OnboardingActivity {
        // The cast fails the test when the validation link leads anywhere but onboarding.
        val onb = AppDriver.validatedNewUser() as OnboardingActivity
        waitFor("photo step") { onb.shows(R.id.uploadPhotoImageView) }
        return onb
    }

    /** Taps the photo and picks one of its options (library, camera, Facebook). */
    private fun choose(onb: Activity, option: Int) {
        onb.click(R.id.uploadPhotoImageView)
        // Clicks the numbered item in the latest alert dialog's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option)
        waitFor("the option's start") { true }
    }

    private fun pick(onb: Activity, row: Int, value: Int) {
        onb.click(row)
        // The picker dialog the tapped row opened, the latest one shown.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<NumberPicker>(R.id.numberPicker)!!.value = value
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming must close the dialog before the next row is tapped.
        waitFor("the picker to close") { !dialog.isShowing }
    }

    /** The rows of a list, once it shows its first one. */
    private fun rows(a: Activity, list: Int): Int {
        val rv = a.view<RecyclerView>(list)
        // 0 until the first row is bound, even when the adapter already holds items.
        return if (rv.findViewHolderForAdapterPosition(0) == null) 0 else rv.adapter!!.itemCount
    }

    /**
     * The !! fails the test when that row is not laid out.
     */
    private fun row(a: Activity, list: Int, i: Int) = a.view<RecyclerView>(list).findViewHolderForAdapterPosition(i)!!.itemView

    /** The url Glide was asked to show in the photo view. */
    private fun shownUrl(a: Activity): String {
        // Glide keeps its request in the view's tag under glide_custom_view_target_tag; no tag
        // means nothing was requested, so "" is returned.
        val request = a.view<View>(R.id.uploadPhotoImageView).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) ?: return ""
        // Reads the request's private model field by reflection and returns it as text.
        return request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request).toString()
    }

    private fun stubUser(): CurrentUserResponse {
        var user: CurrentUserResponse? = null
        // Asks Api for the current user's record; the callback fills user, which the next wait
        // polls.
        Api.getInstance().getCurrentUser(DataController.getInstance().currentUser.id, { user = it })
        waitFor("the stub's user") { user != null }
        return user!!
    }

    /** Lets requests the screen started on its own (its user's data) arrive. */
    private fun settle() {
        // One second of wall-clock time, taken when settle is called.
        val until = System.currentTimeMillis() + 1000
        waitFor("requests in flight") { System.currentTimeMillis() > until }
    }

    /** A tiny PNG; the tag makes each photo's bytes differ. */
    private fun photo(tag: String) = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC") + tag.toByteArray()
}
