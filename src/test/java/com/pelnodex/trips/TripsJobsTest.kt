/*
 * Robolectric tests that drive the trips tab of a signed-in MainActivity through shared UI
 * helpers, seeding trips first with StubUser.call against the stub server. They check the result
 * both on screen and in the activity-scoped TripsViewModel. The private helpers form one path:
 * openTrips signs in and reaches a non-empty list, pickCountry filters it, and addTrip runs place
 * search, dates and save. addTrip must start on the add-trip screen. After each step the test
 * waits on the screen or list it expects before the next action.
 */
package com.pelnodex.trips

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.AppDriver
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.StubServer
import com.pelnodex.describe
import com.pelnodex.main.StubUser
import com.pelnodex.main.at
import com.pelnodex.main.count
import com.pelnodex.main.email
import com.pelnodex.main.screen
import com.pelnodex.main.tap
import com.pelnodex.main.tapEndIcon
import com.pelnodex.main.tapRow
import com.pelnodex.tabs.adapters.TripLocationAdapter
import com.pelnodex.tabs.trips.models.TripsViewModel
import com.pelnodex.type
import com.pelnodex.view
import com.pelnodex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TripsJobsTest {
    /**
     * Reads the users list of the TripsViewModel held by the activity's ViewModelProvider, giving
     * an empty list while its value is still null.
     */
    private fun trips(main: MainActivity) = ViewModelProvider(main)[TripsViewModel::class.java].users.value.orEmpty()

    /**
     * Gives 0 when the current screen has no view with that id, so waits can test for rows before
     * the list exists.
     */
    private fun MainActivity.rows(list: Int) = screen().findViewById<RecyclerView>(list)?.count() ?: 0

    private fun openTrips(name: String): MainActivity {
        val main = AppDriver.signedIn(email(name)) as MainActivity
        main.findViewById<View>(R.id.tripFragment).performClick()
        // Waits for at least one row as well as the destination, so callers get a list that has
        // finished its first load.
        waitFor("trips") { main.at(R.id.tripFragment) && main.rows(R.id.tripsRecyclerView) > 0 }
        return main
    }

    /**
     * Taps the search field to open the country list and types into its search box. It then takes
     * the first row, so the typed text must put the wanted country first.
     */
    private fun MainActivity.pickCountry(typed: String) {
        tap(R.id.searchEditText)
        waitFor("country list") { at(R.id.tripLocationFragment) }
        type(R.id.languageSearchEditText, typed)
        view<RecyclerView>(R.id.languagesRecyclerView).tapRow(0)
    }

    private fun MainActivity.pickDate(picker: Int, date: String) {
        tap(picker)
        // Splits "YYYY-MM-DD" into numbers: "2031-07-01" gives y=2031, m=7, d=1, and updateDate
        // gets month 6 because DatePicker months start at 0. Text with fewer than three parts
        // throws on the destructuring, and text that is not a number throws NumberFormatException.
        val (y, m, d) = date.split("-").map(String::toInt)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(y, m - 1, d) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work that the OK click posted to the main looper before the next step reads the
        // chosen date.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** On the add-trip screen: place (by place search), dates (unless null), save. */
    private fun MainActivity.addTrip(place: String, from: String?, to: String?) {
        tap(R.id.locationPickerConstraintLayout)
        waitFor("place search") { at(R.id.addNewTripLocationFragment) }
        type(R.id.locationSearchEditText, place)
        val places = view<RecyclerView>(R.id.locationsRecyclerView)
        // Waits for exactly one prediction, so the row tapped is the one match. A query that
        // yields several rows never meets this condition.
        waitFor("predictions") { places.count() == 1 }
        places.tapRow(0)
        waitFor("add trip") { at(R.id.addNewTripFragment) }
        // A null date leaves that picker untouched, which is how a test saves a trip with no
        // dates.
        if (from != null) pickDate(R.id.dateFromPickerConstraintLayout, from)
        if (to != null) pickDate(R.id.dateToPickerConstraintLayout, to)
        tap(R.id.toolbarSaveHolder)
    }

    /**
     * Gives the message only while the latest dialog is an AlertDialog that is still showing, and
     * null otherwise. A dismissed dialog then no longer matches an expected text.
     */
    private fun alert() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun tripsPageAndFilterByCountry() {
        // Eight trips from another user, all on the same dates, are created so the list runs past
        // its first page of 20 rows.
        listOf("paris-fr", "london-gb", "new-york-us", "barcelona-es", "madrid-es", "berlin-de", "amsterdam-nl", "toronto-ca").forEach {
            StubUser.call(email("ethan"), "trips/create/{me}", """{"location":{"locationId":"place-$it"},"date":{"from":"2031-06-01","to":"2031-06-08"}}""")
        }
        val main = openTrips("zoe")
        waitFor("first trips page") { main.rows(R.id.tripsRecyclerView) == 20 }
        // Scrolling to the last row of the first page makes the list ask for the next page.
        main.screen().findViewById<RecyclerView>(R.id.tripsRecyclerView).scrollToPosition(19)
        waitFor("second trips page") { main.rows(R.id.tripsRecyclerView) > 20 }
        // The signed-in user's own trips must not appear in the list.
        assertTrue(trips(main).none { it.user.name == "Zoe" })

        main.pickCountry("ita")
        waitFor("trips to Italy") { main.at(R.id.tripFragment) && trips(main).isNotEmpty() && trips(main).all { it.location.countryCode == "IT" } }
        assertTrue(trips(main).map { it.user.name }.containsAll(listOf("Anna", "Chloe", "Piotr")))
        assertEquals("Italy", main.screen().findViewById<EditText>(R.id.searchEditText).text.toString())

        // Tapping the end icon clears the country, and the list goes back to one full first page.
        main.screen().findViewById<EditText>(R.id.searchEditText).tapEndIcon()
        waitFor("all trips again") { main.rows(R.id.tripsRecyclerView) == 20 }

        // A country picked while the next page is still loading replaces it.
        val model = ViewModelProvider(main)[TripsViewModel::class.java]
        // Starts a page load without waiting for it, so the filtered reload below overlaps it.
        model.loadPagingData()
        model.tripLocationFilter = TripLocationAdapter.Item("IT", "Italy")
        model.reloadDataWithFilters()
        waitFor("only trips to Italy") { trips(main).isNotEmpty() && trips(main).all { it.location.countryCode == "IT" } }
    }

    /**
     * A country with no trips shows the no-trips screen. The test then checks that the screen's
     * change-country button opens the country list, that back returns to the no-trips screen, and
     * that its add button opens the add-trip screen.
     */
    @Test
    fun countryWithoutTripsShowsNoTripsScreen() {
        val main = openTrips("zoe")
        main.pickCountry("pol")
        waitFor("no trips screen") { main.at(R.id.noUsersTripsFragment) }
        main.tap(R.id.changeCountryBtn)
        waitFor("country list") { main.at(R.id.tripLocationFragment) }
        main.onBackPressed()
        waitFor("no trips screen again") { main.at(R.id.noUsersTripsFragment) }
        main.tap(R.id.addNewTripImageView)
        waitFor("add trip") { main.at(R.id.addNewTripFragment) }
    }

    @Test
    fun addTripIsSavedAndShownInMyProfile() {
        val main = openTrips("yuki")
        main.tap(R.id.addNewTripImageView)
        waitFor("add trip") { main.at(R.id.addNewTripFragment) }
        main.tap(R.id.toolbarSaveHolder)
        // The expected toast text ends with a space and must match exactly. The empty trips list
        // on the stub shows that the failed save sent nothing.
        assertEquals("Please fill all fields! ", ShadowToast.getTextOfLatestToast())
        assertEquals("""{"trips":[]}""", StubUser.call(email("yuki"), "trips/mytrips", null))

        main.addTrip("Lisbon", "2031-07-01", "2031-07-09")
        waitFor("trip created") { ShadowToast.getTextOfLatestToast() == "Trip created!" && main.at(R.id.tripFragment) }
        assertTrue(StubUser.call(email("yuki"), "trips/mytrips", null).contains(""""date":{"from":"2031-07-01","to":"2031-07-09"}"""))
        main.tap(R.id.addNewTripImageView)
        waitFor("add trip again") { main.at(R.id.addNewTripFragment) }
        // A place with no dates must be refused with the same toast. Cancel then leaves the
        // add-trip screen.
        main.addTrip("Lisbon", null, null)
        assertEquals("Please fill all fields! ", ShadowToast.getTextOfLatestToast())
        main.tap(R.id.toolbarCancelHolder)

        main.findViewById<View>(R.id.profileFragment).performClick()
        waitFor("profile") { main.at(R.id.profileFragment) }
        main.tap(R.id.myProfile)
        // The trip saved above has to show up in the signed-in user's own profile.
        waitFor("my trips") { main.at(R.id.myProfileFragment) && describe(main.view(R.id.userTripsRecyclerView)).contains("Lisbon") }
    }

    @Test
    fun sameTripAgainAndTripHomeAreRefused() {
        val hans = email("hans")
        // Seeds the very trip the test then tries to add, so the app must refuse it as a
        // duplicate.
        StubUser.call(hans, "trips/create/{me}", """{"location":{"locationId":"place-tokyo-jp"},"date":{"from":"2031-05-01","to":"2031-05-10"}}""")
        val main = openTrips("hans")
        main.tap(R.id.addNewTripImageView)
        waitFor("add trip") { main.at(R.id.addNewTripFragment) }
        main.addTrip("Tokyo", "2031-05-01", "2031-05-10")
        waitFor("trip exists") { alert() == main.getString(R.string.error_trip_exists) }
        ShadowDialog.getLatestDialog().dismiss()
        // Still on the add-trip screen after the dialog closes, a new place and new dates replace
        // the earlier ones. The expected error shows that this place counts as the user's home.
        main.addTrip("Athens", "2031-08-01", "2031-08-05")
        waitFor("trip home") { alert() == main.getString(R.string.error_trip_to_home_location) }
        ShadowDialog.getLatestDialog().dismiss()
        // Port 1 on the loopback address is unreachable, so the save fails with a connection
        // error. The property is put back right after the tap, so the test depends on the address
        // being read when save is tapped.
        System.setProperty("pelnodex.api.url", "http://127.0.0.1:1/apiv1/") // the server out of reach
        main.tap(R.id.toolbarSaveHolder)
        System.setProperty("pelnodex.api.url", StubServer.url + "/apiv1/")
        waitFor("no server") { alert() == main.getString(R.string.error_unknown) }
    }
}
