/*
 * Robolectric tests that run the app's delivery orders, profile and settings pages, coupons,
 * messages, after-sale reports, WeChat callbacks and the delivery tab host against one API object,
 * `api`, and an IM server built over it. The companion registers the endpoint groups once per
 * class and seeds their tables. Each test starts the app through the AppRun rule, signs a user in,
 * reaches a page by route or by taps, waits on conditions written as lambdas that re-read the
 * views on every call, and asserts on views or on the tables the app's requests changed. Shared
 * helpers lay out lists so their rows get view holders (laidOut), collect the showing dialogs
 * newest first (popups), walk view trees (viewsIn) and seed users and orders (order, orderOf,
 * doneOrder, orderToMove). Rows stay in the tables between tests, so each test seeds its own user
 * and order numbers, and a test that removes a shared row puts it back in a finally block.
 */
package com.chaos.superapp

import android.os.Looper
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.chaos.superapp.order.fragment.OrderEvaluateFragment
import com.chaos.superapp.order.adapter.DetailOptionAdapter
import android.widget.RatingBar
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.superapp.order.fragment.OrderDeliveryFragment
import com.chaos.superapp.order.fragment.OrderDetailFragment
import com.chaos.superapp.order.fragment.SubOrderFragment
import com.chaos.superapp.order.fragment.RefundFragment
import com.chaos.module_common_business.refund.RefundCommonDetailFragment
import android.widget.TextView
import com.chaos.superapp.user.fragment.ChangePswFragment
import com.chaos.superapp.user.fragment.NickNameFragment
import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText
import android.widget.EditText
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.home.fragment.login.LoginWithPswNewFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.api.AccountEndpoints
import standin.api.ApiStandIn
import standin.api.DeliveryOrderEndpoints
import standin.api.LanguageEndpoints
import standin.api.LauncherConfigEndpoints
import standin.maps.GoogleMapStandIn
import com.google.android.gms.maps.model.LatLng
import java.time.Duration

/** The food-delivery part: the signed-in user's delivery orders and user pages. */
@RunWith(RobolectricTestRunner::class)
class DeliveryOrdersTest {
    companion object {
        /**
         * Created once per class, so its tables outlive each test; the helpers below write rows by
         * key, and a later write under the same key replaces the earlier row instead of adding a
         * second one.
         */
        private val api = ApiStandIn()
        /**
         * The IM server is built over `api`, started in up() after all endpoint groups are
         * registered, and stopped in down() before `api` is.
         */
        private val im = standin.im.ImServerStandIn(api)
        /**
         * The user signIn() uses when called with no arguments, password "pw1" and operatorNo
         * "op1". The coupons, messages and reviews seeded for "op1", and the favourite store
         * seeded for USER, are the ones the tests expect this user to see, or to keep.
         */
        private const val USER = "85512345678"
        /** The user whose password the password test changes. */
        private const val MOVER = "855011111111"
        /** The user whose done order the review test rates. */
        private const val RATER = "85522222222"
        /** The user whose order was refunded. */
        private const val REFUNDED = "85533333333"
        /** The user who asks for a refund of a delivered order. */
        private const val REFUNDER = "85544444444"
        /** The user who moves an order being prepared to another address. */
        private const val MOVER_OF_ORDER = "85555555555"

        /**
         * Registers the endpoint groups first and then seeds the tables they serve: users, orders,
         * refunds, refund reasons, riders, support staff, feedback reasons and coupons. The tests
         * later read the same tables back to check what the app sent.
         */
        @BeforeClass
        @JvmStatic
        fun up() {
            LanguageEndpoints.register(api)
            AccountEndpoints.register(api)
            LauncherConfigEndpoints.register(api)
            // the map switch gives phones of other brands the web map (this machine has no native map engine)
            api.table("mapList")["Other"] = mapOf("name" to "Other", "impl" to "h5")
            standin.api.CommonBusinessEndpoints.register(api)
            standin.api.ImEndpoints.register(api)
            standin.api.WalletEndpoints.register(api) // the wallet's records of an order's payment and refund
            // The delivery order endpoints are registered here and started; the IM server is
            // started only after every endpoint group is in place.
            DeliveryOrderEndpoints.register(api).start()
            im.start()
            // USER owns O1001 and O1002. The second user, with operatorNo "op2", owns O1003,
            // coupon DC-4, review MR2 and message S2, which the tests check never reach USER's
            // pages.
            api.table("users")[USER] = mutableMapOf("loginName" to USER, "password" to "pw1", "nickName" to "Dara", "operatorNo" to "op1")
            api.table("users")["85599999999"] = mutableMapOf("loginName" to "85599999999", "password" to "pw2", "nickName" to "Sok", "operatorNo" to "op2")
            api.table("users")[MOVER] = mutableMapOf("loginName" to MOVER, "password" to "old-pw1", "nickName" to "Vuthy", "operatorNo" to "op3")
            // Worked through the orders-tab test: USER's page with "position" "10" lists O1002
            // then O1001, and O1003 is left out as another user's order; the page with "position"
            // "12" lists O1002 alone, the one of the two seeded with reviewed = false.
            order("O1001", USER, "Noodle House", reviewed = true)
            order("O1002", USER, "Rice Corner", reviewed = false)
            order("O1003", "85599999999", "Someone Else's", reviewed = false)
            api.table("users")[RATER] = mutableMapOf("loginName" to RATER, "password" to "pw3", "nickName" to "Chan", "operatorNo" to "op4")
            // RATER's one order is in bizState "20", where its detail offers the Evaluate option.
            // order() gives it storeNo "SO1004", the same store_no the review test opens at
            // /home/review to find the review on the store's page.
            order("O1004", RATER, "Soup Stall", reviewed = false, bizState = "20")
            api.table("users")[REFUNDED] = mutableMapOf("loginName" to REFUNDED, "password" to "pw5", "nickName" to "Mony", "operatorNo" to "op5")
            // REFUNDED's order is already reviewed and has a refunds row under the same key
            // "O1005", added on the next line.
            order("O1005", REFUNDED, "Curry Pot", reviewed = true, bizState = "20")
            // The refund row of O1005's list reads state "11" as R.string.order_status_refunded
            // and shows refundOrderNo and payChannel exactly as written here.
            api.table("refunds")["O1005"] = mapOf("refundOrderNo" to "R1005", "state" to "11", "payChannel" to "ABA")
            api.table("users")[REFUNDER] = mutableMapOf("loginName" to REFUNDER, "password" to "pw6", "nickName" to "Sophea", "operatorNo" to "op6")
            // REFUNDER's order is in bizState "16", the state reasons 1 and 2 are tied to, so its
            // refund page offers exactly those two reasons.
            order("O1006", REFUNDER, "Bread Shop", reviewed = false, bizState = "16")
            // the reasons of a refund of a delivered order, of a cancel before the store accepts an order, and after
            reason("1", "Food was cold", "16")
            // A reason is offered only for the bizState in its list. Worked through: O1006 in "16"
            // gets reasons 1 and 2, and picking position 1 makes the server's refund carry reason
            // "2"; an order waiting for its store gets reason 3 alone; once its store accepts it
            // and the server moves it to "11", it gets reason 4 alone.
            reason("2", "Items missing", "16")
            reason("3", "Ordered by mistake", "10")
            reason("4", "Taking too long", "11")
            // the riders, and the customer service team that joins an order's support chat
            api.table("riders")["R1"] = mapOf("riderName" to "Sokha", "riderPhone" to "85512000111")
            // The key "op-support" is the operator the chat test connects as a second phone and
            // waits to see online at the IM server.
            api.table("imSupport")["op-support"] = mapOf("nickname" to "Customer service")
            // The one feedback reason, with the same text in three locales. The refund report test
            // expects the reasons list to hold this single entry, sends reasonCode "FR1", and
            // reads its text back on the report's progress page.
            api.table("feedbackReasons")["FR1"] = mapOf("reason" to mapOf("en-US" to "Food was spilt", "km-KH" to "Food was spilt", "zh-CN" to "Food was spilt"),
                "isPhoto" to false, "isRemark" to false)
            // the coupons (SuperAppEndpoints' table): Dara's unused ones, an expired one, and another user's
            coupon("DC-1", "op1", "11", "2 USD off")
            // Coupons are keyed by couponNo and owned by operatorNo. DC-1 and DC-2, owner "op1" in
            // state "11", are the two the coupon page lists and the Me tab counts; DC-3, state
            // "14", shows only on the expired page; DC-4 of "op2" shows on neither.
            coupon("DC-2", "op1", "11", "Free delivery")
            coupon("DC-3", "op1", "14", "Last month's 1 USD off")
            coupon("DC-4", "op2", "11", "Sok's 3 USD off")
        }

        /**
         * Writes one refund reason under [id], with the same [name] for all three languages, so
         * the text the tests compare does not depend on the app's language. bizStates holds the
         * single state the reason is offered for.
         */
        private fun reason(id: String, name: String, bizState: String) {
            api.table("refundReasons")[id] = mapOf("nameEn" to name, "nameKm" to name, "nameZh" to name, "bizStates" to listOf(bizState))
        }

        /**
         * Writes one coupon of [owner]. Every coupon gets the same couponType, sceneType and 2.00
         * USD amount (200 cents at a factor of 100), so only the owner, the state and the title
         * tell the seeded coupons apart.
         */
        private fun coupon(no: String, owner: String, state: String, title: String) {
            api.table("coupons")[no] = mapOf("couponNo" to no, "userNo" to owner, "couponType" to "15", "couponState" to state,
                "couponTitleEn" to title, "sceneType" to "9", "couponAmount" to mapOf("amount" to "2.00", "cent" to "200", "centFactor" to "100", "currency" to "USD"))
        }

        /**
         * Writes an order row under [no], replacing any row with that key. storeNo is "S" followed
         * by the order number, so O1004 gives "SO1004"; the store name is the same in all three
         * locales; the paid amount is 5.50 USD, which is 550 cents at a factor of 100. orderTime
         * is a fixed value here, and orderOf() replaces it with the current time.
         */
        private fun order(no: String, owner: String, store: String, reviewed: Boolean, bizState: String = "10") {
            api.table("orders")[no] = mapOf(
                "orderNo" to no, "loginName" to owner, "reviewed" to reviewed, "storeNo" to "S$no",
                "storeName" to mapOf("en-US" to store, "km-KH" to store, "zh-CN" to store),
                "operationList" to emptyList<String>(), "businessLine" to "YumNow",
                "bizState" to bizState, "orderTime" to "1765000000000",
                "actualPayAmount" to mapOf("amount" to "5.50", "cent" to "550", "centFactor" to "100", "currency" to "USD")
            )
        }

        @AfterClass
        @JvmStatic
        fun down() {
            // The IM server stops first: it was built over `api` and started after it.
            im.stop()
            api.stop()
        }
    }

    /**
     * A JUnit rule field, so each test method gets a fresh AppRun over the shared `api`; each
     * test, or a helper it calls, still calls app.start() before any page is shown.
     */
    @get:Rule
    val app = AppRun(api)

    /** The app's IM, for the customer service chat. */
    private val ims = ImRun(app, im)

    /**
     * Runs after every test, whether or not the test used the IM. `ims` is a field built from this
     * test's `app`, so it too is new for each test, and leave() is called on it here.
     */
    @After
    fun leaveTheIm() {
        ims.leave()
        // Real view animations are a global Robolectric switch that the chat test turns on. It is
        // turned off here so later tests run with the default.
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(false)
    }

    /**
     * With no arguments, signs USER in with "pw1"; tests that need another user pass that user's
     * name and the password seeded for it.
     */
    private fun signIn(name: String = USER, password: String = "pw1") = app.logIn(name, password)

    /**
     * Reads the order rows of one SubOrderFragment. It gives null when the page, its view, its
     * list or its adapter is not there yet, so waits can call it before the page loads. The
     * adapter is cast to BaseQuickAdapter, and filterIsInstance keeps only the OrderListBean
     * entries of its data.
     */
    private fun ordersOf(page: SubOrderFragment?): List<OrderListBean>? =
        page?.view?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter
            ?.let { (it as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.filterIsInstance<OrderListBean>() }

    @Test
    fun theOrdersTabListsTheSignedInUsersOrders() {
        app.start()
        signIn()
        app.open("/discover/main")
        // A lambda, so each call re-reads the child fragments of whichever OrderDeliveryFragment
        // is shown now; an empty list means the host page or its sub-pages are not there yet.
        val pages = { app.shown<OrderDeliveryFragment>()?.childFragmentManager?.fragments?.filterIsInstance<SubOrderFragment>().orEmpty() }
        // Waits until both sub-pages exist and each lists at least one order, because the
        // assertions below read both the "10" page and the "12" page.
        app.idleUntil("the orders") { pages().size == 2 && pages().all { ordersOf(it)?.isNotEmpty() == true } }
        // The "10" page lists every order of USER, newest first.
        val all = ordersOf(pages().single { it.arguments?.getString("position") == "10" })!!
        assertEquals(listOf("O1002", "O1001"), all.map { it.orderNo })
        // each row shows its state's words
        val rows = pages().single { it.arguments?.getString("position") == "10" }.view!!.findViewById<RecyclerView>(R.id.recyclerview)
        // Both of USER's orders keep order()'s default bizState "10", so both rows carry the same
        // state text.
        assertEquals(listOf("Waiting for the store", "Waiting for the store"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.main_status_tv).text.toString() })
        // The "12" page keeps only the order seeded with reviewed = false.
        val toReview = ordersOf(pages().single { it.arguments?.getString("position") == "12" })!!
        assertEquals(listOf("O1002"), toReview.map { it.orderNo })
    }

