/*
 * Robolectric tests that drive the super-app shell through the AppRun rule, against one ApiStandIn
 * whose tables the companion seeds and whose recorded calls the tests read. Each test starts the
 * app, usually signs in, reaches a page by a tab, a route, a link, a push or the web container's
 * JS bridge, then polls with idleUntil until a view or a server table shows the expected state.
 * Helpers read the fragment tree (all, found), click tabs, list order numbers, open and pay
 * orders, lay out lists so their rows bind, and post and read bridge calls. The api and its tables
 * live for the whole class, so a test that changes shared rows or global app state restores them
 * in a finally block or uses keys of its own.
 */
package com.chaos.superapp

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_supper.main.ui.SpMainFragment
import com.chaos.module_supper.main.ui.WNSearchFragment
import com.chaos.module_supper.order.ui.OrderSearchFragment
import com.chaos.module_supper.order.ui.SpOrderCommonFragment
import android.view.inputmethod.EditorInfo
import com.chaos.module_supper.mine.ui.AppSuggestionFragmentS
import com.chaos.module_supper.mine.ui.CouponFragmentSNew
import com.chaos.module_supper.main.ui.MainActivity
import com.chaos.module_supper.main.ui.RouteActivity
import com.chaos.superapp.zcommon.SchemeFilterActivityActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.chaos.lib_common.utils.RouterUtil
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_supper.mine.ui.MineFragmentSp
import com.chaos.module_supper.mine.ui.MineInfoFragmentSV2
import com.chaos.module_supper.mine.ui.NickNameFragmentS
import android.widget.TextView
import commons.android.app.chaosource.uinorm_library.widget.NormalEditText
import com.chaos.module_supper.order.ui.SpSubOrderCommonFragment
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.AccountEndpoints
import standin.api.ApiStandIn
import standin.api.LanguageEndpoints
import standin.api.SuperAppEndpoints

/** The super-app shell's jobs from its tab host: the Orders tab, the Me tab and the pages they lead to. */
@RunWith(RobolectricTestRunner::class)
class SuperAppTest {
    /**
     * One api object serves every test of the class: its tables and call log carry over from test
     * to test, which is why later tests use fresh login names and keys, filter by key prefixes, or
     * undo their changes.
     */
    companion object {
        private val api = ApiStandIn()

        /**
         * Runs once before the first test. Every endpoint group registers on the same api before
         * the server starts; the users, suggestion cards, stores, coupons and orders seeded here
         * are the fixtures most tests assume.
         */
        @BeforeClass
        @JvmStatic
        fun up() {
            // The language endpoints come first, so the app's language request at start-up has an
            // answer.
            LanguageEndpoints.register(api)
            standin.api.CommonBusinessEndpoints.register(api)
            standin.api.WalletEndpoints.register(api)
            AccountEndpoints.register(api)
            standin.api.CouponActivityEndpoints.register(api) // the coupons a page hands out
            standin.api.DeliveryEndpoints.register(api) // the currency choice, the delivery cart and checkout
            // start is chained on the last group's registration, so the server comes up only after
            // all seven groups have registered.
            SuperAppEndpoints.register(api).start()
            // The main signed-in user (operatorNo OP1, password secret1); its nickname is what the
            // Me tab and the profile tests expect, and its mobile makes the password manager offer
            // a change rather than a set.
            api.table("users")["85512345678"] = mutableMapOf<String, Any?>("loginName" to "85512345678", "password" to "secret1",
                "operatorNo" to "OP1", "nickName" to "Dara", "mobile" to "85512345678", "opLevel" to "2",
                "opLevelName" to "Gold", "pointBalance" to "120")
            // A second user (OP2, password other) with no mobile and no e-mail, so the e-mail test
            // finds the e-mail row empty; its orders and coupons stay out of the first user's
            // lists.
            api.table("users")["85587654321"] = mutableMapOf<String, Any?>("loginName" to "85587654321", "password" to "other",
                "operatorNo" to "OP2", "nickName" to "Sok")
            // A general feedback topic: the only card the feedback page lists, and the cardId "7"
            // the sent suggestion must carry.
            api.table("suggestionCards")["7"] = mapOf("id" to "7", "mainTitle" to "App problems", "subtitle" to "crashes, slowness")
            // This card names a business line, which the feedback test expects to keep it off the
            // general topic list, leaving one topic.
            api.table("suggestionCards")["9"] = mapOf("id" to "9", "mainTitle" to "Late order", "subtitle" to "", "businessLine" to "YumNow")
            // S1's keywords hold "noodles", so the search for that word finds it alone; its point
            // and 5 km radius let it deliver to the address set by deliveringTo.
            api.table("stores")["S1"] = mapOf("storeNo" to "S1", "storeNameI18n" to "Noodle house", "keywords" to "noodles soup", "lat" to "11.556", "lon" to "104.928", "radiusKm" to "5")
            // S2 matches only "rice", the hot word the search page ranks first, so tapping that
            // word must find S2 and not S1.
            api.table("stores")["S2"] = mapOf("storeNo" to "S2", "storeNameI18n" to "Rice shop", "keywords" to "rice", "lat" to "11.561", "lon" to "104.921", "radiusKm" to "5")
            // Coupon arguments are number, owner, type and state. OP1 gets C1 and C2 of type 15
            // and C3 of type 37, all in state 11, which the coupons page counts as All(3), one tab
            // with 2 and one with 1.
            coupon("C1", "OP1", "15", "11"); coupon("C2", "OP1", "15", "11"); coupon("C3", "OP1", "37", "11")
            // C4 is OP1's but in state 12, so it adds to none of those counts; C5 in state 11
            // belongs to OP2 and must not show for OP1.
            coupon("C4", "OP1", "15", "12"); coupon("C5", "OP2", "15", "11")
            // OP1's delivery order. The Orders tab expects it after 1002, and its row's store name
            // to be the second one drawn.
            order("1001", "OP1", "YumNow", "Noodle house")
            // OP1's group-buy order, found by the order search for "spa" through its store name.
            order("1002", "OP1", "GroupBuy", "Spa garden")
            // OP2's order, which no list of OP1 may show.
            order("1003", "OP2", "YumNow", "Rice shop")
        }

        /**
         * Puts one coupon row under its number, overwriting any row with that number; the title
         * "Coupon <no>" is what the used-coupons test reads back, and every coupon gets scene type
         * "9".
         */
        private fun coupon(no: String, user: String, type: String, state: String) {
            api.table("coupons")[no] = mapOf("couponNo" to no, "userNo" to user, "couponType" to type, "couponState" to state,
                "couponTitleEn" to "Coupon $no", "sceneType" to "9")
        }

        /**
         * Puts one order row under its number. The store name is given in all three languages, so
         * the row shows the same name whatever language the app runs in; each order pays 5.00 USD
         * (500 cents) and is of type "11".
         */
        private fun order(no: String, user: String, business: String, store: String) {
            api.table("orders")[no] = mapOf("orderNo" to no, "userNo" to user, "businessLine" to business,
                "storeName" to mapOf("en-US" to store, "zh-CN" to store, "km-KH" to store), "orderType" to "11",
                "actualPayAmount" to mapOf("amount" to "5.00", "cent" to "500", "currency" to "USD"))
        }

        /**
         * Stops the api's server once after the last test of the class.
         */
        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    /**
     * A fresh rule per test; start, logIn, idleUntil, idleUntilQuiet, shown, follow and followed
     * used below all come from it.
     */
    @get:Rule
    val app = AppRun(api)

    /** Every fragment under [root], depth first. */
    private fun all(root: Fragment): List<Fragment> = listOf(root) + root.childFragmentManager.fragments.flatMap { all(it) }

    /**
     * Walks every top-level fragment of the main activity and all its descendants through all,
     * then keeps those of type T. This finds pages nested inside the tab host, such as the Orders
     * tab's sub-pages; it returns an empty list before they exist, so callers choose single, first
     * or firstOrNull for the case they expect.
     */
    private inline fun <reified T : Fragment> found(): List<T> =
        app.activity.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<T>()

    /**
     * Taps the index-th tab of the tab host as a user does. The tests use 1 for Discover, 2 for
     * Orders and 3 for Me; it throws if the host is not shown or the tab does not exist.
     */
    private fun tab(index: Int) {
        app.shown<SpMainFragment>()!!.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.view.performClick()
    }

    /**
     * Order numbers as the page's adapter holds them, in list order. Null means the view or list
     * is not there yet, while an empty list means the list is drawn with no orders, so polls can
     * tell "not loaded" from "loaded empty".
     */
    private fun orders(page: SpSubOrderCommonFragment): List<String>? =
        (page.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)?.adapter as BaseQuickAdapter<*, *>?)
            ?.data?.map { (it as OrderListBean).orderNo }

