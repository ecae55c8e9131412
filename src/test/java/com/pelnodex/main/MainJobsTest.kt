/*
 * Exercises the main activity against a stub server. Tests often prepare server state first by
 * acting as other users through StubUser, then sign a user in with AppDriver, drive the main
 * navigation and wait for destinations, gallery contents or records the stub kept. The extension
 * functions at the top read the current destination and the shown fragment's view, tap views and
 * list rows, and simulate a pause with resume or a tap on a field's end icon. StubUser keeps one
 * login per email for the whole JVM, so later calls reuse that session. The gallery's ViewModel is
 * read straight from the activity to check which users are loaded.
 */
package com.pelnodex.main

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import com.pelnodex.AppDriver
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.StubHttp
import com.pelnodex.StubServer
import com.pelnodex.api.Api
import com.pelnodex.helpers.Event
import com.pelnodex.login.LoginActivity
import com.pelnodex.tabs.travelers.TravelersViewModel
import com.pelnodex.type
import com.pelnodex.view
import com.pelnodex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Builds the address form the stub's users sign in with.
 */
fun email(name: String) = "$name@pelnodex.example"

/** A second user acting through the stub's HTTP API with a session of its own. */
object StubUser {
    /**
     * Per email, the stub's user id and the session cookie; held by an object, so entries outlive
     * each test for the rest of the JVM.
     */
    private val sessions = HashMap<String, Pair<Int, String>>()

    /**
     * getOrPut logs in only the first time an email is asked for, always with the same password.
     */
    private fun session(email: String) = sessions.getOrPut(email) {
        val (cookie, text) = StubHttp.call("POST", "/apiv1/auth/login", """{"email":"$email","password":"travel123"}""")
        // The id comes from the reply's user.id; cookie!! fails the call when the stub set no
        // cookie.
        JsonParser.parseString(text).asJsonObject["user"].asJsonObject["id"].asInt to cookie!!
    }

    fun id(email: String) = session(email).first

    /** POSTs body (GETs when it is null) to /apiv1/path, "{me}" standing for the user's id; the reply's text. */
    fun call(email: String, path: String, body: String? = "{}"): String {
        // For user id 3, "conversations/{me}/7/send" becomes "/apiv1/conversations/3/7/send".
        val (id, cookie) = session(email)
        // POST unless body is null; the default "{}" means a call without a body still POSTs an
        // empty object. Only the reply text is returned.
        return StubHttp.call(if (body == null) "GET" else "POST", "/apiv1/" + path.replace("{me}", "$id"), body, cookie).second
    }

    /** What the stub kept from the app (push tokens, payment checks, ...). */
    fun kept() = JsonParser.parseString(StubHttp.call("GET", "/stub/kept").second).asJsonObject
}

/**
 * False when the controller has no current destination.
 */
fun MainActivity.at(destination: Int) = navController.currentDestination?.id == destination

/** The view of the screen the main navigation shows. */
fun MainActivity.screen(): View = navHostFragment.childFragmentManager.primaryNavigationFragment!!.requireView()

/**
 * check throws when performClick returns false, that is when no click listener ran, so a dead
 * control fails the test here.
 */
fun MainActivity.tap(id: Int) = check(screen().findViewById<View>(id).performClick())

fun RecyclerView.tapRow(position: Int) {
    // Scrolls first so the row gets laid out and bound before a view holder is asked for.
    scrollToPosition(position)
    waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
    // Same check as tap: the row's click must reach a listener.
    check(findViewHolderForAdapterPosition(position)!!.itemView.performClick())
}

/**
 * Zero when the list has no adapter yet, so waits on it simply keep polling.
 */
fun RecyclerView.count() = adapter?.itemCount ?: 0

/** The activity paused (another screen on top, the app in the background), then resumed. */
fun MainActivity.pauseThen(whilePaused: () -> Unit = {}) {
    // Pause, the caller's work, then resume, in that order, with no stop in between.
    InstrumentationRegistry.getInstrumentation().callActivityOnPause(this)
    whilePaused()
    InstrumentationRegistry.getInstrumentation().callActivityOnResume(this)
}

/** A release over the field's end icon (the close icon of a filter). */
fun EditText.tapEndIcon() {
    // Only an ACTION_UP, with no down before it, at x = right - 1 and half the height; a field
    // with right 300 and height 100 gets it at 299, 50.
    dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, right - 1f, height / 2f, 0))
}

