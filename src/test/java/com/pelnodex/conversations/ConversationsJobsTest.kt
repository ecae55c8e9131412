/*
 * Drives the signed-in app's conversation screens under Robolectric while other seeded users act
 * through the stub server. Partner logs a user in over plain HTTP and keeps the cookie and
 * realtime token; it then sends, reads and posts as that user and emits socket events. AppDriver
 * signs the app in. The helpers find the nav host's primary fragment, tap views, scan list rows
 * for text and poll with waitFor. The tests cover the list, paging, a chat's reads and typing,
 * photo attachments, report and block, filters and search, visitors, and the gate.
 */
package com.pelnodex.conversations

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.os.Parcel
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.daimajia.swipe.SwipeLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelnodex.AppDriver
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.StubHttp
import com.pelnodex.StubServer
import com.pelnodex.helpers.SocketManager
import com.pelnodex.tabs.conversations.AttachmentFullScreenFragment
import com.pelnodex.tabs.conversations.ConversationFragment
import com.pelnodex.tabs.conversations.MessagesFragment
import com.pelnodex.tabs.conversations.models.ConversationViewModel
import com.pelnodex.tabs.models.ConversationsViewModel
import com.pelnodex.tabs.userprofile.PayToChatFragment
import com.pelnodex.tabs.userprofile.ReportUserFragment
import com.pelnodex.tabs.userprofile.UserProfileFragment
import com.pelnodex.tabs.userprofile.VerifyFragment
import com.pelnodex.view
import com.pelnodex.waitFor
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

/** The second user of a chat, acting through the stub's HTTP and socket.io API. */
private class Partner(email: String) {
    /**
     * Session cookie taken from the login reply's Set-Cookie header and sent with every get and
     * post.
     */
    private val cookie: String
    val id: Int
    /**
     * rtmToken from the login reply's user.additional object; the socket passes it in its token
     * query.
     */
    private val token: String

    init {
        // Uses the same password that StubHttp.login uses for seeded accounts. If the stub
        // refuses, cookie is null and the !! below throws, so a bad e-mail fails at construction.
        val (cookie, text) = StubHttp.call("POST", "/apiv1/auth/login", JSONObject().put("email", email).put("password", "travel123").toString())
        this.cookie = cookie!!
        val user = JSONObject(text).getJSONObject("user")
        id = user.getInt("id")
        token = user.getJSONObject("additional").getString("rtmToken")
    }

    /**
     * Connects only when first used. forceNew gives this partner its own connection instead of a
     * shared one, and the wait blocks until the socket is connected.
     */
    val socket: Socket by lazy {
        IO.socket(StubServer.url, IO.Options().apply { query = "token=$token"; forceNew = true }).connect().also { s ->
            waitFor("partner socket") { s.connected() }
        }
    }

    /**
     * Paths are relative to /apiv1/, and the reply text is returned as it is.
     */
    fun post(path: String, body: JSONObject = JSONObject()): String = StubHttp.post("/apiv1/$path", cookie, body.toString())

    fun get(path: String): String = StubHttp.call("GET", "/apiv1/$path", cookie = cookie).second

    /**
     * The path carries the sender's id and then the recipient's id, so Tom writing to Anna posts
     * to conversations/{Tom's id}/1/send.
     */
    fun send(to: Int, text: String) = post("conversations/$id/$to/send", JSONObject().put("content", text))

    /** The messages of the chat with `with`, as this user sees them. */
    fun messages(with: Int) = JSONObject(get("conversation/$id/$with")).getJSONArray("messages")
}

private const val ANNA = 1

/**
 * The fragment now shown by the nav host, which is the primary navigation fragment of its child
 * manager. It can be null while screens change, and the !! fails if the activity has no nav host.
 */
