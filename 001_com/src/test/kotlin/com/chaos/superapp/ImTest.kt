/*
 * Robolectric tests drive the app against an HTTP api and an IM server that the companion starts
 * once for the whole class, so their tables outlive each test. Each test gets a fresh AppRun rule
 * and an ImRun on top of it; the IM tests sign a user in, let another phone's socket write, then
 * wait with idleUntil for the database, the chat screen or the other phone to show the result. The
 * H5 tests open a Page, push JSON through its JS bridge with post() and read the reply from the
 * web view's last loaded URL with answer(). The share tests open the goods page, find the share
 * sheet among all window roots and check the chooser intents. The @After step signs the IM user
 * out and resets the static switches, so the next test starts clean.
 */
package com.chaos.superapp

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import cn.bingoogolapple.qrcode.zxing.CodeScanActivity
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.chaos.module_supper.mine.ui.SetPayPswStep1Fragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.rpc.utils.DeviceUtils
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.lib_common.utils.VoiceCallConfig
import com.chaos.util.FcmServiceUtil
import com.quanera.voidecall.CallService
import com.quanera.voidecall.VoiceCallActivity
import com.elrania.keyboard.library.key.BaseKey
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.hd.webcontainer.view.H5ContainerActivity
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn
import standin.api.ImEndpoints
import standin.api.LanguageEndpoints
import standin.api.AccountEndpoints
import standin.api.DeliveryOrderEndpoints
import standin.api.MapEndpoints
import standin.im.ImServerStandIn
import standin.im.ImCoreStandIn
import com.chaos.keep.alive.common.protobuf.C2cMessageSendRequest
import top.maxim.im.message.view.ChatSingleActivity
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.adapter.MessageTypeListAdapter
import com.chaos.module_common_business.view.MessageTypeListFragment
import com.fenmemex.im.model.ConversationInfo
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * The IM, push and SDK-adapter part: the web container's JS bridge as an H5 page calls it (scan, device, input,
 * share, location), the app's number keyboard, push registration and a voice call.
 */
@RunWith(RobolectricTestRunner::class)
// the IM core's bindings (002_alveria) call the core's stand-in in place of the native library
@org.robolectric.annotation.Config(instrumentedPackages = ["alveria", "branovo"], shadows = [ImCoreStandIn::class])
class ImTest {
    /**
     * Lives in the companion, so every test method shares one api and one IM server; tables filled
     * by one test stay for the next, which is why the IM tests mostly use their own operator
     * numbers and chat ids.
     */
    companion object {
        private val api = ApiStandIn()
        /**
         * Built on api: tokens a test puts in api's "sessions" table are the ones the other phones
         * sign in with, and the messages the server takes show up in api's "imMessages" table.
         */
        private val im = ImServerStandIn(api)

        /**
         * All endpoint groups are registered before either server starts, so the first request of
         * any test finds its handlers.
         */
        @BeforeClass
        @JvmStatic
        fun up() {
            LanguageEndpoints.register(api)
            AccountEndpoints.register(api)
            standin.api.ShopEndpoints.register(api)
            standin.api.DeliveryOrderEndpoints.register(api)
            // register returns the object whose start() is called here; the whole chain must run
            // before im starts.
            ImEndpoints.register(api).start()
            im.start()
        }

        @AfterClass
        @JvmStatic
        fun down() {
            // Stops in the reverse order of up(): the IM server goes first, because it reads api's
            // tables.
            im.stop()
            api.stop()
        }
    }

    /**
     * JUnit makes a new test instance per method, so each test gets its own AppRun over the shared
     * api.
     */
    @get:Rule
    val app = AppRun(api)

