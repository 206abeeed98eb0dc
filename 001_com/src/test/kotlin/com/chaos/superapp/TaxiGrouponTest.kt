package com.chaos.superapp

import com.chaos.taxi.order.ui.TaxiOrderFragment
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
import org.junit.Assert.assertTrue
import com.chaos.module_groupon.home.ui.MainActivityGroup
import org.junit.AfterClass
import org.robolectric.Shadows.shadowOf
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn
import standin.api.LanguageEndpoints
import standin.api.TaxiGrouponEndpoints

/** Taxi from its route: the pick-up point the map snaps to. Groupon from its route: a home column lists its stores from the server, a tap opens the store. */
@RunWith(RobolectricTestRunner::class)
class TaxiGrouponTest {
    companion object {
        private val api = ApiStandIn()

        @BeforeClass
        @JvmStatic
        fun up() {
            LanguageEndpoints.register(api)
            TaxiGrouponEndpoints.register(api).start()
        }

        @AfterClass
        @JvmStatic
        fun down() = api.stop()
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
    fun grouponHomeListsAColumnsStoresThenOpensOne() {
        api.table("grouponColumns")["C1"] = mapOf("columnCode" to "C1", "columnName" to "Nearby", "columnType" to mapOf("code" to "store"), "sort" to 1)
        api.table("grouponStores")["S1"] = store("S1", "C1", "Noodle house", 11.568231, 104.919059)
        api.table("grouponStores")["S2"] = store("S2", "C2", "Elsewhere", 11.568231, 104.909059)

        app.open("/group/mainactivity")
        shadowOf(Looper.getMainLooper()).idle()
        val group = app.follow(MainActivityGroup::class.java)
        val list = { group.find<GroupRecommendSubFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerview) }
        app.idleUntil("the column's stores") { (list()?.adapter as? BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true }
        val adapter = list()!!.adapter as BaseQuickAdapter<*, *>
        val shown = adapter.data.map { (it as GroupHomeMultiBean).mHomeBean!! }
        // only the column's store, at its distance from the home page's location (about 1.09 km east)
        assertEquals(listOf("S1"), shown.map { it.storeNo })
        assertEquals("1089", shown[0].distance)

        list()!!.measure(0, 0); list()!!.layout(0, 0, 1080, 1920)
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.idleUntil("the store's page") { group.find<GroupMerchantDetailFragment>()?.view?.findViewById<TextView>(R.id.name_tv)?.text == "Noodle house" }
        assertTrue(api.calls.any { it.endsWith("merchant/merchant-detail") })
    }

    private fun store(no: String, column: String, name: String, lat: Double, lon: Double) = mapOf(
        "storeNo" to no, "columnCode" to column, "lat" to lat, "lon" to lon, "score" to "4.5", "perCapita" to "12",
        "storeName" to mapOf("en-US" to name, "km-KH" to name, "zh-CN" to name), "address" to "St. 1, Phnom Penh"
    )

    /** The fragment of type [T] anywhere in this activity's fragments (pages and their children). */
    private inline fun <reified T : Fragment> FragmentActivity.find(): T? = all(supportFragmentManager).filterIsInstance<T>().lastOrNull()

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