private fun MainActivity.screen(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!.childFragmentManager.primaryNavigationFragment

private inline fun <reified T : Fragment> MainActivity.waitScreen(): T {
    // Waits until the shown fragment is a T and its view exists, so that find, tap and requireView
    // work on the fragment returned.
    waitFor(T::class.java.simpleName) { screen() is T && screen()!!.view != null }
    return screen() as T
}

/**
 * Uses requireView, so it throws once the fragment's view is gone; an id that is not in the view
 * gives null.
 */
private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

private fun Fragment.findOrNull(id: Int): View? = requireView().findViewById(id)

/** Taps the screen's own view with the id (not one inside a list). */
private fun Fragment.tap(id: Int) = check(((requireView() as ViewGroup).children.firstOrNull { it.id == id } ?: find(id)).performClick())

private fun MainActivity.conversationsTab(): MessagesFragment {
    // Selecting the bottom navigation item switches tabs the same way a user tap does.
    view<BottomNavigationView>(R.id.tabsBottomNavigation).selectedItemId = R.id.conversationsFragment
    return waitScreen()
}

/**
 * Only shown views count, and text matches as a substring. A row whose name reads "Tom" and whose
 * preview reads "Hello Tom" matches both "Tom" and "Hello Tom".
 */
private fun View.shows(text: String): Boolean = isShown && ((this is TextView && this.text.toString().contains(text)) ||
    (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }))

/** The shown row of a list with the text. */
private fun Fragment.row(list: Int, text: String): View? =
    find<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.shows(text) } }

/** The conversation row with the name, scrolling the list to it as a user would. */
private fun MessagesFragment.rowOf(name: String): View? {
    val rv = find<RecyclerView>(R.id.conversationsRecyclerView)
    // Rows off screen have no view holder. The loop scrolls to each position and idles 20 ms so
    // the row gets bound, then returns the first bound row that shows the name, or null after the
    // last position.
    for (i in 0 until (rv.adapter?.itemCount ?: 0)) {
        rv.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        rv.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.shows(name) }?.let { return it }
    }
    return null
}

private fun MessagesFragment.open(name: String) {
    waitFor("$name's row") { rowOf(name) != null }
    // rowOf is called again because the first call only fed the wait. The click goes to the
    // SwipeLayout's surface view, the row's front face, and that is what opens the chat.
    rowOf(name)!!.findViewById<SwipeLayout>(R.id.swipe).surfaceView.performClick()
}

/** The chat's typing-removal loops waiting in the main queue. */
private fun typingLoops(): Int {
    // Reads the main MessageQueue's private message chain by reflection. The count is what the
    // chat test checks: one loop while the chat is open and none after leaving it.
    val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
    var m = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }.get(Looper.getMainLooper().queue) as Message?
    var n = 0
    // Each message links to the next through its private next field, and the walk ends at a null
    // link. Messages count when their callback's class name contains tryRemoveTypingCell.
    while (m != null) { if (m.callback?.javaClass?.name?.contains("tryRemoveTypingCell") == true) n++; m = next.get(m) as Message? }
    return n
}

/** Opens the partner's profile from the chat and comes back to it. */
private fun MainActivity.profileAndBack(chat: ConversationFragment) {
    // A tap on the name in the chat's toolbar opens the partner's profile.
    chat.tap(R.id.userNameToolbarTextView)
    waitScreen<UserProfileFragment>()
    onBackPressed()
    // Waits for this same fragment instance to be shown and resumed again, so the caller can check
    // the state it kept through the visit.
    waitFor("the chat again") { screen() === chat && chat.isResumed }
}

/** Picks an item of the list dialog shown last. */
private fun chooseInDialog(item: Int) {
    val dialog = ShadowDialog.getLatestDialog()
    // The latest dialog can be a platform AlertDialog or an AppCompat one, and the list view is
    // taken from whichever it is. Any other dialog type throws on the cast.
    val list: ListView = (dialog as? android.app.AlertDialog)?.listView ?: (dialog as androidx.appcompat.app.AlertDialog).listView
    // performItemClick runs the list's item listener for the position item, as a tap on that row
    // would.
    list.performItemClick(null, item, 0)
}