    /**
     * An H5 page in the app's web container, set up as the app's web screen sets its container up (the page's
     * bridge is the kWHScriptHandlerName interface). The app's own web screen (ShopWebActivity) is not in the
     * build yet.
     */
    class Page : H5ContainerActivity() {
        // Builds the container as the app's web screen would; post() later looks up the bridge on
        // mWebView, so the web view has to be both the content view and handed to setWebView
        // before any post.
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val web = WebView(this)
            setContentView(web)
            setWebView(web)
            setOpenJssdkBackCatch(false)
        }
    }

    /**
     * The source of callback keys: post() turns it into "cb0", "cb1", … and it starts again at 0
     * for each test instance, so each key is unique within a test.
     */
    private var keys = 0

    /** The app's IM: the user signed in to it, and other users' phones. */
    private val ims = ImRun(app, im)

    /**
     * Runs after every test, passed or failed, so the static switches and the IM sign-in never
     * leak into the next test.
     */
    @After
    fun clearSwitches() {
        // leave() only signs out when a service was started, so tests that never signed in pass
        // through here unchanged.
        ims.leave()
        // The bridge test turns this remote switch on; it is removed here so the share tests see
        // it unset.
        FirebaseHelper.mFirebaseRemoteConfig?.remove("FBShareLinkForIntent")
        // IM tests turn real view animations on for the sliding message popup; here the
        // Robolectric default comes back.
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(false)
    }

    @Test
    fun aTextMessageGoesThroughTheImServerToThePeersChatAndTheReplyBack() {
        // The account the api's login checks: the password must match what ims.signIn sends, and
        // operatorNo becomes the app's IM identity.
        api.table("users")["85511110001"] = mutableMapOf<String, Any?>("loginName" to "85511110001", "password" to "pw-dara",
            "operatorNo" to "op-dara", "nickName" to "Dara")
        // Maps the other phone's token to its login name; OtherPhone sends this token in its
        // OnlineRequest when it connects.
        api.table("sessions")["token-sok"] = "85511110002"
        // Returns only once the IM server lists op-dara as online, so the peer's messages have a
        // socket to go to.
        ims.signIn("85511110001", "pw-dara", "op-dara")
        // the message popup is a window of its own that slides in; Robolectric's stand-in animation runner takes a
        // window's root for a child view, the framework's own runner does not
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true)

        // Sok, on another phone, writes to Dara
        val sok = ImRun.OtherPhone("op-sok", "token-sok")
        // The peer's sends go out only after the server has its socket signed in.
        app.idleUntil("Sok at the IM server") { im.isOnline("op-sok") }
        // Three texts, message ids 501 to 503, in chat 77: their count is the unread "3" asserted
        // below, and the last one, "Call me", is the text the message-centre row must show.
        sok.sendText(501L, "op-dara", 77L, "Hello Dara")
        sok.sendText(502L, "op-dara", 77L, "Are you there?")
        sok.sendText(503L, "op-dara", 77L, "Call me")

        // it reaches Dara's phone, which keeps the chat
        var kept = false
        // The lookup answers through a callback; kept latches true on the first result with chat
        // id "77" (stored as a string, sent as the Long 77), so later empty results cannot reset
        // it.
        app.idleUntil("the chat on Dara's phone") {
            com.quanera.im.util.WNIMDBUtil.findChatByPeerId("op-sok", object : com.quanera.im.util.WNIMDBUtil.GetCallBack {
                override fun result(o: Any?) { kept = kept || (o as? com.quanera.im.db.WNChat)?.chatId == "77" }
                override fun error(msg: String?) {}
            })
            kept
        }
        // Dara's message centre lists the chat; a tap opens it with Sok's text
        RouterUtil.navigateTo("/supper/message_type_list")
        // Kept outside the poll so the rows found there can be used after it.
        var rows: androidx.recyclerview.widget.RecyclerView? = null
        var row = -1
        // The message centre loads its list asynchronously, so the fragment, its list and its rows
        // are looked up afresh on each poll.
        app.idleUntil("Sok's chat in the message centre") {
            val page = app.shown<MessageTypeListFragment>()
            rows = page?.view?.let { views<androidx.recyclerview.widget.RecyclerView>(it).firstOrNull() }
            val list = (rows?.adapter as? MessageTypeListAdapter)?.data.orEmpty()
            // Rows of view type 1 are skipped; the match needs the peer's operator number and the
            // last text, so the row only counts once all three texts are in.
            row = list.indexOfFirst { it.viewType != 1 && (it.bean as? ConversationInfo)?.imMessage?.userInfoFrom?.operatorNo == "op-sok" && it.content == "Call me" }
            row >= 0
        }
        // the row: Sok's last text, its time, the three unread
        val listed = (rows!!.adapter as MessageTypeListAdapter).data[row]
        // The row carries a non-empty time alongside the text.
        assertTrue(listed.time.orEmpty().isNotEmpty())
        // Three texts arrived while the chat was closed, so the row counts three unread.
        assertEquals("3", (listed.bean as ConversationInfo).unreadNumber)
        // a tap on the row (the list is not laid out here: its adapter's row listener takes the tap)
        val adapter = rows!!.adapter as MessageTypeListAdapter
        // The list is not laid out, so no row view exists to click; calling the adapter's listener
        // with the row index is what a tap would do.
        adapter.onItemClickListener.onItemClick(adapter, rows, row)
        // The chat screen the tap started.
        val chat = app.follow(ChatSingleActivity::class.java)
        // Walks the whole window, so texts in any row of the chat count.
        fun shownTexts() = views<TextView>(chat.window.decorView).map { it.text.toString() }
        app.idleUntil("Sok's text in the chat") { "Hello Dara" in shownTexts() }

        // Dara answers: the server carries it to Sok's phone
        views<EditText>(chat.window.decorView).single().setText("Hi Sok")
        views<android.widget.Button>(chat.window.decorView).single { it !is EditText }.performClick()
        // The other phone's reader thread fills received; the text sits inside the push's JSON
        // content under "text".
        app.idleUntil("the answer on Sok's phone") { sok.received.any { JSONObject(it.content).optString("text") == "Hi Sok" } }
        // Only the one answer has been pushed to the peer, so single() also checks that nothing
        // else went out.
        val answer = sok.received.single()
        assertEquals("op-dara", answer.fromOperatorNo)
        assertEquals(77L, answer.chatId)

        // back in the message centre, which loads again: Sok's three texts read
        chat.finish()
        // The same rows reference is read below, so the list's adapter has to outlive the pause
        // and resume.
        app.controller.pause().resume()
        var again: ConversationInfo? = null
        app.idleUntil("the answer in the message centre") {
            // Matches the row by sender and by the chat's last content, which is now the signed-in
            // user's answer.
            again = (rows!!.adapter as MessageTypeListAdapter).data.mapNotNull { it.bean as? ConversationInfo }
                .firstOrNull { it.imMessage?.userInfoFrom?.operatorNo == "op-sok" && it.imMessage?.content?.text == "Hi Sok" }
            again != null
        }
        // Opening the chat read the three texts, so the count falls from "3" to "0".
        assertEquals("0", again!!.unreadNumber)
        // Closing the socket makes the reader thread's next read fail; runCatching then ends that
        // thread.
        sok.socket.close()
        app.activity.loginOutWOWNOWIM()
    }

    /** Signs [loginName] in with the IM on, lets the phone of [peer] ([sokToken]) write to him in chat [chatId] and opens that chat. */
    private fun chatWithSok(loginName: String, operatorNo: String, peer: String, sokToken: String, chatId: Long, sok: (ImRun.OtherPhone) -> Unit): Pair<ImRun.OtherPhone, ChatSingleActivity> {
        // The password is derived from the operator number, e.g. "op-mali" gives "pw-op-mali", and
        // signIn below sends the same.
        api.table("users")[loginName] = mutableMapOf<String, Any?>("loginName" to loginName, "password" to "pw-$operatorNo", "operatorNo" to operatorNo)
        // Every peer token maps to the same login name; only the token and the operator number the
        // phone signs in with differ from test to test.
        api.table("sessions")[sokToken] = "85511110002"
        ims.signIn(loginName, "pw-$operatorNo", operatorNo)
        // the message popup slides in (see the text test)
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true)
        // The other phone connects and signs in as soon as it is built.
        val phone = ImRun.OtherPhone(peer, sokToken)
        app.idleUntil("Sok at the IM server") { im.isOnline(peer) }
        // The caller's lambda decides what the peer sends: text, a place, a picture or a video.
        sok(phone)
        var kept = false
        // Same latch as the text test: the stored chat id is a string, so the Long is turned into
        // one before comparing.
        app.idleUntil("the chat on the phone") {
            com.quanera.im.util.WNIMDBUtil.findChatByPeerId(peer, object : com.quanera.im.util.WNIMDBUtil.GetCallBack {
                override fun result(o: Any?) { kept = kept || (o as? com.quanera.im.db.WNChat)?.chatId == chatId.toString() }
                override fun error(msg: String?) {}
            })
            kept
        }
        // as the conversation's tap opens it (ChatManager)
        top.maxim.im.message.view.ChatBaseActivity.startChat(app.activity, chatId, 1, peer, null, "Sok", null)
        // The phone is returned so the test can read what reaches it and close its socket at the
        // end.
        return phone to app.follow(ChatSingleActivity::class.java)
    }

    /** The user taps "+" under the chat's text box, then the function panel's [function]. */
    private fun pickFunction(chat: ChatSingleActivity, function: Int) {
        // The "+" is a TextView; single() requires exactly one on screen.
        views<TextView>(chat.window.decorView).single { it.text.toString() == "+" }.performClick()
        // The function panel is found by its id, R.id.rcy_panel.
        val panel = views<androidx.recyclerview.widget.RecyclerView>(chat.window.decorView).single { it.id == R.id.rcy_panel }
        // The panel holds no item views until it is measured and laid out: 1080 px wide exactly
        // and at most 600 px high.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        panel.layout(0, 0, 1080, panel.measuredHeight)
        // Finds the cell whose label is the function's string and clicks the label's parent, the
        // whole cell, not the label alone.
        views<TextView>(panel).single { it.text.toString() == chat.getString(function) }.let { it.parent as View }.performClick()
    }

    @Test
    fun aLocationGoesBothWaysAndItsTapOpensTheMap() {
        // A category 6 message: latitude and longitude go as strings, and the ex object carries
        // the long address and the short one.
        val (sok, chat) = chatWithSok("85511110005", "op-mali", "op-sok-2", "token-sok-2", 78L) {
            it.write(9, C2cMessageSendRequest.newBuilder().setMessageId(601L).setFromOperatorNo("op-sok-2").setToOperatorNo("op-mali")
                .setChatId(78L).setCategory(6).setContent(JSONObject().put("latitude", "11.5564").put("longitude", "104.9282")
                    .put("ex", JSONObject().put("address", "Street 51, Phnom Penh").put("shortAddress", "Central Market")).toString())
                .build().toByteString())
        }
        // Mali's chat shows Sok's place; its tap opens the map on it
        fun rows() = views<TextView>(chat.window.decorView)
        // The chat row shows the short address.
        app.idleUntil("Sok's place in the chat") { rows().any { it.text.toString() == "Central Market" } }
        rows().single { it.text.toString() == "Central Market" }.performClick()
        // The map page started by the tap; reading it takes it off the queue.
        val map = shadowOf(chat).nextStartedActivity
        assertEquals(com.fenmemex.im.ui.MapDetailActivity::class.java.name, map.component?.className)
        // Built from the same intent and added to app.followed, so it is torn down with the other
        // followed screens.
        val shown = Robolectric.buildActivity(com.fenmemex.im.ui.MapDetailActivity::class.java, map).setup().also { app.followed += it }.get()
        // The map page's title is the short address and its description the long one.
        assertEquals("Central Market", shown.findViewById<TextView>(R.id.txt_ads_title).text.toString())
        assertEquals("Street 51, Phnom Penh", shown.findViewById<TextView>(R.id.txt_ads_des).text.toString())
        // The coordinates arrive as doubles under "lat" and "lnt", within 1e-9 of the strings
        // sent.
        assertEquals(11.5564, map.getDoubleExtra("lat", 0.0), 1e-9)
        assertEquals(104.9282, map.getDoubleExtra("lnt", 0.0), 1e-9)

        // Mali sends his own place: the panel's location opens the app's map picker, whose pick goes to Sok
        shadowOf(chat.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        pickFunction(chat, R.string.im_message_func_local)
        // The picker is started for a result with the action "hd_map_action".
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals("hd_map_action", picker.intent.action)
        // Plays the picker's answer back to the chat as RESULT_OK with latitude, longitude,
        // address and short address.
        shadowOf(chat).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent()
            .putExtra("latitude", 11.5621).putExtra("longitude", 104.9160).putExtra("address", "Russian Blvd").putExtra("shortAddress", "Airport"))
        // The reply is matched by category 6, not by order, since the other phone may get more
        // than one push.
        app.idleUntil("Mali's place on Sok's phone") { sok.received.any { it.category == 6 } }
        val place = sok.received.single { it.category == 6 }
        // The place's content is JSON that holds the coordinates and, in ex, the short address.
        val content = JSONObject(place.content)
        assertEquals(11.5621, content.getDouble("latitude"), 1e-9)
        assertEquals(104.9160, content.getDouble("longitude"), 1e-9)
        assertEquals("Airport", content.getJSONObject("ex").getString("shortAddress"))
        assertEquals("op-mali", place.fromOperatorNo)
        assertEquals(78L, place.chatId)
        // The sender's own chat shows the place he sent too.
        app.idleUntil("Mali's place in his chat") { rows().any { it.text.toString() == "Airport" } }

        // back out of the map and the chat: the message centre's row of the chat, its last message a place, in the words the app gives a place
        app.followed.asReversed().forEach { it.pause().stop().destroy() }
        // Cleared so these screens are not torn down a second time.
        app.followed.clear()
        RouterUtil.navigateTo("/supper/message_type_list")
        var row: String? = null
        app.idleUntil("the chat in the message centre") {
            // The first row from the peer's operator number; its content is the text the row shows
            // for the last message.
            row = (app.shown<MessageTypeListFragment>()?.view?.let { views<androidx.recyclerview.widget.RecyclerView>(it).firstOrNull() }?.adapter as? MessageTypeListAdapter)
                ?.data.orEmpty().firstOrNull { (it.bean as? ConversationInfo)?.imMessage?.userInfoFrom?.operatorNo == "op-sok-2" }?.content
            row != null
        }
        // A place message shows in the row as this exact bracketed text, the app's wording for a
        // place, not as its coordinates.
        assertEquals("[\u4F4D\u7F6E]", row)
        sok.socket.close()
        app.activity.loginOutWOWNOWIM()
    }

    @Test
    fun aPickedPictureIsUploadedAndReachesThePeer() {
        // The peer writes first, so the chat exists on the phone before the picture is picked.
        val (sok, chat) = chatWithSok("85511110006", "op-nary", "op-sok-3", "token-sok-3", 79L) { it.sendText(701L, "op-nary", 79L, "Show me") }
        // the gallery (a device app) answers with a picture
        val picture = java.io.File(chat.cacheDir, "kettle.png")
        // A 40 by 30 PNG: these sizes are what the ex of the sent message must carry.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = android.net.Uri.parse("content://media/external/images/media/7")
        // The gallery's content URI is made to resolve to the file's bytes when the app opens it.
        shadowOf(chat.contentResolver).registerInputStream(uri, picture.inputStream())

        pickFunction(chat, R.string.im_message_func_album)
        val gallery = shadowOf(chat).nextStartedActivityForResult
        // The album function asks the gallery with ACTION_PICK.
        assertEquals(android.content.Intent.ACTION_PICK, gallery.intent.action)
        // The gallery's answer: RESULT_OK with the picture's content URI as data.
        shadowOf(chat).receiveResult(gallery.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))

        // the picture goes to the file server, then its address goes to Sok
        app.idleUntil("the picture on Sok's phone") { sok.received.any { it.category == 3 } }
        val sent = sok.received.single { it.category == 3 }
        val url = JSONObject(sent.content).getString("url")
        // The address in the message is a key of the api's uploads table, so the file went to the
        // file server before the message was sent.
        assertTrue(api.table("uploads").containsKey(url))
        // ex is a JSON string inside the content JSON, so it is parsed twice; the comparison
        // re-serialises both sides, so the key order width then height counts.
        assertEquals(JSONObject().put("width", 40).put("height", 30).toString(), JSONObject(JSONObject(sent.content).getString("ex")).toString())
        assertEquals("op-nary", sent.fromOperatorNo)
        sok.socket.close()
        app.activity.loginOutWOWNOWIM()
    }

    @Test
    fun aTextThatCouldNotBeSentIsBackInTheTextBox() {
        val (sok, chat) = chatWithSok("85511110014", "op-rith", "op-sok-7", "token-sok-7", 82L) { it.sendText(801L, "op-rith", 82L, "Hello Rith") }
        app.idleUntil("Sok's text in the chat") { views<TextView>(chat.window.decorView).any { it.text.toString() == "Hello Rith" } }
        // the server gives no message id for a while
        val ids = api.table("messageIds")
        // Set once the id server has refused one request.
        val refused = java.util.concurrent.atomic.AtomicBoolean()
        // compareAndSet lets only the first call throw G0500; later calls merge "last": with no
        // entry the first success returns 1000, the next 1001, and so on.
        api.on("id-server/generate/id") {
            if (refused.compareAndSet(false, true)) throw ApiStandIn.Refusal("G0500", "busy")
            ids.merge("last", 1000L) { a, _ -> a as Long + 1 } as Long
        }
        // Whatever happens in the sending, the finally below stops any further refusal.
        try {
            val box = views<EditText>(chat.window.decorView).single()
            box.setText("Hi Sok")
            views<android.widget.Button>(chat.window.decorView).single { it !is EditText }.performClick()
            // Waits until the send asked for an id and was refused.
            app.idleUntil("the id server's answer") { refused.get() }
            // Lets the app finish handling the refusal before the box is read.
            app.idleUntilQuiet()
            // Rith's text is not lost: it is back in the box, to send again
            assertEquals("Hi Sok", box.text.toString())
        } finally {
            // With the flag true, compareAndSet(false, true) never succeeds again, so the handler
            // that stays on the shared api never refuses another id, even if the test failed
            // before the first request.
            refused.set(true)
        }
        sok.socket.close()
        app.activity.loginOutWOWNOWIM()
    }

    @Test
    fun aPictureFromThePeerShowsInTheChatAndOpensOnItsTap() {
        // The PNG is built with the JVM's ImageIO, not Android's Bitmap: 40 by 30, its bytes
        // served by the api below.
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it) }
        // The api serves these bytes at this path.
        api.files["im/files/market.png"] = png.toByteArray()
        // The message content points at the api's address of the file; ex is a JSON string of the
        // picture's size.
        val content = JSONObject().put("url", api.url("im/files/market.png")).put("ex", JSONObject().put("width", 40).put("height", 30).toString()).toString()
        val (sok, chat) = chatWithSok("85511110007", "op-vanna", "op-sok-4", "token-sok-4", 80L) {
            it.write(9, C2cMessageSendRequest.newBuilder().setMessageId(801L).setFromOperatorNo("op-sok-4").setToOperatorNo("op-vanna")
                .setChatId(80L).setCategory(3).setContent(content).build().toByteString())
        }
        // Vanna's chat shows Sok's picture, fetched from its address, not the message's text
        app.idleUntil("Sok's picture in the chat") {
            // the row's picture is Sok's (40x30), scaled to the row
            views<android.widget.ImageView>(chat.window.decorView).any { row ->
                (row.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { Math.abs(it.width * 30 - it.height * 40) < 80 } == true
            }
        }
        // The file's path is among the api's calls, so the picture was fetched from its address.
        assertTrue("im/files/market.png" in api.calls)
        // No text in the chat shows the file's name, so the content is not shown as text.
        assertTrue(views<TextView>(chat.window.decorView).none { it.text.contains("market.png") })
        // its tap opens the photo page on the downloaded picture
        views<android.widget.ImageView>(chat.window.decorView).single { it.drawable is android.graphics.drawable.BitmapDrawable }.performClick()
        var opened: android.content.Intent? = null
        // Latches the first started activity, so each poll does not take another one off the
        // queue.
        app.idleUntil("the photo page") { opened = opened ?: shadowOf(chat).nextStartedActivity; opened != null }
        // The photo page is built from the started intent and followed, so it is torn down after
        // the test.
        val page = Robolectric.buildActivity(top.maxim.im.message.view.PhotoDetailActivity::class.java, opened).setup().also { app.followed += it }.get()
        val shown = views<android.widget.ImageView>(page.window.decorView).single().drawable as android.graphics.drawable.BitmapDrawable
        // The photo page shows the downloaded picture at its full 40 by 30 size.
        assertEquals(40 to 30, shown.bitmap.width to shown.bitmap.height)
        sok.socket.close()
        app.activity.loginOutWOWNOWIM()
    }

    @Test
    fun aVideoFromThePeerShowsAsItsFrameAndOpensOnItsTap() {
        // 64 bytes, 0 to 63; the test checks only the row and the tap, not what the file plays.
        api.files["im/files/clip.mp4"] = ByteArray(64) { it.toByte() }
        // The ex string adds a duration of 3 to the width and height.
        val content = JSONObject().put("url", api.url("im/files/clip.mp4")).put("ex", JSONObject().put("duration", 3).put("width", 40).put("height", 30).toString()).toString()
        val (sok, chat) = chatWithSok("85511110013", "op-dany", "op-sok-6", "token-sok-6", 81L) {
            it.write(9, C2cMessageSendRequest.newBuilder().setMessageId(811L).setFromOperatorNo("op-sok-6").setToOperatorNo("op-dany")
                .setChatId(81L).setCategory(4).setContent(content).build().toByteString())
        }
        // Dany's chat shows the video's row (its frame), not the message's JSON
        val row = { views<androidx.recyclerview.widget.RecyclerView>(chat.window.decorView).firstOrNull { it.adapter?.itemCount == 1 }
            ?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0)?.itemView } }
        // The row's item view is itself an ImageView, the video's frame.
        app.idleUntil("Sok's video in the chat") { row() is android.widget.ImageView }
        // The message's JSON and the file's name are not shown as text.
        assertTrue(views<TextView>(chat.window.decorView).none { it.text.contains("clip.mp4") })
        // its tap opens the video page on the downloaded video
        row()!!.performClick()
        var opened: android.content.Intent? = null
        app.idleUntil("the video page") { opened = opened ?: shadowOf(chat).nextStartedActivity; opened != null }
        // The tap opens the video page.
        assertEquals(top.maxim.im.message.view.VideoGsyDetailActivity::class.java.name, opened!!.component?.className)
        sok.socket.close()
        app.activity.loginOutWOWNOWIM()
    }

    @Test
    fun aTextReachesAPhoneWhoseMessageStoreIsFromTheAppsVersion2() {
        // the message store as the app's version 2 left it: its chats have no user info, app id, mobile and sequence yet
        val file = org.robolectric.RuntimeEnvironment.getApplication().getDatabasePath("wn_im_message_db")
        // The databases folder may not exist yet in a fresh Robolectric application.
        file.parentFile!!.mkdirs()
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // Tables as version 2 of the store had them: the chat table lacks the columns the
            // app's later versions add.
            execSQL("CREATE TABLE `WNIMMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER, `message_id` INTEGER, `chat_id` INTEGER, `content` TEXT, `from_operator_no` TEXT, `to_operator_no` TEXT, `category` INTEGER NOT NULL, `chat_type` INTEGER NOT NULL, `sequence` INTEGER, `send_status` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `WNChat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `peerId` TEXT, `chat_id` TEXT, `nickname` TEXT, `avatar` TEXT, `del_message_id` TEXT, `unReadCount` INTEGER NOT NULL, `last_message_id` INTEGER, `first_message_id` INTEGER, `lastUnReadMessageId` INTEGER)")
            // Sets the file's user version to 2, so opening it makes Room run the app's migrations
            // from 2 on.
            version = 2
            // Closed before the app opens it.
            close()
        }
        // the app opens it as it signs in; Sok's text reaches the phone, which keeps the chat, and shows in it
        val (sok, chat) = chatWithSok("85511110014", "op-rith", "op-sok-7", "token-sok-7", 82L) { it.sendText(901L, "op-rith", 82L, "Still there?") }
        // The text shows in the chat, so the chat and the message were both kept in the migrated
        // store.
        app.idleUntil("Sok's text in the chat") { views<TextView>(chat.window.decorView).any { it.text.toString() == "Still there?" } }
        sok.socket.close()
        app.activity.loginOutWOWNOWIM()
    }

    @Test
    fun theCustomerServiceGroupTheUserIsInIsListedInTheMessageCentreWithItsLastMessage() {
        // The user's account; "token-support-2" below is the customer service's session.
        api.table("users")["85511110011"] = mutableMapOf<String, Any?>("loginName" to "85511110011", "password" to "pw-lina", "operatorNo" to "op-lina")
        api.table("sessions")["token-support-2"] = "85511110012"
        // The IM user must be online before the group's message is sent.
        ims.signIn("85511110011", "pw-lina", "op-lina")
        // the message popup slides in (see the text test)
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true)
        // the customer-service group of one of Lina's orders; the customer service writes in it
        api.table("imGroups")["7901"] = mapOf("groupId" to "7901", "chatId" to 9801L, "ownerId" to "op-lina", "name" to mapOf("en-US" to "Order help", "km-KH" to "Order help", "zh-CN" to "Order help"),
            "faceUrl" to "", "ex" to "{\"bizType\":1,\"orderNo\":\"O77\"}", "orderNo" to "O77", "bizType" to "1", "memberIds" to listOf("op-lina", "op-support-2"))
        // The customer service's phone connects and signs in with its own token.
        val support = ImRun.OtherPhone("op-support-2", "token-support-2")
        app.idleUntil("the customer service at the IM server") { im.isOnline("op-support-2") }
        // A group message, biz type 8, in chat 9801.
        support.sendToGroup(9911L, 9801L, "How can we help?")
        // The server's "imMessages" table has a row for chat 9801 once it took the message.
        app.idleUntil("the message at the IM server") { api.table("imMessages").values.any { (it as ImServerStandIn.Message).chatId == 9801L } }
        // and on Lina's phone, the group's chat and its message stored (the message centre reads them as it opens)
        app.idleUntil("the message on Lina's phone") { com.quanera.im.util.WNIMDBUtil.mThreadPoolExecutor.submit(java.util.concurrent.Callable {
            // Both the group's chat (its id a string) and its latest message (the chat id a Long)
            // must be stored.
            com.quanera.im.db.RoomDBHelper.getDatabaseInstance(app.activity).let { it.getWNChatDto().findChatById("9801") != null && it.getWNIMMessageDto().findMessageWithMaxSeq(9801L) != null } }).get() }
        // Lina's message centre lists the group, by its name, with its last message
        RouterUtil.navigateTo("/supper/message_type_list")
        app.idleUntil("the group in the message centre") {
            val page = app.shown<MessageTypeListFragment>()
            val list = (page?.view?.let { views<androidx.recyclerview.widget.RecyclerView>(it).firstOrNull() }?.adapter as? MessageTypeListAdapter)?.data.orEmpty()
            // The row is a group row, titled with the group's name, its content the group's last
            // message.
            list.any { (it.bean as? ConversationInfo)?.type == ConversationInfo.Type.GROUP && it.title == "Order help" && it.content == "How can we help?" }
        }
        support.socket.close()
        app.activity.loginOutWOWNOWIM()
    }

    @Test
    fun theImCoresBindingsSignInSendAndHandReceivedMessagesToTheirCallbacks() {
        // Two sessions: one for the core's login, one for the other phone.
        api.table("sessions")["token-kiri"] = "85511110008"
        api.table("sessions")["token-sok-5"] = "85511110009"
        // Callbacks may come from other threads, so copy-on-write lists collect what they report.
        val events = java.util.concurrent.CopyOnWriteArrayList<String>()
        val received = java.util.concurrent.CopyOnWriteArrayList<String>()
        // Makes a callback that records its own name with "ok" or with the error code.
        fun base(name: String) = object : branovo.Base {
            override fun onError(errCode: Int, errMsg: String) { events += "$name error $errCode" }
            override fun onSuccess(data: String) { events += "$name ok" }
        }
        // Records the connection's outcome; only success and failure matter to the asserts.
        val conn = object : branovo.OnConnListener {
            override fun onConnectFailed(errCode: Int, errMsg: String) { events += "connect failed" }
            override fun onConnectSuccess() { events += "connected" }
            override fun onConnecting() {}
            override fun onKickedOffline() {}
            override fun onUserTokenExpired() {}
        }
        // the library's caller sets the core up with the IM server's address and its message listener
        assertTrue(alveria.Alveria.initSDK(conn, "op-1", JSONObject().put("platform", 2).put("ws_addr", System.getProperty(ImServerStandIn.ADDRESS_PROPERTY)).toString()))
        // Every new message the core receives ends up in received.
        alveria.Alveria.setAdvancedMsgListener(object : branovo.OnAdvancedMsgListener {
            override fun onNewRecvMessageRevoked(messageRevoked: String) {}
            override fun onRecvC2CReadReceipt(msgReceiptList: String) {}
            override fun onRecvGroupReadReceipt(groupMsgReceiptList: String) {}
            override fun onRecvMessageRevoked(msgID: String) {}
            override fun onRecvNewMessage(message: String) { received += message }
        })

        // a token the server does not know is refused through the login's callback
        alveria.Alveria.login(base("login"), "op-2", "op-kiri", "token-unknown")
        // The refusal comes back through the login's callback.
        app.idleUntil("the refusal") { events.isNotEmpty() }
        // Only the login's error is reported, with the core's TOKEN_INVALID code; no connection
        // event precedes it.
        assertEquals(listOf("login error ${ImCoreStandIn.TOKEN_INVALID}"), events)
        // The refused login left op-kiri offline.
        assertTrue(!im.isOnline("op-kiri"))
        // Cleared so the next assert sees only the second login's events.
        events.clear()
        alveria.Alveria.login(base("login"), "op-3", "op-kiri", "token-kiri")
        app.idleUntil("the login") { "login ok" in events }
        // The connection is reported before the login's success.
        assertEquals(listOf("connected", "login ok"), events)
        // The server lists op-kiri as online.
        assertTrue(im.isOnline("op-kiri"))

        // Sok's message reaches the listener; the answer reaches Sok and its callback
        val sok = ImRun.OtherPhone("op-sok-5", "token-sok-5")
        app.idleUntil("Sok at the IM server") { im.isOnline("op-sok-5") }
        // A text from the peer to op-kiri in chat 95.
        sok.sendText(951L, "op-kiri", 95L, "Hello Kiri")
        app.idleUntil("Sok's message") { received.isNotEmpty() }
        // single() also checks that exactly one message reached the listener.
        val message = JSONObject(received.single())
        assertEquals("op-sok-5", message.getString("sendID"))
        // The content type the core gives a text message.
        assertEquals(101, message.getInt("contentType"))
        assertEquals("Hello Kiri", message.getString("content"))
        // Set by the send's success callback.
        var sent: String? = null
        alveria.Alveria.sendMessage(object : branovo.SendMsgCallBack {
            override fun onError(errCode: Int, errMsg: String) { events += "send error $errCode" }
            override fun onProgress(progress: Long) {}
            override fun onSuccess(data: String) { sent = data }
        }, "op-4", alveria.Alveria.createTextMessage("Hi Sok", "op-5"), "op-sok-5", "", "{}")
        // Waits for both the push on the peer's phone and the sender's success callback.
        app.idleUntil("the answer on Sok's phone") { sok.received.isNotEmpty() && sent != null }
        val answer = sok.received.single()
        // The core's text lands as {"text": …} in the push's content, the same form the app's own
        // client uses.
        assertEquals("Hi Sok", JSONObject(answer.content).getString("text"))
        assertEquals("op-kiri", answer.fromOperatorNo)
        assertEquals(95L, answer.chatId)
        // The success data reports status 2.
        assertEquals(2, JSONObject(sent!!).getInt("status"))
        // The sequence the success data reports equals the one the server gave the push.
        assertEquals(answer.sequence, JSONObject(sent!!).getLong("seq"))

        // After logout the server no longer lists op-kiri as online.
        alveria.Alveria.logout(base("logout"), "op-6")
        app.idleUntil("Kiri signed out") { !im.isOnline("op-kiri") }
        sok.socket.close()
    }

    /** The rows of the share sheet on screen (SharePopView's channel list), or null while it is not up. */
    private fun shareSheet(): com.chad.library.adapter.base.BaseQuickAdapter<*, *>? =
        windows().flatMap { views<androidx.recyclerview.widget.RecyclerView>(it) }
            .mapNotNull { it.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *> }
            .firstOrNull { a -> a.data.any { (it as? com.chaos.module_common_business.model.ShareTypeBean)?.resId == R.string.share_telegram } }

    /** The root views of the windows on screen (the share sheet is a dialog of its own). */
    private fun windows(): List<View> {
        // Reads WindowManagerGlobal's root views by reflection: every window's root, dialogs and
        // popups included.
        val global = Class.forName("android.view.WindowManagerGlobal")
        // mViews holds View objects; the unchecked cast is only the list type.
        @Suppress("UNCHECKED_CAST")
        return global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
    }

    /** The user opens goods [productId] in the mall and taps the share button of its title bar; returns the sheet. */
    private fun shareGoods(productId: String): com.chad.library.adapter.base.BaseQuickAdapter<*, *> {
        // Starts the app; the goods page opens over it by route.
        app.start()
        RouterUtil.navigateTo("/shop/goods_detail", mapOf("productId" to productId))
        var page: com.chaos.module_shop.main.ui.GoodsDetailFragment? = null
        // Waits until the goods page has loaded the product's data.
        app.idleUntil("the goods page") { page = app.shownIn<com.chaos.module_shop.main.ui.GoodsDetailFragment>(app.activity); page?.goodsDetailAdapter?.data?.isNotEmpty() == true }
        // The share button of the goods page's title bar.
        page!!.requireView().findViewById<View>(R.id.shop_goods_detail_fragment_titlebar_share).performClick()
        // The sheet is a window of its own, so it is found among all window roots.
        app.idleUntil("the share sheet") { shareSheet() != null }
        return shareSheet()!!
    }

    /** The share choosers the app started since the last look (other started activities, e.g. permission requests, pass). */
    private fun shares(): List<android.content.Intent> =
        generateSequence { shadowOf(app.activity).nextStartedActivity }.filter { it.action == android.content.Intent.ACTION_CHOOSER }.toList()

    /**
     * Taps the sheet's row for channel, matched by the row bean's string resource; row is -1 when
     * the sheet has no such channel.
     */
    private fun tap(sheet: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, channel: Int) {
        val row = sheet.data.indexOfFirst { (it as com.chaos.module_common_business.model.ShareTypeBean).resId == channel }
        // The listener is called directly, with the sheet's own list, since the rows may not be
        // laid out.
        sheet.onItemClickListener.onItemClick(sheet, sheet.recyclerView, row)
    }

    /** The mall sells a kettle, P7; no link has been made short yet. */
    private fun kettle() {
        // Cleared so a test can take single() over the short links its share makes.
        api.table("shortLinks").clear()
        // The price as amount, cents and currency; the sku below uses the same price.
        val price = mapOf("amount" to "12.00", "cent" to "1200", "currency" to "USD")
        // Product P7 with one default sku of stock 3; its name "Kettle" is what a share's text
        // carries.
        api.table("shopProducts")["P7"] = mapOf("productId" to "P7", "productName" to "Kettle", "storeNo" to "S7", "storeName" to "Kitchen",
            "price" to price, "thumbnail" to "", "productType" to "1", "specs" to listOf<Any>(),
            "skus" to listOf(mapOf("id" to "K7", "price" to price, "stock" to 3, "specValueKey" to "", "thumbnail" to "", "skuLargeImg" to "", "exchangePoint" to 0, "isDefault" to true)))
    }

    @Test
    fun goodsAreSharedToTelegramWithTheirShortLink() {
        // Sets up product P7 and clears old short links.
        kettle()
        // With this package installed the app finds the messenger on the phone.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
            .installPackage(android.content.pm.PackageInfo().apply { packageName = "org.telegram.messenger" })
        // Opens P7's share sheet and taps its share_telegram row.
        tap(shareGoods("P7"), R.string.share_telegram)

        var sent: android.content.Intent? = null
        // Latches the first chooser intent, since shares() takes each started activity off the
        // queue.
        app.idleUntil("the share to Telegram") { sent = sent ?: shares().firstOrNull(); sent != null }
        // The intent inside the chooser is the one addressed to the messenger.
        val toTelegram = sent!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("org.telegram.messenger", toTelegram.`package`)
        // the server made the goods' mall link short; Telegram gets the short link and the goods' name
        val link = api.table("shortLinks").values.single() as Map<*, *>
        assertTrue(link["longUrl"].toString().contains("productId=P7"))
        val code = api.table("shortLinks").keys.single()
        // The text is the short link's address, a newline, then the goods' name.
        assertEquals("${api.url("/s/$code")}\nKettle", toTelegram.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun withoutTelegramOnThePhoneTheShareSaysSoAndSendsNothing() {
        // No messenger package is installed in this test.
        kettle()
        tap(shareGoods("P7"), R.string.share_telegram)
        // Waits for a toast.
        app.idleUntil("the toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        // The toast is the share_telegram_check text.
        assertEquals(app.activity.getString(R.string.share_telegram_check), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // No chooser was started.
        assertEquals(listOf<android.content.Intent>(), shares())
    }

    @Test
    fun aTappedPushOpensItsPage() {
        // A user for the sign-in below.
        api.table("users")["85511110003"] = mutableMapOf<String, Any?>("loginName" to "85511110003", "password" to "pw-vann", "operatorNo" to "op-vann")
        app.start()
        app.logIn("85511110003", "pw-vann")
        // the notification's tap: a message without a template opens the message page (its extras go on as a Bundle)
        val tap = android.content.Intent(app.activity, com.chaos.module_app.BaseRouteActivity::class.java)
            .putExtra("msgTitle", "Parcel").putExtra("msgBody", "Your parcel is on its way")
        // The route screen built from the tap's intent.
        Robolectric.buildActivity(com.chaos.module_app.BaseRouteActivity::class.java, tap).setup()
        // The route opens the message detail page.
        app.idleUntil("the message page") { app.shown<com.chaos.superapp.user.fragment.MessageDetailFragment>() != null }
    }

    /**
     * Depth-first from root, the root first, then each child's subtree in child order.
     */
    private fun allViews(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Filters the flat tree by type, so subclasses count too.
     */
    private inline fun <reified V : View> views(root: View): List<V> = allViews(root).filterIsInstance<V>()

    /** The page posts {action, callbackKey, param: {bussParams}} through its bridge, as the page's script does; returns the key. */
    private fun post(page: Page, action: String, params: JSONObject = JSONObject()): String {
        // The key the page's callback will be called with.
        val key = "cb${keys++}"
        // The same shape the page's script posts: action, callbackKey and the parameters under
        // param.bussParams.
        val message = JSONObject().put("action", action).put("callbackKey", key)
            .put("param", JSONObject().put("bussParams", params))
        // The bridge is the JS interface the container registered on its web view under
        // INJECTION_NAME.
        val bridge = shadowOf(page.mWebView).getJavascriptInterface(H5ContainerActivity.INJECTION_NAME) as H5ContainerActivity.JsCallAndroid
        // The message goes URL-encoded, as UTF-8.
        bridge.postMessage(URLEncoder.encode(message.toString(), "utf-8"))
        return key
    }

    /** The answer the page's window.webViewHost.__callback gets for [key]. */
    private fun answer(page: Page, key: String): JSONObject {
        // The app answers by loading this javascript: URL with the key and the URL-encoded JSON
        // reply.
        val prefix = "javascript:window.webViewHost.__callback('$key',"
        var found: JSONObject? = null
        app.idleUntil("the page's answer $key") {
            // Only the last loaded URL is read, so the reply must be read before the page loads
            // another URL.
            val url = shadowOf(page.mWebView).lastLoadedUrl
            if (url != null && url.startsWith(prefix)) {
                // Cuts from the prefix's end to just before the closing ")":
                // "…__callback('cb0',%7B%7D)" gives "%7B%7D", decoded to "{}".
                found = JSONObject(URLDecoder.decode(url.substring(prefix.length, url.length - 1), "utf-8"))
            }
            found != null
        }
        return found!!
    }

    private fun openPage(): Page {
        // The app must be started before the page can be built over it.
        app.start()
        // Camera and location are granted up front, so the bridge's scan and location calls go
        // ahead without asking.
        shadowOf(app.activity.application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return Robolectric.buildActivity(Page::class.java).setup().get()
    }

    private fun qrImage(text: String): Bitmap {
        // A 240 by 240 QR bit matrix for the text.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Row-major: pixel i is x = i % width, y = i / width; in a width of 240, i = 245 is (5,
        // 1).
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        // The bitmap is as big as the matrix.
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun thePagesScanOpensTheScannerWhichReadsTheQrCode() {
        // The scan's reply comes under this key.
        val page = openPage()
        val key = post(page, "scanQRCode")
        // Peeks without taking the intent off the queue; the next line takes it.
        app.idleUntil("the scanner") { shadowOf(page).peekNextStartedActivity()?.component?.className == CodeScanActivity::class.java.name }
        val scanner = Robolectric.buildActivity(CodeScanActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()

        // Feeds the code image straight to the scanner's view, no camera involved.
        scanner.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(qrImage("SuperApp://PayNow/utilities?from=qr"))

        val scanned = answer(page, key)
        // Code "0" with the scanned text under data.resultStr.
        assertEquals("0", scanned.getString("code"))
        assertEquals("SuperApp://PayNow/utilities?from=qr", scanned.getJSONObject("data").getString("resultStr"))
        // A read code closes the scanner.
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun theScannerListensToTheLightOnlyWhileShown() {
        val page = openPage()
        post(page, "scanQRCode")
        app.idleUntil("the scanner") { shadowOf(page).peekNextStartedActivity()?.component?.className == CodeScanActivity::class.java.name }
        val sensors = shadowOf(page.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager)
        // Counts the scanner's own light listeners among those the sensor manager holds.
        val light = { sensors.listeners.filterIsInstance<CodeScanActivity.MySensorListener>().size }
        val scanner = Robolectric.buildActivity(CodeScanActivity::class.java, shadowOf(page).nextStartedActivity).setup()
        // the user leaves for another app and comes back, then closes the scanner
        scanner.pause().stop().restart().start().resume()
        // Exactly one listener while the scanner is shown.
        assertEquals(1, light())
        scanner.pause().stop().destroy()
        // None after the scanner is destroyed.
        assertEquals(0, light())
    }

    @Test
    fun thePagesBridgeAnswersDeviceInputShareAndLocation() {
        // the remote switch that sends a shared link to Facebook's app
        FirebaseHelper.getInstance().init()
        FirebaseHelper.mFirebaseRemoteConfig!!["FBShareLinkForIntent"] = "true"
        val page = openPage()

        // The page's device request.
        val device = answer(page, post(page, "getUserDevice")).getJSONObject("data")
        assertEquals("android", device.getString("termType"))
        // The key is "deviceld" as the app writes it; the value is the app's device id.
        assertEquals(DeviceUtils.getDeviceId(page), device.getString("deviceld"))

        val input = answer(page, post(page, "openAddress"))
        // openAddress answers at once with "openAddress::ok".
        assertEquals("openAddress::ok", input.getString("msg"))

        // the page's link goes to Facebook's app
        val share = answer(page, post(page, "shareMore", JSONObject().put("title", "Deal").put("link", "https://shop.example/deal/7")))
        // The activity the share started, carrying the page's link as its text.
        val sent = shadowOf(page).nextStartedActivity
        assertEquals("https://shop.example/deal/7", sent.getStringExtra(android.content.Intent.EXTRA_TEXT))
        // The share's reply to the page is code "0".
        assertEquals("0", share.getString("code"))

        // the device's own fix
        val locations = page.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS on, with a fresh fix the app can read.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 11.5564; longitude = 104.9282; time = System.currentTimeMillis()
        })
        val where = answer(page, post(page, "getLocation")).getJSONObject("data")
        // The bridge answers the simulated fix, within 1e-6.
        assertEquals(11.5564, where.getDouble("latitude"), 1e-6)
        assertEquals(104.9282, where.getDouble("longitude"), 1e-6)
    }

    @Test
    fun aScanThePageAsksForWhileItsLocationIsLookedUpOpensOnceTheLocationIsAnswered() {
        val page = openPage()
        val locations = page.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS on with a fresh fix, as in the bridge test.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 11.5564; longitude = 104.9282; time = System.currentTimeMillis()
        })
        // both wait their turn: the scan opens once the location is answered
        val whereKey = post(page, "getLocation")
        post(page, "scanQRCode")
        // The location is answered first.
        assertEquals(11.5564, answer(page, whereKey).getJSONObject("data").getDouble("latitude"), 1e-6)
        // Only then does the scanner open.
        app.idleUntil("the scanner") { shadowOf(page).peekNextStartedActivity()?.component?.className == CodeScanActivity::class.java.name }
    }
    /**
     * BaseKey is checked before ViewGroup, so a key that holds views of its own is taken whole.
     */
    private fun keysOf(group: View): List<BaseKey> = when (group) {
        is BaseKey -> listOf(group)
        is ViewGroup -> (0 until group.childCount).flatMap { keysOf(group.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theNumberKeyboardTypesThePayPassword() {
        // Opens the pay password page by route.
        app.open("/sp/pay_psw_set1")
        // Waits until the page's secure keyboard is showing.
        app.idleUntil("the pay password page") { app.shown<SetPayPswStep1Fragment>()?.secureKeyBoard?.isShowing == true }
        val page = app.shown<SetPayPswStep1Fragment>()!!
        // Every key in the keyboard's content view.
        val keys = keysOf(page.secureKeyBoard!!.contentView)
        // Taps the first key whose text matches.
        fun tap(text: String) = keys.first { it.getKeyText() == text }.performClick()
        val field = page.getSecureKeyBoardEdt() as EditText

        "1358".forEach { tap(it.toString()) }
        // After "1358", the delete key removes the last digit: "135".
        keys.first { it.keyType == com.elrania.keyboard.library.key.KeyType.DELETE }.performClick()
        assertEquals("135", field.text.toString())

        "792".forEach { tap(it.toString()) }
        // "792" is appended: "135792".
        assertEquals("135792", field.text.toString())
    }

    @Test
    fun theFcmTokenIsRegisteredForTheSignedInUser() {
        // The signed-in user is static state; the finally below resets it.
        GlobalVarUtils.loginName = "85512345678"
        GlobalVarUtils.accessToken = "access-1"
        try {
            app.start()
            // The push service is created the way Android creates it.
            val fcm = Robolectric.buildService(FcmServiceUtil::class.java).create().get()
            // A new token is registered for the signed-in user.
            fcm.onNewToken("fcm-token-1")
            // The api keys push devices by channel and token.
            app.idleUntil("the token at the server") { api.table("pushDevices").containsKey("fcm/fcm-token-1") }
            assertEquals("85512345678", (api.table("pushDevices")["fcm/fcm-token-1"] as Map<*, *>)["loginName"])
        } finally {
            // Reset to empty, so later tests do not find a signed-in user.
            GlobalVarUtils.loginName = ""
            GlobalVarUtils.accessToken = ""
        }
    }

    @Test
    fun aVoiceCallToTheRiderShowsTheCallAndReportsIt() {
        // Both ends of the call need an IM user record; the rider's nickname is what the call
        // screen must show.
        api.table("imUsers")["op-me"] = mapOf("operatorNo" to "op-me", "nickname" to "Me", "avatar" to "", "appId" to "", "mobile" to "", "userInfo" to "")
        api.table("imUsers")["op-rider"] = mapOf("operatorNo" to "op-rider", "nickname" to "Rider Dara", "avatar" to "", "appId" to "", "mobile" to "", "userInfo" to "")
        app.start()
        // Audio, phone state and Bluetooth are granted so the call goes ahead without asking.
        shadowOf(app.activity.application).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT
        )
        // as the order's "contact the rider" does
        VoiceCallConfig.call(app.activity, "op-me", "op-rider", 9001L, 1, null)
        // Peeks at the call screen without taking its intent off the queue.
        app.idleUntil("the call screen") { shadowOf(app.activity).peekNextStartedActivity()?.component?.className == VoiceCallActivity::class.java.name }
        // The call screen is built from the started intent.
        val screen = Robolectric.buildActivity(VoiceCallActivity::class.java, shadowOf(app.activity).nextStartedActivity).setup().get()
        // The call service is among the services the app started; first() fails if it is not.
        val started = generateSequence { shadowOf(app.activity.application).nextStartedService }
            .first { it.component?.className == CallService::class.java.name }
        // Started as Android would start it.
        Robolectric.buildService(CallService::class.java, started).create().startCommand(0, 1)

        // The rider's nickname comes from the imUsers record.
        app.idleUntil("the rider's name") { screen.findViewById<TextView>(R.id.txt_name).text.toString() == "Rider Dara" }
        // The status line shows voice_calling.
        assertEquals(screen.getString(R.string.voice_calling), screen.findViewById<TextView>(R.id.txt_content).text.toString())
        // The call reaches the server.
        app.idleUntil("the call at the server") { api.table("voiceCalls").isNotEmpty() }
        val call = api.table("voiceCalls").values.single() as Map<*, *>
        assertEquals("op-me", call["fromOperatorNo"])
        assertEquals("op-rider", call["toOperatorNo"])
        // The server recorded one "call" action.
        assertEquals(listOf("call"), call["actions"])
        // Closes the call screen.
        screen.finish()
    }

    // ---- h9-im2: the web bridge's contacts, photo and shake; 002_alveria; location and share adapters ----

    /** The phone's contacts provider, filled by the test: contacts (_id, display_name) and their phone numbers. */
    class PhoneContacts : android.content.ContentProvider() {
        /**
         * An in-memory database, new for each provider.
         */
        private val db = android.database.sqlite.SQLiteDatabase.create(null).apply {
            execSQL("create table contacts (_id integer primary key, display_name text)")
            execSQL("create table phones (_id integer primary key autoincrement, contact_id integer, display_name text, data1 text)")
        }

        /**
         * One contacts row, then one phones row per number, each keeping the contact's id and
         * name.
         */
        fun add(id: Long, name: String, vararg numbers: String) {
            db.insert("contacts", null, android.content.ContentValues().apply { put("_id", id); put("display_name", name) })
            numbers.forEach { n ->
                db.insert("phones", null, android.content.ContentValues().apply { put("contact_id", id); put("display_name", name); put("data1", n) })
            }
        }

        override fun onCreate() = true
        /**
         * A URI whose first path segment is "contacts" is looked up by _id from its last segment
         * (…/contacts/5 gives _id = 5); any other URI queries phones with the caller's own
         * selection and sort.
         */
        override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): android.database.Cursor =
            if (uri.pathSegments.first() == "contacts") db.query("contacts", projection, "_id = ?", arrayOf(uri.lastPathSegment), null, null, null)
            else db.query("phones", projection, selection, args, null, null, sort)
        /**
         * Read-only: nothing can be inserted, deleted or updated.
         */
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The activity [page] started last for a result, once it has asked for one with [action]. */
    private fun startedFor(page: Page, action: String): org.robolectric.shadows.ShadowActivity.IntentForResult {
        // Peeks until the page has started something for a result with the action, then takes it
        // off the queue.
        app.idleUntil("the page's $action") { shadowOf(page).peekNextStartedActivityForResult()?.intent?.action == action }
        return shadowOf(page).nextStartedActivityForResult
    }

    @Test
    fun thePagesBridgePicksAContactAndAPhotoAndFeelsAShake() {
        // The page's upload goes through these endpoints.
        DeliveryOrderEndpoints.register(api)
        val page = openPage()
        // Contacts are granted, so getContacts goes straight to the picker.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)

        // the phone's contacts app picks Sophea, who has a number
        val contacts = Robolectric.setupContentProvider(PhoneContacts::class.java, android.provider.ContactsContract.AUTHORITY)
        // Contact 5, "Sophea", with one number.
        contacts.add(5L, "Sophea", "+855 12 345 678")
        // Something on the phone now answers the contact picker's intent.
        shadowOf(page.packageManager).addResolveInfoForIntent(
            android.content.Intent(android.content.Intent.ACTION_PICK, android.provider.ContactsContract.Contacts.CONTENT_URI),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.contacts"; name = "ContactPicker" } })
        val contactKey = post(page, "getContacts")
        val pick = startedFor(page, android.content.Intent.ACTION_PICK)
        // The picker answers with contact 5's URI, which the provider resolves to its row.
        shadowOf(page).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_URI, "5")))
        val contact = answer(page, contactKey)
        assertEquals("0", contact.getString("code"))
        // The reply carries the contact's number.
        assertEquals("+855 12 345 678", contact.getJSONObject("data").getString("phoneNumber"))

        // a photo from the album: the gallery hands a picture, the app crops it square and uploads it
        val picture = java.io.File(page.cacheDir, "beach.png")
        // A 300 by 200 picture, so the crop has something to square.
        picture.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Snapshot of the uploads before, so only this test's upload is counted.
        val before = api.table("uploads").keys.toSet()
        // One compressed picture from the album.
        val photoKey = post(page, "chooseImage", JSONObject().put("count", 1)
            .put("sourceType", org.json.JSONArray().put("album")).put("sizeType", org.json.JSONArray().put("compressed")))
        val album = startedFor(page, android.content.Intent.ACTION_PICK)
        // The album is asked for through MediaStore's external images URI.
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.intent.data)
        // The gallery answers with the file's URI.
        shadowOf(page).receiveResult(album.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        // The crop screen is started after the pick.
        app.idleUntil("the crop") { shadowOf(page).peekNextStartedActivityForResult()?.intent?.component?.className == com.yalantis.ucrop.UCropActivity::class.java.name }
        val cropAsked = shadowOf(page).nextStartedActivityForResult
        // The crop runs on the same intent and produces the result played back to the page.
        val crop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, cropAsked.intent).setup().get()
        shadowOf(page).receiveResult(cropAsked.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        val photo = answer(page, photoKey)
        assertEquals("0", photo.getString("code"))
        // Exactly one new upload.
        val uploaded = api.table("uploads").keys.filter { it !in before }
        assertEquals(1, uploaded.size)
        // The reply lists that upload's address and nothing else.
        assertEquals(uploaded, photo.getJSONObject("data").getJSONArray("images").let { a -> (0 until a.length()).map { a.getString(it) } })
        val square = android.graphics.BitmapFactory.decodeFile(com.yalantis.ucrop.UCrop.getOutput(shadowOf(crop).resultIntent)!!.path)
        // The crop's output is square.
        assertEquals(square.width, square.height)

        // the page waits for the phone to be shaken
        val sensors = page.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager
        // The phone gets an accelerometer to listen to.
        val accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        // The page asks to be told about a shake.
        val shakeKey = post(page, "onSearchBeacons")
        app.idleUntil("the shake listener") { shadowOf(sensors).listeners.isNotEmpty() }
        // lying still (gravity alone) is no shake; a jolt is
        shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.8f)).build())
        // Lets the main looper run, so any reply would already have been loaded.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // No callback with the shake's key was loaded.
        assertTrue(shadowOf(page.mWebView).lastLoadedUrl?.contains("'$shakeKey'") != true)
        // A jolt of 22 along x.
        shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(22f, 0f, 9.8f)).build())
        // The reply's desc is "phone shaked", as the app writes it.
        assertEquals("phone shaked", answer(page, shakeKey).getJSONObject("data").getString("desc"))
    }

    @Test
    fun aPickTheUserCancelsIsAnsweredToThePageAsCancelledAndUploadsNothing() {
        // The page's upload goes through these endpoints.
        DeliveryOrderEndpoints.register(api)
        val page = openPage()
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Something on the phone answers the contact picker's intent.
        shadowOf(page.packageManager).addResolveInfoForIntent(
            android.content.Intent(android.content.Intent.ACTION_PICK, android.provider.ContactsContract.Contacts.CONTENT_URI),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.contacts"; name = "ContactPicker" } })

        val contactKey = post(page, "getContacts")
        // The user backs out of the picker: RESULT_CANCELED with no data.
        shadowOf(page).receiveResult(startedFor(page, android.content.Intent.ACTION_PICK).intent, android.app.Activity.RESULT_CANCELED, null)
        val contact = answer(page, contactKey)
        // Code "404xxx", msg "getContacts::canceled" and no data.
        assertEquals(listOf("404xxx", "getContacts::canceled", false), listOf(contact.getString("code"), contact.getString("msg"), contact.has("data")))

        // The upload count before the photo pick.
        val uploads = api.table("uploads").size
        val photoKey = post(page, "chooseImage", JSONObject().put("count", 1).put("sourceType", org.json.JSONArray().put("album")))
        // The user backs out of the album too.
        shadowOf(page).receiveResult(startedFor(page, android.content.Intent.ACTION_PICK).intent, android.app.Activity.RESULT_CANCELED, null)
        val photo = answer(page, photoKey)
        // Code "1" with "chooseImage::cancel".
        assertEquals(listOf("1", "chooseImage::cancel"), listOf(photo.getString("code"), photo.getString("msg")))
        // Nothing was uploaded.
        assertEquals(uploads, api.table("uploads").size)
    }

    @Test
    fun aContactPickIsAnsweredThoughThePageAskedForTheDeviceMeanwhile() {
        val page = openPage()
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        shadowOf(page.packageManager).addResolveInfoForIntent(
            android.content.Intent(android.content.Intent.ACTION_PICK, android.provider.ContactsContract.Contacts.CONTENT_URI),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.contacts"; name = "ContactPicker" } })
        // The contact request stays open while the picker is up.
        val contactKey = post(page, "getContacts")
        // Takes the picker's intent off the queue.
        val pick = startedFor(page, android.content.Intent.ACTION_PICK)
        // while the contacts app is open the page asks for the device
        assertEquals("android", answer(page, post(page, "getUserDevice")).getJSONObject("data").getString("termType"))
        // Only now does the picker answer, cancelled.
        shadowOf(page).receiveResult(pick.intent, android.app.Activity.RESULT_CANCELED, null)
        // The earlier request is still answered under its own key.
        assertEquals("getContacts::canceled", answer(page, contactKey).getString("msg"))
    }

    /** The text of the QR code that [image] shows. */
    private fun qrText(image: android.widget.ImageView): String {
        // The QR view must hold a bitmap drawable.
        val bitmap = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // ARGB pixels, row by row.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val source = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // Throws when no code is found; the poster test wraps this in runCatching and polls again.
        return com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source))).text
    }

    @Test
    fun goodsAreSharedToTelegramAsAPosterWithTheirShortLinksQrCode() {
        // Product P7 with no short links yet.
        kettle()
        // The messenger package is installed.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
            .installPackage(android.content.pm.PackageInfo().apply { packageName = "org.telegram.messenger" })
        // Media images are granted, so the poster can be saved and shared.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Opens the goods page and its first share sheet.
        shareGoods("P7")
        val page = app.shownIn<com.chaos.module_shop.main.ui.GoodsDetailFragment>(app.activity)!!
        // Waits until the page has its picture popup.
        app.idleUntil("the poster") { page.getPicShowPop() != null }

        // the sheet's "share a picture" shows the goods' poster
        val second = windows().flatMap { views<androidx.recyclerview.widget.RecyclerView>(it) }
            .mapNotNull { it.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *> }
            .first { a -> a.data.any { (it as? com.chaos.module_common_business.model.ShareTypeBean)?.resId == R.string.share_pic } }
        // The share_pic row of the sheet that offers it.
        tap(second, R.string.share_pic)
        var telegram: View? = null
        // Latches the poster's share button once a window holds it.
        app.idleUntil("the poster's share buttons") { telegram = windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.txt_telegram) }; telegram != null }
        // Looks the poster up again on each call, so the code below reads whatever window holds it
        // then.
        val poster = { windows().firstNotNullOf { it.findViewById<View>(R.id.pic_layout) } }
        // its QR code is the goods' short link that the server made
        // (the code is drawn once the link is back, on the poster then showing: wait for it)
        app.idleUntil("the poster's QR code") {
            // Polls until one short link exists and the poster's QR code decodes to its address.
            api.table("shortLinks").keys.singleOrNull()?.let { code -> runCatching { qrText(poster().findViewById(R.id.qr_code)) }.getOrNull() == api.url("/s/$code") } == true
        }
        // The poster shows the goods' name.
        assertEquals("Kettle", poster().findViewById<TextView>(R.id.content_tv).text.toString())

        // Telegram gets the poster as a picture
        telegram!!.performClick()
        var sent: android.content.Intent? = null
        // Latches the chooser the poster's share started.
        app.idleUntil("the poster to Telegram") { sent = sent ?: shares().firstOrNull(); sent != null }
        val toTelegram = sent!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("org.telegram.messenger", toTelegram.`package`)
        // The poster goes as an image.
        assertEquals("image/*", toTelegram.type)
        // It carries the picture's URI as EXTRA_STREAM.
        assertTrue(toTelegram.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM) != null)
    }

    /** Keeps the city picks the app posts (as the address pages that open the city page take them). */
    class CityPicks {
        /**
         * Every city pick posted while registered.
         */
        val picks = mutableListOf<com.chaos.module_common_business.event.CityCodeSelectEvent>()

        /**
         * EventBus calls this for each CityCodeSelectEvent posted while this object is registered.
         */
        @org.greenrobot.eventbus.Subscribe
        fun on(event: com.chaos.module_common_business.event.CityCodeSelectEvent) {
            picks += event
        }
    }

    @Test
    fun theCityPageShowsTheDistrictWhereThePhoneIsAndATapPicksIt() {
        // The city page's geocode calls go to these endpoints.
        MapEndpoints.register(api)
        // An address component with the same long and short name and the given type plus
        // "political".
        fun part(name: String, type: String) = mapOf("long_name" to name, "short_name" to name, "types" to listOf(type, "political"))
        // BKK1's point, with its sublocality, city, province and country.
        api.table("mapPlaces")["bkk1"] = mapOf("lat" to 11.5564, "lng" to 104.9282, "formatted_address" to "St. 278, BKK1, Phnom Penh, Cambodia",
            "address_components" to listOf(part("BKK1", "sublocality"), part("Phnom Penh", "locality"),
                part("Phnom Penh", "administrative_area_level_1"), part("Cambodia", "country")))
        // A second place, about 3 km away.
        api.table("mapPlaces")["tk"] = mapOf("lat" to 11.5870, "lng" to 104.8900, "formatted_address" to "Toul Kork, Phnom Penh, Cambodia",
            "address_components" to listOf(part("Toul Kork", "sublocality"), part("Phnom Penh", "administrative_area_level_1")))
        // the phone is a few hundred metres from BKK1's point
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        // Location is granted so the page can read the fix.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // About 0.0016 in latitude (180 m) and 0.0022 in longitude (240 m) from BKK1's point,
            // far nearer to it than to the second place.
            latitude = 11.5580; longitude = 104.9260; time = System.currentTimeMillis()
        })
        val picks = CityPicks()
        // Registered on the default bus the app posts to; the finally below unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(picks)
        try {
            // the city page (the address pages and the home page's city link open it)
            app.open("/home/search/city")
            val current = { app.shown<com.chaos.superapp.home.fragment.address.SearchCityFragment>()?.view?.findViewById<TextView>(R.id.current_city) }
            // The label shows search_city_current filled with "BKK1".
            app.idleUntil("the located district") { current()?.text?.toString() == app.activity.getString(R.string.search_city_current, "BKK1") }

            // a tap picks the phone's place and closes the page
            current()!!.performClick()
            // The page closes after the pick.
            app.idleUntil("the page closed") { app.shown<com.chaos.superapp.home.fragment.address.SearchCityFragment>() == null }
            val picked = picks.picks.single().selecttedCity
            // The pick carries the phone's own fix as strings ("11.558" for 11.5580) and the
            // district's name.
            assertEquals(listOf("11.558", "104.926", "BKK1"), listOf(picked.latitude, picked.longitude, picked.message?.en_US_2))
        } finally {
            // The default bus is shared, so the subscriber must not stay on it.
            org.greenrobot.eventbus.EventBus.getDefault().unregister(picks)
        }
    }

    @Test
    fun withTheLocationOffTheCityPageAsksToTurnItOnAndLooksNothingUp() {
        MapEndpoints.register(api)
        val locations = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS and network both off.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(locations).setProviderEnabled(it, false) }
        // The app starts without the page.
        app.start()
        fun texts() = windows().flatMap { views<TextView>(it) }
        val off = app.activity.getString(R.string.locataion_disable)
        // No location-off text shows before the page opens.
        assertTrue(texts().none { it.text.toString() == off })

        // The geocode call count before the page.
        val lookUps = api.calls.count { it.contains("map/google/geocode") }
        RouterUtil.navigateTo("/home/search/city")
        var settings: TextView? = null
        app.idleUntil("the location-off dialog") {
            // The settings button only counts while the location-off text is on screen.
            settings = texts().takeIf { t -> t.any { it.text.toString() == off } }?.firstOrNull { it.text.toString() == app.activity.getString(R.string.settings) }
            settings != null
        }
        // its "settings" opens the phone's location settings
        settings!!.performClick()
        app.idleUntil("the location settings") {
            // Takes started activities off the queue until the location settings intent.
            generateSequence { shadowOf(app.activity).nextStartedActivity }.any { it.action == android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS }
        }
        // No geocode call was made.
        assertEquals(lookUps, api.calls.count { it.contains("map/google/geocode") })
    }

    @Test
    fun thePagesOpenLocationWithoutAFixAnswersTheAppsLastKnownPoint() {
        val page = openPage()
        val locations = page.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // No provider, so the page has no fix.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(locations).setProviderEnabled(it, false) }
        // The app's static device info; its point is saved and restored below.
        val device = com.chaos.rpc.RpcService.mDeviceInfo
        val known = device.latitude to device.longitude
        // the point the app last sent the servers
        device.latitude = "11.5449"
        device.longitude = "104.8922"
        try {
            val answer = answer(page, post(page, "openLocation"))
            assertEquals("0", answer.getString("code"))
            val where = answer.getJSONObject("data")
            // The reply is that point, as numbers.
            assertEquals(listOf(11.5449, 104.8922), listOf(where.getDouble("latitude"), where.getDouble("longitude")))
        } finally {
            // Restored, so later tests see the point they had before.
            device.latitude = known.first
            device.longitude = known.second
        }
    }
}