@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    /**
     * Scoped to the activity, so the same instance is returned on every call within one activity.
     */
    private fun gallery(main: MainActivity) = ViewModelProvider(main)[TravelersViewModel::class.java]
    /**
     * Empty when nothing is loaded; a set, so order and duplicates do not matter.
     */
    private fun names(main: MainActivity) = gallery(main).users.value.orEmpty().map { it.name }.toSet()

    @Test
    fun mainShellTabsBadgeTokenBillingAndSocket() {
        val laura = email("laura")
        // Another user sends one message before sign-in, so the unread badge must read 1.
        StubUser.call(email("somchai"), "conversations/{me}/${StubUser.id(laura)}/send", """{"content":"Hi Laura"}""")
        val main = AppDriver.signedIn(laura) as MainActivity
        val tabs = main.view<BottomNavigationView>(R.id.tabsBottomNavigation)
        waitFor("unread badge") { tabs.getBadge(R.id.conversationsFragment)?.number == 1 }
        // The push token the app should have registered; the next wait holds until the stub kept
        // it.
        val token = FirebaseMessaging.getInstance().token.result
        waitFor("push token at the stub") { StubUser.kept()["tokens"].asJsonArray.any { it.asString == token } }
        // Asks the gallery as another user whether the signed-in user is online, which is how the
        // socket's state is seen from outside.
        val lauraOnline = {
            JsonParser.parseString(StubUser.call(email("somchai"), "gallery/gp", """{"sex":"girls"}""")).asJsonObject["users"].asJsonArray
                .any { it.asJsonObject["id"].asInt == StubUser.id(laura) && it.asJsonObject["isOnline"].asBoolean }
        }
        waitFor("socket open") { lauraOnline() }
        // Every tab is clicked and must become the current destination before the next.
        for (tab in listOf(R.id.tripFragment, R.id.conversationsFragment, R.id.profileFragment, R.id.travelersFragment)) {
            main.findViewById<View>(tab).performClick()
            waitFor("tab ${main.resources.getResourceEntryName(tab)}") { main.at(tab) }
        }
        // Visiting all tabs must leave no payment record at the stub for this user.
        assertTrue(StubUser.kept()["payments"].asJsonArray.none { it.asJsonObject["userId"].asInt == StubUser.id(laura) })

        // Marks the conversation read from the user's own session, behind the app's back.
        StubUser.call(laura, "conversation/{me}/${StubUser.id(email("somchai"))}/read")
        // The socket must close while paused; after resume the badge must disappear.
        main.pauseThen { waitFor("socket closed") { !lauraOnline() } }
        waitFor("badge gone") { tabs.getBadge(R.id.conversationsFragment) == null }
    }

    @Test
    fun sessionEndedByTheStubReturnsToLogin() {
        val main = AppDriver.signedIn(email("pedro")) as MainActivity
        // MainActivities of earlier tests in this JVM were never destroyed and still observe the
        // one-time logout event (registered before this one): only this test's activity may take it.
        val logout = Api.getInstance().logoutRequired
        // Reads LiveData's private mObservers by reflection; its entries come in registration
        // order, so dropLast(1) keeps only the newest observer and removes the rest.
        @Suppress("UNCHECKED_CAST")
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(logout) as Iterable<Map.Entry<Observer<in Event<Boolean>>, *>>)
            .map { it.key }.dropLast(1).forEach(logout::removeObserver)
        var ended = false
        // Ends the session at the server; the callback only sets the flag the next wait polls.
        Api.getInstance().logout({ ended = true })
        waitFor("session ended") { ended }
        // The switch to login is expected once the activity has been paused and resumed.
        main.pauseThen()
        assertTrue(AppDriver.followStarted("login after 401") is LoginActivity)
        // Main must finish when login is started, not stay under it.
        assertTrue(main.isFinishing)
    }

    @Test
    fun socketOpensWithTheStoredTokenWhenMainHasNoUserExtra() {
        val zoe = email("zoe")
        val online = {
            JsonParser.parseString(StubUser.call(email("somchai"), "gallery/gp", """{"sex":"girls"}""")).asJsonObject["users"].asJsonArray
                .any { it.asJsonObject["id"].asInt == StubUser.id(zoe) && it.asJsonObject["isOnline"].asBoolean }
        }
        val first = AppDriver.signedIn(zoe) as MainActivity
        waitFor("socket open") { online() }
        // Only a pause, with no stop or destroy, must already close the socket.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(first)
        waitFor("socket closed") { !online() }
        // A fresh MainActivity with a default intent has no user extra, so reopening the socket
        // depends on the stored token.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("socket open again") { online() }
    }

    @Test
    fun travelersPageAndATapOpensTheProfile() {
        val main = AppDriver.signedIn(email("anna")) as MainActivity
        val list = main.view<RecyclerView>(R.id.travelersRecyclerView)
        // A page holds 20 users; scrolling to index 19, the last row, must load the next page.
        waitFor("first gallery page") { list.count() == 20 }
        list.scrollToPosition(19)
        waitFor("second gallery page") { list.count() > 20 }
        // The last loaded user; tapping the last row must open that user's profile in the
        // activity's ViewModel.
        val last = gallery(main).users.value!!.last()
        list.tapRow(list.count() - 1)
        waitFor("profile") { main.at(R.id.userProfileFragment) }
        assertEquals(last.id, main.viewModel.user.value!!.id)
    }

    @Test
    fun blockedUnverifiedWomanIsSentToVerify() {
        // Adds a wish-list place for this user before sign-in, which must then land on the verify
        // screen.
        StubUser.call(email("maria"), "user/{me}/wants_to_visit/add", """{"locationId":"place-rome-it"}""")
        val main = AppDriver.signedIn(email("maria")) as MainActivity
        waitFor("verify screen") { main.at(R.id.verifyFragment) }
    }

    @Test
    fun filtersReloadTheGalleryAndCancelKeepsIt() {
        val main = AppDriver.signedIn(email("anna")) as MainActivity
        waitFor("gallery") { main.view<RecyclerView>(R.id.travelersRecyclerView).count() == 20 }
        main.tap(R.id.toolbarFiltersHolder)
        waitFor("filters") { main.at(R.id.filtersFragment) }
        main.view<CrystalRangeSeekbar>(R.id.rangeBar).setMinStartValue(56f).setMaxStartValue(71f).apply() // ages 50..65
        // Each tap goes through tap, so it fails at once when the control has no listener.
        main.tap(R.id.femaleChooseBtn)
        main.tap(R.id.languagePickerConstraintLayout)
        waitFor("languages") { main.at(R.id.languagesFragment) }
        main.type(R.id.languageSearchEditText, "Dutch")
        // The first row after searching for the language.
        main.view<RecyclerView>(R.id.languagesRecyclerView).tapRow(0)
        // Back on filters only once the chosen language is shown.
        waitFor("filters again") { main.at(R.id.filtersFragment) && main.view<TextView>(R.id.languageTextView).text == "Dutch" }
        main.tap(R.id.toolbarSaveFiltersHolder)
        // Exactly these three users must match; the check below also requires every loaded user to
        // be female and aged 50 to 65 inclusive.
        waitFor("filtered gallery") { main.at(R.id.travelersFragment) && names(main) == setOf("Laura", "Chloe", "Yuki") }
        assertTrue(gallery(main).users.value!!.all { it.sex == "female" && it.age in 50..65 })

        main.tap(R.id.toolbarFiltersHolder)
        waitFor("filters") { main.at(R.id.filtersFragment) }
        main.tap(R.id.maleChooseBtn)
        // The male choice is cancelled, so the gallery must keep the same three users.
        main.tap(R.id.toolbarCancelHolder)
        waitFor("travelers") { main.at(R.id.travelersFragment) }
        assertEquals(setOf("Laura", "Chloe", "Yuki"), names(main))
    }

    @Test
    fun placeSearchFiltersTheGalleryAndCloseClearsIt() {
        val main = AppDriver.signedIn(email("anna")) as MainActivity
        waitFor("gallery") { main.view<RecyclerView>(R.id.travelersRecyclerView).count() == 20 }
        main.tap(R.id.searchEditText)
        waitFor("place search") { main.at(R.id.searchFragment) }
        main.type(R.id.searchingEditText, "Athens")
        val places = main.view<RecyclerView>(R.id.locationsRecyclerView)
        // Exactly one prediction for the query.
        waitFor("predictions") { places.count() == 1 }
        places.tapRow(0)
        waitFor("gallery of Athens") { main.at(R.id.travelersFragment) && "Hans" in names(main) }
        // Users of the place are in, and one user known to be elsewhere is out.
        assertTrue(names(main).containsAll(setOf("Hans", "Nina", "Sofia", "Somchai", "Piotr")) && "Tom" !in names(main))
        val search = main.view<EditText>(R.id.searchEditText)
        assertEquals("Athens, Greece", search.text.toString())

        // Closing the filter must clear the field and bring back a full first page of 20.
        search.tapEndIcon()
        waitFor("whole gallery") { "Tom" in names(main) && gallery(main).users.value!!.size == 20 }
        assertEquals("", search.text.toString())
    }

    @Test
    fun favouritesFromProfilesShowWithPagingAndOpenTheProfile() {
        val chloe = email("chloe")
        (4..24).filter { it != StubUser.id(chloe) }.forEach { StubUser.call(chloe, "favorites/{me}/$it/add") }
        val main = AppDriver.signedIn(chloe) as MainActivity
        val gallery = main.view<RecyclerView>(R.id.travelersRecyclerView)
        waitFor("gallery") { gallery.count() > 0 }
        // The first gallery user, favourited below from the profile screen.
        val anna = gallery(main).users.value!!.first()
        gallery.tapRow(0)
        waitFor("Anna's profile") { main.at(R.id.userProfileFragment) && main.screen().findViewById<TextView>(R.id.userNameTextView).text == "Anna, " }
        main.tap(R.id.favoriteUserImageView)
        // Polls the stub's favourites list with a GET until it holds that user's id.
        waitFor("Anna favourited") { StubUser.call(chloe, "favorites/{me}", null).contains(""""user":{"id":${anna.id},""") }
        main.findViewById<View>(R.id.favoritesFragment).performClick()
        waitFor("favourites") { main.at(R.id.favoritesFragment) }
        val list = main.view<RecyclerView>(R.id.favoritesRecyclerView)
        waitFor("first favourites page") { list.count() == 20 }
        list.scrollToPosition(19)
        // A second page of exactly one more row after the first 20.
        waitFor("second favourites page") { list.count() == 21 }
        // Row 0 must be the user just favourited, since its profile's id is compared below.
        list.tapRow(0)
        waitFor("profile") { main.at(R.id.userProfileFragment) }
        assertEquals(anna.id, main.viewModel.user.value!!.id)
    }

    @Test
    fun noFavouritesShowsNoUsersWhoseButtonOpensTravelers() {
        val main = AppDriver.signedIn(email("jack")) as MainActivity
        main.findViewById<View>(R.id.favoritesFragment).performClick()
        // With no favourites the tab must show the no-users screen, whose button leads to
        // travelers.
        waitFor("no users screen") { main.at(R.id.noUsersFragment) }
        main.tap(R.id.membersBtn)
        waitFor("travelers") { main.at(R.id.travelersFragment) }
    }

    @Test
    fun newFiltersReplaceAPageInFlightAndFiltersShowTheSavedAges() {
        val lucas = email("lucas")
        // Saves an age filter of 20 to 60 for this user through the API before sign-in.
        StubUser.call(lucas, "user/{me}", """{"galleryFilter":{"age":{"from":20,"to":60}}}""")
        val main = AppDriver.signedIn(lucas) as MainActivity
        waitFor("gallery") { main.view<RecyclerView>(R.id.travelersRecyclerView).count() == 20 }
        gallery(main).getData() // the next page is still loading when the filters change
        // Switches to men and reloads while that page is still loading; every loaded user must
        // then be male.
        gallery(main).sexPreference = TravelersViewModel.SearchGender.MALE
        gallery(main).reloadDataWithFilters()
        waitFor("men only") { gallery(main).users.value!!.run { isNotEmpty() && all { it.sex == "male" } } }
        main.tap(R.id.toolbarFiltersHolder)
        waitFor("filters") { main.at(R.id.filtersFragment) }
        // The filter screen shows the saved ages, min then max, here "20 60".
        assertEquals("20 60", main.view<TextView>(R.id.minRangeValueTextView).text.toString() + " " + main.view<TextView>(R.id.maxRangeValueTextView).text)
    }
}