@RunWith(RobolectricTestRunner::class)
class ConversationsJobsTest {
    @Test
    fun conversationsListOpensChatsAndShowsTheLastMessageOnReturn() {
        // Tom and Lucas write before Anna signs in, so both conversations exist when her list
        // first loads.
        val tom = Partner("tom@pelnodex.example")
        val lucas = Partner("lucas@pelnodex.example")
        tom.send(ANNA, "Hi Anna")
        lucas.send(ANNA, "Hola")
        val main = AppDriver.signedIn("anna@pelnodex.example") as MainActivity
        main.conversationsTab().open("Tom")
        val chat = main.waitScreen<ConversationFragment>()
        waitFor("Tom's message") { chat.row(R.id.conversationRecyclerView, "Hi Anna") != null }
        chat.find<TextView>(R.id.messageEditText).text = "Hello Tom"
        chat.tap(R.id.sendMessageImageView)
        // The sent text must come back into the chat's list, not only stay in the input field.
        waitFor("my message echoed") { chat.row(R.id.conversationRecyclerView, "Hello Tom") != null }
        chat.tap(R.id.toolbarBackButtonImageView)
        val list = main.waitScreen<MessagesFragment>()
        // Back on the list, Tom's row must show the message Anna just sent, so the list has taken
        // in the new last message.
        waitFor("Tom's row with the last message") { list.rowOf("Tom")?.shows("Hello Tom") == true }
        list.open("Lucas")
        val chat2 = main.waitScreen<ConversationFragment>()
        waitFor("Lucas's message") { chat2.row(R.id.conversationRecyclerView, "Hola") != null }
    }

    @Test
    fun conversationListLoadsTheNextPageOnScroll() {
        // Twenty-one writers, one more than the 20 rows the first page holds, so Chloe's list
        // needs a second page.
        val writers = "tom lucas marco pierre hans diego kenji pedro liam noah piotr nikos somchai jack ethan anna maria sofia laura elena julia"
        val chloe = Partner("chloe@pelnodex.example")
        writers.split(" ").forEach { Partner("$it@pelnodex.example").send(chloe.id, "Hi Chloe") }
        val main = AppDriver.signedIn("chloe@pelnodex.example") as MainActivity
        val list = main.conversationsTab().find<RecyclerView>(R.id.conversationsRecyclerView)
        waitFor("the first page") { list.adapter!!.itemCount == 20 }
        // A page the server refuses (no body: another user's list) leaves paging working.
        val vm = ViewModelProvider(main)[ConversationsViewModel::class.java]
        // The view model is scoped to the activity, so this is the same instance the list uses.
        // With Anna's id the stub refuses the page, and errorMessage becomes "Error".
        vm.setUserId(ANNA)
        vm.getData()
        waitFor("the refused page") { vm.errorMessage.value == "Error" }
        // Chloe's id is restored before the scroll. Reaching position 19, the last row of the
        // first page, asks for the next page, and the count then passes 20.
        vm.setUserId(chloe.id)
        list.scrollToPosition(19)
        waitFor("the next page") { list.adapter!!.itemCount > 20 }
    }

    @Test
    fun chatPagesMarksReadSendsAndShowsTypingAndLiveMessages() {
        val ethan = Partner("ethan@pelnodex.example") // no photo: the chat keeps its room on the default screen
        (1..25).forEach { ethan.send(ANNA, "Message $it") }
        val main = AppDriver.signedIn("anna@pelnodex.example") as MainActivity
        main.conversationsTab().open("Ethan")
        val chat = main.waitScreen<ConversationFragment>()
        waitFor("the newest message") { chat.row(R.id.conversationRecyclerView, "Message 25") != null }
        val messages = chat.find<RecyclerView>(R.id.conversationRecyclerView)
        // Scrolling to the last adapter position asks for the older page, and the count reaching
        // 25 means every message Ethan sent is loaded.
        messages.scrollToPosition(messages.adapter!!.itemCount - 1)
        waitFor("the older page") { messages.adapter!!.itemCount == 25 }
        // A second setup reloads the first page, all of it shown already: paging goes on past it
        // to the oldest message, and one typing loop runs.
        val vm = ViewModelProvider(chat)[ConversationViewModel::class.java]
        // The wait below compares by reference, so any new value posted to scrollToBottom after
        // the reloaded first page arrives ends it.
        val scrolled = vm.scrollToBottom.value
        vm.setup(ANNA, vm.user.value)
        waitFor("the reloaded first page") { vm.scrollToBottom.value !== scrolled }
        // Each poll asks the paging for another page until hasMorePages is false, which shows
        // paging got past a first page that was shown already.
        waitFor("the oldest message again") { vm.paging.getData(); !vm.paging.hasMorePages }
        // Exactly one tryRemoveTypingCell callback is queued after the second setup, not one for
        // each setup.
        assertEquals(1, typingLoops())
        // Polls Ethan's view of the chat until every message in it has isSeen true, which means
        // the open chat marked them read.
        waitFor("marked read") { ethan.messages(ANNA).let { m -> (0 until m.length()).all { m.getJSONObject(it).getBoolean("isSeen") } } }
        // A text of spaces only; the assert further down shows that the send tap leaves it in the
        // field, unsent.
        chat.find<TextView>(R.id.messageEditText).text = "   "
        chat.tap(R.id.sendMessageImageView)
        // Ethan's socket tells the stub he is typing to Anna, and the chat must then show its
        // loading animation cell.
        ethan.socket.emit("typing", JSONObject().put("converserId", ANNA))
        waitFor("the typing cell") { chat.findOrNull(R.id.loadingAnimation)?.isShown == true }
        ethan.send(ANNA, "Are you there?")
        waitFor("the live message") { chat.row(R.id.conversationRecyclerView, "Are you there?") != null }
        assertEquals("an empty message is not sent", "   ", chat.find<TextView>(R.id.messageEditText).text.toString())
        chat.tap(R.id.toolbarBackButtonImageView)
        main.waitScreen<MessagesFragment>()
        // Leaving the chat must take its queued typing removal loop out of the main queue.
        waitFor("the typing loop gone with the chat") { typingLoops() == 0 }
    }

