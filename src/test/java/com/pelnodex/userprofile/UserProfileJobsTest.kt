/*
 * Robolectric tests of the user profile screen, usually reached by tapping a user in the travelers
 * gallery. Each test checks what the screen shows against data fetched straight from the stub
 * server with StubHttp, using the same account's login. After favouriting, blocking, reporting or
 * verifying, a test reads back what the stub kept. openFromGallery signs in, waits until the
 * gallery's view model holds the wanted user id, taps that row and waits for the filled-in
 * profile. glideModel reads the model of the Glide request tagged on a view through reflection.
 */
package com.pelnodex.userprofile

import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.pelnodex.AppDriver
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.StubHttp
import com.pelnodex.StubServer
import com.pelnodex.click
import com.pelnodex.profile.NewAccount
import com.pelnodex.profile.answerCamera
import com.pelnodex.profile.destination
import com.pelnodex.profile.forgetFileProviderRoots
import com.pelnodex.profile.row
import com.pelnodex.profile.rowWith
import com.pelnodex.profile.settle
import com.pelnodex.profile.text
import com.pelnodex.shows
import com.pelnodex.tabs.travelers.TravelersViewModel
import com.pelnodex.type
import com.pelnodex.view
import com.pelnodex.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Signs in and opens a user's profile from the travelers gallery. */
fun openFromGallery(email: String, userId: Int): MainActivity {
    val main = AppDriver.signedIn(email) as MainActivity
    val gallery = ViewModelProvider(main)[TravelersViewModel::class.java]
    var index = -1
    // The index is recomputed on every check. It stays -1 while the list is null or lacks the id,
    // and it is the position used for the tap below.
    waitFor("user $userId in the gallery") { index = gallery.users.value?.indexOfFirst { it.id == userId } ?: -1; index >= 0 }
    main.row(R.id.travelersRecyclerView, index).performClick()
    // Waits for the name text too, because the destination changes before the profile data is
    // bound.
    waitFor("profile of user $userId") { main.destination() == R.id.userProfileFragment && main.text(R.id.userNameTextView).isNotEmpty() }
    return main
}

/** What the app asked Glide to load into an image view. */
fun glideModel(view: View): Any? = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
    ?.let { request -> request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request) }

@RunWith(RobolectricTestRunner::class)
class UserProfileJobsTest {
    @Test
    fun userProfileShowsTheUserAndTheFavouriteReachesTheFavoritesTab() {
        val main = openFromGallery("pedro@pelnodex.example", 1)
        val pedro = StubHttp.login("pedro@pelnodex.example")!!
        // Fetches the same profile the screen shows, as seen by the same account, to get the
        // expected values.
        val anna = JSONObject(StubHttp.post("/apiv1/gallery/profile/1", pedro))
        // The name view shows the name followed by ", ", so the expected list appends that.
        assertEquals(listOf("${anna["name"]}, ", "${anna["age"]}", anna.getJSONObject("location")["fullName"], anna["aboutMe"]),
            listOf(R.id.userNameTextView, R.id.userAgeTextView, R.id.userLocationTextView, R.id.userAboutMeTextView).map { main.text(it) })
        // The returned row index is thrown away; the calls only need to find a row showing the
        // first wished-for place and the first trip.
        main.rowWith(R.id.userWantsToVisitRecyclerView, anna.getJSONArray("wantsVisit").getJSONObject(0).getString("name"))
        main.rowWith(R.id.userTripsRecyclerView, anna.getJSONArray("trips").getJSONObject(0).getJSONObject("location").getString("fullName"))
        // The photo pager must have one page per photo in the profile.
        assertEquals(anna.getJSONObject("photos").getJSONArray("list").length(), main.view<ViewPager>(R.id.photosViewPager).adapter!!.count)
        assertTrue(main.shows(R.id.contactConstraintLayout) && main.shows(R.id.moreImageView))
        main.click(R.id.favoriteUserImageView)
        // The trailing comma in "\"id\":1," stops ids such as 12 or 15 from matching, because
        // "\"id\":12," does not contain it.
        waitFor("favourite kept by the stub") { StubHttp.get("/apiv1/favorites/16", pedro).toString().contains("\"id\":1,") }
        main.onBackPressed()
        waitFor("travelers tab") { main.destination() == R.id.travelersFragment }
        main.click(R.id.favoritesFragment)
        waitFor("favorites tab") { main.destination() == R.id.favoritesFragment }
        // rowWith gives the index of the favourites row that shows the name, and row turns that
        // into the view to click.
        main.row(R.id.favoritesRecyclerView, main.rowWith(R.id.favoritesRecyclerView, "${anna["name"]}")).performClick()
        waitFor("profile from favorites") { main.destination() == R.id.userProfileFragment && main.text(R.id.userNameTextView) == "${anna["name"]}, " }
        main.click(R.id.favoriteUserImageView)
        waitFor("favourite removed from the stub") { !StubHttp.get("/apiv1/favorites/16", pedro).toString().contains("\"id\":1,") }
        main.onBackPressed()
        // Once the only favourite is removed, going back lands on the empty screen instead of the
        // list.
        waitFor("favorites tab empty") { main.destination() == R.id.noUsersFragment }
    }

