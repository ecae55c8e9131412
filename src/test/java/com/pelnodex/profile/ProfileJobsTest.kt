/*
 * Robolectric tests that drive the profile tab end to end against the stub server: the hub links,
 * profile editing, premium purchase handling, photos from the library, camera and Facebook,
 * visitors, search preferences, settings, support and the push service. Each test signs in through
 * AppDriver, moves by clicking views and then polls with waitFor until the screen or the data the
 * stub keeps reaches the expected state. Tests that change an account make a fresh one with
 * NewAccount; tests that only read use seeded accounts. The top-level helpers find list rows,
 * answer dialogs and the camera, and let time pass; forgetFileProviderRoots must run before a test
 * uses the camera.
 */
package com.pelnodex.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.facebook.AccessToken
import com.pelnodex.AppDriver
import com.pelnodex.MainActivity
import com.pelnodex.MyFirebaseMessagingService
import com.pelnodex.R
import com.pelnodex.StubHttp
import com.pelnodex.StubServer
import com.pelnodex.click
import com.pelnodex.describe
import com.pelnodex.login.LoginActivity
import com.pelnodex.shows
import com.pelnodex.tabs.profile.MyPhotosFragment
import com.pelnodex.tabs.profile.MyProfileFragment
import com.pelnodex.tabs.profile.handlePurchaseCompleted
import com.pelnodex.tabs.profile.models.MyPhotosViewModel
import com.pelnodex.tabs.travelers.TravelersViewModel
import com.pelnodex.type
import com.pelnodex.view
import com.pelnodex.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.UUID

/**
 * An account of one's own, made through the stub's API: registered, validated, with a photo and a
 * wish, and hidden, so other tests' galleries do not change.
 */
class NewAccount(val name: String, sex: String = "male") {
    /**
     * The nanoTime suffix gives each instance its own address, so registering the same name twice
     * in one stub does not collide; for a name "Ab" the address starts "ab" followed by the
     * digits.
     */
    val email = "${name.lowercase()}${System.nanoTime()}@pelnodex.example"
    /**
     * Both are set in init: id from the validation link and cookie from the validation reply; post
     * needs both.
     */
    val id: Int
    val cookie: String

    init {
        // The reply is ignored; the account only gets a session once the validation link below is
        // followed.
        StubHttp.call("POST", "/apiv1/auth/register", """{"name":"$name","email":"$email","password":"travel123","sex":"$sex","bday":"1990-01-01"}""")
        // Only the query of the link the stub sent is kept, so it can be replayed against the
        // API's own validate endpoint.
        val query = StubServer.validationLink(email).substringAfter("?")
        // The first part of the reply is taken as the session cookie; the !! fails the test at
        // once if validation gives none.
        cookie = StubHttp.call("GET", "/apiv1/auth/validate?$query").first!!
        // For a query "uid=57&t=x" substringAfter leaves "57&t=x" and substringBefore leaves "57";
        // if uid is the last parameter, substringBefore finds no "&" and keeps the whole rest.
        id = query.substringAfter("uid=").substringBefore("&").toInt()
        // This photo makes the new gallery hold one item; the Facebook tests count on it, and
        // picking the same Facebook photo again is refused.
        post("photos/{me}/upload?type=fb", """{"fbPhotoId":"3000007"}""")
        // One wish to visit, which the profile editing test later deletes.
        post("user/{me}/wants_to_visit/add", """{"locationId":"place-sydney-au"}""")
        // Hidden last, after the photo and the wish are in place.
        post("user/{me}", """{"isHidden":true}""")
    }

    /**
     * Every "{me}" in the path becomes the account id; the reply must be a JSON object or
     * JSONObject throws. Posting an empty body to "user/{me}" is how the tests read the stored
     * profile back.
     */
    fun post(path: String, body: String = "{}") = JSONObject(StubHttp.post("/apiv1/" + path.replace("{me}", "$id"), cookie, body))
}

/**
 * Null while the navigation graph has no current destination.
 */
fun MainActivity.destination() = navController.currentDestination?.id

