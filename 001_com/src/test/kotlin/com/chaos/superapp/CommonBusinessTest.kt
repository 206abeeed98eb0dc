package com.chaos.superapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_supper.main.ui.HomeNewFragment
import com.chaos.module_supper.main.ui.SpMainFragment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn
import standin.api.CommonBusinessEndpoints
import standin.api.LanguageEndpoints

@RunWith(RobolectricTestRunner::class)
class CommonBusinessTest {
    companion object {
        private val api = ApiStandIn()

        @BeforeClass
        @JvmStatic
        fun up() {
            LanguageEndpoints.register(api)
            CommonBusinessEndpoints.register(api).start()
        }

        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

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
        repeat(2) { layOut(list); shadowOf(Looper.getMainLooper()).idle() }
        texts(list.findViewHolderForAdapterPosition(i)!!.itemView)
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    @Test
    fun theHomeTabShowsTheCmsCardsOfItsPage() {
        api.table("cmsPages")["QUANERA_HOME3.0_O2O"] = mapOf("pageName" to "Home", "pageNo" to "P1")
        api.table("cmsCards")["C1"] = mapOf("pageLabel" to "QUANERA_HOME3.0_O2O", "cardNo" to "C1", "location" to "2",
            "cardModelLabel" to "CMSCardIdentifyTitleCard", "cardName" to "Picks",
            "nodes" to listOf(mapOf("nodeNo" to "N1", "nodeLocation" to "1", "nodeContent" to """{"title":"Fresh noodles"}""")))
        api.table("cmsCards")["C2"] = mapOf("pageLabel" to "QUANERA_HOME3.0_O2O", "cardNo" to "C2", "location" to "1",
            "cardModelLabel" to "CMSCardIdentifyTitleCard", "cardName" to "Deals",
            "nodes" to listOf(mapOf("nodeNo" to "N2", "nodeLocation" to "1", "nodeContent" to """{"title":"Half price rice"}""")))
        // a card of another page
        api.table("cmsCards")["C3"] = mapOf("pageLabel" to "QUANERA_MINE", "cardNo" to "C3", "location" to "1",
            "cardModelLabel" to "CMSCardIdentifyTitleCard", "nodes" to listOf(mapOf("nodeNo" to "N3", "nodeContent" to """{"title":"Mine"}""")))
        app.start()
        val list = { app.shown<SpMainFragment>()!!.childFragmentManager.fragments.filterIsInstance<HomeNewFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.cms_recyclerView) }
        app.idleUntil("the home cards") { list().adapter?.itemCount == 2 }
        // by their place on the page, as the user scrolls through them
        assertEquals(listOf(listOf("Half price rice"), listOf("Fresh noodles")), shownRows(list()).map { row -> row.filter { it.isNotBlank() } })
    }

    @Test
    fun probe() {
        app.start()
        var n = 0
        try { app.idleUntil("x") { n++ > 60 } } catch (e: Throwable) {}
        println("CALLS: " + api.calls)
        println("FRAGS: " + app.activity.supportFragmentManager.fragments.map { it.javaClass.name + " " + it.childFragmentManager.fragments.map { c -> c.javaClass.name } })
    }
}