    @Test
    fun theTabHostsOrdersTabShowsEachDeliveryOrdersState() {
        // Three orders of one user, written in this order. orderOf stamps each with the current
        // time, so newest first is O6803 ("13"), O6802 ("20"), then O6801 ("10"), which the
        // assertion below reads as cancelled, finished and waiting for the store.
        orderOf("85500006801", "O6801", "10")
        orderOf("85500006801", "O6802", "20")
        orderOf("85500006801", "O6803", "13")
        app.start()
        signIn("85500006801", "pw")
        // the tab host's Orders tab: the orders of every business
        app.shown<com.chaos.module_supper.main.ui.SpMainFragment>()!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
            .getTabAt(2)!!.view.performClick()
        // Finds the first SpSubOrderCommonFragment whose "position" is "10" and lays out its list
        // on every call; takeIf keeps it null until all three orders are in the adapter.
        val all = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_supper.order.ui.SpSubOrderCommonFragment>()
            .firstOrNull { it.arguments?.getString("position") == "10" }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerview)?.let { laidOut(it) }?.takeIf { it.adapter?.itemCount == 3 } }
        // A holder for position 2 exists only after the list is laid out with three bound rows;
        // laidOut inside the lambda does that layout before the holder is looked up.
        app.idleUntil("the user's orders") { all()?.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.main_status_tv) != null }
        app.idleUntilQuiet()
        // cancelled, done, waiting for the store: newest first
        assertEquals(listOf(R.string.common_order_detail_canceled, R.string.delivery_finished, R.string.accept_soon).map { app.activity.getString(it) },
            (0..2).map { all()!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.main_status_tv).text.toString() })
    }

    @Test
    fun anOrderOfTheListOpensItsDetail() {
        app.start()
        signIn()
        app.open("/discover/main")
        val all = { app.shown<OrderDeliveryFragment>()?.childFragmentManager?.fragments?.filterIsInstance<SubOrderFragment>()
            ?.firstOrNull { it.arguments?.getString("position") == "10" } }
        // USER's two orders, O1002 and O1001; O1003 belongs to another user and is not counted.
        app.idleUntil("the orders") { ordersOf(all())?.size == 2 }
        app.idleUntilQuiet()
        val list = all()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // measure(0, 0) and a 1080 by 1920 layout give the list a size, so it binds holders for
        // its visible rows; findViewHolderForAdapterPosition returns null for a row that is not
        // bound.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // the newest order, Rice Corner's
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The detail's adapter reaches three entries once the order has loaded; its first entry is
        // the OrderDetailBean read next.
        app.idleUntil("the order's detail") { app.shown<OrderDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.order_detail_recycle)?.adapter?.itemCount == 3 }
        val detail = (app.shown<OrderDetailFragment>()!!.requireView().findViewById<RecyclerView>(R.id.order_detail_recycle).adapter
            as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.first() as OrderDetailBean
        assertEquals("O1002", detail.orderInfo.orderNo)
        assertEquals("Rice Corner", detail.merchantStoreDetail?.storeName)
    }

    /** An order of six goods, one with its own actual price: its list expanded then folded shows that price on its row alone. */
    @Test
    fun theGoodsListFoldedAgainShowsAnActualPriceOnlyOnItsOwnRow() {
        // Six dishes, each at 3.00 USD with quantity 1; only dish 2 (commodityId "302") carries a
        // commodityActualPrice of 2.50.
        orderOf("85500001030", "O1030", "10", "items" to (1..6).map { n ->
            mapOf("commodityId" to "30$n", "commodityName" to "Dish $n", "quantity" to 1, "originalPrice" to mapOf("amount" to "3.00", "currency" to "USD")) +
                if (n == 2) mapOf("commodityActualPrice" to mapOf("amount" to "2.50", "currency" to "USD")) else emptyMap() })
        openTheOrder("85500001030")
        // goods and fold are lambdas, so each use finds the goods list as the detail holds it now;
        // fold taps the R.id.container view found inside that list.
        val goods = { detail()?.findViewById<RecyclerView>(R.id.goods_recycle) }
        val fold = { goods()!!.findViewById<View>(R.id.container).performClick() }
        // The adapter count runs one above the goods shown: 4 while three goods show, 7 once all
        // six do.
        app.idleUntil("the first three goods") { goods()?.adapter?.itemCount == 4 }
        fold()
        // childCount must match as well, so every row is laid out before the list is folded again.
        app.idleUntil("the six goods") { goods()?.adapter?.itemCount == 7 && goods()!!.childCount == 7 }
        fold()
        app.idleUntil("the three goods again") { goods()?.adapter?.itemCount == 4 && goods()!!.childCount == 4 }
        // Reads the actual-pay text of the three rows left after folding; a row whose view is not
        // VISIBLE counts as an empty string.
        val actualPay = (0..2).map { goods()!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_actual_pay) }
            .map { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
        // Only the second row, dish 2, shows R.string.after_discount formatted with 2.5; the first
        // and third rows show nothing.
        assertEquals(listOf("", app.activity.getString(R.string.after_discount).format(2.5), ""), actualPay)
    }

    /**
     * The server's row for [name]; the cast throws if there is no such row.
     */
    private fun user(name: String) = api.table("users")[name] as Map<*, *>

    /** The rows of my info (the profile page of the settings), laid out, or null before it shows. */
    private fun myInfoRows(): RecyclerView? =
        app.shown<com.chaos.superapp.user.fragment.MineInfoFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { laidOut(it) }

    /**
     * Text of the value view on row [row] of my info, or null until that row is bound; rows 1 to 4
     * hold the nickname, the phone, the email and the gender, as the profile test asserts.
     */
    private fun myInfoValue(row: Int) = myInfoRows()?.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<TextView>(R.id.value)?.text?.toString()

    /** Opens my info from the settings, as the user does, then its row [row] (1 the nickname, 3 the email...). */
    private fun openMyInfoRow(row: Int) {
        app.open("/user/setting")
        // The settings page counts as shown once its fragment has a view.
        app.idleUntil("the settings") { app.shown<com.chaos.superapp.user.fragment.SettingFragment>()?.view != null }
        app.shown<com.chaos.superapp.user.fragment.SettingFragment>()!!.requireView().findViewById<View>(R.id.my_info_layout).performClick()
        // My info counts as shown only when its list holds all eight rows, so the row tap below
        // never lands on a list still filling.
        app.idleUntil("my info") { myInfoRows()?.adapter?.itemCount == 8 }
        // With row 0 the helper stops at my info without tapping any row, which is how the profile
        // test uses it.
        if (row > 0) myInfoRows()!!.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /** The titles of the coupons a coupon page of type [T] lists, or null before it lists them. */
    private inline fun <reified T : androidx.fragment.app.Fragment> couponsOn(): List<String?>? =
        (app.shown<T>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? com.chaos.module_common_business.adapter.CouponListAdapter)
            ?.data?.map { it.couponTitleEn }?.takeIf { it.isNotEmpty() }

    @Test
    fun aCouponPushOpensTheUsersUnusedCouponsAndTheBarButtonTheExpiredOnes() {
        app.start()
        signIn()
        // the tapped notification of the coupon centre
        val tap = android.content.Intent(app.activity, com.chaos.module_app.BaseRouteActivity::class.java).putExtra("templateNo", "PCC001")
        // The route activity is built and set up directly with that intent and added to
        // app.followed, like the other activities the tests start themselves.
        app.followed += org.robolectric.Robolectric.buildActivity(com.chaos.module_app.BaseRouteActivity::class.java, tap).setup()
        app.idleUntil("the user's coupons") { couponsOn<com.chaos.superapp.user.fragment.CouponFragment>() != null }
        // DC-1 and DC-2, the two "op1" coupons in state "11", in that order.
        assertEquals(listOf("2 USD off", "Free delivery"), couponsOn<com.chaos.superapp.user.fragment.CouponFragment>())

        // The bar's right-hand button opens the expired coupons.
        app.shown<com.chaos.superapp.user.fragment.CouponFragment>()!!.requireView().findViewById<View>(R.id.tv1_right).performClick()
        app.idleUntil("the expired coupons") { couponsOn<com.chaos.superapp.user.fragment.CouponPastFragment>() != null }
        // Only DC-3, in state "14"; DC-4 belongs to "op2".
        assertEquals(listOf("Last month's 1 USD off"), couponsOn<com.chaos.superapp.user.fragment.CouponPastFragment>())
    }

    @Test
    fun theNicknamePageRenamesTheUser() {
        app.start()
        signIn()
        openMyInfoRow(1)
        app.idleUntil("the nickname page") { app.shown<NickNameFragment>()?.view != null }
        val page = app.shown<NickNameFragment>()!!.requireView()
        // The page's input is a NormalEditText, so the text goes into its inner editText.
        page.findViewById<NormalEditText>(R.id.input).editText.setText("Dara K")
        page.findViewById<View>(R.id.submit).performClick()
        // The three waits follow the order the app works in: the server's row changes first, then
        // the page closes, then my info shows the new nickname.
        app.idleUntil("the new nickname on the server") { user(USER)["nickName"] == "Dara K" }
        app.idleUntil("the page to close") { app.shown<NickNameFragment>() == null }
        app.idleUntil("my info with the new nickname") { myInfoValue(1) == "Dara K" }
    }

    @Test
    fun theChangePasswordPageChecksTheNewPasswordThenTheOldOneAndSignsInAgain() {
        app.start()
        signIn(MOVER, "old-pw1")
        app.open("/user/change_psw")
        app.idleUntil("the password page") { app.shown<ChangePswFragment>()?.view != null }
        val page = app.shown<ChangePswFragment>()!!.requireView()
        // Real time of the last submit tap; its start value of 0 lets the first submit tap at
        // once.
        var lastTap = 0L
        fun submit(old: String, new1: String, new2: String) {
            page.findViewById<NormalEditText>(R.id.input).editText.setText(old)
            page.findViewById<NormalEditText>(R.id.psw1).editText.setText(new1)
            page.findViewById<NormalEditText>(R.id.psw2).editText.setText(new2)
            // the button takes one tap per 300 ms of the real clock (throttleFirst)
            app.idleUntil("the submit button's next tap") { System.currentTimeMillis() - lastTap > 350 }
            page.findViewById<View>(R.id.submit).performClick()
            lastTap = System.currentTimeMillis()
            // Moves the main looper 400 ms on, so the page's checks and any request they start
            // finish before the next step reads the page or the server.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
        // Counts requests to the password update path so far; a submit the page refuses by itself
        // adds nothing to it.
        val sent = { api.calls.count { it.endsWith("operator/password/update.do") } }

        // all digits is no password; two different new passwords are cleared: neither reaches the server
        submit("old-pw1", "123456", "123456")
        submit("old-pw1", "new-pw1", "new-pw2")
        // Neither of the two submits above reached the server.
        assertEquals(0, sent())
        // The mismatched pair leaves the first new-password field empty.
        assertEquals("", page.findViewById<NormalEditText>(R.id.psw1).editText.text.toString())

        // a wrong old password is refused by the server and leaves the password as it was
        submit("wrong-pw1", "new-pw1", "new-pw1")
        // Exactly one request: the wrong old password reaches the server, which refuses it.
        app.idleUntil("the refusal") { sent() == 1 }
        assertEquals("old-pw1", user(MOVER)["password"])

        // The correct old password with a matching pair is the second request.
        submit("old-pw1", "new-pw1", "new-pw1")
        app.idleUntil("the change") { user(MOVER)["password"] == "new-pw1" }
        // The count includes the refused request, so the successful change is request number 2.
        assertEquals(2, sent())

        // the change's confirmation opens the password log-in, where the new password signs in
        val confirm = { popups().firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_confirm) } }
        // The confirmation is a dialog holding tv_confirm; it shows only after the server accepted
        // the change.
        app.idleUntil("the change's confirmation") { confirm() != null }
        confirm()!!.performClick()
        val again = { app.shown<LoginWithPswNewFragment>()?.view }
        app.idleUntil("the password log-in") { again() != null }
        // The phone typed is MOVER's login name without its leading "8550"; the wait below checks
        // that the session the server made belongs to MOVER.
        again()!!.findViewById<EditText>(R.id.phone).setText("11111111")
        again()!!.findViewById<NormalEditText>(R.id.psw_input_edt).editText.setText("new-pw1")
        again()!!.findViewById<View>(R.id.submit).performClick()
        // The sessions table maps each access token to a login name, so the token GlobalVarUtils
        // now holds must lead to MOVER and not to an earlier session.
        app.idleUntil("the new session") { LoginLoader.getInstance().isLogin && api.table("sessions")[GlobalVarUtils.accessToken] == MOVER }
    }

    @Test
    fun aDoneOrderIsRatedFromItsDetail() {
        app.start()
        signIn(RATER, "pw3")
        app.open("/discover/main")
        val all = { app.shown<OrderDeliveryFragment>()?.childFragmentManager?.fragments?.filterIsInstance<SubOrderFragment>()
            ?.firstOrNull { it.arguments?.getString("position") == "10" } }
        // RATER owns one order, O1004.
        app.idleUntil("the done order") { ordersOf(all())?.size == 1 }
        app.idleUntilQuiet()
        val list = all()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Lays out the detail list on every call so the option grid inside it is built; gives null
        // until the detail and the grid are shown.
        val status = { app.shown<OrderDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.order_detail_recycle)
            ?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }?.findViewById<GridView>(R.id.option_recycle) }
        // The elvis binds before the comparison, so a grid without an adapter counts as zero
        // options and the wait keeps going.
        app.idleUntil("the done order's options") { status()?.adapter?.count ?: 0 > 0 }
        val options = status()!!.adapter as DetailOptionAdapter
        // indexOfFirst gives -1 when the grid holds no Evaluate option.
        val evaluate = options.mData.indexOfFirst { it.optionType == DetailOptionAdapter.type_Evaluate }
        // getView makes a new view for that position and the click goes to it rather than to a
        // child of the GridView, so the tap does not depend on which grid children are laid out;
        // it relies on getView attaching the option's click handler.
        options.getView(evaluate, null, status()).performClick()

        app.idleUntil("the review page") { app.shown<OrderEvaluateFragment>()?.view != null }
        val page = app.shown<OrderEvaluateFragment>()!!.requireView()
        val submit = page.findViewById<View>(R.id.submit_tv)
        // both the food and the delivery must be rated before the review can be sent
        page.findViewById<RatingBar>(R.id.dinner_star_rb).rating = 4f
        // With only the food rated the submit button stays off.
        assertFalse(submit.isEnabled)
        page.findViewById<RatingBar>(R.id.delivery_star_rb).rating = 5f
        // Rating the delivery as well turns it on.
        assertTrue(submit.isEnabled)
        page.findViewById<android.widget.EditText>(R.id.content_edt).setText("Fragrant herbs, rider a bit late")
        submit.performClick()
        // Waits for both the review row on the server and the review page closing, so the store's
        // page below opens over the order's detail.
        app.idleUntil("the review on the server") { api.table("deliveryReviews")["O1004"] != null && app.shown<OrderEvaluateFragment>() == null }
        val review = api.table("deliveryReviews")["O1004"] as Map<*, *>
        // The server keeps both scores as strings: "4" for the food and "5" for the delivery.
        assertEquals(listOf("4", "5"), listOf(review["storeScore"], review["deliveryScore"]))
        // the store's page lists it with its score
        standin.api.DeliveryStoreEndpoints.register(api)
        (app.activity as com.chaos.lib_common.mvvm.view.SupportActivity).start(com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/home/review").withString("store_no", "SO1004").navigation() as me.yokeyword.fragmentation.ISupportFragment)
        // The last StoreReviewFragment in the activity, looked up again on every call.
        val reviews = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.merchant.detail.StoreReviewFragment>().lastOrNull()?.view }
        // The page counts once its list is laid out, some TextView holds the review's text, and
        // rateNum reads "4.0", the food score of 4 shown with one decimal.
        app.idleUntil("the store's reviews") { reviews()?.let { laidOut(it.findViewById(R.id.recyclerView)); viewsIn(it).any { v -> v is TextView && v.text.contains("Fragrant herbs, rider a bit late") } && it.findViewById<android.widget.TextView>(R.id.rateNum)?.text == "4.0" } == true }
    }

    @Test
    fun aRefundedOrderOfTheListShowsTheServersRefund() {
        app.start()
        signIn(REFUNDED, "pw5")
        app.open("/discover/main")
        val all = { app.shown<OrderDeliveryFragment>()?.childFragmentManager?.fragments?.filterIsInstance<SubOrderFragment>()
            ?.firstOrNull { it.arguments?.getString("position") == "10" } }
        // REFUNDED owns only O1005.
        app.idleUntil("the refunded order") { ordersOf(all())?.size == 1 }
        val list = all()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // the order's one quick operation: its refund detail
        val operations = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.option_recycle)
        // The row's quick operations are a list of their own inside the row, laid out 200 high so
        // their first holder is bound.
        operations.measure(0, 0); operations.layout(0, 0, 1080, 200)
        operations.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val refunds = { app.shown<RefundCommonDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.list_cv)
            ?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        // One refund row: the O1005 entry of the refunds table.
        app.idleUntil("the refund") { refunds()?.adapter?.itemCount == 1 }
        val refund = refunds()!!.findViewHolderForAdapterPosition(0)!!.itemView
        // Refund state "11" shows as R.string.order_status_refunded.
        assertEquals(app.activity.getString(R.string.order_status_refunded), refund.findViewById<TextView>(R.id.tv_status).text.toString())
        // refundOrderNo and payChannel come through unchanged from the refunds row.
        assertEquals("R1005", refund.findViewById<TextView>(R.id.tv_refund_no_va).text.toString())
        assertEquals("ABA", refund.findViewById<TextView>(R.id.tv_back_to_va).text.toString())
    }

    @Test
    fun theBillOfAPaidOrderInTheOrderListShowsItsPaymentAndRefund() {
        // An order paid with paymentMethod "11", in bizState "99", then given the cashier's
        // records and a refund in state "11" stamped with the current time.
        orderOf("85500001014", "O1014", "99", "paymentMethod" to "11")
        paidInTheCashier("O1014", "85500001014")
        api.table("refunds")["O1014"] = mapOf("refundOrderNo" to "R1014", "state" to "11", "createTime" to System.currentTimeMillis().toString())
        app.start()
        signIn("85500001014", "pw")
        // the tab host's Orders tab: the orders of every business
        app.shown<com.chaos.module_supper.main.ui.SpMainFragment>()!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
            .getTabAt(2)!!.view.performClick()
        // The list of the "10" page, laid out on every call, and null until exactly one row is in
        // its adapter.
        val all = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_supper.order.ui.SpSubOrderCommonFragment>()
            .firstOrNull { it.arguments?.getString("position") == "10" }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerview)?.let { laidOut(it) }?.takeIf { it.adapter?.itemCount == 1 } }
        // the order's row itself (a list answered before the sign-in shows its empty page as its one row)
        app.idleUntil("the paid order") { all()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.igv_more) != null }
        // The row's more button opens a menu, which shows as a dialog.
        all()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.igv_more).performClick()
        // The bill entry must be VISIBLE, not just present in the menu's views.
        app.idleUntil("the row's menu") { popups().any { it.findViewById<View>(R.id.txt_bill)?.visibility == View.VISIBLE } }
        // The menu is the showing dialog that holds txt_bill.
        popups().first { it.findViewById<View>(R.id.txt_bill) != null }.findViewById<View>(R.id.txt_bill).performClick()
        // The bill is a dialog of its own, the one holding rv_pay_bill.
        val bill = { popups().firstOrNull { it.findViewById<View>(R.id.rv_pay_bill) != null } }
        // It is ready only when its refund list shows, which comes after the payment part.
        app.idleUntil("the bill") { bill()?.findViewById<View>(R.id.rv_refund_bill)?.visibility == View.VISIBLE }
        // One payment, the one paidInTheCashier made, formatted into the payment count string.
        assertEquals(app.activity.getString(R.string.order_common_pay_done_count, "1"), bill()!!.findViewById<TextView>(R.id.txt_pay_title).text.toString())
        // One refund, the row seeded for O1014 above.
        assertEquals(app.activity.getString(R.string.order_common_pay_refund_count, "1"), bill()!!.findViewById<TextView>(R.id.txt_refund_title).text.toString())
    }

    /** The pop-ups showing, latest first (pop-ups show in a dialog of their own). */
    private fun popups(): List<View> =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView }

    @Test
    fun aDeliveredOrderIsRefundedFromItsDetailWithAReasonAndAPicture() {
        app.start()
        // Grants camera and storage permissions before anything else, so the picture step below
        // starts the picker without a permission request in between.
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        signIn(REFUNDER, "pw6")
        app.open("/discover/main")
        val all = { app.shown<OrderDeliveryFragment>()?.childFragmentManager?.fragments?.filterIsInstance<SubOrderFragment>()
            ?.firstOrNull { it.arguments?.getString("position") == "10" } }
        // REFUNDER owns one order, O1006.
        app.idleUntil("the delivered order") { ordersOf(all())?.size == 1 }
        app.idleUntilQuiet()
        val list = all()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val status = { app.shown<OrderDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.order_detail_recycle)
            ?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }?.findViewById<GridView>(R.id.option_recycle) }
        app.idleUntil("the delivered order's options") { status()?.adapter?.count ?: 0 > 0 }
        val options = status()!!.adapter as DetailOptionAdapter
        // The Refund option is found in the grid and tapped through getView, the same way as the
        // Evaluate option in the review test.
        options.getView(options.mData.indexOfFirst { it.optionType == DetailOptionAdapter.type_Refund }, null, status()).performClick()

        app.idleUntil("the refund page") { app.shown<RefundFragment>()?.view != null }
        val page = app.shown<RefundFragment>()!!.requireView()
        val submit = page.findViewById<View>(R.id.submit_tv)
        // the reason, from the server's list
        page.findViewById<View>(R.id.reason_tv).performClick()
        // The reasons list inside the newest dialog that has one, laid out on every call.
        val reasons = { popups().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.recyclerView) }?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        // Two reasons: ids 1 and 2, the ones tied to "16".
        app.idleUntil("the reasons") { reasons()?.adapter?.itemCount == 2 }
        // Position 1 is the second reason, "Items missing", which the server records as reason
        // "2".
        reasons()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The reason dialog's submit button sends the pick back to the refund page.
        popups().firstNotNullOf { it.findViewById<View>(R.id.submit) }.performClick()
        // Moves the looper half a second on so the dialog closes and the page shows the chosen
        // reason before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The reason field now shows the reason picked at position 1.
        assertEquals("Items missing", page.findViewById<TextView>(R.id.reason_tv).text.toString())
        // no picture yet: the refund can't be asked for
        assertFalse(submit.isEnabled)

        // a picture from the gallery, cut square by the crop page
        val pictures = page.findViewById<RecyclerView>(R.id.pic_recycle).also { it.measure(0, 0); it.layout(0, 0, 1080, 400) }
        // The add cell at position 0 opens the camera-or-gallery choice.
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.holder_cl).performClick()
        app.idleUntil("the camera or gallery choice") { popups().any { it.findViewById<View>(R.id.male) != null } }
        // The choice's R.id.male entry is tapped, after which the app starts an ACTION_PICK
        // activity, as asserted below.
        popups().firstNotNullOf { it.findViewById<View>(R.id.male) }.performClick()
        val photo = java.io.File(app.activity.cacheDir, "meal.png")
        // A 40 by 30 PNG written into the cache directory, so the Uri handed back points at a real
        // image file.
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // The pick was started for a result; nextStartedActivityForResult returns it and removes
        // it from the shadow's queue.
        val pick = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_PICK, pick.intent.action)
        // Answers the pick with RESULT_OK and the file's Uri, as a gallery does; the app then
        // starts the crop page.
        shadowOf(app.activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        // app.follow gives the crop activity the app started.
        val crop = app.follow(com.yalantis.ucrop.UCropActivity::class.java)
        // The crop activity's own result code and intent go back to the activity that started it.
        shadowOf(app.activity).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The submit button turns on once the picture has been added.
        app.idleUntil("the picture") { submit.isEnabled }

        page.findViewById<android.widget.EditText>(R.id.des_edt).setText("half the order was missing")
        submit.performClick()
        // The server's refunds row for O1006 appears when the request lands.
        app.idleUntil("the refund on the server") { api.table("refunds")["O1006"] != null }
        val refund = api.table("refunds")["O1006"] as Map<*, *>
        assertEquals("2", refund["reason"])
        assertEquals("half the order was missing", refund["eventDesc"])
        // pictures is one comma-separated string; it holds one entry, the one cropped picture.
        assertEquals(1, (refund["pictures"] as String).split(",").size)
        // The new refund is stored in state "10".
        assertEquals("10", refund["state"])
    }

    /** In the delivery host, which hands no activity result on to its pages, the refund's picture cut by the crop page is added. */
    @Test
    fun aRefundPictureCutInTheDeliveryHostIsAdded() {
        // An order in bizState "16", so its detail offers Refund.
        orderOf("85500001031", "O1031", "16")
        val host = theDeliveryHostOf("85500001031")
        theOrdersOptionIn(host, DetailOptionAdapter.type_Refund)
        // shownIn looks for the page inside the host activity, not in the app's own activity.
        val page = { app.shownIn<RefundFragment>(host) }
        app.idleUntil("the refund page") { page()?.view != null }

        val pictures = page()!!.requireView().findViewById<RecyclerView>(R.id.pic_recycle).also { it.measure(0, 0); it.layout(0, 0, 1080, 400) }
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.holder_cl).performClick()
        // The host is passed so the picker's and the crop's results go back to the activity that
        // started them.
        pickAndCutAPhotoIn(host)
        // pictureAdapter's data reaches two entries once the cut picture is added.
        app.idleUntil("the picture") { page()!!.pictureAdapter.data.size == 2 }
    }

    /** A refund whose order the server offers no reason for: tapping its reason field shows no refund as made. */
    @Test
    fun aRefundWithNoReasonOfferedIsNotShownAsSubmitted() {
        // Picks out the reasons offered for "16", ids 1 and 2, so O1034's refund page has none to
        // offer.
        val reasons = api.table("refundReasons").filterValues { "16" in (it as Map<*, *>)["bizStates"] as List<*> }
        // removeAll on the key set removes those entries from the table itself.
        api.table("refundReasons").keys.removeAll(reasons.keys)
        try {
            orderOf("85500001034", "O1034", "16")
            val host = theDeliveryHostOf("85500001034")
            theOrdersOptionIn(host, DetailOptionAdapter.type_Refund)
            val page = { app.shownIn<RefundFragment>(host) }
            app.idleUntil("the refund page") { page()?.view != null }

            page()!!.requireView().findViewById<View>(R.id.reason_tv).performClick()
            app.idleUntilQuiet()
            val done = app.activity.getString(R.string.hint_refund_submit_suc)
            // Searches every showing dialog's whole view tree for a TextView whose text is exactly
            // the submitted message.
            assertFalse(popups().any { p -> viewsIn(p).any { it is TextView && it.text.toString() == done } })
        } finally {
            // Puts both reasons back whatever happened, because later tests in the class count on
            // them.
            api.table("refundReasons").putAll(reasons)
        }
    }

    /** In the delivery host, the review's picture cut by the crop page is added. */
    @Test
    fun aReviewPictureCutInTheDeliveryHostIsAdded() {
        // bizState "20" with reviewed = false gives the detail an Evaluate option.
        orderOf("85500001032", "O1032", "20", "reviewed" to false)
        val host = theDeliveryHostOf("85500001032")
        theOrdersOptionIn(host, DetailOptionAdapter.type_Evaluate)
        val page = { app.shownIn<OrderEvaluateFragment>(host) }
        app.idleUntil("the review page") { page()?.view != null }

        val pictures = page()!!.requireView().findViewById<RecyclerView>(R.id.pic_recycle).also { it.measure(0, 0); it.layout(0, 0, 1080, 400) }
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.holder_cl).performClick()
        pickAndCutAPhotoIn(host)
        app.idleUntil("the picture") { page()!!.pictureAdapter.data.size == 2 }
    }

    /** In the delivery host, the avatar cut by the crop page goes up to the server. */
    @Test
    fun anAvatarCutInTheDeliveryHostIsUploaded() {
        // A user with no orders; only my info is needed.
        api.table("users")["85500001033"] = mutableMapOf("loginName" to "85500001033", "password" to "pw", "nickName" to "Rith", "operatorNo" to "op85500001033")
        val host = theDeliveryHostOf("85500001033")
        // The route is opened through RouterUtil, and the page is then found inside the host with
        // shownIn.
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/user/mine_info")
        val rows = { app.shownIn<com.chaos.superapp.user.fragment.MineInfoFragment>(host)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { laidOut(it) } }
        // My info counts as shown once its list holds all eight rows.
        app.idleUntil("my info") { rows()?.adapter?.itemCount == 8 }
        // Row 0 of my info starts the picture choice for the avatar.
        rows()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pickAndCutAPhotoIn(host)
        // headURL is written to the user's row only when the avatar upload reaches the server.
        app.idleUntil("the new avatar on the server") { user("85500001033")["headURL"] != null }
    }

    /** Opens the user's one order from the order list in [host] and taps its detail's option of [optionType]. */
    private fun theOrdersOptionIn(host: androidx.fragment.app.FragmentActivity, optionType: Int) {
        // The orders page is opened by route and then looked for inside [host].
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/discover/main")
        val all = { app.shownIn<OrderDeliveryFragment>(host)?.childFragmentManager?.fragments?.filterIsInstance<SubOrderFragment>()
            ?.firstOrNull { it.arguments?.getString("position") == "10" } }
        // The user must own exactly one order; with none or with more the wait does not end.
        app.idleUntil("the order") { ordersOf(all())?.size == 1 }
        app.idleUntilQuiet()
        // Taps row 0, the one order, after laying out the list so its holder exists.
        laidOut(all()!!.requireView().findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The option grid inside the detail, with the detail list laid out on every call.
        val grid = { app.shownIn<OrderDetailFragment>(host)?.view?.findViewById<RecyclerView>(R.id.order_detail_recycle)?.let { laidOut(it) }?.findViewById<GridView>(R.id.option_recycle) }
        app.idleUntil("the order's options") { grid()?.adapter?.count ?: 0 > 0 }
        val options = grid()!!.adapter as DetailOptionAdapter
        options.getView(options.mData.indexOfFirst { it.optionType == optionType }, null, grid()).performClick()
    }

    /** Signs [owner] (password "pw") in and opens the delivery host, which passes no activity results on to its pages. */
    private fun theDeliveryHostOf(owner: String): androidx.fragment.app.FragmentActivity {
        // Starts the app and grants the permissions the picture flows need before signing in.
        app.start()
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // "pw" is the password orderOf gives its users.
        signIn(owner, "pw")
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/home/main_activity")
        // app.follow returns the MainActivityDel that the route started.
        val host = app.follow(com.chaos.superapp.zcommon.MainActivityDel::class.java)
        // The host is ready once its MainFragment has a view.
        app.idleUntil("the host") { app.shownIn<com.chaos.superapp.zcommon.MainFragment>(host)?.view != null }
        return host
    }

    /** Chooses the gallery in the camera-or-gallery choice shown in [host], picks a photo there and keeps the crop page's cut. */
    private fun pickAndCutAPhotoIn(host: android.app.Activity) {
        // The same steps as in the refund test above, with [host] in place of the app's activity,
        // since the host started the picker and is the one that receives the results.
        app.idleUntil("the camera or gallery choice") { popups().any { it.findViewById<View>(R.id.male) != null } }
        popups().firstNotNullOf { it.findViewById<View>(R.id.male) }.performClick()
        // soup.png in the host's cache directory; a second call replaces the file of that name.
        val photo = java.io.File(host.cacheDir, "soup.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val pick = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        val crop = app.follow(com.yalantis.ucrop.UCropActivity::class.java)
        shadowOf(host).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }

    // ---- an order's life after its payment: the store and the rider move it on (DeliveryOrderEndpoints' storeMoves, riderMoves) ----

    /** A user [owner] (password "pw") with one order [no] of Grill Bar in [bizState], with [more] of its fields. */
    private fun orderOf(owner: String, no: String, bizState: String, vararg more: Pair<String, Any?>) {
        // Every call rewrites [owner]'s user row with password "pw" and operatorNo "op" followed
        // by the owner, so two calls for one owner still leave one user.
        api.table("users")[owner] = mutableMapOf("loginName" to owner, "password" to "pw", "nickName" to "Rith", "operatorNo" to "op$owner")
        // reviewed = true, so such an order offers no review unless [more] sets reviewed to false,
        // as the review picture test does.
        order(no, owner, "Grill Bar", reviewed = true, bizState = bizState)
        // orderTime becomes the current time, then [more] is added last; in a map sum the
        // right-hand side wins, so a field in [more] replaces the default. The late-order test
        // passes an orderTime two hours back, which replaces the current time.
        api.table("orders")[no] = (api.table("orders")[no] as Map<*, *>) + ("orderTime" to System.currentTimeMillis().toString()) + more
    }

    /**
     * [owner]'s order [no] as the cashier leaves it once the wallet paid its 5.50: its pay order to Grill Bar's merchant (as
     * the delivery checkout makes it) and the paid trade (as the cashier makes it).
     */
    @Suppress("UNCHECKED_CAST")
    private fun paidInTheCashier(no: String, owner: String) {
        // Creates the pay order for [no] to merchant "M1" at 5.50 USD for "op" followed by the
        // owner, the operatorNo orderOf gives; the store name set next is what the wallet's
        // records show after "-".
        standin.api.CommonBusinessEndpoints.payOrder(api, no, "op$owner", "M1", "5.50", "USD")
        (api.table("payOrders")[no] as MutableMap<String, Any?>)["merchantName"] = "Grill Bar"
        (api.table("trades")[standin.api.CommonBusinessEndpoints.trade(api, no, owner, java.math.BigDecimal("5.50"))] as MutableMap<String, Any?>)["status"] = "12"
    }

    /** Signs [owner] in and opens the user's one order from the orders tab, as the user taps it ([first] done before). */
    private fun openTheOrder(owner: String, password: String = "pw", first: () -> Unit = {}) {
        // [first] runs after the sign-in and before the orders page opens; the map test uses it to
        // set up the map and Play services before the detail loads.
        app.start()
        signIn(owner, password)
        first()
        tapTheOrder()
    }

    /** Opens the signed-in user's one order from the orders tab, as the user taps it. */
    private fun tapTheOrder() {
        // The orders page is reached by route, not by a tab tap.
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/discover/main")
        val all = { app.shown<OrderDeliveryFragment>()?.childFragmentManager?.fragments?.filterIsInstance<SubOrderFragment>()
            ?.firstOrNull { it.arguments?.getString("position") == "10" } }
        // The signed-in user must own exactly one order.
        app.idleUntil("the order") { ordersOf(all())?.size == 1 }
        app.idleUntilQuiet()
        laidOut(all()!!.requireView().findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** The rows of the order's detail, laid out, or null before it shows. */
    private fun detail() = app.shown<OrderDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.order_detail_recycle)?.let { laidOut(it) }

    /** The detail's state as its title names it, or null before it shows. */
    private fun stateShown() = detail()?.findViewById<TextView>(R.id.status_name_tv)?.text?.toString()

    /** The options of the detail's state in its grid ("more" holds the others), or null before they show. */
    private fun optionsShown(): List<Int>? = (detail()?.findViewById<GridView>(R.id.option_recycle)?.adapter as DetailOptionAdapter?)
        ?.mData?.map { it.optionType }?.takeIf { it.isNotEmpty() }

    /** Taps the detail's option [type]: in the grid, else under its "more". */
    private fun tapOption(type: Int) {
        val grid = detail()!!.findViewById<GridView>(R.id.option_recycle)
        val options = grid.adapter as DetailOptionAdapter
        // indexOfFirst gives -1 when the option is not among the grid's; those options sit under
        // "More".
        val at = options.mData.indexOfFirst { it.optionType == type }
        if (at >= 0) {
            options.getView(at, null, grid).performClick()
            return
        }
        // Opens "More", a dialog whose list holds the options the grid does not show.
        options.getView(options.mData.indexOfFirst { it.optionType == DetailOptionAdapter.type_More }, null, grid).performClick()
        val more = { popups().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.llOption) }?.let { laidOut(it) } }
        // The elvis binds before the comparison, so a list without an adapter counts as empty.
        app.idleUntil("the more options") { more()?.adapter?.itemCount ?: 0 > 0 }
        // The option's position in the "More" list; the tap then goes on that row's tv_option
        // view.
        val folded = (more()!!.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .indexOfFirst { (it as com.chaos.superapp.order.adapter.OptionBean).optionType == type }
        more()!!.findViewHolderForAdapterPosition(folded)!!.itemView.findViewById<View>(R.id.tv_option).performClick()
    }

    /** The user taps the detail's refresh. */
    private fun refresh() = app.shown<OrderDetailFragment>()!!.requireView().findViewById<View>(R.id.iv_refresh).performClick()

    /** The reasons of the cancel pop-up, or null before it shows. */
    private fun reasonsShown() = popups().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.recyclerView) }?.let { laidOut(it) }
        ?.let { (it.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data?.map { r -> (r as com.chaos.module_common_business.model.CancelReason).nameEn } }
        ?.takeIf { it.isNotEmpty() }

    /** Picks the first reason of the cancel pop-up and sends it. */
    private fun pickTheFirstReason() {
        // Position 0 of the reasons list, then the dialog's submit; both are read from the dialogs
        // showing at that moment.
        popups().firstNotNullOf { it.findViewById<RecyclerView>(R.id.recyclerView) }.let { laidOut(it) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        popups().firstNotNullOf { it.findViewById<View>(R.id.submit) }.performClick()
    }

    @Test
    fun anOrderWaitingForTheStoreIsCancelledWithAReasonAndItsPaymentGoesBack() {
        // An order in bizState "99" paid with paymentMethod "11", then recorded by the cashier
        // like O1014.
        orderOf("85500001019", "O1019", "99", "paymentMethod" to "11")
        paidInTheCashier("O1019", "85500001019")
        // The wallet as the payment left it: 4450 cents, that is 5000 minus the 550 the order
        // cost; after the refund it should hold 5000 again.
        api.table("wallets")["85500001019"] = mutableMapOf<String, Any?>("created" to true, "USD" to 4450L)
        openTheOrder("85500001019")
        // The detail names the state as waiting for the store to accept.
        app.idleUntil("the order waiting for the store") { stateShown() == app.activity.getString(R.string.common_order_detail_waiting_accept) }
        tapOption(DetailOptionAdapter.type_Cancel)
        // the reasons for an order the store has not accepted
        app.idleUntil("the reasons") { reasonsShown() == listOf("Ordered by mistake") }
        // Picks reason 3, the one reason the list offers here.
        pickTheFirstReason()
        app.idleUntil("the order cancelled") { stateShown() == app.activity.getString(R.string.common_order_detail_canceled) }
        // The cancel reason appears in the status content text.
        assertTrue(detail()!!.findViewById<TextView>(R.id.status_content_tv).text.contains("Ordered by mistake"))
        // The cancel made a refund row for O1019 in state "11".
        assertEquals("11", (api.table("refunds")["O1019"] as Map<*, *>)["state"])
        // the wallet's records: the refund, a trade of its own, above the payment; its account entries, each with the balance it left and the store's name
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/cc/bills")
        // The wallet's records list, laid out on every call.
        val records = { app.shown<com.chaos.module_coolcash.bills.ui.BillsFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_bills)?.let { laidOut(it) } }
        app.idleUntil("the records") { records()?.findViewHolderForAdapterPosition(0) != null }
        app.idleUntilQuiet()
        // Two records, the refund above the payment, each titled with its type string followed by
        // "-" and the store name paidInTheCashier set as merchantName.
        assertEquals(listOf(R.string.bill_refund, R.string.bill_consume).map { app.activity.getString(it) + "-Grill Bar" },
            (0 until records()!!.adapter!!.itemCount).map { records()!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.type_name_tv).text.toString() })
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/cc/wallet_detail_list")
        // The entries of the account page, cast to WalletDetailBean; null until that page's
        // adapter is there.
        val entries = { (app.shown<com.chaos.module_coolcash.main.ui.WalletAccountDetailListFragment>()?.view?.findViewById<RecyclerView>(R.id.detail_list_rv)?.adapter
            as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.map { it as com.chaos.module_coolcash.main.model.WalletDetailBean } }
        app.idleUntil("the account entries") { entries()?.isNotEmpty() == true }
        app.idleUntilQuiet()
        // Newest first: a "+" entry leaving 5000 cents, then a "-" entry leaving 4450, both under
        // the store's name; 4450 + 550 = 5000.
        assertEquals(listOf(Triple("+", "5000", "Grill Bar"), Triple("-", "4450", "Grill Bar")), entries()!!.map { Triple(it.debitCreditFlag, it.balance?.cent, it.title) })
        // Removing the wallet row both checks the balance of 5000 and keeps the row out of later
        // tests.
        assertEquals(5000L, (api.table("wallets").remove("85500001019") as Map<*, *>)["USD"])
    }

    @Test
    fun aCancelledOrderShowsTheRefundsOfItsPaymentAndOfItsAddressChange() {
        // paid online, moved to A2 for a fee paid in the cashier too, being prepared
        orderToMove("85500001022", "O1022", "11")
        // payState "12", the new address A2 and isUpdateAddress "12" replace the values
        // orderToMove wrote.
        api.table("orders")["O1022"] = (api.table("orders")["O1022"] as Map<*, *>) + ("payState" to "12") + ("addressNo" to "A2") + ("isUpdateAddress" to "12")
        paidInTheCashier("O1022", "85500001022")
        // The address change's fee has its own pay order and trade, under "O1022-A1", the
        // aggregateNo of the change row below.
        paidInTheCashier("O1022-A1", "85500001022")
        // The change row: A2, status 10, paymentState 11, paid with method "11" through
        // "O1022-A1", created and ended now.
        api.table("addressChanges")["O1022"] = mutableListOf(mutableMapOf<String, Any?>("orderNo" to "O1022", "addressNo" to "A2", "status" to 10, "paymentState" to 11,
            "paymentMethod" to "11", "aggregateNo" to "O1022-A1", "createTime" to System.currentTimeMillis().toString(), "updateToEndTime" to System.currentTimeMillis().toString()))
        openTheOrder("85500001022")
        app.idleUntil("the order's options") { optionsShown() != null }
        app.idleUntilQuiet()
        tapOption(DetailOptionAdapter.type_Cancel)
        // orderToMove left the order in bizState "11", so only reason 4 is offered.
        app.idleUntil("the reasons") { reasonsShown() == listOf("Taking too long") }
        pickTheFirstReason()
        // both paid back at once: the detail shows each refund's state
        app.idleUntil("the order cancelled") { stateShown() == app.activity.getString(R.string.common_order_detail_canceled) }
        val refunded = app.activity.getString(R.string.order_status_refunded)
        // Both refund status views, the order's and the address change's, must be shown and read
        // as refunded.
        app.idleUntil("the refunds' states") {
            detail()!!.let { d -> listOf(R.id.refund_status_tv, R.id.delivery_refund_status_tv).all { d.findViewById<TextView>(it).let { t -> t.isShown && t.text == refunded } } }
        }
    }

    @Test
    fun aCancelSentAfterTheStoreAcceptedTheOrderAsksForAReasonOfItsNewState() {
        // paymentMethod "10", bizState "10".
        orderOf("85500001020", "O1020", "10", "paymentMethod" to "10")
        openTheOrder("85500001020")
        app.idleUntil("the order's options") { optionsShown() != null }
        tapOption(DetailOptionAdapter.type_Cancel)
        // Reason 3, the one offered while the order waits for its store.
        app.idleUntil("the reasons") { reasonsShown() == listOf("Ordered by mistake") }
        // meanwhile the store accepts the order: that reason is no longer offered (TO031), the user is told and picks again
        DeliveryOrderEndpoints.storeMoves(api, "O1020", DeliveryOrderEndpoints.ACCEPT)
        // The pick is sent after the server's order already moved to "11".
        pickTheFirstReason()
        // The notice is the dialog whose content contains that phrase.
        val told = { popups().firstOrNull { it.findViewById<TextView>(R.id.tv_content)?.text?.contains("please choose the reason again") == true } }
        app.idleUntil("the notice") { told() != null }
        told()!!.findViewById<View>(R.id.tv_confirm).performClick()
        // After the notice the list is asked for again and now holds reason 4, the one for "11".
        app.idleUntil("the reasons of an accepted order") { reasonsShown() == listOf("Taking too long") }
        // storeMoves with ACCEPT moved the server's order to bizState "11".
        assertEquals("11", (api.table("orders")["O1020"] as Map<*, *>)["bizState"])
    }

    @Test
    fun aDeliveredOrderIsConfirmedFromItsDetail() {
        orderOf("85500001016", "O1016", "10", "paymentMethod" to "10")
        // The store accepts, the rider takes the order and sets off; each step changes the
        // server's row before the app opens the order.
        DeliveryOrderEndpoints.storeMoves(api, "O1016", DeliveryOrderEndpoints.ACCEPT)
        // The coordinates given to riderMoves are the rider's position at that step.
        DeliveryOrderEndpoints.riderMoves(api, "O1016", DeliveryOrderEndpoints.TAKEN, 11.556, 104.928)
        DeliveryOrderEndpoints.riderMoves(api, "O1016", DeliveryOrderEndpoints.ON_THE_WAY, 11.560, 104.928)
        openTheOrder("85500001016")
        app.idleUntil("the order on its way") { stateShown() == app.activity.getString(R.string.order_status_delivery) }
        // no refund: no refund status
        assertFalse(detail()!!.findViewById<TextView>(R.id.delivery_refund_status_tv).isShown)
        // the rider hands it over; the user refreshes the detail
        DeliveryOrderEndpoints.riderMoves(api, "O1016", DeliveryOrderEndpoints.DELIVERED, 11.574, 104.928)
        // The detail is reloaded by its refresh button.
        refresh()
        app.idleUntil("the order delivered") { stateShown() == app.activity.getString(R.string.common_order_detail_delivered) }
        // Confirm opens a question dialog; its confirm text is found by walking the dialog's
        // views.
        tapOption(DetailOptionAdapter.type_Confirm)
        val confirm = app.activity.getString(R.string.confirm)
        app.idleUntil("the question") { popups().any { p -> viewsIn(p).any { it is TextView && it.text.toString() == confirm } } }
        // popups() is newest first, so first() is the question.
        viewsIn(popups().first()).first { it is TextView && it.text.toString() == confirm }.performClick()
        app.idleUntil("the order done") { stateShown() == app.activity.getString(R.string.common_order_detail_completed) }
    }

    @Test
    fun anOrderForPickupIsPickedUpOnceItsFoodIsReady() {
        // serviceType PICKUP instead of delivery.
        orderOf("85500001017", "O1017", "10", "paymentMethod" to "10", "serviceType" to DeliveryOrderEndpoints.PICKUP)
        DeliveryOrderEndpoints.storeMoves(api, "O1017", DeliveryOrderEndpoints.ACCEPT)
        // ACCEPT then READY; the detail then shows the order waiting for its pickup.
        DeliveryOrderEndpoints.storeMoves(api, "O1017", DeliveryOrderEndpoints.READY)
        openTheOrder("85500001017")
        app.idleUntil("the order waiting for its pickup") { stateShown() == app.activity.getString(R.string.wm_wait_for_self_pickup) }
        tapOption(DetailOptionAdapter.type_PickUp)
        app.idleUntil("the question") { popups().any { it.findViewById<View>(R.id.tv_confirm) != null } }
        // The question's tv_confirm confirms the pickup.
        popups().first { it.findViewById<View>(R.id.tv_confirm) != null }.findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the order picked up") { stateShown() == app.activity.getString(R.string.common_order_detail_completed) }
        // A picked-up order's status content is the pickup description string.
        assertEquals(app.activity.getString(R.string.common_order_detail_pickup_des), detail()!!.findViewById<TextView>(R.id.status_content_tv).text.toString())
    }

    /** A pickup order's detail navigates to its store: the map app gets the store's whole name as the point's label. */
    @Test
    fun aPickupOrdersWayToItsStoreLabelsThePointWithTheStoresWholeName() {
        // A store name holding "&" and "#", both characters with a meaning of their own in a URI.
        orderOf("85500001041", "O1041", "10", "paymentMethod" to "10", "serviceType" to DeliveryOrderEndpoints.PICKUP,
            "storeName" to mapOf("en-US" to "Grill & Bar #2", "km-KH" to "Grill & Bar #2", "zh-CN" to "Grill & Bar #2"))
        // Coordinates for "SO1041", the storeNo order() gives O1041.
        api.table("stores")["SO1041"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5")
        // a map app, which opens geo: points
        val maps = android.content.ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        val pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
        // Registers the activity and, next, an ACTION_VIEW filter for the geo scheme, so the app's
        // geo: intent resolves to it.
        pm.addActivityIfNotPresent(maps)
        pm.addIntentFilterForActivity(maps, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply {
            addCategory(android.content.Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        openTheOrder("85500001041")
        app.idleUntil("the way to the store") { detail()?.findViewById<View>(R.id.tvNavStore) != null }
        detail()!!.findViewById<View>(R.id.tvNavStore).performClick()
        // The intent the app started; its data is the geo: Uri.
        val point = shadowOf(app.activity).nextStartedActivity.data!!
        // the label of the geo: point's query "q=lat,lng(label)", as the map app reads it
        val q = point.encodedSchemeSpecificPart.substringAfter("?").split("&").first { it.startsWith("q=") }
        // The label is read after splitting, so it proves the app encoded the name: had "&" gone
        // in raw, split("&") would cut the label down to "Grill ", and a raw "#" would start the
        // Uri's fragment, which encodedSchemeSpecificPart leaves out.
        assertEquals("11.556,104.928(Grill & Bar #2)", android.net.Uri.decode(q.removePrefix("q=")))
    }

    @Test
    fun anOrderPastItsTimeIsUrged() {
        // ordered two hours ago: a quarter of an hour was promised
        orderOf("85500001018", "O1018", "10", "paymentMethod" to "10", "orderTime" to (System.currentTimeMillis() - 120 * 60_000).toString())
        // 120 × 60 000 ms = 7 200 000 ms, two hours before now; orderOf's [more] put this
        // orderTime in place of the current time.
        DeliveryOrderEndpoints.storeMoves(api, "O1018", DeliveryOrderEndpoints.ACCEPT)
        DeliveryOrderEndpoints.riderMoves(api, "O1018", DeliveryOrderEndpoints.TAKEN, 11.556, 104.928)
        DeliveryOrderEndpoints.riderMoves(api, "O1018", DeliveryOrderEndpoints.ON_THE_WAY, 11.560, 104.928)
        openTheOrder("85500001018")
        // The late title shows because the order is past its promised time.
        app.idleUntil("the order late") { stateShown() == app.activity.getString(R.string.delivery_deliverying_time_out_title) }
        tapOption(DetailOptionAdapter.type_Reminder)
        // Reminders are kept as a list on the order's row; one tap adds one entry.
        app.idleUntil("the store urged") { ((api.table("orders")["O1018"] as Map<*, *>)["reminders"] as List<*>?)?.size == 1 }
    }

    @Test
    fun aDeliveringOrderShowsItsRiderOnTheMap() = try {
        // a phone of a brand the map switch leaves on the native map
        api.table("mapList").remove("Other")
        orderOf("85500001013", "O1013", "10", "paymentMethod" to "10", "addressNo" to "A1")
        // A1's coordinates in the user's addresses, the end point of the way drawn from the rider.
        api.table("addresses")["85500001013"] = listOf(mapOf("addressNo" to "A1", "address" to "12 Street 5", "consigneeName" to "Rith",
            "mobile" to "012345678", "latitude" to "11.57399", "longitude" to "104.928"))
        DeliveryOrderEndpoints.storeMoves(api, "O1013", DeliveryOrderEndpoints.ACCEPT)
        DeliveryOrderEndpoints.riderMoves(api, "O1013", DeliveryOrderEndpoints.TAKEN, 11.556, 104.928)
        // The rider is at 11.562 when the order opens; the wait below looks for a marker at
        // exactly that point.
        DeliveryOrderEndpoints.riderMoves(api, "O1013", DeliveryOrderEndpoints.ON_THE_WAY, 11.562, 104.928)
        // with Play services, which show the detail's map
        openTheOrder("85500001013") {
            // Runs in openTheOrder's [first], after the sign-in and before the detail loads.
            GoogleMapStandIn.install()
            playServices(org.robolectric.RuntimeEnvironment.getApplication())
        }
        // where the rider is, and (on the way) the way from there to the user
        app.idleUntil("the rider on the map") { GoogleMapStandIn.marked(LatLng(11.562, 104.928)) && api.calls.any { it.endsWith("order/get-path") } }
        // further on: the refreshed detail shows where the rider is now
        DeliveryOrderEndpoints.riderMoves(api, "O1013", DeliveryOrderEndpoints.ON_THE_WAY, 11.568, 104.928)
        // The detail is reloaded after the rider moved to 11.568.
        refresh()
        app.idleUntil("the rider further on") { GoogleMapStandIn.marked(LatLng(11.568, 104.928)) }
    } finally {
        // Puts back the same row up() wrote, so later tests keep the web map.
        api.table("mapList")["Other"] = mapOf("name" to "Other", "impl" to "h5")
    }

    @Test
    fun theCustomerServiceChatsWithTheUserAboutTheOrderInItsGroup() {
        orderOf("85500001015", "O1015", "10", "paymentMethod" to "10")
        // the customer service, on its own phone
        api.table("sessions")["token-support"] = "support"
        // The customer service's own connection, as operator "op-support", the key seeded in
        // imSupport, using the session token written just above.
        val support = ImRun.OtherPhone("op-support", "token-support")
        // The user signs in through the IM run with the password and operatorNo orderOf gave.
        ims.signIn("85500001015", "pw", "op85500001015")
        // a message's pop-up is a window of its own that slides in, which only the framework's animation runner moves
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true)
        // The support operator must be online before the group is made, so the message below
        // reaches it.
        app.idleUntil("the customer service at the IM server") { im.isOnline("op-support") }
        // Only the tap is needed here; the sign-in went through ims.signIn above.
        tapTheOrder()
        app.idleUntil("the order's options") { optionsShown() != null }
        tapOption(DetailOptionAdapter.type_Contact_Customer_Service)
        app.idleUntil("the contact sheet") { popups().any { it.findViewById<View>(R.id.cl_customer_invite)?.visibility == View.VISIBLE } }
        // The invite row of the contact sheet starts the order's group chat.
        popups().first { it.findViewById<View>(R.id.cl_customer_invite) != null }.findViewById<View>(R.id.cl_customer_invite).performClick()
        // the order's group chat opens with the group's name: the order's store
        val chat = app.follow(top.maxim.im.message.view.ChatGroupActivity::class.java)
        // The group's name is the first TextView of the chat's view tree.
        assertEquals("Grill Bar", viewsIn(chat.window.decorView).filterIsInstance<TextView>().first().text.toString())

        // the user asks; the customer service gets it in the group and answers there
        viewsIn(chat.window.decorView).filterIsInstance<EditText>().single().setText("Where is my order?")
        // The one Button in the chat sends the text.
        viewsIn(chat.window.decorView).filterIsInstance<android.widget.Button>().single().performClick()
        // The support side's received messages, matched on the "text" field of each message's JSON
        // content.
        val question = { support.received.firstOrNull { org.json.JSONObject(it.content).optString("text") == "Where is my order?" } }
        app.idleUntil("the question at the customer service") { question() != null }
        // The answer goes to the chat id of the question's message, so it lands in the same group.
        support.sendToGroup(9901L, question()!!.chatId, "It left the store")
        app.idleUntil("the answer in the chat") { viewsIn(chat.window.decorView).any { it is TextView && it.text.toString() == "It left the store" } }
        // Closes the support connection before the test ends.
        support.socket.close()
    }

    /** [owner]'s order [no] being cooked, paid [paymentMethod], at A1 of the same addresses as the mover's, each 2 km further north (A3 untagged). */
    private fun orderToMove(owner: String, no: String, paymentMethod: String) {
        // bizState "11", address A1, isUpdateAddress "13", merchant "M1" and a 1.50 USD delivery
        // fee, 150 cents.
        orderOf(owner, no, "11", "isUpdateAddress" to "13", "addressNo" to "A1", "paymentMethod" to paymentMethod, "merchantNo" to "M1",
            "deliverFee" to mapOf("amount" to "1.50", "cent" to "150", "centFactor" to "100", "currency" to "USD"))
        // the order's store delivers within 5 km; the addresses are 2, 4 and 9 km north of it
        api.table("stores")["S$no"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5")
        // Latitude gaps from the store's 11.556: 0.01799, 0.03597 and 0.08094 degrees; at about
        // 111 km a degree that is 2, 4 and 9 km, so A1 and A2 lie within the 5 km reach and A3
        // beyond it. Only A1 and A2 carry tags.
        api.table("addresses")[owner] = listOf(
            mapOf("addressNo" to "A1", "address" to "12 Street 5", "consigneeName" to "Rith", "mobile" to "012345678", "tag" to listOf("HOME"), "latitude" to "11.57399", "longitude" to "104.928"),
            mapOf("addressNo" to "A2", "address" to "40 Norodom Blvd", "consigneeName" to "Rith", "mobile" to "012345678", "tag" to listOf("OFFICE"), "latitude" to "11.59197", "longitude" to "104.928"),
            mapOf("addressNo" to "A3", "address" to "Kampot road", "consigneeName" to "Rith", "mobile" to "012345678", "latitude" to "11.63694", "longitude" to "104.928"))
    }

    /** From the order's detail, "more" then the address change: the order's address, then the one in the store's reach, then the one beyond; A2 picked and confirmed: the move's sheet. */
    private fun moveToA2(): View {
        app.idleUntil("the order's options") { optionsShown() != null }
        tapOption(DetailOptionAdapter.type_Modify_Address)
        // Laid out 3000 high so the title rows and all three address rows are bound at once.
        val addresses = { app.shown<com.chaos.superapp.order.fragment.OrderModifyAddressFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_address)
            ?.also { it.measure(0, 0); it.layout(0, 0, 1080, 3000) } }
        val rows = { (addresses()?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data
            ?.map { it as com.chaos.superapp.order.model.ModifyAddressAdapterBean }?.filter { it.addressBean != null && it.type != com.chaos.superapp.order.model.AddressTypeEnum.TITLE.type } }
        app.idleUntil("the user's addresses") { rows()?.size == 3 }
        // nothing picked yet: the confirm is off
        assertFalse(app.shown<com.chaos.superapp.order.fragment.OrderModifyAddressFragment>()!!.requireView().findViewById<View>(R.id.tv_confirm).isEnabled)
        // A1 is the order's current address, A2 at 4 km can be chosen, A3 at 9 km is beyond the
        // store's 5 km.
        assertEquals(listOf("A1" to com.chaos.superapp.order.model.AddressTypeEnum.CURRENT.type, "A2" to com.chaos.superapp.order.model.AddressTypeEnum.CAN_BE_CHANGE.type,
            "A3" to com.chaos.superapp.order.model.AddressTypeEnum.BEYOND.type), rows()!!.map { it.addressBean!!.addressNo to it.type })
        // The index is taken in the full data, title rows included, so it matches the adapter
        // position used next.
        val a2 = (addresses()!!.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.indexOfFirst { (it as com.chaos.superapp.order.model.ModifyAddressAdapterBean).addressBean?.addressNo == "A2" && it.type != com.chaos.superapp.order.model.AddressTypeEnum.TITLE.type }
        addresses()!!.findViewHolderForAdapterPosition(a2)!!.itemView.performClick()
        // costAndTime fills in once the server answers what moving to A2 adds.
        app.idleUntil("what the move adds") { rows()?.firstOrNull { it.addressBean?.addressNo == "A2" }?.costAndTime != null }
        // 600 ms on the looper covers the confirm button's one-tap window before the tap below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        app.shown<com.chaos.superapp.order.fragment.OrderModifyAddressFragment>()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the move's sheet") { popups().any { it.findViewById<View>(R.id.tv_actual_fee_value) != null } }
        // The sheet is the newest dialog holding tv_actual_fee_value.
        return popups().first { it.findViewById<View>(R.id.tv_actual_fee_value) != null }
    }

    @Test
    fun anOrderBeingPreparedMovesToAnotherAddressForTheAddedFee() {
        // paymentMethod "10".
        orderToMove(MOVER_OF_ORDER, "O1007", "10")
        openTheOrder(MOVER_OF_ORDER, "pw")
        val sheet = moveToA2()
        // 2 km further: $1.00 more (cash on delivery) and 6 minutes
        assertEquals("$1.00", sheet.findViewById<TextView>(R.id.tv_actual_fee_value).text.toString())
        // Confirming on the sheet sends the move; the server's row then holds A2.
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the order moved on the server") { (api.table("orders")["O1007"] as Map<*, *>)["addressNo"] == "A2" }
        app.idleUntil("the page to close") { app.shown<com.chaos.superapp.order.fragment.OrderModifyAddressFragment>() == null }
    }

    @Test
    fun aConfirmTappedBeforeWhatTheMoveAddsIsKnownStillWorksOnceItIs() {
        // The same user and order numbers as the refund picture test; these writes replace those
        // rows.
        orderToMove("85500001031", "O1031", "10")
        openTheOrder("85500001031", "pw")
        app.idleUntil("the order's options") { optionsShown() != null }
        tapOption(DetailOptionAdapter.type_Modify_Address)
        val page = { app.shown<com.chaos.superapp.order.fragment.OrderModifyAddressFragment>()?.view }
        val addresses = { page()?.findViewById<RecyclerView>(R.id.rv_address)?.let { laidOut(it) } }
        val rows = { (addresses()?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data?.map { it as com.chaos.superapp.order.model.ModifyAddressAdapterBean } }
        val title = com.chaos.superapp.order.model.AddressTypeEnum.TITLE.type
        // Three rows other than titles, the user's three addresses.
        app.idleUntil("the user's addresses") { rows()?.count { it.type != title } == 3 }
        val a2 = rows()!!.indexOfFirst { it.addressBean?.addressNo == "A2" && it.type != title }
        // A2 picked and the confirm tapped at once, before the server tells what the move adds: nothing opens yet
        addresses()!!.findViewHolderForAdapterPosition(a2)!!.itemView.performClick()
        // The confirm is tapped before costAndTime has arrived.
        page()!!.findViewById<View>(R.id.tv_confirm).performClick()
        val tapped = System.currentTimeMillis()
        app.idleUntil("what the move adds") { rows()?.get(a2)?.costAndTime != null }
        // Even after the answer arrives, that early tap has opened no sheet.
        assertFalse(popups().any { it.findViewById<View>(R.id.tv_actual_fee_value) != null })
        // the button takes one tap per 500 ms of the real clock (throttleFirst); once it is known, the confirm opens the move's sheet
        app.idleUntil("the confirm's next tap") { System.currentTimeMillis() - tapped > 600 }
        // A new tap, past the button's window, now opens the sheet.
        page()!!.findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the move's sheet") { popups().any { it.findViewById<View>(R.id.tv_actual_fee_value) != null } }
    }

    @Test
    fun anOrderAcceptedByItsStoreIsOfferedTheAddressChangeUntilItsRiderLeaves() {
        orderOf("85500001021", "O1021", "10", "paymentMethod" to "10")
        // After ACCEPT the server's order is in bizState "11".
        DeliveryOrderEndpoints.storeMoves(api, "O1021", DeliveryOrderEndpoints.ACCEPT)
        openTheOrder("85500001021")
        app.idleUntil("the order's options") { optionsShown() != null }
        app.idleUntilQuiet()
        tapOption(DetailOptionAdapter.type_Modify_Address)
        app.idleUntil("the address change") { app.shown<com.chaos.superapp.order.fragment.OrderModifyAddressFragment>() != null }
        // Back from the address change to the order's detail.
        app.activity.onBackPressed()
        // on its way: its "more" no longer offers it
        DeliveryOrderEndpoints.riderMoves(api, "O1021", DeliveryOrderEndpoints.TAKEN, 11.556, 104.928)
        DeliveryOrderEndpoints.riderMoves(api, "O1021", DeliveryOrderEndpoints.ON_THE_WAY, 11.560, 104.928)
        app.idleUntil("the detail again") { app.shown<com.chaos.superapp.order.fragment.OrderModifyAddressFragment>() == null && detail() != null }
        // The detail is reloaded after the rider set off.
        refresh()
        app.idleUntil("the order on its way") { stateShown() == app.activity.getString(R.string.order_status_delivery) }
        app.idleUntilQuiet()
        // tapOption with type_More finds "More" in the grid and taps it there.
        tapOption(DetailOptionAdapter.type_More)
        val more = { popups().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.llOption) }?.let { laidOut(it) }?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>? }
        app.idleUntil("the more options") { more()?.itemCount ?: 0 > 0 }
        // The "More" list no longer holds the address change.
        assertFalse(more()!!.data.any { (it as com.chaos.superapp.order.adapter.OptionBean).optionType == DetailOptionAdapter.type_Modify_Address })
    }

    @Test
    fun anAddressChangeWaitingForItsPayIsListedAndCancelled() {
        orderToMove("85500001011", "O1011", "11")
        openTheOrder("85500001011")
        // paid online: the cashier opens for what the move adds; the user leaves it unpaid and goes back to the order
        moveToA2().findViewById<View>(R.id.tv_confirm).performClick()
        // The cashier may be started from the application context or from the activity; peek
        // leaves it in its queue.
        val cashier = { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() ?: shadowOf(app.activity).peekNextStartedActivity() }
        // The next started activity is CashActivity.
        app.idleUntil("the cashier") { cashier()?.component?.className == com.chaos.module_common_business.cash.CashActivity::class.java.name }
        // the pay result's "view order" opens the order, not the change's pay number
        assertEquals("O1011", com.google.gson.Gson().fromJson(cashier()!!.getStringExtra("CashBusiness"), com.chaos.module_common_business.model.CashBusinessBean::class.java).wmDeliveryFeeOrderNo)
        // Back to the order without paying.
        app.activity.onBackPressed()
        // The detail, but only while its change record row is VISIBLE.
        val record = { detail()?.takeIf { it.findViewById<View>(R.id.cl_modify_address_record).visibility == View.VISIBLE } }
        // The record reads as the address change under way.
        app.idleUntil("the change under way") { record()?.findViewById<TextView>(R.id.tv_modify_status)?.text?.toString() == app.activity.getString(R.string.delivery_modifying_shiping_address) }
        record()!!.findViewById<View>(R.id.cl_modify_address_record).performClick()

        val change = { app.shown<com.chaos.superapp.order.fragment.OrderModifyAddressFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_address)
            ?.let { laidOut(it) }?.findViewHolderForAdapterPosition(0)?.itemView }
        // The change's row reads as in process.
        app.idleUntil("the change waiting for its pay") { change()?.findViewById<TextView>(R.id.tv_modify_status)?.text?.toString() == app.activity.getString(R.string.delivery_in_process) }
        // The new address is A2's and the old one A1's.
        assertEquals(listOf("40 Norodom Blvd", "12 Street 5"), listOf(R.id.tv_new_address_value, R.id.tv_old_address_value).map { change()!!.findViewById<TextView>(it).text.toString() })
        // Cancels the change from its row.
        change()!!.findViewById<View>(R.id.tv_cancel_modify).performClick()
        // The row then reads as failed.
        app.idleUntil("the change cancelled") { change()?.findViewById<TextView>(R.id.tv_modify_status)?.text?.toString() == app.activity.getString(R.string.delivery_failed) }
        // the order's fee before the change, and the change ended now (not at its pay's deadline)
        assertEquals(listOf("$1.50", "$2.50"), listOf(R.id.tv_old_shipping_fee_value, R.id.tv_new_shipping_fee_value).map { change()!!.findViewById<TextView>(it).text.toString() })
        // The end time is shown to the minute, so it is parsed with that pattern and checked
        // within two minutes of now.
        val ended = java.text.SimpleDateFormat("dd/MM/yyyy HH:mm").parse(change()!!.findViewById<TextView>(R.id.tv_modify_time_value).text.toString())!!.time
        assertTrue(Math.abs(ended - System.currentTimeMillis()) < 120_000)
        // The cancelled change leaves the order on A1 with isUpdateAddress "13", as orderToMove
        // wrote them.
        assertEquals(listOf("A1", "13"), (api.table("orders")["O1011"] as Map<*, *>).let { listOf(it["addressNo"], it["isUpdateAddress"]) })
    }

    @Test
    fun aSystemMessageOfTheMessagesOpensItsDetail() {
        // Two system messages, under operatorNo "op1" and "op2"; only S1 belongs to USER.
        api.table("messages")["S1"] = mutableMapOf("sendSerialNumber" to "S1", "operatorNo" to "op1", "businessLine" to "YumNow",
            "businessMessageType" to "11", "bizNo" to "System Message", "sendTime" to "1765000000000", "readStatus" to "10",
            "messageName" to "Holiday hours", "messageContent" to "We close at 8 pm on Sunday")
        api.table("messages")["S2"] = mutableMapOf("sendSerialNumber" to "S2", "operatorNo" to "op2", "businessLine" to "YumNow",
            "businessMessageType" to "11", "bizNo" to "System Message", "sendTime" to "1765000000000", "readStatus" to "10",
            "messageName" to "Not for Dara", "messageContent" to "someone else's")
        app.start()
        signIn()
        app.open("/user/message")
        val messages = { app.shown<com.chaos.superapp.user.fragment.MessageSystemFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            ?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        // One row: S1.
        app.idleUntil("the user's messages") { messages()?.adapter?.itemCount == 1 }
        val row = messages()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Holiday hours", row.findViewById<TextView>(R.id.txt_title).text.toString())
        row.performClick()
        app.idleUntil("the message") { app.shown<com.chaos.superapp.user.fragment.MessageDetailFragment>()?.view != null }
        val detail = app.shown<com.chaos.superapp.user.fragment.MessageDetailFragment>()!!.requireView()
        assertEquals("Holiday hours", detail.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("We close at 8 pm on Sunday", detail.findViewById<TextView>(R.id.txt_content).text.toString())
    }

    @Test
    fun theEmailPageTakesOnlyAnEmailAddress() {
        app.start()
        signIn()
        openMyInfoRow(3)
        app.idleUntil("the email page") { app.shown<com.chaos.superapp.user.fragment.EmailFragment>()?.view != null }
        val page = app.shown<com.chaos.superapp.user.fragment.EmailFragment>()!!.requireView()
        // Counts the profile update requests made before this step, so only the page's own
        // requests are compared.
        val before = api.calls.count { it.endsWith("operator/info/modify.do") }
        val sent = { api.calls.count { it.endsWith("operator/info/modify.do") } - before }
        // No "@", so the page sends nothing.
        page.findViewById<NormalEditText>(R.id.input).editText.setText("dara.example.com")
        page.findViewById<View>(R.id.submit).performClick()
        // 300 ms on the looper, and still no request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0, sent())

        page.findViewById<NormalEditText>(R.id.input).editText.setText("dara@example.com")
        page.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the new email on the server") { user(USER)["email"] == "dara@example.com" }
        app.idleUntil("the page to close") { app.shown<com.chaos.superapp.user.fragment.EmailFragment>() == null }
        app.idleUntil("my info with the new email") { myInfoValue(3) == "dara@example.com" }
    }

    @Test
    fun myInfoFromTheSettingsShowsTheProfileAndChangesTheGender() {
        val me = "85510101010"
        // Email and gender "F" already on the profile.
        api.table("users")[me] = mutableMapOf("loginName" to me, "password" to "pw8", "nickName" to "Kanha", "operatorNo" to "op8",
            "email" to "kanha@example.com", "gender" to "F")
        app.start()
        signIn(me, "pw8")
        openMyInfoRow(0)
        // the nickname, the phone (the log-in name), the email and the gender of the profile
        assertEquals(listOf("Kanha", me, "kanha@example.com", app.activity.getString(R.string.female)), (1..4).map { myInfoValue(it) })

        // Row 4, the gender.
        myInfoRows()!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        app.idleUntil("the gender choice") { popups().any { it.findViewById<View>(R.id.male) != null } }
        // The choice dialog's R.id.male entry.
        popups().firstNotNullOf { it.findViewById<View>(R.id.male) }.performClick()
        // The server stores "M".
        app.idleUntil("the gender on the server") { user(me)["gender"] == "M" }
        app.idleUntil("the new gender shown") { myInfoValue(4) == app.activity.getString(R.string.male) }
    }

    @Test
    fun theFavouriteStoresAreListedAndAChosenOneIsRemoved() {
        val fan = "85520202020"
        api.table("users")[fan] = mutableMapOf("loginName" to fan, "password" to "pw9", "nickName" to "Nary", "operatorNo" to "op9")
        // Writes one favourite store under [key] for [owner], with the same store name in all
        // three locales.
        fun favourite(key: String, owner: String, storeNo: String, name: String) {
            api.table("favStores")[key] = mapOf("loginName" to owner, "storeNo" to storeNo, "storeName" to mapOf("en-US" to name, "km-KH" to name, "zh-CN" to name))
        }
        favourite("FS-1", fan, "FS-S1", "Noodle House")
        favourite("FS-2", fan, "FS-S2", "Rice Corner")
        // USER's favourite, which must still be there after the deletion below.
        favourite("FS-3", USER, "FS-S3", "Dara's Cafe")
        app.start()
        signIn(fan, "pw9")
        // the user's favourites, from the Me tab, a store's page or the home menu
        app.open("/home/fav_stores")
        val page = { app.shown<com.chaos.superapp.user.fragment.FavStoresFragment>()?.view }
        // The storeNo of each listed store, with the list laid out on every call.
        val stores = { (page()?.findViewById<RecyclerView>(R.id.recyclerView)?.let { laidOut(it) }?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)
            ?.data?.map { (it as com.chaos.module_common_business.model.StoreListBean).storeNo } }
        // Only the signed-in user's two favourites, in the order seeded.
        app.idleUntil("the favourite stores") { stores() == listOf("FS-S1", "FS-S2") }

        // edit: Noodle House is chosen and deleted once the user confirms
        val edit = app.shown<com.chaos.superapp.user.fragment.FavStoresFragment>()!!.tvEdit
        // Edit mode: a tap on a row now selects it.
        edit.performClick()
        val list = laidOut(page()!!.findViewById(R.id.recyclerView))
        // Selecting row 0 turns the delete button on.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(page()!!.findViewById<View>(R.id.tv_delete).isEnabled)
        page()!!.findViewById<View>(R.id.tv_delete).performClick()
        val delete = app.activity.getString(R.string.delete)
        // The confirmation dialog holds a TextView with exactly the delete string.
        app.idleUntil("the confirmation") { popups().any { p -> viewsIn(p).any { it is TextView && it.text.toString() == delete } } }
        viewsIn(popups().first()).first { it is TextView && it.text.toString() == delete }.performClick()
        // FS-1 is gone from the server's table.
        app.idleUntil("the store gone from the server") { !api.table("favStores").containsKey("FS-1") }
        app.idleUntil("the list without it") { stores() == listOf("FS-S2") }
        // USER's favourite FS-3 is untouched.
        assertTrue(api.table("favStores").containsKey("FS-3"))
    }

    @Test
    fun theSettingsLegalPoliciesRowOpensThePoliciesWebPage() {
        app.start()
        signIn()
        app.open("/user/setting")
        app.idleUntil("the settings") { app.shown<com.chaos.superapp.user.fragment.SettingFragment>()?.view != null }
        app.shown<com.chaos.superapp.user.fragment.SettingFragment>()!!.requireView().findViewById<View>(R.id.legal_polic_layout).performClick()
        val page = { app.shown<com.chaos.module_common_business.web.ui.WebViewFragment>() }
        val web = { page()?.view?.findViewById<android.webkit.WebView>(R.id.web_view) }
        // The page counts as loaded once its WebView has loaded a URL.
        app.idleUntil("the policies page") { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        // h5BaseUrl followed by the policies path.
        assertEquals(com.chaos.lib_common.Constans.h5BaseUrl() + "super/app/user/v1/legal-policies", shadowOf(web()!!).lastLoadedUrl)
        // The title is the legal policies string.
        assertEquals(app.activity.getString(R.string.legal_policies), page()!!.titleView?.text?.toString())
    }

    @Test
    fun theSettingsSignTheUserOutOnceConfirmed() {
        app.start()
        signIn()
        app.open("/user/setting")
        app.idleUntil("the settings") { app.shown<com.chaos.superapp.user.fragment.SettingFragment>()?.view != null }
        val signOut = app.shown<com.chaos.superapp.user.fragment.SettingFragment>()!!.requireView().findViewById<View>(R.id.sign_out)
        // Waits for a showing dialog with a TextView of exactly [popupText], then clicks that view
        // in the newest dialog.
        fun tapIn(popupText: String) {
            app.idleUntil("the confirmation") { popups().any { p -> viewsIn(p).any { it is TextView && it.text.toString() == popupText } } }
            viewsIn(popups().first()).first { it is TextView && it.text.toString() == popupText }.performClick()
        }
        // Sessions whose value is USER.
        val sessions = { api.table("sessions").values.count { it == USER } }
        // cancelled: still signed in
        signOut.performClick()
        tapIn(app.activity.getString(R.string.Cancel))
        // 400 ms on the looper after the cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(com.chaos.rpc.LoginLoader.getInstance().isLogin)
        // Still one session for USER.
        assertEquals(1, sessions())

        // the button takes one tap per 300 ms of the real clock (throttleFirst)
        val cancelled = System.currentTimeMillis()
        // 350 ms since the cancel tap, 50 ms past the button's window.
        app.idleUntil("the button's next tap") { System.currentTimeMillis() - cancelled > 350 }
        signOut.performClick()
        tapIn(app.activity.getString(R.string.confirm))
        app.idleUntil("the sign-out") { !com.chaos.rpc.LoginLoader.getInstance().isLogin }
        // No session of USER left on the server.
        assertEquals(0, sessions())
    }

    // ---- the /home screens the super-app's account pages open ----

    /** A user with a password and a mobile, signed in, on the super-app's settings; [row] of them tapped. */
    private fun shellSettings(me: String, row: Int) {
        // A user row with a password of "pw-" followed by the name and mobile set to the name.
        api.table("users")[me] = mutableMapOf("loginName" to me, "password" to "pw-$me", "nickName" to "Bopha", "operatorNo" to "op$me", "mobile" to me)
        app.start()
        signIn(me, "pw-$me")
        // The super-app's settings page.
        app.open("/sp/setting")
        val settings = { app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()?.view }
        app.idleUntil("the settings") { settings() != null }
        // Taps the settings row whose view id is [row].
        settings()!!.findViewById<View>(row).performClick()
    }

    /**
     * A lambda property, so each call finds the my info page shown now.
     */
    private val shellMyInfo = { app.shown<com.chaos.module_supper.mine.ui.MineInfoFragmentSV2>()?.view }

    /** The country code pop-up of a phone page's prefix button [prefix]: the user picks Cambodia's (the app keeps it as the zone). */
    private fun pickCambodia(prefix: View) {
        // The prefix button opens the country code dialog.
        prefix.performClick()
        app.idleUntil("the country codes") { popups().any { it.findViewById<View>(R.id.tag_kh_tv) != null } }
        // The Cambodia entry, found by its own view id.
        popups().firstNotNullOf { it.findViewById<View>(R.id.tag_kh_tv) }.performClick()
    }

    /** My info's contact number: the number typed is the profile's contact, shown on my info. */
    @Test
    fun myInfosContactNumberIsSetOnTheProfile() = try {
        val me = "85530303030"
        shellSettings(me, R.id.myInfoLayout)
        // My info is ready when the contact row's tvContactSet shows.
        app.idleUntil("my info") { shellMyInfo()?.findViewById<View>(R.id.tvContactSet)?.isShown == true }
        shellMyInfo()!!.findViewById<View>(R.id.clContact).performClick()
        val page = { app.shown<com.chaos.superapp.home.fragment.login.ContactPhoneSetFragment>()?.view }
        app.idleUntil("the contact page") { page() != null }
        pickCambodia(page()!!.findViewById(R.id.prefix_btn))
        page()!!.findViewById<android.widget.EditText>(R.id.phone).setText("87654321")
        // The save button turns on once the number is typed.
        app.idleUntil("its save") { page()!!.findViewById<View>(R.id.submit).isEnabled }
        page()!!.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the contact on the server and my info") {
            // The saved contact number ends with the typed 87654321; the wait needs it on the
            // server, the contact page closed and my info's tvContact showing it.
            user(me)["contactNumber"] == "855087654321" && app.shown<com.chaos.superapp.home.fragment.login.ContactPhoneSetFragment>() == null &&
                shellMyInfo()?.findViewById<TextView>(R.id.tvContact)?.let { it.isShown && it.text.toString() == "855087654321" } == true
        }
    } finally {
        // Resets the zone the country pick set, so later tests do not start with it.
        com.chaos.lib_common.utils.GlobalVarUtils.setZone("")
    }

    /**
     * Depth-first list of [v] and every view under it, each parent before its children; a view
     * that is not a ViewGroup gives a list of itself alone.
     */
    private fun viewsIn(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { viewsIn(v.getChildAt(it)) } else emptyList()

    // the report screens

    /** [owner]'s done order [no], done [minutesAgo] minutes ago. */
    private fun doneOrder(no: String, owner: String, minutesAgo: Long) {
        // operatorNo is "op" followed by the order number, not the owner.
        api.table("users")[owner] = mutableMapOf("loginName" to owner, "password" to "pw5", "nickName" to "Rith", "operatorNo" to "op$no")
        // bizState "20", already reviewed.
        order(no, owner, "Grill Bar", reviewed = true, bizState = "20")
        // finishTime is minutesAgo × 60 000 ms before now; 10 minutes is 600 000 ms.
        api.table("orders")[no] = (api.table("orders")[no] as Map<*, *>) +
            ("finishTime" to (System.currentTimeMillis() - minutesAgo * 60_000).toString())
    }

    /**
     * Measures with zero specs and lays out at 1080 by 1920, then returns the same list so calls
     * can chain; without it the list binds no holders.
     */
    private fun laidOut(list: RecyclerView) = list.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }

    /** Row [position] of the report form (scrolled to, as the user does), or null while it isn't there. */
    private fun reportRow(position: Int): View? = app.shown<com.chaos.superapp.report.fragment.FeedbackReportFragment>()?.view
        ?.findViewById<RecyclerView>(R.id.rv_feedback)?.takeIf { (it.adapter?.itemCount ?: 0) > position }
        ?.let { it.scrollToPosition(position); laidOut(it).findViewHolderForAdapterPosition(position)?.itemView }

    @Test
    fun aDoneOrderIsReportedFromItsDetailWithAPicture() {
        doneOrder("O1008", "85577777777", minutesAgo = 10)
        app.start()
        signIn("85577777777", "pw5")
        app.open("/discover/main")
        val all = { app.shown<OrderDeliveryFragment>()?.childFragmentManager?.fragments?.filterIsInstance<SubOrderFragment>()
            ?.firstOrNull { it.arguments?.getString("position") == "10" } }
        app.idleUntil("the done order") { ordersOf(all())?.size == 1 }
        app.idleUntilQuiet()
        laidOut(all()!!.requireView().findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val entry = { app.shown<OrderDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.order_detail_recycle)
            ?.let { laidOut(it) }?.findViewById<View>(R.id.order_feedback_enter) }
        // The report button shows on the done order's detail.
        app.idleUntil("the report button") { entry()?.visibility == View.VISIBLE }
        entry()!!.performClick()

        app.idleUntil("the report types") { app.shown<com.chaos.superapp.report.fragment.FeedbackEnterFragment>()?.view != null }
        // The "other" report type.
        app.shown<com.chaos.superapp.report.fragment.FeedbackEnterFragment>()!!.requireView().findViewById<View>(R.id.clOther).performClick()
        // an "other" report: its reason, then the description and the pictures
        app.idleUntil("the report form") { reportRow(1)?.findViewById<View>(R.id.etInput) != null }
        // Row 1 of the form holds the description input.
        reportRow(1)!!.findViewById<android.widget.EditText>(R.id.etInput).setText("The soup came cold")

        // the picture: the picker's choice comes back to the page, which uploads it
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The add cell of the picture list in row 2 of the form.
        laidOut(reportRow(2)!!.findViewById(R.id.photoRecycle)).findViewById<View>(R.id.clPicAdd).performClick()
        // The same search as popups() makes, returning the first R.id.male view among the showing
        // dialogs.
        val choice = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.male) } }
        app.idleUntil("the camera-or-photo choice") { choice() != null }
        choice()!!.performClick()
        val picker = shadowOf(app.activity)
        // Waits until a pick activity was asked for; peek leaves it queued for
        // nextStartedActivityForResult below.
        app.idleUntil("the photo picker") { picker.peekNextStartedActivityForResult() != null }
        // A 4 by 4 PNG in the cache directory.
        val picture = java.io.File(app.activity.cacheDir, "soup.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The upload keys before the pick, so only the new upload is counted.
        val earlier = api.table("uploads").keys.toSet()
        picker.receiveResult(picker.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        val submit = { app.shown<com.chaos.superapp.report.fragment.FeedbackReportFragment>()!!.requireView().findViewById<View>(R.id.tv_submit) }
        val uploaded = { api.table("uploads").keys - earlier }
        // One new upload, and the submit button turned on.
        app.idleUntil("the uploaded picture") { uploaded().size == 1 && submit().isEnabled }
        submit().performClick()

        app.idleUntil("the report on the server") { api.table("reports")["O1008"] != null }
        val report = api.table("reports")["O1008"] as Map<*, *>
        // An "other" report goes up as "PST003".
        assertEquals("PST003", report["postSaleType"])
        assertEquals("The soup came cold", report["description"])
        // The report's image paths are exactly the new upload's key.
        assertEquals(uploaded().toList(), report["imagePaths"])
        // the order's detail shows again, now with the report's progress in place of the report button
        val progress = { app.shown<OrderDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.order_detail_recycle)
            ?.let { laidOut(it) }?.findViewById<android.widget.TextView>(R.id.tv_feedback_status) }
        // Back on the detail, the report's progress reads as waiting to be processed.
        app.idleUntil("the report's progress") { progress()?.text?.toString() == app.activity.getString(R.string.delivery_to_be_processed) }
    }

    @Test
    fun aRejectedReportShowsWhyOnTheOrdersReportProgressAndItsTrack() {
        doneOrder("O1010", "85599990000", minutesAgo = 60)
        // A report already handled: handleStatus "HS004" with a refuse reason, created 30 minutes
        // ago and handled 10 minutes ago, on an order done 60 minutes ago.
        api.table("reports")["O1010"] = mapOf("id" to 90, "postSaleType" to "PST003", "reasonCode" to "R1", "description" to "Cold soup",
            "imagePaths" to emptyList<String>(), "handleStatus" to "HS004", "refuseReason" to "The soup left the store hot",
            "createTime" to System.currentTimeMillis() - 30 * 60_000, "handleTime" to System.currentTimeMillis() - 10 * 60_000)
        app.start()
        signIn("85599990000", "pw5")
        app.open("/discover/main")
        val all = { app.shown<OrderDeliveryFragment>()?.childFragmentManager?.fragments?.filterIsInstance<SubOrderFragment>()
            ?.firstOrNull { it.arguments?.getString("position") == "10" } }
        app.idleUntil("the reported order") { ordersOf(all())?.size == 1 }
        app.idleUntilQuiet()
        laidOut(all()!!.requireView().findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = { app.shown<OrderDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.order_detail_recycle)?.let { laidOut(it) } }
        val rejected = app.activity.getString(R.string.delivery_reject)
        // The detail's progress reads as rejected.
        app.idleUntil("the report's progress") { detail()?.findViewById<TextView>(R.id.tv_feedback_status)?.text?.toString() == rejected }
        // Opens the report's own page.
        detail()!!.findViewById<View>(R.id.order_feedback_status).performClick()

        val report = { app.shown<com.chaos.superapp.order.fragment.WMOrderFeedBackDetailFragment>()?.view
            ?.findViewById<RecyclerView>(R.id.wm_order_feedback_detail_recyclerView)?.let { laidOut(it) }?.findViewHolderForAdapterPosition(0)?.itemView }
        // The report's state reads as rejected.
        app.idleUntil("the report") { report()?.findViewById<TextView>(R.id.state_des_textView)?.text?.toString() == rejected }
        // The refuse reason shows as written on the server.
        assertEquals("The soup left the store hot", report()!!.findViewById<TextView>(R.id.refused_content).text.toString())
        assertEquals(View.VISIBLE, report()!!.findViewById<View>(R.id.refused_layout).visibility)
        // The report's description shows as its note.
        assertEquals("Cold soup", report()!!.findViewById<TextView>(R.id.note_content).text.toString())
        // its track: sent, then rejected
        report()!!.findViewById<View>(R.id.state_layout).performClick()
        val steps = listOf(R.string.delivery_feedback_track_of_state_submit, R.string.delivery_feedback_track_of_state_reject).map { app.activity.getString(it) }
        // The track dialog holds both the submitted step and the rejected step.
        app.idleUntil("the report's track") { popups().any { p -> viewsIn(p).filterIsInstance<TextView>().map { it.text.toString() }.containsAll(steps) } }
    }

    @Test
    fun aRefundReportSendsTheGoodsTickedAndTheAmountThePageShows() {
        doneOrder("O1021", "85500001021", minutesAgo = 10)
        // Two goods: beef noodles ×2 at 4.50 with a 0.50 package fee, and iced tea ×1 at 1.50.
        api.table("orders")["O1021"] = (api.table("orders")["O1021"] as Map<*, *>) + ("items" to listOf(
            mapOf("commodityId" to "101", "commodityName" to "Beef noodles", "quantity" to 2, "originalPrice" to mapOf("amount" to "4.50", "currency" to "USD"),
                "packageFee" to mapOf("amount" to "0.50", "currency" to "USD")),
            mapOf("commodityId" to "102", "commodityName" to "Iced tea", "quantity" to 1, "originalPrice" to mapOf("amount" to "1.50", "currency" to "USD"))))
        openTheOrder("85500001021", "pw5")
        val entry = { detail()?.findViewById<View>(R.id.order_feedback_enter) }
        app.idleUntil("the report button") { entry()?.visibility == View.VISIBLE }
        entry()!!.performClick()
        app.idleUntil("the report types") { app.shown<com.chaos.superapp.report.fragment.FeedbackEnterFragment>()?.view != null }
        app.shown<com.chaos.superapp.report.fragment.FeedbackEnterFragment>()!!.requireView().findViewById<View>(R.id.clRefund).performClick()

        // the goods of the order: the noodles ticked (both), the server tells what they give back
        val goods = { reportRow(1)?.findViewById<RecyclerView>(R.id.product_recyclerView)?.let { laidOut(it) }?.takeIf { it.adapter?.itemCount == 2 } }
        app.idleUntil("the order's goods") { goods() != null }
        // Ticks row 0, the noodles.
        goods()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.CheckBox>(R.id.check).isChecked = true
        // 2 × 4.50 = 9.00 plus 2 × 0.50 packaging = 10.00, the amount the page shows.
        app.idleUntil("the amount") { reportRow(1)?.findViewById<TextView>(R.id.tvActualRefundAmount)?.text?.contains("10.00") == true }
        // the reason, from the server's list
        reportRow(2)!!.findViewById<View>(R.id.tvShowSelectedReason).performClick()
        // The reasons dialog, once it holds its single reason.
        val reasons = { popups().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.recyclerView) }?.let { laidOut(it) }?.takeIf { it.adapter?.itemCount == 1 } }
        app.idleUntil("the reasons") { reasons() != null }
        reasons()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The dialog's tv_submit sends the pick back to the form.
        popups().firstNotNullOf { it.findViewById<View>(R.id.tv_submit) }.performClick()
        val submit = { app.shown<com.chaos.superapp.report.fragment.FeedbackReportFragment>()!!.requireView().findViewById<View>(R.id.tv_submit) }
        app.idleUntil("the report ready") { submit().isEnabled }
        submit().performClick()

        app.idleUntil("the report on the server") { api.table("reports")["O1021"] != null }
        val report = api.table("reports")["O1021"] as Map<*, *>
        // A refund report goes up as "PST002" with reasonCode "FR1".
        assertEquals(listOf("PST002", "FR1"), listOf(report["postSaleType"], report["reasonCode"]))
        // One goods line, orderCommodityId "1", quantity 2.
        assertEquals(listOf("1" to 2), (report["commodityInfo"] as List<*>).map { (it as Map<*, *>)["orderCommodityId"] to it["quantity"] })
        // The refund amount is "10.00".
        assertEquals("10.00", (report["refund"] as Map<*, *>)["amount"])
        // its progress page: the reason, the amount and the goods sent
        app.idleUntil("the report's progress") { detail()?.findViewById<View>(R.id.order_feedback_status)?.isShown == true }
        detail()!!.findViewById<View>(R.id.order_feedback_status).performClick()
        val shown = { app.shown<com.chaos.superapp.order.fragment.WMOrderFeedBackDetailFragment>()?.view
            ?.findViewById<RecyclerView>(R.id.wm_order_feedback_detail_recyclerView)?.let { laidOut(it) }?.findViewHolderForAdapterPosition(0)?.itemView }
        // The progress page shows FR1's text.
        app.idleUntil("the report") { shown()?.findViewById<TextView>(R.id.after_sale_reasons_content)?.text?.toString() == "Food was spilt" }
        // The same 10.00, shown with "$".
        assertEquals("$10.00", shown()!!.findViewById<TextView>(R.id.actual_refund_amount_content).text.toString())
        val line = laidOut(shown()!!.findViewById(R.id.product_information_recycle)).findViewHolderForAdapterPosition(0)!!.itemView
        // The goods line shows the noodles' name and an empty specification.
        assertEquals(listOf("Beef noodles", ""), listOf(R.id.product_name_tv, R.id.product_spec_tv).map { line.findViewById<TextView>(it).text.toString() })
    }

    /** [owner]'s order [no] done 10 minutes ago, of [items]: its refund report opened from its detail; returns its goods list once it shows them. */
    private fun refundReport(no: String, owner: String, vararg items: Map<String, Any?>): () -> RecyclerView? {
        // A done order of [items], replacing the order's items; "pw5" is the password doneOrder
        // gives.
        doneOrder(no, owner, minutesAgo = 10)
        api.table("orders")[no] = (api.table("orders")[no] as Map<*, *>) + ("items" to items.toList())
        openTheOrder(owner, "pw5")
        val entry = { detail()?.findViewById<View>(R.id.order_feedback_enter) }
        app.idleUntil("the report button") { entry()?.visibility == View.VISIBLE }
        entry()!!.performClick()
        app.idleUntil("the report types") { app.shown<com.chaos.superapp.report.fragment.FeedbackEnterFragment>()?.view != null }
        app.shown<com.chaos.superapp.report.fragment.FeedbackEnterFragment>()!!.requireView().findViewById<View>(R.id.clRefund).performClick()
        // Null until the adapter holds one row for each item.
        val goods = { reportRow(1)?.findViewById<RecyclerView>(R.id.product_recyclerView)?.let { laidOut(it) }?.takeIf { it.adapter?.itemCount == items.size } }
        app.idleUntil("the order's goods") { goods() != null }
        return goods
    }

    /** Goods packed two to a box: their refund gives back the one box paid for, as the checkout charged it. */
    @Test
    fun aRefundOfGoodsPackedTwoToABoxGivesBackOneBox() {
        // Fried chicken ×2 at 3.00, a 0.20 package fee and packageShare "2".
        val goods = refundReport("O1022", "85500001022", mapOf("commodityId" to "201", "commodityName" to "Fried chicken", "quantity" to 2,
            "originalPrice" to mapOf("amount" to "3.00", "currency" to "USD"), "packageFee" to mapOf("amount" to "0.20", "currency" to "USD"), "packageShare" to "2"))
        goods()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.CheckBox>(R.id.check).isChecked = true
        // 2 × 3.00 = 6.00 plus one box at 0.20 = 6.20, since the two pieces share one box; a box
        // for each would give 6.40.
        app.idleUntil("the amount with one box") { reportRow(1)?.findViewById<TextView>(R.id.tvActualRefundAmount)?.text?.contains("6.20") == true }
    }

    /** Two options of one product are two lines of the refund report: the one ticked is refunded at its own price. */
    @Test
    fun aRefundOfOneOfTwoOptionsOfAProductGivesBackThatOption() {
        fun pho(option: String, quantity: Int, price: String) = mapOf("commodityId" to "301", "commodityName" to "Beef pho", "specificationName" to option,
            "quantity" to quantity, "originalPrice" to mapOf("amount" to price, "currency" to "USD"))
        // Two options of one commodityId: Small ×2 at 2.30 and Large ×1 at 3.10.
        val goods = refundReport("O1023", "85500001023", pho("Small", 2, "2.30"), pho("Large", 1, "3.10"))
        goods()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.CheckBox>(R.id.check).isChecked = true
        // 2 × 2.30 = 4.60; the Large would have added 3.10.
        app.idleUntil("the small ones' amount") { reportRow(1)?.findViewById<TextView>(R.id.tvActualRefundAmount)?.text?.contains("4.60") == true }
    }

    @Test
    fun theReportOffersAnExchangeOnlyHalfAnHourAfterTheOrderAndAnOtherReportNeedsAPicture() {
        doneOrder("O1009", "85588888888", minutesAgo = 40)
        app.start()
        signIn("85588888888", "pw5")
        val now = System.currentTimeMillis()
        // Opens the report types by route with the order number, serviceTime now, finishTime 40
        // minutes earlier and hasPost false.
        com.chaos.lib_common.utils.RouterUtil.navigateTo(com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/discover/order_feedback").withString("orderNo", "O1009")
            .withLong("serviceTime", now).withLong("finishTime", now - 40 * 60_000).withBoolean("hasPost", false))
        app.idleUntil("the report types") { app.shown<com.chaos.superapp.report.fragment.FeedbackEnterFragment>()?.view != null }
        val types = app.shown<com.chaos.superapp.report.fragment.FeedbackEnterFragment>()!!.requireView()
        // done 40 minutes ago: no exchange, a refund or another report only
        assertEquals(View.GONE, types.findViewById<View>(R.id.clExchange).visibility)
        // A refund is still offered.
        assertEquals(View.VISIBLE, types.findViewById<View>(R.id.clRefund).visibility)
        // Chooses the "other" report.
        types.findViewById<View>(R.id.clOther).performClick()

        app.idleUntil("the report form") { reportRow(1)?.findViewById<View>(R.id.etInput) != null }
        reportRow(1)!!.findViewById<android.widget.EditText>(R.id.etInput).setText("Wrong drink")
        // Lets the form react to the text before the button is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // a description without a picture can't be sent
        assertFalse(app.shown<com.chaos.superapp.report.fragment.FeedbackReportFragment>()!!.requireView().findViewById<View>(R.id.tv_submit).isEnabled)
    }

    // ---- WeChat's callbacks (h7-rep) ----

    /** Starts, as Android does, the activity of type [type] the app asked for (older asks of earlier pages skipped). */
    private fun <A : android.app.Activity> started(type: Class<A>): A {
        // generateSequence pulls started intents one at a time until the queue gives null; first()
        // stops at the first of [type] and the ones before it are used up. If none matches,
        // first() throws NoSuchElementException.
        val asked = generateSequence { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == type.name }
        // Builds and sets up the activity with the asked-for intent, adds its controller to
        // app.followed and returns the activity.
        return org.robolectric.Robolectric.buildActivity(type, asked).setup().also { app.followed += it }.get()
    }

    @Test
    fun aWeChatPayResultReachesTheCashierWhichTakesItAndCloses() {
        // a payer with a phone number (the cashier asks others to set one first)
        api.table("users")["85566666666"] = mutableMapOf("loginName" to "85566666666", "password" to "pw6", "nickName" to "Mony",
            "operatorNo" to "op6", "mobile" to "85566666666")
        app.start()
        signIn("85566666666", "pw6")
        // an order hands its payment to the cashier (a ride's: on a result the cashier of a ride closes)
        val price = com.chaos.module_common_business.model.Price(amount = "5.50", currency = "USD")
        // Hands the payment to the cashier by route, with the business object and the total
        // amount.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/lin/payActivity")
            .withObject("CashBusiness", com.chaos.module_common_business.model.CashBusinessBean(aggregateOrderNo = "AG1002",
                payAmount = price, merchantNo = "M1", businessLine = "GoNow"))
            .withSerializable("PRO_TOTAL_AMT", price).navigation()
        // Lets the route run so its start is queued before started() looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        val cashier = started(com.chaos.module_common_business.cash.CashActivity::class.java)

        // WeChat answers the payment as it does (here: the user cancelled it): it starts the app's pay callback with the result
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // errCode -2 and a prepayId, written into the bundle by toBundle.
        val paid = android.os.Bundle().also { com.tencent.mm.opensdk.modelpay.PayResp().apply { errCode = -2; prepayId = "wx-prepay-1" }.toBundle(it)
            it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        com.tencent.mm.opensdk.channel.MMessageActV2.send(context, com.tencent.mm.opensdk.channel.MMessageActV2.Args().apply {
            targetPkgName = context.packageName
            targetClassName = "com.chaos.superapp.wxapi.WXPayEntryActivity"
            content = "weixin://pay"
            bundle = paid
        })
        // The pay callback, started with the intent the send produced.
        val callback = started(com.chaos.superapp.wxapi.WXPayEntryActivity::class.java)
        // the cashier keeps WeChat's result code for the order's page and closes
        app.idleUntil("the cashier to take the result") { cashier.cashBusinessBean?.status == -2 }
        // The cashier is closing.
        assertTrue(cashier.isFinishing)
        // So is the pay callback.
        assertTrue(callback.isFinishing)
    }

    @Test
    fun aSharedMessageOpenedInWeChatStartsTheAppWithItsLink() {
        app.start()
        // WeChat starts the app's entry with the message the user tapped, as it does: its extInfo is the app's link
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val link = "https://h5.example/tinhnow?productId=P7"
        // The message the user tapped, with the app's link as messageExt.
        val shown = android.os.Bundle().also { com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX.Req().apply {
            message = com.tencent.mm.opensdk.modelmsg.WXMediaMessage(com.tencent.mm.opensdk.modelmsg.WXAppExtendObject()).apply { messageExt = link }
        }.toBundle(it)
            it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        com.tencent.mm.opensdk.channel.MMessageActV2.send(context, com.tencent.mm.opensdk.channel.MMessageActV2.Args().apply {
            targetPkgName = context.packageName
            content = "weixin://showmessage"
            bundle = shown
        })
        started(com.chaos.superapp.wxapi.WXEntryActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // After WXEntryActivity runs, the next started activity should be the main activity.
        val main = shadowOf(context).nextStartedActivity
        assertEquals(com.chaos.module_supper.main.ui.MainActivity::class.java.name, main?.component?.className)
        // The link arrives as the extInfo extra.
        assertEquals(link, main.getStringExtra("extInfo"))
    }

    /** The delivery tab host from its route: Home, Cart and Me tabs; tapping Me shows the signed-in user's page. */
    @Test
    fun theDeliveryHostShowsItsTabsAndTheMeTabShowsTheUser() {
        app.start()
        signIn()
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/home/main_activity")
        val host = app.follow(com.chaos.superapp.zcommon.MainActivityDel::class.java)
        val tabs = { app.shownIn<com.chaos.superapp.zcommon.MainFragment>(host)?.view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout) }
        // The host shows three tabs.
        app.idleUntil("the host's tabs") { tabs()?.tabCount == 3 }
        // Each tab's label is its custom view's tv_tab.
        val names = (0 until 3).map { tabs()!!.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() }
        // The third tab is labeled message_title, and it is the one that shows the user's page.
        assertEquals(listOf(R.string.home, R.string.cart, R.string.message_title).map { host.getString(it) }, names)

        // Taps the third tab.
        tabs()!!.getTabAt(2)!!.view.performClick()
        val account = { app.shownIn<com.chaos.superapp.user.fragment.UserFragment>(host)?.view?.findViewById<TextView>(R.id.account) }
        // The account view shows the signed-in user's nickname.
        app.idleUntil("the user's page") { account()?.isShown == true && account()!!.text.toString() == "Dara" }
        // the count of the user's unused coupons (not the expired one, nor another user's)
        val coupons = { app.shownIn<com.chaos.superapp.user.fragment.UserFragment>(host)?.view?.findViewById<TextView>(R.id.cash_coupon) }
        // "2": DC-1 and DC-2.
        app.idleUntil("the coupon count") { coupons()?.text?.toString() == "2" }
        // The host's current tab is index 2.
        assertEquals(2, app.shownIn<com.chaos.superapp.zcommon.MainFragment>(host)!!.getCurrent())
    }

    /** The Me tab's "my reviews" lists the signed-in user's own reviews from the server, each under its store. */
    @Test
    fun theMeTabsReviewsListTheUsersOwnReviews() {
        // The store review endpoints are registered before the host opens.
        standin.api.DeliveryStoreEndpoints.register(api)
        // The store the reviews below belong to.
        api.table("stores")["SR1"] = mapOf("storeNameI18n" to "Noodle House")
        // MR1 is by "op1", USER's operatorNo; MR2 is by "op2".
        api.table("deliveryReviews")["MR1"] = mapOf("storeNo" to "SR1", "operatorNo" to "op1", "score" to "5", "content" to "Best broth in town", "nickName" to "Dara")
        api.table("deliveryReviews")["MR2"] = mapOf("storeNo" to "SR1", "operatorNo" to "op2", "score" to "2", "content" to "Sok's complaint", "nickName" to "Sok")
        app.start()
        signIn()
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/home/main_activity")
        val host = app.follow(com.chaos.superapp.zcommon.MainActivityDel::class.java)
        val tabs = { app.shownIn<com.chaos.superapp.zcommon.MainFragment>(host)?.view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout) }
        app.idleUntil("the host's tabs") { tabs()?.tabCount == 3 }
        tabs()!!.getTabAt(2)!!.view.performClick()
        val me = { app.shownIn<com.chaos.superapp.user.fragment.UserFragment>(host)?.view }
        // The Me page shows its reviews entry.
        app.idleUntil("the user's page") { me()?.findViewById<View>(R.id.my_evaluation)?.isShown == true }
        me()!!.findViewById<View>(R.id.my_evaluation).performClick()
        val reviews = { app.shownIn<com.chaos.superapp.home.fragment.merchant.detail.MyReviewFragment>(host)?.view }
        // The reviews page lays out its list and shows MR1's text.
        app.idleUntil("the user's reviews") { reviews()?.let { laidOut(it.findViewById(R.id.recyclerView)); viewsIn(it).any { v -> v is TextView && v.text.contains("Best broth in town") } } == true }
        // MR2's text is nowhere on the page.
        assertFalse(viewsIn(reviews()!!).any { it is TextView && it.text.contains("Sok's complaint") })
    }

    /** The Me tab asks a signed-out user to sign in: the host goes back to its Home tab and the log-in page opens. */
    @Test
    fun theMeTabOfASignedOutUserOpensTheLogInAndGoesBackHome() {
        // No sign-in here.
        app.start()
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/home/main_activity")
        val host = app.follow(com.chaos.superapp.zcommon.MainActivityDel::class.java)
        val main = { app.shownIn<com.chaos.superapp.zcommon.MainFragment>(host) }
        val tabs = { main()?.view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout) }
        app.idleUntil("the host's tabs") { tabs()?.tabCount == 3 }
        // Taps the Me tab while signed out.
        tabs()!!.getTabAt(2)!!.view.performClick()
        // The log-in page opens in the host.
        app.idleUntil("the log-in page") { app.shownIn<com.chaos.superapp.home.fragment.login.LoginFragment>(host) != null }
        // The host is back on tab 0.
        assertEquals(0, main()!!.getCurrent())
        // The log-in page is asked to go on to "/user/main".
        assertEquals("/user/main", app.shownIn<com.chaos.superapp.home.fragment.login.LoginFragment>(host)!!.arguments?.getString("login_skip_path"))
    }

    /** A browser link yumnow://...?storeNo= opens the delivery host, then that store's page. */
    @Test
    fun aBrowserLinkWithAStoreOpensTheStore() {
        app.start()
        // the browser asks Android which activity takes the link
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("yumnow://open/store?storeNo=S42"))
            .addCategory(android.content.Intent.CATEGORY_BROWSABLE)
        // Asks the package manager, which reads the manifest's filters, for the activity of a
        // BROWSABLE VIEW intent with the yumnow scheme.
        val taker = app.activity.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(com.chaos.superapp.zcommon.MainActivityDel::class.java.name, taker.name)
        // Makes the intent explicit for the activity found.
        link.setClassName(taker.packageName, taker.name)
        // Builds and sets up the host with the link, as Android would, and adds it to
        // app.followed.
        val host = org.robolectric.Robolectric.buildActivity(com.chaos.superapp.zcommon.MainActivityDel::class.java, link).setup()
            .also { app.followed += it }.get()
        // The store page inside the host, or else in the app's own activity.
        val store = { app.shownIn<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>(host)
            ?: app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>() }
        app.idleUntil("the store's page") { store() != null }
        // The store page holds the link's storeNo, "S42".
        assertEquals("S42", store()!!.mStoreNo)
    }
}