/** Signs in and opens the profile tab from the bottom navigation. */
fun openProfileTab(email: String): MainActivity {
    // The cast throws if signing in lands on another activity.
    val main = AppDriver.signedIn(email) as MainActivity
    // The bottom navigation is clicked only once the start destination is showing.
    waitFor("travelers tab") { main.destination() == R.id.travelersFragment }
    main.click(R.id.profileFragment)
    // The tab counts as open once its "my profile" entry is visible.
    waitFor("profile tab") { main.shows(R.id.myProfile) }
    return main
}

fun Activity.text(id: Int) = view<TextView>(id).text.toString()

/** The item view at a position of a list on screen, once it is laid out. */
fun Activity.row(list: Int, position: Int): View {
    // The holder is kept in a var because waitFor's block must return a Boolean.
    var item: View? = null
    waitFor("row $position of ${resources.getResourceEntryName(list)}") {
        val rv = view<RecyclerView>(list)
        // RecyclerView binds holders only for laid-out positions, so
        // findViewHolderForAdapterPosition gives null for rows off screen; the list is scrolled
        // there, but only once the adapter has that many items, otherwise the poll simply tries
        // again.
        if ((rv.adapter?.itemCount ?: 0) > position) rv.scrollToPosition(position)
        item = rv.findViewHolderForAdapterPosition(position)?.itemView
        item != null
    }
    return item!!
}

/** The position of the first row on screen of a list whose texts contain the given one. */
fun Activity.rowWith(list: Int, text: String): Int {
    // Stays -1 until a match is found, so the poll repeats.
    var found = -1
    waitFor("a row \"$text\" in ${resources.getResourceEntryName(list)}") {
        val rv = view<RecyclerView>(list)
        // Only attached children are searched, so a row scrolled off screen is not found; the
        // child's adapter position is returned, not its child index, so the result can be passed
        // to row.
        found = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { describe(it).contains(text) }
            ?.let { rv.getChildAdapterPosition(it) } ?: -1
        found >= 0
    }
    return found
}

/**
 * Any kind of dialog; the callers cast it to the type they expect.
 */
fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/** A small PNG, made unique by bytes after its end (the stub refuses the same photo twice). */
fun pngBytes(): ByteArray = Base64.getDecoder().decode(
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC") +
    UUID.randomUUID().toString().toByteArray()

/**
 * Answers the camera the app started for a result: the photo written to its EXTRA_OUTPUT file, RESULT_OK.
 * With killed, Android ended the app behind the camera: the answer goes to the activity it recreates from the saved state.
 */
fun Activity.answerCamera(killed: Boolean = false): Activity {
    // peekNextStartedActivityForResult leaves the request in place, so the poll can look at it
    // again.
    var asked: IntentForResult? = null
    waitFor("the camera") { asked = shadowOf(this).peekNextStartedActivityForResult(); asked != null }
    // Only the URI's last segment is used: the photo is written straight into the app's external
    // Pictures directory under that name, where the app reads the file it asked the camera to
    // fill.
    val out = asked!!.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
    File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.lastPathSegment!!).writeBytes(pngBytes())
    // A camera result carries no data intent; the photo is only in the file written above.
    if (!killed) return apply { shadowOf(this).receiveResult(asked!!.intent, Activity.RESULT_OK, null) }
    // The current activity's state is saved through the instrumentation, as Android does before
    // ending the app.
    val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(this, it) }
    // Writing the bundle to a parcel and reading it back marshals it as a process death would, so
    // no object reference survives; readBundle uses the app's class loader so app types can be
    // read.
    val parcel = Parcel.obtain().apply { writeBundle(state); setDataPosition(0) }
    // A new activity of the same class and intent is created from the saved state, and the result
    // goes to its restored ActivityResultRegistry under the original request code; callers must
    // use the returned activity, not the old one.
    return Robolectric.buildActivity(javaClass, intent).setup(parcel.readBundle(javaClass.classLoader)).get()
        .apply { (this as ComponentActivity).activityResultRegistry.dispatchResult(asked!!.requestCode, Activity.RESULT_OK, null) }
}