    @Test
    fun photoOpensFullScreenAndSurvivesSavedState() {
        val main = openFromGallery("lucas@pelnodex.example", 5)
        waitFor("photo slide") { main.findViewById<View>(R.id.image) != null }
        main.view<View>(R.id.image).performClick()
        waitFor("full screen photo") { main.destination() == R.id.userPhotoFullScreenFragment && main.findViewById<View>(R.id.full_image) != null }
        val state = Bundle()
        // Saves state as the system would before the activity is destroyed.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state)
        // Writes the bundle to a Parcel and rewinds it before reading, so anything in the state
        // that cannot be parcelled fails here.
        val parcel = Parcel.obtain().apply { writeBundle(state); setDataPosition(0) }
        // A new activity with the same intent is set up from the restored bundle. It must land on
        // the full-screen photo again.
        val restored = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup(parcel.readBundle(javaClass.classLoader)).get()
        waitFor("full screen photo restored") { restored.destination() == R.id.userPhotoFullScreenFragment && restored.findViewById<View>(R.id.full_image) != null }
    }

    @Test
    fun contactOpensTheChatForAVerifiedWoman() {
        val main = openFromGallery("anna@pelnodex.example", 2)
        main.click(R.id.contactBtn)
        waitFor("conversation") { main.destination() == R.id.conversationFragment }
    }

    @Test
    fun contactSendsAnUnverifiedWomanToVerify() {
        val main = AppDriver.signedIn(NewAccount("Uma", "female").email) as MainActivity
        waitFor("the verify gate") { main.destination() == R.id.verifyFragment }
        // The gate keeps her off the tabs, so the profile is opened as the gallery's tap opens it.
        val gallery = ViewModelProvider(main)[TravelersViewModel::class.java]
        // Tom is the gallery user with id 2. The test waits until the gallery's data holds him
        // before handing him to the profile.
        waitFor("Tom in the gallery") { gallery.users.value?.any { it.id == 2 } == true }
        // Sets the shown user on the activity's view model and navigates, so the profile opens
        // without the gallery tap that the verify gate blocks.
        main.viewModel.setUserData(gallery.users.value!!.first { it.id == 2 })
        main.navController.navigate(R.id.userProfileFragment)
        waitFor("Tom's profile") { main.destination() == R.id.userProfileFragment && main.text(R.id.userNameTextView).isNotEmpty() }
        main.click(R.id.contactBtn)
        waitFor("verify") { main.destination() == R.id.verifyFragment }
    }

    @Test
    fun payToChatShowsBothAvatarsBuysNothingAndTheChatStaysLocked() {
        val main = openFromGallery("jack@pelnodex.example", 1)
        main.click(R.id.contactBtn)
        waitFor("pay to chat") { main.destination() == R.id.payToChatFragment && main.shows(R.id.wantToPayConstraintLayout) }
        val jack = StubHttp.login("jack@pelnodex.example")!!
        // The first photo of the signed-in account (user 28) and the first photo of user 1, in the
        // order of the two avatar views below.
        val photos = listOf(JSONObject(StubHttp.post("/apiv1/user/28", jack)).getJSONArray("photos").getJSONObject(0),
            JSONObject(StubHttp.post("/apiv1/gallery/profile/1", jack)).getJSONObject("photos").getJSONArray("list").getJSONObject(0))
        for ((avatar, photo) in listOf(R.id.meImageView, R.id.userImageView).zip(photos)) {
            // Each avatar's Glide model must end with "/_a1_/" followed by that photo's url.
            assertTrue(glideModel(main.view(avatar)).toString().endsWith("/_a1_/" + photo.getString("url")))
        }
        // Lets pending work finish before the price text and click listener are read.
        settle()
        assertFalse(main.text(R.id.subscriptionPriceTextView).contains("1 Month"))
        // With no price shown and no click listener, nothing can be bought from this screen.
        assertFalse(main.view<View>(R.id.wantToPayConstraintLayout).hasOnClickListeners())
        main.click(R.id.closeImageView)
        waitFor("back on the profile") { main.destination() == R.id.userProfileFragment && main.shows(R.id.contactBtn) }
        main.click(R.id.contactBtn)
        waitFor("still pay to chat") { main.destination() == R.id.payToChatFragment }
        // The stub still asks this account to upgrade before it can message, so no purchase took
        // place.
        assertEquals("upgrade", JSONObject(StubHttp.post("/apiv1/gallery/profile/1", jack)).getJSONObject("viewLayer")["sendMessageCallToAction"])
    }

