package com.chaos.superapp

import standin.maps.GoogleMapStandIn
import com.chaos.taxi.order.ui.TaxiOrderFragment
import com.chaos.taxi.order.ui.TaxiAddressSearchFragment
import android.view.View
import android.widget.EditText
import com.google.android.gms.maps.model.LatLng
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.module_groupon.home.model.GroupHomeMultiBean
import com.chaos.module_groupon.home.ui.GroupRecommendSubFragment
import com.chaos.module_groupon.merchant.view.GroupMerchantDetailFragment
import org.junit.Assert.assertEquals
import kotlin.math.roundToInt
import org.junit.Assert.assertTrue
import com.chaos.module_groupon.home.ui.MainActivityGroup
import org.junit.AfterClass
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn
import standin.api.LanguageEndpoints
import standin.api.AccountEndpoints
import com.chaos.taxi.ride.ui.TaxiRideFragment
import com.chaos.taxi.ride.ui.TaxiRideEndPayFragment
import com.chaos.taxi.ride.ui.TaxiRideDetailFragment
import standin.api.TaxiGrouponEndpoints

/**
 * Taxi from its route: the pick-up point the map snaps to, the drop-off found by the address search and priced by the
 * server, calling a car and a driver taking the ride, and no second car while a ride is under way. Groupon from its
 * route: a home column lists its stores from the server, a tap opens the store.
 */
