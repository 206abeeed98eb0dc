/*
 * Robolectric UI tests that drive the app's common-business screens: home CMS cards, the balance
 * wallet and its password, the cashier, the pay result, ad pop-ups, the message centre, the QR
 * scanner and the keep-alive socket. All of them run against one `api` shared through the
 * companion object. Each test seeds that api's named tables, starts the app through the `app`
 * rule, and reaches a screen by router path, router link or taps. It then polls with
 * `app.idleUntil` until the views reach the expected state, and asserts on both the views and the
 * table rows the server side changed. The private helpers read what rows and pop-ups show, tap the
 * pay-password keypad, and give detached RecyclerViews a fixed size so their rows get laid out.
 */
package com.chaos.superapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_supper.main.ui.HomeNewFragment
import com.chaos.module_supper.main.ui.SpMainFragment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.chaos.lib_common.utils.RouterUtil
import org.junit.Assert.assertTrue
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.awl.fragments.AwlBillDetailFragment
import com.chaos.module_common_business.awl.fragments.AwlBillFragment
import com.chaos.module_common_business.awl.fragments.AwlWalletFragment
import com.chaos.module_common_business.awl.fragments.AwlWalletTopUpFragment
import com.chaos.module_common_business.awl.fragments.AWLWalletWithdrawalFragment
import com.chaos.module_common_business.awl.fragments.AwlSetWalletPswFragment
import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText
import com.chaos.module_common_business.view.FeedbackDetailFragment
import com.chaos.module_common_business.view.FlutterPageFragment
import com.chaos.module_common_business.web.ui.WebViewFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.payresult.PayResultFragment
import com.chaos.module_common_business.cash.CashPayOrderFragment
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.module_common_business.model.getProvinceCode
import com.chaos.module_common_business.util.PopupUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.chaos.keep.alive.common.protobuf.Command
import com.chaos.keep.alive.common.protobuf.OnlineRequest
import com.chaos.module_common_business.service.TcpService
import com.chaos.module_common_business.view.LKCodeScanActivity
import com.chaos.rpc.utils.GlobalVarUtils as RpcGlobalVarUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.AccountEndpoints
import standin.api.ApiStandIn
import standin.api.CommonBusinessEndpoints
import standin.api.LanguageEndpoints
import standin.api.WalletEndpoints
import androidx.viewpager2.widget.ViewPager2
import com.chaos.module_common_business.view.MessageNewFragment
import com.chaos.module_common_business.view.MessageTypeListFragment
import com.chaos.module_coolcash.transfer.ui.PayConfirmFragment
import com.chaos.module_coolcash.transfer.ui.PayResultActivity

/**
 * Robolectric runs the tests on the JVM, so the main looper, dialogs, toasts, web views and
 * started activities are all observed through `shadowOf` and the Shadow classes instead of a
 * device.
 */
@RunWith(RobolectricTestRunner::class)
class CommonBusinessTest {
    /**
     * One `api` serves every test of the class. It is set up once before the first test and
     * stopped after the last. Nothing in this class clears its tables between tests, so rows
     * seeded by one test can still be there in later ones; the all-read test removes its own rows
     * for that reason.
     */
    companion object {
        private val api = ApiStandIn()

        @BeforeClass
        @JvmStatic
        fun up() {
            // Every endpoint group is registered on the same `api` before `start` is called on
            // what the last `register` returns, so the api starts serving with all groups in
            // place.
            LanguageEndpoints.register(api)
            WalletEndpoints.register(api)
            AccountEndpoints.register(api)
            standin.api.SuperAppEndpoints.register(api)
            standin.api.DeliveryOrderEndpoints.register(api)
            standin.api.ImEndpoints.register(api)
            CommonBusinessEndpoints.register(api).start()
        }

        /**
         * Runs once, after the last test, so the tables and endpoints live across the whole class.
         */
        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    /**
     * JUnit applies this rule around each test and hands it the shared `api`. The tests use it to
     * start the app, sign in, find the shown fragment, follow started activities and poll with
     * `idleUntil` and `idleUntilQuiet`.
     */
    @get:Rule
    val app = AppRun(api)

    /** The texts shown in [view] and its children, in layout order. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of each row of [list], scrolling to each in turn. */
    private fun shownRows(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        // `scrollToPosition` only takes effect on a later layout, and that layout can post work to
        // the main looper. Two rounds of layout-then-idle let that posted work settle before the
        // row's holder is looked up. The `!!` on the next line fails the test if row `i` still has
        // no holder.
        repeat(2) { layOut(list); shadowOf(Looper.getMainLooper()).idle() }
        // Reads the texts of row `i` right after scrolling to it, so a long list is read one row
        // at a time instead of relying on every row being laid out together.
        texts(list.findViewHolderForAdapterPosition(i)!!.itemView)
    }

    /**
     * The list is not in a window, so nothing would give it a size. An exact 1080×4000 measure and
     * layout gives the RecyclerView room to create holders for the rows the tests then look up by
     * position.
     */
    private fun layOut(view: View) {
        // Both specs are EXACTLY, so the view takes these sizes whatever its own layout params
        // say.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    /**
     * Checks that the home tab shows only the cards of its own CMS page and orders them by their
     * `location` value rather than by the order they were seeded in.
     */
    @Test
    fun theHomeTabShowsTheCmsCardsOfItsPage() {
        // The page record is keyed by the same label that C1 and C2 carry as `pageLabel`. C3
        // carries another label, so it must not show here.
        api.table("cmsPages")["QUANERA_HOME3.0_O2O"] = mapOf("pageName" to "Home", "pageNo" to "P1")
        // C1 has `location` "2" and C2 has "1", so C2's "Half price rice" is expected above C1's
        // "Fresh noodles" even though C1 is seeded first.
        api.table("cmsCards")["C1"] = mapOf("pageLabel" to "QUANERA_HOME3.0_O2O", "cardNo" to "C1", "location" to "2",
            "cardModelLabel" to "CMSCardIdentifyTitleCard", "cardName" to "Picks",
            "nodes" to listOf(mapOf("nodeNo" to "N1", "nodeLocation" to "1", "nodeContent" to """{"title":"Fresh noodles"}""")))
        api.table("cmsCards")["C2"] = mapOf("pageLabel" to "QUANERA_HOME3.0_O2O", "cardNo" to "C2", "location" to "1",
            "cardModelLabel" to "CMSCardIdentifyTitleCard", "cardName" to "Deals",
            "nodes" to listOf(mapOf("nodeNo" to "N2", "nodeLocation" to "1", "nodeContent" to """{"title":"Half price rice"}""")))
        // a card of another page
        api.table("cmsCards")["C3"] = mapOf("pageLabel" to "QUANERA_MINE", "cardNo" to "C3", "location" to "1",
            "cardModelLabel" to "CMSCardIdentifyTitleCard", "nodes" to listOf(mapOf("nodeNo" to "N3", "nodeContent" to """{"title":"Mine"}""")))
        // The lookup is a lambda, evaluated again on each poll, because the fragment and its list
        // can be created or replaced while the page loads.
        app.start()
        // `single()` fails the test if the main fragment holds no HomeNewFragment or more than
        // one.
        val list = { app.shown<SpMainFragment>()!!.childFragmentManager.fragments.filterIsInstance<HomeNewFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.cms_recyclerView) }
        // Two rows means exactly C1 and C2. A third row would mean the other page's card leaked
        // in.
        app.idleUntil("the home cards") { list().adapter?.itemCount == 2 }
        // by their place on the page, as the user scrolls through them
        assertEquals(listOf(listOf("Half price rice"), listOf("Fresh noodles")), shownRows(list()).map { row -> row.filter { it.isNotBlank() } })
    }

    /** An interesting card with neither a tag nor a tag setting shows its title. */
    @Test
    fun anInterestingCardWithoutATagShowsItsTitle() {
        // The app is started only so that `app.activity` exists as the context for the list below;
        // no server data is involved.
        app.start()
        // A bare RecyclerView with a vertical LinearLayoutManager, never attached to a window.
        // `layOut` below gives it its size.
        val list = RecyclerView(app.activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(app.activity) }
        // The adapter is fed one DiscoverBean directly. `bizLine` and `showBizLine` are both null,
        // which is the case of a card with no tag and no tag setting.
        list.adapter = com.chaos.module_common_business.cms.adapter.CMSCardViewDiscoverListAdapter().apply {
            setNewData(listOf(com.chaos.module_common_business.cms.model.DiscoverBean(contentTitle = "Fresh noodles", cellType = "2", bizLine = null, showBizLine = null)))
        }
        // Without this layout the holder at position 0 would not exist, and the lookup on the next
        // line would fail on `!!`.
        layOut(list)
        assertEquals("Fresh noodles", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_title).text.toString())
    }

    /**
     * A pure model check with no app start. The search result is a province whose only child is a
     * district.
     */
    @Test
    fun aProvinceFoundByTheCitySearchGivesItsOwnCode() {
        // a province with its districts, as the search returns it
        val province = SearchCityBean(code = "855170000", zlevel = "11", children = listOf(SearchCityBean(code = "855170100", zlevel = "12", parent = "855170000")))
        // A one-element list holding the province gives the province's own code, not its child's
        // "855170100".
        assertEquals("855170000", listOf(province).getProvinceCode())
    }