    @Test
    fun blockingAUserHidesThemInTheStub() {
        val me = NewAccount("Hugo")
        val main = openFromGallery(me.email, 15)
        main.click(R.id.moreImageView)
        // Item 1 of the more menu is the one that leads to the block confirmation.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        waitFor("block confirmation") { ShadowAlertDialog.getLatestAlertDialog().isShowing }
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("left the profile") { main.destination() == R.id.travelersFragment }
        // After the block, the stub answers this account's request for user 15 with
        // "user-not-found".
        assertEquals("user-not-found", me.post("gallery/profile/15").optString("message"))
    }

    @Test
    fun reportingAUserIsKeptByTheStub() {
        val main = openFromGallery("chloe@pelnodex.example", 9)
        main.click(R.id.moreImageView)
        // Item 0 of the more menu opens the report screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitFor("report screen") { main.destination() == R.id.reportUserFragment }
        main.type(R.id.reportReasonEditText, "Fake photos")
        main.click(R.id.reportUserBtn)
        waitFor("back on the profile") { main.destination() == R.id.userProfileFragment }
        // Takes the newest report the stub kept, so earlier reports in the list do not matter.
        val report = StubHttp.kept("reports").let { it.getJSONObject(it.length() - 1) }
        // The report must come from the signed-in account (13) and name user 9 with the typed
        // reason.
        assertEquals(listOf(13, 9, "Fake photos"), listOf(report["from"], report["userId"], report["reason"]))
    }

    @Test
    fun verifySelfieTakenWhileTheAppWasKilledIsStillSent() {
        // Called before signing in, as in the next test, ahead of the camera step.
        forgetFileProviderRoots()
        val main = AppDriver.signedIn(NewAccount("Vida", "female").email) as MainActivity
        waitFor("the verify gate") { main.destination() == R.id.verifyFragment && main.shows(R.id.verifyTakePhoto) }
        main.click(R.id.verifyTakePhoto)
        // With killed = true, answerCamera hands back a different activity instance, and the rest
        // of the test checks that one.
        val restored = main.answerCamera(killed = true) as MainActivity
        waitFor("waiting screen") { restored.destination() == R.id.verifyWaitingFragment }
    }

    @Test
    fun verifyWithASelfieThenTheGatesLetTheUserThrough() {
        forgetFileProviderRoots()
        val me = NewAccount("Vera", "female")
        // Tom sends Vera a message before she signs in, so her conversations list has a chat to
        // open after verification.
        StubHttp.post("/apiv1/conversations/2/${me.id}/send", StubHttp.login("tom@pelnodex.example")!!, """{"content":"Hi Vera"}""")
        val main = AppDriver.signedIn(me.email) as MainActivity
        waitFor("the verify gate") { main.destination() == R.id.verifyFragment && main.shows(R.id.verifyTakePhoto) }
        // The verify gate has no close button, so it cannot be skipped.
        assertFalse(main.shows(R.id.closeVerifyImageView))
        main.click(R.id.verifyTakePhoto)
        main.answerCamera()
        waitFor("waiting screen") { main.destination() == R.id.verifyWaitingFragment }
        // The selfie shown on the waiting screen must come from the stub server's uploads.
        assertTrue(glideModel(main.view(R.id.userImageView)).toString().startsWith(StubServer.url + "/uploads/"))
        // Passes a longer limit than the other waits, because this wait covers the stub finishing
        // verification and the app returning to the tabs.
        waitFor("verified and back", 30_000) { main.destination() == R.id.travelersFragment }
        // Waits a while longer and checks again, to show that the gate does not come back.
        settle(4000)
        assertEquals(R.id.travelersFragment, main.destination())
        main.click(R.id.conversationsFragment)
        waitFor("conversations") { main.destination() == R.id.conversationsFragment }
        val row = main.row(R.id.conversationsRecyclerView, main.rowWith(R.id.conversationsRecyclerView, "Tom"))
        // The click goes to the last child of the row's swipe container to open the chat.
        row.findViewById<ViewGroup>(R.id.swipe).let { it.getChildAt(it.childCount - 1) }.performClick()
        waitFor("the chat, not the gate") { main.destination() == R.id.conversationFragment }
    }
}