@RunWith(RobolectricTestRunner::class)
class TaxiGrouponTest {
    companion object {
        private val api = ApiStandIn()

        @BeforeClass
        @JvmStatic
        fun up() {
            LanguageEndpoints.register(api)
            AccountEndpoints.register(api)
            standin.api.CommonBusinessEndpoints.register(api) // the cashier, which pays from the wallet
            standin.api.WalletEndpoints.register(api)
            standin.api.SuperAppEndpoints.register(api) // the Orders tab
            TaxiGrouponEndpoints.register(api).start()
            api.table("users")["85512345678"] = mutableMapOf<String, Any?>("loginName" to "85512345678", "password" to "secret1", "operatorNo" to "OP1", "mobile" to "85512345678")
            // the same user as the log-in page's password form names its number
            api.table("users")["855012345678"] = mutableMapOf<String, Any?>("loginName" to "855012345678", "password" to "secret1", "operatorNo" to "OP1", "mobile" to "855012345678")
            for (merchant in listOf(TaxiGrouponEndpoints.MERCHANT, "MS1")) {
                api.table("payTools")[merchant] = mapOf("merchantNo" to merchant, "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
            }
            // the driver, north of the market when taking a ride
            api.table("taxiDrivers")["D1"] = mapOf("name" to "Sokha", "userPhone" to "85599000111", "carNo" to "2AB-1234", "operatorNo" to "DR1",
                "latitude" to 11.5790, "longitude" to 104.9211)
        }

        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    /** Each test pays from the wallets as they start (another test's payment took from them). */
    @Before
    fun wallets() {
        api.table("wallets")["85512345678"] = mutableMapOf<String, Any?>("created" to true, "tradePwd" to "135790", "USD" to 5000L, "KHR" to 1000000L)
        for (merchant in listOf(TaxiGrouponEndpoints.MERCHANT, "MS1")) {
            api.table("wallets")[merchant] = mutableMapOf<String, Any?>("created" to true, "USD" to 0L, "KHR" to 0L)
        }
    }

    @get:Rule
    val app = AppRun(api)

    @Test
    fun taxiPickUpSnapsToThePlaceTheServerFindsNearTheMapsCentre() {
        GoogleMapStandIn.install()
        api.table("taxiPlaces")["1"] = mapOf("id" to 1, "displayName" to "Central Market", "displayLongAddress" to "St. 130, Phnom Penh", "latitude" to 11.5697, "longitude" to 104.9211)

        app.open("/taxi/order")
        val order = { app.shown<TaxiOrderFragment>() }
        app.idleUntil("the taxi page") { order()?.view != null }
        // the user drags the map near the market: the pick-up point snaps to it
        GoogleMapStandIn.pan(LatLng(11.5699, 104.9209))
        app.idleUntil("the pick-up point") { order()!!.requireView().findViewById<TextView>(R.id.tvStartAddress).text == "Central Market" }
    }

    @Test
    fun taxiPickUpInsideASpecialAreaIsToldTheAreasRule() {
        api.table("taxiSpecialAreas").clear()
        // an area around the market, and one far away
        api.table("taxiSpecialAreas")["1"] = mapOf("tips" to "No stopping at the market: walk to St. 130", "services" to listOf(1),
            "points" to listOf(listOf(11.5740, 104.9150), listOf(11.5740, 104.9250), listOf(11.5660, 104.9250), listOf(11.5660, 104.9150)))
        api.table("taxiSpecialAreas")["2"] = mapOf("tips" to "Airport", "services" to listOf(1),
            "points" to listOf(listOf(11.55, 104.84), listOf(11.55, 104.85), listOf(11.54, 104.85)))
        org.robolectric.shadows.ShadowToast.reset()
        try {
            pickUpAtTheMarket()
            app.idleUntil("the area's rule") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "No stopping at the market: walk to St. 130" }
        } finally {
            api.table("taxiSpecialAreas").clear()
        }
    }

    @Test
    fun taxiDropOffFoundBySearchIsPricedFromThePickUp() {
        val order = pickUpAtTheMarketThenSearchTheStadium()
        // the drop-off is the place found, the price the server computed for the 1.65 km between the two points
        assertEquals("Olympic Stadium", order.requireView().findViewById<TextView>(R.id.tvEndAddress1).text.toString())
        app.idleUntil("the price") { order.requireView().findViewById<TextView>(R.id.tvPrice).text.isNotEmpty() }
        assertEquals("Tuk-tuk", order.requireView().findViewById<TextView>(R.id.tvCarType).text.toString())
        assertEquals("\u17DB7,302", order.requireView().findViewById<TextView>(R.id.tvPrice).text.toString())
    }

    @Test
    fun taxiPlaceStarredInTheAddressSearchIsAmongTheSavedPlaces() {
        pickUpAtTheMarket().requireView().findViewById<View>(R.id.tvEndAddress1).performClick()
        val search = { app.shown<TaxiAddressSearchFragment>() }
        app.idleUntil("the address search") { search()?.view?.findViewById<RecyclerView>(R.id.waypointsRecycler)?.let { it.measure(0, 0); it.layout(0, 0, 1080, 400); it.findViewHolderForAdapterPosition(0) } != null }
        search()!!.requireView().findViewById<RecyclerView>(R.id.waypointsRecycler).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.editAddress).apply { requestFocus(); setText("olympic") }
        val found = { search()?.view?.findViewById<RecyclerView>(R.id.rvExpandAddress)?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0) } }
        app.idleUntil("the place found") { found()?.itemView?.findViewById<TextView>(R.id.tvShortAddress)?.text?.toString() == "Olympic Stadium" }
        // the user stars the stadium: it joins the saved places the taxi page read (none yet), and the page says so
        found()!!.itemView.findViewById<View>(R.id.btnCollect).performClick()
        app.idleUntil("the stadium saved") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.activity.getString(R.string.taxi_text_common_27) }
    }

    @Test
    fun taxiDropOffChosenOnTheMapIsThePlaceWhereTheMapRestsAndIsPriced() {
        // a point on the map within 50 m of a place snaps to it
        api.table("taxiConfig")["poiAdsorbDistance"] = 50
        val order = pickUpAtTheMarket()
        order.requireView().findViewById<View>(R.id.tvEndAddress1).performClick()
        val search = { app.shown<TaxiAddressSearchFragment>() }
        app.idleUntil("the address search") { search()?.view != null }
        // "choose on the map": the user drags the map near the stadium, the point snaps to it and is confirmed
        search()!!.requireView().findViewById<View>(R.id.btnMapSelect).performClick()
        val map = { app.shown<com.chaos.taxi.order.ui.TaxiAddressSelectFragment>()?.view }
        // the map once ready shows the place where the user is; a drag before that is undone by its move there
        app.idleUntil("the map") { map()?.findViewById<TextView>(R.id.tvConfirmShortAddress)?.text?.isNotEmpty() == true }
        GoogleMapStandIn.pan(LatLng(11.5588, 104.9112))
        app.idleUntil("the place on the map") { map()?.findViewById<TextView>(R.id.tvConfirmShortAddress)?.text?.toString() == "Olympic Stadium"
            && map()?.findViewById<View>(R.id.btnConfirm)?.isEnabled == true }
        map()!!.findViewById<View>(R.id.btnConfirm).performClick()
        app.idleUntil("the drop-off") { order.view?.findViewById<TextView>(R.id.tvEndAddress1)?.text?.toString() == "Olympic Stadium" }
        app.idleUntil("the price") { order.requireView().findViewById<TextView>(R.id.tvPrice).text.toString() == "\u17DB7,302" }
    }

    @Test
    fun taxiDropOffChosenOnTheMapAfterLeavingTheHomeSettingIsTaken() {
        api.table("taxiConfig")["poiAdsorbDistance"] = 50
        api.table("taxiHomeWork").clear()
        val order = pickUpAtTheMarket()
        app.logIn("85512345678", "secret1")
        // the user's places as the server has them: none
        order.mViewModel.getHomeBusinessAddress()
        app.idleUntil("no home") { order.mViewModel.home == null }
        order.requireView().findViewById<View>(R.id.tvEndAddress1).performClick()
        val searches = { app.activity.supportFragmentManager.fragments.filterIsInstance<TaxiAddressSearchFragment>().filter { it.view != null } }
        app.idleUntil("the address search") { searches().size == 1 }
        // no home yet: Home opens the home's setting, which the user leaves
        searches().single().requireView().findViewById<View>(R.id.tvAddressHome).performClick()
        app.idleUntil("the home's setting") { searches().size == 2 }
        searches().last().requireView().findViewById<View>(R.id.ivBack).performClick()
        app.idleUntil("the address search again") { searches().size == 1 }
        // then chooses the drop-off on the map
        searches().single().requireView().findViewById<View>(R.id.btnMapSelect).performClick()
        val map = { app.shown<com.chaos.taxi.order.ui.TaxiAddressSelectFragment>()?.view }
        app.idleUntil("the map") { map()?.findViewById<TextView>(R.id.tvConfirmShortAddress)?.text?.isNotEmpty() == true }
        GoogleMapStandIn.pan(LatLng(11.5588, 104.9112))
        app.idleUntil("the place on the map") { map()?.findViewById<TextView>(R.id.tvConfirmShortAddress)?.text?.toString() == "Olympic Stadium"
            && map()?.findViewById<View>(R.id.btnConfirm)?.isEnabled == true }
        map()!!.findViewById<View>(R.id.btnConfirm).performClick()
        // the address search takes the choice and closes: the taxi page with the drop-off
        app.idleUntil("the drop-off") { searches().isEmpty() && order.view?.findViewById<TextView>(R.id.tvEndAddress1)?.text?.toString() == "Olympic Stadium" }
    }

    @Test
    fun taxiPaymentMethodOffersTheWaysOfTheTaxisMerchantAndShowsTheOneChosen() {
        val order = pickUpAtTheMarketThenSearchTheStadium()
        app.idleUntil("the price") { order.requireView().findViewById<TextView>(R.id.tvPrice).text.isNotEmpty() }
        order.requireView().findViewById<View>(R.id.paymentMethodContainer).performClick()
        // the ways the taxi's merchant takes: cash, and online its wallet
        val ways = { app.shown<com.chaos.taxi.order.ui.TaxiPayWayFragment>()?.view }
        app.idleUntil("the pay ways") { ways()?.findViewById<View>(R.id.lyOnline)?.findViewById<TextView>(R.id.tvPayment)?.text?.toString() ==
            app.activity.getString(R.string.taxi_pay_way_11, "Wallet") }
        ways()!!.findViewById<View>(R.id.lyOnline).performClick()
        app.idleUntil("the way chosen") { app.shown<com.chaos.taxi.order.ui.TaxiPayWayFragment>() == null &&
            order.view?.findViewById<TextView>(R.id.tvPaymentMethod)?.text?.toString() == app.activity.getString(R.string.taxi_pay_way_02) }
    }

    /** On the order page, [way] of the pay ways page chosen (lyOnline, lyOffline): its words shown. */
    private fun payBy(order: TaxiOrderFragment, way: Int, words: String) {
        order.requireView().findViewById<View>(R.id.paymentMethodContainer).performClick()
        val ways = { app.shown<com.chaos.taxi.order.ui.TaxiPayWayFragment>()?.view }
        app.idleUntil("the pay ways") { ways()?.findViewById<View>(R.id.lyOnline)?.findViewById<TextView>(R.id.tvPayment)?.text?.isNotEmpty() == true }
        ways()!!.findViewById<View>(way).performClick()
        app.idleUntil("the way chosen") { app.shown<com.chaos.taxi.order.ui.TaxiPayWayFragment>() == null && order.view?.findViewById<TextView>(R.id.tvPaymentMethod)?.text?.toString() == words }
    }

    /**
     * On the signed-in user's order page, its price shown: the pay ways, "Add ABA account", the account linked in the bank's
     * app the page opens, and back: the pay ways with the account listed.
     */
    private fun linkAnAbaAccount(order: TaxiOrderFragment): () -> List<View> {
        api.table("accountLinkChannels")["ABA"] = mapOf("payChannelName" to "ABA Bank", "iconUrl" to "http://img.example/aba.png", "appLink" to "abamobilebank://ababank.com/link")
        api.table("bankAuths").clear()
        order.requireView().findViewById<View>(R.id.paymentMethodContainer).performClick()
        val ways = { app.shown<com.chaos.taxi.order.ui.TaxiPayWayFragment>()?.view }
        app.idleUntil("the pay ways") { ways()?.findViewById<View>(R.id.lyOnline)?.findViewById<TextView>(R.id.tvPayment)?.text?.isNotEmpty() == true }
        ways()!!.findViewById<View>(R.id.btnAddAba).performClick()
        var link: String? = null
        app.idleUntil("the bank's app") {
            link = link ?: generateSequence { shadowOf(app.activity).nextStartedActivity }.firstOrNull { it.action == android.content.Intent.ACTION_VIEW }?.dataString
            link != null
        }
        // the user links the account in the bank's app, and comes back
        TaxiGrouponEndpoints.bankLinks(api, link!!, "012 345 678", "12/28")
        app.controller.pause().resume()
        val rows = { ways()?.findViewById<RecyclerView>(R.id.recyclerView)?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); (0 until it.childCount).map(it::getChildAt) }.orEmpty() }
        app.idleUntil("the account linked") { rows().map { texts(it) }.singleOrNull()?.contains("012 345 678") == true }
        return rows
    }

    @Test
    fun taxiAbaAccountLinkedInTheBanksAppShowsOnThePayWaysAndIsChosenForTheRide() {
        val ride = callACar { order ->
            val rows = linkAnAbaAccount(order)
            rows().single().performClick()
            app.idleUntil("the account chosen") { app.shown<com.chaos.taxi.order.ui.TaxiPayWayFragment>() == null &&
                order.view?.findViewById<TextView>(R.id.tvPaymentMethod)?.text?.toString() == "012 345 678" }
        }
        // the ride is to be paid from the account linked
        assertEquals("UBA1", (api.table("taxiRides")[ride.orderNo] as Map<*, *>)["userBankAuthNo"])
    }

    @Test
    fun taxiAbaAccountUnlinkedFromThePayWaysLeavesThem() {
        val order = pickUpAtTheMarketThenSearchTheStadium()
        app.logIn("85512345678", "secret1")
        app.idleUntil("the price") { order.requireView().findViewById<View>(R.id.btnOrder).isEnabled }
        val rows = linkAnAbaAccount(order)
        // the row's swipe menu: delete (after "set as default"), confirmed
        val menu = (rows().single() as android.view.ViewGroup).let { row -> (0 until row.childCount).map(row::getChildAt) }
            .single { it is com.yanzhenjie.recyclerview.SwipeMenuView && it.childCount == 2 } as android.view.ViewGroup
        menu.getChildAt(1).performClick()
        app.idleUntil("the confirm") { popups().any { it.findViewById<View>(R.id.save_btn) != null } }
        popups().first { it.findViewById<View>(R.id.save_btn) != null }.findViewById<View>(R.id.save_btn).performClick()
        val ways = { app.shown<com.chaos.taxi.order.ui.TaxiPayWayFragment>()?.view }
        app.idleUntil("the account unlinked") { rows().isEmpty() && ways()?.findViewById<View>(R.id.btnAddAba)?.visibility == View.VISIBLE }
        assertTrue(api.table("bankAuths").isEmpty())
    }

    @Test
    fun taxiAddAbaAccountWhenNoBankTakesLinksLeavesThePayWaysUsable() {
        val order = pickUpAtTheMarketThenSearchTheStadium()
        app.idleUntil("the price") { order.requireView().findViewById<TextView>(R.id.tvPrice).text.isNotEmpty() }
        api.table("accountLinkChannels").clear()
        order.requireView().findViewById<View>(R.id.paymentMethodContainer).performClick()
        val ways = { app.shown<com.chaos.taxi.order.ui.TaxiPayWayFragment>()?.view }
        app.idleUntil("the pay ways") { ways()?.findViewById<View>(R.id.lyOnline)?.findViewById<TextView>(R.id.tvPayment)?.text?.isNotEmpty() == true }
        ways()!!.findViewById<View>(R.id.btnAddAba).performClick()
        // no bank to link an account with: once the server said so, the loading is gone
        app.idleUntilQuiet()
        assertEquals(null, app.activity.loadingView)
    }

    @Test
    fun taxiHomeSetAfterSigningInFromTheAddressSearchIsKeptAndTakenAsTheDropOff() {
        api.table("taxiHomeWork").clear()
        val order = pickUpAtTheMarket()
        order.requireView().findViewById<View>(R.id.tvEndAddress1).performClick()
        val search = { app.shown<TaxiAddressSearchFragment>()?.view }
        app.idleUntil("the address search") { search() != null }
        // no home yet and signed out: the log-in, by password
        search()!!.findViewById<View>(R.id.tvAddressHome).performClick()
        val login = { app.shown<com.chaos.superapp.home.fragment.login.LoginFragment>()?.view }
        app.idleUntil("the log-in page") { login() != null }
        login()!!.findViewById<View>(R.id.psw_login_tv).performClick()
        val password = { app.shown<com.chaos.superapp.home.fragment.login.LoginWithPswFragment>()?.view }
        app.idleUntil("the password log-in") { password() != null }
        password()!!.findViewById<EditText>(R.id.phone).setText("12345678")
        password()!!.findViewById<android.view.ViewGroup>(R.id.psw_input_edt).let { field ->
            fun edit(v: View): EditText? = v as? EditText ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
            edit(field)!!.setText("secret1")
        }
        password()!!.findViewById<View>(R.id.submit).performClick()
        // signed in, the page to set the home opens: the user drags its map to the stadium and confirms
        val set = { app.shown<com.chaos.taxi.order.ui.TaxiAddressSetFragment>()?.view }
        app.idleUntil("the home's map") { set() != null && com.chaos.rpc.LoginLoader.getInstance().isLogin }
        GoogleMapStandIn.pan(LatLng(11.5588, 104.9112))
        app.idleUntil("the place on the map") { set()?.findViewById<TextView>(R.id.tvConfirmShortAddress)?.text?.toString() == "Olympic Stadium"
            && set()?.findViewById<View>(R.id.btnConfirm)?.isEnabled == true }
        set()!!.findViewById<View>(R.id.btnConfirm).performClick()
        app.idleUntil("the home kept") { app.shown<com.chaos.taxi.order.ui.TaxiAddressSetFragment>() == null }
        assertEquals(listOf(mapOf("type" to 1, "shortAddress" to "Olympic Stadium")),
            api.table("taxiHomeWork").values.map { (it as Map<*, *>).let { p -> mapOf("type" to p["type"], "shortAddress" to p["shortAddress"]) } })
        // on the taxi page, Home is the drop-off
        app.open("/taxi/order")
        val taxi = { app.shown<TaxiOrderFragment>()?.view }
        // the page has the user's places from the server (a tap on Home before sets a home instead)
        app.idleUntil("the taxi page with the home") { taxi() != null && app.shown<TaxiOrderFragment>()!!.mViewModel.home != null }
        taxi()!!.findViewById<View>(R.id.tvAddressHome).performClick()
        app.idleUntil("the home as the drop-off") { taxi()?.findViewById<TextView>(R.id.tvEndAddress1)?.text?.toString() == "Olympic Stadium" }
    }

    @Test
    fun taxiPageOfAUserWithARideUnderWayOpensThatRide() {
        val ride = callACar().orderNo
        // the user leaves the app and comes back to the taxi page: it offers the ride under way
        app.open("/taxi/order")
        val banner = { app.shown<TaxiOrderFragment>()?.view?.findViewById<View>(R.id.uncompleted_order) }
        app.idleUntil("the ride under way") { banner()?.visibility == View.VISIBLE && banner()!!.hasOnClickListeners() }
        banner()!!.performClick()
        app.idleUntil("the ride's page") { app.shown<TaxiRideFragment>()?.orderNo == ride }
    }

    @Test
    fun taxiRidePickedUpGetsANewDropOffPricedForTheUserToConfirm() {
        api.table("taxiPlaces")["3"] = mapOf("id" to 3, "displayName" to "Royal Palace", "displayLongAddress" to "Sothearos Blvd, Phnom Penh",
            "latitude" to 11.5637, "longitude" to 104.9310, "adsorbEnable" to 1)
        val ride = callACar()
        // picked up: the ride's edit
        pickedUp(ride).performClick()
        // the address search: the palace found, then confirmed on the map
        val search = { app.shown<TaxiAddressSearchFragment>() }
        app.idleUntil("the address search") { search()?.view?.findViewById<RecyclerView>(R.id.waypointsRecycler)?.let { it.measure(0, 0); it.layout(0, 0, 1080, 400); it.findViewHolderForAdapterPosition(0) } != null }
        val field = search()!!.requireView().findViewById<RecyclerView>(R.id.waypointsRecycler).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.editAddress)
        field.requestFocus()
        field.setText("royal")
        val found = { search()?.view?.findViewById<RecyclerView>(R.id.rvExpandAddress)?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0) } }
        app.idleUntil("the place found") { found()?.itemView?.findViewById<TextView>(R.id.tvShortAddress)?.text?.toString() == "Royal Palace" }
        found()!!.itemView.performClick()
        val map = { app.shown<com.chaos.taxi.order.ui.TaxiAddressSelectFragment>()?.view }
        app.idleUntil("the place on the map") { map()?.findViewById<TextView>(R.id.tvConfirmShortAddress)?.text?.toString() == "Royal Palace"
            && map()?.findViewById<View>(R.id.btnConfirm)?.isEnabled == true }
        map()!!.findViewById<View>(R.id.btnConfirm).performClick()
        // the change's page: the fare the server computes from the pick-up to the palace (1.27 km); the user confirms it
        val change = { app.shown<com.chaos.taxi.ride.ui.TaxiRideChangeFragment>()?.view }
        app.idleUntil("the new fare") { change()?.findViewById<TextView>(R.id.tvUnpaidPrice)?.text?.isNotEmpty() == true }
        assertEquals(app.activity.getString(R.string.currency_unit_khr, "6,535"), change()!!.findViewById<TextView>(R.id.tvUnpaidPrice).text.toString())
        change()!!.findViewById<View>(R.id.btnChange).performClick()
        app.idleUntil("the ride again") { app.shown<com.chaos.taxi.ride.ui.TaxiRideChangeFragment>() == null && app.shown<TaxiRideFragment>() != null }
        val kept = api.table("taxiRides")[ride.orderNo] as Map<*, *>
        assertEquals("Royal Palace", (kept["endPoint1"] as Map<*, *>)["shortAddress"])
        assertEquals(6535.0, ((kept["payOrderInfo"] as Map<*, *>)["price"] as String).toDouble(), 1.0)
    }

    /** The driver takes [ride] and picks the user up: the ride's edit, once its page offers it. */
    private fun pickedUp(ride: TaxiRideFragment): View {
        TaxiGrouponEndpoints.driverMoves(api, ride.orderNo, 2)
        TaxiGrouponEndpoints.driverMoves(api, ride.orderNo, 5)
        val edit = { ride.view?.findViewById<View>(R.id.ongoingRideInfoView)?.findViewById<RecyclerView>(R.id.recyclerView)
            ?.let { it.measure(0, 0); it.layout(0, 0, 1080, 400); (0 until it.childCount).map(it::getChildAt) }
            ?.firstOrNull { texts(it).contains(app.activity.getString(R.string.taxi_ride_edit)) } }
        app.idleUntil("the ride picked up") { edit() != null }
        return edit()!!
    }

    /** The taxi page from its route, its pick-up at the market where the user dragged the map (the stadium is a place too). */
    private fun pickUpAtTheMarket(): TaxiOrderFragment {
        GoogleMapStandIn.install()
        api.table("taxiPlaces")["1"] = mapOf("id" to 1, "displayName" to "Central Market", "displayLongAddress" to "St. 130, Phnom Penh", "latitude" to 11.5697, "longitude" to 104.9211)
        api.table("taxiPlaces")["2"] = mapOf("id" to 2, "displayName" to "Olympic Stadium", "displayLongAddress" to "Monivong Blvd, Phnom Penh",
            "latitude" to 11.5586, "longitude" to 104.9110, "adsorbEnable" to 1)
        api.table("taxiCarTypes")["1"] = mapOf("bizName" to "Tuk-tuk", "base" to 4000, "perKm" to 2000, "carTypeId" to 10)
        app.open("/taxi/order")
        val order = { app.shown<TaxiOrderFragment>() }
        app.idleUntil("the taxi page") { order()?.view != null }
        GoogleMapStandIn.pan(LatLng(11.5699, 104.9209))
        app.idleUntil("the pick-up point") { order()!!.requireView().findViewById<TextView>(R.id.tvStartAddress).text == "Central Market" }
        return order()!!
    }

    /** The taxi page with its pick-up at the market and, by the address search, its drop-off at the stadium. */
    private fun pickUpAtTheMarketThenSearchTheStadium(): TaxiOrderFragment {
        pickUpAtTheMarket()
        val order = { app.shown<TaxiOrderFragment>() }
        order()!!.requireView().findViewById<View>(R.id.tvEndAddress1).performClick()
        val search = { app.shown<TaxiAddressSearchFragment>() }
        app.idleUntil("the address search") { search()?.view?.findViewById<RecyclerView>(R.id.waypointsRecycler)?.let { it.measure(0, 0); it.layout(0, 0, 1080, 400); it.findViewHolderForAdapterPosition(0) } != null }
        val field = search()!!.requireView().findViewById<RecyclerView>(R.id.waypointsRecycler).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.editAddress)
        field.requestFocus()
        // a search that finds nothing shows the empty row, and the next search replaces it
        field.setText("nowhere at all")
        app.idleUntil("the empty row") { search()?.view?.findViewById<RecyclerView>(R.id.rvExpandAddress)?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0) }
            ?.itemView?.findViewById<TextView>(R.id.tv)?.text?.toString() == app.activity.getString(R.string.search_address_data_empty) }
        field.setText("olympic")
        val found = { search()?.view?.findViewById<RecyclerView>(R.id.rvExpandAddress) }
        app.idleUntil("the places found") { found()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0) }
            ?.itemView?.findViewById<TextView>(R.id.tvShortAddress)?.text?.toString() == "Olympic Stadium" }
        found()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.idleUntil("the drop-off") { order()?.view?.findViewById<TextView>(R.id.tvEndAddress1)?.text?.isNotEmpty() == true }
        return order()!!
    }

    @Test
    fun taxiCallACarThenADriverAcceptsTheRide() {
        val ride = callACar()
        // the order the server keeps: the two points and the price it computed
        val kept = api.table("taxiRides")[ride.orderNo] as Map<*, *>
        assertEquals("Olympic Stadium", (kept["endPoint1"] as Map<*, *>)["shortAddress"])
        assertEquals(7302, ((kept["payOrderInfo"] as Map<*, *>)["price"] as String).toDouble().roundToInt())

        // a driver takes the ride: the page shows the driver and the car
        TaxiGrouponEndpoints.driverMoves(api, ride.orderNo, 2)
        app.idleUntil("the driver") { ride.view?.findViewById<TextView>(R.id.tvDriverName)?.text?.toString() == "Sokha" }
        assertEquals("2AB-1234", ride.requireView().findViewById<TextView>(R.id.tvCarNo).text.toString())
    }

    @Test
    fun taxiRideShowsHowFarTheDriverIsAndWhenTheDriverComesThenTheDropOff() {
        val ride = callACar()
        val shown = { listOf(R.id.tvKm, R.id.tvMin).map { ride.view?.findViewById<TextView>(it)?.text?.toString() } }
        // the driver takes the ride 890 m from the pick-up: there in 3 minutes at 20 km/h
        TaxiGrouponEndpoints.driverMoves(api, ride.orderNo, 2)
        app.idleUntil("the driver's way") { shown() == listOf("890", "3") }
        // picked up: 1.65 km to the stadium, 5 minutes
        TaxiGrouponEndpoints.driverMoves(api, ride.orderNo, 5)
        app.idleUntil("the way to the drop-off") { shown() == listOf("1.7", "5") }
    }

    @Test
    fun taxiDriverTippedOncePickedUpIsPaidInTheCashier() {
        api.table("taxiTipRule")["rule"] = mapOf("tipPreinstallTab" to listOf(1000, 2000, 5000), "maxTipAmount" to 20000)
        val ride = callACar()
        // picked up (the page offers its edit): "more" offers the tip
        pickedUp(ride)
        ride.requireView().findViewById<View>(R.id.ivMore).performClick()
        val more = { popups().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.recycler) } }
        val tip = { more()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); (0 until it.childCount).map(it::getChildAt) }
            ?.firstOrNull { row -> row.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == app.activity.getString(R.string.taxi_text_common_04) } }
        app.idleUntil("the tip item") { tip() != null }
        tip()!!.performClick()
        // the server's amounts: the user picks 2,000 riel and confirms
        val sheet = { popups().firstOrNull { it.findViewById<View>(R.id.btn02) != null } }
        app.idleUntil("the tip's amounts") { sheet()?.findViewById<TextView>(R.id.btn02)?.text?.toString() == "\u17DB2000" }
        // three amounts, three buttons: no blank fourth
        assertEquals(View.GONE, sheet()!!.findViewById<View>(R.id.btn04).visibility)
        sheet()!!.findViewById<View>(R.id.btn02).performClick()
        sheet()!!.findViewById<View>(R.id.btnOrder).performClick()
        val cashier = theCashier()
        // paid from the wallet: the riel moved to the taxi's merchant
        app.payAtTheCashier("135790", cashier)
        assertTrue(standin.api.CommonBusinessEndpoints.paid(api, "TIP-${ride.orderNo}-1"))
        assertEquals(listOf(1000000L - 200000L, 200000L), listOf("85512345678", TaxiGrouponEndpoints.MERCHANT).map { (api.table("wallets")[it] as Map<*, *>)["KHR"] })
    }

    @Test
    fun taxiWithARideUnderWayNoSecondCarIsCalled() {
        val first = callACar().orderNo
        val rides = api.table("taxiRides").size
        // back on the taxi page the user calls again: the pre-order check answers that a ride is under way, and its page opens
        val order = pickUpAtTheMarketThenSearchTheStadium()
        app.idleUntil("the price") { order.requireView().findViewById<View>(R.id.btnOrder).isEnabled }
        order.requireView().findViewById<View>(R.id.btnOrder).performClick()
        app.idleUntil("the ride under way") { app.shown<TaxiRideFragment>()?.orderNo == first }
        assertEquals(rides, api.table("taxiRides").size)
    }

    /** A ride paid online called, taken and driven to its drop-off: its number and the end-of-ride pay page, its fare shown. */
    private fun atTheDropOff(): Pair<String, () -> View?> {
        val ride = callACar { payBy(it, R.id.lyOnline, app.activity.getString(R.string.taxi_pay_way_02)) }
        TaxiGrouponEndpoints.driverMoves(api, ride.orderNo, 2)
        TaxiGrouponEndpoints.driverMoves(api, ride.orderNo, 10)
        val pay = { app.shown<TaxiRideEndPayFragment>()?.view }
        app.idleUntil("the end-of-ride pay") { pay()?.findViewById<TextView>(R.id.tvPrice)?.text?.isNotEmpty() == true }
        return ride.orderNo to pay
    }

    /** The end-of-ride pay's go-pay: the cashier the app starts for the fare. */
    private fun goPay(pay: () -> View?): android.content.Intent {
        pay()!!.findViewById<View>(R.id.btnGoPay).performClick()
        return theCashier()
    }

    /** The cashier the app starts: its start, once the app has asked for it. */
    private fun theCashier(): android.content.Intent {
        var cashier: android.content.Intent? = null
        app.idleUntil("the cashier") {
            cashier = cashier ?: generateSequence { shadowOf(app.activity.application).nextStartedActivity }
                .firstOrNull { it.component?.className == "com.chaos.module_common_business.cash.CashActivity" }
            cashier != null
        }
        return cashier!!
    }

    /** The texts of the ride [no]'s row in the user's orders that a link opens, and the row (laid out). */
    private fun rideRow(no: String): Pair<List<String>, View> {
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("superapp://SuperApp/orderList")
        val all = { app.shown<com.chaos.module_supper.order.ui.SpOrderListFragment>()?.childFragmentManager?.fragments
            ?.filterIsInstance<com.chaos.module_supper.order.ui.SpSubOrderCommonFragment>()?.firstOrNull { it.arguments?.getString("position") == "10" }?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        val at = { (all()?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data?.indexOfFirst { (it as com.chaos.module_common_business.model.OrderListBean).orderNo == no } ?: -1 }
        app.idleUntil("the ride listed") { at() >= 0 }
        val row = all()!!.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 20000); findViewHolderForAdapterPosition(at())!!.itemView }
        return texts(row) to row
    }

    @Test
    fun taxiAtTheDropOffThePayHandsTheServersFareToTheCashierThenTheDetailShowsItPaid() {
        api.table("usdKhrRates")["2025-12-01"] = mapOf("usdBuyKhr" to "4100", "khrBuyUsd" to "4150")
        // the ride at its end: the pay page shows the fare the server computed
        val (ride, pay) = atTheDropOff()
        assertEquals(app.activity.getString(R.string.currency_unit_khr, "7,302"), pay()!!.findViewById<TextView>(R.id.tvPrice).text.toString())
        // its bill: the distance's fare, and the fare in dollars at the day's rate
        pay()!!.findViewById<View>(R.id.btnBill).performClick()
        val bill = { popups().firstOrNull { it.findViewById<View>(R.id.title02Price) != null } }
        app.idleUntil("the fare's bill") { bill() != null }
        assertEquals(listOf("\u17DB7,302", "1USD=4,100KHR", "\$1.78"), listOf(R.id.title02Price, R.id.title08, R.id.title08Price).map { bill()!!.findViewById<TextView>(it).text.toString() })
        bill()!!.findViewById<View>(R.id.btnClose).performClick()

        val cashier = goPay(pay)
        val business = com.google.gson.Gson().fromJson(cashier.getStringExtra("CashBusiness"), com.chaos.module_common_business.model.CashBusinessBean::class.java)
        assertEquals(listOf(ride, "7302", "KHR"), listOf(business.aggregateOrderNo, business.payAmount.amount, business.payAmount.currency))
        assertEquals(12, (api.table("taxiRides")[ride] as Map<*, *>)["rideStatus"])

        // the wallet pays the fare in the cashier: the ride's detail shows the fare paid, the riel moved
        app.payAtTheCashier("135790", cashier)
        val detail = { app.shown<TaxiRideDetailFragment>()?.view }
        app.idleUntil("the ride's detail, paid") { detail()?.findViewById<TextView>(R.id.tvOrderStatus)?.text?.toString() == app.activity.getString(R.string.ride_detail_page_order_status) }
        assertEquals(listOf(1000000L - 730200L, 730200L), listOf("85512345678", TaxiGrouponEndpoints.MERCHANT).map { (api.table("wallets")[it] as Map<*, *>)["KHR"] })
        assertEquals(app.activity.getString(R.string.currency_unit_khr, "7,302"), detail()!!.findViewById<TextView>(R.id.tvOriginPrice).text.toString())
        assertEquals(listOf(ride, "2AB-1234"), listOf(R.id.tvOrderNo, R.id.tvSpecialPrice).map { detail()!!.findViewById<TextView>(it).text.toString() })

        // the user's orders list the ride: its places, its state and fare; the row opens its detail
        val (texts, row) = rideRow(ride)
        assertTrue(texts.toString(), texts.containsAll(listOf("Central Market", "Olympic Stadium", "Completed", app.activity.getString(R.string.tag_total_price) + "\u17DB7302")))
        row.performClick()
        app.idleUntil("the ride's detail again") { app.shown<TaxiRideDetailFragment>()?.arguments?.getString("order_no") == ride }
    }

    @Test
    fun taxiRidePaidInCashEndsPaidWhenTheDriverTakesTheCashWithNoCashier() {
        val ride = callACar { payBy(it, R.id.lyOffline, app.activity.getString(R.string.taxi_pay_way_07)) }
        TaxiGrouponEndpoints.driverMoves(api, ride.orderNo, 2)
        TaxiGrouponEndpoints.driverMoves(api, ride.orderNo, 10)
        // the end of the ride: to be paid in cash
        val pay = { app.shown<TaxiRideEndPayFragment>()?.view }
        app.idleUntil("the end-of-ride pay, in cash") { pay()?.findViewById<TextView>(R.id.title09Price)?.text?.toString() == app.activity.getString(R.string.pay_off_line) }
        // go-pay: a cash ride has no online pay, and the page waits on for the driver
        val asked = api.calls.size
        pay()!!.findViewById<View>(R.id.btnGoPay).performClick()
        app.idleUntil("the pay asked") { api.calls.drop(asked).any { it.endsWith("ride/pay/create") } }
        app.idleUntilQuiet()
        // the driver takes the cash: the ride's detail shows it paid; no cashier, the wallet untouched
        TaxiGrouponEndpoints.driverTakesCash(api, ride.orderNo)
        val detail = { app.shown<TaxiRideDetailFragment>()?.view }
        app.idleUntil("the ride's detail, paid") { detail()?.findViewById<TextView>(R.id.tvOrderStatus)?.text?.toString() == app.activity.getString(R.string.ride_detail_page_order_status) }
        assertTrue(generateSequence { shadowOf(app.activity.application).nextStartedActivity }.none { it.component?.className == "com.chaos.module_common_business.cash.CashActivity" })
        assertEquals(1000000L, (api.table("wallets")["85512345678"] as Map<*, *>)["KHR"])
    }

    @Test
    fun taxiRideWhosePayFailedRepaidFromTheOrdersAsksForThePay() {
        val (ride, _) = atTheDropOff()
        // its pay failed: the end-of-ride pay leaves for the ride's detail, which the user leaves
        @Suppress("UNCHECKED_CAST")
        (api.table("taxiRides")[ride] as MutableMap<String, Any?>)["rideStatus"] = 18
        app.idleUntil("the ride's detail") { app.shown<TaxiRideDetailFragment>()?.view != null }
        app.idleUntilQuiet()
        app.shown<TaxiRideDetailFragment>()!!.requireView().findViewById<View>(R.id.taxiToolbarBack).performClick()
        app.idleUntil("the detail left") { app.shown<TaxiRideDetailFragment>() == null }
        // the Orders tab's repay opens the ride's detail to pay again: the pay is asked
        val asked = api.calls.size
        com.chaos.lib_common.utils.RouterUtil.navigateTo(com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/taxi/ride/detail").withString("order_no", ride).withBoolean("add_repay", true))
        app.idleUntil("the pay asked") { api.calls.drop(asked).any { it.endsWith("ride/pay/create") } }
    }

    @Test
    fun taxiRideRatedFromItsDetailAfterItEndsKeepsTheRatingAndShowsIt() {
        val labels = api.table("taxiCommentLabels")
        labels.clear()
        fun label(id: String, carType: Int, rating: Int, text: String) { labels[id] = mapOf("carTypeId" to carType, "commentType" to rating, "labelEn" to text, "labelZh" to text, "labelKm" to text) }
        label("1", 10, 5, "Safe driving")
        label("2", 10, 5, "Clean car")
        label("3", 10, 1, "Late")
        label("4", 60, 5, "Roomy")
        val (ride, pay) = atTheDropOff()
        app.payAtTheCashier("135790", goPay(pay))
        val rating = { app.shown<TaxiRideDetailFragment>()?.view?.findViewById<View>(R.id.rideRateView) }
        app.idleUntil("the ride's rating") { rating()?.visibility == View.VISIBLE }
        // "excellent": the labels of a tuk-tuk's excellent ride; the user picks one and writes
        val popup = { popups().firstOrNull { it.findViewById<View>(R.id.btnSubmit) != null } }
        // a tap while the page reloads its labels (it does on each refresh of the ride) loads them and opens nothing: the user taps again
        app.idleUntil("the rating's sheet") { popup() != null || rating()!!.findViewById<View>(R.id.btn_excellent).performClick() && false }
        val list = { popup()?.findViewById<RecyclerView>(R.id.recycler)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        val shown = { (list()?.adapter as BaseQuickAdapter<*, *>?)?.data?.map { (it as com.chaos.taxi.ride.model.RateBean).labelEn } }
        app.idleUntil("the labels") { shown() == listOf("Safe driving", "Clean car") }
        // a refresh of the ride whose answer comes once the labels are in puts another sheet up over it: the user fills in and sends this one
        val sheet = popup()!!
        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sheet.findViewById<EditText>(R.id.editText).setText("Smooth ride")
        // the page may be loading its labels again (it does on each refresh of the ride), and their answer, come after the
        // rating, would stand as the rating given: the user submits once the page has them
        app.idleUntil("the page's labels") { app.shown<TaxiRideDetailFragment>()!!.mViewModel.rateDisposable?.isDisposed != false }
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        // the server keeps it; the detail shows the ride rated, and its rating opens with the label and words given
        app.idleUntil("the ride rated") { rating()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == app.activity.getString(R.string.taxi_rate_07) }
        val kept = (api.table("taxiRides")[ride] as Map<*, *>)["comment"] as Map<*, *>
        assertEquals(listOf(5, "Smooth ride", listOf("Clean car")), listOf(kept["commentType"], kept["commentContent"], (kept["commentLabelContentList"] as List<*>).map { (it as Map<*, *>)["labelEn"] }))
        // a tap while the detail refreshes loads the rating and opens nothing: the user taps again
        val given = { popup()?.findViewById<TextView>(R.id.tvInput)?.text?.toString() == "Smooth ride" }
        app.idleUntil("the rating given") { given() && shown() == listOf("Clean car") || !given() && rating()!!.findViewById<View>(R.id.btn).performClick() && false }
    }

    @Test
    fun taxiCancelAfterTheDriverAcceptedTellsWhetherItIsThePassengersFaultThenShowsTheCancelledRide() {
        val ride = callACar()
        TaxiGrouponEndpoints.driverMoves(api, ride.orderNo, 2)
        app.idleUntil("the driver") { ride.view?.findViewById<TextView>(R.id.tvDriverName)?.text?.toString() == "Sokha" }
        val popupTitle = { popups().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.title) }?.text?.toString() }

        // within the minutes the server allows, the cancel is no one's fault: the pop-up says so and explains the rule
        api.table("taxiCancelRule")["rule"] = mapOf("noFaultMinutes" to 5)
        chooseCancel(ride)
        app.idleUntil("the no-fault cancel") { popupTitle() == app.activity.getString(R.string.taxi_ride_cancel_hint_03) }
        assertEquals(View.VISIBLE, popups().first().findViewById<View>(R.id.ll_content).visibility)
        popups().first().findViewById<View>(R.id.cancel_btn).performClick()
        app.idleUntil("the pop-up closed") { popups().none { it.findViewById<View>(R.id.save_btn) != null } }
        assertEquals(2, (api.table("taxiRides")[ride.orderNo] as Map<*, *>)["rideStatus"])

        // past them, the pop-up warns that the cancel is the passenger's fault; confirming cancels the ride
        api.table("taxiCancelRule")["rule"] = mapOf("noFaultMinutes" to 0)
        chooseCancel(ride)
        app.idleUntil("the passenger's-fault cancel") { popupTitle() == app.activity.getString(R.string.taxi_ride_cancel_hint_05) }
        assertEquals(app.activity.getString(R.string.taxi_ride_cancel_hint_06), popups().first().findViewById<TextView>(R.id.subTitle).text.toString())
        popups().first().findViewById<View>(R.id.save_btn).performClick()
        // the cancelled state and the order's number come from two answers: wait for both
        app.idleUntil("the cancelled ride's detail") { app.shown<TaxiRideDetailFragment>()?.view?.let {
            it.findViewById<View>(R.id.cl_between_cancel).visibility == View.VISIBLE && it.findViewById<TextView>(R.id.tvOrderNo).text.toString() == ride.orderNo } == true }
        assertEquals(3, (api.table("taxiRides")[ride.orderNo] as Map<*, *>)["rideStatus"])
        // the user's orders list it cancelled
        assertTrue(rideRow(ride.orderNo).first.contains("Cancelled"))
    }

    @Test
    fun taxiCancelWhileWaitingForADriverAsksToConfirmThenCancelsTheRide() {
        val ride = callACar()
        // no driver yet: the waiting card's cancel asks to confirm (no fault, no compensation offered)
        ride.requireView().findViewById<View>(R.id.btnBanner).performClick()
        val popupTitle = { popups().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.title) }?.text?.toString() }
        app.idleUntil("the cancel pop-up") { popupTitle() == app.activity.getString(R.string.taxi_ride_cancel_hint_01) }
        assertEquals(View.GONE, popups().first().findViewById<View>(R.id.subTitle).visibility)
        popups().first().findViewById<View>(R.id.save_btn).performClick()
        app.idleUntil("the cancelled ride's detail") { app.shown<TaxiRideDetailFragment>()?.view?.findViewById<View>(R.id.cl_between_cancel)?.visibility == View.VISIBLE }
        assertEquals(3, (api.table("taxiRides")[ride.orderNo] as Map<*, *>)["rideStatus"])
    }

    /** On the ride's page: "more", then its cancel item. */
    private fun chooseCancel(ride: TaxiRideFragment) {
        ride.requireView().findViewById<View>(R.id.ivMore).performClick()
        val more = { popups().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.recycler) } }
        val cancel = app.activity.getString(R.string.ride_cancel_text)
        val item = { more()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); (0 until it.childCount).map(it::getChildAt) }
            ?.firstOrNull { row -> row.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == cancel } }
        app.idleUntil("the cancel item") { item() != null }
        item()!!.performClick()
    }

    /** The pop-ups showing, latest first (a pop-up shows in a dialog of its own). */
    private fun popups(): List<View> =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView }

    /** Signs in, picks the market and the stadium ([choose] then does more on the order page), calls a car: the ride's page, waiting for a driver. */
    private fun callACar(choose: (TaxiOrderFragment) -> Unit = {}): TaxiRideFragment {
        // no ride of another test is under way
        api.table("taxiRides").clear()
        com.chaos.lib_common.utils.FirebaseHelper.getInstance().init()
        com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig!!["user_go_now_order_poll_time"] = "5"
        val order = pickUpAtTheMarketThenSearchTheStadium()
        app.logIn("85512345678", "secret1")
        app.idleUntil("the price") { order.requireView().findViewById<View>(R.id.btnOrder).isEnabled }
        choose(order)
        app.idleUntil("the price") { order.requireView().findViewById<View>(R.id.btnOrder).isEnabled }
        // the phone's location is off: the app sends its default point as the passenger's position
        val location = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager::class.java)
        listOf(android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER).forEach { shadowOf(location).setProviderEnabled(it, false) }
        order.requireView().findViewById<View>(R.id.btnOrder).performClick()
        app.idleUntil("the ride's page") { app.shown<TaxiRideFragment>()?.view?.findViewById<View>(R.id.seekingRideInfoView)?.visibility == View.VISIBLE }
        return app.shown<TaxiRideFragment>()!!
    }

    @Test
    fun grouponHomeListsAColumnsStoresThenOpensOne() {
        val (group, shown) = openTheStore()
        // only the column's store, at its distance from the home page's location (about 1.09 km east)
        assertEquals(listOf("S1"), shown.map { it.storeNo })
        assertEquals("1089", shown[0].distance)
        assertTrue(api.calls.any { it.endsWith("merchant/merchant-detail") })
        assertEquals("Noodle house", group.find<GroupMerchantDetailFragment>()!!.requireView().findViewById<TextView>(R.id.name_tv).text.toString())
    }

    /** The groupon home from its route: the column's stores it lists; the first one tapped, its page shown. */
    private fun openTheStore(closed: Boolean = false, with: Map<String, Any?> = emptyMap()): Pair<MainActivityGroup, List<com.chaos.module_groupon.merchant.model.RecommendDataBean>> {
        twoStores()
        if (closed) api.table("grouponStores")["S1"] = (api.table("grouponStores")["S1"] as Map<*, *>) + ("businessStatus" to mapOf("code" to "GB002"))
        api.table("grouponStores")["S1"] = (api.table("grouponStores")["S1"] as Map<*, *>) + with

        val group = grouponHome()
        val list = { group.find<GroupRecommendSubFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        app.idleUntil("the column's stores") { (list()?.adapter as? BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true }
        val adapter = list()!!.adapter as BaseQuickAdapter<*, *>
        val shown = adapter.data.map { (it as GroupHomeMultiBean).mHomeBean!! }

        list()!!.measure(0, 0); list()!!.layout(0, 0, 1080, 1920)
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the list's name shows at once; an open store's header (its address) once the server's detail, which its links open, is there
        val address = (api.table("grouponStores")["S1"] as Map<*, *>)["address"]
        app.idleUntil("the store's page") { group.find<GroupMerchantDetailFragment>()?.view?.let { it.findViewById<TextView>(R.id.name_tv)?.text == "Noodle house" && (closed || it.findViewById<TextView>(R.id.address_tv)?.text == address) } == true }
        return group to shown
    }

    /** The groupon host from its route, its home shown. */
    private fun grouponHome(): MainActivityGroup {
        app.open("/group/mainactivity")
        shadowOf(Looper.getMainLooper()).idle()
        val group = app.follow(MainActivityGroup::class.java)
        app.idleUntil("the groupon home") { group.find<com.chaos.module_groupon.home.ui.GroupHomeFragment>()?.view != null }
        return group
    }

    @Test
    fun grouponSearchFromTheHomeListsTheStoresWhoseNameHoldsTheKeywordNearestFirst() {
        twoStores()
        api.table("grouponStores")["S3"] = store("S3", "C3", "Noodle bar", 11.568231, 104.929059)
        val group = grouponHome()
        group.find<com.chaos.module_groupon.home.ui.GroupHomeFragment>()!!.requireView().findViewById<View>(R.id.searchIv).performClick()
        val search = { group.find<com.chaos.module_groupon.home.ui.GroupSearchFragment>()?.view }
        app.idleUntil("the search page") { search() != null }
        search()!!.findViewById<EditText>(R.id.et_keyword).setText("noodle")
        search()!!.findViewById<View>(R.id.search_btn).performClick()
        // the stores found, the nearer (1.09 km) before the farther (2.18 km); the other store not
        val found = { (search()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as BaseQuickAdapter<*, *>?)?.data
            ?.mapNotNull { (it as GroupHomeMultiBean).mHomeBean?.storeNo } }
        app.idleUntil("the stores found") { found() == listOf("S1", "S3") }
    }

    @Test
    fun grouponSearchThatFindsNothingShowsTheOpenStoresRecommendedBestRatedFirst() {
        api.table("grouponStores").clear()
        twoStores()
        api.table("grouponReviews").clear()
        api.table("grouponStores")["S3"] = store("S3", "C3", "Lotus spa", 11.568231, 104.929059) + ("score" to "4.8")
        api.table("grouponStores")["S4"] = store("S4", "C3", "Closed cafe", 11.568231, 104.929059) + mapOf("score" to "5", "businessStatus" to mapOf("code" to "GB002"))
        val group = grouponHome()
        group.find<com.chaos.module_groupon.home.ui.GroupHomeFragment>()!!.requireView().findViewById<View>(R.id.searchIv).performClick()
        val search = { group.find<com.chaos.module_groupon.home.ui.GroupSearchFragment>()?.view }
        app.idleUntil("the search page") { search() != null }
        search()!!.findViewById<EditText>(R.id.et_keyword).setText("pizza")
        search()!!.findViewById<View>(R.id.search_btn).performClick()
        // no pizza: the stores recommended under "no results", the spa (4.8) before the 4.5 ones; not the closed cafe
        val recommended = { (search()?.findViewById<RecyclerView>(R.id.recycler_view)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }
            ?.findViewById<RecyclerView>(R.id.recyclerView_recommend)?.adapter as BaseQuickAdapter<*, *>?)?.data?.mapNotNull { (it as GroupHomeMultiBean).mHomeBean?.storeNo } }
        app.idleUntil("the stores recommended") { recommended() == listOf("S3", "S1", "S2") }
    }

    @Test
    fun grouponHomeGridOfTheServersChannelsOpensACategory() {
        api.table("grouponClassifications").clear()
        api.table("grouponClassifications")["SPA"] = mapOf("parentCode" to "", "classificationName" to names("Spa"))
        api.table("funcGuides").clear()
        fun entry(key: String, client: String, name: String, link: String) { api.table("funcGuides")[key] = mapOf("clientType" to client,
            "appFuncName" to names(name), "icon" to "http://img.example/$key.png", "location" to link) }
        entry("1", "GroupBuy", "Spa", "SuperApp://GroupOn/store_list?category=SPA&title=Spa")
        entry("2", "TinhNow", "Flash sale", "SuperApp://TinhNow/home")
        val group = grouponHome()
        // the groupon's channels alone, by name; the spa's opens its category
        val grid = { group.find<com.chaos.module_groupon.home.ui.GroupHomeFragment>()?.view?.findViewById<android.view.ViewGroup>(R.id.transformersLayout)
            ?.getChildAt(0)?.let { it as RecyclerView }?.also { it.measure(0, 0); it.layout(0, 0, 1080, 400) } }
        app.idleUntil("the channels") { grid()?.let { g -> (0 until g.childCount).map { texts(g.getChildAt(it)) } } == listOf(listOf("Spa")) }
        grid()!!.getChildAt(0).performClick()
        app.idleUntil("the spa's category") { listOf<FragmentActivity>(app.activity, group).any { a -> a.find<com.chaos.module_groupon.home.ui.SecondaryRecommendFragment>()
            ?.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "Spa" } }
    }

    @Test
    fun grouponCategoryLinkListsItsSubCategoriesStoresAndOffersThenASubCategorysOwn() {
        twoStores()
        noodleSet()
        val categories = api.table("grouponClassifications")
        categories.clear()
        categories["FOOD"] = mapOf("parentCode" to "", "classificationName" to names("Food"))
        categories["NOODLE"] = mapOf("parentCode" to "FOOD", "classificationName" to names("Noodles"))
        categories["BBQ"] = mapOf("parentCode" to "FOOD", "classificationName" to names("Barbecue"))
        categories["SPA"] = mapOf("parentCode" to "", "classificationName" to names("Spa"))
        val stores = api.table("grouponStores")
        stores["S1"] = (stores["S1"] as Map<*, *>) + ("classificationCode" to "NOODLE")
        stores["S2"] = (stores["S2"] as Map<*, *>) + ("classificationCode" to "BBQ")
        stores["S3"] = store("S3", "C3", "Lotus spa", 11.568231, 104.929059) + ("classificationCode" to "SPA")
        app.start()
        // a page's or a push's link to the food category
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("SuperApp://GroupOn/store_list?category=FOOD&title=Food")
        val page = { app.shown<com.chaos.module_groupon.home.ui.SecondaryRecommendFragment>() }
        val list = { type: Int -> page()?.childFragmentManager?.fragments?.filterIsInstance<com.chaos.module_groupon.home.ui.GroupRecommendListFragment>()
            ?.firstOrNull { it.arguments?.getInt("type") == type }?.view?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter as BaseQuickAdapter<*, *>? }
        val shown = { type: Int -> list(type)?.data?.mapNotNull { (it as GroupHomeMultiBean).mHomeBean?.storeNo ?: it.mProductBean?.code } }
        // all of the food's stores and offers, its sub-categories (by code) after "all"
        try { app.idleUntil("the category's stores") { shown(0) == listOf("S1", "S2") && shown(1) == listOf("P1") } }
        catch (e: AssertionError) { throw AssertionError("the lists showed ${shown(0)} and ${shown(1)}", e) }
        val tabs = page()!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals("Food", page()!!.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // the sub-categories' tabs come with their own answer
        app.idleUntil("the sub-categories") { (1 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_options_title).text.toString() } == listOf("Barbecue", "Noodles") }
        // the barbecue tab: its store alone, and no offers (tapped once the lists' answers in flight have come: the page
        // may ask for "all" twice, and a late answer to that would fill the lists again)
        val rest = System.nanoTime()
        app.idleUntil("the lists at rest") { System.nanoTime() - rest > 2_000_000_000L }
        tabs.getTabAt(1)!!.view.performClick()
        app.idleUntil("the barbecue's stores") { shown(0) == listOf("S2") && shown(1) == emptyList<String>() }
    }

    @Test
    fun grouponHomeColumnSortedBySalesListsFirstTheStoreWhoseOrdersBoughtMost() {
        api.table("grouponColumns").clear()
        api.table("grouponColumns")["C5"] = mapOf("columnCode" to "C5", "columnName" to "Popular", "columnType" to mapOf("code" to "store"), "sort" to 1)
        api.table("grouponStores")["S5"] = store("S5", "C5", "Rice bowl", 11.568231, 104.919059)
        api.table("grouponStores")["S6"] = store("S6", "C5", "Fish grill", 11.568231, 104.929059)
        // two of the fish grill's sets bought; three of the rice bowl's in an order that failed, which sold nothing
        val orders = api.table("grouponOrders")
        orders.clear()
        orders["GO1"] = mapOf("orderNo" to "GO1", "storeNo" to "S6", "productCount" to "2", "bizState" to "10")
        orders["GO2"] = mapOf("orderNo" to "GO2", "storeNo" to "S5", "productCount" to "3", "bizState" to "30")
        // the server's order of the home's parts: the focus advert above the channels
        api.table("grouponHomePageSort").clear()
        api.table("grouponHomePageSort").putAll(mapOf("GNKingKong" to 1, "GNCarouselAdvertise" to 0))
        val group = grouponHome()
        val header = { group.find<com.chaos.module_groupon.home.ui.GroupHomeFragment>()?.view?.findViewById<android.view.ViewGroup>(R.id.header_layout) }
        app.idleUntil("the focus advert first") { header()?.getChildAt(0)?.id == R.id.functionLayoutFoucusAd }
        val column = { group.find<GroupRecommendSubFragment>()?.view }
        val shown = { (column()?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter as BaseQuickAdapter<*, *>?)?.data?.mapNotNull { (it as GroupHomeMultiBean).mHomeBean?.storeNo } }
        app.idleUntil("the column's stores") { shown() == listOf("S5", "S6") }
        // a pick while the list still closes its refresh reloads nothing: the user picks again
        app.idleUntil("the most sold first") { shown() == listOf("S6", "S5") || sortPopUp() == null && pickSort(column()!!, R.string.group_sort_by_sales) && false }
    }

    @Test
    fun grouponCategorysSubCategoryListsItsStoresBestRatedFirstAndItsOffersCheapestFirstAsTheUserPicks() {
        val categories = api.table("grouponClassifications")
        categories.clear()
        categories["DRINK"] = mapOf("parentCode" to "", "classificationName" to names("Drinks"))
        categories["COFFEE"] = mapOf("parentCode" to "DRINK", "classificationName" to names("Coffee"))
        categories["TEA"] = mapOf("parentCode" to "DRINK", "classificationName" to names("Tea"))
        val stores = api.table("grouponStores")
        stores["S7"] = store("S7", "C7", "Tea house", 11.568231, 104.919059) + ("classificationCode" to "TEA")
        stores["S8"] = store("S8", "C7", "Tea garden", 11.568231, 104.929059) + ("classificationCode" to "TEA")
        stores["S9"] = store("S9", "C7", "Coffee corner", 11.568231, 104.909059) + ("classificationCode" to "COFFEE")
        // the tea house rated 3, the tea garden 5 and 4
        val reviews = api.table("grouponReviews")
        reviews.clear()
        fun review(id: String, store: String, score: String) { reviews[id] = mapOf("id" to id, "storeNo" to store, "reviewScore" to score, "createTime" to "1765000000000") }
        review("R7", "S7", "3"); review("R8", "S8", "5"); review("R9", "S8", "4")
        val products = api.table("grouponProducts")
        products["P7"] = mapOf("code" to "P7", "storeNo" to "S7", "name" to names("Tea set"), "price" to "5", "originalPrice" to "6")
        products["P8"] = mapOf("code" to "P8", "storeNo" to "S8", "name" to names("Tea for two"), "price" to "3", "originalPrice" to "4")
        app.start()
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("SuperApp://GroupOn/store_list?category=DRINK&title=Drinks")
        val page = { app.shown<com.chaos.module_groupon.home.ui.SecondaryRecommendFragment>() }
        val list = { type: Int -> page()?.childFragmentManager?.fragments?.filterIsInstance<com.chaos.module_groupon.home.ui.GroupRecommendListFragment>()
            ?.firstOrNull { it.arguments?.getInt("type") == type }?.view }
        val shown = { type: Int -> (list(type)?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter as BaseQuickAdapter<*, *>?)?.data
            ?.mapNotNull { (it as GroupHomeMultiBean).mHomeBean?.storeNo ?: it.mProductBean?.code } }
        app.idleUntil("the drinks' stores and offers") { shown(0) == listOf("S7", "S8", "S9") && shown(1) == listOf("P7", "P8") }
        // the tea tab (after "all" and coffee), tapped once the page's answers are in: its stores and offers alone
        app.idleUntilQuiet()
        page()!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(2)!!.view.performClick()
        app.idleUntil("the tea's stores and offers") { shown(0) == listOf("S7", "S8") && shown(1) == listOf("P7", "P8") }
        app.idleUntilQuiet()
        // the stores by score: the garden (4.5) before the house (3); the offers by price: the 3 dollars' before the 5's
        assertTrue(pickSort(list(0)!!, R.string.group_sort_by_score))
        app.idleUntil("the best rated first") { shown(0) == listOf("S8", "S7") }
        assertTrue(pickSort(list(1)!!, R.string.group_low_price_first))
        app.idleUntil("the cheapest first") { shown(1) == listOf("P8", "P7") }
    }

    /** The sort pop-up showing (its list of sorts under its bar), if one is. */
    private fun sortPopUp(): View? = popups().firstOrNull { it.findViewById<View>(R.id.tv_classify) != null && it.findViewById<View>(R.id.recyclerView) != null }

    /** The sort bar of a list's [page] tapped and, in its pop-up, the sort named [sort] picked: whether it was there to pick. */
    private fun pickSort(page: View, sort: Int): Boolean {
        app.idleUntil("the last sort pop-up gone") { sortPopUp() == null }
        page.findViewById<View>(R.id.tv_sort).performClick()
        app.idleUntil("the sort pop-up") { sortPopUp() != null }
        val rows = sortPopUp()!!.findViewById<RecyclerView>(R.id.recyclerView)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        val name = app.activity.getString(sort)
        return (0 until rows.childCount).map(rows::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.list_name)?.text?.toString() == name }?.performClick() == true
    }

    /** The groupon home with an article column, its article tapped: the article's page. */
    private fun openTheArticle(): Pair<MainActivityGroup, () -> View?> {
        twoStores()
        api.table("grouponColumns")["C2"] = mapOf("columnCode" to "C2", "columnName" to "Reads", "columnType" to mapOf("code" to "GCT002"), "sort" to 2)
        api.table("grouponArticles")["A1"] = mapOf("articleCode" to "A1", "columnCode" to "C2", "articleName" to names("Best noodles in town"),
            "content" to names("<p>Try the noodle house</p>"), "nickName" to "Dara", "createTime" to "1765000000000",
            // the article advertises an activity: the topic page T1
            "boundType" to mapOf("code" to "ABT003"), "boundContent" to "T1", "boundImage" to "http://img.example/ad.png")
        val group = grouponHome()
        // the user swipes to the articles' column
        val pager = { group.find<com.chaos.module_groupon.home.ui.GroupHomeFragment>()?.view?.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager) }
        app.idleUntil("the columns") { (pager()?.adapter?.count ?: 0) == 2 }
        pager()!!.currentItem = 1
        val list = { app.fragmentsIn(group).filterIsInstance<GroupRecommendSubFragment>()
            .firstOrNull { (it.arguments?.getSerializable("group_menu_id") as com.chaos.module_groupon.home.model.ColumnInfoBean?)?.columnCode == "C2" }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        val row = { list()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0) }
            ?.takeIf { ((list()!!.adapter as BaseQuickAdapter<*, *>).data[0] as GroupHomeMultiBean).mArticleBean != null } }
        app.idleUntil("the column's articles") { row() != null }
        row()!!.itemView.performClick()
        val article = { group.find<com.chaos.module_groupon.home.ui.GroupArticleDetailFragment>()?.view }
        app.idleUntil("the article") { article()?.findViewById<TextView>(R.id.tvTitle)?.text?.isNotEmpty() == true }
        return group to article
    }

    @Test
    fun grouponArticleOfAHomeColumnOpensWithItsTitleAndText() {
        val (_, article) = openTheArticle()
        assertEquals("Best noodles in town", article()!!.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Try the noodle house", article()!!.findViewById<TextView>(R.id.tvContent).text.toString().trim())
    }

    @Test
    fun grouponArticlesActivityOpensItsTopicPageWithTheTopicsStores() {
        api.table("grouponTopics")["T1"] = mapOf("name" to names("Noodle week"), "type" to "gStore", "storeNos" to listOf("S1"))
        val (group, article) = openTheArticle()
        // the article's advert (the one part of its page shown for an activity) opens the topic
        val advert = { article()!!.findViewById<android.view.ViewGroup>(R.id.refreshLayout).let { root -> (0 until root.childCount).map(root::getChildAt)
            .singleOrNull { it.id == View.NO_ID && it.hasOnClickListeners() && it.visibility == View.VISIBLE } } }
        app.idleUntil("the article's advert") { advert() != null }
        advert()!!.performClick()
        val topic = { group.find<com.chaos.module_groupon.merchant.view.GroupTopicPageFragment>() }
        app.idleUntil("the topic's stores") { topic()?.mStoresAdapter?.data?.map { (it as GroupHomeMultiBean).mHomeBean?.storeNo } == listOf("S1") }
    }

    private fun twoStores() {
        api.table("grouponColumns").clear()
        api.table("grouponColumns")["C1"] = mapOf("columnCode" to "C1", "columnName" to "Nearby", "columnType" to mapOf("code" to "store"), "sort" to 1)
        api.table("grouponStores")["S1"] = store("S1", "C1", "Noodle house", 11.568231, 104.919059)
        api.table("grouponStores")["S2"] = store("S2", "C2", "Elsewhere", 11.568231, 104.909059)
    }

    /** The noodle house's group-buy set: 12 dollars (15 before), ten left. */
    private fun noodleSet(paidAt: String = "GP002") {
        api.table("grouponProducts")["P1"] = mapOf("code" to "P1", "storeNo" to "S1", "name" to names("Noodle set"), "price" to "12", "originalPrice" to "15",
            "type" to mapOf("code" to "GP001"), "paymentMethod" to paidAt, "inventory" to "10", "productStatus" to mapOf("code" to "GS001"),
            "isTermOfValidity" to true, "termOfValidity" to "30", "isSoldOut" to false, "businessPhone" to "85523000111")
    }

    @Test
    fun grouponMessagesTabCountsTheUsersUnreadGroupBuyMessages() {
        val messages = api.table("messages")
        messages.clear()
        fun message(no: String, operator: String, line: String, read: String) = mapOf("sendSerialNumber" to no, "operatorNo" to operator,
            "businessLine" to line, "readStatus" to read, "businessMessageType" to "11", "sendTime" to "1765000000000")
        messages["M1"] = message("M1", "OP1", "GroupBuy", "10")
        messages["M2"] = message("M2", "OP1", "GroupBuy", "10")
        messages["M3"] = message("M3", "OP1", "GroupBuy", "11")
        messages["M4"] = message("M4", "OP1", "YumNow", "10")
        messages["M5"] = message("M5", "OP9", "GroupBuy", "10")
        val group = signedInGroupon()
        group.find<com.chaos.module_groupon.home.ui.GroupMainFragment>()!!.requireView()
            .findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(2)!!.view.performClick()
        val badge = { group.find<com.chaos.module_groupon.msg.ui.GroupMessageFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            ?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0) }?.itemView?.findViewById<TextView>(R.id.igv_read) }
        app.idleUntil("the unread count") { badge()?.text?.toString() == "2" }
        assertEquals(View.VISIBLE, badge()!!.visibility)
    }

    @Test
    fun grouponMessagesRowOpensTheUsersGroupBuyMessagesFromTheServer() {
        val messages = api.table("messages")
        messages.clear()
        fun message(no: String, operator: String, line: String, sent: String) = mapOf("sendSerialNumber" to no, "operatorNo" to operator,
            "businessLine" to line, "readStatus" to "10", "businessMessageType" to "11", "sendTime" to sent, "bizNo" to "GO-$no")
        messages["GM1"] = message("GM1", "OP1", "GroupBuy", "1765000000000")
        messages["GM2"] = message("GM2", "OP1", "GroupBuy", "1765000900000")
        messages["GM3"] = message("GM3", "OP1", "YumNow", "1765000500000")
        messages["GM4"] = message("GM4", "OP9", "GroupBuy", "1765000500000")
        val group = signedInGroupon()
        group.find<com.chaos.module_groupon.home.ui.GroupMainFragment>()!!.requireView()
            .findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(2)!!.view.performClick()
        val row = { group.find<com.chaos.module_groupon.msg.ui.GroupMessageFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            ?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0) } }
        app.idleUntil("the system messages row") { row() != null }
        row()!!.itemView.performClick()
        // the system messages page of the group-buy line: the user's group-buy messages, newest first
        val page = { group.find<com.chaos.superapp.user.fragment.MessageSystemFragment>() }
        app.idleUntil("the group-buy messages") { page()?.mMessageSystemAdapter?.data?.map { it.sendSerialNumber } == listOf("GM2", "GM1") }
    }

    /** Signed in, the groupon host from its route, its tabs shown. */
    private fun signedInGroupon(): MainActivityGroup {
        app.start()
        app.logIn("85512345678", "secret1")
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/group/mainactivity")
        shadowOf(Looper.getMainLooper()).idle()
        val group = app.follow(MainActivityGroup::class.java)
        app.idleUntil("the groupon tabs") { group.find<com.chaos.module_groupon.home.ui.GroupMainFragment>()?.view != null }
        return group
    }

    @Test
    fun grouponOrdersListTheUsersOrdersByStateAndOpenTheirDetail() {
        twoStores()
        noodleSet()
        val orders = api.table("grouponOrders")
        orders.clear()
        fun order(no: String, customer: String, state: String) = mutableMapOf<String, Any?>("orderNo" to no, "aggregateOrderNo" to no, "customerNo" to customer,
            "storeNo" to "S1", "productCode" to "P1", "productCount" to "1", "actualAmount" to "13.2", "payType" to "11", "bizState" to state, "createTime" to "1765000000000")
        orders["GO1"] = order("GO1", "OP1", "10")
        orders["GO2"] = order("GO2", "OP1", "40")
        orders["GO3"] = order("GO3", "OP9", "10")
        val group = signedInGroupon()

        // the orders tab: all of the user's orders (not another user's), newest first; the to-use tab only the one to use
        group.find<com.chaos.module_groupon.home.ui.GroupMainFragment>()!!.requireView()
            .findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        val list = { state: String -> app.fragmentsIn(group).filterIsInstance<com.chaos.module_groupon.order.ui.SubOrderGroupFragment>()
            .firstOrNull { it.arguments?.getString("position") == state }?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        val shown = { state: String -> (list(state)?.adapter as BaseQuickAdapter<*, *>?)?.data?.map { (it as com.chaos.module_groupon.order.model.GroupOrderListBean).orderNo } }
        app.idleUntil("the user's orders") { shown("") == listOf("GO2", "GO1") }
        app.idleUntil("the orders to use") { shown("10") == listOf("GO1") }

        // a tap opens the order's detail from the server
        app.idleUntilQuiet()
        list("")!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 4000); it.findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        val detail = { group.find<com.chaos.module_groupon.order.ui.GroupOrderDetailFragment>()?.view }
        app.idleUntil("the order's detail") { detail()?.findViewById<TextView>(R.id.name)?.text?.toString() == "Noodle set" }
        assertEquals("Noodle house", detail()!!.findViewById<TextView>(R.id.merchant_value).text.toString())
        assertTrue(api.calls.any { it.endsWith("user/order/detail") })
    }

    /** Signed in, the user's order to use (GO1 of [units] sets, paid online, at the noodle house [with] more) opened from the orders tab: its detail. */
    private fun openTheOrderToUse(with: Map<String, Any?> = emptyMap(), units: Int = 1): Pair<MainActivityGroup, () -> View?> {
        twoStores()
        noodleSet()
        val orders = api.table("grouponOrders")
        orders.clear()
        api.table("grouponStores")["S1"] = (api.table("grouponStores")["S1"] as Map<*, *>) +
            mapOf("businessDays" to java.time.DayOfWeek.values().map { it.name }, "businessHours" to listOf("18:30", "10:00")) + with
        orders["GO1"] = mutableMapOf<String, Any?>("orderNo" to "GO1", "aggregateOrderNo" to "GO1", "customerNo" to "OP1", "storeNo" to "S1",
            "productCode" to "P1", "productCount" to "$units", "actualAmount" to "13.2", "payType" to "11", "bizState" to "10", "createTime" to "1765000000000")
        val group = signedInGroupon()
        group.find<com.chaos.module_groupon.home.ui.GroupMainFragment>()!!.requireView()
            .findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        val row = { app.fragmentsIn(group).filterIsInstance<com.chaos.module_groupon.order.ui.SubOrderGroupFragment>()
            .firstOrNull { it.arguments?.getString("position") == "" }?.view?.findViewById<RecyclerView>(R.id.recyclerview)
            ?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0) } }
        app.idleUntil("the user's order") { row()?.itemView?.findViewById<TextView>(R.id.name_tv)?.text?.toString() == "Noodle set" }
        val detail = { group.find<com.chaos.module_groupon.order.ui.GroupOrderDetailFragment>()?.view }
        // the list loads again as its tabs settle, and a tap on a row that a load replaced opens nothing: the user taps again
        app.idleUntil("the order's page") { detail() != null || row()?.itemView?.performClick() == true && false }
        app.idleUntil("the order's detail") { detail()?.findViewById<TextView>(R.id.btn)?.text?.toString() == app.activity.getString(R.string.group_cancel_order) }
        // its codes, one a unit bought, unused; valid for the set's 30 days from the order
        val a = app.activity
        assertEquals(a.getString(R.string.group_code_info_title1) + a.getString(R.string.group_code_info_title2, "$units"), detail()!!.findViewById<TextView>(R.id.code_title).text.toString())
        val code = detail()!!.findViewById<RecyclerView>(R.id.code_recylcer).let { it.measure(0, 0); it.layout(0, 0, 1080, 400); it.findViewHolderForAdapterPosition(0)!!.itemView }
        assertEquals(listOf(12, a.getString(R.string.group_order_unused)), listOf(code.findViewById<TextView>(R.id.code).text.length, code.findViewById<TextView>(R.id.status).text.toString()))
        assertEquals("06/12/2025 - 05/01/2026", detail()!!.findViewById<TextView>(R.id.valid_time_value).text.toString())
        return group to detail
    }

    @Test
    fun grouponOrderOfTwoSetsOneUsedStaysToUseWithNoReloadsUntilTheOtherIsUsed() {
        val (_, detail) = openTheOrderToUse(units = 2)
        val codes = (detail()!!.findViewById<RecyclerView>(R.id.code_recylcer).adapter as BaseQuickAdapter<*, *>).data.map { (it as com.chaos.module_common_business.model.QrCodeInfo).codeNo!! }
        // the store uses one code: the page, polling every 2 s, waits on for the other, with no "done" and no reload
        org.robolectric.shadows.ShadowToast.reset()
        TaxiGrouponEndpoints.useCode(api, codes[0])
        val polls = { api.calls.count { it.endsWith("verification/state") } }
        val loads = { api.calls.count { it.endsWith("user/order/detail") } }
        val (polled, loaded) = polls() to loads()
        app.idleUntil("three polls more") { polls() >= polled + 3 }
        assertEquals(loaded, loads())
        assertEquals(0, org.robolectric.shadows.ShadowToast.shownToastCount())
        // the other used: the order used, told once
        TaxiGrouponEndpoints.useCode(api, codes[1])
        app.idleUntil("the order used") { detail()?.findViewById<TextView>(R.id.btn)?.text?.toString() == app.activity.getString(R.string.group_order_again) }
        assertEquals(app.activity.getString(R.string.group_order_done), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun grouponOrderOfAStoreInACouponActivityShowsTheCouponsItEarned() {
        api.table("storeCouponActivities")["GA1"] = mapOf("storeNo" to "DS1", "title" to "Noodle fans",
            "coupons" to listOf(mapOf("couponNo" to "1", "title" to "2 dollars off", "faceValue" to "2", "threshold" to "10", "stock" to 50)))
        // the noodle house's orders join the activity: the order's detail offers its coupons, which the user views
        val (_, detail) = openTheOrderToUse(mapOf("couponActivityNo" to "GA1"))
        val coupons = { popups().firstOrNull { it.findViewById<View>(R.id.ll_coupon_list) != null } }
        app.idleUntil("the order's coupons") { detail()?.findViewById<View>(R.id.cl_view_coupon)?.visibility == View.VISIBLE }
        app.idleUntil("the coupons earned") { coupons()?.let { texts(it).contains("2 dollars off") } == true
            || coupons() == null && detail()!!.findViewById<View>(R.id.tv_view_coupons).performClick() && false }
    }

    @Test
    fun grouponOrderOfAStoreInNoCouponActivityOffersNoCoupons() {
        val asked = api.calls.size
        val (_, detail) = openTheOrderToUse()
        // the detail says the order joined no activity: no coupons offered, none asked for
        assertEquals(View.GONE, detail()!!.findViewById<View>(R.id.cl_view_coupon).visibility)
        assertTrue(api.calls.drop(asked).none { it.endsWith("user/order/coupon") })
    }

    @Test
    fun grouponOrderInTheOrdersListOpensItsDetailFromItsStoreName() {
        twoStores()
        noodleSet()
        api.table("grouponOrders").clear()
        api.table("grouponOrders")["GO1"] = mutableMapOf<String, Any?>("orderNo" to "GO1", "aggregateOrderNo" to "GO1", "customerNo" to "OP1", "storeNo" to "S1",
            "productCode" to "P1", "productCount" to "1", "actualAmount" to "13.2", "payType" to "11", "bizState" to "10", "createTime" to "1765000000000")
        api.table("orders")["A1"] = mapOf("orderNo" to "A1", "userNo" to "OP1", "businessLine" to "GroupBuy", "businessOrderNo" to "GO1", "storeNo" to "S1",
            "storeName" to names("Noodle house") + ("translationI18n" to "Noodle house"), "orderType" to "11", "actualPayAmount" to mapOf("amount" to "13.20", "cent" to "1320", "currency" to "USD"))
        app.start()
        app.logIn("85512345678", "secret1")
        // the Orders tab lists it; its store's name opens the order
        app.shown<com.chaos.module_supper.main.ui.SpMainFragment>()!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(2)!!.view.performClick()
        val list = { all(app.activity.supportFragmentManager).filterIsInstance<com.chaos.module_supper.order.ui.SpSubOrderCommonFragment>()
            .firstOrNull { it.arguments?.getString("position") == "10" }?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        val row = { list()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0) }?.itemView }
        app.idleUntil("the group-buy order listed") { row()?.findViewById<TextView>(R.id.store_name_tv)?.text?.toString() == "Noodle house" }
        row()!!.findViewById<View>(R.id.store_name_tv).performClick()
        app.idleUntil("the order's detail") { app.shown<com.chaos.module_groupon.order.ui.GroupOrderDetailFragment>()?.view?.findViewById<TextView>(R.id.name)?.text?.toString() == "Noodle set" }
    }

    /** The order to use cancelled from its detail for the server's second reason: its detail again, cancelled. */
    private fun cancelTheOrder(): Pair<MainActivityGroup, () -> View?> {
        api.table("grouponCancelCauses").clear()
        api.table("grouponCancelCauses")["10"] = names("Plans changed")
        api.table("grouponCancelCauses")["20"] = names("Bought by mistake")
        api.table("grouponRefunds").clear()
        val (group, detail) = openTheOrderToUse()
        detail()!!.findViewById<View>(R.id.btn).performClick()
        val reason = { group.find<com.chaos.module_groupon.order.ui.GroupOrderCancelFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_cancel_reason)
            ?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(1) }?.itemView?.findViewById<TextView>(R.id.radio_reason) }
        app.idleUntil("the reasons") { reason()?.text?.toString() == "Bought by mistake" }
        reason()!!.performClick()
        group.find<com.chaos.module_groupon.order.ui.GroupOrderCancelFragment>()!!.requireView().findViewById<View>(R.id.btn_submit).performClick()
        // the detail again: cancelled, its refund under way
        app.idleUntil("the order cancelled") { (api.table("grouponOrders")["GO1"] as Map<*, *>)["bizState"] == "30" &&
            detail()?.findViewById<TextView>(R.id.refundStatusTv)?.text?.toString() == app.activity.getString(R.string.group_order_refunding) }
        return group to detail
    }

    @Test
    fun grouponOrderToUseCancelledForAReasonFailsAndIsToBeRefunded() {
        val (_, detail) = cancelTheOrder()
        // the reason chosen kept, the order cancelled by the user (not at its deadline), no longer to use (no reservation offered), its refund to be made
        assertEquals(listOf("20", "10"), listOf("cancelReason", "cancelState").map { (api.table("grouponOrders")["GO1"] as Map<*, *>)[it] })
        assertTrue((detail()!!.findViewById<RecyclerView>(R.id.order_info_recycler).adapter as BaseQuickAdapter<*, *>).data
            .any { (it as com.chaos.module_groupon.order.model.OrderDetailItemBean).value == app.activity.getString(R.string.group_order_end_tips) })
        assertTrue(api.table("grouponRefunds").containsKey("GO1"))
        assertEquals(View.GONE, detail()!!.findViewById<View>(R.id.tv_reserve).visibility)
    }

    @Test
    fun grouponCancelledOrdersRefundOpensItsDetailWithTheAmount() {
        val (group, detail) = cancelTheOrder()
        detail()!!.findViewById<View>(R.id.refundDetailCl).performClick()
        val refund = { group.find<com.chaos.module_groupon.order.ui.GroupRefundDetailFragment>()?.view }
        app.idleUntil("the refund's detail") { refund()?.findViewById<TextView>(R.id.orderNoTv)?.text?.toString() == "GO1" }
        assertEquals("$13.20", refund()!!.findViewById<TextView>(R.id.refundAmountTv).text.toString())
        assertEquals(app.activity.getString(R.string.refund_detail_back), refund()!!.findViewById<TextView>(R.id.refundMethodTv).text.toString())
    }

    /** An order to submit, with its items and promotion, and a refund's detail go whole into a Bundle or Intent. */
    @Test
    fun grouponOrderToSubmitAndRefundDetailSerializeWhole() {
        val order = com.chaos.module_groupon.common.model.GroupSubmitOrderBean(items = arrayListOf(com.chaos.module_groupon.common.model.GroupOrderItemBean(num = "1")),
            marketingReqDTO = com.chaos.module_groupon.common.model.MarketingReqDTO(arrayListOf(com.chaos.module_groupon.common.model.VerificationPromotions("USD"))))
        val refund = com.chaos.module_groupon.order.model.GroupRefundDetailBean("R1", "11", "GO1", "P1", 10, "", "",
            com.chaos.module_groupon.order.model.GroupApplyRefundAmountBean("13.20", 1320, 100, java.util.Currency.getInstance("USD")),
            com.chaos.module_groupon.order.model.GroupRefundWayBean(1, "back"), null)
        listOf(order, refund).forEach { java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(it) }
    }

    @Test
    fun grouponOrderToUseReservedForADayAndHourTheStoreOpensShowsTheReservation() {
        val (group, detail) = openTheOrderToUse()
        detail()!!.findViewById<View>(R.id.tv_reserve).performClick()
        val page = { group.find<com.chaos.module_groupon.order.ui.GroupOrderReserveFragment>()?.view }
        // the store's hours, in order of the clock: today, which the page picks, those still to come
        val hours = { (page()?.findViewById<RecyclerView>(R.id.time_recycler_view)?.adapter as BaseQuickAdapter<*, *>?)?.data }
        val now = java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))
        val open = { (page()?.findViewById<RecyclerView>(R.id.day_recycler_view)?.adapter as BaseQuickAdapter<*, *>?)?.data?.any { (it as com.chaos.module_groupon.order.model.GroupDayBean).canChecked } == true }
        app.idleUntil("the store's hours") { open() && hours() == listOf("10:00", "18:30").filter { it > now } }
        // tomorrow (in the next month's page where it is there), at 18:30
        val tomorrow = java.time.LocalDate.now().plusDays(1)
        if (tomorrow.monthValue != java.time.LocalDate.now().monthValue) page()!!.findViewById<View>(R.id.right_month_iv).performClick()
        val days = { page()!!.findViewById<RecyclerView>(R.id.day_recycler_view).also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        val day = (days().adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as com.chaos.module_groupon.order.model.GroupDayBean).let { d ->
            d.year == tomorrow.year && d.month == tomorrow.monthValue && d.day == tomorrow.dayOfMonth && d.enable } }
        days().findViewHolderForAdapterPosition(day)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val times = page()!!.findViewById<RecyclerView>(R.id.time_recycler_view).also { it.scrollToPosition(1); it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        times.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_group_time).performClick()
        page()!!.findViewById<EditText>(R.id.et_booker_name).setText("Dara")
        page()!!.findViewById<EditText>(R.id.et_mobile_phone).setText("12345678")
        app.idleUntil("the confirm") { page()!!.findViewById<View>(R.id.tv_confirm_reverse).isEnabled }
        page()!!.findViewById<View>(R.id.tv_confirm_reverse).performClick()
        // the reservation the server keeps, on its page
        val reserved = { group.find<com.chaos.module_groupon.order.ui.GroupReserveDetailFragment>()?.view }
        app.idleUntil("the reservation") { reserved()?.findViewById<TextView>(R.id.tv_booker_name_value)?.text?.toString() == "Dara" }
        assertEquals(tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 18:30",
            reserved()!!.findViewById<TextView>(R.id.tv_arrival_time_value).text.toString())
        assertEquals("85512345678", reserved()!!.findViewById<TextView>(R.id.tv_mobile_phone_value).text.toString())
    }

    @Test
    fun grouponStoreClosedShowsItsClosedPageAndNoProducts() {
        noodleSet()
        val (group, _) = openTheStore(closed = true)
        val store = { group.find<GroupMerchantDetailFragment>()?.view }
        app.idleUntil("the closed page") { store()?.findViewWithTag<View>("layout/layout_error_group_0")?.isShown == true }
        assertTrue(((store()!!.findViewById<RecyclerView>(R.id.recyclerview).adapter as BaseQuickAdapter<*, *>).data).none { (it as? com.chaos.module_groupon.merchant.model.GroupProductBean)?.code == "P1" })
    }

    /** The row of the store's page at [position] (of its adapter, the footer last), scrolled to. */
    private fun storeRow(group: MainActivityGroup, position: (BaseQuickAdapter<*, *>) -> Int): View? {
        val list = group.find<GroupMerchantDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerview) ?: return null
        val at = position(list.adapter as BaseQuickAdapter<*, *>).takeIf { it >= 0 } ?: return null
        list.scrollToPosition(at)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(at)?.itemView
    }

    /** The row of the store's page whose item is of [type] (3 its photos). */
    private fun storeRow(group: MainActivityGroup, type: String): View? = storeRow(group) { adapter ->
        adapter.data.indexOfFirst { (it as com.chaos.module_groupon.merchant.model.GroupProductBean).type?.code == type }.let { if (it < 0) it else it + adapter.headerLayoutCount } }

    @Test
    fun grouponStoreWithMorePhotosThanItsStripOpensItsAlbumByKind() {
        val photo = { name: String -> "http://img.example/$name.png" }
        val (group, _) = openTheStore(with = mapOf("storeEnvironmentPhoto" to "${photo("e1")},${photo("e2")}", "storeIntroducePhoto" to photo("i1"),
            "storeQualificationPhoto" to photo("q1")))
        // four photos: the strip shows three and offers to view the four
        val more = { storeRow(group, "3")?.findViewById<TextView>(R.id.tv_more_photo) }
        app.idleUntil("the photos' more") { more()?.visibility == View.VISIBLE }
        more()!!.performClick()
        val pages = { app.fragmentsIn(group).filterIsInstance<com.chaos.module_groupon.merchant.view.GroupMerchantAlbumSubFragment>() }
        val shown = { type: Int -> (pages().firstOrNull { it.mType == type }?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as BaseQuickAdapter<*, *>?)?.data }
        // all of them (after their count, the headers' first), and the environment's alone
        app.idleUntil("the album") { shown(0)?.let { it.first() == "4" && it.drop(2) == listOf(photo("e1"), photo("e2"), photo("i1"), photo("q1")) } == true }
        assertEquals(listOf("2", photo("e1"), photo("e2")), shown(2)!!.let { listOf(it.first()) + it.drop(2) })
    }

    @Test
    fun grouponStoreReviewsCountedOnItsPageOpenTheStoresReviewsNewestFirst() {
        val reviews = api.table("grouponReviews")
        reviews.clear()
        fun review(id: String, store: String, text: String) = mapOf("id" to id, "storeNo" to store, "productCode" to "P1", "reviewContent" to text,
            "reviewScore" to "5", "customerName" to "Dara", "createTime" to "1765000000000")
        reviews["R1"] = review("R1", "S1", "Good noodles")
        reviews["R2"] = review("R2", "S1", "Quick")
        reviews["R3"] = review("R3", "S2", "Elsewhere's")
        val (group, _) = openTheStore()
        val more = { storeRow(group) { it.itemCount - 1 }?.findViewById<TextView>(R.id.tv_more_photo) }
        // the link shows before the reviews come (its layout's default) and opens them once it counts them
        app.idleUntil("the reviews' more") { more()?.let { it.visibility == View.VISIBLE && it.text.contains("2") } == true }
        more()!!.performClick()
        val page = { group.find<com.chaos.module_groupon.merchant.view.GroupReviewFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        app.idleUntil("the store's reviews") { (page()?.adapter as BaseQuickAdapter<*, *>?)?.data
            ?.map { (it as com.chaos.module_groupon.merchant.model.GroupReviewBean).reviewContent } == listOf("Quick", "Good noodles") }
    }

    @Test
    fun aLinkToAGrouponStoresReviewsOpensThem() {
        val reviews = api.table("grouponReviews")
        reviews.clear()
        reviews["R1"] = mapOf("id" to "R1", "storeNo" to "S1", "productCode" to "P1", "reviewContent" to "Good noodles", "reviewScore" to "5", "customerName" to "Dara")
        reviews["R3"] = mapOf("id" to "R3", "storeNo" to "S2", "productCode" to "P2", "reviewContent" to "Elsewhere's", "reviewScore" to "5", "customerName" to "Dara")
        app.start()
        // a page's or a push's link to the store's reviews
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("SuperApp://GroupOn/review_list?ID=S1")
        val page = { app.shown<com.chaos.module_groupon.merchant.view.GroupReviewFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        app.idleUntil("the store's reviews") { (page()?.adapter as BaseQuickAdapter<*, *>?)?.data
            ?.map { (it as com.chaos.module_groupon.merchant.model.GroupReviewBean).reviewContent } == listOf("Good noodles") }
    }

    @Test
    fun grouponStoreAddressOpensItsMapMarkedWhereTheStoreIs() {
        GoogleMapStandIn.install()
        playServices(org.robolectric.RuntimeEnvironment.getApplication())
        val (group, _) = openTheStore()
        group.find<GroupMerchantDetailFragment>()!!.requireView().findViewById<View>(R.id.address_tv).performClick()
        val map = { group.find<com.chaos.module_groupon.merchant.view.StoreMapFragment>()?.view }
        app.idleUntil("the store's map") { map() != null && GoogleMapStandIn.marked(LatLng(11.568231, 104.919059)) }
        assertEquals("Noodle house", map()!!.findViewById<TextView>(R.id.merchant_name).text.toString())
    }

    @Test
    fun grouponStoreInfoShowsTheDaysAndHoursItOpensAndItsIntroduction() {
        val (group, _) = openTheStore(with = mapOf("businessDays" to listOf("SUNDAY", "MONDAY"), "openingHours" to listOf(listOf("10:00", "14:00"), listOf("17:00", "22:00")),
            "storeIntroduce" to names("Hand-pulled noodles since 1990"), "storeEnvironmentPhoto" to "http://img.example/e1.png"))
        group.find<GroupMerchantDetailFragment>()!!.requireView().findViewById<View>(R.id.cl_merchant_info).performClick()
        val info = { group.find<com.chaos.module_groupon.merchant.view.MerchantInfoFragment>()?.view }
        app.idleUntil("the store's info") { info() != null }
        assertEquals(app.activity.getString(R.string.week1) + "  " + app.activity.getString(R.string.week7) + "   10:00-14:00  17:00-22:00",
            info()!!.findViewById<TextView>(R.id.busi_time_value).text.toString())
        assertEquals("Hand-pulled noodles since 1990", info()!!.findViewById<TextView>(R.id.introduce_content).text.toString())
        assertEquals(listOf("http://img.example/e1.png"), (info()!!.findViewById<RecyclerView>(R.id.pics_recyclerview).adapter as BaseQuickAdapter<*, *>).data)
    }

    /** A store whose detail names no business days shows only its hours, and no days. */
    @Test
    fun grouponStoreWithNoBusinessDaysShowsOnlyItsHours() {
        val a = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).get()
        val store = com.chaos.module_groupon.merchant.model.GroupMerchantDetail(businessHours = listOf(listOf("10:00", "14:00")))
        assertEquals(" 10:00-14:00", com.chaos.module_groupon.common.utils.FuncUtils.getBusiTime(a, store))
        assertTrue(com.chaos.module_groupon.common.utils.FuncUtils.getBusiDays(a, store).isEmpty())
    }

    /** A store's page names its district and category and each set's sales (the items bought); a set's page its sales and the store's address. */
    @Test
    fun grouponStorePageShowsItsDistrictAndSetsSalesAndASetsPageTheStoresAddress() {
        noodleSet()
        api.table("grouponOrders").clear()
        api.table("grouponOrders")["GO1"] = mapOf("storeNo" to "S1", "productCode" to "P1", "productCount" to "2", "bizState" to "20")
        api.table("grouponClassifications")["NOODLE"] = mapOf("parentCode" to "", "classificationName" to names("Noodles"))
        val (group, _) = openTheStore(with = mapOf("commercialDistrictName" to names("Riverside"), "classificationCode" to "NOODLE"))
        val page = group.find<GroupMerchantDetailFragment>()!!.requireView()
        assertEquals("Riverside • Noodles", page.findViewById<TextView>(R.id.tv_business_district).text.toString())
        val products = page.findViewById<RecyclerView>(R.id.recyclerview)
        val sold = String.format(app.activity.getString(R.string.sold_count_group), "2")
        val row = { products.measure(0, 0); products.layout(0, 0, 1080, 4000); (products.adapter as BaseQuickAdapter<*, *>).data
            .indexOfFirst { (it as? com.chaos.module_groupon.merchant.model.GroupProductBean)?.code == "P1" }.takeIf { it >= 0 }
            ?.let { products.findViewHolderForAdapterPosition(it + (products.adapter as BaseQuickAdapter<*, *>).headerLayoutCount) } }
        app.idleUntil("the set's sales") { row()?.itemView?.findViewById<TextView>(R.id.sold_tv)?.text?.toString() == sold }
        row()!!.itemView.performClick()
        val detail = { group.find<com.chaos.module_groupon.merchant.view.GroupProductDetailSubFragment>()?.view }
        fun shown(v: View, id: Int, text: String): Boolean = v.id == id && v is TextView && v.text.toString() == text ||
            v is android.view.ViewGroup && (0 until v.childCount).any { shown(v.getChildAt(it), id, text) }
        app.idleUntil("the set's page with its sales and the store's address") { detail()?.let { shown(it, R.id.sale_count_value, "2") && shown(it, R.id.address_tv, "St. 1, Phnom Penh") } == true }
    }

    /** Signed in, the noodle house's page, its set's page, buy now: the order page with its total. */
    private fun toTheOrderPage(paidAt: String = "GP002"): () -> View? {
        noodleSet(paidAt)
        api.table("grouponOrders").clear()
        val (group, _) = openTheStore()
        app.logIn("85512345678", "secret1")

        // the store lists its product; a tap opens the product's page, priced by the server
        val products = { group.find<GroupMerchantDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        val row = { products()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 4000); it.adapter as BaseQuickAdapter<*, *> }?.data
            ?.indexOfFirst { (it as? com.chaos.module_groupon.merchant.model.GroupProductBean)?.code == "P1" }?.takeIf { it >= 0 }
            ?.let { products()!!.findViewHolderForAdapterPosition(it + (products()!!.adapter as BaseQuickAdapter<*, *>).headerLayoutCount) } }
        app.idleUntil("the store's product") { row() != null }
        row()!!.itemView.performClick()
        val detail = { group.find<com.chaos.module_groupon.merchant.view.GroupProductDetailSubFragment>()?.view }
        // its price shown: the page has the server's product (and its buy-now is wired)
        app.idleUntil("the product's page") { detail()?.findViewById<TextView>(R.id.sale_price_value)?.text?.isNotEmpty() == true }
        assertTrue(detail()!!.findViewById<View>(R.id.buy_now).isEnabled)

        // buy now: the order page, its total with the store's VAT (10%)
        detail()!!.findViewById<View>(R.id.buy_now).performClick()
        val submit = { group.find<com.chaos.module_groupon.merchant.view.GroupOrderSubmitFragment>()?.view }
        app.idleUntil("the order page") { submit()?.findViewById<TextView>(R.id.total_value)?.text?.toString() == "13.20" }
        return submit
    }

    @Test
    fun grouponOrderRefusedForTheStockLeftSaysWhyAndReloadsTheOffer() {
        val submit = toTheOrderPage()
        // meanwhile the last sets were sold: the server refuses the order, the page says why and asks for the offer again
        @Suppress("UNCHECKED_CAST") val product = api.table("grouponProducts")["P1"] as Map<String, Any?>
        api.table("grouponProducts")["P1"] = product + ("inventory" to "0")
        val offers = api.calls.count { it.endsWith("rushBuy/V2") }
        submit()!!.findViewById<View>(R.id.buy_now).performClick()
        app.idleUntil("the refusal") { popups().any { texts(it).contains("not enough left") } }
        app.idleUntil("the offer again") { api.calls.count { it.endsWith("rushBuy/V2") } > offers }
        assertTrue(api.table("grouponOrders").isEmpty())
    }

    @Test
    fun grouponSetPaidAtTheStoreGoesToTheOrdersResultNotTheCashier() {
        // the set is paid at the store (GP003): the order is kept as paid there, the result page opens, no cashier
        val submit = toTheOrderPage(paidAt = "GP003")
        val group = app.followed.last().get() as MainActivityGroup
        submit()!!.findViewById<View>(R.id.buy_now).performClick()
        val result = { group.find<com.chaos.module_groupon.merchant.view.GroupOrderResultFragment>()?.view }
        app.idleUntil("the order's result") { result()?.findViewById<View>(R.id.view_order)?.isEnabled == true }
        assertEquals("10", (api.table("grouponOrders")["GO1"] as Map<*, *>)["payType"])
        assertTrue(generateSequence { shadowOf(app.activity.application).nextStartedActivity }
            .none { it.component?.className == "com.chaos.module_common_business.cash.CashActivity" })

        // "view order": the order's detail
        result()!!.findViewById<View>(R.id.view_order).performClick()
        app.idleUntil("the order's detail") { group.find<com.chaos.module_groupon.order.ui.GroupOrderDetailFragment>()?.view?.findViewById<TextView>(R.id.name)?.text?.toString() == "Noodle set" }
    }

    private fun texts(view: View): List<String> = when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun grouponProductBoughtFromItsStoreIsPaidInTheCashierForTheOrdersAmountThenItsDetailShowsItToUse() {
        val submit = toTheOrderPage()
        // submitted: the server keeps the order and its amount; the cashier opens for it
        submit()!!.findViewById<View>(R.id.buy_now).performClick()
        var cashier: android.content.Intent? = null
        app.idleUntil("the cashier") {
            cashier = cashier ?: generateSequence { shadowOf(app.activity.application).nextStartedActivity }
                .firstOrNull { it.component?.className == "com.chaos.module_common_business.cash.CashActivity" }
            cashier != null
        }
        val order = api.table("grouponOrders")["GO1"] as Map<*, *>
        assertEquals(listOf("OP1", "P1", "1", "13.2"), listOf(order["customerNo"], order["productCode"], order["productCount"], order["actualAmount"]))
        val business = com.google.gson.Gson().fromJson(cashier!!.getStringExtra("CashBusiness"), com.chaos.module_common_business.model.CashBusinessBean::class.java)
        assertEquals(listOf("GO1", "GO1", "GroupBuy"), listOf(business.aggregateOrderNo, business.groupBuyOrderNo, business.businessLine))
        assertEquals(13.2, business.payAmount.amount.toDouble(), 0.001)

        // the wallet pays it in the cashier, whose result page opens the order's detail: paid, to use (no longer "to be paid"), the dollars moved
        app.payAtTheCashier("135790", cashier)
        val result = { (listOf(app.activity) + app.followed.map { it.get() as FragmentActivity }).firstNotNullOfOrNull { it.find<com.chaos.module_groupon.merchant.view.GroupOrderResultFragment>() }?.view }
        app.idleUntil("the order's result") { result()?.findViewById<View>(R.id.view_order)?.isEnabled == true }
        result()!!.findViewById<View>(R.id.view_order).performClick()
        val detail = { (listOf(app.activity) + app.followed.map { it.get() as FragmentActivity }).firstNotNullOfOrNull { it.find<com.chaos.module_groupon.order.ui.GroupOrderDetailFragment>() }?.view }
        app.idleUntil("the order's detail, paid") { detail()?.findViewById<TextView>(R.id.btn)?.text?.toString() == app.activity.getString(R.string.group_cancel_order) }
        assertEquals(listOf(5000L - 1320L, 1320L), listOf("85512345678", "MS1").map { (api.table("wallets")[it] as Map<*, *>)["USD"] })
        // its rows: the store's 10% VAT, when it was paid, no promotion; it may be refunded
        val rows = (detail()!!.findViewById<RecyclerView>(R.id.order_info_recycler).adapter as BaseQuickAdapter<*, *>).data
            .associate { (it as com.chaos.module_groupon.order.model.OrderDetailItemBean).keyRes to it.value }
        assertEquals("1.20", rows[R.string.group_vat])
        assertTrue(rows[R.string.group_order_pay_time].orEmpty().matches(Regex("\\d\\d/\\d\\d/\\d{4} .*")))
        assertTrue(R.string.promotion_code_title !in rows)
        assertEquals(app.activity.getString(R.string.group_deadline_reback), detail()!!.findViewById<TextView>(R.id.servie).text.toString())

        // the store uses its code: the page, polling, shows the order used
        val code = (detail()!!.findViewById<RecyclerView>(R.id.code_recylcer).adapter as BaseQuickAdapter<*, *>).data.single() as com.chaos.module_common_business.model.QrCodeInfo
        TaxiGrouponEndpoints.useCode(api, code.codeNo!!)
        app.idleUntil("the order used") { detail()?.findViewById<TextView>(R.id.btn)?.text?.toString() == app.activity.getString(R.string.group_order_again) }
        assertEquals("20", (api.table("grouponOrders")["GO1"] as Map<*, *>)["bizState"])

        // the wallet's records: the payment, named by the store paid
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/cc/bills")
        val records = { (listOf(app.activity) + app.followed.map { it.get() as FragmentActivity }).firstNotNullOfOrNull { it.find<com.chaos.module_coolcash.bills.ui.BillsFragment>() }?.view?.findViewById<RecyclerView>(R.id.rv_bills) }
        val at = { (records()?.adapter as? BaseQuickAdapter<*, *>)?.data?.indexOfFirst { (it as com.chaos.module_coolcash.bills.model.BillDetail).tradeNo == "OUT-GO1" } ?: -1 }
        app.idleUntil("the payment's record") { at() >= 0 }
        app.idleUntilQuiet()
        val row = records()!!.run { measure(0, 0); layout(0, 0, 1080, 20000); findViewHolderForAdapterPosition(at())!!.itemView }
        assertEquals(app.activity.getString(R.string.bill_consume) + "-Noodle house", row.findViewById<TextView>(R.id.type_name_tv).text.toString())
    }

    private fun store(no: String, column: String, name: String, lat: Double, lon: Double) = mapOf(
        "storeNo" to no, "columnCode" to column, "lat" to lat, "lon" to lon, "score" to "4.5", "perCapita" to "12",
        "storeName" to names(name), "address" to "St. 1, Phnom Penh", "storeStatus" to mapOf("code" to "GS001"), "businessStatus" to mapOf("code" to "GB001"), "merchantNo" to "M$no", "vat" to "10"
    )

    private fun names(text: String) = mapOf("en-US" to text, "km-KH" to text, "zh-CN" to text)

    /** The fragment of type [T] anywhere in this activity's fragments (pages and their children). */
    private inline fun <reified T : Fragment> FragmentActivity.find(): T? = all(supportFragmentManager).filterIsInstance<T>().lastOrNull()

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