    /** Signs [name] in with the app's password sign-in. */
    private fun signIn(name: String = "85512345678", password: String = "pw-1") {
        // The user record is keyed by its login name. Its `operatorNo` is "OP" followed by the
        // name, so the default name gives "OP85512345678", the value `me` holds. `mobile` equals
        // the name, which is why SMS codes are later read back under "85512345678".
        api.table("users")[name] = mutableMapOf<String, Any?>("loginName" to name, "password" to password, "operatorNo" to "OP$name", "mobile" to name)
        // Signs in through the app with the same name and password just stored, so the server
        // finds a matching record.
        app.logIn(name, password)
    }

    /**
     * The operator number that `signIn()`'s default user gets. Wallet, pay-order, suggestion and
     * message rows use it as their owner.
     */
    private val me = "OP85512345678"

    /** Opens [path] with string [args] through the app's router, as a link or button does. */
    private fun route(path: String, vararg args: Pair<String, String>) {
        // Builds an ARouter postcard for `path`. Each pair becomes a string extra under its first
        // value as the key.
        val card = ARouter.getInstance().build(path)
        args.forEach { card.withString(it.first, it.second) }
        // Navigation goes through RouterUtil rather than straight through ARouter, so the test
        // follows the app's own routing path.
        RouterUtil.navigateTo(card)
    }

