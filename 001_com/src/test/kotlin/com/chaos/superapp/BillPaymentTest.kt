package com.chaos.superapp

import android.os.Looper
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_bill_payment.main.model.BillerBean
import com.chaos.module_bill_payment.main.ui.BillPaymentHomeFragment
import com.chaos.module_bill_payment.main.ui.BillerListFragment
import com.chaos.module_supper.main.ui.MainActivity
import com.chaos.module_supper.main.ui.SpMainFragment
import com.chaos.module_supper.utils.BusinessGlobal
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn
import standin.api.BillPaymentEndpoints
import standin.api.LanguageEndpoints

/** Bill payment from its route: the categories the server lists, and a category's billers. */
@RunWith(RobolectricTestRunner::class)
class BillPaymentTest {
    companion object {
        private val api = ApiStandIn()

        @BeforeClass
        @JvmStatic
        fun up() {
            LanguageEndpoints.register(api)
            BillPaymentEndpoints.register(api).start()
            api.table("billCategories")["1"] = mapOf("paymentCategory" to "Electricity", "paymentCategoryCode" to "1")
            api.table("billCategories")["2"] = mapOf("paymentCategory" to "Water", "paymentCategoryCode" to "2")
            api.table("billers")["EDC"] = mapOf("payeeMerNo" to "EDC", "payeeMerName" to "Power", "paymentCategory" to "1")
            api.table("billers")["PPW"] = mapOf("payeeMerNo" to "PPW", "payeeMerName" to "City water", "paymentCategory" to "2")
        }

        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    private lateinit var controller: ActivityController<MainActivity>

    /** The app's EventBus outlives a test: its activity goes, as when the user leaves the app. */
    @After
    fun leave() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what; calls: ${api.calls}")
    }

    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    @Test
    fun aCategoryListsItsBillers() {
        BusinessGlobal.firstLauncher = false
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idleUntil("the tab host") { activity.shown<SpMainFragment>() != null }

        RouterUtil.navigateTo("/bill_payment/home")
        idleUntil("the categories") {
            activity.shown<BillPaymentHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_category)?.adapter?.itemCount == 2
        }
        val categories = activity.shown<BillPaymentHomeFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_category)!!
        categories.measure(0, 0); categories.layout(0, 0, 1080, 1920)
        // the second category, Water
        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        idleUntil("the water billers") {
            activity.shown<BillerListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerview_biller_list)?.adapter?.itemCount == 1
        }
        val billers = activity.shown<BillerListFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview_biller_list)!!
        assertEquals("PPW", (billers.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.single().let { (it as BillerBean).payeeMerNo })
    }
}
