package com.chaos.superapp

import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_bill_payment.main.model.BillerBean
import com.chaos.module_bill_payment.main.ui.BillPaymentHomeFragment
import com.chaos.module_bill_payment.main.ui.BillerListFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    @get:Rule
    val app = AppRun(api)

    @Test
    fun aCategoryListsItsBillers() {
        app.open("/bill_payment/home")
        app.idleUntil("the categories") {
            app.shown<BillPaymentHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_category)?.adapter?.itemCount == 2
        }
        val categories = app.shown<BillPaymentHomeFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_category)!!
        categories.measure(0, 0); categories.layout(0, 0, 1080, 1920)
        // the second category, Water
        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        app.idleUntil("the water billers") {
            app.shown<BillerListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerview_biller_list)?.adapter?.itemCount == 1
        }
        val billers = app.shown<BillerListFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview_biller_list)!!
        assertEquals("PPW", (billers.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.single().let { (it as BillerBean).payeeMerNo })
    }
}