    @Test
    fun theOrdersTabListsTheUsersOrdersOfEveryBusiness() {
        // Starts the app at the tab host, signs the user in, then switches to the Orders tab.
        app.start()
        app.logIn("85512345678", "secret1")
        tab(2)
        // The Orders tab holds one sub-page per filter; the one for all orders carries the
        // argument position "10". The lookup is a lambda because that page is created only after
        // the tab opens and may be recreated.
        val all = { found<SpSubOrderCommonFragment>().firstOrNull { it.arguments?.getString("position") == "10" } }
        // Waits until the list has loaded at least one order; a null from any step counts as not
        // yet.
        app.idleUntil("the user's orders") { all()?.let { orders(it) }?.isNotEmpty() == true }
        // the delivery and the group-buy order of this user, newest first; not the other user's
        assertEquals(listOf("1002", "1001"), orders(all()!!))
        // each row with its store's name
        val list = all()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // A RecyclerView binds rows only when measured and laid out. An exact 1080 by 4000 pixel
        // size makes room for both rows, so the view holders of positions 0 and 1 exist for the
        // next line.
        list.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        // Row store names in list order must follow the order numbers above: 1002's store first,
        // then 1001's.
        assertEquals(listOf("Spa garden", "Noodle house"), (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.store_name_tv).text.toString() })
    }

    @Test
    fun aCoachOrderWithoutItsGoodsInfoStaysListedWhenItsStoreIsTapped() {
        // A user of its own, OPC, so the list it sees holds only the order added next.
        api.table("users")["85511112222"] = mutableMapOf<String, Any?>("loginName" to "85511112222", "password" to "secret1", "operatorNo" to "OPC", "mobile" to "85511112222")
        // A coach order with only an English store name and no goods list; its key does not clash
        // with the coupon C1, which lives in another table.
        api.table("orders")["C1"] = mapOf("orderNo" to "C1", "userNo" to "OPC", "businessLine" to "COACH", "orderType" to "11",
            "storeName" to mapOf("en-US" to "Bus line"), "actualPayAmount" to mapOf("amount" to "5.00", "cent" to "500", "currency" to "USD"))
        app.start()
        app.logIn("85511112222", "secret1")
        tab(2)
        val all = { found<SpSubOrderCommonFragment>().firstOrNull { it.arguments?.getString("position") == "10" } }
        // Waits for the list to be exactly this one order, so the later check compares against a
        // known state.
        app.idleUntil("the coach order") { all()?.let { orders(it) } == listOf("C1") }
        val list = all()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        list.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        // no detail link to open: the list stays as it was
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.store_name_tv).performClick()
        // Lets any work the tap started finish before the list is read again.
        app.idleUntilQuiet()
        // The same single order, so the tap neither removed the row nor replaced the list.
        assertEquals(listOf("C1"), orders(all()!!))
    }

    /**
     * A new user [loginName] ([operatorNo], wallet pay password 246810, 20 dollars) with one order [no] of [business]
     * waiting for its pay ("pay now", 5 dollars, made now), registered with the cashier for [merchant], whose wallet pay
     * way the cashier offers.
     */
    private fun pendingOrder(loginName: String, operatorNo: String, no: String, business: String, merchant: String, vararg more: Pair<String, Any?>) {
        // The login name doubles as mobile, and the password is the secret1 used by every logIn
        // call of the callers.
        api.table("users")[loginName] = mutableMapOf<String, Any?>("loginName" to loginName, "password" to "secret1", "operatorNo" to operatorNo, "mobile" to loginName)
        // The buyer's wallet, keyed by login name, holds 2000 cents (20 dollars) and the pay
        // password the cashier asks for.
        api.table("wallets")[loginName] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "USD" to 2000L, "tradePwd" to "246810")
        // An order in aggregate state "13" offering the PAY_NOW operation, made now with an expire
        // time of "15", so its detail shows a pay button. The trailing plus adds the extra pairs,
        // and a pair whose key already exists replaces that entry.
        api.table("orders")[no] = mapOf("orderNo" to no, "userNo" to operatorNo, "businessLine" to business, "orderType" to "11",
            "storeName" to mapOf("en-US" to business), "aggregateOrderState" to "13", "operationList" to listOf("PAY_NOW"),
            "orderTime" to System.currentTimeMillis().toString(), "expireTime" to "15",
            "actualPayAmount" to mapOf("amount" to "5.00", "cent" to "500", "currency" to "USD")) + more
        // Registers the order's pay order with the cashier for 5.00 USD to the merchant, which is
        // what the cashier charges when paid.
        standin.api.CommonBusinessEndpoints.payOrder(api, no, operatorNo, merchant, "5.00", "USD")
        // The merchant's wallet pay way, code "10" and shown; the key joins merchant and code, so
        // a merchant can have one row per code.
        api.table("payTools")["$merchant/10"] = mapOf("merchantNo" to merchant, "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
        // The merchant's wallet starts at zero, so after a payment it holds exactly the 500 cents
        // paid.
        api.table("wallets")[merchant] = mutableMapOf<String, Any?>("created" to true, "USD" to 0L, "KHR" to 0L)
    }

    /** Opens the user's order [no] from the Orders tab's list of all orders, as the user taps its row. */
    private fun openOrder(no: String) {
        // Always taps the Orders tab first, so the helper also works when another page is on top
        // of the tab host.
        tab(2)
        val all = { found<SpSubOrderCommonFragment>().firstOrNull { it.arguments?.getString("position") == "10" } }
        // Waits until the all-orders list contains the order, whatever else it lists.
        app.idleUntil("the order $no listed") { all()?.let { orders(it) }?.contains(no) == true }
        // Lets the list settle so the adapter does not change between reading the index and
        // tapping the row.
        app.idleUntilQuiet()
        val list = all()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Lays the list out so the row's view holder exists; a row beyond the 4000 pixel height
        // would have none and the next line would throw.
        list.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        // The row to tap is found by the order's index in the adapter data, which matches its
        // adapter position.
        list.findViewHolderForAdapterPosition(orders(all()!!)!!.indexOf(no))!!.itemView.performClick()
    }

    @Test
    fun aPhoneTopUpToPayIsPaidNowFromItsDetailAndShownToppedUp() {
        // A phone top-up order whose extra topUpNumber is the number the detail must show.
        pendingOrder("85566600011", "OP6", "2001", "PhoneTopUp", "M-PHONE", "topUpNumber" to "85599887766")
        app.start()
        app.logIn("85566600011", "secret1")
        openOrder("2001")
        // The detail's view, looked up fresh on each poll, null until the top-up detail is shown.
        val page = { app.shown<com.chaos.module_supper.order.ui.PhoneChargeDetailFragment>()?.view }
        val status = { page()?.findViewById<TextView>(R.id.status_name_tv)?.text?.toString() }
        // The status line must read "to be paid" before the pay button is used.
        app.idleUntil("the top-up to pay") { status() == app.activity.getString(R.string.phone_charge_detail_to_be_paid) }
        // Only the end of the text is checked, so any prefix in front of the number does not
        // matter.
        assertTrue(page()!!.findViewById<TextView>(R.id.chargePhoneTv).text.toString().endsWith("85599887766"))

        // pay now: the cashier, for the top-up's merchant, paid from the wallet; its result's "view order" shows it topped up
        page()!!.findViewById<View>(R.id.option_tv).performClick()
        // Pays in the cashier with the buyer's pay password.
        app.payAtTheCashier("246810")
        // After the payment the buyer holds 2000 − 500 = 1500 cents and the top-up's merchant 0 +
        // 500 = 500 cents.
        assertEquals(listOf(1500L, 500L), listOf("85566600011", "M-PHONE").map { (api.table("wallets")[it] as Map<*, *>)["USD"] })
        // The cashier result's "view order" button leads back to the order's detail.
        app.viewTheOrderFromTheCashier()
        // The same detail must now show the charge as succeeded.
        app.idleUntil("the top-up done") { status() == app.activity.getString(R.string.phone_charge_detail_charge_suc) }
        // with its charge time; back in the Orders tab, its row says it is finished
        val charged = app.activity.getString(R.string.phone_charge_detail_charge_time)
        // Waits for a bill row whose key is the charge-time label, which the detail lists once the
        // top-up is done.
        app.idleUntil("the charge time") { app.shown<com.chaos.module_supper.order.ui.PhoneChargeDetailFragment>()!!.billAdapter.data.any { it.keyName == charged } }
        // Back to the Orders tab.
        app.activity.onBackPressed()
        // Here first throws instead of returning null, because the all-orders page must still
        // exist after going back.
        val all = { found<SpSubOrderCommonFragment>().first { it.arguments?.getString("position") == "10" }.requireView().findViewById<RecyclerView>(R.id.recyclerview) }
        // Measures and lays the list out again on every poll, since the list is refreshed after
        // going back and only a laid-out list binds row 0.
        app.idleUntil("the row finished") { all().run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000)
            // The first row's main status must read finished.
            findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.main_status_tv)?.text?.toString() == app.activity.getString(R.string.delivery_finished) } }
    }

    @Test
    fun anOrderOfALineWithoutItsOwnDetailIsPaidNowFromTheCommonDetail() {
        // A business line that the code under test has no detail page of its own for, paid to its
        // own merchant.
        pendingOrder("85577700011", "OP7", "2002", "GameChannel", "M-GAME")
        app.start()
        app.logIn("85577700011", "secret1")
        openOrder("2002")
        // The common bill detail is where such an order opens.
        val page = { app.shown<com.chaos.module_supper.order.ui.WNBillCommonDetailFragment>()?.view }
        val status = { page()?.findViewById<TextView>(R.id.status_name_tv)?.text?.toString() }
        // In this detail the to-pay order shows the "order submitted" status text.
        app.idleUntil("the order to pay") { status() == app.activity.getString(R.string.submit_order_suc) }

        // pay now: the merchant from the order's pay order, paid from the wallet in the cashier, whose result is done
        page()!!.findViewById<View>(R.id.option_tv).performClick()
        // Pays in the cashier with the buyer's pay password.
        app.payAtTheCashier("246810")
        // The most recent cashier activity among those the rule follows, so its fragments can be
        // searched.
        val cashier = app.followed.last { it.get() is com.chaos.module_common_business.cash.CashActivity }
        // The result page's complete button inside the cashier activity, null until the result is
        // shown.
        val done = { app.shownIn<com.chaos.module_common_business.payresult.PayResultFragment>(cashier.get() as androidx.fragment.app.FragmentActivity)?.view?.findViewById<View>(R.id.complete_tv) }
        app.idleUntil("the cashier's result") { done() != null }
        // Completing the result is what the user does to leave the cashier.
        done()!!.performClick()
        // Takes the cashier through pause, stop and destroy so it no longer sits over the main
        // activity.
        cashier.pause().stop().destroy()
        // Removes it from the rule's followed activities, since it has been destroyed here.
        app.followed -= cashier

        // opened again from the Orders tab: paid, nothing to pay
        openOrder("2002")
        // The status must now read paid.
        app.idleUntil("the order paid") { status() == app.activity.getString(R.string.wn_bills_aggregateorderstate_payed) }
        // With nothing to pay, the pay button is gone from the layout.
        assertEquals(View.GONE, page()!!.findViewById<View>(R.id.option_tv).visibility)
    }

    /**
     * A user row as a map the test can read or write; it works because every user row in this file
     * is created with mutableMapOf.
     */
    private fun user(name: String) = api.table("users")[name] as MutableMap<*, *>

    /**
     * Taps the view with this id inside the fragment's view; throws if the fragment has no view or
     * lacks the id.
     */
    private fun click(f: Fragment, id: Int) {
        f.requireView().findViewById<View>(id).performClick()
    }


    @Test
    fun aLinkOpensTheOrderListWithTheUsersOrders() {
        app.start()
        app.logIn("85512345678", "secret1")
        // a push's or a page's link to the order list
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("superapp://SuperApp/orderList")
        // The all-orders sub-page among the order list page's direct child fragments, null until
        // that page and its children exist.
        val all = { app.shown<com.chaos.module_supper.order.ui.SpOrderListFragment>()?.childFragmentManager?.fragments
            ?.filterIsInstance<SpSubOrderCommonFragment>()?.firstOrNull { it.arguments?.getString("position") == "10" } }
        // Waits for the user's orders to load.
        app.idleUntil("the user's orders") { all()?.let { orders(it) }?.isNotEmpty() == true }
        // The same two orders as the Orders tab, newest first, without OP2's.
        assertEquals(listOf("1002", "1001"), orders(all()!!))
    }

    @Test
    fun theMeTabShowsTheProfileAndChangesTheNickname() {
        // An unread message (read status "10") of OP1 in one business line, which the Me tab's
        // unread dot must count.
        api.table("messages")["M1"] = mapOf("operatorNo" to "OP1", "businessLine" to "YumNow", "readStatus" to "10", "businessMessageType" to "11")
        app.start()
        app.logIn("85512345678", "secret1")
        tab(3)
        // The Me tab's account text; single fails if the tab host holds more than one Me page.
        val account = { found<MineFragmentSp>().single().view?.findViewById<TextView>(R.id.account)?.text?.toString() }
        // The account line shows the signed-in user's nickname once the profile is loaded.
        app.idleUntil("the profile") { account() == "Dara" }
        // the unread dot, for a message of any business line
        app.idleUntil("the unread count") { api.calls.any { it.endsWith("stationLetter/count.do") } }
        // Lets the count's answer reach the view before the dot is checked.
        app.idleUntilQuiet()
        // The dot is shown because the count includes the message above.
        assertEquals(View.VISIBLE, found<MineFragmentSp>().single().requireView().findViewById<View>(R.id.unread_num).visibility)

        // the name opens my info, its nickname row the nickname page
        // my info draws the stored profile, then the server's: the rename waits for that answer
        val fetched = api.calls.count { it == "operator/info/get.do" }
        // The account line opens my info.
        click(found<MineFragmentSp>().single(), R.id.account)
        // Requires both the page's view and a profile fetch after the snapshot above.
        app.idleUntil("my info") { app.shown<MineInfoFragmentSV2>()?.view != null && api.calls.count { it == "operator/info/get.do" } > fetched }
        // Lets 300 ms of real time pass and then runs the main looper's pending work, so the
        // server's profile is drawn before the rename starts and does not overwrite it afterwards.
        Thread.sleep(300); shadowOf(android.os.Looper.getMainLooper()).idle()
        // The nickname row opens the nickname page.
        click(app.shown<MineInfoFragmentSV2>()!!, R.id.tvNickname)
        app.idleUntil("the nickname page") { app.shown<NickNameFragmentS>()?.view != null }
        val page = app.shown<NickNameFragmentS>()!!
        // The new nickname goes into the edit text held inside the custom input view.
        page.requireView().findViewById<NormalEditText>(R.id.input).editText.setText("Dara K")
        click(page, R.id.submit)
        // The server's user row must hold the new nickname.
        app.idleUntil("the nickname saved") { user("85512345678")["nickName"] == "Dara K" }
        // The nickname page closes after saving.
        app.idleUntil("the page closed") { app.shown<NickNameFragmentS>() == null }
        // My info shows the new name without being reopened.
        app.idleUntil("my info renamed") { app.shown<MineInfoFragmentSV2>()?.view?.findViewById<TextView>(R.id.tvNickname)?.text?.toString() == "Dara K" }
    }


    @Test
    fun myInfoSetsTheEmailWithTheCodeSentToIt() {
        app.start()
        // OP2 has no e-mail, so my info offers to add one.
        app.logIn("85587654321", "other")
        tab(3)
        app.idleUntil("the Me tab") { found<MineFragmentSp>().single().view != null }
        click(found<MineFragmentSp>().single(), R.id.account)
        app.idleUntil("my info") { app.shown<MineInfoFragmentSV2>()?.view != null }
        // no e-mail yet: its row opens the e-mail page
        click(app.shown<MineInfoFragmentSV2>()!!, R.id.clEmail)
        app.idleUntil("the e-mail page") { app.shown<com.chaos.module_supper.mine.ui.EmailFragmentSV2>()?.view != null }
        val page = app.shown<com.chaos.module_supper.mine.ui.EmailFragmentSV2>()!!
        // The address typed before submitting asks the server to send a code to it.
        page.requireView().findViewById<NormalEditText>(R.id.input).editText.setText("sok@example.com")
        click(page, R.id.submit)
        // the code sent to the address, typed into the code page
        app.idleUntil("the code page") { app.shown<com.chaos.superapp.home.fragment.login.ValidateEmailFragment>()?.view != null }
        // The server keeps the code it sent under the login name; the test reads it from there as
        // the user reads it from the mail.
        val code = (api.table("emailCodes")["85587654321"] as Map<*, *>)["code"] as String
        // The code page's boxes are children of this group.
        val boxes = app.shown<com.chaos.superapp.home.fragment.login.ValidateEmailFragment>()!!.requireView().findViewById<android.view.ViewGroup>(R.id.code_view)
        (boxes.getChildAt(0) as android.widget.EditText).setText(code)
        // The server's user row must hold the new address.
        app.idleUntil("the e-mail set") { user("85587654321")["email"] == "sok@example.com" }
        // My info shows the new address.
        app.idleUntil("my info's e-mail") { app.shown<MineInfoFragmentSV2>()?.view?.findViewById<TextView>(R.id.tvEmail)?.text?.toString() == "sok@example.com" }
    }

    @Test
    fun theSettingsChangeThePassword() {
        app.start()
        app.logIn("85512345678", "secret1")
        tab(3)
        app.idleUntil("the Me tab") { found<MineFragmentSp>().single().view != null }
        // The Me tab's settings button.
        click(found<MineFragmentSp>().single(), R.id.set)
        app.idleUntil("the settings") { app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()?.view != null }
        // The login password row opens the change-password page.
        click(app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()!!, R.id.logPswLayout)
        app.idleUntil("the password page") { app.shown<com.chaos.module_supper.mine.ui.ChangePswFragmentS>()?.view != null }
        val page = app.shown<com.chaos.module_supper.mine.ui.ChangePswFragmentS>()!!
        // One attempt on the change-password page: wait out the tap window, fill the three fields,
        // submit.
        fun enter(old: String, new1: String, new2: String) {
            // the page takes one tap in 300 ms
            val from = System.nanoTime()
            // 350_000_000 ns is 350 ms, 50 ms beyond the page's 300 ms window, so each submit
            // counts as a new tap.
            app.idleUntil("the tap window") { System.nanoTime() - from > 350_000_000 }
            // Old password, then the new one twice in the next two fields.
            page.requireView().findViewById<NormalEditText>(R.id.input).editText.setText(old)
            page.requireView().findViewById<NormalEditText>(R.id.psw1).editText.setText(new1)
            page.requireView().findViewById<NormalEditText>(R.id.psw2).editText.setText(new2)
            click(page, R.id.submit)
        }
        // new passwords that differ are not sent, and are to be typed again
        enter("secret1", "newpass2", "newpass3")
        // The first new-password field is cleared so the user types both again.
        assertEquals("", page.requireView().findViewById<NormalEditText>(R.id.psw1).editText.text.toString())
        // a wrong old password is refused by the server: nothing changes
        enter("wrong1", "newpass2", "newpass2")
        // Waits for the update call to have been made.
        app.idleUntil("the refusal") { api.calls.any { it.endsWith("operator/password/update.do") } }
        // The stored password is unchanged and the user is still signed in.
        assertEquals(listOf("secret1", true), listOf(user("85512345678")["password"], com.chaos.rpc.LoginLoader.getInstance().isLogin))
        // the right one changes it and signs the user out
        enter("secret1", "newpass2", "newpass2")
        // The server's row now holds the new password.
        app.idleUntil("the new password") { user("85512345678")["password"] == "newpass2" }
        // A changed password signs the user out.
        app.idleUntil("the sign-out") { !com.chaos.rpc.LoginLoader.getInstance().isLogin }
        // Puts secret1 back in the shared users table, since later tests of the class sign in with
        // it.
        user("85512345678").let { @Suppress("UNCHECKED_CAST") (it as MutableMap<String, Any?>)["password"] = "secret1" }
    }

    /** Signed out from the settings, the user taps the Me tab's name and signs in on the login screen the sign-out opened: one sign-in, the Me tab shows the user. */
    @Test
    fun signingInAgainAfterTheSettingsSignOutShowsTheUserOnTheMeTab() {
        // A user of its own for this test; its password is the again12 typed later on the phone
        // login screen.
        api.table("users")["855012345678"] = mutableMapOf<String, Any?>("loginName" to "855012345678", "password" to "again12", "operatorNo" to "OP9", "nickName" to "Vanna")
        app.start()
        app.logIn("855012345678", "again12")
        tab(3)
        val account = { found<MineFragmentSp>().single().view?.findViewById<TextView>(R.id.account)?.text?.toString() }
        // The account line shows the user's nickname once the Me tab has loaded.
        app.idleUntil("the Me tab") { account() == "Vanna" }
        click(found<MineFragmentSp>().single(), R.id.set)
        app.idleUntil("the settings") { app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()?.view != null }
        // The settings' sign-out asks for confirmation in a dialog.
        click(app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()!!, R.id.signOut)
        // Searches every showing dialog's view tree for a text view whose text is the confirm
        // label, and returns the first found.
        val confirm = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { d -> d.window?.decorView
            ?.let { v -> views(v).firstOrNull { it is TextView && it.text.toString() == app.activity.getString(R.string.confirm) } } } }
        app.idleUntil("the confirmation") { confirm() != null }
        // Confirms the sign-out.
        confirm()!!.performClick()
        // The account line falls back to the guest's log-in label.
        app.idleUntil("the guest Me tab") { account() == app.activity.getString(R.string.login_account) }
        // the name opens the log-in page; the user signs in on the log-in screen the sign-out opened
        click(found<MineFragmentSp>().single(), R.id.account)
        app.idleUntil("the log-in page") { app.shown<com.chaos.superapp.home.fragment.login.LoginFragment>()?.view != null }
        // The sign-out started a login activity; the rule follows it so its fragments can be
        // reached.
        val login = app.follow(com.chaos.superapp.home.fragment.login.LoginActivity::class.java)
        app.idleUntil("the log-in screen") { app.shownIn<com.chaos.superapp.home.fragment.login.LoginNewV4Fragment>(login)?.view != null }
        // From the first log-in screen to the phone log-in.
        app.shownIn<com.chaos.superapp.home.fragment.login.LoginNewV4Fragment>(login)!!.requireView().findViewById<View>(R.id.txt_sms_login).performClick()
        val phone = { app.shownIn<com.chaos.superapp.home.fragment.login.LoginNewV3Fragment>(login)?.view }
        app.idleUntil("the phone log-in") { phone() != null }
        // Switches the phone log-in to password mode.
        phone()!!.findViewById<View>(R.id.txt_login_psw_title).performClick()
        // The phone number as typed, without a country prefix.
        phone()!!.findViewById<android.widget.EditText>(R.id.phone).setText("12345678")
        // The password input is a custom view; the first edit text inside it takes the password.
        views(phone()!!.findViewById(R.id.psw_input_edt)).filterIsInstance<android.widget.EditText>().first().setText("again12")
        // The submit button is enabled only once both fields are filled.
        app.idleUntil("the log-in button") { phone()!!.findViewById<View>(R.id.submit).isEnabled }
        phone()!!.findViewById<View>(R.id.submit).performClick()
        // A successful sign-in finishes the login activity.
        app.idleUntil("the sign-in") { login.isFinishing }
        // no log-in page left in the main screen, and the Me tab shows the user
        app.idleUntil("the Me tab with the user") { account() == "Vanna" }
        // No log-in page is left in the main activity after the sign-in.
        assertEquals(null, app.shown<com.chaos.superapp.home.fragment.login.LoginFragment>())
    }

    /**
     * Every view in the tree under v, v first, then each child's subtree in child order.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun thePasswordManagerOffersToChangeTheLoginPassword() {
        app.start()
        app.logIn("85512345678", "secret1")
        tab(3)
        app.idleUntil("the Me tab") { found<MineFragmentSp>().single().view != null }
        click(found<MineFragmentSp>().single(), R.id.set)
        app.idleUntil("the settings") { app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()?.view != null }
        // The password manager row.
        click(app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()!!, R.id.pswManagerCl)
        val page = { app.shown<com.chaos.module_supper.mine.ui.PswManagerFragment>()?.view }
        // the user has a mobile and a login password: it is to be changed, not set
        app.idleUntil("the password manager's change, not set") {
            // For a user with a mobile and a login password, the change entry shows and the set
            // entry is gone.
            page()?.findViewById<View>(R.id.change_login_psw_tv)?.visibility == View.VISIBLE && page()?.findViewById<View>(R.id.set_login_psw_tv)?.visibility == View.GONE
        }
        // Taps the change entry.
        click(app.shown<com.chaos.module_supper.mine.ui.PswManagerFragment>()!!, R.id.change_login_psw_tv)
        app.idleUntil("the old password page") { app.shown<com.chaos.module_supper.mine.ui.PswRememberFragment>() != null }
        // The page that asks for the old password receives the login-password type in its
        // argument.
        assertEquals("loginPswType", app.shown<com.chaos.module_supper.mine.ui.PswRememberFragment>()!!.arguments?.getString("fragment_param"))
    }

    @Test
    fun theSettingsCancelTheAccountWithItsReason() {
        // OP2's asset row for cancellation: a reason and canCancellation "1"; it is the single row
        // the asset list must show.
        api.table("cancellationAssets")["1"] = mapOf("operatorNo" to "OP2", "reason" to "No wallet balance", "canCancellation" to "1")
        app.start()
        // the remote switch that shows the entry
        com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig!!["quanera_unregister_switch"] = "on"
        app.logIn("85587654321", "other")
        tab(3)
        app.idleUntil("the Me tab") { found<MineFragmentSp>().single().view != null }
        click(found<MineFragmentSp>().single(), R.id.set)
        app.idleUntil("the settings") { app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()?.view != null }
        // Removed once the settings are drawn, so later tests do not see the switch.
        com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig!!.remove("quanera_unregister_switch")
        click(app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()!!, R.id.cancellationLayout)
        app.idleUntil("the reasons") { app.shown<com.chaos.module_supper.mine.ui.CancellationApplyFragment>()?.view != null }
        // Picks the security reason, which the request must carry as "security_concerns".
        click(app.shown<com.chaos.module_supper.mine.ui.CancellationApplyFragment>()!!, R.id.txtSafe)
        // On to the warning page.
        click(app.shown<com.chaos.module_supper.mine.ui.CancellationApplyFragment>()!!, R.id.txt_next)
        app.idleUntil("the warning") { app.shown<com.chaos.module_supper.mine.ui.CancellationWarningFragment>()?.view != null }
        // On to the page listing the assets.
        click(app.shown<com.chaos.module_supper.mine.ui.CancellationWarningFragment>()!!, R.id.txt_next)
        val handle = { app.shown<com.chaos.module_supper.mine.ui.CancellationHandleFragment>()?.view }
        // Waits for the one asset row seeded above.
        app.idleUntil("the assets") { handle()?.findViewById<RecyclerView>(R.id.cy_list)?.adapter?.itemCount == 1 }
        // the agreement must be ticked first
        assertEquals(false, handle()!!.findViewById<View>(R.id.txt_next).isEnabled)
        // Ticking the agreement enables it.
        handle()!!.findViewById<View>(R.id.igv_select_note).performClick()
        // Sends the cancellation request.
        handle()!!.findViewById<View>(R.id.txt_next).performClick()
        // The server keeps the request under the operator number.
        app.idleUntil("the request") { api.table("cancellations")["OP2"] != null }
        assertEquals("security_concerns", (api.table("cancellations")["OP2"] as Map<*, *>)["cancellationReason"])
        app.idleUntil("the done page") { app.shown<com.chaos.module_supper.mine.ui.CancellationSuccessFragment>() != null }
    }

    @Test
    fun theDiscoverTabShowsTheCardsOfItsCmsPage() {
        // The Discover tab's CMS page.
        api.table("cmsPages")["DISCOVERY_PAGE"] = mapOf("pageName" to "Discover", "pageNo" to "P2")
        // One title card on that page, whose node's JSON content holds the title the row must
        // show.
        api.table("cmsCards")["D1"] = mapOf("pageLabel" to "DISCOVERY_PAGE", "cardNo" to "D1", "location" to "1",
            "cardModelLabel" to "CMSCardIdentifyTitleCard", "nodes" to listOf(mapOf("nodeNo" to "N1", "nodeLocation" to "1", "nodeContent" to """{"title":"Night market"}""")))
        // A card for another page label, which must not appear on Discover, so the list count
        // stays 1.
        api.table("cmsCards")["H1"] = mapOf("pageLabel" to "QUANERA_HOME3.0_O2O", "cardNo" to "H1", "location" to "1",
            "cardModelLabel" to "CMSCardIdentifyTitleCard", "nodes" to listOf(mapOf("nodeNo" to "N2", "nodeContent" to """{"title":"Home"}""")))
        app.start()
        tab(1)
        val list = { found<com.chaos.module_supper.main.ui.DiscoverFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.cms_recyclerView) }
        app.idleUntil("the discover cards") { list()?.adapter?.itemCount == 1 }
        // Lays the list out so row 0 is bound.
        list()!!.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        // Collects the texts of all text views under v, depth first.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Some text view in the card's row shows the title from the node's content.
        assertTrue(texts(list()!!.findViewHolderForAdapterPosition(0)!!.itemView).contains("Night market"))
    }

    @Test
    fun theSettingsOpenTheLegalPolicies() {
        app.start()
        app.logIn("85512345678", "secret1")
        tab(3)
        app.idleUntil("the Me tab") { found<MineFragmentSp>().single().view != null }
        click(found<MineFragmentSp>().single(), R.id.set)
        app.idleUntil("the settings") { app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()?.view != null }
        // The legal policies row.
        click(app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()!!, R.id.legalPolicUserLayout)
        val web = { app.shown<com.chaos.module_common_business.web.ui.WebViewFragment>() }
        app.idleUntil("the policies page") { web() != null }
        // The web page opens on the H5 base address followed by the legal-policies path.
        assertEquals(com.chaos.lib_common.Constans.h5BaseUrl() + "super/app/user/v1/legal-policies", web()!!.arguments?.getString("webUrl"))
    }

    @Test
    fun theSettingsVersionSaysTheAppIsTheLatest() {
        // The only release the server has is version 0.0.1, and the test expects the app to call
        // itself the latest against it.
        api.table("appReleases")["1"] = mapOf("publicVersion" to "0.0.1", "packageLink" to "https://example.com/app.apk", "versionInfo" to "old")
        app.start()
        app.logIn("85512345678", "secret1")
        tab(3)
        app.idleUntil("the Me tab") { found<MineFragmentSp>().single().view != null }
        click(found<MineFragmentSp>().single(), R.id.set)
        app.idleUntil("the settings") { app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()?.view != null }
        // The version row asks the server for the latest release.
        click(app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()!!, R.id.versionCl)
        val latest = app.activity.getString(R.string.app_version_latest)
        // True if v or any view under it is a text view with exactly the given text.
        fun shows(v: View): Boolean = v is TextView && v.text.toString() == latest || v is android.view.ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) }
        // The words may appear anywhere in the activity's window, so its whole decor view is
        // searched.
        app.idleUntil("the latest version's words") { shows(app.activity.window.decorView) }
    }

    @Test
    fun theWalletShowsTheBalanceAndTopsUpInTheCashierWhenAPayWayIsOffered() {
        // the wallets of the signed-in users (WalletEndpoints), by login name, in cents
        api.table("wallets")["85512345678"] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "USD" to 2000L, "tradePwd" to "246810")
        // the top-up's pay way, outside the wallet: a bank's card, paid on the bank's page
        val merchant = SuperAppEndpoints.TOP_UP_MERCHANT
        // Code "14" is a card pay way paid on an outside page given by payUrl; the cashier's list
        // must show this row alone.
        api.table("payTools")["$merchant/14"] = mapOf("merchantNo" to merchant, "vipayCode" to "14", "payToolName" to "ACLEDA card", "isShow" to true,
            "payUrl" to "https://pay.acleda.example/checkout")
        app.start()
        app.logIn("85512345678", "secret1")
        // the Me tab's menu (a CMS page) links here
        RouterUtil.navigateTo("/sp/wallet")
        // The balance text, null until the wallet page is drawn.
        val amount = { app.shown<com.chaos.module_supper.mine.ui.WalletFragment>()?.view?.findViewById<TextView>(R.id.wallet_amount_tv)?.text?.toString() }
        // Waits for a balance containing 20, then checks the exact 20.00 with the text in the
        // failure message.
        app.idleUntil("the balance") { amount()?.contains("20") == true }
        assertTrue(amount(), amount()!!.contains("20.00"))

        // a top-up needs a pay way for it: none, no charge page; then one, and the charge page opens
        val page = app.shown<com.chaos.module_supper.mine.ui.WalletFragment>()!!
        // With no pay way for top-ups yet, the charge button must not open the charge page.
        click(page, R.id.charge_tv)
        // The notice is a text view added directly under the activity's content view.
        val content = app.activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        // Looks only at the content view's direct children for the "no pay way" text.
        app.idleUntil("the no-pay-way notice") { (0 until content.childCount).any { (content.getChildAt(it) as? TextView)?.text == app.activity.getString(R.string.payways_empty) } }
        // The charge page did not open.
        assertTrue(app.shown<com.chaos.module_supper.mine.ui.ChargeWalletFragment>() == null)
        // Adds a top-up pay way with biz type "14".
        api.table("payWays")["W1"] = mapOf("bizType" to "14", "payWay" to "ViPay")
        // The same button now opens the charge page.
        click(page, R.id.charge_tv)
        val charge = { app.shown<com.chaos.module_supper.mine.ui.ChargeWalletFragment>()?.view }
        app.idleUntil("the charge page") { charge() != null }

        // 12.34 dollars: the server's top-up, paid in the cashier for that amount
        charge()!!.findViewById<TextView>(R.id.charge_amount_edt).text = "12.34"
        // A valid amount enables next.
        assertTrue(charge()!!.findViewById<View>(R.id.next_tv).isEnabled)
        charge()!!.findViewById<View>(R.id.next_tv).performClick()
        // The cashier's intent is kept once found, since the poll runs again after finding it.
        var cashier: android.content.Intent? = null
        // Each poll takes started intents off the application's queue until the cashier's or none
        // is left; intents before it are dropped.
        app.idleUntil("the cashier") {
            cashier = cashier ?: generateSequence { shadowOf(app.activity.application).nextStartedActivity }
                .firstOrNull { it.component?.className == "com.chaos.module_common_business.cash.CashActivity" }
            cashier != null
        }
        // The single top-up of OP1; the entry's key is the trade number and its value the row.
        val (tradeNo, recharge) = api.table("recharges").entries.single { (it.value as Map<*, *>)["operatorNo"] == "OP1" }
        // 12.34 dollars is asked for as 1234 cents.
        assertEquals(1234L, (recharge as Map<*, *>)["cent"])
        // The cashier receives its business as JSON in the CashBusiness extra.
        val business = com.google.gson.Gson().fromJson(cashier!!.getStringExtra("CashBusiness"), com.chaos.module_common_business.model.CashBusinessBean::class.java)
        // The order number is the top-up's trade number, the merchant the top-up merchant, the
        // business line WalletCharge.
        assertEquals(listOf(tradeNo, standin.api.SuperAppEndpoints.TOP_UP_MERCHANT, "WalletCharge"), listOf(business.aggregateOrderNo, business.merchantNo, business.businessLine))
        // The amount as a decimal, compared within 0.001.
        assertEquals(12.34, business.payAmount.amount.toDouble(), 0.001)

        // paid there with the bank's card: the bank's page opens, and the top-up waits for the bank
        val pay = Robolectric.buildActivity(com.chaos.module_common_business.cash.CashActivity::class.java, cashier).setup().also { app.followed += it }.get()
        // The cashier's pay-way page, null until it exists.
        val ways = { pay.supportFragmentManager.fragments.filterIsInstance<com.chaos.module_common_business.cash.CashPayOrderFragment>().firstOrNull()?.view }
        // One pay way, the card way added above.
        app.idleUntil("the bank's way") { ways()?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        // Lets the list settle before it is laid out and tapped.
        app.idleUntilQuiet()
        // Lays the list out so row 0 binds, then selects that way by its root view.
        ways()!!.findViewById<RecyclerView>(R.id.recyclerView).run { measure(0, 0); layout(0, 0, 1080, 1920)
            findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rootView).performClick() }
        // Pays with the chosen way.
        ways()!!.findViewById<View>(R.id.submit_txt).performClick()
        var bank: android.content.Intent? = null
        // Takes started intents off the queue until the web container's intent shows up.
        app.idleUntil("the bank's page") {
            bank = bank ?: generateSequence { shadowOf(app.activity.application).nextStartedActivity }
                .firstOrNull { it.component?.className == com.chaos.module_supper.web.ShopWebActivity::class.java.name }
            bank != null
        }
        // The pay order made for the trade has an outside number, which the bank's page receives.
        val payOrderNo = (api.table("payOrders")[tradeNo] as Map<*, *>)["outPayOrderNo"]
        // The page's address is the pay way's payUrl with that number added as the payOrderNo
        // query parameter.
        assertEquals("https://pay.acleda.example/checkout?payOrderNo=$payOrderNo", bank!!.getStringExtra("webUrl"))
        // Nothing is credited while the bank has not paid.
        assertEquals(2000L, (api.table("wallets")["85512345678"] as Map<*, *>)["USD"])

        // the bank pays it: the wallet opened again shows it credited, and the top-up is one of this month's bills
        standin.api.CommonBusinessEndpoints.bankPays(api, payOrderNo as String)
        // Back from the charge page.
        app.activity.onBackPressed()
        app.idleUntil("the wallet") { app.shown<com.chaos.module_supper.mine.ui.ChargeWalletFragment>() == null }
        // Back from the wallet, so the next open reads the balance again.
        app.activity.onBackPressed()
        app.idleUntil("the wallet left") { app.shown<com.chaos.module_supper.mine.ui.WalletFragment>() == null }
        // Reopens the wallet by its route.
        RouterUtil.navigateTo("/sp/wallet")
        // 20.00 + 12.34 = 32.34 dollars.
        app.idleUntil("the new balance") { amount()?.contains("32.34") == true }
        // The wallet's bills button.
        click(app.shown<com.chaos.module_supper.mine.ui.WalletFragment>()!!, R.id.skip_setting_tv)
        // The credit is the single trade from the top-up merchant to the user.
        val credit = api.table("trades").values.map { it as Map<*, *> }.single { it["payer"] == merchant && it["payee"] == "85512345678" }
        // It carries 1234 cents and trade type "14".
        assertEquals(listOf(1234L, "14"), listOf(credit["amt"], credit["tradeType"]))
        // The bills list, laid out on each read.
        val list = { billRows(app.shown<com.chaos.module_supper.mine.ui.WalletBillsFragment>()) }
        // Waits until the first month's bills contain the credit.
        app.idleUntil("the top-up's bill") { months(list())?.firstOrNull()?.second?.contains(credit["tradeNo"]) == true }
        // its detail: paid with the bank's card
        val bills = list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.month_recycle)
        // Lays that inner list out so its rows bind.
        bills.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2000) }
        // Taps the credit's row, found by its index in the month's trade numbers.
        bills.findViewHolderForAdapterPosition(months(list())!![0].second.indexOf(credit["tradeNo"]))!!.itemView.performClick()
        // The detail's rows as a map from key to value; of two rows with the same key the later
        // one is kept.
        val detail = { (app.shown<com.chaos.module_supper.mine.ui.BillsDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.detail_info_recycle)?.adapter
            as BaseQuickAdapter<*, *>?)?.data?.map { (it as com.chaos.module_supper.mine.adapter.BillsDetailKeyValueBean).let { r -> r.keyName to r.valueName } }?.toMap() }
        app.idleUntil("the top-up's detail") { detail()?.isNotEmpty() == true }
        // The way row says the money came by credit.
        assertEquals(app.activity.getString(R.string.bills_pay_way_type_credit), detail()!![app.activity.getString(R.string.bills_detail_info_way)])
        // in the wallet's own bills, the way it came in: from a bank, that card
        RouterUtil.navigateTo("/cc/bills")
        val walletBills = { app.shown<com.chaos.module_coolcash.bills.ui.BillsFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_bills) }
        // Waits for that list to have data.
        app.idleUntil("the wallet's bills") { (walletBills()?.adapter as? BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true }
        app.idleUntilQuiet()
        walletBills()!!.run { measure(0, 0); layout(0, 0, 1080, 1920)
            // Taps the row whose trade number is the credit's, laid out first so it is bound.
            findViewHolderForAdapterPosition((adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as com.chaos.module_coolcash.bills.model.BillDetail).tradeNo == credit["tradeNo"] })!!.itemView.performClick() }
        // The rows of the transfer detail page.
        val rows = { (app.shown<com.chaos.module_coolcash.transfer.ui.TransferDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.detail_info_recycle)?.adapter
            as BaseQuickAdapter<*, *>?)?.data?.map { it as com.chaos.module_coolcash.transfer.model.ResultInfoBean } }
        app.idleUntil("the top-up's wallet bill") { rows()?.isNotEmpty() == true }
        // The cash-in channel reads Bank and the charge point shows the pay way's name from the
        // payTools row.
        assertEquals(listOf("Bank", "ACLEDA card"), listOf(R.string.order_detail_cashin_channel, R.string.tag_charge_point).map { name ->
            rows()!!.single { it.title == app.activity.getString(name) }.value })
    }

    @Test
    fun aTopUpOfTwoDollarsTenAsksForTwoHundredTenCents() {
        app.start()
        app.logIn("85587654321", "other")
        // Opens the charge page straight by its route.
        RouterUtil.navigateTo("/sp/wallet_charge")
        val charge = { app.shown<com.chaos.module_supper.mine.ui.ChargeWalletFragment>()?.view }
        app.idleUntil("the charge page") { charge() != null }
        // 2.10 dollars.
        charge()!!.findViewById<TextView>(R.id.charge_amount_edt).text = "2.10"
        charge()!!.findViewById<View>(R.id.next_tv).performClick()
        // Waits for OP2's top-up to reach the server.
        app.idleUntil("the top-up") { api.table("recharges").values.any { (it as Map<*, *>)["operatorNo"] == "OP2" } }
        // 2.10 dollars must be asked for as exactly 210 cents.
        assertEquals(210L, (api.table("recharges").values.single { (it as Map<*, *>)["operatorNo"] == "OP2" } as Map<*, *>)["cent"])
    }


    /**
     * A trade row as a mutable map, so a test can change it later; every row is a USD trade with
     * status "12", type "12" and the given time in milliseconds.
     */
    private fun trade(no: String, payer: String, payee: String, cents: Long, time: Long) {
        api.table("trades")[no] = mutableMapOf<String, Any?>("tradeNo" to no, "payer" to payer, "payee" to payee, "amt" to cents,
            "cy" to "USD", "status" to "12", "tradeType" to "12", "createTime" to time)
    }

    /** The list of a wallet bills page, laid out. */
    private fun billRows(page: Fragment?): RecyclerView? = page?.view?.findViewById<RecyclerView>(R.id.bills_recycle)
        ?.also { it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); it.layout(0, 0, 1080, 4000) }

    /**
     * Each month row as its date paired with the trade numbers of its bills, in list order; null
     * while the list or its adapter is missing.
     */
    private fun months(list: RecyclerView?): List<Pair<String, List<String>>>? = (list?.adapter as BaseQuickAdapter<*, *>?)?.data
        ?.map { (it as com.chaos.module_supper.mine.model.BillsListBean).let { m -> m.date to m.details.map { d -> d.tradeNo } } }

    @Test
    fun theWalletsBillsListThisMonthsBillsAndABillsDetail() {
        // The user's wallet, needed for the wallet pages to load.
        api.table("wallets")["85512345678"] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "USD" to 2000L)
        // One timestamp for the current month's trades and the expected month label.
        val now = System.currentTimeMillis()
        // The user's spending of 450 cents, a minute earlier than the next trade.
        trade("SA-B1", "85512345678", "M-SHOP", 450, now - 60_000)
        // 1000 cents paid to the user, the newest trade.
        trade("SA-B2", "85587654321", "85512345678", 1000, now)
        // A trade the user is neither payer nor payee of.
        trade("SA-B3", "85587654321", "M-SHOP", 700, now) // not the user's
        // A trade in an earlier month, which this month's list must leave out.
        trade("SA-B0", "85512345678", "M-SHOP", 300, java.text.SimpleDateFormat("yyyy-MM-dd").parse("2001-01-15")!!.time) // a month before
        app.start()
        app.logIn("85512345678", "secret1")
        // the Me tab's menu (a CMS page) links to the wallet, whose bills button opens them
        RouterUtil.navigateTo("/sp/wallet")
        app.idleUntil("the wallet") { app.shown<com.chaos.module_supper.mine.ui.WalletFragment>()?.view != null }
        click(app.shown<com.chaos.module_supper.mine.ui.WalletFragment>()!!, R.id.skip_setting_tv)
        val list = { billRows(app.shown<com.chaos.module_supper.mine.ui.WalletBillsFragment>()) }
        app.idleUntil("this month's bills") { months(list())?.isNotEmpty() == true }
        // The month label as the list writes it, year and month.
        val month = java.text.SimpleDateFormat("yyyy-MM").format(java.util.Date(now))
        // One month with the incoming trade first, then the spending; the prefix filter ignores
        // trades that other tests of the class left in the shared table.
        assertEquals(listOf(month to listOf("SA-B2", "SA-B1")), months(list())!!.map { (m, bills) -> m to bills.filter { it.startsWith("SA-B") } })

        // the spending opens its detail
        val bills = list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.month_recycle)
        bills.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2000) }
        // Taps the spending's row.
        bills.findViewHolderForAdapterPosition(months(list())!![0].second.indexOf("SA-B1"))!!.itemView.performClick()
        val detail = { app.shown<com.chaos.module_supper.mine.ui.BillsDetailFragment>()?.view }
        // 450 cents of spending reads minus 4.50 dollars.
        app.idleUntil("the bill's detail") { detail()?.findViewById<TextView>(R.id.amount_tv)?.text?.toString() == "-\$4.50" }
        // The type reads as a purchase.
        assertEquals(app.activity.getString(R.string.bills_type_consume), detail()!!.findViewById<TextView>(R.id.type_name_tv).text.toString())
    }

    @Test
    fun theWalletsBillHistoryListsTheMonthsBefore() {
        api.table("wallets")["85512345678"] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "USD" to 2000L)
        // Parses days for the earlier months' trades.
        val day = java.text.SimpleDateFormat("yyyy-MM-dd")
        // A spending in one earlier month.
        trade("SA-H1", "85512345678", "M-SHOP", 300, day.parse("2001-01-15")!!.time)
        // An incoming trade in the month after it.
        trade("SA-H2", "85587654321", "85512345678", 500, day.parse("2001-02-03")!!.time)
        // A trade of the current month, which history must leave out.
        trade("SA-H3", "85512345678", "M-SHOP", 200, System.currentTimeMillis()) // this month's
        app.start()
        app.logIn("85512345678", "secret1")
        // The bills list by its route.
        RouterUtil.navigateTo("/sp/wallet_list")
        app.idleUntil("the bills") { app.shown<com.chaos.module_supper.mine.ui.WalletBillsFragment>()?.view != null }
        // the title bar's history
        click(app.shown<com.chaos.module_supper.mine.ui.WalletBillsFragment>()!!, R.id.tv1_right)
        val list = { billRows(app.shown<com.chaos.module_supper.mine.ui.WalletBillsHistoryFragment>()) }
        app.idleUntil("the months before") { months(list())?.isNotEmpty() == true }
        // Months newest first, each with its trade; months without a trade of this test are
        // dropped.
        assertEquals(listOf("2001-02" to listOf("SA-H2"), "2001-01" to listOf("SA-H1")),
            months(list())!!.map { (m, bills) -> m to bills.filter { it.startsWith("SA-H") } }.filter { it.second.isNotEmpty() })
        // No month of the history holds the current month's trade.
        assertTrue(months(list())!!.none { "SA-H3" in it.second })
    }

    @Test
    fun aLinkOpensTheAccountsBillsAndABillsPayment() {
        // A payment to merchant SA-M7 of 6.00 USD whose trade is found by its outside number.
        api.table("payOrders")["SA-AG7"] = mutableMapOf<String, Any?>("operatorNo" to "OP1", "merchantNo" to "SA-M7", "merchantName" to "Noodle house",
            "businessLine" to "YumNow", "amount" to mapOf("amount" to "6.00", "currency" to "USD"), "outPayOrderNo" to "OUT-SA-AG7", "createTime" to System.currentTimeMillis())
        // That trade, keyed by the outside number, in the helper's status "12".
        trade("OUT-SA-AG7", "85512345678", "SA-M7", 600, System.currentTimeMillis())
        // one not paid yet
        api.table("payOrders")["SA-AG8"] = mutableMapOf<String, Any?>("operatorNo" to "OP1", "merchantNo" to "SA-M7",
            "amount" to mapOf("amount" to "2.00", "currency" to "USD"), "outPayOrderNo" to "OUT-SA-AG8", "createTime" to System.currentTimeMillis())
        // A second payment's trade.
        trade("OUT-SA-AG8", "85512345678", "SA-M7", 200, System.currentTimeMillis())
        (api.table("trades")["OUT-SA-AG8"] as MutableMap<String, Any?>)["status"] = "10"
        app.start()
        app.logIn("85512345678", "secret1")
        // a push's or a page's link to the user's bills
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("superapp://SuperApp/userBillList")
        val list = { billRows(app.shown<com.chaos.module_supper.mine.ui.WNBillsFragment>()) }
        // Each bill's pay transaction number, which is the trade's key.
        val bills = { (list()?.adapter as BaseQuickAdapter<*, *>?)?.data?.map { (it as com.chaos.module_supper.mine.model.WNDetail).payTransactionNo } }
        app.idleUntil("the bills") { bills()?.isNotEmpty() == true }
        // Only the paid one is listed.
        assertEquals(listOf("OUT-SA-AG7"), bills())
        // Taps its row.
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = { app.shown<com.chaos.module_supper.mine.ui.WNBillsDetailFragment>()?.view }
        // 600 cents of spending reads minus 6.00 dollars.
        app.idleUntil("the payment's detail") { detail()?.findViewById<TextView>(R.id.amount_tv)?.text?.toString() == "-\$6.00" }
        // The merchant's name shows as the type line.
        assertEquals("Noodle house", detail()!!.findViewById<TextView>(R.id.type_name_tv).text.toString())
    }

    @Test
    fun theAccountsBillsPulledAgainShowTheMonthsNewTotal() {
        val now = System.currentTimeMillis()
        // One payment to SA-M7: a pay order and its trade under the outside number "OUT-" plus the
        // order's number.
        val paid = { no: String, amount: String, cents: Long, time: Long ->
            api.table("payOrders")[no] = mutableMapOf<String, Any?>("operatorNo" to "OP1", "merchantNo" to "SA-M7", "merchantName" to "Noodle house",
                "businessLine" to "YumNow", "amount" to mapOf("amount" to amount, "currency" to "USD"), "outPayOrderNo" to "OUT-$no", "createTime" to time)
            trade("OUT-$no", "85512345678", "SA-M7", cents, time)
        }
        try {
            // A first payment of 6.00 this month.
            paid("SA-AG20", "6.00", 600, now)
            app.start()
            app.logIn("85512345678", "secret1")
            com.chaos.module_common_business.util.RouteUtil.getValidRoute("superapp://SuperApp/userBillList")
            val list = { billRows(app.shown<com.chaos.module_supper.mine.ui.WNBillsFragment>()) }
            val bills = { (list()?.adapter as BaseQuickAdapter<*, *>?)?.data?.map { it as com.chaos.module_supper.mine.model.WNDetail } }
            // this month's spending in its header, drawn over the list
            val spent = { list()?.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 4000, android.graphics.Bitmap.Config.ARGB_8888)))
                bills()?.firstOrNull()?.cashOutAmt?.amount?.toDoubleOrNull() }
            // Waits for the month's figure.
            app.idleUntil("the month's spending") { spent() != null }
            // Lets the list settle before the figure and the row count are taken.
            app.idleUntilQuiet()
            // The figure and the number of rows before the second payment.
            val (before, rows) = spent()!! to bills()!!.size

            // another payment this month, and the list pulled down: the header adds it
            paid("SA-AG21", "2.00", 200, now + 1)
            // Pulls the list down, as the user's swipe does.
            app.shown<com.chaos.module_supper.mine.ui.WNBillsFragment>()!!.requireView()
                .findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.bills_refresh).autoRefresh()
            // One more row than before.
            app.idleUntil("both payments") { bills()?.size == rows + 1 }
            // The month's figure rises by the 2.00 paid, for example from 6.00 to 8.00, compared
            // within 0.001.
            app.idleUntil("the month's new spending") { spent()?.let { Math.abs(it - before - 2) < 0.001 } == true }
        } finally {
            // Removes both payments and trades from the shared tables, whether the test passed or
            // not.
            listOf("SA-AG20", "SA-AG21").forEach { api.table("payOrders").remove(it); api.table("trades").remove("OUT-$it") }
        }
    }

    @Test
    fun feedbackIsSentUnderTheChosenTopic() {
        app.start()
        app.logIn("85512345678", "secret1")
        // the Me tab's menu (a CMS page) links here
        RouterUtil.navigateTo("/sp/appSuggestion")
        val topics = { app.shown<AppSuggestionFragmentS>()?.view?.findViewById<RecyclerView>(R.id.rv_suggestion) }
        // the general topics only: the order topic is for an order's feedback
        app.idleUntil("the topics") { topics()?.adapter?.itemCount == 1 }
        val page = app.shown<AppSuggestionFragmentS>()!!
        // Lays the list out so row 0 binds.
        topics()!!.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Choosing the topic shows the content area.
        topics()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.cl_suggestion).visibility)

        // The feedback text.
        page.requireView().findViewById<TextView>(R.id.content_ed).text = "The map is slow"
        click(page, R.id.submit_txt)
        // Waits for the suggestion on the server.
        app.idleUntil("the feedback sent") { api.table("suggestions").isNotEmpty() }
        // The suggestion is read under key "1".
        val sent = api.table("suggestions")["1"] as Map<*, *>
        // The sender, the text, the topic's card 7 and source "10".
        assertEquals(listOf("OP1", "The map is slow", "7", "10"), listOf(sent["operatorNo"], sent["suggestContent"], sent["cardId"], sent["suggestionSource"]))
        // The page closes after sending.
        app.idleUntil("the page closed") { app.shown<AppSuggestionFragmentS>() == null }
    }

    @Test
    fun theOrdersSearchFindsAnOrderByItsStore() {
        app.start()
        app.logIn("85512345678", "secret1")
        tab(2)
        // Waits for the Orders tab's host page.
        app.idleUntil("the Orders tab") { found<SpOrderCommonFragment>().singleOrNull()?.view != null }
        // The search icon opens the order search.
        click(found<SpOrderCommonFragment>().single(), R.id.search_iv)
        app.idleUntil("the order search") { app.shown<OrderSearchFragment>()?.view != null }
        val page = app.shown<OrderSearchFragment>()!!
        val edit = page.requireView().findViewById<TextView>(R.id.search_edt)
        // A lower-case part of the group-buy order's store name.
        edit.text = "spa"
        // Runs the search as the keyboard's search key does.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = { (page.view?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter as BaseQuickAdapter<*, *>?)?.data }
        app.idleUntil("the orders found") { list()?.isNotEmpty() == true }
        // Only the order from that store.
        assertEquals(listOf("1002"), list()!!.map { (it as OrderListBean).orderNo })
    }

    /** The user's delivery place, which the stores found deliver to. */
    private fun deliveringTo() {
        // The address the search and store page deliver to; S1 and S2 each have a 5 km radius
        // around points near it.
        com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddress = "Street 51 no. 12"
        com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressLat = "11.560"
        com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressLont = "104.920"
    }

    @Test
    fun theGlobalSearchFindsDeliveryStoresAndOpensOneTapped() {
        // the Home tab's search bar opens it
        app.open("/sp/search")
        // Set after the search page opens but before it searches.
        deliveringTo()
        app.idleUntil("the search page") { app.shown<WNSearchFragment>()?.view != null }
        val page = app.shown<WNSearchFragment>()!!
        // The word in S1's keywords.
        page.requireView().findViewById<TextView>(R.id.search_edt).text = "noodles"
        // The search button.
        click(page, R.id.search_tv)
        val list = { (page.view?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter as BaseQuickAdapter<*, *>?)?.data }
        app.idleUntil("the stores found") { list()?.isNotEmpty() == true }
        // Only S1; S2 does not match.
        assertEquals(listOf("S1"), list()!!.map { (it as com.chaos.module_supper.main.model.SearchMultiBean).mProductListBean.storeNo })
        // the store's row opens its page, which shows that store
        app.idleUntilQuiet()
        // Lays the list out and taps the store area of row 0.
        page.requireView().findViewById<RecyclerView>(R.id.recyclerview).run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2000)
            findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.store_layout).performClick() }
        val store = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>() }
        // Waits for the store page.
        app.idleUntil("the store's page") { store()?.view != null }
        // Lets the store's details load.
        app.idleUntilQuiet()
        // The page's store number and the name in its header.
        assertEquals(listOf("S1", "Noodle house"), store()!!.run { listOf(mStoreNo, vHeader.findViewById<TextView>(R.id.merchant_name).text.toString()) })
    }


    @Test
    fun theSearchPageOffersTheWordsSearchedMostAndSearchesOneTapped() {
        // the searches of the app's users
        api.table("searchWords").merge("rice", 50) { a, b -> a as Int + b as Int }
        // 20 for the other word, so the first ranks above it.
        api.table("searchWords").merge("noodles", 20) { a, b -> a as Int + b as Int }
        app.open("/sp/search")
        deliveringTo()
        // The last search history page among the activity's fragments, and its hot words list.
        val hot = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_supper.main.ui.SearchHistoryCommonFragment>().lastOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.rv_hot) }
        // The keywords in list order.
        val words = { (hot()?.adapter as BaseQuickAdapter<*, *>?)?.data?.map { (it as com.chaos.module_supper.main.model.SearchHotWordBean).keyword } }
        app.idleUntil("the hot words") { words()?.isNotEmpty() == true }
        // Only the first two are checked, since other words may follow.
        assertEquals(listOf("rice", "noodles"), words()!!.take(2))
        // Lays the hot words out so row 0 binds.
        hot()!!.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2000) }
        // Taps the first word, which searches for it.
        hot()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = app.shown<WNSearchFragment>()!!
        val list = { (page.view?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter as BaseQuickAdapter<*, *>?)?.data }
        app.idleUntil("the stores found") { list()?.isNotEmpty() == true }
        // That word finds only S2.
        assertEquals(listOf("S2"), list()!!.map { (it as com.chaos.module_supper.main.model.SearchMultiBean).mProductListBean.storeNo })
    }

    /** The currency link's list: the currency picked is the user's on the server, and the delivery checkout's total is shown in it. */
    @Test
    fun theCurrencyPickedFromItsLinkShowsTheCheckoutsTotalInIt() = try {
        // Two currencies, the count the currency list must show.
        api.table("currencies")["USD"] = mapOf("currencyName" to "US dollar", "currencySymbol" to "$")
        api.table("currencies")["CNY"] = mapOf("currencyName" to "Yuan", "currencySymbol" to "¥")
        // The zone around the delivery address.
        api.table("zones")["855120000"] = mapOf("zlevel" to "11", "name" to "Phnom Penh", "latitude" to "11.55", "longitude" to "104.91")
        // The zone's rates; CNY is 7.1 per dollar.
        api.table("exchangeRates")["855120000"] = listOf(mapOf("exchangeCurrency" to "KHR", "exchangeRate" to "4100", "exchangeUnit" to "KHR "),
            mapOf("exchangeCurrency" to "CNY", "exchangeRate" to "7.1", "exchangeUnit" to "CNY "))
        // S9 delivers to the address with a 1.00 fee.
        api.table("stores")["S9"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        // The user's one address, which the checkout uses.
        api.table("addresses")["85512345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "85512345678", "latitude" to "11.560", "longitude" to "104.920"))
        // S9's cart: 2 × 3.50 = 7.00 of goods, plus the 1.00 fee, makes 8.00 dollars, and 8.00 ×
        // 7.1 = 56.80 yuan.
        api.table("carts")["85512345678"] = mutableListOf(mutableMapOf<String, Any?>("storeNo" to "S9", "storeNameI18n" to "Lotus cafe",
            "merchantNo" to "M9", "merchantStoreStatus" to "OPENING", "requiredPrice" to mapOf("amount" to "1.00"),
            "shopCartItemDTOS" to listOf(mutableMapOf("id" to "C9", "goodsId" to "1009", "goodsSkuId" to "2009", "goodsNameI18n" to "Iced coffee",
                "purchaseQuantity" to "2", "availableStock" to "99", "goodsState" to "10", "salePrice" to mapOf("amount" to "3.50")))))
        app.start()
        app.logIn("85512345678", "secret1")
        // The link opens the currency choice in a dialog.
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("superapp://SuperApp/exchangeRate")
        // The currency list inside any showing dialog.
        val list = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOfOrNull { it.window?.decorView?.findViewById<RecyclerView>(R.id.currency_rv) } }
        // Waits for both currencies.
        app.idleUntil("the currencies") { list()?.adapter?.itemCount == 2 }
        // Lays the list out so its rows exist as children.
        list()!!.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        (0 until list()!!.childCount).map { list()!!.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tag_other_tv).text.contains("CNY") }.performClick()
        // The server keeps the choice under the operator number.
        app.idleUntil("the choice kept") { api.table("currencyChoices")["OP1"] == "CNY" }

        // the cart's store checked out: its total of 8.00 dollars in yuan (the store checks outlive a page, not the process)
        com.chaos.superapp.home.adapter.CartAdapter2.checkStatusArray.clear()
        // Same for the cart's static item map.
        com.chaos.superapp.home.adapter.CartAdapter2.itemMap.clear()
        // Opens the cart by its route.
        RouterUtil.navigateTo("/home/cart")
        val cart = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartFragment>()?.view }
        app.idleUntil("the cart") { cart()?.findViewById<View>(R.id.check_store) != null }
        // Checks the store, then orders.
        cart()!!.findViewById<View>(R.id.check_store).performClick()
        cart()!!.findViewById<View>(R.id.order_now).performClick()
        val total = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view?.findViewById<TextView>(R.id.total_exchange_dis_amount_0) }
        // The checkout shows the 8.00 dollar total as CNY 56.80.
        app.idleUntil("the total in yuan") { total()?.let { it.visibility == View.VISIBLE && it.text.toString() == "CNY 56.80" } == true }
    } finally {
        // Resets the currency, the static exchange rate and the server's choices whether the test
        // passed or not.
        com.chaos.lib_common.utils.GlobalVarUtils.exchangeCurrency = ""
        com.chaos.superapp.home.viewmodel.MerchantDetailViewModel.coCityExchangeRate = null
        api.table("currencyChoices").clear()
    }

    @Test
    fun aLinkOpensItsScreen() {
        app.start()
        app.logIn("85512345678", "secret1")
        // a link tapped outside the app: the filter keeps its route and brings the app up, which opens it
        app.controller.pause()
        // The link's intent, whose routepath query parameter holds the page's route.
        val link = Robolectric.buildActivity(SchemeFilterActivityActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("superapp://SuperApp/open?routepath=/sp/coupon"))).setup()
        // The filter finishes at once after handing on the route.
        assertTrue(link.get().isFinishing)
        // The started activity is taken from the filter or, failing that, from the application.
        val next = shadowOf(link.get()).nextStartedActivity ?: shadowOf(app.activity.application).nextStartedActivity
        // That activity is the main activity.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The filter is destroyed.
        link.pause().stop().destroy()
        // The main activity comes back and opens the route.
        app.controller.resume()
        // The coupons page shows.
        app.idleUntil("the linked page") { app.shown<CouponFragmentSNew>() != null }

        // a route the web container or a notification hands to the route activity
        val route = Robolectric.buildActivity(RouteActivity::class.java,
            Intent().putExtra("webUrl", "/sp/appSuggestion").putExtra("common_bundle", Bundle())).setup()
        // The page may be opened in the route activity or in the main one, so both fragment trees
        // are searched.
        val opened = { listOf(route.get().supportFragmentManager, app.activity.supportFragmentManager)
            .flatMap { it.fragments }.flatMap { all(it) }.any { it is AppSuggestionFragmentS } }
        app.idleUntil("the routed page") { opened() }
        // The route activity is destroyed.
        route.pause().stop().destroy()
    }

    @Test
    fun theCouponsPageListsTheUsersUnusedCouponsByType() {
        app.start()
        app.logIn("85512345678", "secret1")
        // the Me tab's menu (a CMS page) links here
        RouterUtil.navigateTo("/sp/coupon")
        val tabs = { app.shown<CouponFragmentSNew>()?.view?.findViewById<TabLayout>(R.id.ty_business_line_list) }
        // Waits for the coupon tabs.
        app.idleUntil("the coupon tabs") { (tabs()?.tabCount ?: 0) > 0 }
        val a = app.activity
        // Tab labels carry counts: All(3), cash(2) from C1 and C2, payment(1) from C3.
        assertEquals(listOf(a.getString(R.string.all_scope) + "(3)", a.getString(R.string.coupon_cash_coupon) + "(2)",
            a.getString(R.string.coupon_payment_coupon) + "(1)"), (0 until tabs()!!.tabCount).map { tabs()!!.getTabAt(it)!!.text.toString() })
    }
    /** Opens the web container on [url] as a link from another screen does (a push, an order, the help centre). */
    private fun openWeb(url: String): com.chaos.module_supper.web.ShopWebActivity {
        // Builds the web container's route with the address and navigates to it; the container
        // that opens is followed and returned.
        RouterUtil.navigateTo(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/sp/web_container").withString("webUrl", url))
        return app.follow(com.chaos.module_supper.web.ShopWebActivity::class.java)
    }

    /** The page calls the app's JS bridge (window.kWHScriptHandlerName.postMessage) with [action] and [params]. */
    private fun call(web: com.chaos.module_supper.web.ShopWebActivity, action: String, key: String, params: String = "{}") =
        call(web.mWebView, action, key, params)

    /**
     * Gets the object the web view exposes to JS under the bridge's name and calls its postMessage
     * by reflection with action, callback key and params. The params go in as raw JSON, so they
     * must be valid JSON; the default is an empty object.
     */
    private fun call(view: android.webkit.WebView, action: String, key: String, params: String = "{}") {
        val bridge = shadowOf(view).getJavascriptInterface(com.hd.webcontainer.view.H5ContainerActivity.INJECTION_NAME)
        // postMessage takes one string.
        bridge.javaClass.getMethod("postMessage", String::class.java)
            .invoke(bridge, """{"action":"$action","callbackKey":"$key","param":{"bussParams":$params}}""")
    }

    /** The answer the app gave the page for the call [key]: the JSON handed to window.webViewHost.__callback. */
    private fun answer(web: com.chaos.module_supper.web.ShopWebActivity, key: String): String? = answer(web.mWebView, key)

    /**
     * Reads only the web view's last loaded address, so a later load hides an earlier answer. An
     * answer is a call to the page's callback with this key; the payload between the key and the
     * closing bracket is URL-decoded.
     */
    private fun answer(view: android.webkit.WebView, key: String): String? =
        shadowOf(view).lastLoadedUrl?.takeIf { it.startsWith("javascript:window.webViewHost.__callback('$key',") }
            ?.let { java.net.URLDecoder.decode(it.substringAfter("'$key',").removeSuffix(")"), "utf-8") }


    @Test
    fun theCouponsPagesMoreOpensTheUsedCoupons() {
        // Used coupons (state "13"), one for OP1 and one for OP2.
        coupon("C7", "OP1", "15", "13"); coupon("C8", "OP2", "15", "13")
        app.start()
        app.logIn("85512345678", "secret1")
        RouterUtil.navigateTo("/sp/coupon")
        app.idleUntil("the coupons") { app.shown<CouponFragmentSNew>()?.view != null }
        // the title bar's more, then its use record
        click(app.shown<CouponFragmentSNew>()!!, R.id.iv1_right)
        // The use record entry inside any showing dialog.
        val record = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.tv_use_record) } }
        app.idleUntil("the more pop-up") { record() != null }
        // Opens the used coupons.
        record()!!.performClick()
        // The pager of coupon lists.
        val pages = { app.shown<com.chaos.module_supper.mine.ui.CouponFragmentUser>()?.view?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_coupon_list) }
        // A ViewPager2's first child is its inner RecyclerView; page 0's row holds the page's own
        // list.
        val used = { (pages()?.getChildAt(0) as RecyclerView?)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView) }
        app.idleUntil("the used coupons") { (used()?.adapter as BaseQuickAdapter<*, *>?)?.data?.isNotEmpty() == true }
        // Only OP1's used coupon.
        assertEquals(listOf("Coupon C7"), (used()!!.adapter as BaseQuickAdapter<*, *>).data.map { (it as com.chaos.module_common_business.model.CouponBeanV2).couponTitleEn })
    }

    @Test
    fun aLinkOpensTheWebContainerWhosePageGetsTheUserAndSetsItsTitle() {
        app.start()
        app.logIn("85512345678", "secret1")
        // Opens the container on a help page.
        val web = openWeb("https://h5.example.com/help?from=app")
        // The first load is the address given.
        assertEquals("https://h5.example.com/help?from=app", shadowOf(web.mWebView).lastLoadedUrl)

        // the page asks for the signed-in user
        call(web, "getUserInfo", "k1")
        // Waits for the answer to this key.
        app.idleUntil("the user for the page") { answer(web, "k1") != null }
        val user = org.json.JSONObject(answer(web, "k1")!!)
        // Code "0", the operator number and the login name.
        assertEquals(listOf("0", "OP1", "85512345678"), listOf(user.getString("code"),
            user.getJSONObject("data").getString("operatorNo"), user.getJSONObject("data").getString("loginName")))

        // and names itself in the app's title bar
        call(web, "setNavigationBarTitle", "k2", """{"title":"Help centre"}""")
        // The title shows the page's title.
        app.idleUntil("the page's title") { web.findViewById<TextView>(R.id.title_tv).text.toString() == "Help centre" }
    }

    @Test
    fun aPagesBridgeLinkWithoutParamsIsHandled() {
        app.start()
        app.logIn("85512345678", "secret1")
        val web = openWeb("https://h5.example.com/help")
        // the page's fallback bridge: it navigates to quanera://<action>/<callback>, here with no params
        val link = object : android.webkit.WebResourceRequest {
            // getUserInfo, key k1, no params.
            override fun getUrl() = Uri.parse("quanera://getUserInfo/k1")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calls the web view client as the web view would for a navigation.
        shadowOf(web.mWebView).webViewClient.shouldOverrideUrlLoading(web.mWebView, link)
        app.idleUntil("the user for the page") { answer(web, "k1") != null }
        // The answer carries the operator number.
        assertEquals("OP1", org.json.JSONObject(answer(web, "k1")!!).getJSONObject("data").getString("operatorNo"))
    }

    @Test
    fun aPagesOcrAskTakesACameraPictureUploadsItAndHandsItToThePage() {
        // Grants the media permission so no permission prompt is shown.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        app.start()
        app.logIn("85512345678", "secret1")
        val web = openWeb("https://h5.example.com/bill/customer-code")
        // The upload count before the call.
        val uploads = api.table("uploads").size

        // the page asks to read a document (type 1): the app opens its camera in that mode
        call(web, "ocr", "k1", """{"type":1}""")
        // Started activities of the web container.
        val camera = shadowOf(web)
        // Peeks without taking, so the intent stays for the next line.
        app.idleUntil("the camera") { camera.peekNextStartedActivityForResult()?.intent?.component?.className == com.chaos.module_common_business.view.LkMaskCameraActivity::class.java.name }
        // Takes the camera's intent.
        val asked = camera.nextStartedActivityForResult
        // The camera gets mode 1.
        assertEquals(1, asked.intent.getIntExtra("mode", 0))

        // the camera (a device) saves its picture where it was asked to and answers as the camera page does
        val path = asked.intent.getStringExtra("path")!!
        // Saves a 40 by 30 JPEG there.
        java.io.File(path).outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        // Answers RESULT_OK with the path and mode "1", as the camera page does.
        camera.receiveResult(asked.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("path", path).putExtra("mode", "1"))

        // the picture goes to the file server, then to the page
        app.idleUntil("the page's picture") { answer(web, "k1") != null }
        val answer = org.json.JSONObject(answer(web, "k1")!!)
        // Code "0".
        assertEquals("0", answer.getString("code"))
        // The picture went through the batch-upload call.
        assertTrue(api.calls.any { it.endsWith("file-service/boss/file/batch-upload.do") })
        // One more file on the server.
        assertEquals(uploads + 1, api.table("uploads").size)
        // The picture's bytes as Base64 without line breaks, compared after removing the newlines
        // of the answer.
        assertEquals(android.util.Base64.encodeToString(java.io.File(path).readBytes(), android.util.Base64.NO_WRAP).trim(),
            answer.getJSONObject("data").getString("imageData").replace("\n", "").trim())
    }

    @Test
    fun aPagesOcrAskNeedsASignedInUserAndACameraPicture() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // Started but not signed in.
        app.start()
        // signed out: "not signed in" (-5), no camera
        val web = openWeb("https://h5.example.com/bill/customer-code")
        // OCR while signed out.
        call(web, "ocr", "k1", """{"type":1}""")
        app.idleUntil("the page's answer") { answer(web, "k1") != null }
        // Code "-5".
        assertEquals("-5", org.json.JSONObject(answer(web, "k1")!!).getString("code"))
        val maskCamera = com.chaos.module_common_business.view.LkMaskCameraActivity::class.java.name
        // No mask camera was started.
        assertTrue(shadowOf(web).peekNextStartedActivityForResult()?.intent?.component?.className != maskCamera)

        // signed in, the user leaves the camera without a picture: "user cancelled" (-3), nothing uploaded
        app.logIn("85512345678", "secret1")
        // OCR again.
        call(web, "ocr", "k2", """{"type":1}""")
        val camera = shadowOf(web)
        // Waits for the camera.
        app.idleUntil("the camera") { camera.peekNextStartedActivityForResult()?.intent?.component?.className == maskCamera }
        // The camera is left without a result.
        camera.receiveResult(camera.nextStartedActivityForResult.intent, android.app.Activity.RESULT_CANCELED, null)
        app.idleUntil("the page's answer") { answer(web, "k2") != null }
        // Code "-3".
        assertEquals("-3", org.json.JSONObject(answer(web, "k2")!!).getString("code"))
        // Nothing was uploaded.
        assertTrue(api.calls.none { it.endsWith("file-service/boss/file/batch-upload.do") })
    }

    @Test
    fun aPagesLocalPictureIsReadFromTheCacheFolderOnly() {
        app.start()
        // Signed out, on an album page.
        val web = openWeb("https://h5.example.com/album")
        // a picture downloadImage saved in the cache goes to the page, a file kept elsewhere in the app does not
        val saved = java.io.File(web.cacheDir, "h5_1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The same bytes outside the cache folder.
        val kept = java.io.File(web.filesDir, "h5_2.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Asks for the cached picture by its path.
        call(web, "getLocalImgData", "k1", """{"localId":"${saved.path}"}""")
        app.idleUntil("the page's picture") { answer(web, "k1") != null }
        // The page gets it as AQID.
        assertEquals("AQID", org.json.JSONObject(answer(web, "k1")!!).getJSONObject("data").getString("localData").trim())
        // Asks for the other file.
        call(web, "getLocalImgData", "k2", """{"localId":"${kept.path}"}""")
        app.idleUntil("the page's answer") { answer(web, "k2") != null }
        // Code "1", no data.
        assertEquals("1", org.json.JSONObject(answer(web, "k2")!!).getString("code"))
    }

    @Test
    fun aPagesCookiesGoOnlyToAPageOnTheWhiteList() = try {
        // A white list that holds the page's host.
        com.chaos.module_supper.utils.BusinessGlobal.jssdkWhiteListSp = """{"apollo":{"h5ContainerWhiteList":["h5.example.com"]}}"""
        // A session cookie for that host.
        android.webkit.CookieManager.getInstance().setCookie("https://h5.example.com", "session=s1")
        app.start()
        val web = openWeb("https://h5.example.com/activity")
        // The page asks for the host's cookies.
        call(web, "getCookies", "k1", """{"domainRegular":"https://h5.example.com"}""")
        app.idleUntil("the page's answer") { answer(web, "k1") != null }
        // The session cookie.
        assertEquals("session=s1", org.json.JSONObject(answer(web, "k1")!!).getJSONObject("data").getString("cookies"))
        // the user follows a link to another site: its page gets none
        web.mWebView.loadUrl("https://other.example.org/")
        call(web, "getCookies", "k2", """{"domainRegular":"https://h5.example.com"}""")
        app.idleUntil("the page's answer") { answer(web, "k2") != null }
        // No data for that page.
        assertEquals(false, org.json.JSONObject(answer(web, "k2")!!).has("data"))
    } finally {
        // Empties the white list whether the test passed or not.
        com.chaos.module_supper.utils.BusinessGlobal.jssdkWhiteListSp = ""
    }

    @Test
    fun theWebContainerSendsNoRequestOfAPageWhenSignedOutAndClosesOnThePagesAsk() {
        // Started and signed out.
        app.start()
        val web = openWeb("https://h5.example.com/activity")
        // a page's request through the app's gateway needs a signed-in user: "not signed in" (-5), nothing sent
        val asked = api.calls.count { it.endsWith("queryUserCouponList.do") }
        // A request through the gateway.
        call(web, "networkRequest", "k1", """{"path":"/app/coupon/queryUserCouponList.do","params":"{}"}""")
        app.idleUntil("the page's answer") { answer(web, "k1") != null }
        val answer = org.json.JSONObject(answer(web, "k1")!!)
        // Code "-5", no data.
        assertEquals(listOf("-5", false), listOf(answer.getString("code"), answer.has("data")))
        // No new request reached the server.
        assertEquals(asked, api.calls.count { it.endsWith("queryUserCouponList.do") })

        // The page asks to close.
        call(web, "closeWindow", "k2")
        // The container finishes.
        app.idleUntil("the container closed") { web.isFinishing }
    }
    @Test
    fun aPagesPhoneTopUpIsPaidThroughThePaymentSdkOnlyWhenItPays() {
        app.start()
        app.logIn("85512345678", "secret1")
        val web = openWeb("https://h5.example.com/topup")
        // 500 cents to a number at a store.
        val topUp = """{"amount":"500","storeNo":"SA-T1","phone":"85599887766"}"""
        try {
            // the payment SDK as it stands (not available): the page is answered "not paid"
            call(web, "phoneChargePay", "k1", topUp)
            app.idleUntil("the page's answer") { answer(web, "k1") != null }
            // Code "-1".
            assertEquals("-1", org.json.JSONObject(answer(web, "k1")!!).getString("code"))
            // the SDK was handed the user's top-up order: the number, the amount in dollars, the user
            val order = org.json.JSONObject(com.chaos.module_supper.web.XCLoaderUtil.lastOrder()!!)
            // The number, 500 cents as 5.00, the store and the user.
            assertEquals(listOf("85599887766", "5.00", "SA-T1", "85512345678"), listOf(order.getString("topUpNumber"),
                order.getString("totalCommodityPrice"), order.getString("storeNo"), order.getString("userNo")))

            // the SDK passes the check and pays: the page is answered "paid"
            com.chaos.module_supper.web.XCLoaderUtil.setPaysForTests(true)
            call(web, "phoneChargePay", "k2", topUp)
            app.idleUntil("the page's answer") { answer(web, "k2") != null }
            // Code "0".
            assertEquals("0", org.json.JSONObject(answer(web, "k2")!!).getString("code"))
        } finally {
            // Puts the SDK back to not paying whether the test passed or not.
            com.chaos.module_supper.web.XCLoaderUtil.setPaysForTests(false)
        }
    }

    @Test
    fun buyingAMallOrderAgainPutsItsGoodsBackInTheCart() {
        // An OP2 mall order with the RE_BUY operation and two SKUs.
        api.table("orders")["1004"] = mapOf("orderNo" to "1004", "userNo" to "OP2", "businessLine" to "TinhNow",
            "storeName" to mapOf("en-US" to "Gadget mall"), "orderType" to "11", "operationList" to listOf("RE_BUY"),
            "goods" to listOf(mapOf("skuId" to "SKU7"), mapOf("skuId" to "SKU9")))
        app.start()
        app.logIn("85587654321", "other")
        tab(2)
        val all = { found<SpSubOrderCommonFragment>().firstOrNull { it.arguments?.getString("position") == "10" } }
        // The list must start with this order.
        app.idleUntil("the user's orders") { all()?.let { orders(it) }?.firstOrNull() == "1004" }
        // the order's "buy again" button
        val list = all()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Lays out the list so row 0 binds.
        list.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
        // Row 0's own list of operation buttons.
        val buttons = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.option_recycle)
        // Lays it out so its first button binds.
        buttons.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 200) }
        // Taps the first button.
        buttons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the cart opens with the goods the server put back
        val cart = { app.shown<com.chaos.module_shop.cart.ui.HomeShopCartFragment>() }
        app.idleUntil("the cart") { cart() != null }
        // The server's cart holds both SKUs.
        assertEquals(listOf("SKU7", "SKU9"), api.table("carts")["OP2"])
        // The cart gets them in its argument.
        assertEquals(listOf("SKU7", "SKU9"), (cart()!!.arguments?.getSerializable("re_buy_response") as com.chaos.module_common_business.model.ReBuyResponseBean).skuIds)
    }
    @Test
    fun theMallsWebPageOpensItsLinkAndGivesThePageTheUser() = try {
        // White-lists the mall page's host.
        com.chaos.module_supper.utils.BusinessGlobal.jssdkWhiteListSp = """{"apollo":{"h5ContainerWhiteList":["h5.example.com"]}}"""
        app.start()
        app.logIn("85512345678", "secret1")
        // a mall store's page links here
        RouterUtil.navigateTo(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mall/webview_container")
            .withString("webUrl", "https://h5.example.com/mall/store?id=S9"))
        // The mall web page while its view exists.
        val page = { app.shown<com.chaos.module_supper.web.mall.MallWebvVewFragment>()?.takeIf { it.view != null } }
        // Waits for its web view.
        app.idleUntil("the mall's web page") { page()?.mWebView != null }
        val view = page()!!.mWebView
        // the page it loads (the web view's last load is the bridge's script once the page shows)
        assertEquals("https://h5.example.com/mall/store?id=S9", page()!!.mUrl)
        // The page asks for the user.
        call(view, "getUserInfo", "m1")
        app.idleUntil("the user for the page") { answer(view, "m1") != null }
        // The operator number.
        assertEquals("OP1", org.json.JSONObject(answer(view, "m1")!!).getJSONObject("data").getString("operatorNo"))
        // the user follows a link to another site: its page gets no answer
        shadowOf(view).webViewClient.onPageStarted(view, "https://other.example.org/", null)
        // The new page asks again.
        call(view, "getUserInfo", "m2")
        // Lets any answer arrive before checking there is none.
        app.idleUntilQuiet()
        assertEquals(null, answer(view, "m2"))
    } finally {
        // Empties the white list.
        com.chaos.module_supper.utils.BusinessGlobal.jssdkWhiteListSp = ""
    }

    @Test
    fun theDeliverySuggestionIsSentWithItsPicture() {
        app.start()
        app.logIn("85512345678", "secret1")
        // no button of the app opens the delivery part's suggestion page: a link's route does
        RouterUtil.navigateTo("/user/appSuggestion")
        val page = { app.shown<com.chaos.superapp.user.fragment.AppSuggestionFragment>()?.view }
        app.idleUntil("the suggestion page") { page() != null }
        // The text.
        page()!!.findViewById<TextView>(R.id.content_ed).text = "SA-the rice came late"
        // text alone can't be sent: a picture is needed
        page()!!.findViewById<View>(R.id.submit_txt).performClick()

        // Grants the permissions the picker asks for.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Opens the photo choice.
        page()!!.findViewById<View>(R.id.add_photo_layout).performClick()
        // The choice dialog's button with id male, which leads to the picker.
        val choice = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.male) } }
        app.idleUntil("the camera-or-photo choice") { choice() != null }
        choice()!!.performClick()
        val picker = shadowOf(app.activity)
        // Waits for the picker.
        app.idleUntil("the photo picker") { picker.peekNextStartedActivityForResult() != null }
        // A 4 by 4 PNG in the cache.
        val picture = java.io.File(app.activity.cacheDir, "sa-late.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The upload keys before the pick.
        val earlier = api.table("uploads").keys.toSet()
        // The picker's answer with the file.
        picker.receiveResult(picker.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        // Only the new uploads.
        val uploaded = { api.table("uploads").keys - earlier }
        // the send button takes its "ready" colour once the page has the picture's address
        val ready = app.activity.getColor(R.color.color_FC821A)
        // One upload, and the button in its ready colour.
        app.idleUntil("the uploaded picture") { uploaded().size == 1 && (page()!!.findViewById<View>(R.id.submit_txt).background as? android.graphics.drawable.ColorDrawable)?.color == ready }
        // Nothing sent yet.
        assertTrue(api.table("suggestions").values.none { (it as Map<*, *>)["suggestContent"] == "SA-the rice came late" })

        // Sends.
        page()!!.findViewById<View>(R.id.submit_txt).performClick()
        val sent = { api.table("suggestions").values.map { it as Map<*, *> }.firstOrNull { it["suggestContent"] == "SA-the rice came late" } }
        app.idleUntil("the suggestion on the server") { sent() != null }
        // The sender and the new upload's key in imageUrls.
        assertEquals(listOf("OP1", uploaded().toList()), listOf(sent()!!["operatorNo"], sent()!!["imageUrls"]))
        // The page closes.
        app.idleUntil("the page closed") { app.shown<com.chaos.superapp.user.fragment.AppSuggestionFragment>() == null }
    }

    @Test
    fun aPushsLinkOpensItsPageWhenItsNotificationIsTapped() {
        app.start()
        app.logIn("85512345678", "secret1")
        // the push service hands the app a message with a link: the app shows it as a notification
        val push = com.google.firebase.messaging.RemoteMessage.Builder("SA-push").setData(mapOf("bizId" to "SA-B1",
            "msgTitle" to "Coupons for you", "msgBody" to "Two new coupons wait", "linkAddress" to "superapp://SuperApp/myCouponList")).build()
        // Hands the message to the push service.
        Robolectric.setupService(com.chaos.util.FcmServiceUtil::class.java).onMessageReceived(push)
        // The newest notification.
        val shown = shadowOf(app.activity.getSystemService(android.app.NotificationManager::class.java)).allNotifications.last()
        // Its title and text.
        assertEquals(listOf("Coupons for you", "Two new coupons wait"), listOf(shadowOf(shown).contentTitle, shadowOf(shown).contentText).map { it.toString() })
        // No page opened yet.
        assertTrue(app.shown<CouponFragmentSNew>() == null)

        // the user taps it from outside the app: the app comes back on the link's page
        app.controller.pause()
        // Starts the notification's intent.
        val tap = Robolectric.buildActivity(com.chaos.module_app.BaseRouteActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        // It finishes at once.
        assertTrue(tap.get().isFinishing)
        tap.pause().stop().destroy()
        app.controller.resume()
        // The linked coupons page shows.
        app.idleUntil("the linked page") { app.shown<CouponFragmentSNew>() != null }
    }

    @Test
    fun aPushsMessageOpensTheMessagePageWithItsTitleBodyAndTime() {
        app.start()
        app.logIn("85512345678", "secret1")
        // A message without a link, with a sent time.
        val push = com.google.firebase.messaging.RemoteMessage.Builder("SA-push2").setData(mapOf("bizId" to "SA-B2", "google.sent_time" to "1765000000000",
            "msgTitle" to "Rainy season tips", "msgBody" to "Keep your phone dry")).build()
        Robolectric.setupService(com.chaos.util.FcmServiceUtil::class.java).onMessageReceived(push)
        val shown = shadowOf(app.activity.getSystemService(android.app.NotificationManager::class.java)).allNotifications.last()
        app.controller.pause()
        // Taps the notification and destroys the activity.
        Robolectric.buildActivity(com.chaos.module_app.BaseRouteActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().pause().stop().destroy()
        app.controller.resume()
        val page = { app.shown<com.chaos.superapp.user.fragment.MessageDetailFragment>()?.view }
        // Waits for the title.
        app.idleUntil("the message page") { page()?.findViewById<TextView>(R.id.txt_title)?.text?.isNotEmpty() == true }
        // Title, body and the sent time in day, month, year, hour and minute.
        assertEquals(listOf("Rainy season tips", "Keep your phone dry", java.text.SimpleDateFormat("dd/MM/yyyy HH:mm").format(java.util.Date(1765000000000L))),
            listOf(R.id.txt_title, R.id.txt_content, R.id.txt_time).map { page()!!.findViewById<TextView>(it).text.toString() })
    }

    /** The super-app home hands out the operator's coupons for it to a user signed in: their pop-up shows them and their sum; a coupon's "use" opens My coupons, which lists them; the next open hands out none. */
    @Test
    fun theHomeHandsOutItsCouponsInAPopUpAndMyCouponsListsThem() = try {
        // A user of its own.
        val me = "85550505050"
        api.table("users")[me] = mutableMapOf<String, Any?>("loginName" to me, "password" to "pw-$me", "operatorNo" to "OP9", "nickName" to "Vanna")
        // Two coupons worth 1.00 and 3.00; the pop-up's sum is 4.00.
        api.table("pageCouponActivities")["PA1"] = mapOf("nowLocation" to "10", "titleEn" to "Welcome gifts", "coupons" to listOf(
            mapOf("couponNo" to "G1", "couponName" to "Top-up 1 off", "reduceAmountUsd" to "1.00", "thresholdAmountUsd" to "0", "businessTypeList" to listOf(15)),
            mapOf("couponNo" to "G2", "couponName" to "Meal 3 off", "reduceAmountUsd" to "3.00", "thresholdAmountUsd" to "10.00", "businessTypeList" to listOf(13))))
        app.start()
        app.logIn(me, "pw-$me")
        // The pop-up's root, found by its amount view.
        val popup = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOfOrNull { it.window?.decorView?.findViewById<TextView>(R.id.tv_title_amount)?.rootView } }
        // Lays its list out on each read.
        val rows = { popup()?.findViewById<RecyclerView>(R.id.recyclerView)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        // True if any text view under v shows t.
        fun text(v: View, t: String): Boolean = v is TextView && v.text.toString() == t || v is android.view.ViewGroup && (0 until v.childCount).any { text(v.getChildAt(it), t) }
        // Both coupons in the pop-up.
        app.idleUntil("the home's coupon pop-up") { rows()?.let { text(it, "Top-up 1 off") && text(it, "Meal 3 off") } == true }
        // 1.00 + 3.00.
        assertEquals("$4.00", popup()!!.findViewById<TextView>(R.id.tv_title_amount).text.toString())
        // the top-up coupon's "use": My coupons (it is for neither the delivery nor the taxi)
        val topUp = (0 until rows()!!.childCount).map { rows()!!.getChildAt(it) }.first { text(it, "Top-up 1 off") }
        // Its use button.
        topUp.findViewById<View>(R.id.tv_use).performClick()
        val tabs = { app.shown<CouponFragmentSNew>()?.view?.findViewById<TabLayout>(R.id.ty_business_line_list) }
        // The pop-up closes and My coupons shows.
        app.idleUntil("My coupons with the two") { popup() == null && (tabs()?.tabCount ?: 0) > 0 }
        val a = app.activity
        // All(2) and cash(2).
        assertEquals(listOf(a.getString(R.string.all_scope) + "(2)", a.getString(R.string.coupon_cash_coupon) + "(2)"),
            (0 until tabs()!!.tabCount).map { tabs()!!.getTabAt(it)!!.text.toString() })
        // Both coupons are now the user's.
        assertEquals(listOf("Meal 3 off", "Top-up 1 off"), api.table("coupons").values.map { it as Map<*, *> }.filter { it["userNo"] == "OP9" }.map { it["couponTitleEn"] }.sortedBy { it.toString() })

        // the home again: nothing left to hand out, no pop-up
        val asked = api.calls.count { it.endsWith("collectCoupon.do") }
        app.start()
        app.logIn(me, "pw-$me")
        // Waits for a new hand-out call.
        app.idleUntil("the home's hand-out asked again") { api.calls.count { it.endsWith("collectCoupon.do") } > asked }
        // Runs 2 s of looper time so a pop-up could show.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // No pop-up.
        assertEquals(null, popup())
        // Still two coupons.
        assertEquals(2, api.table("coupons").values.count { (it as Map<*, *>)["userNo"] == "OP9" })
    } finally {
        // Clears the hand-outs.
        api.table("pageCouponActivities").clear()
    }

    /** My info opened by a link in the route activity: an album picture, cropped, becomes the user's avatar. */
    @Test
    fun myInfoOpenedByALinkTakesTheAlbumsCroppedPictureAsTheAvatar() {
        app.start()
        app.logIn("85512345678", "secret1")
        // Grants the camera and media permissions.
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // My info by a link in the route activity.
        val route = Robolectric.buildActivity(RouteActivity::class.java,
            Intent().putExtra("webUrl", "/sp/mine_info").putExtra("common_bundle", Bundle())).setup()
        // My info inside the route activity.
        val page = { route.get().supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<com.chaos.module_supper.mine.ui.MineInfoFragmentS>().firstOrNull()?.view }
        val rows = { page()?.findViewById<RecyclerView>(R.id.recyclerView)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        // Waits for row 0.
        app.idleUntil("my info's rows") { rows()?.findViewHolderForAdapterPosition(0) != null }
        // The avatar row.
        rows()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val album = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.male) } }
        app.idleUntil("the camera-or-album choice") { album() != null }
        // The album choice.
        album()!!.performClick()
        val host = shadowOf(route.get())
        // Waits for the album.
        app.idleUntil("the album") { host.peekNextStartedActivityForResult()?.intent?.action == Intent.ACTION_PICK }
        // A 30 by 20 PNG.
        val picture = java.io.File(route.get().cacheDir, "sa-face.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The album answers with it.
        host.receiveResult(host.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Waits for the cropper.
        app.idleUntil("the crop") { host.peekNextStartedActivityForResult()?.intent?.component?.className == com.yalantis.ucrop.UCropActivity::class.java.name }
        val asked = host.nextStartedActivityForResult
        // Runs the cropper on the asked intent.
        val crop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, asked.intent).setup().get()
        // Passes its result back.
        host.receiveResult(asked.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // the cropped picture goes up and the profile takes its address
        app.idleUntil("the new avatar") { user("85512345678")["headURL"]?.let { api.table("uploads").containsKey(it) } == true }
        // Destroys the route activity.
        route.pause().stop().destroy()
    }

    /** My info opened by a link: the gender picked in the bottom choice shows on its row at once. */
    @Test
    fun myInfoShowsTheGenderJustPickedOnItsRow() {
        // The user starts as F.
        @Suppress("UNCHECKED_CAST")
        (user("85512345678") as MutableMap<String, Any?>)["gender"] = "F"
        app.start()
        app.logIn("85512345678", "secret1")
        // My info by a link.
        val route = Robolectric.buildActivity(RouteActivity::class.java,
            Intent().putExtra("webUrl", "/sp/mine_info").putExtra("common_bundle", Bundle())).setup()
        val page = { route.get().supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<com.chaos.module_supper.mine.ui.MineInfoFragmentS>().firstOrNull()?.view }
        val rows = { page()?.findViewById<RecyclerView>(R.id.recyclerView)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        // True if row 4 shows the text.
        val shows = { text: String -> rows()?.findViewHolderForAdapterPosition(4)?.itemView?.let { views(it) }?.any { it is TextView && it.text.toString() == text } == true }
        val male = route.get().getString(R.string.male)
        // Row 4 shows female.
        app.idleUntil("my info's gender row") { shows(route.get().getString(R.string.female)) }
        // Opens the gender choice.
        rows()!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val choice = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.male) } }
        app.idleUntil("the gender choice") { choice() != null }
        // The male button.
        choice()!!.performClick()
        // The server now has M.
        app.idleUntil("the profile's new gender") { user("85512345678")["gender"] == "M" }
        // The row shows male.
        app.idleUntil("the new gender on its row") { shows(male) }
        // Destroys the route activity.
        route.pause().stop().destroy()
    }
}