    /** The first shown view of [root] showing [text]. */
    private fun viewWithText(root: View, text: String): View? = when {
        // Matches only a TextView whose whole text equals `text` exactly. Partial and
        // case-different texts do not match.
        root is TextView && root.text.toString() == text -> root
        // Depth-first search over the children in index order. The first match found wins, and
        // null means no view in the tree has that text.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Checks the balance wallet's balance text, this month's bills newest first with the balance
     * after each, and the detail of a tapped bill.
     */
    @Test
    fun theBalanceWalletShowsItsBalanceTheMonthsBillsAndABillsDetail() {
        signIn()
        // The balance amount "12500" is expected to show as the currency prefix followed by
        // "12500.00" in the wait below.
        api.table("awlWallets")[me] = mapOf("userWalletNo" to "W1", "balance" to mapOf("amount" to "12500", "currency" to "KHR"), "setPaymentPwd" to "10")
        // The current month, formatted with Locale.US so the digits stay ASCII. T1 and T2 are
        // dated inside it, so they are the bills the bill page shows for this month.
        val month = SimpleDateFormat("yyyy-MM", Locale.US).format(Date())
        // Builds a trade row. `fundDirection` is "11" only when `trxType` is "11" and "10"
        // otherwise, so T2 is the one trade of the other direction.
        fun trade(no: String, wallet: String, type: String, time: String, amount: String) = mapOf("userWalletTrxNo" to no, "userWalletNo" to wallet,
            "trxType" to type, "trxTime" to time, "amount" to mapOf("amount" to amount, "currency" to "KHR"), "fundDirection" to if (type == "11") "11" else "10")
        api.table("awlTrades")["T1"] = trade("T1", "W1", "10", "$month-01 09:00:00", "5000")
        api.table("awlTrades")["T2"] = trade("T2", "W1", "11", "$month-02 10:00:00", "2000")
        // Its date is outside the current month, so it must not be among this month's bills.
        api.table("awlTrades")["T0"] = trade("T0", "W1", "10", "2001-01-01 09:00:00", "7000") // another month
        // It belongs to wallet W2, not the user's W1, so it must not show.
        api.table("awlTrades")["T9"] = trade("T9", "W2", "10", "$month-01 09:00:00", "9000") // another user's wallet
        app.start()
        route("/awl/awl_wallet")
        val balance = { app.shown<AwlWalletFragment>()?.view?.findViewById<TextView>(R.id.tv_balance)?.text?.toString() }
        // The balance is waited for, not read at once, because it arrives from the server after
        // the page opens.
        app.idleUntil("the balance") { balance() == "\u17DB12500.00" }

        // the bills button of the title bar
        val wallet = app.shown<AwlWalletFragment>()!!.requireView()
        (viewWithText(wallet, app.activity.getString(R.string.bill_history_title))!!.parent as View).performClick()
        // The bill page's list is looked up again on each call, for the same reason as the balance
        // above.
        val bills = { app.shown<AwlBillFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // Two rows: T1 and T2. T0 is in another month and T9 is in another wallet.
        app.idleUntil("this month's bills") { bills()?.adapter?.itemCount == 2 }
        val rows = shownRows(bills()!!)
        // newest first
        assertTrue(rows[0].toString(), rows[0].contains("$month-02 10:00:00"))
        // Newest first: T2, on day 02, is row 0 and T1, on day 01, is row 1.
        assertTrue(rows[1].toString(), rows[1].contains("$month-01 09:00:00"))
        // each with the balance after it
        val after = { amount: String -> String.format(app.activity.getString(R.string.balance_amount), "\u17DB$amount") }
        // Worked numbers: the newest bill, T2, is followed by the current balance 12500. T2 took
        // 2000 out, so the balance after the older T1 was 12500 + 2000 = 14500. Both rows are
        // checked together, so a failure prints both results.
        assertEquals(rows.toString(), listOf(true, true), listOf(rows[0].contains(after("12500")), rows[1].contains(after("14500"))))

        // Row 0 is T2, so its detail page must show T2's trade number and its time.
        bills()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The detail loads from the server, so the check waits until `tv_value4` holds the trade
        // number "T2" before reading its time.
        app.idleUntil("the bill's detail") { app.shown<AwlBillDetailFragment>()?.view?.findViewById<TextView>(R.id.tv_value4)?.text?.toString() == "T2" }
        assertEquals("$month-02 10:00:00", app.shown<AwlBillDetailFragment>()!!.requireView().findViewById<TextView>(R.id.tv_value2).text.toString())
    }

    /**
     * Checks that a wallet with no payment password hides its balance, sends a top-up to the
     * password page, and sets the password with the SMS code the server sent.
     */
    @Test
    fun theBalanceWalletsPasswordIsSetWithTheSmsCode() {
        signIn()
        // A mutable map, so the test can see the `paymentPwd` the server writes into this same
        // record.
        val wallet = mutableMapOf<String, Any?>("userWalletNo" to "W2", "balance" to mapOf("amount" to "0", "currency" to "KHR"), "setPaymentPwd" to "11")
        api.table("awlWallets")[me] = wallet
        app.start()
        route("/awl/awl_wallet")
        val page = { app.shown<AwlWalletFragment>()?.view }
        // no password yet: the balance is hidden, and a top-up asks for the password first
        app.idleUntil("the wallet") { page()?.findViewById<TextView>(R.id.tv_balance)?.text?.toString() == "******" }
        // Tapping top-up with no password set is expected to raise a prompt instead of opening the
        // top-up page.
        page()!!.findViewById<View>(R.id.tv_top_up).performClick()
        // The prompt is found by its button text among the showing dialogs, latest first, and then
        // tapped.
        app.idleUntil("the set-password prompt") { popupText(app.activity.getString(R.string.go_to_settings)) != null }
        popupText(app.activity.getString(R.string.go_to_settings))!!.performClick()

        val set = { app.shown<AwlSetWalletPswFragment>()?.view }
        // A non-empty phone title is taken as the sign that the page has loaded the user's data
        // and is ready for the code request.
        app.idleUntil("the set-password page") { set()?.findViewById<TextView>(R.id.tv_phone_title)?.text?.isNotEmpty() == true }
        set()!!.findViewById<View>(R.id.tv_get_code).performClick()
        // The server keeps the code it sent in `smsCodes`, keyed by mobile number. The test waits
        // for it and types it in as the user would.
        app.idleUntil("the SMS code") { api.table("smsCodes")["85512345678"] != null }
        set()!!.findViewById<NormalEditText>(R.id.verification_code).editText.setText(api.table("smsCodes")["85512345678"] as String)
        set()!!.findViewById<NormalEditText>(R.id.psw1).editText.setText("135790")
        set()!!.findViewById<NormalEditText>(R.id.psw2).editText.setText("135790")
        set()!!.findViewById<View>(R.id.confirm).performClick()
        // The server writes the new password into the seeded `wallet` map itself, so this wait
        // reads the record, not the UI.
        app.idleUntil("the password stored") { wallet["paymentPwd"] == "135790" }
        // the form gives way to the success view
        app.idleUntil("the success view") { set()?.findViewById<View>(R.id.ll_set_psw)?.isShown == false }
        // After the form is hidden, the success layout must be the part that shows.
        assertTrue(set()!!.findViewById<View>(R.id.include_success_layout).isShown)
    }

    /**
     * Checks the client-side password rules (six digits, not a run, not all the same, both entries
     * equal) and that the server refuses a wrong SMS code.
     */
    @Test
    fun theWalletPasswordIsSixDigitsNotInARowNorAllAlikeAndTheSmsCodeIsChecked() {
        signIn()
        val wallet = mutableMapOf<String, Any?>("userWalletNo" to "W5", "balance" to mapOf("amount" to "0", "currency" to "KHR"), "setPaymentPwd" to "11")
        api.table("awlWallets")[me] = wallet
        app.start()
        // Opens the set-password page directly by its route, without going through the wallet
        // page.
        route("/awl/awl_set_wallet_psw")
        val set = { app.shown<AwlSetWalletPswFragment>()?.view }
        app.idleUntil("the set-password page") { set()?.findViewById<TextView>(R.id.tv_phone_title)?.text?.isNotEmpty() == true }
        set()!!.findViewById<View>(R.id.tv_get_code).performClick()
        app.idleUntil("the SMS code") { api.table("smsCodes")["85512345678"] != null }
        // The code the server really sent. Every entry below except the last uses it, so only the
        // password rules can be the reason for a refusal.
        val code = api.table("smsCodes")["85512345678"] as String
        // Marks where the call log stands now, so the check below looks only at calls made while
        // the refused entries were submitted.
        val callsBefore = api.calls.size
        /** Enters the code and the password twice, then confirms (taps closer than the button's throttle are dropped) until [shown]. */
        fun submit(code: String, password: String, again: String, what: String, shown: () -> Boolean) {
            set()!!.findViewById<NormalEditText>(R.id.verification_code).editText.setText(code)
            set()!!.findViewById<NormalEditText>(R.id.psw1).editText.setText(password)
            set()!!.findViewById<NormalEditText>(R.id.psw2).editText.setText(again)
            // Clears the toast record, so `getTextOfLatestToast` below can only match a toast
            // raised by this submission.
            org.robolectric.shadows.ShadowToast.reset()
            // The tap sits inside the polled condition, so a tap is made on every poll until
            // `shown()` is true.
            app.idleUntil(what) { set()!!.findViewById<View>(R.id.confirm).performClick(); shown() }
        }
        // Returns a check for a given string resource. Each submission below gets its own check
        // that compares the latest toast with that text.
        val toast = { text: Int -> { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.activity.getString(text) } }
        // "123456" is six digits in a row, refused with the rules message.
        submit(code, "123456", "123456", "digits in a row refused", toast(R.string.psw_not_follow_the_rules))
        // "777777" is one digit repeated, refused with the same message.
        submit(code, "777777", "777777", "one digit refused", toast(R.string.psw_not_follow_the_rules))
        // Five digits is too short, refused with the same message.
        submit(code, "12345", "12345", "five digits refused", toast(R.string.psw_not_follow_the_rules))
        // Two different entries are refused with the inconsistency message, not the rules one.
        submit(code, "135790", "135791", "two passwords refused", toast(R.string.psw_inconsistent))
        // None of the four refused entries may have reached the server's set-password endpoint;
        // the refusals must happen in the app itself.
        val calls = api.calls.drop(callsBefore)
        assertTrue(calls.toString(), calls.none { it.endsWith("operator/password/setPaymentPwd.do") })
        // a code that is not the one sent: the server refuses it, and nothing is set
        submit(if (code == "000000") "000001" else "000000", "135790", "135790", "the code refused") { popupText("wrong verification code") != null }
        // The server refused the wrong code, so the wallet record still has no `paymentPwd`.
        assertEquals(null, wallet["paymentPwd"])
    }

    /**
     * Checks that the web screen loads exactly the `webUrl` extra it is routed with, query string
     * included.
     */
    @Test
    fun theWebPageScreenLoadsTheUrlItIsHanded() {
        app.start()
        route("/common/webView", "webUrl" to "https://h5.example.com/promo?id=7", "title" to "Promo")
        val web = { app.shown<WebViewFragment>()?.view?.findViewById<WebView>(R.id.web_view) }
        // ShadowWebView records the last URL given to `loadUrl`. The wait ends once any URL has
        // been loaded, and the next line checks that it is the one handed in.
        app.idleUntil("the web page") { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://h5.example.com/promo?id=7", shadowOf(web()!!).lastLoadedUrl)
    }

    /**
     * Checks that the Flutter page keeps the route URL it is handed under "routeurl".
     */
    @Test
    fun theFlutterPageRouteOpensItsPageWithTheRouteHanded() {
        app.start()
        // as an order's refund detail link opens it
        val url = FlutterPageFragment.refundCommonDetailPageUrl("AG7")
        // The URL built by `refundCommonDetailPageUrl` for order "AG7" is passed through the
        // router as a plain string extra.
        route("/flutter/page", "routeurl" to url)
        app.idleUntil("the Flutter page") { app.shown<FlutterPageFragment>()?.view != null }
        // `mRouteUrl` must hold that URL unchanged.
        assertEquals(url, app.shown<FlutterPageFragment>()!!.mRouteUrl)
    }


    /**
     * Checks that a refund paid back outside the app opens a page showing the channel, account and
     * name it goes to.
     */
    @Test
    fun aRefundPaidBackOutsideTheAppShowsTheAccountItGoesTo() {
        signIn()
        // The order row ties CB-O9 to the signed-in login name. Its empty `operationList` and paid
        // amount are all the refund page needs from it.
        api.table("orders")["CB-O9"] = mapOf("orderNo" to "CB-O9", "loginName" to "85512345678", "businessLine" to "YumNow", "operationList" to listOf<String>(),
            "actualPayAmount" to mapOf("amount" to "9.00", "currency" to "USD"))
        // The refund row is keyed by order number. `refundWay` "2" is seeded together with
        // `offlineRefundOrderDetail`, whose three fields the last page must show.
        api.table("refunds")["CB-O9"] = mapOf("refundOrderNo" to "CB-R9", "state" to "10", "payChannel" to "ABA", "refundWay" to "2",
            "offlineRefundOrderDetail" to mapOf("paymentChannel" to "ABA Bank", "receiveAccount" to "000 123 456", "receiveName" to "Dara K"))
        app.start()
        // as an order's refund link opens it
        route("/common/refund_common_detail", "orderNo" to "CB-O9")
        val refunds = { app.shown<com.chaos.module_common_business.refund.RefundCommonDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.list_cv) }
        // One row: the one refund of order CB-O9.
        app.idleUntil("the refund") { refunds()?.adapter?.itemCount == 1 }
        // The list must be laid out before the holder at position 0 exists and its `txt_pay_goto`
        // button can be tapped.
        layOut(refunds()!!)
        refunds()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_pay_goto).performClick()
        val page = { app.shown<com.chaos.module_common_business.refund.RefundPayGoToFragment>()?.view }
        // The wait compares the account number with the seeded value. Channel and name are
        // asserted after it, once the page has loaded.
        app.idleUntil("the account of the refund") { page()?.findViewById<TextView>(R.id.tv_collect_num_va)?.text?.toString() == "000 123 456" }
        assertEquals(listOf("ABA Bank", "Dara K"), listOf(R.id.tv_collect_channel_va, R.id.tv_collect_name_va).map { page()!!.findViewById<TextView>(it).text.toString() })
    }

    /**
     * Checks that the delivery home's guide opens the FAQ text with key "index" and that a
     * "helped" vote is stored and closes further voting.
     */
    @Test
    fun theDeliveryHomesGuideOpensItsTextAndTakesTheUsersVote() {
        // A mutable FAQ row, so the server can add the `votes` list the test later reads back.
        api.table("faqs")["FAQ1"] = mutableMapOf<String, Any?>("code" to "FAQ1", "key" to "index", "title" to "How to order",
            "content" to "<p>Pick a store, then a dish.</p>")
        signIn()
        app.start()
        // The selected address and its coordinates are set, and location permission granted,
        // before the home opens, so the delivery home has an address to load with.
        com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddress = "Street 51 no. 12"
        com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressLat = "11.560"
        com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressLont = "104.920"
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // Navigates by path string here, unlike `route`, which builds a postcard with extras.
        RouterUtil.navigateTo("/home/main")
        // Takes the last HomeDeliveryFragment among all fragments of the activity, so a newer
        // instance wins over an older one.
        val guide = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.HomeDeliveryFragment>().lastOrNull()?.view?.findViewById<View>(R.id.introduce_layout) }
        app.idleUntil("the home's guide") { guide()?.visibility == View.VISIBLE }
        guide()!!.performClick()
        val rich = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_common_business.view.RichTextFragment>().lastOrNull() }
        val page = { rich()?.view }
        app.idleUntil("the guide's text") { page() != null }
        // The rich-text fragment's `data` holds the FAQ's title and its HTML content as the server
        // returned them.
        assertEquals("How to order", rich()!!.data?.title)
        assertTrue(rich()!!.data!!.content!!.contains("Pick a store"))
        // it helped
        page()!!.findViewById<View>(R.id.good_tv).performClick()
        // A single tap on good records exactly one vote, `true`, on the FAQ row.
        app.idleUntil("the vote") { (api.table("faqs")["FAQ1"] as Map<*, *>)["votes"] == listOf(true) }
        // After the vote, the other button (bad) is disabled, so the user cannot vote twice.
        app.idleUntil("the votes closed") { !page()!!.findViewById<View>(R.id.bad_tv).isEnabled }
    }

    /**
     * Checks that the feedback detail shows the user's text and the reply, and that answering
     * "solved" is sent to the server.
     */
    @Test
    fun feedbackDetailShowsTheReplyAndTakesTheUsersAnswer() {
        signIn()
        // A mutable row, so the server can write `solutionStatus` into it. Both times are epoch
        // milliseconds as strings, one hour apart.
        api.table("suggestions")["SG1"] = mutableMapOf<String, Any?>("suggestionInfoId" to "SG1", "operatorNo" to me,
            "suggestContent" to "The app is slow", "contentOfReply" to "Fixed in the next release", "createTime" to "1700000000000", "replyTime" to "1700003600000")
        app.start()
        route("/common/appSuggestionDetail", "suggestionInfoId" to "SG1")
        val detail = { app.shown<FeedbackDetailFragment>()?.view }
        // The reply's text is the sign that the detail has loaded; the user's own text is asserted
        // after it.
        app.idleUntil("the reply") { detail()?.findViewById<TextView>(R.id.txt_content_reply)?.text?.toString() == "Fixed in the next release" }
        assertEquals("The app is slow", detail()!!.findViewById<TextView>(R.id.txt_content_me).text.toString())

        // solved
        detail()!!.findViewById<View>(R.id.txt_done).performClick()
        // The `txt_done` tap must set `solutionStatus` "11" on the stored suggestion.
        app.idleUntil("the answer sent") { (api.table("suggestions")["SG1"] as Map<*, *>)["solutionStatus"] == "11" }
    }

    /** The pop-ups showing, latest first (a pop-up shows in a dialog of its own). */
    private fun popups(): List<View> =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView }

    /** The first view of the pop-ups showing [text]. */
    private fun popupText(text: String): View? = popups().firstNotNullOfOrNull { viewWithText(it, text) }

    /** Taps [digits] on the pay-password keyboard of the pop-up shown. */
    private fun typePayPassword(digits: String) {
        // Indexed by digit, so `keys[d]` is the key for digit `d` (for example `'7' - '0'` is 7,
        // which picks `seven_tv`). A character other than 0–9 would index outside the list.
        val keys = listOf(R.id.zero_tv, R.id.one_tv, R.id.two_tv, R.id.three_tv, R.id.four_tv, R.id.five_tv, R.id.six_tv,
            R.id.seven_tv, R.id.eight_tv, R.id.nine_tv)
        // Finds the first showing pop-up that has a zero key and takes the root view of that key's
        // parent, so all ten keys are searched in the same window.
        val pad = popups().firstNotNullOf { it.findViewById<View>(R.id.zero_tv)?.parent as View? }.rootView
        // Taps the keys one at a time, in the order the digits are written.
        digits.forEach { pad.findViewById<View>(keys[it - '0']).performClick() }
    }

    /** An ad pop-up closed before its close time: that time then neither closes the next ad nor marks it as gone. */
    @Test
    fun anAdClosedBeforeItsCloseTimeLeavesTheNextAdShowing() {
        // The app must be started before the remote config is written, since the config object is
        // reached through FirebaseHelper's static field.
        app.start()
        // Set to "off" before the ads are shown; the finally block below removes it again.
        FirebaseHelper.mFirebaseRemoteConfig!!["checkPopupPicLoadSuccess"] = "off"
        // Builds an ad for location "10". `closeAfterSec` is empty unless given, so only the first
        // ad of each pair has a close time.
        fun ad(no: String, closeAfterSec: String = "") = com.chaos.module_common_business.model.PopAdvertisementBean(popNo = no, location = "10",
            termType = "android", clientType = "SuperApp", closeAfterSec = closeAfterSec)
        // Closes the first ad and then waits past its close time. After that the second ad must
        // still be showing and `PopupUtils.mPopShow` must still be true.
        fun closeTheFirstAd() {
            app.idleUntil("the first ad") { popups().size == 1 }
            popups().first().findViewById<View>(R.id.igv_close).performClick()
            // Once the first ad is closed, exactly one pop-up, the second ad, is expected, with
            // `mPopShow` set.
            app.idleUntil("the second ad") { popups().size == 1 && PopupUtils.mPopShow }
            // The first ad's close time is "5" seconds. Waiting until the uptime clock is 6000 ms
            // past this point takes the test beyond the moment that timer would fire.
            val end = android.os.SystemClock.uptimeMillis() + 6000
            app.idleUntil("the first ad's close time") { android.os.SystemClock.uptimeMillis() > end }
            // The second ad survived the first ad's close time.
            assertTrue(popups().size == 1 && PopupUtils.mPopShow)
            // Closes the second ad too, so no pop-up is left for the next part of the test.
            popups().first().findViewById<View>(R.id.igv_close).performClick()
        }
        // The finally block removes the keys this test set, whether the test passes or fails, so
        // later tests do not read them.
        try {
            // a page's two ads: the second shows once the first is closed
            PopupUtils.showPopUp(app.activity, mutableListOf(ad("AD1", "5"), ad("AD2")), "home")
            // First run: both ads are handed over in one call.
            closeTheFirstAd()
            // the same with the pop-ups that show a page's ads together, the second waiting in the queue
            FirebaseHelper.mFirebaseRemoteConfig!!["popup_show_v2"] = "on"
            PopupUtils.showPopUp(app.activity, mutableListOf(ad("AD3", "5")), "home")
            PopupUtils.showPopUp(app.activity, mutableListOf(ad("AD4")), "home")
            closeTheFirstAd()
        } finally {
            FirebaseHelper.mFirebaseRemoteConfig?.remove("checkPopupPicLoadSuccess")
            FirebaseHelper.mFirebaseRemoteConfig?.remove("popup_show_v2")
        }
    }

    /**
     * Checks that an ad already shown as many times as its `showCount` allows is not shown again.
     */
    @Test
    fun aYumNowAdShownEveryTimeStopsAtItsShowCountForTheDay() {
        app.start()
        FirebaseHelper.mFirebaseRemoteConfig!!["checkPopupPicLoadSuccess"] = "off"
        // Turns on `popupShowCount` for this test only; the finally block removes it again.
        FirebaseHelper.mFirebaseRemoteConfig!!["popupShowCount"] = "on"
        // A fresh bean on each call with the same `popNo` "YN1", so the second call is the same ad
        // again with `showCount` "1".
        fun ad() = com.chaos.module_common_business.model.PopAdvertisementBean(popNo = "YN1", location = "10", termType = "android",
            clientType = "YumNow", showType = "11", showCount = "1")
        try {
            PopupUtils.showPopUp(app.activity, mutableListOf(ad()), "home")
            app.idleUntil("the ad") { popups().size == 1 }
            popups().first().findViewById<View>(R.id.igv_close).performClick()
            // The first showing is closed before the second call, so any pop-up after that call
            // could only be a new showing.
            app.idleUntil("the ad closed") { popups().isEmpty() }
            // shown once today, as many times as it may be
            PopupUtils.showPopUp(app.activity, mutableListOf(ad()), "home")
            // Waits one second of uptime for a possible late pop-up before asserting that none
            // appeared.
            val end = android.os.SystemClock.uptimeMillis() + 1000
            app.idleUntil("a second") { android.os.SystemClock.uptimeMillis() > end }
            assertTrue(popups().isEmpty())
        } finally {
            FirebaseHelper.mFirebaseRemoteConfig?.remove("checkPopupPicLoadSuccess")
            FirebaseHelper.mFirebaseRemoteConfig?.remove("popupShowCount")
        }
    }

    /**
     * Checks that the scrolling banner gives its selected dot a colour different from the other
     * dots.
     */
    @Test
    fun theScrollingBannersSelectedDotStandsOutFromTheOthers() {
        app.start()
        // Inflated with a null parent, so the row is used only to read its views.
        val row = android.view.LayoutInflater.from(app.activity).inflate(R.layout.item_wm_home_carousel_banner_old, null)
        // The banner is configured with an empty JSON array as its data, so only the indicator
        // set-up is exercised.
        com.chaos.module_common_business.util.SubjectCommonConvert.convertScrollBanner(com.chad.library.adapter.base.BaseViewHolder(row), app.activity, "[]")
        val config = row.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner).indicatorConfig
        assertTrue(config.selectedColor != config.normalColor)
    }

    /**
     * Checks that the close icon of the phone-code pop-up dismisses it.
     */
    @Test
    fun theCodePopupsCloseIconClosesIt() {
        app.start()
        // Shown through XPopup, which puts the pop-up in a dialog of its own, so `popups()` finds
        // it.
        com.lxj.xpopup.XPopup.Builder(app.activity).asCustom(com.chaos.module_common_business.view.PopupPhoneCode(app.activity, null)).show()
        app.idleUntil("the code pop-up") { popups().any { it.findViewById<View>(R.id.code_view) != null } }
        popups().first().findViewById<View>(R.id.igv_close).performClick()
        // Waits until no showing pop-up contains `code_view` any more.
        app.idleUntil("the code pop-up closed") { popups().none { it.findViewById<View>(R.id.code_view) != null } }
    }

    /**
     * Checks that the cashier pays an order from the wallet: a wrong password is refused with
     * nothing paid, the right one moves the amount, and the pay result shows it.
     */
    @Test
    fun theCashierPaysAnOrderFromTheWalletWithThePayPassword() {
        signIn()
        api.table("payOrders")["AG1"] = mutableMapOf<String, Any?>("operatorNo" to me, "merchantNo" to "M1",
            "amount" to mapOf("amount" to "12.50", "currency" to "USD"))
        // A wallet pay way for M1 and one for M2. Only M1's should be listed, since the order is
        // M1's.
        api.table("payTools")["M1/10"] = mapOf("merchantNo" to "M1", "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
        api.table("payTools")["M2/10"] = mapOf("merchantNo" to "M2", "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
        // The user's wallet holds 2000 USD units, the amount 12.50 needs as 1250 units, and the
        // pay password is "246810".
        api.table("wallets")["85512345678"] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200",
            "USD" to 2000L, "KHR" to 0L, "tradePwd" to "246810")
        api.table("wallets")["M1"] = mutableMapOf<String, Any?>("created" to true, "USD" to 0L, "KHR" to 0L)
        app.start()
        // an order hands its payment to the cashier
        val price = Price(amount = "12.50", currency = "USD")
        // Opens the cashier the way an order does: a CashBusinessBean object plus the total as a
        // Serializable extra.
        ARouter.getInstance().build("/lin/payActivity")
            .withObject("CashBusiness", CashBusinessBean(aggregateOrderNo = "AG1", payAmount = price, merchantNo = "M1", businessLine = "YumNow"))
            .withSerializable("PRO_TOTAL_AMT", price).navigation()
        // Runs the main looper, so the cashier's start is queued before `app.follow` takes it up.
        shadowOf(Looper.getMainLooper()).idle()
        val cashier = app.follow(CashActivity::class.java)
        val ways = { cashier.supportFragmentManager.fragments.filterIsInstance<CashPayOrderFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Exactly one row: M1's wallet way, not M2's.
        app.idleUntil("the merchant's pay ways") { ways()?.adapter?.itemCount == 1 }
        layOut(ways()!!)
        // Picks the wallet way by tapping its row's `rootView`, then submits the order on the next
        // line.
        ways()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rootView).performClick()
        cashier.supportFragmentManager.fragments.filterIsInstance<CashPayOrderFragment>().first().requireView().findViewById<View>(R.id.submit_txt).performClick()

        // the wallet picked: the server makes the order's pay order, which the wallet's confirmation shows
        val confirm = { cashier.supportFragmentManager.fragments.filterIsInstance<PayConfirmFragment>().firstOrNull()?.view }
        // The confirmation shows the trade amount of the pay order the server made, which must
        // contain "12.50".
        app.idleUntil("the pay order's confirmation") { confirm()?.findViewById<TextView>(R.id.trade_amount_value)?.text?.contains("12.50") == true }
        confirm()!!.findViewById<View>(R.id.tv_confirm).performClick()

        // a wrong pay password: the server's refusal shows, and nothing is paid
        app.idleUntil("the pay password pop-up") { popups().any { it.findViewById<View>(R.id.zero_tv) != null } }
        // One digit off from the stored password.
        typePayPassword("246811")
        app.idleUntil("the refusal") { popupText("wrong pay password") != null }
        // Still 2000 units: the refused payment moved nothing.
        assertEquals(2000L, (api.table("wallets")["85512345678"] as Map<*, *>)["USD"])
        // Dismisses the refusal with its OK button, so the keypad is used again for the next try.
        popupText(app.activity.getString(R.string.ok))!!.performClick()

        typePayPassword("246810")
        // Peeks without taking the intent off the started-activity queue, so the intent can still
        // build the result activity below.
        val started = { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() }
        app.idleUntil("the pay result") { started()?.component?.className == PayResultActivity::class.java.name }
        // Worked numbers: 2000 − 1250 = 750 units left in the user's wallet, and the merchant's 0
        // becomes 1250.
        assertEquals(750L, (api.table("wallets")["85512345678"] as Map<*, *>)["USD"])
        assertEquals(1250L, (api.table("wallets")["M1"] as Map<*, *>)["USD"])
        // The pay result activity is built from the intent the cashier started, since Robolectric
        // does not launch it on its own.
        val result = Robolectric.buildActivity(PayResultActivity::class.java, started()).setup().get()
        app.idleUntil("the paid amount") {
            result.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<TextView>(R.id.tv_money)?.text?.toString() == "-$12.50"
        }
    }

    /**
     * Checks a withdrawal from the balance wallet to a bank card: summary, a refused password with
     * a retry, and then the result.
     */
    @Test
    fun theBalanceWalletWithdrawsToABankCardWithThePaymentPassword() {
        signIn()
        // The wallet holds 50000 with payment password "135790" already set.
        val wallet = mutableMapOf<String, Any?>("userWalletNo" to "W3", "balance" to mapOf("amount" to "50000", "currency" to "KHR"),
            "setPaymentPwd" to "10", "paymentPwd" to "135790")
        api.table("awlWallets")[me] = wallet
        app.start()
        route("/awl/awl_wallet")
        val home = { app.shown<AwlWalletFragment>()?.view }
        app.idleUntil("the balance") { home()?.findViewById<TextView>(R.id.tv_balance)?.text?.toString() == "\u17DB50000.00" }
        home()!!.findViewById<View>(R.id.tv_withdrawal).performClick()
        val page = { app.shown<AWLWalletWithdrawalFragment>()?.view }
        app.idleUntil("the withdrawal page") { page() != null }
        // Fills the amount, bank name, card number and payee fields in one pass.
        mapOf(R.id.money to "20000", R.id.bank to "ABA Bank", R.id.bank_num to "000123456", R.id.payee to "Sok Dara").forEach { (id, text) ->
            page()!!.findViewById<NormalEditText>(id).editText.setText(text)
        }
        page()!!.findViewById<View>(R.id.confirm).performClick()
        // the summary to confirm, then the payment password
        app.idleUntil("the summary") { popupText("Sok Dara") != null }
        popups().first().findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the password keyboard") { popups().any { it.findViewById<View>(R.id.zero_tv) != null } }

        // a wrong password: the server's refusal shows, offering another try; nothing is taken
        typePayPassword("246811")
        app.idleUntil("the refusal") { popupText("wrong payment password") != null }
        // The refused password left the balance at "50000".
        assertEquals("50000", (wallet["balance"] as Map<*, *>)["amount"])
        // The retry button of the refusal reopens the keypad; the wait on the next line requires
        // the zero key to be actually shown.
        popupText(app.activity.getString(R.string.app_update_tryagain))!!.performClick()
        app.idleUntil("the password keyboard again") { popups().any { it.findViewById<View>(R.id.zero_tv)?.isShown == true } }
        typePayPassword("135790")

        val done = { page()?.findViewById<View>(R.id.include_success_layout) }
        // The result counts as shown only when the success layout is visible and the confirm
        // button is gone.
        app.idleUntil("the withdrawal's result") { done()?.isShown == true && page()!!.findViewById<View>(R.id.confirm).visibility == View.GONE }
        assertEquals("\u17DB20000", done()!!.findViewById<TextView>(R.id.money).text.toString())
        // Worked numbers: 50000 − 20000 = 30000 is written back to the stored balance.
        assertEquals("30000", (wallet["balance"] as Map<*, *>)["amount"])
    }

    /**
     * Checks a balance-wallet top-up paid through the cashier and the balance the wallet page
     * shows afterwards.
     */
    @Test
    fun theBalanceWalletIsToppedUpThroughTheCashier() {
        signIn()
        val wallet = mutableMapOf<String, Any?>("userWalletNo" to "W4", "balance" to mapOf("amount" to "50000", "currency" to "KHR"),
            "setPaymentPwd" to "10", "paymentPwd" to "135790")
        api.table("awlWallets")[me] = wallet
        // The merchant the server uses for top-ups. Its pay way and wallet are seeded so the
        // cashier can list and pay it.
        val merchant = CommonBusinessEndpoints.AWL_MERCHANT
        api.table("payTools")["$merchant/10"] = mapOf("merchantNo" to merchant, "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
        // The KHR balance is in hundredths: 5000000 is 50000.00.
        api.table("wallets")["85512345678"] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200",
            "USD" to 0L, "KHR" to 5000000L, "tradePwd" to "246810")
        api.table("wallets")[merchant] = mutableMapOf<String, Any?>("created" to true, "USD" to 0L, "KHR" to 0L)
        app.start()
        route("/awl/awl_wallet")
        val balance = { app.shown<AwlWalletFragment>()?.view?.findViewById<TextView>(R.id.tv_balance)?.text?.toString() }
        app.idleUntil("the balance") { balance() == "\u17DB50000.00" }
        app.shown<AwlWalletFragment>()!!.requireView().findViewById<View>(R.id.tv_top_up).performClick()
        val page = { app.shown<AwlWalletTopUpFragment>()?.view }
        app.idleUntil("the top-up page") { page() != null }
        page()!!.findViewById<NormalEditText>(R.id.money).editText.setText("20000")
        page()!!.findViewById<View>(R.id.confirm).performClick()

        // the top-up's pay order goes to the cashier, which pays it from the user's wallet; the pay result's confirm closes it
        app.payAtTheCashier("246810")
        // Worked numbers: the 20000 top-up is 2000000 hundredths, and 5000000 − 2000000 = 3000000.
        assertEquals(3000000L, (api.table("wallets")["85512345678"] as Map<*, *>)["KHR"])

        // back on the balance wallet, its balance is the topped-up one
        app.activity.onBackPressed()
        // Back on the wallet page, the balance is 50000 + 20000 = 70000.
        app.idleUntil("the new balance") { balance() == "\u17DB70000.00" }
    }

    /**
     * Checks that the cashier prices the order with the coupon of the pay way picked, and that the
     * pay order the server makes carries that discount.
     */
    @Test
    fun theCashierTakesTheCouponOfThePayWayPicked() {
        signIn()
        api.table("payOrders")["AG2"] = mutableMapOf<String, Any?>("operatorNo" to me, "merchantNo" to "M3",
            "amount" to mapOf("amount" to "12.50", "currency" to "USD"))
        // Two pay ways for M3: the wallet way at position 0 and the card way at position 1, in the
        // order the list is expected to show them.
        api.table("payTools")["M3/10"] = mapOf("merchantNo" to "M3", "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
        api.table("payTools")["M3/14"] = mapOf("merchantNo" to "M3", "vipayCode" to "14", "payToolName" to "Card", "isShow" to true)
        // the wallet's coupon: 2.00 off from 10.00
        api.table("payPromotions")["PR1"] = mapOf("merchantNo" to "M3", "vipayCode" to "10", "rule" to listOf(mapOf("trialId" to "TR1",
            "ruleNo" to "R1", "title" to "2 off", "thresholdAmt" to mapOf("amount" to "10.00", "currency" to "USD"),
            "discountAmt" to mapOf("amount" to "2.00", "currency" to "USD"))))
        // The user has 1050 units, exactly the 12.50 order less the wallet's 2.00 coupon, so only
        // the discounted price can be paid in full.
        api.table("wallets")["85512345678"] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200",
            "USD" to 1050L, "KHR" to 0L, "tradePwd" to "246810")
        api.table("wallets")["M3"] = mutableMapOf<String, Any?>("created" to true, "USD" to 0L, "KHR" to 0L)
        app.start()
        val price = Price(amount = "12.50", currency = "USD")
        ARouter.getInstance().build("/lin/payActivity")
            .withObject("CashBusiness", CashBusinessBean(aggregateOrderNo = "AG2", payAmount = price, merchantNo = "M3", businessLine = "YumNow"))
            .withSerializable("PRO_TOTAL_AMT", price).navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val cashier = app.follow(CashActivity::class.java)
        val order = { cashier.supportFragmentManager.fragments.filterIsInstance<CashPayOrderFragment>().first().requireView() }
        val ways = { order().findViewById<RecyclerView>(R.id.recyclerView) }
        // Both ways must be listed. The quiet wait after it lets loading that is still running
        // finish before any pick.
        app.idleUntil("the pay ways") { ways().adapter?.itemCount == 2 }
        app.idleUntilQuiet()
        // Lays the list out again before each tap, since a pick can change the rows and their
        // holders.
        fun pick(way: Int) {
            layOut(ways())
            ways().findViewHolderForAdapterPosition(way)!!.itemView.findViewById<View>(R.id.rootView).performClick()
        }
        val shown = { order().findViewById<TextView>(R.id.price_txt).text.toString() }
        // the card has no coupon: the full amount
        pick(1)
        // The card way has no promotion, so the full price shows.
        app.idleUntil("the card's amount") { shown() == "\$12.50" }
        // the wallet's coupon takes 2.00 off, to the wallet's whole balance
        pick(0)
        // 12.50 − 2.00 with the wallet's coupon; the label is expected as "$10.5".
        app.idleUntil("the wallet's amount") { shown() == "\$10.5" }
        // Waits for quiet and asserts again, so a later price update cannot go unnoticed.
        app.idleUntilQuiet()
        assertEquals("\$10.5", shown())
        // the wallet's row stays open and its whole balance may pay
        layOut(ways())
        // The cover over the wallet's row stays gone: the 1050 balance is enough for the
        // discounted price.
        assertEquals(View.GONE, ways().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cover).visibility)
        assertTrue(order().findViewById<View>(R.id.submit_txt).isEnabled)
        order().findViewById<View>(R.id.submit_txt).performClick()

        // the server makes the pay order with the coupon's discount
        val confirm = { cashier.supportFragmentManager.fragments.filterIsInstance<PayConfirmFragment>().firstOrNull()?.view }
        app.idleUntil("the pay order's confirmation") { confirm()?.findViewById<TextView>(R.id.trade_amount_value)?.text?.contains("10.50") == true }
        confirm()!!.findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the pay password pop-up") { popups().any { it.findViewById<View>(R.id.zero_tv) != null } }
        typePayPassword("246810")
        // Worked numbers: the merchant receives 1050 units, which is 10.50, and the user's wallet
        // is left with 0.
        app.idleUntil("the payment") { (api.table("wallets")["M3"] as Map<*, *>)["USD"] == 1050L }
        assertEquals(0L, (api.table("wallets")["85512345678"] as Map<*, *>)["USD"])
    }

    /**
     * Checks that a card payment the server refuses shows the server's message in the cashier.
     */
    @Test
    fun aCardPaymentTheServerRefusesShowsItsMessageInTheCashier() {
        signIn()
        api.table("payOrders")["CB-AG5"] = mutableMapOf<String, Any?>("operatorNo" to me, "merchantNo" to "CB-M5",
            "amount" to mapOf("amount" to "6.00", "currency" to "USD"))
        api.table("payTools")["CB-M5/14"] = mapOf("merchantNo" to "CB-M5", "vipayCode" to "14", "payToolName" to "Card", "isShow" to true)
        app.start()
        val price = Price(amount = "6.00", currency = "USD")
        ARouter.getInstance().build("/lin/payActivity")
            .withObject("CashBusiness", CashBusinessBean(aggregateOrderNo = "CB-AG5", payAmount = price, merchantNo = "CB-M5", businessLine = "YumNow"))
            .withSerializable("PRO_TOTAL_AMT", price).navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val cashier = app.follow(CashActivity::class.java)
        val order = { cashier.supportFragmentManager.fragments.filterIsInstance<CashPayOrderFragment>().firstOrNull()?.view }
        // One way: the card way, the only one seeded for CB-M5.
        app.idleUntil("the card pay way") { order()?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        val ways = order()!!.findViewById<RecyclerView>(R.id.recyclerView)
        layOut(ways)
        ways.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rootView).performClick()
        order()!!.findViewById<View>(R.id.submit_txt).performClick()
        // the server makes the pay order, then refuses to pay it by card: its message shows
        app.idleUntil("the refusal") { popupText("pay way not open") != null }
        // The server still created the trade, under "OUT-" plus the order number, before it
        // refused the payment.
        assertTrue(api.table("trades")["OUT-CB-AG5"] != null)
    }

    /**
     * Checks that the pay result shows the failure text for an order the server marks as refused,
     * with the CMS outer layout switched on.
     */
    @Test
    fun thePayResultShowsAPaymentTheServerRefused() {
        signIn()
        // The pay order carries `refused` "13", the field this test's refusal rests on.
        api.table("payOrders")["AG3"] = mutableMapOf<String, Any?>("operatorNo" to me, "merchantNo" to "M3",
            "amount" to mapOf("amount" to "12.50", "currency" to "USD"), "refused" to "13")
        app.start()
        // the remote config's other layout of the result page: the CMS outer layout
        FirebaseHelper.mFirebaseRemoteConfig!!["cms_out_layout_switch"] = "on"
        try {
            // as the cashier opens it once a pay page it handed the order to closes
            RouterUtil.navigateTo(ARouter.getInstance().build("/lin/PayResult")
                .withObject("CashBusiness", CashBusinessBean(aggregateOrderNo = "AG3", merchantNo = "M3", businessLine = "YumNow")))
            val result = { app.shown<PayResultFragment>()?.view?.findViewById<TextView>(R.id.result_des_tv)?.text?.toString() }
            // Waits for the failure string resource in `result_des_tv`.
            app.idleUntil("the refused payment") { result() == app.activity.getString(R.string.common_order_result_failed) }
        } finally {
            FirebaseHelper.mFirebaseRemoteConfig?.remove("cms_out_layout_switch")
        }
    }

    /**
     * Checks that the pay result shows the amount the server's trade took, not the amount handed
     * in, with the CMS outer layout off.
     */
    @Test
    fun thePayResultShowsAPaidOrdersAmountWithTheCmsOuterLayoutOff() {
        signIn()
        api.table("payOrders")["CB-AG4"] = mutableMapOf<String, Any?>("operatorNo" to me, "merchantNo" to "M3",
            "amount" to mapOf("amount" to "9.80", "currency" to "USD"), "outPayOrderNo" to "CB-OUT4")
        // the trade took 1.50 less: a pay way's coupon
        api.table("trades")["CB-OUT4"] = mutableMapOf<String, Any?>("tradeNo" to "CB-OUT4", "status" to "12", "amt" to 830L, "cy" to "USD")
        app.start()
        // Makes sure no earlier test left the layout switch set, so the default layout is the one
        // exercised.
        assertEquals(null, FirebaseHelper.mFirebaseRemoteConfig?.get("cms_out_layout_switch"))
        // as the cashier opens it once the order is paid, with the amount it handed in
        RouterUtil.navigateTo(ARouter.getInstance().build("/lin/PayResult").withObject("CashBusiness",
            CashBusinessBean(aggregateOrderNo = "CB-AG4", payAmount = Price(amount = "8.00", currency = "USD"), merchantNo = "M3", businessLine = "YumNow")))
        val page = { app.shown<PayResultFragment>()?.view }
        app.idleUntil("the paid result") { page()?.findViewById<TextView>(R.id.result_des_tv)?.text?.toString() == app.activity.getString(R.string.common_order_result_suc) }
        // "$8.30" comes from the trade's 830 units, not from the handed-in 8.00.
        app.idleUntil("the amount the server took") { page()!!.findViewById<TextView>(R.id.pay_value_tv).text.toString() == "\$8.30" }
    }

    /**
     * Builds a message row for the messages table. `sendTime` is epoch milliseconds as a string,
     * and every message starts with `readStatus` "10".
     */
    private fun message(no: String, operator: String, type: String, time: Long, name: String) = mutableMapOf<String, Any?>(
        "sendSerialNumber" to no, "operatorNo" to operator, "businessMessageType" to type, "sendTime" to time.toString(),
        "messageName" to name, "messageContent" to "about $name", "readStatus" to "10")


    /**
     * Checks that the pay result shows the coupons the payment earned, gives them to the user, and
     * lists them.
     */
    @Test
    fun thePayResultShowsTheCouponsThePaymentGaveAndTheirList() {
        signIn()
        api.table("payOrders")["CB-AG6"] = mutableMapOf<String, Any?>("operatorNo" to me, "merchantNo" to "M3",
            "amount" to mapOf("amount" to "8.00", "currency" to "USD"), "outPayOrderNo" to "CB-OUT6")
        api.table("trades")["CB-OUT6"] = mutableMapOf<String, Any?>("tradeNo" to "CB-OUT6", "status" to "12", "amt" to 800L, "cy" to "USD")
        // A coupon activity for the order's business line, holding one coupon worth 1.00 from
        // 5.00.
        api.table("payCouponActivities")["A1"] = mapOf("businessLine" to "YumNow", "activityNameEn" to "Thanks for paying",
            "activityNameZh" to "Thanks", "activityNameKh" to "Thanks", "coupons" to listOf(mapOf("couponTitle" to "1 off the next meal",
                "couponAmount" to mapOf("amount" to "1.00", "currency" to "USD"), "thresholdAmount" to mapOf("amount" to "5.00", "currency" to "USD"))))
        app.start()
        // as the cashier opens it once the order is paid
        RouterUtil.navigateTo(ARouter.getInstance().build("/lin/PayResult").withObject("CashBusiness",
            CashBusinessBean(aggregateOrderNo = "CB-AG6", payAmount = Price(amount = "8.00", currency = "USD"), merchantNo = "M3", businessLine = "YumNow")))
        val banner = { app.shown<PayResultFragment>()?.view?.findViewById<View>(R.id.layout_banner) }
        // The banner becoming visible is the sign that the activity's coupons have arrived.
        app.idleUntil("the coupons of the payment") { banner()?.visibility == View.VISIBLE }
        // the coupon is the user's now
        assertTrue(api.table("coupons").values.any { (it as Map<*, *>)["userNo"] == me && it["couponTitleEn"] == "1 off the next meal" })
        // The check button opens the coupon list.
        app.shown<PayResultFragment>()!!.requireView().findViewById<View>(R.id.txt_coupon_check).performClick()
        val list = { app.shown<com.chaos.module_common_business.view.CouponPayFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // More than one row, because the first row is expected to be blank before the coupons.
        app.idleUntil("the coupons' list") { (list()?.adapter?.itemCount ?: 0) > 1 }
        // the list's first row is blank, the coupon follows it
        assertEquals("1 off the next meal", ((list()!!.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[1]
            as com.chaos.module_common_business.model.CouponPayData.ReceivedCoupon).couponTitle)
    }

    /**
     * Checks that the message centre's promotions page lists only the user's own messages of that
     * kind, newest first.
     */
    @Test
    fun theMessageCentreListsTheUsersPromotions() {
        signIn()
        // S1 and S2 are the user's type "10" messages, one hour apart. S3 has another type and S4
        // another owner, so neither should show here.
        api.table("messages")["S1"] = message("S1", me, "10", 1700000000000, "Half price rice")
        api.table("messages")["S2"] = message("S2", me, "10", 1700003600000, "Free delivery")
        api.table("messages")["S3"] = message("S3", me, "11", 1700007200000, "Your order shipped") // a personal notice
        api.table("messages")["S4"] = message("S4", "OP-other", "10", 1700010800000, "Not for you")
        app.start()
        // Opened by router path, with no extras.
        route("/supper/message_new")
        // the first page, promotions
        val page = { app.shown<MessageNewFragment>()?.view?.findViewById<ViewPager2>(R.id.vp_message_list)
            ?.let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView) } }
        // The ViewPager2's child 0 is its inner RecyclerView. The holder at position 0 is the
        // first page, which holds the promotions list. The wait expects S1 and S2 only.
        app.idleUntil("the promotions") { page()?.adapter?.itemCount == 2 }
        // newest first
        val rows = shownRows(page()!!)
        // S2, one hour later, comes before S1.
        assertTrue(rows.toString(), rows[0].contains("Free delivery") && rows[1].contains("Half price rice"))
    }

    /**
     * Checks that the message type list shows the user's latest message of each type and leaves
     * out another user's.
     */
    @Test
    fun theMessageTypeListShowsEachTypesMessages() {
        signIn()
        api.table("messages")["S1"] = message("S1", me, "10", 1700000000000, "Half price rice")
        api.table("messages")["S3"] = message("S3", me, "11", 1700007200000, "Your order shipped")
        api.table("messages")["S4"] = message("S4", "OP-other", "11", 1700010800000, "Not for you")
        app.start()
        route("/supper/message_type_list")
        val list = { app.shown<MessageTypeListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // the chats of an earlier case may come first: the types' own rows are waited for
        val wanted = listOf("Half price rice", "Your order shipped")
        // The wait reads the rows themselves, since the list can be non-empty with older rows
        // before the wanted texts arrive.
        app.idleUntil("the message types") { (list()?.adapter?.itemCount ?: 0) > 0 && shownRows(list()!!).flatten().containsAll(wanted) }
        val rows = shownRows(list()!!)
        assertTrue(rows.toString(), rows.flatten().containsAll(listOf("Half price rice", "Your order shipped")))
        // S4 belongs to "OP-other", so its text must not appear.
        assertTrue(rows.toString(), rows.flatten().none { it.contains("Not for you") })
    }


    /**
     * Checks that tapping a type's header opens all of the user's messages of that type, newest
     * first.
     */
    @Test
    fun theMessageTypeListsHeaderOpensAllMessagesOfItsType() {
        signIn()
        api.table("messages")["S5"] = message("S5", me, "11", 1700000000000, "Your refund is done")
        api.table("messages")["S6"] = message("S6", me, "11", 1700003600000, "Your order shipped")
        // S7 is of the other type, so it must not be among the opened list's S5 and S6.
        api.table("messages")["S7"] = message("S7", me, "10", 1700007200000, "Half price rice") // a promotion
        app.start()
        route("/supper/message_type_list")
        val types = { app.shown<MessageTypeListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // The index of the header row (`viewType` 1) whose `bean` is the type "11", or −1 while it
        // is missing.
        val header = { (types()?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data
            ?.indexOfFirst { (it as com.chaos.module_common_business.model.MessageTypeListBean).let { row -> row.viewType == 1 && row.bean == "11" } } ?: -1 }
        app.idleUntil("the personal notices' header") { header() >= 0 }
        layOut(types()!!)
        // Tapping the header row opens MessageListFragment for that type.
        types()!!.findViewHolderForAdapterPosition(header())!!.itemView.performClick()
        val list = { app.shown<com.chaos.module_common_business.view.MessageListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        app.idleUntil("the personal notices") { (list()?.adapter?.itemCount ?: 0) > 0 }
        // The list is a SwipeRecyclerView, whose `originAdapter` holds the data. Rows other than
        // S5 and S6 can be present from other tests and are filtered out. S6, one hour later,
        // comes first.
        assertEquals(listOf("S6", "S5"), ((list() as com.yanzhenjie.recyclerview.SwipeRecyclerView).originAdapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .map { (it as com.chaos.rpc.bean.MessageBean).sendSerialNumber }.filter { it == "S5" || it == "S6" })
    }


    /** The message centre's "All read": the user's messages are read on the server (another user's stay unread), and the types' unread counts go. */
    @Test
    fun allReadClearsTheMessageCentresUnreadCounts() = try {
        // Checks that "All read" marks only the user's messages read on the server and clears
        // every type's unread count.
        signIn()
        api.table("messages")["S8"] = message("S8", me, "10", 1700000000000, "Half price noodles")
        api.table("messages")["S9"] = message("S9", me, "11", 1700003600000, "Your order is on its way")
        api.table("messages")["S10"] = message("S10", "OP-other", "11", 1700007200000, "Not for you")
        app.start()
        route("/supper/message_type_list")
        // Maps each type header whose `bean` is a String to its unread count. It stays null until
        // the list and its adapter exist.
        val unread = { (app.shown<MessageTypeListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)
            ?.data?.map { it as com.chaos.module_common_business.model.MessageTypeListBean }?.filter { it.viewType == 1 && it.bean is String }
            ?.associate { it.bean to it.unReadCount } }
        // Both types must first show a positive count, or clearing them would prove nothing.
        app.idleUntil("the unread counts") { unread()?.let { (it["10"] ?: 0) > 0 && (it["11"] ?: 0) > 0 } == true }
        app.shown<MessageTypeListFragment>()!!.requireView().findViewById<View>(R.id.txt_all_read).performClick()
        // Every header count has fallen to 0, and the map is not empty.
        app.idleUntil("no unread count") { unread()?.let { it.isNotEmpty() && it.values.all { n -> n == 0 } } == true }
        // S8 and S9 are the user's and turn "11". S10 is another user's and keeps "10".
        assertEquals(listOf("11", "11", "10"), listOf("S8", "S9", "S10").map { (api.table("messages")[it] as Map<*, *>)["readStatus"] })
    } finally {
        // Removes the three rows even when the test fails, since the shared tables outlive this
        // test.
        listOf("S8", "S9", "S10").forEach { api.table("messages").remove(it) }
    }

    /**
     * Checks that with IM on, the message type list has a chats header that opens the user's
     * chats, including one from a seeded IM user.
     */
    @Test
    fun theMessageListsChatsHeaderOpensTheUsersChats() {
        api.table("imUsers")["OP-SOK"] = mapOf("operatorNo" to "OP-SOK", "nickname" to "Sok")
        // An IM message from "OP-SOK" to the user, in chat 77, whose sender the `imUsers` row
        // names.
        api.table("imMessages")["CB-1"] = standin.im.ImServerStandIn.Message().apply {
            messageId = 8801; chatId = 77; sequence = 1; timestamp = 1700000000000; fromOperatorNo = "OP-SOK"; toOperatorNo = me
            content = """{"text":"Is the order on its way?"}"""; category = 1
        }
        // the IM switch on: the sign-in signs the user in to the IM too
        FirebaseHelper.getInstance().init()
        FirebaseHelper.mFirebaseRemoteConfig!!["WOWNOWIMTCP"] = "true"
        // the app's message store of an earlier test's process was closed with it: this process opens its own
        com.quanera.im.db.RoomDBHelper::class.java.getDeclaredField("databaseInstance").apply { isAccessible = true }.set(null, null)
        try {
            app.start()
            signIn()
            route("/supper/message_type_list")
            val types = { app.shown<MessageTypeListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            // The chats header is the header row whose `bean` is a ConversationInfo rather than a
            // type string.
            val header = { (types()?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data
                ?.indexOfFirst { (it as com.chaos.module_common_business.model.MessageTypeListBean).let { row -> row.viewType == 1 && row.bean is com.fenmemex.im.model.ConversationInfo } } ?: -1 }
            app.idleUntil("the chats' header") { header() >= 0 }
            layOut(types()!!)
            types()!!.findViewHolderForAdapterPosition(header())!!.itemView.performClick()
            val list = { app.shown<com.chaos.module_common_business.view.MessageListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
            app.idleUntil("the chats") { (list()?.adapter?.itemCount ?: 0) > 0 }
            layOut(list()!!)
            // The first chat row must name the sender, "Sok", from the `imUsers` row.
            assertTrue(shownRows(list()!!).toString(), shownRows(list()!!)[0].contains("Sok"))
        } finally {
            FirebaseHelper.mFirebaseRemoteConfig?.remove("WOWNOWIMTCP")
        }
    }

    /**
     * Checks that the scanner decodes a QR picture, hands the text to the caller's callback and
     * finishes.
     */
    @Test
    fun theScannerDecodesAQrPictureIntoItsResult() {
        app.start()
        // Set by the callback below; the wait polls it.
        var got: String? = null
        LKCodeScanActivity.startScan(app.activity, Bundle(), object : LKCodeScanActivity.IScanReturn {
            override fun onResult(qrCode: String?, activity: LKCodeScanActivity?) {
                got = qrCode
            }
        })
        // The scanner is built from the intent that `startScan` started, since Robolectric does
        // not launch it on its own.
        val scan = Robolectric.buildActivity(LKCodeScanActivity::class.java, shadowOf(app.activity).nextStartedActivity).setup().get()
        // Encodes the text as a 240×240 QR BitMatrix.
        val code = QRCodeWriter().encode("https://pay.example.com/qr/8841", BarcodeFormat.QR_CODE, 240, 240)
        val picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        // Paints one pixel per matrix cell, black where the matrix is set and white elsewhere,
        // giving the decoder a plain picture.
        for (x in 0 until 240) for (y in 0 until 240) picture.setPixel(x, y, if (code[x, y]) Color.BLACK else Color.WHITE)
        // Decodes the picture directly, with no camera involved.
        scan.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(picture)
        app.idleUntil("the decoded code") { got != null }
        assertEquals("https://pay.example.com/qr/8841", got)
        // The scanner closes itself once it has handed on the result.
        assertTrue(scan.isFinishing)
    }

    /** A chat link with a store's operator and no group (a goods page's chat button) opens the chat with the store; the loading goes. */
    @Test
    fun aChatLinkWithAnOperatorOpensTheChatWithItAndEndsTheLoading() {
        // Checks that a chat link with an operator opens the single chat with it and that no
        // loading view is left.
        signIn()
        app.start()
        // `operatorType` "8" with no group id, given as a router link string.
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("SuperApp://SuperApp/im?operatorNo=OP-S1&operatorType=8")
        val chat = app.follow(top.maxim.im.message.view.ChatSingleActivity::class.java)
        // The chat gets the link's operator as `peerOperatorNo`.
        assertEquals("OP-S1", chat.intent.getStringExtra("peerOperatorNo"))
        assertEquals(null, app.activity.loadingView)
    }

    /** A Telegram bind link shows the loading while the bind is asked for; the server's answer takes it down. */
    @Test
    fun aTelegramBindLinkEndsItsLoadingWithTheAnswer() {
        // Checks that a bind link takes down its loading view once the server has answered.
        signIn()
        app.start()
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("SuperApp://SuperApp/bindTg?tgid=77&username=quanera_bot")
        // Waits until a request whose path contains "bindBot" has reached the api, then for quiet
        // so the answer is handled.
        app.idleUntil("the bind's call") { api.calls.any { "bindBot" in it } }
        app.idleUntilQuiet()
        assertEquals(null, app.activity.loadingView)
    }

    /**
     * Checks that the home scan opens a store link's page and shows the invalid-code toast for
     * plain text.
     */
    @Test
    fun theHomesScanOpensAStoresLinkAndCallsOtherTextAnUnknownCode() {
        app.start()
        // Camera permission is granted first, so the scan link starts the scanner.
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        // Starts the scanner through the scan link and feeds it a QR picture of `text`. It returns
        // once the scanner is finishing.
        fun scan(text: String): LKCodeScanActivity {
            com.chaos.module_common_business.util.RouteUtil.getValidRoute("SuperApp://SuperApp/scanQRCode", app.activity)
            app.idleUntil("the scanner") { shadowOf(app.activity).peekNextStartedActivity() != null }
            // `nextStartedActivity` takes the intent off the queue, so the second scan's `peek`
            // waits for a new start.
            val scan = Robolectric.buildActivity(LKCodeScanActivity::class.java, shadowOf(app.activity).nextStartedActivity).setup().get()
            val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
            val picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
            for (x in 0 until 240) for (y in 0 until 240) picture.setPixel(x, y, if (code[x, y]) Color.BLACK else Color.WHITE)
            scan.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(picture)
            app.idleUntil("the scan's end") { scan.isFinishing }
            return scan
        }
        scan("SuperApp://YumNow/storeDetail?storeNo=S77")
        // The store page is the one opened by the link, with store number "S77".
        app.idleUntil("the store's page") { app.shownIn<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>(app.activity)?.mStoreNo == "S77" }
        // Plain text that is no link.
        scan("table 12")
        app.idleUntil("the unknown code's words") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.activity.getString(R.string.qr_code_invalid) }
    }

    /**
     * The keep-alive service speaks length-delimited protobuf Commands over TCP: a socket on this machine stands in for
     * the gateway (MainActivity names the gateway's host; the test hands the service the local one).
     */
    @Test
    fun theKeepAliveServiceSignsInOnItsSocketThenBeats() {
        // Checks that the keep-alive service first sends an online command with the user's token
        // and login name and then sends beats.
        signIn()
        // Port 0 lets the system pick a free port, with a backlog of 1 on the loopback address.
        val gateway = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val got = LinkedBlockingQueue<Command>()
        // A daemon thread, so a blocked `accept` or read cannot keep the JVM alive. It reads
        // length-delimited Commands until `parseDelimitedFrom` returns null at end of stream.
        thread(isDaemon = true) {
            gateway.accept().use { s -> while (true) got.add(Command.parseDelimitedFrom(s.getInputStream()) ?: break) }
        }
        // The service is created without a running app, and `connect` is called directly below.
        val service = Robolectric.buildService(TcpService::class.java).create().get()
        try {
            service.connect("localhost", gateway.localPort, RpcGlobalVarUtils.accessToken, RpcGlobalVarUtils.loginName,
                RpcGlobalVarUtils.operatorNo, "device-1", "SuperApp")
            // Waits up to 20 seconds for the first command. The `!!` fails the test if none came.
            val online = got.poll(20, TimeUnit.SECONDS)!!
            // The first command must have `bizType` 3 and the user's operator number.
            assertEquals(3, online.bizType)
            assertEquals(me, online.operatorNo)
            // Its body is an OnlineRequest carrying the same token and login name that the sign-in
            // left in the rpc globals.
            val request = OnlineRequest.parseFrom(online.body)
            assertEquals(RpcGlobalVarUtils.accessToken, request.token)
            assertEquals("85512345678", request.loginName)
            // A later command with `bizType` 2 is what this test waits for as the beat.
            app.idleUntil("a heartbeat") { got.peek()?.bizType == 2 }
        } finally {
            // Disconnects and closes the socket even on failure, so the port and the reading
            // thread are released.
            service.disconnect(true)
            gateway.close()
        }
    }
}