    @Test
    fun photoAttachmentsUploadSendAndOpenFullScreen() {
        val pierre = Partner("pierre@pelnodex.example")
        pierre.send(ANNA, "Send me a photo")
        val main = AppDriver.signedIn("anna@pelnodex.example") as MainActivity
        main.conversationsTab().open("Pierre")
        val chat = main.waitScreen<ConversationFragment>()
        waitFor("the chat") { chat.row(R.id.conversationRecyclerView, "Send me a photo") != null }
        // From the library
        val picked = Uri.parse("content://media/internal/images/media/7")
        // 300 bytes served for this content uri to whoever opens it through the activity's content
        // resolver.
        shadowOf(main.contentResolver).registerInputStream(picked, ByteArrayInputStream(ByteArray(300) { it.toByte() }))
        // An empty photo, which the server refuses, hides the spinner.
        val empty = Uri.parse("content://media/external/images/media/6")
        shadowOf(main.contentResolver).registerInputStream(empty, ByteArrayInputStream(ByteArray(0)))
        chat.tap(R.id.attachmentImageView)
        // In the attachment dialog, item 0 is the picker that the intent asserted below targets;
        // item 1 starts the capture that writes into a file in the app's pictures directory.
        chooseInDialog(0)
        var pick = shadowOf(main).nextStartedActivityForResult
        // Delivers the picker's result for the request the activity started, with the empty
        // photo's uri.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(empty))
        val vm = ViewModelProvider(chat)[ConversationViewModel::class.java]
        // After the refusal, both the view model's flag and the progress bar view must be back to
        // hidden.
        waitFor("the refused upload") { vm.showAttachmentProgressBar.value == false && !chat.find<View>(R.id.attachmentProgressBar).isShown }
        chat.tap(R.id.attachmentImageView)
        chooseInDialog(0)
        pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picker is ACTION_PICK on the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.data)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitFor("the library photo in the strip") { chat.find<RecyclerView>(R.id.attachmentsRecyclerView).let { it.isShown && it.childCount == 1 } }
        // From the camera, which writes into the file the app gave it
        chat.tap(R.id.attachmentImageView)
        chooseInDialog(1)
        val shot = shadowOf(main).nextStartedActivityForResult
        val dir = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // The newest file in the app's pictures directory is the one the app made for the capture.
        // The test writes 200 bytes into it and returns RESULT_OK with no data, since the photo is
        // already in the file.
        dir.listFiles()!!.maxByOrNull(File::lastModified)!!.writeBytes(ByteArray(200) { 7 })
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null)
        waitFor("both photos in the strip") { chat.find<RecyclerView>(R.id.attachmentsRecyclerView).childCount == 2 }
        // A lambda that looks the strip up again on every call, because the chat's views can be
        // rebuilt during the profile visit.
        val strip = { chat.find<RecyclerView>(R.id.attachmentsRecyclerView).adapter!!.itemCount }
        main.profileAndBack(chat)
        // Both unsent photos must survive the trip to the profile and back.
        assertEquals("the strip back from the profile", 2, strip())
        chat.tap(R.id.sendMessageImageView)
        // my2AttachmentImageView is shown only once the sent message with two photos is in the
        // list.
        waitFor("the sent photos") { chat.findOrNull(R.id.my2AttachmentImageView)?.isShown == true }
        // The entry at index 0 of Pierre's view of the chat must carry both attachments.
        assertEquals(2, pierre.messages(ANNA).getJSONObject(0).getJSONArray("attachments").length())
        // A successful send hides the strip.
        assertFalse(chat.find<View>(R.id.attachmentsRecyclerView).isShown)
        // A photo attached after the send stays in the strip through a visit to the profile.
        val next = Uri.parse("content://media/external/images/media/8")
        // A third photo, picked after the send, which must stay in the strip unsent.
        shadowOf(main.contentResolver).registerInputStream(next, ByteArrayInputStream(ByteArray(100) { 3 }))
        chat.tap(R.id.attachmentImageView)
        chooseInDialog(0)
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(next))
        waitFor("the next photo in the strip") { strip() == 1 }
        main.profileAndBack(chat)
        assertEquals("the unsent photo back from the profile", 1, strip())
        // Once Pierre has read them, the photo cell's time label says so.
        pierre.post("conversation/${pierre.id}/$ANNA/read")
        // Pierre marked the chat read over HTTP just before this. Leaving and reopening the chat
        // loads the messages again with their seen state.
        chat.tap(R.id.toolbarBackButtonImageView)
        main.waitScreen<MessagesFragment>().open("Pierre")
        val again = main.waitScreen<ConversationFragment>()
        // The time label of the photo cell must read exactly "just now - Seen".
        waitFor("the seen label") { again.findOrNull(R.id.my2TimeAgoTextView)?.let { (it as TextView).text.toString() } == "just now - Seen" }
        // Opens the second photo of the sent message full screen.
        again.find<View>(R.id.my2Attachment2ImageView).performClick()
        main.waitScreen<AttachmentFullScreenFragment>()
        // Android writes the saved state (the viewer's arguments too) into a Parcel in the background.
        val state = android.os.Bundle()
        // Writing the saved bundle into a Parcel throws if any saved value cannot be parcelled,
        // including the viewer's arguments, so a failure surfaces here in the test.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state)
        Parcel.obtain().apply { writeBundle(state); recycle() }
    }

    @Test
    fun partnerProfileReportAndBlockFromTheChat() {
        val diego = Partner("diego@pelnodex.example")
        diego.send(ANNA, "Hola Anna")
        val main = AppDriver.signedIn("anna@pelnodex.example") as MainActivity
        main.conversationsTab().open("Diego")
        var chat = main.waitScreen<ConversationFragment>()
        // Visits the profile and comes back, then takes the chat that is shown again.
        chat.tap(R.id.userNameToolbarTextView)
        main.waitScreen<UserProfileFragment>()
        main.onBackPressed()
        chat = main.waitScreen()
        chat.tap(R.id.moreImageView)
        // Item 0 of the more menu opens the report screen.
        chooseInDialog(0)
        main.waitScreen<ReportUserFragment>()
        main.onBackPressed()
        chat = main.waitScreen()
        chat.tap(R.id.moreImageView)
        // Item 1 asks whether to block, and the positive button of that alert confirms it; the app
        // then returns to the list.
        chooseInDialog(1)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        main.waitScreen<MessagesFragment>()
        // Once blocked, Diego's own read of the conversation gets a reply containing
        // "user-not-found".
        assertTrue(diego.get("conversation/${diego.id}/$ANNA").contains("user-not-found"))
    }

    @Test
    fun listFavouriteFilterSearchIgnoreAndDelete() {
        val names = listOf("kenji", "pedro", "liam", "noah")
        names.forEach { Partner("$it@pelnodex.example").send(ANNA, "Hi from $it") }
        val main = AppDriver.signedIn("anna@pelnodex.example") as MainActivity
        val list = main.conversationsTab()
        waitFor("Kenji's row") { list.rowOf("Kenji") != null }
        // Marks Kenji's conversation as a favourite from its row.
        list.rowOf("Kenji")!!.findViewById<View>(R.id.favoriteUserImageView).performClick()
        list.tap(R.id.toolbarMoreHolder)
        // Menu item 1 shows only favourites, so Kenji's row stays and Pedro's goes.
        chooseInDialog(1)
        waitFor("favourites only") { list.rowOf("Kenji") != null && list.rowOf("Pedro") == null }
        list.tap(R.id.toolbarMoreHolder)
        // Menu item 0 brings back the whole inbox.
        chooseInDialog(0)
        waitFor("the inbox") { list.rowOf("Pedro") != null }
        // "lia" matches only Liam among these names, so Pedro's row must go.
        list.find<TextView>(R.id.searchEditText).text = "lia"
        waitFor("search by name") { list.rowOf("Liam") != null && list.rowOf("Pedro") == null }
        list.find<TextView>(R.id.searchEditText).text = ""
        waitFor("Pedro's row") { list.rowOf("Pedro") != null }
        // Ignore and delete act from the row's own views, and both rows must leave the list.
        list.rowOf("Pedro")!!.findViewById<View>(R.id.ignoreTextView).performClick()
        waitFor("Noah's row") { list.rowOf("Noah") != null }
        list.rowOf("Noah")!!.findViewById<View>(R.id.deleteTextView).performClick()
        waitFor("ignored and deleted rows gone") { list.rowOf("Pedro") == null && list.rowOf("Noah") == null }
    }

    @Test
    fun visitorsStripAndNewConversationPush() {
        val piotr = Partner("piotr@pelnodex.example")
        // Piotr posts to Anna's gallery profile path, which the test then expects to show as a
        // visitor in her strip.
        piotr.post("gallery/profile/$ANNA")
        val main = AppDriver.signedIn("anna@pelnodex.example") as MainActivity
        val list = main.conversationsTab()
        waitFor("the visitors strip") { list.find<RecyclerView>(R.id.viewsRecyclerView).let { it.isShown && it.childCount > 0 } }
        // The strip has an unread visit, so the "new" label is shown.
        assertTrue(list.find<View>(R.id.unreadViewsNewTextView).isShown)
        // Reads SocketManager's private socket by reflection and waits until the app's own socket
        // is connected before Nikos writes.
        val socket = SocketManager::class.java.getDeclaredField("socket").apply { isAccessible = true }
        waitFor("the app's socket") { (socket.get(SocketManager.sharedInstance) as Socket?)?.connected() == true }
        Thread.sleep(500)
        val nikos = Partner("nikos@pelnodex.example")
        nikos.send(ANNA, "New here")
        // Nikos's conversation did not exist when the list loaded, so his row can only come from
        // the push over the app's socket.
        waitFor("the pushed conversation") { list.rowOf("Nikos") != null }
        // The first child of the strip is Piotr's visit, and tapping it opens his profile.
        list.find<RecyclerView>(R.id.viewsRecyclerView).getChildAt(0).performClick()
        val profile = main.waitScreen<UserProfileFragment>()
        waitFor("Piotr's profile") { profile.requireView().shows("Piotr") }
    }

    @Test
    fun theGateSendsMenToPayAndUnverifiedWomenToVerify() {
        val jack = Partner("jack@pelnodex.example")
        Partner("sofia@pelnodex.example").send(jack.id, "Hi Jack")
        // Jack opening Sofia's chat must land on PayToChatFragment instead of the conversation.
        val man = AppDriver.signedIn("jack@pelnodex.example") as MainActivity
        man.conversationsTab().open("Sofia")
        man.waitScreen<PayToChatFragment>()
        val emma = Partner("emma@pelnodex.example")
        // Emma adds a place she wants to visit before signing in.
        emma.post("user/${emma.id}/wants_to_visit/add", JSONObject().put("locationId", "place-athens-gr"))
        Partner("somchai@pelnodex.example").send(emma.id, "Hi Emma")
        val woman = AppDriver.signedIn("emma@pelnodex.example") as MainActivity
        // Emma opening Somchai's chat must land on VerifyFragment instead of the conversation.
        woman.conversationsTab().open("Somchai")
        woman.waitScreen<VerifyFragment>()
    }
}
