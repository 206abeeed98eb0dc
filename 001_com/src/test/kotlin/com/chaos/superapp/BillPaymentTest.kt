/*
 * Drives the bill payment screens under Robolectric against one api object whose tables the class
 * seeds once and all tests share, then checks both what the pages show and what the tables hold
 * afterwards. Most tests start the app, sign a user in, route to a page, tap RecyclerView rows and
 * wait with app.idleUntil for each server reply before reading views. The private helpers chain
 * those taps: waterBillers and electricityBill lead to a biller's customer code page, toTheGames
 * and toTheGame to a game's page, and popup, typeThePayPassword, cashier and resultPage reach
 * dialogs and the cashier's pages. Because the tables outlive each test, tests add their own users
 * and compare against what was already there.
 */
package com.chaos.superapp

import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_bill_payment.main.model.BillerBean
import com.chaos.module_bill_payment.main.ui.BillPaymentHomeFragment
import com.chaos.module_bill_payment.main.ui.BillerListFragment
import org.junit.AfterClass
import android.view.View
import android.widget.TextView
import com.chaos.module_bill_payment.main.ui.BillPaymentSubmitFragment
import com.chaos.module_bill_payment.main.ui.CustomerCodeInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standin.api.AccountEndpoints
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn
import standin.api.BillPaymentEndpoints
import standin.api.LanguageEndpoints

/**
 * Bill payment from its route: the categories the server lists, a category's billers, and a customer's bill
 * submitted to the cashier, its paid result and the records.
 */