/**
 * FileProvider keeps the roots it read in a static cache; each Robolectric test has other files
 * directories, so a camera test clears it first (one app process never sees this).
 */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/** Waits a moment, running the main looper, so that anything that would happen can happen. */
fun settle(ms: Long = 1500) {
    // The deadline is computed once; waitFor then polls until the clock passes it, with 1500 ms by
    // default.
    val until = System.currentTimeMillis() + ms
    waitFor("a moment") { System.currentTimeMillis() > until }
}

/**
 * Each test starts the app again but shares the stub's seeded accounts, so the tests that change
 * data use a NewAccount.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @Test
    fun profileHubShowsUserBadgeAndOpensEachLink() {
        // One visit, made with another seeded account's session, to gallery profile 13 before the
        // tab opens; the badge is then expected to read "1".
        StubHttp.post("/apiv1/gallery/profile/13", StubHttp.login("tom@pelnodex.example")!!)
        val main = openProfileTab("chloe@pelnodex.example")
        assertEquals("Chloe", main.view<TextView>(R.id.userNameTextView).text.toString())
        waitFor("visitors badge") { main.shows(R.id.profileVisitorsBadgeTextView) }
        assertEquals("1", main.view<TextView>(R.id.profileVisitorsBadgeTextView).text.toString())
        // Each hub entry is paired with the destination it must open; the profile image leads to
        // the user's own public profile.
        val links = mapOf(R.id.settings to R.id.settingsFragment, R.id.profileVisitors to R.id.profileVisitorsFragment,
            R.id.myProfile to R.id.myProfileFragment, R.id.myPictures to R.id.myPhotosFragment,
            R.id.searchPreferences to R.id.searchPreferencesFragment, R.id.support to R.id.supportFragment,
            R.id.profileImage to R.id.userProfileFragment)
        for ((link, screen) in links) {
            main.click(link)
            waitFor("screen of ${main.resources.getResourceEntryName(link)}") { main.destination() == screen }
            // On one's own public profile the name is followed by ", " and the contact and more
            // controls are hidden.
            if (screen == R.id.userProfileFragment) waitFor("own public profile, no contact or more") {
                main.text(R.id.userNameTextView) == "Chloe, " && !main.shows(R.id.contactConstraintLayout) && !main.shows(R.id.moreImageView)
            }
            // Back to the hub, and the hub entry must be visible again, before the next link is
            // clicked.
            main.onBackPressed()
            waitFor("back on the profile") { main.destination() == R.id.profileFragment && main.shows(R.id.myProfile) }
        }
    }

    @Test
    fun editMyProfileSavesEveryFieldAndShowsThemAgain() {
        val me = NewAccount("Zeno")
        // A trip for the new account, so there is one to delete later.
        me.post("trips/create/{me}", """{"location":{"locationId":"place-lisbon-pt"},"date":{"from":"2031-05-01","to":"2031-05-08"}}""")
        val main = openProfileTab(me.email)
        main.click(R.id.myProfile)
        waitFor("my profile") { main.text(R.id.userNameEditTextView) == "Zeno" }
        // Opens a picker screen, types the search and taps the first result row.
        fun pick(field: Int, screen: Int, search: String, list: Int = R.id.locationsRecyclerView) {
            main.click(field)
            waitFor("screen ${main.resources.getResourceEntryName(screen)}") { main.destination() == screen }
            main.type(R.id.locationSearchEditText, search)
            main.row(list, 0).performClick()
        }
        pick(R.id.nationalityConstraintLayout, R.id.nationalitiesFragment, "Brit")
        waitFor("nationality") { main.destination() == R.id.myProfileFragment && main.text(R.id.nationalityTextView) == "British" }
        // The languages screen returns only through the toolbar save, unlike the single-choice
        // nationality screen.
        pick(R.id.spokenLanguagesConstraintLayout, R.id.languagesSelectableFragment, "Thai")
        main.click(R.id.toolbarSaveHolder)
        waitFor("languages") { main.destination() == R.id.myProfileFragment && main.text(R.id.spokenLanguagesTextView) == "Thai" }
        pick(R.id.myProfileLocationPickerConstraintLayout, R.id.myLocationFragment, "Tokyo")
        waitFor("location") { main.destination() == R.id.myProfileFragment && main.text(R.id.myProfileLocationTextView) == "Tokyo, Japan" }
        pick(R.id.addLocationBtn, R.id.myWantToVisitFragment, "Athens")
        waitFor("back on my profile") { main.destination() == R.id.myProfileFragment }
        // The result is ignored: this only waits until the added wish appears.
        main.rowWith(R.id.userWantsVisitRecyclerView, "Athens, Greece")
        // Deletes the wish that NewAccount added.
        main.row(R.id.userWantsVisitRecyclerView, main.rowWith(R.id.userWantsVisitRecyclerView, "Sydney NSW, Australia"))
            .findViewById<View>(R.id.deleteWantsToVisitImageView).performClick()
        // Deleting a trip asks for confirmation; only the positive button removes it.
        main.row(R.id.userTripsRecyclerView, 0).findViewById<View>(R.id.deleteTripImageView).performClick()
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("trip list emptied") { !main.shows(R.id.userTripsRecyclerView) }
        // Each picker's value is set directly; the stub later holds height 172 and the texts
        // "Athletic", "Green" and "Red" for the values 1, 2 and 3 of body type, eyes and hair.
        for ((field, value) in listOf(R.id.heightConstraintLayout to 172, R.id.bodyTypeConstraintLayout to 1,
                R.id.eyesConstraintLayout to 2, R.id.hairConstraintLayout to 3)) {
            main.click(field)
            val dialog = latestDialog() as AlertDialog
            dialog.findViewById<NumberPicker>(R.id.numberPicker)!!.value = value
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor("picker closed") { !dialog.isShowing }
        }
        main.click(R.id.dateFromPickerConstraintLayout)
        waitFor("date picker") { latestDialog() is DatePickerDialog }
        (latestDialog() as DatePickerDialog).apply { updateDate(1991, 2, 9) }.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        waitFor("birth date") { main.text(R.id.dateBirthTextView) == "1991-03-09" }
        // Clicking status unhides the account NewAccount hid, which is why the saved isHidden is
        // false.
        main.click(R.id.statusConstraintLayout)
        main.type(R.id.userNameEditTextView, "Zeno Q")
        main.type(R.id.aboutMeEditText, "Slow travel fan")
        main.click(R.id.toolbarSaveHolder)
        var saved = JSONObject()
        // saved keeps the last profile read, the one whose name already changed.
        waitFor("the stub holds the profile") { saved = me.post("user/{me}"); saved.getString("name") == "Zeno Q" }
        // Hidden again at once, so other tests' galleries stay as they were.
        me.post("user/{me}", """{"isHidden":true}""")
        // 4 and [11] are the stub's ids for the nationality and language picked above; the trips
        // list is empty after the deletion.
        assertEquals(listOf("Slow travel fan", "1991-03-09", 172, "Athletic", "Green", "Red", 4, "[11]", false, "Tokyo", "[]"),
            listOf(saved["aboutMe"], saved["bday"], saved["height"], saved["weight"], saved["eyes"], saved["hair"], saved["nationalityId"],
                saved["languageIds"].toString(), saved["isHidden"], saved.getJSONObject("location")["name"], saved["trips"].toString()))
        assertEquals(listOf("Athens, Greece"), saved.getJSONArray("wantsVisit").let { w -> (0 until w.length()).map { w.getJSONObject(it)["name"] } })
        // Saving returns to the hub; reopening the profile reloads it and formats values, such as
        // height as "172 cm".
        waitFor("profile tab") { main.destination() == R.id.profileFragment }
        main.click(R.id.myProfile)
        waitFor("my profile again") { main.text(R.id.userNameEditTextView) == "Zeno Q" }
        assertEquals(listOf("Slow travel fan", "1991-03-09", "172 cm", "Athletic", "Green", "Red", "British", "Thai"),
            listOf(R.id.aboutMeEditText, R.id.dateBirthTextView, R.id.heightTextView, R.id.bodyTypeTextView, R.id.eyesTextView,
                R.id.hairTextView, R.id.nationalityTextView, R.id.spokenLanguagesTextView).map { main.text(it) })
    }

    @Test
    fun upgradeToPremiumBuysNothingAndPurchasesReachThePaymentCheck() {
        val main = openProfileTab("pedro@pelnodex.example")
        main.click(R.id.myProfile)
        waitFor("upgrade button") { main.shows(R.id.upgradeToPremiumBtn) }
        // With no billing products loaded the click must do nothing: settle lets any reaction run
        // before the checks.
        main.click(R.id.upgradeToPremiumBtn)
        settle()
        assertEquals(R.id.myProfileFragment, main.destination())
        assertNull(main.viewModel.billingMap)
        // Payments kept before the purchase, so the check counts only the new ones.
        val before = StubHttp.kept("payments").length()
        // Test-only: a purchase as Play would hand it over, fed to the app's purchase listeners.
        val purchase = Purchase("""{"orderId":"GPA.0001","packageName":"com.pelnodex","productId":"go_premium",""" +
            """"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""", "signature-1")
        // Both the activity's listener and the fragment's handler get the purchase, and each sends
        // one payment check, hence the wait for two more.
        main.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(purchase))
        val fragment = main.navHostFragment.childFragmentManager.primaryNavigationFragment as MyProfileFragment
        purchase.handlePurchaseCompleted(fragment)
        waitFor("two payment checks") { StubHttp.kept("payments").length() == before + 2 }
        // The first new check must carry the purchase's original JSON and signature unchanged.
        val sent = StubHttp.kept("payments").getJSONObject(before).getJSONArray("list").getJSONObject(0)
        assertEquals(purchase.originalJson to "signature-1", sent.getString("purchaseOriginalJson") to sent.getString("signature"))
        // The stub answers that nothing was paid: the progress bar goes, the upgrade button stays
        // and membership is not premium.
        waitFor("unpaid answer shown") { !main.shows(R.id.myProfileProgressBar) }
        assertTrue(main.shows(R.id.upgradeToPremiumBtn))
        assertFalse(main.shows(R.id.premiumTextView))
        assertFalse(main.viewModel.currentUser.value!!.membership!!.isPremium!!)
    }

    @Test
    fun myPhotosMakeMainDeleteAndAddFromLibraryCameraAndFacebook() {
        // Cleared before the camera is used, so FileProvider reads this test's directories.
        forgetFileProviderRoots()
        val me = NewAccount("Ludo")
        var main = openProfileTab(me.email)
        fun stubPhotos() = me.post("user/{me}").getJSONArray("photos")
        // The adapter has one more item than there are photos, the add card at the end, which add
        // clicks.
        fun count() = main.view<RecyclerView>(R.id.myPhotosRecyclerView).adapter!!.itemCount - 1
        main.click(R.id.myPictures)
        waitFor("my photos") { main.destination() == R.id.myPhotosFragment && count() == stubPhotos().length() }
        // item is the chooser entry: 0 the photo library, 1 the camera, 2 Facebook.
        fun add(item: Int) {
            val n = count()
            main.row(R.id.myPhotosRecyclerView, n).findViewById<View>(R.id.myPhotosCard).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
            when (item) {
                0 -> {
                    // A fresh content URI each time, answered by the shadow resolver with new PNG
                    // bytes.
                    val picked = Uri.parse("content://media/external/images/media/${UUID.randomUUID().hashCode()}")
                    shadowOf(main.contentResolver).registerInputStream(picked, ByteArrayInputStream(pngBytes()))
                    val asked = shadowOf(main).peekNextStartedActivityForResult().intent
                    assertEquals(Intent.ACTION_PICK to MediaStore.Images.Media.EXTERNAL_CONTENT_URI, asked.action to asked.data)
                    shadowOf(main).receiveResult(asked, Activity.RESULT_OK, Intent().setData(picked))
                }
                // The camera answer arrives after the activity was recreated; main is reassigned,
                // and count and row use the new activity from then on.
                1 -> main = main.answerCamera(killed = true) as MainActivity
                2 -> {
                    waitFor("Facebook albums") { main.destination() == R.id.profileAlbumFragment }
                    main.row(R.id.albumRecyclerView, 0).performClick()
                    waitFor("Facebook photos") { main.destination() == R.id.profileFacebookPhotosFragment }
                    main.row(R.id.fbPhotosRecyclerView, 0).performClick()
                }
            }
            // Both the screen and the stub must hold one photo more than before.
            waitFor("photo ${n + 1} listed") { main.destination() == R.id.myPhotosFragment && count() == n + 1 && stubPhotos().length() == n + 1 }
        }
        (0..2).forEach { add(it) }
        main.row(R.id.myPhotosRecyclerView, 2).findViewById<View>(R.id.mainPhotoImageView).performClick()
        waitFor("photo 3 main") { stubPhotos().getJSONObject(2).getJSONObject("photo").getBoolean("isMain") &&
            main.row(R.id.myPhotosRecyclerView, 2).findViewById<View>(R.id.mainPhotoImageView).isSelected }
        // The second photo's id, which after the first is deleted must move to the front.
        val kept = stubPhotos().getJSONObject(1).getInt("id")
        main.row(R.id.myPhotosRecyclerView, 0).findViewById<View>(R.id.deletePhotoImageView).performClick()
        waitFor("photo 1 deleted") { count() == 3 && stubPhotos().length() == 3 }
        assertEquals(kept, stubPhotos().getJSONObject(0).getInt("id"))
    }

    @Test
    fun facebookAlbumsLogInOnceAndFailedRequestsLeaveTheScreens() {
        val main = openProfileTab(NewAccount("Fabi").email)
        main.click(R.id.myPictures)
        // Two items: the photo NewAccount added and the add card.
        waitFor("my photos") { main.destination() == R.id.myPhotosFragment && main.view<RecyclerView>(R.id.myPhotosRecyclerView).adapter?.itemCount == 2 }
        // Opens the Facebook albums and waits until at least three album rows are laid out, then
        // returns the token in use.
        fun albums(): AccessToken {
            main.row(R.id.myPhotosRecyclerView, 1).findViewById<View>(R.id.myPhotosCard).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
            main.row(R.id.albumRecyclerView, 2)
            return AccessToken.getCurrentAccessToken()!!
        }
        fun photos(album: Int) {
            main.row(R.id.albumRecyclerView, album).performClick()
            waitFor("Facebook photos") { main.destination() == R.id.profileFacebookPhotosFragment }
        }
        val token = albums()
        photos(2)
        main.onBackPressed()
        main.row(R.id.albumRecyclerView, 2)
        // The same token object after going back shows that no second login took place.
        assertSame(token, AccessToken.getCurrentAccessToken())
        photos(2)
        main.row(R.id.fbPhotosRecyclerView, 1).performClick() // the new account's photo already
        // The picked photo is refused by the stub as a duplicate, so the view model must end with
        // uploading off and an error set.
        waitFor("my photos again") { main.navHostFragment.childFragmentManager.primaryNavigationFragment is MyPhotosFragment }
        val photosModel = ViewModelProvider(main.navHostFragment.childFragmentManager.primaryNavigationFragment!!)[MyPhotosViewModel::class.java]
        waitFor("refused upload reported") { photosModel.showPhotoUploading.value == false && photosModel.error.value != null }
        albums()
        // A token the stub will not accept makes the next album's photo request fail.
        AccessToken.setCurrentAccessToken(AccessToken("expired", token.userId))
        photos(0)
        settle()
        main.onBackPressed()
        settle()
        // The shared current token is restored before the assertion, so it is back even when the
        // assertion fails.
        AccessToken.setCurrentAccessToken(token)
        assertEquals(R.id.profileAlbumFragment, main.destination())
    }

    @Test
    fun profileVisitorsPageAndOpenAndClearTheBadge() {
        val names = listOf("anna", "maria", "sofia", "laura", "elena", "julia", "chloe", "emma", "yuki", "ana", "olivia",
            "tom", "lucas", "marco", "pierre", "hans", "diego", "pedro", "liam", "noah", "nikos", "lucia")
        val me = NewAccount("Vito")
        // Each seeded account that can log in visits the new account once; a null login is
        // skipped.
        for (name in names) StubHttp.login("$name@pelnodex.example")?.let { StubHttp.post("/apiv1/gallery/profile/${me.id}", it) }
        val main = openProfileTab(me.email)
        waitFor("visitors badge") { main.shows(R.id.profileVisitorsBadgeTextView) }
        main.click(R.id.profileVisitors)
        // The first page holds 20 visitors; showing its last row must load the rest.
        waitFor("first page") { main.destination() == R.id.profileVisitorsFragment && main.view<RecyclerView>(R.id.profileVisitorsRecyclerView).adapter?.itemCount == 20 }
        main.row(R.id.profileVisitorsRecyclerView, 19)
        waitFor("second page") { main.view<RecyclerView>(R.id.profileVisitorsRecyclerView).adapter?.itemCount == names.size }
        // Only the first three letters are compared, since the profile screen adds more after the
        // name.
        val first = main.row(R.id.profileVisitorsRecyclerView, 0).findViewById<TextView>(R.id.userNameTextView).text.substring(0, 3)
        main.row(R.id.profileVisitorsRecyclerView, 0).run { performClick(); performClick() }
        // The visitor's profile must show the same name as the tapped row.
        waitFor("the visitor's profile") { main.destination() == R.id.userProfileFragment && main.text(R.id.userNameTextView).startsWith(first) }
        main.onBackPressed()
        main.onBackPressed()
        waitFor("profile tab") { main.destination() == R.id.profileFragment && main.shows(R.id.myProfile) }
        // The badge, cleared by opening the visitors list, must not come back after a moment.
        settle()
        assertFalse(main.shows(R.id.profileVisitorsBadgeTextView))
    }

    @Test
    fun searchPreferencesAreSavedAndUsedByTheGallery() {
        val me = NewAccount("Yves")
        val main = openProfileTab(me.email)
        main.click(R.id.searchPreferences)
        waitFor("search preferences") { main.shows(R.id.saveSearchPreferencesBtn) }
        // The range bar is set through its API and the preferred sex is then changed; the stub is
        // expected to keep male and ages 30 to 40.
        main.view<CrystalRangeSeekbar>(R.id.rangeBar).setMinStartValue(36f).setMaxStartValue(46f).apply()
        main.click(R.id.preferMan)
        repeat(2) { main.click(R.id.saveSearchPreferencesBtn) }
        waitFor("profile tab") { main.destination() == R.id.profileFragment }
        waitFor("the stub holds the preferences") {
            me.post("user/{me}").getJSONObject("galleryFilter").toString() == """{"sexList":["male"],"age":{"from":30,"to":40}}"""
        }
        // A new sign-in loads the gallery with the saved filter; every user returned must match
        // it.
        val next = AppDriver.signedIn(me.email) as MainActivity
        val gallery = ViewModelProvider(next)[TravelersViewModel::class.java]
        waitFor("gallery") { !gallery.users.value.isNullOrEmpty() }
        assertTrue(gallery.users.value!!.all { it.sex == "male" && it.age in 30..40 })
    }

    @Test
    fun settingsLogoutEndsSessionAndIsNotRestored() {
        val main = openProfileTab("lucas@pelnodex.example")
        main.click(R.id.settings)
        waitFor("settings") { main.shows(R.id.logoutConstraintLayout) }
        assertEquals("1.0.42(42)", main.view<TextView>(R.id.appVersionTextView).text.toString())
        main.click(R.id.logoutConstraintLayout)
        // Logging out must start the login screen and finish the main activity.
        val login = AppDriver.followStarted("login after logout")
        assertTrue(login is LoginActivity)
        assertTrue(main.isFinishing)
        // The device's messaging token must have reached the stub.
        val token = com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result
        assertTrue(StubHttp.kept("tokens").toString().contains(token!!))
        // Launching login again must not pass on to another activity, as the session was not kept.
        AppDriver.launchLogin()
        settle()
        assertNull(shadowOf(AppDriver.app).nextStartedActivity)
    }

    @Test
    fun settingsDeleteAccountRemovesItFromTheStub() {
        val me = NewAccount("Dora")
        val main = openProfileTab(me.email)
        main.click(R.id.settings)
        waitFor("settings") { main.shows(R.id.deleteAccountConstraintLayout) }
        main.click(R.id.deleteAccountConstraintLayout)
        // The account is deleted only after the confirmation's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppDriver.followStarted("login after delete") is LoginActivity)
        // Signing in with the deleted account must no longer work.
        assertNull(StubHttp.login(me.email))
    }

    @Test
    fun contactSupportIsKeptByTheStub() {
        val main = openProfileTab("anna@pelnodex.example")
        main.click(R.id.support)
        waitFor("support") { main.shows(R.id.sendSupportBtn) }
        main.type(R.id.supportEmailEditText, "anna@pelnodex.example")
        main.type(R.id.supportSubjectEditText, "Help")
        main.type(R.id.supportMessageEditText, "Where are my trips?")
        main.click(R.id.sendSupportBtn)
        waitFor("back on the profile") { main.destination() == R.id.profileFragment }
        // The newest support entry kept by the stub; it records the sender's user id, expected to
        // be 1 for this seeded account.
        val kept = StubHttp.kept("support").let { it.getJSONObject(it.length() - 1) }
        assertEquals("Where are my trips?", kept.getString("content"))
        assertEquals(1, kept.getInt("userId"))
    }

    @Test
    fun contactSupportWithoutAMessageIsRefusedAndStays() {
        val main = openProfileTab("anna@pelnodex.example")
        main.click(R.id.support)
        waitFor("support") { main.shows(R.id.sendSupportBtn) }
        main.type(R.id.supportEmailEditText, "anna@pelnodex.example")
        main.type(R.id.supportSubjectEditText, "Help")
        // Count before sending, so the check shows that nothing was kept.
        val before = StubHttp.kept("support").length()
        main.click(R.id.sendSupportBtn)
        // Without a message the app shows the unknown-error toast, stays on the screen and hides
        // its progress bar.
        waitFor("error shown") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_unknown) }
        assertEquals(R.id.supportFragment, main.destination())
        assertFalse(main.shows(R.id.supportProgressBar))
        assertEquals(before, StubHttp.kept("support").length())
    }

    @Test
    fun settingsOpensPrivacyAndTermsPages() {
        val main = openProfileTab("anna@pelnodex.example")
        main.click(R.id.settings)
        waitFor("settings") { main.shows(R.id.privacyPolicyConstraintLayout) }
        main.click(R.id.privacyPolicyConstraintLayout)
        // Each page loads its address into its own web view; the shadow records the last address
        // loaded.
        waitFor("privacy page") { main.shows(R.id.privacyWebView) }
        assertEquals("https://company.example/privacy-policy",
            shadowOf(main.view<android.webkit.WebView>(R.id.privacyWebView)).lastLoadedUrl)
        main.onBackPressed()
        waitFor("settings") { main.shows(R.id.termsOfServiceConstraintLayout) }
        main.click(R.id.termsOfServiceConstraintLayout)
        waitFor("terms page") { main.shows(R.id.termsWebView) }
        assertEquals("https://company.example/terms", shadowOf(main.view<android.webkit.WebView>(R.id.termsWebView)).lastLoadedUrl)
    }

    @Test
    fun pushServiceLogsNewTokenAndMessage() {
        // The service gets intents carrying Firebase's own actions, a new token and then a
        // message; its log lines must appear in this order at these levels.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onStartCommand(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-1"), 0, 1)
        service.onStartCommand(Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender-9")
            .putExtra("conversationId", "42").putExtra("notification.body", "Hi there"), 0, 2)
        val logs = ShadowLog.getLogsForTag("MyFirebaseMsgService").map { it.type to it.msg }
        assertEquals(listOf(Log.DEBUG to "Refreshed token: tok-1", Log.ERROR to "From: sender-9",
            Log.ERROR to "Message data payload: {conversationId=42}", Log.ERROR to "Message Notification Body: Hi there"), logs)
    }
}