@RunWith(RobolectricTestRunner::class)
class BillPaymentTest {
    companion object {
        /**
         * One instance for the whole class, so every row written here or by a test stays visible
         * to the tests that run after it.
         */
        private val api = ApiStandIn()

        @BeforeClass
        @JvmStatic
        fun up() {
            // Runs once before any test; the endpoint groups are registered first so the tables
            // filled below have handlers reading them.
            LanguageEndpoints.register(api)
            AccountEndpoints.register(api)
            standin.api.CommonBusinessEndpoints.register(api) // the cashier
            standin.api.WalletEndpoints.register(api)
            // The chain ends in start(), called after the other groups are registered and before
            // any row is written.
            BillPaymentEndpoints.register(api).start()
            // the billers' wallets and their wallet pay way in the cashier
            listOf("PPW", "G1", "EDC").forEach {
                // The three biller merchant numbers each get a wallet pay tool and an empty
                // wallet, so money paid to them has somewhere to land; balances are whole cents,
                // so 0L in USD and in KHR.
                api.table("payTools")[it] = mapOf("merchantNo" to it, "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
                api.table("wallets")[it] = mutableMapOf<String, Any?>("created" to true, "USD" to 0L, "KHR" to 0L)
            }
            // The user the first test signs in as; its operatorNo OP1 is what ties the orders and
            // records it makes to this login.
            api.table("users")["85512345678"] = mutableMapOf<String, Any?>("loginName" to "85512345678", "password" to "secret1",
                "operatorNo" to "OP1", "nickName" to "Dara", "mobile" to "85512345678")
            // Customers are keyed by the biller's merchant number and the customer code joined by
            // a dash: the code 123456 typed on PPW's page finds this row. 1250 cents is the 12.50
            // the cashier and wallets are checked against.
            api.table("billCustomers")["PPW-123456"] = mapOf("name" to "Sophea", "amountCent" to "1250", "currency" to "USD")
            // The tests pick categories by position, 0 electricity, 1 water, 2 games, and wait
            // until exactly these three are listed.
            api.table("billCategories")["1"] = mapOf("paymentCategory" to "Electricity", "paymentCategoryCode" to "1")
            api.table("billCategories")["2"] = mapOf("paymentCategory" to "Water", "paymentCategoryCode" to "2")
            api.table("billCategories")["3"] = mapOf("paymentCategory" to "Games", "paymentCategoryCode" to "19")
            // The one game; its id G1 is also a merchant number with a wallet, which is how item
            // payments reach it.
            api.table("entertainments")["G1"] = mapOf("id" to "G1", "name" to "Dragon quest", "description" to "diamonds", "chargeType" to "Prepaid")
            // Items carry their price as text and as cents; this first item's 200 cents are the
            // 2.00 the game page and the cashier show first.
            api.table("entertainmentItems")["DQ-100"] = mapOf("code" to "DQ-100", "name" to "100 diamonds", "group" to "card",
                "currency" to "USD", "categoryId" to "G1", "amount" to mapOf("amount" to "2.00", "cent" to "200", "currency" to "USD"))
            api.table("entertainmentItems")["DQ-500"] = mapOf("code" to "DQ-500", "name" to "500 diamonds", "group" to "card",
                "currency" to "USD", "categoryId" to "G1", "amount" to mapOf("amount" to "9.00", "cent" to "900", "currency" to "USD"))
            // The one item in the direct group, at position 2; picking it makes the page ask for a
            // player and a zone.
            api.table("entertainmentItems")["DQ-D50"] = mapOf("code" to "DQ-D50", "name" to "50 diamonds to a player", "group" to "direct",
                "currency" to "USD", "categoryId" to "G1", "amount" to mapOf("amount" to "1.00", "cent" to "100", "currency" to "USD"))
            // Each category code here maps to one biller, so the biller lists are awaited at
            // itemCount 1.
            api.table("billers")["EDC"] = mapOf("payeeMerNo" to "EDC", "payeeMerName" to "Power", "paymentCategory" to "1")
            api.table("billers")["PPW"] = mapOf("payeeMerNo" to "PPW", "payeeMerName" to "City water", "paymentCategory" to "2")
        }

        /**
         * Stops the shared api once the whole class has run.
         */
        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    @get:Rule
    val app = AppRun(api)

    /** Opens the water category's biller list from the bill payment home, as the user taps it. */
    private fun waterBillers(): RecyclerView {
        // The list fills only after the categories reply, so tapping before three rows exist would
        // find no view holder.
        app.idleUntil("the categories") {
            app.shown<BillPaymentHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_category)?.adapter?.itemCount == 3
        }
        val categories = app.shown<BillPaymentHomeFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_category)!!
        // Robolectric lays nothing out by itself; findViewHolderForAdapterPosition returns null
        // for unbound positions, so a measure and layout pass is needed before any row can be
        // clicked.
        categories.measure(0, 0); categories.layout(0, 0, 1080, 1920)
        // Position 1 is the second seeded category, water.
        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Water's only biller is PPW, hence one row.
        app.idleUntil("the water billers") {
            app.shown<BillerListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerview_biller_list)?.adapter?.itemCount == 1
        }
        return app.shown<BillerListFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview_biller_list)!!
    }

    /** Asks from the bill payment home for the bill of customer [code] of the electricity category's biller, as the user does. */
    private fun electricityBill(code: String) {
        // Does not start the app or sign in; the caller must do both first.
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/bill_payment/home")
        app.idleUntil("the categories") { app.shown<BillPaymentHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_category)?.adapter?.itemCount == 3 }
        app.shown<BillPaymentHomeFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_category)!!
            .run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        // A lambda, so each call looks the view up again; the biller page is not shown yet when
        // this line runs.
        val billers = { app.shown<BillerListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerview_biller_list) }
        app.idleUntil("the electricity billers") { billers()?.adapter?.itemCount == 1 }
        // Electricity's only biller, EDC, at position 0.
        billers()!!.run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        app.idleUntil("the customer code page") { app.shown<CustomerCodeInputFragment>()?.view != null }
        app.shown<CustomerCodeInputFragment>()!!.requireView().run {
            // Only the customer's own code is typed: 3600 here is looked up as EDC-3600 in
            // billCustomers.
            findViewById<TextView>(R.id.customer_num_et).text = code
            findViewById<View>(R.id.submit_tv).performClick()
        }
    }

    @Test
    fun aCustomersBillIsShownSubmittedToTheCashierAndRecorded() {
        // The order matters: the app starts, the user signs in, and only then is the home routed
        // to, since the records and orders are tied to the signed-in operator.
        app.start()
        app.logIn("85512345678", "secret1")
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/bill_payment/home")
        val billers = waterBillers()
        billers.measure(0, 0); billers.layout(0, 0, 1080, 1920)
        billers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.idleUntil("the customer code page") { app.shown<CustomerCodeInputFragment>()?.view != null }
        val input = app.shown<CustomerCodeInputFragment>()!!.requireView()

        // an unknown customer has no bill: the server's refusal, and no bill page
        input.findViewById<TextView>(R.id.customer_num_et).text = "999999"
        // An unknown code opens no page, so the wait below is on the inquiry call reaching the api
        // rather than on a view.
        input.findViewById<View>(R.id.submit_tv).performClick()
        app.idleUntil("the refusal") { api.calls.any { it.endsWith("billingInquiry") } }
        // The bill page must not open for a customer with no bill.
        assertTrue(app.shown<BillPaymentSubmitFragment>() == null)

        // PPW-123456 is seeded, so this inquiry returns a bill.
        input.findViewById<TextView>(R.id.customer_num_et).text = "123456"
        input.findViewById<View>(R.id.submit_tv).performClick()
        // Read afresh on each poll, as the bill page appears only after the inquiry's reply.
        val name = { app.shown<BillPaymentSubmitFragment>()?.view?.findViewById<TextView>(R.id.customer_name_value)?.text?.toString() }
        app.idleUntil("the bill of Sophea") { name() == "Sophea" }
        val bill = app.shown<BillPaymentSubmitFragment>()!!.requireView()

        bill.findViewById<TextView>(R.id.notes_et).text = "March water"
        // Taken before the tap, so the set difference below holds only the order this tap makes.
        val before = api.table("billOrders").keys.toSet() // another test's orders may be kept
        bill.findViewById<View>(R.id.submit_tv).performClick()
        app.idleUntil("the order") { (api.table("billOrders").keys - before).isNotEmpty() }
        // single() fails the test if the tap made no order or more than one.
        val orderNo = (api.table("billOrders").keys - before).single()
        // the cashier opens with the bill's order and amount
        var cashier: android.content.Intent? = null
        app.idleUntil("the cashier") {
            // nextStartedActivity hands back each started intent once and null when none is left,
            // which ends the sequence; keeping a found intent with ?: stops later polls from
            // losing it.
            cashier = cashier ?: generateSequence { shadowOf(app.activity.application).nextStartedActivity }
                .firstOrNull { it.component?.className == "com.chaos.module_common_business.cash.CashActivity" }
            cashier != null
        }
        // toString() turns a missing extra into "null", so the assertions below still run and
        // print what was passed.
        val business = cashier!!.getStringExtra("CashBusiness").toString()
        // The cashier's business text must carry this order's number and its 1250 cents written as
        // 12.50.
        assertTrue(business, business.contains(orderNo))
        assertTrue(business, business.contains("12.50"))

        // paid from the wallet in the cashier: the cashier's result page shows the paid bill, the balance moved
        api.table("wallets")["85512345678"] = mutableMapOf<String, Any?>("created" to true, "tradePwd" to "135790", "USD" to 5000L, "KHR" to 0L)
        // The wallet is funded with 5000 cents just before paying, so the balances after the
        // payment are known exactly.
        app.payAtTheCashier("135790", cashier)
        // A lambda, looked up anew on each poll in the cashier activity that shows the result.
        val result = resultPage()
        // Reads the state, bill number and customer name in that order, each null while the page
        // is not shown.
        val shownState = { listOf(R.id.state_des_tv, R.id.bill_num_value, R.id.tv_customer_value).map { result()?.findViewById<TextView>(it)?.text?.toString() } }
        app.idleUntil("the paid bill") { shownState()[0] == app.activity.getString(R.string.bill_payment_paid) }
        // The bill number shown must be the one the api stored on this order.
        assertEquals(listOf(app.activity.getString(R.string.bill_payment_paid), (api.table("billOrders")[orderNo] as Map<*, *>)["billNo"], "Sophea"), shownState())
        // 5000 − 1250 = 3750 cents left to the user, and PPW's wallet, seeded at 0, now holds the
        // 1250.
        assertEquals(listOf(3750L, 1250L), listOf("85512345678", "PPW").map { (api.table("wallets")[it] as Map<*, *>)["USD"] })

        // the records (the home's top-right icon, opened over the cashier) list the order
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/bill_payment/payment_recode")
        // Looked up in the cashier activity, since the records page is opened over it.
        val records = { app.shownIn<com.chaos.module_bill_payment.main.ui.BillRecordFragment>(cashier())?.view
            ?.findViewById<RecyclerView>(R.id.rv_payment_recode)?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>? }
        app.idleUntil("the records") { records()?.data?.isNotEmpty() == true }
        // OP1 has made exactly one order here, so single() also checks that no other user's order
        // is listed.
        val record = records()!!.data.single() as com.chaos.module_bill_payment.main.model.PaymentRecordBeanItem
        // totalAmount's cent is the text "1250", and the note typed on the bill page comes back as
        // the record's remark.
        assertEquals(listOf(orderNo, "City water", "1250", "Paid", "March water"), listOf(record.orderNo, record.supplierName, record.totalAmount?.cent, record.businessOrderState, record.remark))
        // The time must read as two-digit day and month, four-digit year, then hours and minutes.
        assertTrue(record.createTime, record.createTime!!.matches(Regex("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d")))
    }

    @Test
    fun aRielBillIsShownWithItsDollarsAndPaidInThem() {
        // A user of its own, so the records and wallets of other tests do not mix in.
        api.table("users")["85522233344"] = mutableMapOf<String, Any?>("loginName" to "85522233344", "password" to "fifth", "operatorNo" to "OP5", "mobile" to "85522233344")
        api.table("billCustomers")["EDC-3600"] = mapOf("name" to "Bopha", "amountCent" to "3600000", "currency" to "KHR")
        // The rates row the bill's dollar amount is worked from.
        api.table("usdKhrRates")["2026-12-15"] = mapOf("usdBuyKhr" to "4100", "khrBuyUsd" to "4150")
        app.start()
        app.logIn("85522233344", "fifth")
        // amountCent 3600000 in KHR is 36,000.00 riels.
        electricityBill("3600")
        // 36,000 riels, paid with the dollars they cost at the last rate: 8.79
        val bill = { app.shown<BillPaymentSubmitFragment>()?.view }
        app.idleUntil("the bill of Bopha") { bill()?.findViewById<TextView>(R.id.customer_name_value)?.text?.toString() == "Bopha" }
        val shown = { id: Int -> bill()!!.findViewById<TextView>(id).text.toString() }
        // The riel amount is shown with a thousands separator.
        assertTrue(shown(R.id.bill_amount_value), shown(R.id.bill_amount_value).contains("36,000"))
        // 8.79 matches 36,000 / 4100 = 8.7805 taken up to the next cent.
        assertTrue(shown(R.id.exchange_amount_value), shown(R.id.exchange_amount_value).contains("8.79"))
        bill()!!.findViewById<View>(R.id.submit_tv).performClick()
        var cashier: android.content.Intent? = null
        app.idleUntil("the cashier") {
            cashier = cashier ?: generateSequence { shadowOf(app.activity.application).nextStartedActivity }
                .firstOrNull { it.component?.className == "com.chaos.module_common_business.cash.CashActivity" }
            cashier != null
        }
        // Funded with 5000 cents after the bill is shown and before paying.
        api.table("wallets")["85522233344"] = mutableMapOf<String, Any?>("created" to true, "tradePwd" to "135790", "USD" to 5000L, "KHR" to 0L)
        app.payAtTheCashier("135790", cashier)
        val result = resultPage()
        app.idleUntil("the paid bill") { result()?.findViewById<TextView>(R.id.state_des_tv)?.text?.toString() == app.activity.getString(R.string.bill_payment_paid) }
        assertTrue(result()!!.findViewById<TextView>(R.id.payment_amount_value).text.toString().contains("8.79"))
        // 8.79 dollars are 879 cents, so 5000 − 879 = 4121 remain.
        assertEquals(5000L - 879L, (api.table("wallets")["85522233344"] as Map<*, *>)["USD"])
    }

    @Test
    fun aRecordOpensItsOrdersDetailFromTheServer() {
        // another user's water bill, kept by the server
        api.table("users")["85587654321"] = mutableMapOf<String, Any?>("loginName" to "85587654321", "password" to "other", "operatorNo" to "OP2")
        api.table("billCustomers")["PPW-777"] = mapOf("name" to "Vanna", "amountCent" to "830", "currency" to "USD")
        // An amount in the shape the api stores on orders, with a cent factor of 100.
        val amount = mapOf("amount" to "8.30", "cent" to "830", "centFactor" to "100", "currency" to "USD")
        // An order already stored for OP2, so the records list has it without any payment in this
        // test; createTime is in epoch milliseconds.
        api.table("billOrders")["BP-OP2-1"] = mapOf("aggregateOrderNo" to "BP-OP2-1", "billNo" to "BP-B9", "merchantNo" to "PPW", "operatorNo" to "OP2",
            "billCode" to "PPW-777", "billAmount" to amount, "totalAmount" to amount, "paymentCategory" to "2", "customerPhone" to "85587654321",
            "notes" to "For May", "createTime" to 1_700_000_000_000L, "chargeType" to "Postpaid",
            "feeAmount" to mapOf("amount" to "0.40", "cent" to "40", "centFactor" to "100", "currency" to "USD"))
        // Signs in as OP2 and opens its one record.
        openTheOnlyRecord("85587654321", "other")

        // the order's detail: its biller, customer and amount from the server
        val detail = { app.shown<com.chaos.module_bill_payment.main.ui.OrderDetailFragment>()?.view }
        val shown = { listOf(R.id.pay_to_value, R.id.customer_code2_value, R.id.customer_name_value).map { detail()?.findViewById<TextView>(it)?.text?.toString() } }
        // The biller is shown as its merchant number and name, and the customer code without the
        // PPW- prefix of the stored billCode.
        app.idleUntil("the order's detail") { shown() == listOf("PPW City water", "777", "Vanna") }
        assertTrue(detail()!!.findViewById<TextView>(R.id.total_amount_value).text.toString().contains("8.30"))

        // the bill's type, charge type, fee, phone, pay currency, time and notes the order holds
        assertEquals(listOf("Water", "Postpaid", "85587654321", "USD", "For May"), listOf(R.id.bill_type_value, R.id.charge_type_value, R.id.customer_phone_value, R.id.pay_currency_value, R.id.notes_value)
            .map { detail()!!.findViewById<TextView>(it).text.toString() })
        // feeAmount's 40 cents are shown as 0.40.
        assertTrue(detail()!!.findViewById<TextView>(R.id.fee_value).text.toString().contains("0.40"))
        // The expected text comes from the app's own formatter on the stored milliseconds, so it
        // follows the same pattern and time zone as the page.
        assertEquals(com.chaos.lib_common.utils.DateFormatUtils.getSdfTime("1700000000000", com.chaos.lib_common.utils.DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")),
            detail()!!.findViewById<TextView>(R.id.order_time_value).text.toString())
    }

    @Test
    fun anUnpaidOrderIsClosedFromItsDetail() {
        // Another user of its own, so the records page holds only this order.
        api.table("users")["85566677788"] = mutableMapOf<String, Any?>("loginName" to "85566677788", "password" to "sixth", "operatorNo" to "OP6")
        api.table("billCustomers")["PPW-666"] = mapOf("name" to "Rithy", "amountCent" to "990", "currency" to "USD")
        // OP6's water bill, handed to the cashier and not paid
        val amount = mapOf("amount" to "9.90", "cent" to "990", "centFactor" to "100", "currency" to "USD")
        api.table("billOrders")["BP-OP6-1"] = mapOf("aggregateOrderNo" to "BP-OP6-1", "billNo" to "BP-B6", "merchantNo" to "PPW", "operatorNo" to "OP6",
            "billCode" to "PPW-666", "billAmount" to amount, "totalAmount" to amount)
        // A pay order under the same number, as the cashier keeps it until paid; the test checks
        // at the end that closing removes it.
        api.table("payOrders")["BP-OP6-1"] = mapOf("operatorNo" to "OP6", "merchantNo" to "PPW", "amount" to mapOf("amount" to "9.90", "currency" to "USD"))
        openTheOnlyRecord("85566677788", "sixth")
        val detail = { app.shown<com.chaos.module_bill_payment.main.ui.OrderDetailFragment>()?.view }
        // The unpaid order's status reads as paying before it is closed.
        app.idleUntil("the unpaid order") { detail()?.findViewById<TextView>(R.id.status_value)?.text?.toString() == app.activity.getString(R.string.paying) }

        // closed once confirmed: the detail the server gives again shows it closed, and the cashier has it no more
        detail()!!.findViewById<View>(R.id.close_tv).performClick()
        // Closing asks for confirmation in a dialog first; popup finds its confirm button once
        // shown.
        app.idleUntil("the confirmation") { popup(R.id.tv_confirm) != null }
        popup(R.id.tv_confirm)!!.performClick()
        // The status is reread from the detail the api gives after the close.
        app.idleUntil("the order closed") { detail()?.findViewById<TextView>(R.id.status_value)?.text?.toString() == app.activity.getString(R.string.bill_payment_closed) }
        // A closed order no longer offers the close button.
        assertEquals(View.GONE, detail()!!.findViewById<View>(R.id.close_tv).visibility)
        assertTrue(api.table("payOrders")["BP-OP6-1"] == null)
    }

    @Test
    fun aBillerThatTakesPartPaymentsLetsTheUserPayLessButNotMore() {
        api.table("users")["85544455566"] = mutableMapOf<String, Any?>("loginName" to "85544455566", "password" to "fourth", "operatorNo" to "OP4")
        // Replaces the seeded EDC row with one allowing part payments; the row stays in the shared
        // table after this test.
        api.table("billers")["EDC"] = mapOf("payeeMerNo" to "EDC", "payeeMerName" to "Power", "paymentCategory" to "1", "allowPartialPayment" to "true")
        // 4000 cents, the 40.00 the total is first checked against.
        api.table("billCustomers")["EDC-555"] = mapOf("name" to "Chenda", "amountCent" to "4000", "currency" to "USD")
        app.start()
        app.logIn("85544455566", "fourth")
        electricityBill("555")
        val bill = { app.shown<BillPaymentSubmitFragment>()?.view }
        app.idleUntil("the bill of Chenda") { bill()?.findViewById<TextView>(R.id.customer_name_value)?.text?.toString() == "Chenda" }
        val total = { bill()!!.findViewById<TextView>(R.id.total_amount_value).text.toString() }
        assertTrue(total(), total().contains("40.00"))

        // Opens the amount page from the bill's modify button, types the amount and submits it.
        fun payInstead(amount: String) {
            bill()!!.findViewById<View>(R.id.bill_amount_modify).performClick()
            val page = { app.shown<com.chaos.module_bill_payment.main.ui.AmountModifiedFragment>()?.view }
            app.idleUntil("the amount page") { page() != null }
            page()!!.findViewById<TextView>(R.id.bill_amount_et).text = amount
            page()!!.findViewById<View>(R.id.submit_tv).performClick()
        }
        // less than owed: the bill asks 25.00 now
        payInstead("25.00")
        // The amount page closes and the total shows 25.00 once the api accepts the change.
        app.idleUntil("the new amount") { app.shown<com.chaos.module_bill_payment.main.ui.AmountModifiedFragment>() == null && total().contains("25.00") }
        // The stored bill's total for EDC-555, read straight from the api's bills table.
        val kept = { ((api.table("bills").values.map { it as Map<*, *> }.single { it["billCode"] == "EDC-555" })["totalAmount"] as Map<*, *>)["cent"] }
        // 25.00 is kept as "2500" cents.
        assertEquals("2500", kept())

        // more than owed: the biller takes no more, the server refuses, the amount page stays and the bill keeps 25.00
        payInstead("45.00")
        // The second editPaymentAmount call is the refused 45.00; 45.00 is over the 40.00 owed.
        app.idleUntil("the refusal") { api.calls.count { it.endsWith("editPaymentAmount") } == 2 }
        // Runs what the refusal posted to the main thread before the page and amount are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After the refusal the amount page is still shown.
        assertTrue(app.shown<com.chaos.module_bill_payment.main.ui.AmountModifiedFragment>() != null)
        assertEquals("2500", kept())
        assertTrue(total(), total().contains("25.00"))
    }

    @Test
    fun theGamesCategoryListsItsGamesAndAGamesItemsWithThePriceOfTheFirst() {
        // Opens the home without signing in; this test only reads the game's page.
        app.open("/bill_payment/home")
        val detail = toTheGame()
        val rows = { (detail()?.findViewById<RecyclerView>(R.id.rv_game_info)?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)
            ?.data?.map { (it as com.chaos.module_bill_payment.main.model.GameDetailBean).value } }
        val items = detail()!!.findViewById<RecyclerView>(R.id.rv_game_product).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // The game's items, listed in the order they were seeded.
        assertEquals(listOf("100 diamonds", "500 diamonds", "50 diamonds to a player"), items.data.map { (it as com.chaos.module_bill_payment.main.model.Item).name })
        // The first info row holds the price of the first item, 200 cents shown as 2.00.
        assertTrue(rows().toString(), rows()!!.first()!!.contains("2.00"))
        // the fee and promotion rows, from the server, above the total
        val names = { (detail()?.findViewById<RecyclerView>(R.id.rv_game_info)?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)
            ?.data?.map { (it as com.chaos.module_bill_payment.main.model.GameDetailBean).name } }
        // The fee and promotion rows come from a later reply than the price, so they are waited
        // for.
        app.idleUntil("the fee and promotion") { names()?.contains(app.activity.getString(R.string.promotion_amount)) == true }
        // Exactly these five rows, in this order, with the total after the fee and the promotion.
        assertEquals(listOf(R.string.bill_amount, R.string.fee, R.string.promotion_amount, R.string.bill_payment_total_amount, R.string.payer_account)
            .map { app.activity.getString(it) }, names())

        // the item for a player: its price looked up again with the player and zone typed, with no refusal
        val inquiries = { api.calls.count { it.endsWith("balanceInquiry") } }
        // Counted before the tap, so the waits below count only inquiries this tap and the typing
        // cause.
        val before = inquiries()
        // Position 2 is the direct item, the one for a player.
        detail()!!.findViewById<RecyclerView>(R.id.rv_game_product).run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(2)!!.itemView.performClick() }
        // Tapping the item asks its price once.
        app.idleUntil("the item's price") { inquiries() == before + 1 }
        detail()!!.findViewById<android.widget.EditText>(R.id.et_game_id).setText("PLY7781")
        detail()!!.findViewById<android.widget.EditText>(R.id.et_game_zone).setText("S3")
        // Typing the player and zone asks the price again.
        app.idleUntil("the player's item's price") { inquiries() > before + 1 }
        // Lets every pending reply land, so a refusal dialog, if any, would be showing by the next
        // line.
        app.idleUntilQuiet()
        // No dialog is left showing.
        assertEquals(listOf<Any>(), org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing })
        // The first row now shows the direct item's 100 cents as 1.00.
        assertTrue(rows().toString(), rows()!!.first()!!.contains("1.00"))
    }

    @Test
    fun theGamesSearchNarrowsTheGamesByNameAndOpensOne() {
        app.open("/bill_payment/home")
        // Only the games list is needed; the search opens from its page.
        toTheGames()
        // the games page's search icon (its title bar's right end)
        app.shown<com.chaos.module_bill_payment.main.ui.EntertainmentHomeFragment>()!!.mSimpleTitleBar.rightCustomView.performClick()
        val search = { app.shown<com.chaos.module_bill_payment.main.ui.SearchEntertaimentFragment>()?.view }
        val found = { (search()?.findViewById<RecyclerView>(R.id.rv_search)?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)
            ?.data?.map { (it as com.chaos.module_bill_payment.main.model.Category).name } }
        // The search page starts listing every game, here the one seeded.
        app.idleUntil("the games to search") { found() == listOf("Dragon quest") }
        search()!!.findViewById<TextView>(R.id.et_search).text = "chess"
        // Read right after the text is set, with no wait, so the narrowing is checked to happen at
        // once.
        assertEquals(emptyList<String>(), found())
        search()!!.findViewById<TextView>(R.id.et_search).text = "DRAGON"
        // DRAGON matches the game's name written in other letter case.
        assertEquals(listOf("Dragon quest"), found())
        // The search's single result opens the game.
        search()!!.findViewById<RecyclerView>(R.id.rv_search).run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        // The opened page's category is the game found.
        app.idleUntil("the game's page") { app.shown<com.chaos.module_bill_payment.main.ui.EntertainmentDetailFragment>()?.mCategory?.id == "G1" }
    }

    @Test
    fun aGameItemsRecordOpensItsOrdersDetail() {
        api.table("users")["85588899900"] = mutableMapOf<String, Any?>("loginName" to "85588899900", "password" to "eighth", "operatorNo" to "OP8")
        // OP8's order of 50 diamonds to the player PL42 (zone Z1), paid in the cashier
        val amount = mapOf("amount" to "1.00", "cent" to "100", "centFactor" to "100", "currency" to "USD")
        // The billCode joins the item code, the player and the zone with colons; the detail shows
        // each apart.
        api.table("billOrders")["GO-OP8-1"] = mapOf("aggregateOrderNo" to "GO-OP8-1", "billNo" to "GO-OP8-1", "billCode" to "DQ-D50:PL42:Z1",
            "merchantNo" to "G1", "operatorNo" to "OP8", "billAmount" to amount, "totalAmount" to amount)
        // outPayOrderNo names the trade row stored just below.
        api.table("payOrders")["GO-OP8-1"] = mapOf("operatorNo" to "OP8", "merchantNo" to "G1", "amount" to mapOf("amount" to "1.00", "currency" to "USD"),
            "outPayOrderNo" to "OUT-GO-OP8-1")
        // The trade for 100 cents in USD under the number the pay order names.
        api.table("trades")["OUT-GO-OP8-1"] = mapOf("tradeNo" to "OUT-GO-OP8-1", "amt" to 100L, "cy" to "USD", "status" to "12")
        app.start()
        app.logIn("85588899900", "eighth")
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/bill_payment/payment_recode")
        val records = { app.shown<com.chaos.module_bill_payment.main.ui.BillRecordFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_payment_recode) }
        app.idleUntil("the user's record") { (records()?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data?.size == 1 }
        records()!!.run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0)!!.itemView.performClick() }

        // the game, the item, the player and zone, paid
        val detail = { app.shown<com.chaos.module_bill_payment.main.ui.OrderDetailFragment>()?.view }
        val shown = { listOf(R.id.pay_to_value, R.id.product_item_value, R.id.customer_name_cami_value, R.id.cami_area_value, R.id.status_value)
            .map { detail()?.findViewById<TextView>(it)?.text?.toString() } }
        // Waits on the biller row, shown as the merchant number and the game's name.
        app.idleUntil("the order's detail") { shown()[0] == "G1 Dragon quest" }
        // The item's name is found from DQ-D50 in the billCode, and the player and zone follow it.
        assertEquals(listOf("G1 Dragon quest", "50 diamonds to a player", "PL42", "Z1", app.activity.getString(R.string.bill_payment_paid)), shown())
        assertTrue(detail()!!.findViewById<TextView>(R.id.total_amount_value).text.toString().contains("1.00"))
    }

    /** A game item's bill, with its player and zone, goes whole into a Bundle or Intent. */
    @Test
    fun aGameItemsBillWithItsPlayerSerializesWhole() {
        // A bill holding only the player and zone object.
        val bill = com.chaos.module_bill_payment.main.model.BillResponse(
            cardPasswordEntertainmentRespDTO = com.chaos.module_bill_payment.main.model.CardPasswordEntertainmentRespDTO("PL42", "Z1"))
        // writeObject throws NotSerializableException if anything the bill reaches is not
        // Serializable; the test passes when nothing is thrown, and the bytes are thrown away.
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(bill)
    }

    @Test
    fun aGamesItemIsPaidAtTheCashierForItsPrice() {
        // This user has no wallet when the item is bought, so the order goes to the cashier.
        api.table("users")["85511122233"] = mutableMapOf<String, Any?>("loginName" to "85511122233", "password" to "third", "operatorNo" to "OP3", "mobile" to "85511122233")
        app.start()
        app.logIn("85511122233", "third")
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/bill_payment/home")
        val detail = toTheGame()
        // the first item (100 diamonds) bought: no wallet, so the server's order for its price goes to the cashier
        detail()!!.findViewById<View>(R.id.tv_submit).performClick()
        // Same polling as in the first test: the intent is kept once found, since
        // nextStartedActivity hands it out once.
        var cashier: android.content.Intent? = null
        app.idleUntil("the cashier") {
            cashier = cashier ?: generateSequence { shadowOf(app.activity.application).nextStartedActivity }
                .firstOrNull { it.component?.className == "com.chaos.module_common_business.cash.CashActivity" }
            cashier != null
        }
        // The one order OP3 made, found by operator since other tests' orders stay in the table.
        val order = api.table("billOrders").values.map { it as Map<*, *> }.single { it["operatorNo"] == "OP3" }
        assertEquals(listOf("DQ-100", "G1"), listOf(order["billCode"], order["merchantNo"]))
        // The cashier's extra is JSON, read back into the app's own bean to check its fields one
        // by one.
        val business = com.google.gson.Gson().fromJson(cashier!!.getStringExtra("CashBusiness"), com.chaos.module_common_business.model.CashBusinessBean::class.java)
        assertEquals(listOf(order["aggregateOrderNo"], "BillPayment", "G1"), listOf(business.aggregateOrderNo, business.businessLine, business.merchantNo))
        // The first item's 200 cents, 2.00 in dollars, within a small tolerance for the double.
        assertEquals(2.0, business.payAmount.amount.toDouble(), 0.001)

        // paid from the wallet in the cashier: the cashier's result page shows the item's order paid, the balance moved
        api.table("wallets")["85511122233"] = mutableMapOf<String, Any?>("created" to true, "tradePwd" to "135790", "USD" to 500L, "KHR" to 0L)
        // The wallet was funded with 500 cents just before paying.
        app.payAtTheCashier("135790", cashier)
        val result = resultPage()
        app.idleUntil("the paid item") { result()?.findViewById<TextView>(R.id.state_des_tv)?.text?.toString() == app.activity.getString(R.string.bill_payment_paid) }
        // 500 − 200 = 300 cents left; G1's wallet holds the 200 as long as no earlier test paid
        // it.
        assertEquals(listOf(300L, 200L), listOf("85511122233", "G1").map { (api.table("wallets")[it] as Map<*, *>)["USD"] })

        // its record's detail: the item's fee, the game's charge type, the user's phone and the item bought as its notes
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/bill_payment/payment_recode")
        // The records page is opened over the cashier, so it is looked up there.
        val records = { app.shownIn<com.chaos.module_bill_payment.main.ui.BillRecordFragment>(cashier())?.view?.findViewById<RecyclerView>(R.id.rv_payment_recode) }
        app.idleUntil("the record") { (records()?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data?.size == 1 }
        records()!!.run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        val page = { app.shownIn<com.chaos.module_bill_payment.main.ui.OrderDetailFragment>(cashier())?.view }
        app.idleUntil("the order's detail") { page()?.findViewById<TextView>(R.id.pay_to_value)?.text?.toString() == "G1 Dragon quest" }
        // The charge type is the game's, the phone is the user's mobile, and the notes name the
        // item bought.
        assertEquals(listOf("Prepaid", "85511122233", "100 diamonds"), listOf(R.id.charge_type_value, R.id.customer_phone_value, R.id.notes_value)
            .map { page()!!.findViewById<TextView>(it).text.toString() })
        // No fee is seeded for the item, so it shows as 0.00.
        assertTrue(page()!!.findViewById<TextView>(R.id.fee_value).text.toString().contains("0.00"))
    }

    @Test
    fun aGamesItemIsPaidFromTheWalletWithRielsExchangedForTheDollarsShort() {
        api.table("users")["85599988877"] = mutableMapOf<String, Any?>("loginName" to "85599988877", "password" to "ninth", "operatorNo" to "OP9", "mobile" to "85599988877")
        // 50 cents is 0.50 USD; riels are held in hundredths too, so 1000000 is 10,000.00.
        api.table("wallets")["85599988877"] = mutableMapOf<String, Any?>("created" to true, "tradePwd" to "135790", "USD" to 50L, "KHR" to 1000000L)
        api.table("usdKhrRates")["2026-12-15"] = mapOf("usdBuyKhr" to "4100", "khrBuyUsd" to "4150")
        // G1's balance is read before paying, as earlier tests may have paid into it, so the last
        // check adds only this payment.
        val game = (api.table("wallets")["G1"] as Map<*, *>)["USD"] as Long
        app.start()
        app.logIn("85599988877", "ninth")
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/bill_payment/home")
        val detail = toTheGame()
        // Buys the first item, 2.00, which the 0.50 in the wallet does not cover.
        detail()!!.findViewById<View>(R.id.tv_submit).performClick()

        // the wallet's 0.50 fall short of the 2.00: its riels make up the rest at the last rate, which the user takes
        val rows = { (popup(R.id.rv_option)?.let { it as RecyclerView }?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)
            ?.data?.map { (it as com.chaos.module_bill_payment.main.model.GameDetailBean).value } }
        // The offer's last row shows the 4150 figure of the rate row.
        app.idleUntil("the exchange offered") { rows()?.lastOrNull() == "1 USD = 4150 KHR" }
        // Accepts the exchange.
        popup(R.id.tv_confirm)!!.performClick()
        // paid with 0.50 and 6,225 riels
        app.idleUntil("the payment to confirm") { popup(R.id.tv_pay_money_value) != null }
        // 2.00 − 0.50 = 1.50 short, and 1.50 × 4150 = 6225 riels, shown with two decimals above
        // the 0.50.
        assertEquals("KHR : 6225.00\nUSD : 0.50\n", (popup(R.id.tv_pay_money_value) as TextView).text.toString())
        // Confirms the split payment, which brings up the pay password pad.
        popup(R.id.tv_btn_confirm)!!.performClick()

        // a wrong pay password: the app asks for it again
        app.idleUntil("the pay password") { popup(R.id.number_key_board_psw) != null }
        // A password that does not match the wallet's.
        typeThePayPassword("246810")
        // The refusal's text is read from the same dialog as its confirm button.
        app.idleUntil("the refusal") { popup(R.id.tv_confirm)?.let { it.rootView.findViewById<TextView>(R.id.tv_content)?.text?.toString() } == "wrong pay password" }
        // Dismisses the refusal; the pad is then used again.
        popup(R.id.tv_confirm)!!.performClick()
        // The wallet's own password.
        typeThePayPassword("135790")
        // the result: the item's order paid; the riels exchanged, the game paid its price
        val result = { app.shown<com.chaos.module_bill_payment.main.ui.PaymentResultFragment>()?.view }
        // Shown in the app, not the cashier, as this payment went through the wallet pop-ups.
        app.idleUntil("the paid item") { result()?.findViewById<TextView>(R.id.state_des_tv)?.text?.toString() == app.activity.getString(R.string.bill_payment_paid) }
        // All 50 cents are used and 6225.00 riels, 622500 hundredths, are taken from 1000000,
        // leaving 377500.
        assertEquals(listOf(0L, 1000000L - 622500L), listOf("USD", "KHR").map { (api.table("wallets")["85599988877"] as Map<*, *>)[it] })
        // The game gains exactly the item's 200 cents.
        assertEquals(game + 200L, (api.table("wallets")["G1"] as Map<*, *>)["USD"])
    }

    /** Signs in the user of [loginName] and opens, from the records, its only record: its order's detail. */
    private fun openTheOnlyRecord(loginName: String, password: String) {
        // Starts the app and signs in, so callers must not have done either.
        app.start()
        app.logIn(loginName, password)
        com.chaos.lib_common.utils.RouterUtil.navigateTo("/bill_payment/payment_recode")
        val records = { app.shown<com.chaos.module_bill_payment.main.ui.BillRecordFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_payment_recode) }
        // The caller's user must have exactly one record; the wait lasts while any other count
        // shows.
        app.idleUntil("the user's record") { (records()?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)?.data?.size == 1 }
        // Lays the list out, as elsewhere, so the first row can be clicked.
        records()!!.run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
    }

    /** The view [id] in the latest pop-up showing that holds one. */
    private fun popup(id: Int): View? = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        .firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(id)?.takeIf { v -> v.isShown } }

    /** Taps [password] on the pay password pop-up's keys, which show their digits in a shuffled order. */
    private fun typeThePayPassword(password: String) {
        // The ids in digit order; a key is picked by its text, not its place, since the pad
        // shuffles the digits.
        val keys = listOf(R.id.zero_tv, R.id.one_tv, R.id.two_tv, R.id.three_tv, R.id.four_tv, R.id.five_tv, R.id.six_tv, R.id.seven_tv, R.id.eight_tv, R.id.nine_tv)
        // Each key must be showing, as a missing one fails the cast; first() fails if no key shows
        // the digit.
        password.forEach { digit -> keys.map { popup(it) as TextView }.first { it.text.toString() == "$digit" }.performClick() }
    }

    /** The order's result page, which the cashier shows once its pay result is done. */
    private fun resultPage(): () -> View? = { app.shownIn<com.chaos.module_bill_payment.main.ui.PaymentResultFragment>(cashier())?.view }

    /**
     * The latest CashActivity the app followed; filterIsInstance drops anything else, null
     * included, and last() fails if none was opened.
     */
    private fun cashier() = app.followed.map { it.get() }.filterIsInstance<com.chaos.module_common_business.cash.CashActivity>().last()

    /** From the bill payment home: the games category's page, with its one game. */
    private fun toTheGames(): RecyclerView {
        // Waits for the three categories, as waterBillers does, before laying the list out.
        app.idleUntil("the categories") {
            app.shown<BillPaymentHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_category)?.adapter?.itemCount == 3
        }
        val categories = app.shown<BillPaymentHomeFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_category)!!
        categories.measure(0, 0); categories.layout(0, 0, 1080, 1920)
        // Position 2 is the games category.
        categories.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val games = { app.shown<com.chaos.module_bill_payment.main.ui.EntertainmentHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_entertainment) }
        // The games list shows the one seeded game.
        app.idleUntil("the games") { games()?.adapter?.itemCount == 1 }
        return games()!!
    }

    /** From the bill payment home: the games category, its one game, the game's page with its first item priced. */
    private fun toTheGame(): () -> View? {
        // Starts from the games list toTheGames leaves shown.
        val games = toTheGames()
        games.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Opens the only game.
        games.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = { app.shown<com.chaos.module_bill_payment.main.ui.EntertainmentDetailFragment>()?.view }
        val rows = { (detail()?.findViewById<RecyclerView>(R.id.rv_game_info)?.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>?)
            ?.data?.map { (it as com.chaos.module_bill_payment.main.model.GameDetailBean).value } }
        // The page is ready once its info rows, led by the first item's price, are filled.
        app.idleUntil("the first item's price") { rows()?.isNotEmpty() == true }
        // Handed back as a lambda, so callers reread the view on each use.
        return detail
    }

    @Test
    fun aCategoryListsItsBillers() {
        // Opens the home without signing in.
        app.open("/bill_payment/home")
        app.idleUntil("the categories") {
            app.shown<BillPaymentHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_category)?.adapter?.itemCount == 3
        }
        val categories = app.shown<BillPaymentHomeFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_category)!!
        categories.measure(0, 0); categories.layout(0, 0, 1080, 1920)
        // the second category, Water
        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        app.idleUntil("the water billers") {
            app.shown<BillerListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerview_biller_list)?.adapter?.itemCount == 1
        }
        val billers = app.shown<BillerListFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview_biller_list)!!
        // The one water biller is PPW, read from the list adapter's current list.
        assertEquals("PPW", (billers.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.single().let { (it as BillerBean).payeeMerNo })
    }
}
