/*
 * Drives the app's wallet screens end to end under Robolectric, against the HTTP server that `api`
 * serves from its tables. Each test follows the same shape. It puts rows in `api`'s tables and
 * starts the app signed in as USER. It reaches a page by router path, link or taps, and waits with
 * `app.idleUntil` for the view or table state it expects. It then asserts on both the views and
 * the rows the server changed. The companion registers the endpoint sets once and stops the server
 * after the last test, so `api` and its tables carry over between tests; `fill` clears or reseeds
 * them before each one. Private helpers do the shared steps: they search the fragments and dialog
 * pop-ups shown, tap RecyclerView rows after forcing a layout, type the pay password on the
 * keypad, answer the system picker with a file, and draw QR and KHQR codes for the scanner to
 * decode.
 */
package com.chaos.superapp

import standin.maps.GoogleMapStandIn
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.main.ui.BankListFragment
import com.chaos.module_coolcash.main.ui.CashInFragment
import com.chaos.module_coolcash.main.ui.NameSettingFragment
import com.chaos.module_coolcash.main.ui.OpenWalletFragment
import com.chaos.module_coolcash.main.ui.PayPasswordFirstStepFragment
import com.chaos.module_coolcash.main.ui.PayPasswordLastStepFragment
import com.chaos.module_coolcash.transfer.ui.AccountInputFragment
import com.chaos.module_coolcash.transfer.ui.MoneyInputFragment
import com.chaos.module_coolcash.transfer.ui.PayConfirmFragment
import com.chaos.module_coolcash.transfer.ui.PayResultActivity
import com.chaos.module_coolcash.transfer.ui.TransferFragment
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import com.chaos.module_coolcash.home.ui.WalletHomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.AccountEndpoints
import standin.api.ApiStandIn
import standin.api.LanguageEndpoints
import standin.api.WalletEndpoints

/** The wallet (CoolCash) of a signed-in user: its home, pay password, transfer. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    companion object {
        /**
         * Shared by every test and by the `AppRun` rule. A route a test replaces, or a row left in
         * a table that `fill` does not clear, is still there for the tests that run after it.
         */
        private val api = ApiStandIn()
        /**
         * USER's login name. It is also USER's mobile and the key of USER's rows in users, wallets
         * and merchants. Expected values built from it, such as the payer account "C" plus the
         * login name, depend on this exact string; the merchant SMS test expects the page to show
         * its last four digits, 5678.
         */
        const val USER = "855012345678"
        /**
         * The other wallet holder that most payments go to. The app's pages take it in local form,
         * without the 855 prefix and with a leading zero: the account page gets 098765432 and the
         * server looks up 85598765432.
         */
        const val PAYEE = "85598765432"

        /**
         * Registers the four endpoint sets on the shared `api` before any test runs. `start()` is
         * called only on the value the last registration returns, once the routes of all four sets
         * are in place.
         */
        @BeforeClass
        @JvmStatic
        fun up() {
            LanguageEndpoints.register(api)
            AccountEndpoints.register(api)
            standin.api.CommonBusinessEndpoints.register(api) // the cashier
            WalletEndpoints.register(api).start()
        }

        /**
         * Stops the server once, after the last test of the class; no test stops it itself.
         */
        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    @get:Rule
    val app = AppRun(api)

    /**
     * Resets shared state before each test. The listed tables lose every row. users and wallets
     * are not cleared: only USER's rows are replaced. Rows that earlier tests put under other
     * keys, such as PAYEE's wallet, stay until a test writes them again, so tests that need PAYEE
     * put PAYEE's rows themselves.
     */
    @Before
    fun fill() {
        // Cleared first because nearly every test fills them and then counts on finding only its
        // own rows. For example, the home's function list must hold exactly the one function a
        // test puts there, since taps go to position 0 after waiting for an item count of 1.
        api.table("walletFuncs").clear()
        api.table("trades").clear()
        api.table("payCodes").clear()
        // Every table that the wallet, merchant, packet, bank and apartment tests fill. A table a
        // new test starts to fill belongs in one of these lists, or its rows carry into later
        // tests.
        listOf("packets", "uploads", "fxOrders", "fxQuotes", "escrows", "merchants", "merchantTrades", "merchantStores", "payFactors", "merchantApplications", "merCategories", "provinces", "limits", "walletContacts", "apartmentBills", "apartmentOrders", "payOrders", "payTools", "merchantOperators", "storeClerks", "merchantVouchers", "outlets", "merchantAccounts", "smsCodes", "merPwdResets", "receiveCodes", "merchantBankCards", "bankAccounts", "banks", "packetCovers", "usdKhrRates", "bakongAccounts", "agentCodes").forEach { api.table(it).clear() }
        // The remittance, promoter, pay-password reset and loan tables, cleared in the same way.
        listOf("fxChannels", "fxReceivers", "fxRelations", "fxPromoters", "fxPromoterFriends", "payPwdResetCodes", "loanService").forEach { api.table(it).clear() }
        // USER signs in with pw1, the password `signIn` uses. operatorNo is "op" plus the login
        // name, the value the cashier pay order in the bills test is seeded with.
        api.table("users")[USER] = mapOf("loginName" to USER, "password" to "pw1", "operatorNo" to "op$USER", "nickName" to "Dara", "mobile" to USER)
        // A fresh mutable map for every test, because tests cast it to `MutableMap` and change
        // fields and balances in place. Amounts are in hundredths: USD 12345 shows as 123.45 and
        // KHR 4000000 as 40,000. The status, level and upgradeStatus values are those of the tests
        // that expect an active wallet.
        api.table("wallets")[USER] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200",
            "upgradeStatus" to "12", "USD" to 12345L, "KHR" to 4000000L)
    }

    /** Taps [digits] on the pay-password keyboard of the pop-up shown. */
    private fun typePayPassword(digits: String) {
        // Indexed by digit value. For the character '7', `'7' - '0'` is 7, which picks the eighth
        // entry, seven_tv. The list must stay in order from zero to nine.
        val keys = listOf(R.id.zero_tv, R.id.one_tv, R.id.two_tv, R.id.three_tv, R.id.four_tv, R.id.five_tv, R.id.six_tv,
            R.id.seven_tv, R.id.eight_tv, R.id.nine_tv)
        // The first NumberKeyBoard in any pop-up showing. The `!!` fails at once when no
        // pay-password pop-up is up, so every caller first waits until `find` returns one.
        val pad = find<com.chaos.module_coolcash.common.view.NumberKeyBoard>()!!
        // Clicks one key per character. A character that is not a digit gives an index outside 0
        // to 9, and the list lookup throws.
        digits.forEach { pad.findViewById<View>(keys[it - '0']).performClick() }
    }

    /**
     * Uses the password `fill` gives USER; callers call `app.start()` before it.
     */
    private fun signIn() = app.logIn(USER, "pw1")

    /**
     * Shared by all tests that tap a list row. A RecyclerView that was never laid out has no bound
     * rows, and `findViewHolderForAdapterPosition` then returns null.
     */
    private fun tap(list: RecyclerView, position: Int) {
        // Measuring and laying out at 1080 by 1920 binds the rows that fit in that height before
        // the click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Fails on a position past the rows that fit in 1920 pixels, as well as on one past the
        // adapter's end.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The first text view in the latest pop-up that shows [text]. */
    private fun findText(text: String): TextView? =
        popups().flatMap { all(it) }.filterIsInstance<TextView>().firstOrNull { it.text?.toString() == text }

    /** Waits ([what]) for the pop-up showing [tips], then taps its confirm. */
    private fun confirmThePopUp(tips: String, what: String = "the confirmation") {
        // Waits until a showing pop-up holds a text view whose text equals `tips` exactly. Then it
        // looks for tv_confirm under that view's root, so the confirm clicked belongs to the same
        // dialog even when several dialogs are showing.
        app.idleUntil(what) { findText(tips) != null }
        findText(tips)!!.rootView.findViewById<View>(R.id.tv_confirm).performClick()
    }

    /** Waits for a confirm showing in the pop-ups, then taps it. */
    private fun tapTheShownConfirm() {
        // Only a tv_confirm whose `isShown` is true counts, so a confirm that is hidden or sits in
        // a dialog not on screen is skipped. Pop-ups are searched latest first, and the first
        // visible match is clicked.
        app.idleUntil("the confirmation") { popups().flatMap { all(it) }.any { it.id == R.id.tv_confirm && it.isShown } }
        popups().flatMap { all(it) }.first { it.id == R.id.tv_confirm && it.isShown }.performClick()
    }

    /**
     * Returns `v` and every view below it, in pre-order. For a layout holding a TextView and a
     * Button, the list is the layout, then the TextView, then the Button. A view that is not a
     * ViewGroup gives a list of itself alone.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /**
     * The wallet home fragment when the app shows one, else null. `text`, the waits and the home
     * taps all read through it.
     */
    private fun home() = app.shown<WalletHomeFragment>()

    /**
     * Text of one of the home's TextViews by id, as a string. It is null while the home, its view
     * or the id is missing, so callers compare it with `== true` or against a known string.
     */
    private fun text(id: Int) = home()?.view?.findViewById<TextView>(id)?.text?.toString()

    /** The pop-ups showing, latest first (pop-ups show in a dialog of their own). */
    private fun popups(): List<View> =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView }

    /** The first view of type [T] in the pop-ups showing. */
    private inline fun <reified T : View> find(): T? = popups().firstNotNullOfOrNull { find(it, T::class.java) }

    /**
     * Depth-first search. It returns `root` cast to the type when `root` is an instance of it;
     * otherwise it returns the first match among the children, in child order. It returns null
     * when nothing under `root` matches.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        // `?.let { return it }` leaves `find` as soon as one child's subtree holds a match, so
        // later siblings are never searched.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * The home shows the seeded balances, converted from hundredths: USD 12345 must read 123.45
     * and KHR 4000000 must read with its grouping mark, 40,000. The KHR text is read without a
     * wait of its own, so the check relies on it being filled by the time the USD text is.
     */
    @Test
    fun theHomeShowsTheBalances() {
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        // Waits on the USD text alone; the KHR check after it does not wait.
        app.idleUntil("the balances") { text(R.id.usd_balance_tv)?.contains("123.45") == true }
        assertEquals(true, text(R.id.khr_balance_tv)?.contains("40,000"))
    }

    /**
     * A pull on the home's refresh layout asks for the balances again. The wallets row is changed
     * only after the first load, so 200.00 (20000 hundredths) can show only if a new request is
     * made after the pull.
     */
    @Test
    fun theHomesPullReloadsTheBalances() {
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        app.idleUntil("the balances") { text(R.id.usd_balance_tv)?.contains("123.45") == true }
        // money comes in (a top-up at an outlet); the user pulls the home down
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["USD"] = 20000L
        // `autoRefresh` starts the SmartRefreshLayout's refresh as a pull would.
        home()!!.requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        app.idleUntil("the new balance") { text(R.id.usd_balance_tv)?.contains("200.00") == true }
    }

    /** Starts the app signed in on the wallet's home, which shows the open-wallet page (waited for as [what]); accepts its conditions and goes on. */
    private fun acceptTheOpenWalletPage(what: String) {
        // Used when USER's wallet row is missing or not yet active, which makes the home route
        // show OpenWalletFragment. The caller passes the label it expects that wait to carry.
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        app.idleUntil(what) { app.shown<OpenWalletFragment>()?.view != null }
        app.shown<OpenWalletFragment>()!!.requireView().apply {
            // "Open" is off until the service conditions are ticked
            assertFalse(findViewById<View>(R.id.tv_btn_open).isEnabled)
            // Setting `isChecked` in code fires the checkbox's change listener as a tap would,
            // which enables the button clicked next.
            findViewById<CheckBox>(R.id.cb_conditions).isChecked = true
            findViewById<View>(R.id.tv_btn_open).performClick()
        }
    }

    /**
     * Opens a wallet for a user who has none. The steps are: accept the conditions, fill the name
     * page, pick a gender from a two-item pop-up, then type the six-digit pay password twice. A
     * confirmation that differs from the first entry sends nothing. The matching one creates the
     * wallet, so the home shows 0.00, and the wallets row holds the password as typed and the
     * first name upper-cased.
     */
    @Test
    fun aUserWithoutAWalletOpensOneAndSetsThePayPassword() {
        // Removes only USER's wallets row, so the home finds no wallet and shows the open-wallet
        // page.
        api.table("wallets").remove(USER)
        acceptTheOpenWalletPage("the open-wallet page")
        app.idleUntil("the name page") { app.shown<NameSettingFragment>()?.view != null }
        app.shown<NameSettingFragment>()!!.requireView().apply {
            // The birthday is written straight into the TextView, not picked with a date picker.
            findViewById<TextView>(R.id.tv_birthday).text = "15/06/1990"
            findViewById<EditText>(R.id.et_first_name).setText("Dara")
            findViewById<EditText>(R.id.et_last_name).setText("Sok")
            findViewById<View>(R.id.tv_gender_value).performClick()
        }
        // The gender choices come in a pop-up list. Waiting for exactly two items makes sure the
        // list is filled before row 0 is tapped.
        app.idleUntil("the gender list") { find<OptionListPopView>()?.findViewById<RecyclerView>(R.id.rv_option)?.adapter?.itemCount == 2 }
        find<OptionListPopView>()!!.findViewById<RecyclerView>(R.id.rv_option).let {
            // The same layout step as `tap`, done here on the pop-up's list.
            it.measure(0, 0); it.layout(0, 0, 1080, 1920)
            it.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        // The next button enables only once every field and the gender are set, which can happen
        // after the pop-up has closed.
        app.idleUntil("next enabled") { app.shown<NameSettingFragment>()!!.requireView().findViewById<View>(R.id.tv_btn_next).isEnabled }
        app.shown<NameSettingFragment>()!!.requireView().findViewById<View>(R.id.tv_btn_next).performClick()

        app.idleUntil("the pay password page") { app.shown<PayPasswordFirstStepFragment>()?.view != null }
        // Six digits set into snow_widget move on to the confirmation page by themselves; there is
        // no next button to press.
        app.shown<PayPasswordFirstStepFragment>()!!.requireView().findViewById<EditText>(R.id.snow_widget).setText("135790")
        app.idleUntil("the confirmation page") { app.shown<PayPasswordLastStepFragment>()?.view != null }
        val again = app.shown<PayPasswordLastStepFragment>()!!.requireView().findViewById<EditText>(R.id.snow_widget)
        // a confirmation that differs is not sent
        again.setText("135791")
        // Runs all pending main-looper work, so any request the mismatch would cause has been made
        // before the calls are checked. Without it the assertion could pass only because nothing
        // had run yet.
        shadowOf(Looper.getMainLooper()).idle()
        // No recorded call may end in wallet/create.do after the mismatched 135791.
        assertFalse(api.calls.any { it.endsWith("wallet/create.do") })
        // The confirmation now matches the first entry, which creates the wallet.
        again.setText("135790")

        // A newly opened wallet has no money, so its USD reads 0.00.
        app.idleUntil("the opened wallet's home") { text(R.id.usd_balance_tv)?.contains("0.00") == true }
        val wallet = api.table("wallets")[USER] as Map<*, *>
        // The server keeps the pay password as typed, and the first name typed in mixed case
        // upper-cased.
        assertEquals("135790", wallet["tradePwd"])
        assertEquals("DARA", wallet["firstName"])
    }

    /**
     * A wallet with status 04 that already holds a holder's names and document makes the home ask
     * for activation. The holder's names and document number must match the wallet's. A number one
     * digit off is refused in a pop-up; the right number goes on to the two pay-password pages,
     * after which status becomes 01 and the wallet holds the password.
     */
    @Test
    fun aWalletOpenedAtAnOutletIsActivatedByItsHolderWithAPayPassword() {
        val wallet = api.table("wallets")[USER] as MutableMap<String, Any?>
        // Puts the holder's data on the existing row. The check page must show cardType 12 as ID
        // card, and the submitted number must equal cardNum.
        wallet.putAll(mapOf("status" to "04", "firstName" to "DARA", "lastName" to "SOK", "cardType" to "12", "cardNum" to "010203040"))
        acceptTheOpenWalletPage("the activation page")
        // the holder's data, checked against the account's
        val check = { app.shown<com.chaos.module_coolcash.main.ui.UserInfoCheckFragment>()?.view }
        // Waits for the document type read from the account before typing, so the form is filled
        // only after the page has its data.
        app.idleUntil("the account's document type") { check()?.findViewById<TextView>(R.id.tv_credentials)?.text?.toString() == "ID card" }
        check()!!.apply {
            findViewById<EditText>(R.id.et_last_name).setText("Sok")
            findViewById<EditText>(R.id.et_first_name).setText("Dara")
            // Differs from the kept cardNum in its last digit, so the server refuses with the
            // mismatch text.
            findViewById<EditText>(R.id.et_credentials_num).setText("010203049")
            findViewById<View>(R.id.tv_btn_submit).performClick()
        }
        // The refusal shows in a pop-up, whose confirm is clicked to close it before the correct
        // number is typed.
        app.idleUntil("the refusal") { findText("the holder's data doesn't match the account's") != null }
        findText("the holder's data doesn't match the account's")!!.rootView.findViewById<View>(R.id.tv_confirm).performClick()
        // `check()` is called again for each step rather than holding one view, since it reads the
        // view currently shown.
        check()!!.findViewById<EditText>(R.id.et_credentials_num).setText("010203040")
        check()!!.findViewById<View>(R.id.tv_btn_submit).performClick()

        app.idleUntil("the pay password page") { app.shown<PayPasswordFirstStepFragment>()?.view != null }
        app.shown<PayPasswordFirstStepFragment>()!!.requireView().findViewById<EditText>(R.id.snow_widget).setText("135790")
        app.idleUntil("the confirmation page") { app.shown<PayPasswordLastStepFragment>()?.view != null }
        app.shown<PayPasswordLastStepFragment>()!!.requireView().findViewById<EditText>(R.id.snow_widget).setText("135790")
        // 01 is the status of the seeded active wallet; activation turns 04 into it.
        app.idleUntil("the wallet active") { wallet["status"] == "01" }
        assertEquals("135790", wallet["tradePwd"])
    }

    /** Starts the app signed in and opens the wallet home's Transfer; returns once its kinds (wallet, Bakong, bank) show. */
    private fun openTheTransfers() {
        // One RIBBON function, 2000, so rv_func_top has a single item at position 0 to tap.
        api.table("walletFuncs")["2000"] = mapOf("bizType" to "2000", "area" to "RIBBON", "businessName" to "Transfer", "sort" to 1)
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        // Waits for exactly one function before tapping position 0.
        app.idleUntil("the home's functions") { home()?.view?.findViewById<RecyclerView>(R.id.rv_func_top)?.adapter?.itemCount == 1 }
        tap(home()!!.requireView().findViewById(R.id.rv_func_top), 0)
        // Five transfer kinds. The tests tap position 0 for another wallet, 1 for a Bakong
        // account, 2 for a bank account and 4 for a phone number.
        app.idleUntil("the transfer kinds") { app.shown<TransferFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_transfer_func)?.adapter?.itemCount == 5 }
    }

    /**
     * A wallet transfer of 12.50 to PAYEE, paid with the pay password. A wrong password shows the
     * refusal and leaves USER's 12345 untouched. After "input again", the right password moves
     * 1250 hundredths: USER keeps 12345 − 1250 = 11095 and PAYEE, starting at 0, gets 1250. The
     * result activity then shows −$12.50.
     */
    @Test
    fun aTransferToAnotherWalletIsPaidWithThePayPassword() {
        // PAYEE's users row supplies the nickname the amount page shows once the account is found.
        api.table("users")[PAYEE] = mapOf("loginName" to PAYEE, "password" to "pw2", "operatorNo" to "op$PAYEE", "nickName" to "Sophea", "mobile" to PAYEE)
        // PAYEE's wallet starts at zero, so after the transfer its USD is exactly 1250.
        api.table("wallets")[PAYEE] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "USD" to 0L, "KHR" to 0L)
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["tradePwd"] = "135790"
        // the wallet home's Transfer, then "to a wallet account"
        openTheTransfers()
        // Position 0 of the transfer kinds is the transfer to another wallet.
        tap(app.shown<TransferFragment>()!!.requireView().findViewById(R.id.rv_transfer_func), 0)

        app.idleUntil("the account page") { app.shown<AccountInputFragment>()?.view != null }
        app.shown<AccountInputFragment>()!!.requireView().apply {
            // PAYEE in local form. The server looks up 85598765432: the 855 prefix in place of the
            // leading zero.
            findViewById<EditText>(R.id.account_edittext).setText("098765432")
            findViewById<View>(R.id.tv_btn_next).performClick()
        }
        // The amount page counts as ready only once the lookup has answered and the nickname
        // shows.
        app.idleUntil("the amount page") { app.shown<MoneyInputFragment>()?.view?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Sophea" }
        app.shown<MoneyInputFragment>()!!.requireView().apply {
            // no amount, no confirm
            assertFalse(findViewById<View>(R.id.tv_btn_confirm).isEnabled)
            findViewById<EditText>(R.id.et_money).setText("12.50")
            org.junit.Assert.assertTrue(findViewById<View>(R.id.tv_btn_confirm).isEnabled)
            findViewById<View>(R.id.tv_btn_confirm).performClick()
        }
        // The confirmation page shows the amount typed, 12.50.
        app.idleUntil("the confirmation") { app.shown<PayConfirmFragment>()?.view?.findViewById<TextView>(R.id.trade_amount_value)?.text?.contains("12.50") == true }
        app.shown<PayConfirmFragment>()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()

        // a wrong pay password is refused: the app shows the refusal and nothing moves
        app.idleUntil("the pay password pop-up") { find<com.chaos.module_coolcash.common.view.NumberKeyBoard>() != null }
        // One digit off from the wallet's 135790.
        typePayPassword("135791")
        app.idleUntil("the refusal") { findText("wrong pay password") != null }
        // USER's USD is still the seeded 12345 after the refusal.
        assertEquals(12345L, (api.table("wallets")[USER] as Map<*, *>)["USD"])

        // "input again"
        findText("wrong pay password")!!.rootView.findViewById<View>(R.id.tv_confirm).performClick()
        // Waits until the refusal text is gone, so the next digits go to the keypad that shows
        // after the dialog closes.
        app.idleUntil("the pay password pop-up again") { findText("wrong pay password") == null }
        typePayPassword("135790")
        // Peeks at the next activity the application was asked to start, without taking it off the
        // list. The result page is an activity of its own.
        val started = { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() }
        app.idleUntil("the result page") { started()?.component?.className == PayResultActivity::class.java.name }
        // 12345 − 1250 = 11095 hundredths, 110.95 left.
        assertEquals(12345L - 1250L, (api.table("wallets")[USER] as Map<*, *>)["USD"])
        assertEquals(1250L, (api.table("wallets")[PAYEE] as Map<*, *>)["USD"])
        // An activity the app starts is not created under Robolectric, so the test builds
        // PayResultActivity from the same intent and sets it up to read its page.
        val result = org.robolectric.Robolectric.buildActivity(PayResultActivity::class.java, started()).setup().get()
        app.idleUntil("the paid amount") {
            // The paid amount shows with a minus sign and a dollar sign, as −$12.50.
            result.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<TextView>(R.id.tv_money)?.text?.toString() == "-$12.50"
        }
    }

    /** The transfer page's recent payees, once [count] show. */
    private fun recentPayees(count: Int): RecyclerView {
        // Waits on the adapter's data size, so only rows the transfer page actually loaded are
        // counted. The list is then laid out so its rows can be found by position.
        app.idleUntil("the recent payees") { app.shown<TransferFragment>()?.mAdapter?.data?.size == count }
        return app.shown<TransferFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
    }

    /**
     * A trade from USER to PAYEE a minute ago makes PAYEE a recent payee. Ticking the row's
     * favourites box stores PAYEE on USER's wallet. Tapping the row then looks PAYEE up and opens
     * the amount page with PAYEE as account.
     */
    @Test
    fun aRecentPayeeIsMadeAFavouriteAndSentToAgain() {
        api.table("users")[PAYEE] = mapOf("loginName" to PAYEE, "password" to "pw2", "operatorNo" to "op$PAYEE", "nickName" to "Sophea", "mobile" to PAYEE)
        // The wallet's first and last names give the recent row's name. The users nickname gives
        // the amount page's name, so the two pages show different names for the same payee.
        api.table("wallets")[PAYEE] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "firstName" to "Sophea", "lastName" to "Chan")
        api.table("trades")["T1"] = mutableMapOf<String, Any?>("tradeNo" to "T1", "payer" to USER, "payee" to PAYEE, "amt" to 500L, "cy" to "USD",
            "status" to "12", "tradeType" to "11", "createTime" to System.currentTimeMillis() - 60_000)
        openTheTransfers()
        // the user's last transfer's payee, made a favourite
        val row = recentPayees(1).findViewHolderForAdapterPosition(0)!!.itemView
        // The recent row shows the wallet's first and last names.
        assertEquals("Sophea Chan", row.findViewById<TextView>(R.id.tv_name).text.toString())
        row.findViewById<CheckBox>(R.id.cb_favorites).performClick()
        // The favourite is kept as one string per payee, "1001:" followed by the login name. The
        // list must hold that single entry.
        app.idleUntil("the favourite kept") { (api.table("wallets")[USER] as Map<*, *>)["favourites"] == listOf("1001:$PAYEE") }

        // the row sends to the payee again: looked up, then the amount page
        row.performClick()
        // The amount page shows the nickname from PAYEE's users row.
        app.idleUntil("the amount page") { app.shown<MoneyInputFragment>()?.view?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Sophea" }
        // `account` on the amount page is the full login name, not the local form.
        assertEquals(PAYEE, app.shown<MoneyInputFragment>()!!.account)
    }

    /**
     * A transfer to a phone number that has no wallet gives that number a cash withdrawal code. A
     * past trade of type 28 to such a number makes it a recent payee. Sending $10 to it again
     * makes one new trade, with that number as payee and type 28. The result page, past its done
     * button, shows the trade's withdrawCode. USER loses 1000 hundredths.
     */
    @Test
    fun aTransferToAPhoneNumberGivesItsHolderACashWithdrawalCode() {
        val wallet = api.table("wallets")[USER] as MutableMap<String, Any?>
        wallet["tradePwd"] = "135790"
        // The payee number has no users or wallets row in this test.
        api.table("trades")["T1"] = mutableMapOf<String, Any?>("tradeNo" to "T1", "payer" to USER, "payee" to "855011223344", "amt" to 500L, "cy" to "USD",
            "status" to "12", "tradeType" to "28", "createTime" to System.currentTimeMillis() - 60_000)
        openTheTransfers()
        // the number the user sent money to before, sent $10 again
        recentPayees(1).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = { app.shown<MoneyInputFragment>()?.view }
        // The phone field must show the number without its 855 prefix, 011223344. Spaces are
        // removed before comparing, so grouped display passes.
        app.idleUntil("the phone's amount page") { page()?.findViewById<EditText>(R.id.phone_edittext)?.text?.toString()?.replace(" ", "") == "011223344" }
        page()!!.findViewById<EditText>(R.id.et_money).setText("10")
        page()!!.findViewById<View>(R.id.tv_btn_confirm).performClick()
        app.idleUntil("the confirmation") { app.shown<PayConfirmFragment>()?.view?.findViewById<TextView>(R.id.trade_amount_value)?.text?.contains("10.00") == true }
        app.shown<PayConfirmFragment>()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the pay password pop-up") { find<com.chaos.module_coolcash.common.view.NumberKeyBoard>() != null }
        typePayPassword("135790")

        // paid: the result shows the code its holder takes the cash with
        val result = app.follow(PayResultActivity::class.java)
        val done = { result.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<View>(R.id.tv_confirm) }
        app.idleUntil("the paid result") { done() != null }
        done()!!.performClick()
        // The only trade other than the seeded T1 is the one this payment made.
        val trade = api.table("trades").values.map { it as Map<*, *> }.single { it["tradeNo"] != "T1" }
        val code = { app.shown<com.chaos.module_coolcash.transfer.ui.TransferResultFragment>()?.view?.findViewById<TextView>(R.id.withdraw_code_value)?.text?.toString() }
        app.idleUntil("the withdrawal code") { code()?.isNotEmpty() == true }
        // The new trade's payee and type, and the code shown, must equal what the server stored.
        assertEquals(listOf("855011223344", "28", trade["withdrawCode"]), listOf(trade["payee"], trade["tradeType"], code()))
        // Ten dollars is 1000 hundredths: 12345 − 1000 = 11345.
        assertEquals(12345L - 1000L, wallet["USD"])
    }

    /**
     * Position 4 of the transfer kinds opens the amount page with a phone field. The typed number
     * here has a users row, so the result lists that full number as the receiving account and its
     * nickname as the receiving user, and shows a time.
     */
    @Test
    fun theTransferPagesPhoneItemSendsToANumberAndTheResultShowsItsReceiver() {
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["tradePwd"] = "135790"
        api.table("users")["855011223344"] = mapOf("loginName" to "855011223344", "password" to "pw2", "operatorNo" to "op3", "nickName" to "Sophea", "mobile" to "855011223344")
        // the transfer page's "to a phone number"
        openTheTransfers()
        tap(app.shown<TransferFragment>()!!.requireView().findViewById(R.id.rv_transfer_func), 4)
        val page = { app.shown<MoneyInputFragment>()?.view }
        app.idleUntil("the phone's amount page") { page()?.findViewById<EditText>(R.id.phone_edittext) != null }
        page()!!.findViewById<EditText>(R.id.phone_edittext).setText("011223344")
        page()!!.findViewById<EditText>(R.id.et_money).setText("7.25")
        // The confirm enables only once both the phone and the amount are accepted, which can take
        // a lookup.
        app.idleUntil("confirm enabled") { page()?.findViewById<View>(R.id.tv_btn_confirm)?.isEnabled == true }
        page()!!.findViewById<View>(R.id.tv_btn_confirm).performClick()
        app.idleUntil("the confirmation") { app.shown<PayConfirmFragment>()?.view?.findViewById<TextView>(R.id.trade_amount_value)?.text?.contains("7.25") == true }
        app.shown<PayConfirmFragment>()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the pay password pop-up") { find<com.chaos.module_coolcash.common.view.NumberKeyBoard>() != null }
        typePayPassword("135790")
        // the result: the receiver's account and name, and the time
        val result = app.follow(PayResultActivity::class.java)
        // The result's rows are title and value pairs. `as?` gives null until the result fragment
        // is in place.
        val rows = { (result.supportFragmentManager.fragments.firstOrNull() as? com.chaos.module_coolcash.transfer.ui.PayResultFragment)?.mAdapter?.data }
        app.idleUntil("the paid result") { rows()?.isNotEmpty() == true }
        val shown = rows()!!.associate { it.title to it.value }
        // Rows are picked by their titles from the app's strings, so the check holds in any
        // language the activity runs in.
        assertEquals(listOf("855011223344", "Sophea"), listOf(R.string.receive_account, R.string.receiving_user_name).map { shown[app.activity.getString(it)] })
        assertEquals(true, shown[app.activity.getString(R.string.tag_payment_create_time)]?.isNotEmpty())
    }

    /**
     * A Bakong lookup by phone. The local number 012333444 finds the bakongAccounts row whose
     * phone is 85512333444. The amount page shows that account's name and phone, and keeps its id,
     * the row's key, as `bakongAccountInfo.accountId`.
     */
    @Test
    fun aBakongLookUpShowsTheHoldersNameOnTheAmountPage() {
        api.table("bakongAccounts")["sophea@abaa"] = mapOf("accountName" to "SOPHEA CHAN", "bankName" to "ABA Bank", "phone" to "85512333444")
        openTheTransfers()
        tap(app.shown<TransferFragment>()!!.requireView().findViewById(R.id.rv_transfer_func), 1)
        app.idleUntil("the account page") { app.shown<AccountInputFragment>()?.view != null }
        app.shown<AccountInputFragment>()!!.requireView().apply {
            findViewById<EditText>(R.id.account_edittext).setText("012333444")
            findViewById<View>(R.id.tv_btn_next).performClick()
        }
        val page = { app.shown<MoneyInputFragment>()?.view }
        app.idleUntil("the amount page") { page()?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "SOPHEA CHAN" }
        // The account line shows the phone in its full 855 form, not as it was typed.
        assertEquals("85512333444", page()!!.findViewById<TextView>(R.id.tv_account).text.toString())
        assertEquals("sophea@abaa", app.shown<MoneyInputFragment>()!!.bakongAccountInfo?.accountId)
    }

    /**
     * A bank account lookup that the bank does not know is refused. Position 2 opens the bank
     * list, which holds the one seeded bank. The number typed, 000111333, differs from the only
     * kept account, 000111222, so the page shows no such bank account in its tips text and no
     * amount page opens.
     */
    @Test
    fun aBankAccountTheBankDoesNotKnowIsRefusedAtItsLookUp() {
        api.table("banks")["ABA"] = mapOf("bin" to "ABA", "participantCode" to "ABAAKHPP")
        api.table("bankAccounts")["000111222"] = mapOf("participantCode" to "ABAAKHPP", "accountName" to "SOPHEA CHAN")
        openTheTransfers()
        tap(app.shown<TransferFragment>()!!.requireView().findViewById(R.id.rv_transfer_func), 2)
        val banks = { app.shown<BankListFragment>()?.view?.findViewById<RecyclerView>(R.id.bank_list_recyclerview) }
        // The bank list uses a ListAdapter. Waiting until its single item carries the seeded
        // participant code makes sure the tap picks that bank.
        app.idleUntil("the banks") { ((banks()?.adapter as? androidx.recyclerview.widget.ListAdapter<*, *>)?.currentList?.singleOrNull() as? com.chaos.module_coolcash.main.model.BankBean)?.participantCode == "ABAAKHPP" }
        tap(banks()!!, 0)
        app.idleUntil("the account page") { app.shown<AccountInputFragment>()?.view != null }
        val account = app.shown<AccountInputFragment>()!!.requireView()
        account.findViewById<EditText>(R.id.account_edittext).setText("000111333")
        account.findViewById<View>(R.id.tv_btn_next).performClick()
        // The refusal shows in the page's tips text, not in a pop-up.
        app.idleUntil("the refusal") { account.findViewById<TextView>(R.id.tv_tips).text.toString() == "no such bank account" }
        assertEquals(null, app.shown<MoneyInputFragment>())
    }

    /**
     * A transfer to a bank account pays out to the account the lookup found. 23.40 takes 2340
     * hundredths from USER. The single trade keeps the account number, the holder name from the
     * lookup and status 12, and no wallet exists under the account number. The result lists the
     * payer account as C plus USER, USER as mobile, and the bank's bin as receiving bank.
     */
    @Test
    fun aTransferToABankAccountIsPaidOutToTheAccountTheLookUpFound() {
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["tradePwd"] = "135790"
        api.table("banks")["CAN"] = mapOf("bin" to "CANADIA", "participantCode" to "CADIKHPP")
        api.table("bankAccounts")["1700223344"] = mapOf("participantCode" to "CADIKHPP", "accountName" to "VANNA KEO")
        openTheTransfers()
        tap(app.shown<TransferFragment>()!!.requireView().findViewById(R.id.rv_transfer_func), 2)
        val banks = { app.shown<BankListFragment>()?.view?.findViewById<RecyclerView>(R.id.bank_list_recyclerview) }
        // Waits until the single listed bank carries the seeded participant code.
        app.idleUntil("the banks") { ((banks()?.adapter as? androidx.recyclerview.widget.ListAdapter<*, *>)?.currentList?.singleOrNull() as? com.chaos.module_coolcash.main.model.BankBean)?.participantCode == "CADIKHPP" }
        tap(banks()!!, 0)
        app.idleUntil("the account page") { app.shown<AccountInputFragment>()?.view != null }
        app.shown<AccountInputFragment>()!!.requireView().apply {
            findViewById<EditText>(R.id.account_edittext).setText("1700223344")
            findViewById<View>(R.id.tv_btn_next).performClick()
        }
        val page = { app.shown<MoneyInputFragment>()?.view }
        // The amount page shows the holder name the lookup returned.
        app.idleUntil("the amount page") { page()?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "VANNA KEO" }
        page()!!.findViewById<EditText>(R.id.et_money).setText("23.40")
        page()!!.findViewById<View>(R.id.tv_btn_confirm).performClick()
        app.idleUntil("the confirmation") { app.shown<PayConfirmFragment>()?.view?.findViewById<TextView>(R.id.trade_amount_value)?.text?.contains("23.40") == true }
        app.shown<PayConfirmFragment>()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the pay password pop-up") { find<com.chaos.module_coolcash.common.view.NumberKeyBoard>() != null }
        typePayPassword("135790")
        // paid out to the bank's account: the user's wallet debited, no wallet credited
        val started = { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() }
        app.idleUntil("the result page") { started()?.component?.className == PayResultActivity::class.java.name }
        // 12345 − 2340 = 10005 hundredths left.
        assertEquals(12345L - 2340L, (api.table("wallets")[USER] as Map<*, *>)["USD"])
        val trade = api.table("trades").values.single() as Map<*, *>
        assertEquals(listOf("1700223344", "VANNA KEO", "12"), listOf(trade["payee"], trade["payeeName"], trade["status"]))
        // The account number never becomes a key of wallets: the money leaves the system rather
        // than reaching another wallet.
        assertEquals(null, api.table("wallets")["1700223344"])
        // the result: the payer's account (as the account info gives it) and mobile, and the receiving bank
        val result = app.follow(PayResultActivity::class.java)
        val rows = { (result.supportFragmentManager.fragments.firstOrNull() as? com.chaos.module_coolcash.transfer.ui.PayResultFragment)?.mAdapter?.data }
        app.idleUntil("the paid result") { rows()?.isNotEmpty() == true }
        val shown = rows()!!.associate { it.title to it.value }
        // Rows found by title: the pay account shows C followed by USER, the mobile shows USER,
        // and the receiving bank shows the chosen bank's bin.
        assertEquals(listOf("C$USER", USER, "CANADIA"), listOf(R.string.tag_transfer_pay_account_type, R.string.moblie, R.string.bakong_bank_rece_bank).map { shown[app.activity.getString(it)] })
    }

    /**
     * A Cash in function opens CashInFragment. Its two descriptions come from the cashInGuide rows
     * keyed CoolCash and Bank. Its bank link lists the banks table's two rows, reading their bins.
     */
    @Test
    fun aTopUpShowsTheWaysInAndTheBanks() {
        api.table("walletFuncs")["1000"] = mapOf("bizType" to "1000", "area" to "RIBBON", "businessName" to "Cash in", "sort" to 1)
        api.table("cashInGuide")["CoolCash"] = "At any outlet"
        api.table("cashInGuide")["Bank"] = "From your bank app"
        api.table("banks")["ABA"] = mapOf("bin" to "ABA", "participantCode" to "ABAAKHPP")
        api.table("banks")["ACL"] = mapOf("bin" to "ACLEDA", "participantCode" to "ACLBKHPP")
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        app.idleUntil("the home's functions") { home()?.view?.findViewById<RecyclerView>(R.id.rv_func_top)?.adapter?.itemCount == 1 }
        tap(home()!!.requireView().findViewById(R.id.rv_func_top), 0)
        val cashIn = { app.shown<CashInFragment>()?.view }
        // Waits on the first description; the second is read without waiting, relying on both
        // arriving together.
        app.idleUntil("the ways in") { cashIn()?.findViewById<TextView>(R.id.tv_coolcash_des)?.text?.toString() == "At any outlet" }
        assertEquals("From your bank app", cashIn()!!.findViewById<TextView>(R.id.tv_bank_des).text.toString())

        cashIn()!!.findViewById<View>(R.id.tv_look_bank).performClick()
        val banks = { app.shown<BankListFragment>()?.view?.findViewById<RecyclerView>(R.id.bank_list_recyclerview)?.adapter as? androidx.recyclerview.widget.ListAdapter<*, *> }
        // Both seeded banks must be listed before their bins are read.
        app.idleUntil("the banks") { banks()?.currentList?.size == 2 }
        assertEquals(listOf("ABA", "ACLEDA"), banks()!!.currentList.map { (it as com.chaos.module_coolcash.main.model.BankBean).bin })
    }

    /**
     * The outlet map asks for the outlets near its centre and marks them. After the pan, a
     * nearby/merchants.do call must follow and the close outlet must be marked, while the one
     * about 200 km away is not. Tapping the marked outlet shows its info panel with its name and
     * address.
     */
    @Test
    fun theOutletMapShowsTheOutletsNearItsCentreAndATappedOnesPlace() {
        // Installed before the app starts, so the map page gets this map when it is made.
        GoogleMapStandIn.install()
        api.table("walletFuncs")["1000"] = mapOf("bizType" to "1000", "area" to "RIBBON", "businessName" to "Cash in", "sort" to 1)
        api.table("outlets")["OM1"] = mapOf("merchantNo" to "OM1", "merchantName" to "Riverside Mart", "latitude" to "11.5700", "longitude" to "104.9200",
            "address" to "St. 108, Phnom Penh", "products" to listOf("Cash in"))
        api.table("outlets")["OM2"] = mapOf("merchantNo" to "OM2", "merchantName" to "Siem Reap Mart", "latitude" to "13.3600", "longitude" to "103.8600",
            "address" to "Pub Street, Siem Reap", "products" to listOf("Cash in"))
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        app.idleUntil("the home's functions") { home()?.view?.findViewById<RecyclerView>(R.id.rv_func_top)?.adapter?.itemCount == 1 }
        tap(home()!!.requireView().findViewById(R.id.rv_func_top), 0)
        app.idleUntil("the top-up page") { app.shown<CashInFragment>()?.view != null }
        app.shown<CashInFragment>()!!.requireView().findViewById<View>(R.id.tv_goto_outlet).performClick()
        val map = { app.shown<com.chaos.module_coolcash.outlet.ui.OutletMapFragment>() }
        app.idleUntil("the outlet map") { map()?.view != null }
        // the user drags the map onto the city's centre: the outlets near it are asked for and marked
        val calls = api.calls.size
        // The new centre is under a kilometre from the first outlet, at 11.57 and 104.92.
        GoogleMapStandIn.pan(com.google.android.gms.maps.model.LatLng(11.5650, 104.9160))
        // The marker is compared at 11.57, 104.92: the outlet's latitude and longitude strings
        // read as numbers.
        val near = com.google.android.gms.maps.model.LatLng(11.57, 104.92)
        app.idleUntil("the outlets near") { api.calls.drop(calls).any { it.endsWith("nearby/merchants.do") } && GoogleMapStandIn.marked(near) }
        assertFalse(GoogleMapStandIn.marked(com.google.android.gms.maps.model.LatLng(13.36, 103.86))) // 200 km away
        GoogleMapStandIn.tapMarker(near)
        val info = { map()?.view?.findViewById<View>(R.id.layout_network_info) }
        // The info panel becomes visible only after a marker tap.
        app.idleUntil("the outlet's place") { info()?.visibility == View.VISIBLE }
        assertEquals(listOf("Riverside Mart", "St. 108, Phnom Penh"), listOf(R.id.merchant_name, R.id.address_tv).map { map()!!.requireView().findViewById<TextView>(it).text.toString() })
    }

    /**
     * The bills page lists USER's settled trades of the month, newest first. Listed are OUT-AG9
     * made now, T1 a day ago, T2 two days ago, and T5 two days and a minute ago. T3 at 40 days, T4
     * between others, and T6 with status 10 are left out. Only T2, paid to USER, is income. Each
     * row names the other side. Tapping T1 shows −$12.50 and its trade number; going back and
     * tapping T5 shows −$4.50, with the shop as receiver.
     */
    @Test
    fun theBillsListTheMonthsTradesAndOpenTheirDetail() {
        // One day in milliseconds, 86,400,000.
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        // Puts a trade with status 12, type 11 and purpose rent. Tests change single fields
        // afterwards through the stored mutable map.
        fun trade(no: String, payer: String, payee: String, amt: Long, cy: String, at: Long) {
            api.table("trades")[no] = mutableMapOf<String, Any?>("tradeNo" to no, "payer" to payer, "payee" to payee, "amt" to amt,
                "cy" to cy, "status" to "12", "tradeType" to "11", "createTime" to at, "purpose" to "rent")
        }
        trade("T1", USER, PAYEE, 1250L, "USD", now - day)
        trade("T2", PAYEE, USER, 300000L, "KHR", now - 2 * day)
        trade("T3", USER, PAYEE, 700L, "USD", now - 40 * day) // before the month shown
        trade("T4", PAYEE, "85511111111", 900L, "USD", now - day) // not the user's
        trade("T6", USER, PAYEE, 2680L, "USD", now - day) // never paid (refused: balance not enough)
        (api.table("trades")["T6"] as MutableMap<String, Any?>)["status"] = "10"
        // a payment at a shop of the wallet's merchants
        trade("T5", USER, "M5", 450L, "USD", now - 2 * day - 60_000)
        (api.table("trades")["T5"] as MutableMap<String, Any?>)["tradeType"] = "10"
        // Keyed by a login name but matched through merchantNo M5, which is both T5's payee and
        // the merchant of pay order AG9, so both rows name this shop.
        api.table("merchants")["855012000555"] = mapOf("merchantNo" to "M5", "merchantName" to "Riverside Mart")
        // PAYEE's wallet names give the transfer rows the name after the dash.
        api.table("wallets")[PAYEE] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "firstName" to "Sophea", "lastName" to "Chan")
        // a bill paid from the wallet in the cashier, made as the cashier makes it (at the time it is paid)
        api.table("payOrders")["AG9"] = mutableMapOf<String, Any?>("operatorNo" to "op$USER", "merchantNo" to "M5", "amount" to mapOf("amount" to "3.20", "currency" to "USD"))
        (api.table("trades")[standin.api.CommonBusinessEndpoints.trade(api, "AG9", USER, java.math.BigDecimal("3.20"))] as MutableMap<String, Any?>)["status"] = "12"
        // Settings entry 92003 opens the bills page.
        openSetting("92003")

        val list = { app.shown<com.chaos.module_coolcash.bills.ui.BillsFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_bills) }
        // Exactly four rows; the three excluded trades must not appear.
        app.idleUntil("the bills") { (list()?.adapter as? com.chaos.module_coolcash.bills.adapter.BillsAdapter)?.data?.size == 4 }
        val bills = list()!!.adapter as com.chaos.module_coolcash.bills.adapter.BillsAdapter
        // The cashier's trade is listed as OUT- followed by its pay order number.
        assertEquals(listOf("OUT-AG9", "T1", "T2", "T5"), bills.data.map { it.tradeNo })
        // Only T2, which PAYEE paid to USER, carries the income flag.
        assertEquals(listOf("-", "-", "+", "-"), bills.data.map { it.incomeFlag })
        // each row names the other side: the shop paid in the cashier, the transfers' holder, the shop paid
        list()!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // A row's name is the type string, a dash, and the other side's name.
        val transfer = app.activity.getString(R.string.bill_transfer) + "-Sophea Chan"
        val shop = app.activity.getString(R.string.bill_consume) + "-Riverside Mart"
        // Names in row order: the cashier payment and T5 name the shop; T1 and T2 name PAYEE.
        assertEquals(listOf(shop, transfer, transfer, shop),
            (0..3).map { list()!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.type_name_tv).text.toString() })
        // Row 1 is T1.
        tap(list()!!, 1)

        val detail = { app.shown<com.chaos.module_coolcash.transfer.ui.TransferDetailFragment>()?.view }
        // T1's 1250 hundredths show as the outgoing −$12.50.
        app.idleUntil("the trade's detail") { detail()?.findViewById<TextView>(R.id.amount_tv)?.text?.toString() == "-$12.50" }
        assertEquals(app.activity.getString(R.string.bill_transfer), detail()!!.findViewById<TextView>(R.id.type_name_tv).text.toString())
        val rows = { (detail()!!.findViewById<RecyclerView>(R.id.detail_info_recycle).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .map { it as com.chaos.module_coolcash.transfer.model.ResultInfoBean } }
        // The detail rows include the trade number.
        assertEquals(true, rows().any { it.value == "T1" })
        // the shop's payment names the shop as its receiver
        app.activity.onBackPressed()
        // Waits until the detail is gone and the bills list is back, then for
        // `app.idleUntilQuiet`, before row 3 is tapped.
        app.idleUntil("the bills again") { app.shown<com.chaos.module_coolcash.transfer.ui.TransferDetailFragment>() == null && list() != null }
        app.idleUntilQuiet()
        tap(list()!!, 3)
        // Row 3 is T5: 450 hundredths, −$4.50.
        app.idleUntil("the payment's detail") { detail()?.findViewById<TextView>(R.id.amount_tv)?.text?.toString() == "-$4.50" }
        // For a shop payment, the receiver row holds the merchant's name.
        assertEquals("Riverside Mart", rows().single { it.title == app.activity.getString(R.string.tag_payment_receive) }.value)
    }

    /**
     * A trade whose payee is a bank account carries payeeName and payeeBank. Its bill's detail
     * shows the payeeBank value under the receiving-bank title. The bills page must first show
     * that single bill.
     */
    @Test
    fun aBankTransfersBillDetailShowsTheBankItPaid() {
        api.table("trades")["T1"] = mutableMapOf<String, Any?>("tradeNo" to "T1", "payer" to USER, "payee" to "2100334455", "payeeName" to "DANY SOK",
            "payeeBank" to "PRINCE", "amt" to 1865L, "cy" to "USD", "status" to "12", "tradeType" to "11", "createTime" to System.currentTimeMillis() - 60_000)
        openSetting("92003")
        // `bills()` stays null until BillsFragment and its adapter show.
        app.idleUntil("the bill") { bills()?.size == 1 }
        tap(app.shown<com.chaos.module_coolcash.bills.ui.BillsFragment>()!!.requireView().findViewById(R.id.rv_bills), 0)
        val rows = { (app.shown<com.chaos.module_coolcash.transfer.ui.TransferDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.detail_info_recycle)?.adapter
            as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.map { it as com.chaos.module_coolcash.transfer.model.ResultInfoBean } }
        app.idleUntil("the bill's detail") { rows()?.isNotEmpty() == true }
        // `singleOrNull` also fails the check when the title appears twice.
        assertEquals("PRINCE", rows()!!.singleOrNull { it.title == app.activity.getString(R.string.bakong_bank_rece_bank) }?.value)
    }

    /**
     * Tapping the USD balance, made tappable by a settings child 92008, lists USD entries newest
     * first with the balance left after each. T1 (−12.50, an hour ago) leaves the current 12345.
     * T4 (−12.50, two and a half hours ago) leaves 12345 + 1250 = 13595. T3 (+7.00, three hours
     * ago) leaves 13595 + 1250 = 14845. T2 is in riel and not listed. T1's detail shows −$12.50,
     * its number, its purpose and the type Transfer.
     */
    @Test
    fun theUsdBalanceOpensItsAccountEntriesWithTheBalanceEachLeft() {
        val now = System.currentTimeMillis()
        fun trade(no: String, payer: String, payee: String, amt: Long, cy: String, at: Long) {
            api.table("trades")[no] = mutableMapOf<String, Any?>("tradeNo" to no, "payer" to payer, "payee" to payee, "amt" to amt,
                "cy" to cy, "status" to "12", "tradeType" to "11", "createTime" to at, "purpose" to "rent")
        }
        // The times set the order T1, T4, T3; T2 falls between T4 and T3 but is in another
        // currency.
        trade("T1", USER, PAYEE, 1250L, "USD", now - 3600_000L)
        trade("T2", PAYEE, USER, 300000L, "KHR", now - 2 * 3600_000L) // riel
        trade("T3", PAYEE, USER, 700L, "USD", now - 3 * 3600_000L)
        trade("T4", USER, "1700223344", 1250L, "USD", now - 150 * 60_000L) // to a bank's account
        (api.table("trades")["T4"] as MutableMap<String, Any?>)["payeeName"] = "VANNA KEO"
        // A SETTING function whose one child is 92008. With it present, the balance texts get
        // click listeners, which the wait checks with `hasOnClickListeners`.
        api.table("walletFuncs")["92000"] = mapOf("bizType" to "92000", "area" to "SETTING", "businessName" to "Settings", "sort" to 1,
            "children" to listOf(mapOf("bizType" to "92008", "businessName" to "Account details", "sort" to 1)))
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        // with the account details among the settings, the balances open them
        app.idleUntil("the balances to tap") { home()?.view?.findViewById<View>(R.id.usd_balance_tv)?.hasOnClickListeners() == true }
        home()!!.requireView().findViewById<View>(R.id.usd_balance_tv).performClick()
        val list = { app.shown<com.chaos.module_coolcash.main.ui.WalletAccountDetailListFragment>()?.view?.findViewById<RecyclerView>(R.id.detail_list_rv) }
        val entries = { (list()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.map { it as com.chaos.module_coolcash.main.model.WalletDetailBean } }
        app.idleUntil("the dollar entries") { entries()?.size == 3 }
        // `balance.cent` is the balance left, in hundredths, as a string.
        assertEquals(listOf("-" to "12345", "-" to "13595", "+" to "14845"), entries()!!.map { it.debitCreditFlag to it.balance?.cent })
        assertEquals("VANNA KEO", entries()!![1].title) // the account's holder
        tap(list()!!, 0)

        val detail = { app.shown<com.chaos.module_coolcash.main.ui.WalletTradeDetailFragment>()?.view }
        app.idleUntil("the entry's detail") { detail()?.findViewById<TextView>(R.id.amount_tv)?.text?.toString() == "-$12.50" }
        // The detail rows' values include the trade number and its purpose, rent.
        val rows = (detail()!!.findViewById<RecyclerView>(R.id.detail_info_recycle).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .map { (it as com.chaos.module_coolcash.transfer.model.ResultInfoBean).value }
        assertEquals(true, rows.contains("T1") && rows.contains("rent"))
        // its business type: a transfer
        assertEquals("Transfer", detail()!!.findViewById<TextView>(R.id.type_name_tv).text.toString())
    }

    /** Starts the app signed in, opens the wallet's settings (the home's setting icon) and taps the entry [bizType]. */
    private fun openSetting(bizType: String) {
        // One SETTING function whose single child has the given bizType, so the settings list has
        // one entry, at position 0.
        api.table("walletFuncs")["92000"] = mapOf("bizType" to "92000", "area" to "SETTING", "businessName" to "Settings", "sort" to 1,
            "children" to listOf(mapOf("bizType" to bizType, "businessName" to "Entry", "sort" to 1)))
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        // The setting icon shows only once the settings function has loaded, so it is waited for
        // before the click.
        app.idleUntil("the settings icon") { home()?.view?.findViewById<View>(R.id.setting_iv)?.visibility == View.VISIBLE }
        home()!!.requireView().findViewById<View>(R.id.setting_iv).performClick()
        val entries = { app.shown<com.chaos.module_coolcash.main.ui.SettingFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        app.idleUntil("the settings") { entries()?.adapter?.itemCount == 1 }
        // Taps the only entry, which opens the page of `bizType`.
        tap(entries()!!, 0)
    }

    /** Starts the app signed in and taps the home's only function, once the account (its level) is in. */
    private fun tapTheHomesFunction() {
        // Starts the app signed in on the wallet home, like the other entry helpers.
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        // Waits for `mUserInfo` as well as exactly one function, so the tap happens with the
        // account's level already known to the home.
        app.idleUntil("the home's functions and account") {
            home()?.mUserInfo != null && home()?.view?.findViewById<RecyclerView>(R.id.rv_func_top)?.adapter?.itemCount == 1
        }
        // Taps the one function the test put in walletFuncs.
        tap(home()!!.requireView().findViewById(R.id.rv_func_top), 0)
    }

    /**
     * Receive opens ReceiveQRCodeFragment. The name under the code must equal USER's nickname, as
     * read back from the QR the server made for USER.
     */
    @Test
    fun theReceiveCodeIsTheUsersQrFromTheServer() {
        api.table("walletFuncs")["91003"] = mapOf("bizType" to "91003", "area" to "RIBBON", "businessName" to "Receive", "sort" to 1)
        tapTheHomesFunction()
        val code = { app.shown<com.chaos.module_coolcash.payment.ui.ReceiveQRCodeFragment>()?.view }
        // the name under the code is the payee's, read back from the QR the server made for the user
        app.idleUntil("the receive code") { code()?.findViewById<TextView>(R.id.name_tv)?.text?.toString() == "Dara" }
    }

    /**
     * An amount set on the receive code asks the server for a new code. 5 is typed on the amount
     * page. The new QR, decoded with the Bakong KHQR library, must ask 5.00, the amount page must
     * be gone, and the code page's own amount text shows 5 as typed.
     */
    @Test
    fun anAmountSetOnTheReceiveCodeIsAskedByTheNewCode() {
        api.table("walletFuncs")["91003"] = mapOf("bizType" to "91003", "area" to "RIBBON", "businessName" to "Receive", "sort" to 1)
        tapTheHomesFunction()
        val code = { app.shown<com.chaos.module_coolcash.payment.ui.ReceiveQRCodeFragment>() }
        // Waits for the first code's info before opening the amount page.
        app.idleUntil("the receive code") { code()?.receiveCodeInfo != null }
        code()!!.requireView().findViewById<View>(R.id.amount_set_tv).performClick()
        val setting = { app.shown<com.chaos.module_coolcash.payment.ui.AmountSettingFragment>()?.view }
        app.idleUntil("the amount page") { setting() != null }
        setting()!!.findViewById<EditText>(R.id.receiving_amount_et).setText("5")
        setting()!!.findViewById<View>(R.id.confirm_tv).performClick()
        // back on the code, which the server made again for the amount
        val asked = { code()?.receiveCodeInfo?.qrData?.let { kh.org.nbc.bakong_khqr.BakongKHQR.decode(it).data.transactionAmount } }
        // The decoded amount and the closing of the amount page are waited for together.
        app.idleUntil("the code of the amount") { asked() == "5.00" && app.shown<com.chaos.module_coolcash.payment.ui.AmountSettingFragment>() == null }
        assertEquals("5", code()!!.requireView().findViewById<TextView>(R.id.amount_tv).text.toString())
    }

    /**
     * An account at level 100 that taps Receive gets the KYC pop-up text from the app's strings
     * and no receive code. No qr/create call may follow.
     */
    @Test
    fun anUnverifiedAccountIsSentToTheUpgradeInsteadOfTheReceiveCode() {
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["level"] = "100"
        api.table("walletFuncs")["91003"] = mapOf("bizType" to "91003", "area" to "RIBBON", "businessName" to "Receive", "sort" to 1)
        // Calls made before the tap are skipped when checking for qr/create.
        val before = api.calls.size
        tapTheHomesFunction()
        val kyc = app.activity.getString(R.string.wallet_popup_kyc_content)
        // The pop-up is found by its exact text among all views of all pop-ups.
        app.idleUntil("the upgrade prompt") { popups().flatMap { all(it) }.any { (it as? TextView)?.text?.toString() == kyc } }
        assertFalse(api.calls.drop(before).any { it.endsWith("qr/create") })
    }

    /**
     * The payment code needs the pay password once to open. After 135790 on the keypad, the code
     * page shows the USD limit from the payCodeLimits row of the wallet's level, 500. USER's
     * wallet gets payCertifiedType 10, and payCodes holds a single row made for USER.
     */
    @Test
    fun thePaymentCodeIsOpenedWithThePayPasswordThenShown() {
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["tradePwd"] = "135790"
        // Keyed by the seeded level 200; the code page's limit text must contain 500.
        api.table("payCodeLimits")["200"] = mapOf("USD" to "500", "KHR" to "2000000")
        api.table("walletFuncs")["91002"] = mapOf("bizType" to "91002", "area" to "RIBBON", "businessName" to "Pay", "sort" to 1)
        tapTheHomesFunction()
        app.idleUntil("the opening page") { app.shown<com.chaos.module_coolcash.payment.ui.PaymentCodeOpenFragment>()?.view != null }
        // The opening page's open button asks for the pay password.
        app.shown<com.chaos.module_coolcash.payment.ui.PaymentCodeOpenFragment>()!!.requireView().findViewById<View>(R.id.open_tv).performClick()
        app.idleUntil("the pay password pop-up") { find<com.chaos.module_coolcash.common.view.NumberKeyBoard>() != null }
        typePayPassword("135790")

        val code = { app.shown<com.chaos.module_coolcash.payment.ui.PaymentCodeFragment>()?.view }
        app.idleUntil("the payment code") { code()?.findViewById<TextView>(R.id.limit_tv)?.text?.contains("500") == true }
        assertEquals("10", (api.table("wallets")[USER] as Map<*, *>)["payCertifiedType"])
        assertEquals(USER, (api.table("payCodes").values.single() as Map<*, *>)["loginName"])
    }

    /**
     * A till taking the payment code opens the payment's result. With payCertifiedType 10 the code
     * page opens without a password. `payByCode` charges 300 hundredths of USD against the only
     * code, with PAYEE's wallet as the receiving side. The app then shows the result, −$3.00 with
     * the success text, with no tap, and USER keeps 12345 − 300 = 12045.
     */
    @Test
    fun aPaymentCodeAShopTakesOpensThePaymentsResult() {
        val wallet = api.table("wallets")[USER] as MutableMap<String, Any?>
        wallet["payCertifiedType"] = "10" // opened, no pay password at each code
        api.table("wallets")[PAYEE] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "USD" to 0L, "KHR" to 0L)
        api.table("walletFuncs")["91002"] = mapOf("bizType" to "91002", "area" to "RIBBON", "businessName" to "Pay", "sort" to 1)
        tapTheHomesFunction()
        // The code page and its single payCodes row must both exist before a till can use the
        // code.
        app.idleUntil("the payment code") { app.shown<com.chaos.module_coolcash.payment.ui.PaymentCodeFragment>() != null && api.table("payCodes").size == 1 }
        // the shop's till takes $3 with the code the user shows
        WalletEndpoints.payByCode(api, api.table("payCodes").keys.single(), PAYEE, 300L, "USD")
        val result = { app.shown<com.chaos.module_coolcash.transfer.ui.TransferResultFragment>()?.view }
        app.idleUntil("the payment's result") { result()?.findViewById<TextView>(R.id.tv_money)?.text?.toString() == "-$3.00" }
        assertEquals(app.activity.getString(R.string.status_business_success), result()!!.findViewById<TextView>(R.id.tv_tips).text.toString())
        assertEquals(12345L - 300L, wallet["USD"])
    }

    @Test
    fun thePaymentCodeAsksForThePayPasswordAgainThenIsStoppedForTills() {
        // Starts password-free: payCertifiedType 10.
        val wallet = api.table("wallets")[USER] as MutableMap<String, Any?>
        wallet["payCertifiedType"] = "10" // opened, no pay password at each code
        api.table("walletFuncs")["91002"] = mapOf("bizType" to "91002", "area" to "RIBBON", "businessName" to "Pay", "sort" to 1)
        // Nothing in this test's seed sends the home elsewhere, so the Pay function opens the code
        // page at once.
        tapTheHomesFunction()
        val page = { app.shown<com.chaos.module_coolcash.payment.ui.PaymentCodeFragment>()?.view }
        // Waits until the code page shows and its code exists.
        app.idleUntil("the payment code") { page() != null && api.table("payCodes").size == 1 }
        // the security menu: password-free payment off, confirmed
        page()!!.findViewById<View>(R.id.security_tv).performClick()
        // Security option 0 turns password-free payment off once its pop-up is confirmed, which
        // sets payCertifiedType to 11. Option 1 stops the code: the page closes and the field is
        // removed, after which `payByCode` throws "the code is not to pay" and USD stays 12345.
        pickOption(0)
        confirmThePopUp(app.activity.getString(R.string.without_pwd_close_tips))
        app.idleUntil("the pay password asked again") { wallet["payCertifiedType"] == "11" }

        // then the code stopped: the page closes, and a till can't take the code shown
        page()!!.findViewById<View>(R.id.security_tv).performClick()
        pickOption(1)
        confirmThePopUp(app.activity.getString(R.string.stop_payment_code_tips), "the stop's confirmation")
        app.idleUntil("the code stopped") { page() == null }
        assertEquals(null, wallet["payCertifiedType"])
        // `runCatching` keeps the thrown refusal so its message can be compared.
        val refused = runCatching { WalletEndpoints.payByCode(api, api.table("payCodes").keys.single(), PAYEE, 300L, "USD") }
        assertEquals("the code is not to pay", refused.exceptionOrNull()?.message)
        assertEquals(12345L, wallet["USD"])
    }

    /**
     * The remember path checks the old pay password with pwd/validate.do. A wrong old password
     * clears the box for another try. The right one leads to the two new-password pages, and
     * 246813 typed on both becomes the wallet's tradePwd.
     */
    @Test
    fun thePayPasswordIsChangedOnceTheOldOneIsChecked() {
        val wallet = api.table("wallets")[USER] as MutableMap<String, Any?>
        wallet["tradePwd"] = "135790"
        openSetting("92002")
        // Settings entry 92002 opens the remember-or-forgot page.
        app.idleUntil("the remember-or-forgot page") { app.shown<com.chaos.module_supper.mine.ui.PswRememberFragment>()?.view != null }
        app.shown<com.chaos.module_supper.mine.ui.PswRememberFragment>()!!.requireView().findViewById<View>(R.id.remember_tv).performClick()
        val box = { app.shown<com.chaos.module_supper.mine.ui.CheckPayPswFragment>()?.view?.findViewById<EditText>(R.id.snow_widget) }
        app.idleUntil("the old password box") { box() != null }

        // a wrong old password is refused: the box is cleared for another try
        box()!!.setText("135791")
        // Waits for both the call and the cleared box, so the second entry is not typed into a box
        // that is about to be cleared.
        app.idleUntil("the refusal") { api.calls.any { it.endsWith("pwd/validate.do") } && box()?.text?.isEmpty() == true }
        box()!!.setText("135790")

        val step1 = { app.shown<com.chaos.module_supper.mine.ui.SetPayPswStep1Fragment>()?.view?.findViewById<EditText>(R.id.snow_widget) }
        app.idleUntil("the new password page") { step1() != null }
        step1()!!.setText("246813")
        val step2 = { app.shown<com.chaos.module_supper.mine.ui.SetPayPswStep2Fragment>()?.view?.findViewById<EditText>(R.id.snow_widget) }
        app.idleUntil("the confirmation page") { step2() != null }
        step2()!!.setText("246813")
        // The new password is checked on the row the server keeps, not on any page.
        app.idleUntil("the new pay password set") { wallet["tradePwd"] == "246813" }
    }

    /**
     * The forgot path lists the walletContacts hotlines, whose staff would send the SMS code. The
     * code kept for USER in payPwdResetCodes is 4821. Typing 4822 shows "wrong SMS code" in a
     * pop-up; 4821 leads to the new password pages, and 246813 typed twice becomes tradePwd.
     */
    @Test
    fun aForgottenPayPasswordIsResetWithTheCustomerServicesSmsCode() {
        val wallet = api.table("wallets")[USER] as MutableMap<String, Any?>
        wallet["tradePwd"] = "135790"
        api.table("walletContacts")["hotlines"] = listOf("023 999 888")
        openSetting("92002")
        app.idleUntil("the remember-or-forgot page") { app.shown<com.chaos.module_supper.mine.ui.PswRememberFragment>()?.view != null }
        app.shown<com.chaos.module_supper.mine.ui.PswRememberFragment>()!!.requireView().findViewById<View>(R.id.forget_tv).performClick()
        // the hotlines to call, whose customer service sends the SMS code
        val forgot = { app.shown<com.chaos.module_coolcash.main.ui.ForgetPasswordFragment>()?.view }
        // One hotline row, from the single seeded number.
        app.idleUntil("the hotlines") { forgot()?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
        // The code is put in the table after the hotlines show and before next is tapped.
        api.table("payPwdResetCodes")[USER] = "4821"
        forgot()!!.findViewById<View>(R.id.next_tv).performClick()

        // The code view holds the input boxes as children.
        val code = { app.shown<com.chaos.module_coolcash.main.ui.SmsCodeInputFragment>()?.view?.findViewById<ViewGroup>(R.id.code_view) }
        app.idleUntil("the code boxes") { code() != null }
        // a wrong code is refused
        (code()!!.getChildAt(0) as EditText).setText("4822")
        // The refusal comes in a pop-up, found by its exact text.
        app.idleUntil("the refusal") { popups().flatMap { all(it) }.any { (it as? TextView)?.text?.toString() == "wrong SMS code" } }
        (code()!!.getChildAt(0) as EditText).setText("4821")

        val step1 = { app.shown<PayPasswordFirstStepFragment>()?.view?.findViewById<EditText>(R.id.snow_widget) }
        app.idleUntil("the new password page") { step1() != null }
        step1()!!.setText("246813")
        val step2 = { app.shown<PayPasswordLastStepFragment>()?.view?.findViewById<EditText>(R.id.snow_widget) }
        app.idleUntil("the confirmation page") { step2() != null }
        step2()!!.setText("246813")
        app.idleUntil("the new pay password set") { wallet["tradePwd"] == "246813" }
    }

    /**
     * A scanned wallet code opens the payment to its payee for its amount. The server reads the
     * scanned text from scanCodes and finds PAYEE with 1500 hundredths of USD. The amount page
     * opens for PAYEE with 15 filled in and the amount field disabled, showing PAYEE's nickname.
     */
    @Test
    fun aScannedWalletCodeOpensThePaymentToItsPayeeForItsAmount() {
        api.table("users")[PAYEE] = mapOf("loginName" to PAYEE, "password" to "pw2", "operatorNo" to "op$PAYEE", "nickName" to "Sophea", "mobile" to PAYEE)
        api.table("wallets")[PAYEE] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "USD" to 0L, "KHR" to 0L)
        // The row's key is the exact text the QR encodes.
        api.table("scanCodes")["CC-8841"] = mapOf("payee" to PAYEE, "cent" to "1500", "cy" to "USD")
        // the camera sees the payee's code
        scan("CC-8841")

        // the server reads the code: the amount page pays its payee the amount it asks, which can't be changed
        val money = { app.shown<MoneyInputFragment>()?.view?.findViewById<EditText>(R.id.et_money) }
        // 1500 hundredths shown as 15, without decimals.
        app.idleUntil("the amount page") { money()?.text?.toString() == "15" }
        assertFalse(money()!!.isEnabled)
        assertEquals(PAYEE, app.shown<MoneyInputFragment>()!!.account)
        assertEquals("Sophea", app.shown<MoneyInputFragment>()!!.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /**
     * A shared packet opens with its key and credits one share. P1 holds 10000 riel in four
     * shares, with the key AB12. The shared link, routed through the wallet route, shows the
     * packet's wish in a pop-up. A wrong key opens nothing: USER gets no entry in received. The
     * lower-case key opens it for 10000 / 4 = 2500 riel, which adds 250000 hundredths to KHR. The
     * share then shows as an income bill of type 17.
     */
    @Test
    fun aSharedRedPacketIsOpenedWithItsPasswordAndCreditsTheShare() {
        api.table("users")[PAYEE] = mapOf("loginName" to PAYEE, "password" to "pw2", "operatorNo" to "op$PAYEE", "nickName" to "Sophea", "mobile" to PAYEE)
        api.table("packets")["P1"] = mutableMapOf<String, Any?>("packetId" to "P1", "sender" to PAYEE, "packetType" to "11", "packetKey" to "AB12",
            "cy" to "KHR", "amt" to 10000L, "qty" to 4, "remarks" to "Happy new year")
        // The packets function sits in the ENTRANCE area.
        api.table("walletFuncs")["7000"] = mapOf("bizType" to "7000", "area" to "ENTRANCE", "businessName" to "Lucky packet", "sort" to 1)
        app.start()
        signIn()
        // the shared link opens the wallet, which shows the packet
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("superapp://PayNow/wallet?routPath=" +
            android.net.Uri.encode("superapp://PayNow/openPacket?packetId=P1"))
        // The packet shows in a PacketPopView pop-up, searched across all showing dialogs.
        val pop = { find<com.chaos.module_coolcash.packet.ui.PacketPopView>() }
        // The wish text matches the packet's remarks.
        app.idleUntil("the packet") { pop()?.findViewById<TextView>(R.id.tv_wish)?.text?.toString() == "Happy new year" }

        // a wrong password opens nothing
        pop()!!.findViewById<EditText>(R.id.et_password).setText("zz99")
        pop()!!.findViewById<View>(R.id.igv_open).performClick()
        // Waits for the checkOutPacket call, then runs the main looper until idle so its answer
        // has been handled before received is read.
        app.idleUntil("the refusal") { api.calls.any { it.endsWith("checkOutPacket") } }
        shadowOf(Looper.getMainLooper()).idle()
        // `received` maps login names to amounts once anyone has opened the packet. A null for
        // USER means nothing was credited.
        assertEquals(null, (api.table("packets")["P1"] as Map<*, *>)["received"]?.let { (it as Map<*, *>)[USER] })

        // The key in lower case still opens a packet kept with AB12.
        pop()!!.findViewById<EditText>(R.id.et_password).setText("ab12")
        pop()!!.findViewById<View>(R.id.igv_open).performClick()
        val detail = { app.shown<com.chaos.module_coolcash.packet.ui.PacketDetailFragment>()?.view }
        // (the grouping mark follows the app's language)
        app.idleUntil("the share") { detail()?.findViewById<TextView>(R.id.tv_money)?.text?.toString()?.filter { it.isDigit() } == "2500" }
        // 4000000 + 250000 = 4250000 hundredths.
        assertEquals(4000000L + 250000L, (api.table("wallets")[USER] as Map<*, *>)["KHR"])
        // the share is a packet's "+" bill of the user's
        detail()!!.findViewById<View>(R.id.tv_success_tips).performClick()
        // The share's bill has type 17, flag + and realAmt 250000: the riel share in hundredths.
        app.idleUntil("the share's bill") { bills()?.singleOrNull()?.let { listOf(it.tradeType, it.incomeFlag, it.realAmt) } == listOf(17, "+", "250000") }
    }

    /** The rows of the wallet's bills page, once it shows. */
    private fun bills() = (app.shown<com.chaos.module_coolcash.bills.ui.BillsFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_bills)?.adapter
        as? com.chaos.module_coolcash.bills.adapter.BillsAdapter)?.data

    /**
     * The messages list the year's packets still to open, and the records list the received ones.
     * Of PAYEE's three packets, P2 is from an earlier year and P3 was already opened by USER, so
     * the messages hold only P1. Opening P1 gives 8000 / 2 = 4000. Its received records then list
     * P3 (1000) and P1 (4000), with a total of 5000.
     */
    @Test
    fun theMessagesListTheYearsPacketsToOpenAndTheRecordsTheReceivedOnes() {
        api.table("users")[PAYEE] = mapOf("loginName" to PAYEE, "password" to "pw2", "operatorNo" to "op$PAYEE", "nickName" to "Sophea", "mobile" to PAYEE)
        // One fixed day of the given year, at local midnight, in epoch milliseconds, so the
        // packets differ by year and not by day.
        fun sent(year: Int) = java.time.LocalDate.of(year, 5, 1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Every packet is type 10: 8000 riel in two shares, from PAYEE, with an editable received
        // map.
        fun packet(id: String, at: Long, received: Map<String, Long>) {
            api.table("packets")[id] = mutableMapOf<String, Any?>("packetId" to id, "sender" to PAYEE, "packetType" to "10", "cy" to "KHR",
                "amt" to 8000L, "qty" to 2, "remarks" to "Happy new year", "createTime" to at, "received" to received.toMutableMap())
        }
        packet("P1", sent(2023), emptyMap())
        packet("P2", sent(2022), emptyMap()) // another year
        // Opened before by USER for 1000 and by another number for 7000, which uses up its 8000.
        packet("P3", sent(2023) + 60_000L, mapOf(USER to 1000L, "85511111111" to 7000L)) // opened before
        api.table("walletFuncs")["7000"] = mapOf("bizType" to "7000", "area" to "RIBBON", "businessName" to "Lucky packet", "sort" to 1)
        tapTheHomesFunction()
        app.idleUntil("the packets' home") { app.shown<com.chaos.module_coolcash.packet.ui.PacketHomeFragment>()?.view != null }
        app.shown<com.chaos.module_coolcash.packet.ui.PacketHomeFragment>()!!.requireView().findViewById<View>(R.id.tv_more_msg).performClick()
        // the messages of the packets still to open, of 2023
        val messages = { app.shown<com.chaos.module_coolcash.packet.ui.PacketMessageFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_packet_msg) }
        // One message: the only unopened packet of P3's year.
        app.idleUntil("the packets to open") { (messages()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 1 }
        tap(messages()!!, 0)
        val pop = { find<com.chaos.module_coolcash.packet.ui.PacketPopView>() }
        app.idleUntil("the packet") { pop()?.findViewById<TextView>(R.id.tv_wish)?.text?.toString() == "Happy new year" }
        // This packet has no key field; the open button alone opens it.
        pop()!!.findViewById<View>(R.id.igv_open).performClick()
        val detail = { app.shown<com.chaos.module_coolcash.packet.ui.PacketDetailFragment>()?.view }
        // 8000 over two shares gives 4000 riel, compared as digits.
        app.idleUntil("the share") { detail()?.findViewById<TextView>(R.id.tv_money)?.text?.toString()?.filter { it.isDigit() } == "4000" }

        // the records of the packets received that year: this one and the one opened before
        detail()!!.findViewById<View>(R.id.tv_packet_record).performClick()
        val lists = { app.shown<com.chaos.module_coolcash.packet.ui.PacketRecordFragment>()?.childFragmentManager?.fragments
            ?.filterIsInstance<com.chaos.module_coolcash.packet.ui.PacketRecordListFragment>() }
        // The records page holds one list page per type; this picks the one whose type is
        // "reciver".
        val received = { lists()?.firstOrNull { it.type == "reciver" } }
        app.idleUntil("the received packets") { received()?.packetRecordAdapter?.data?.size == 2 }
        // P3 then P1, as the list returns them, with amounts in riel as strings.
        assertEquals(listOf("P3" to "1000", "P1" to "4000"), received()!!.packetRecordAdapter!!.data.map { it.packetId to it.amt })
        // The page's total of received amounts: 1000 + 4000 = 5000.
        assertEquals("5000", received()!!.requireView().findViewById<TextView>(R.id.tv_money).text.toString().filter { it.isDigit() })
    }

    /** Taps entry [position] of the option list pop-up shown. */
    private fun pickOption(position: Int) {
        // Waits until the pop-up's list has more items than `position`, so the tap cannot miss.
        // The `?: 0` keeps the wait false while no list is showing.
        app.idleUntil("the options") { (find<OptionListPopView>()?.findViewById<RecyclerView>(R.id.rv_option)?.adapter?.itemCount ?: 0) > position }
        tap(find<OptionListPopView>()!!.findViewById(R.id.rv_option), position)
    }

    /** Taps [slot] of the upgrade's document photos, "from the album", and picks a picture in the system's picker. */
    private fun pickPhoto(slot: View, name: String) {
        // The slot opens an options pop-up whose first entry is "from the album".
        slot.performClick()
        pickOption(0)
        // Shadow of the activity that receives the picker's result.
        val shadow = shadowOf(app.activity)
        // Waits for an ACTION_PICK intent started for a result.
        app.idleUntil("the picker") { shadow.peekNextStartedActivityForResult()?.intent?.action == android.content.Intent.ACTION_PICK }
        // The picture to return is a 40 by 30 PNG written to the activity's cache directory.
        val picture = java.io.File(app.activity.cacheDir, name)
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // Hands the app RESULT_OK with the file's Uri for the same intent it started.
        // `nextStartedActivityForResult` also takes that intent off the list.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(picture)))
    }

    /**
     * Sends the holder's data and the ID photos for review. Level 100 with upgradeStatus 10 makes
     * the home offer the upgrade. Step 1 shows the kept data with the birthday as kept and next
     * enabled. Step 2 takes the first of four document kinds, the number, "permanently valid", and
     * front and back photos. After submit, the review state shows, upgradeStatus is 11, cardType
     * 12 and the number are kept, and both photo urls are distinct uploads of USER's.
     */
    @Test
    fun theAccountUpgradeSendsTheHoldersDataAndIdPhotosForReview() {
        val wallet = api.table("wallets")[USER] as MutableMap<String, Any?>
        // The birthday is kept as epoch milliseconds in a string, parsed in the device's zone, so
        // the form shows the same day again.
        wallet.putAll(mapOf("level" to "100", "upgradeStatus" to "10", "firstName" to "DARA", "lastName" to "SOK", "sex" to "14",
            "birthday" to java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).parse("15/06/1990")!!.time.toString(),
            "headUrl" to "https://img.example/head.png", "country" to "KH"))
        // Camera and image permissions are granted up front, so no permission prompt stops the
        // photo picks.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        val upgrade = app.activity.getString(R.string.go_to_update_account)
        // The home's authentication text must equal the upgrade string before it is tapped.
        app.idleUntil("the upgrade button") { text(R.id.authentication_tv) == upgrade }
        home()!!.requireView().findViewById<View>(R.id.authentication_tv).performClick()

        // step 1: the holder's data as the wallet keeps it
        val step1 = { app.shown<com.chaos.module_coolcash.authentication.ui.AccountUpgradeFragment>()?.view }
        // Next enables once the kept data has filled step 1.
        app.idleUntil("the holder's data") { step1()?.findViewById<View>(R.id.tv_btn_next)?.isEnabled == true }
        assertEquals("15/06/1990", step1()!!.findViewById<TextView>(R.id.tv_birthday).text.toString())
        step1()!!.findViewById<View>(R.id.tv_btn_next).performClick()

        // step 2: the document, its number and validity, its photos
        val step2 = { app.shown<com.chaos.module_coolcash.authentication.ui.AccountUpgradeStep2Fragment>()?.view }
        app.idleUntil("the document page") { step2() != null }
        step2()!!.findViewById<View>(R.id.tv_credentials).performClick()
        // Four document kinds; the first is picked.
        app.idleUntil("the document kinds") { find<com.chaos.module_coolcash.authentication.ui.CredentialsListPopView>()?.findViewById<RecyclerView>(R.id.rv_credentials)?.adapter?.itemCount == 4 }
        tap(find<com.chaos.module_coolcash.authentication.ui.CredentialsListPopView>()!!.findViewById(R.id.rv_credentials), 0)
        step2()!!.findViewById<EditText>(R.id.et_credentials_num).apply { requestFocus(); setText("010203040") }
        step2()!!.findViewById<View>(R.id.tv_expiry_value).performClick()
        pickOption(1) // permanently valid
        pickPhoto(step2()!!.findViewById(R.id.camera_front), "front.png")
        // The front photo's preview shows once the picked file is handled; the back is picked only
        // then.
        app.idleUntil("the front photo") { step2()?.findViewById<View>(R.id.img_front)?.visibility == View.VISIBLE }
        pickPhoto(step2()!!.findViewById(R.id.camera_back), "back.png")
        // Submit enables only with both photos and all fields.
        app.idleUntil("submit enabled") { step2()?.findViewById<View>(R.id.tv_btn_submit)?.isEnabled == true }
        step2()!!.findViewById<View>(R.id.tv_btn_submit).performClick()

        // the server has the data and the photos it was sent; the upgrade waits for its review
        val result = { app.shown<com.chaos.module_coolcash.authentication.ui.ResultApplyFragment>()?.view }
        app.idleUntil("the review's state") { result()?.findViewById<TextView>(R.id.tips_tv)?.text?.toString() == "Your documents are being reviewed" }
        assertEquals(app.activity.getString(R.string.upgrade_ing), result()!!.findViewById<TextView>(R.id.tv_3).text.toString())
        // 11 after the submit, 12 for the first document kind, and the typed number.
        assertEquals(listOf("11", "12", "010203040"), listOf(wallet["upgradeStatus"], wallet["cardType"], wallet["cardNum"]))
        val photos = listOf(wallet["idCardFrontUrl"], wallet["idCardBackUrl"])
        // Each photo url must be a key of uploads made by USER.
        assertEquals(listOf(USER, USER), photos.map { (api.table("uploads")[it] as Map<*, *>)["loginName"] })
        // The front and back photos are different uploads.
        assertEquals(2, photos.toSet().size)
    }

    /** Taps [slot], "from the album", picks a picture in the system's picker and lets the cropper crop it. */
    private fun pickAndCropPhoto(slot: View, name: String) {
        // The same pick as `pickPhoto`, after which the app starts the cropper.
        pickPhoto(slot, name)
        // `app.follow` yields the cropper activity started after the pick.
        val crop = app.follow(com.yalantis.ucrop.UCropActivity::class.java)
        // Passes the cropper's own result code and intent back to the app's activity, keyed by the
        // cropper's intent, as the system would.
        shadowOf(app.activity).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }

    /** A verified holder's data, kept in the wallet as the upgrade left it (its document's photos among the user's uploads). */
    private fun verifiedHolder(): MutableMap<String, Any?> {
        // Both document photos exist in uploads as USER's, as an upgrade would leave them.
        listOf("front", "back").forEach { api.table("uploads")["https://img.example/$it.png"] = mapOf("loginName" to USER, "fileName" to "$it.png") }
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // Fills USER's wallets row in place and returns that same map, so callers see the server's
        // later changes to it.
        return (api.table("wallets")[USER] as MutableMap<String, Any?>).apply {
            putAll(mapOf("firstName" to "DARA", "lastName" to "SOK", "sex" to "14", "headUrl" to "https://img.example/head.png", "country" to "KH",
                "birthday" to java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).parse("15/06/1990")!!.time.toString(),
                "cardType" to "12", "cardNum" to "010203040", "expirationTime" to "253402271999000", // permanently valid
                "idCardFrontUrl" to "https://img.example/front.png", "idCardBackUrl" to "https://img.example/back.png"))
        }
    }

    /**
     * A verified holder sends a hand-held document photo for the next review. The account info
     * link offers the upgrade title. The photo page takes a picked and cropped picture, and its
     * submit enables. After submit, the review state shows, upgradeStatus becomes 14 and
     * cardHandUrl names an upload of USER's.
     */
    @Test
    fun aGoldAccountSendsAHandHeldDocumentPhotoForThePlatinumReview() {
        val wallet = verifiedHolder()
        app.start()
        signIn()
        // the wallet's link to the account info
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("superapp://PayNow/accountInfo")
        val info = { app.shown<com.chaos.module_coolcash.authentication.ui.AccountInfoFragment>()?.view?.findViewById<TextView>(R.id.tv_btn_go) }
        val upgrade = app.activity.getString(R.string.upgrade_account_title)
        app.idleUntil("the platinum upgrade offered") { info()?.text?.toString() == upgrade }
        info()!!.performClick()
        val upload = { app.shown<com.chaos.module_coolcash.authentication.ui.HandCardUploadFragment>()?.view }
        app.idleUntil("the photo page") { upload() != null }
        // The tap target is the hand card image itself.
        pickAndCropPhoto(upload()!!.findViewById(R.id.hand_card_img), "hand.png")
        app.idleUntil("submit enabled") { upload()?.findViewById<View>(R.id.submit_tv)?.isEnabled == true }
        upload()!!.findViewById<View>(R.id.submit_tv).performClick()
        // the photo goes up and the review starts
        app.idleUntil("the review's state") { app.shown<com.chaos.module_coolcash.authentication.ui.ResultApplyFragment>() != null }
        assertEquals("14", wallet["upgradeStatus"])
        assertEquals(USER, (api.table("uploads")[wallet["cardHandUrl"]] as Map<*, *>)["loginName"])
    }

    /**
     * Settings entry 92001 opens the account info form with the kept data. The avatar is deleted,
     * replaced by a picked and cropped picture and submitted, which closes the avatar page.
     * Submitting the form sets upgradeStatus 11 and points headUrl at an upload of USER's.
     * Country, document number and first name stay as kept.
     */
    @Test
    fun theAccountInfoIsSentForReviewWithANewAvatar() {
        val wallet = verifiedHolder()
        openSetting("92001")
        val form = { app.shown<com.chaos.module_coolcash.authentication.ui.AccountInfoModifyFragment>()?.view }
        // the holder's data as kept
        app.idleUntil("the holder's data") { form()?.findViewById<View>(R.id.tv_btn_submit)?.isEnabled == true }
        assertEquals("15/06/1990", form()!!.findViewById<TextView>(R.id.tv_birthday).text.toString())
        // a new avatar: the old one taken off, another picked and sent up
        form()!!.findViewById<View>(R.id.user_photo_value).performClick()
        val avatar = { app.shown<com.chaos.module_coolcash.authentication.ui.AvatarUploadFragment>()?.view }
        app.idleUntil("the avatar page") { avatar() != null }
        // The old avatar is removed before a new one is picked.
        avatar()!!.findViewById<View>(R.id.del_img).performClick()
        pickAndCropPhoto(avatar()!!.findViewById(R.id.avatar_img), "me.png")
        app.idleUntil("the avatar picked") { avatar()?.findViewById<View>(R.id.submit_tv)?.isEnabled == true }
        avatar()!!.findViewById<View>(R.id.submit_tv).performClick()
        // The avatar page closes after its submit, leaving the form.
        app.idleUntil("back on the form") { avatar() == null }
        form()!!.findViewById<View>(R.id.tv_btn_submit).performClick()

        app.idleUntil("the change sent for review") { wallet["upgradeStatus"] == "11" }
        // The upload lookup is cast to a nullable map, so a headUrl missing from uploads fails the
        // equality instead of throwing.
        assertEquals(USER, (api.table("uploads")[wallet["headUrl"]] as Map<*, *>?)?.get("loginName"))
        assertEquals(listOf("KH", "010203040", "DARA"), listOf(wallet["country"], wallet["cardNum"], wallet["firstName"]))
    }

    /**
     * Picking another nation for the account info asks for its document again. The form starts
     * with Cambodia. Searching the nations page for another country leaves one match, which is
     * tapped. Back on the form, the new country shows, while the document type, number and front
     * photo fields are all empty and submit is disabled.
     */
    @Test
    fun anotherCountryForTheAccountInfoAsksForItsDocumentAgain() {
        verifiedHolder()
        openSetting("92001")
        val form = { app.shown<com.chaos.module_coolcash.authentication.ui.AccountInfoModifyFragment>()?.view }
        app.idleUntil("the holder's data") { form()?.findViewById<View>(R.id.tv_btn_submit)?.isEnabled == true }
        assertEquals("Cambodia", form()!!.findViewById<TextView>(R.id.tv_country).text.toString())
        form()!!.findViewById<View>(R.id.tv_country).performClick()
        // the nations' list, searched
        val nations = { app.shown<com.chaos.module_coolcash.authentication.ui.NationSelectFragment>() }
        // Waits for the full nation list before searching it.
        app.idleUntil("the nations") { nations()?.allNationAdapter?.data?.isNotEmpty() == true }
        // Types into every EditText on the nations page, so the search box is reached without its
        // id.
        all(nations()!!.requireView()).filterIsInstance<EditText>().forEach { it.setText("Thailand") }
        // The search narrows the list to a single nation.
        app.idleUntil("the nation found") { nations()?.allNationAdapter?.data?.size == 1 }
        // Picks, among all RecyclerViews on the page, the one whose adapter is `allNationAdapter`.
        tap(all(nations()!!.requireView()).filterIsInstance<RecyclerView>().first { it.adapter === nations()!!.allNationAdapter }, 0)
        app.idleUntil("the country chosen") { nations() == null && form()?.findViewById<TextView>(R.id.tv_country)?.text?.toString() == "Thailand" }
        // Cambodia's document doesn't do: it is to give again
        assertEquals(listOf("", "", ""), listOf(R.id.tv_credentials, R.id.et_credentials_num, R.id.card_front_value).map { form()!!.findViewById<TextView>(it).text.toString() })
        assertFalse(form()!!.findViewById<View>(R.id.tv_btn_submit).isEnabled)
    }

    /** Signs in, opens the packets (the home's function) and the send page of their first kind. */
    private fun openThePacketSendPage(): () -> View? {
        // Packets as the home's only function. The packet home lists two kinds, and index 0 is
        // tapped.
        api.table("walletFuncs")["7000"] = mapOf("bizType" to "7000", "area" to "RIBBON", "businessName" to "Lucky packet", "sort" to 1)
        tapTheHomesFunction()
        val kinds = { app.shown<com.chaos.module_coolcash.packet.ui.PacketHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_packet_type) }
        // Waits for both packet kinds before tapping the first.
        app.idleUntil("the packet kinds") { kinds()?.adapter?.itemCount == 2 }
        tap(kinds()!!, 0)
        val send = { app.shown<com.chaos.module_coolcash.packet.ui.PacketSendFragment>()?.view }
        app.idleUntil("the send page") { send() != null }
        // Returns a lambda rather than a view, so callers read the send page's current view each
        // time.
        return send
    }

    /** Sends the packet of the send page [send] once it can be, typing the pay password 135790 in its pop-up. */
    private fun sendThePacketWithThePayPassword(send: () -> View?) {
        // Submit enables only once the form is valid.
        app.idleUntil("send enabled") { send()?.findViewById<View>(R.id.tv_submit)?.isEnabled == true }
        app.idleUntilQuiet() // the page's cover answered: a packet sent before goes without it
        send()!!.findViewById<View>(R.id.tv_submit).performClick()

        // Here the pay password goes into an EditText in PwdInputPopView, not onto the keypad used
        // elsewhere.
        val box = { find<com.chaos.module_coolcash.packet.ui.PwdInputPopView>()?.findViewById<EditText>(R.id.pwd_input) }
        app.idleUntil("the pay password pop-up") { box() != null }
        // Six digits set into the box send the payment without a further tap.
        box()!!.setText("135790")
    }

    /** Signs in, opens the packets (the home's function) and sends a plain packet of [riel] to Sophea, up to the pay password typed. */
    private fun sendAPacketToSophea(riel: String) {
        // PAYEE gets a users row and an empty wallet, and USER a pay password, so the packet can
        // be paid to PAYEE.
        api.table("users")[PAYEE] = mapOf("loginName" to PAYEE, "password" to "pw2", "operatorNo" to "op$PAYEE", "nickName" to "Sophea", "mobile" to PAYEE)
        api.table("wallets")[PAYEE] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "USD" to 0L, "KHR" to 0L)
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["tradePwd"] = "135790"
        // the user paid Sophea before: she is among the friends to send to
        api.table("trades")["T1"] = mutableMapOf<String, Any?>("tradeNo" to "T1", "payer" to USER, "payee" to PAYEE, "amt" to 500L,
            "cy" to "USD", "status" to "12", "tradeType" to "11", "createTime" to System.currentTimeMillis())
        // The send page's lambda, used for every read below.
        val send = openThePacketSendPage()
        send()!!.apply {
            // One packet of `riel`, for one receiver.
            findViewById<EditText>(R.id.et_packet_num).setText("1")
            findViewById<EditText>(R.id.et_packet_total_amount).setText(riel)
            findViewById<EditText>(R.id.et_wish).setText("Good luck")
            // Ticking cb_quanera opens the friend picker pop-up.
            findViewById<View>(R.id.cb_quanera).performClick()
        }
        val friends = { find<com.chaos.module_coolcash.packet.ui.FriendSelectPopView>()?.findViewById<RecyclerView>(R.id.rv_friend) }
        // Only PAYEE is listed, as the payee of the seeded trade.
        app.idleUntil("the friends") { friends()?.adapter?.itemCount == 1 }
        tap(friends()!!, 0)
        sendThePacketWithThePayPassword(send)
    }

    /**
     * A 10000 riel packet is sent to PAYEE and paid. After payment the send page closes. One
     * packets row is paid, with PAYEE as the only receiver, 10000, the wish, and the cover url
     * kept under packetCovers key 1. KHR falls by 1000000 hundredths, a toast shows the success
     * text, and the bills page shows an outgoing bill of type 17.
     */
    @Test
    fun aRedPacketIsSentToAFriendAndPaidWithThePayPassword() {
        val wallet = api.table("wallets")[USER] as MutableMap<String, Any?>
        // Built with `api.url`, so it equals the url the server hands back.
        api.table("packetCovers")["1"] = api.url("covers/new-year.png")
        sendAPacketToSophea("10000")
        // paid: the user is back on the packets' home, the packet is Sophea's to open, with the operator's cover
        app.idleUntil("the packets' home") { app.shown<com.chaos.module_coolcash.packet.ui.PacketSendFragment>() == null }
        // The only packets row is the one just sent.
        val packet = api.table("packets").values.single() as Map<*, *>
        assertEquals(listOf(true, listOf(PAYEE), 10000L, "Good luck", api.url("covers/new-year.png")),
            listOf(packet["paid"], packet["receivers"], packet["amt"], packet["remarks"], packet["imageUrl"]))
        // 10000 riel is 1000000 hundredths: 4000000 − 1000000 = 3000000.
        assertEquals(4000000L - 1000000L, wallet["KHR"])
        assertEquals(app.activity.getString(R.string.packet_send_success_tips), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // the packet is a packet's "-" bill of the user's
        RouterUtil.navigateTo("/cc/bills")
        // The bill's amount is the riel total in hundredths.
        app.idleUntil("the packet's bill") { bills()?.any { listOf(it.tradeType, it.incomeFlag, it.realAmt) == listOf(17, "-", "1000000") } == true }
    }

    /** A riel amount typed on the send page shows its dollars at the last KHR-per-USD rate. */
    @Test
    fun aPacketsRielAmountShowsItsDollarsAtTheLastRate() {
        // Of two rate rows, the one under the later key is used, with its usdBuyKhr: 40000 / 4100
        // = 9.756…, shown as 9.76 USD. The earlier row would give 40000 / 4000 = 10.00, and
        // khrBuyUsd 4150 would give 9.64, so the text tells which rate was taken.
        api.table("usdKhrRates")["2026-12-14"] = mapOf("usdBuyKhr" to "4000", "khrBuyUsd" to "4050")
        api.table("usdKhrRates")["2026-12-15"] = mapOf("usdBuyKhr" to "4100", "khrBuyUsd" to "4150")
        val send = openThePacketSendPage()
        // `rateRes` is waited for, so the page has a rate when the amount is typed.
        app.idleUntil("the rate") { app.shown<com.chaos.module_coolcash.packet.ui.PacketSendFragment>()?.rateRes != null }
        send()!!.findViewById<EditText>(R.id.et_packet_total_amount).setText("40000")
        // Read straight after `setText`, so the conversion must run on the text change itself.
        assertEquals("9.76 USD", send()!!.findViewById<TextView>(R.id.tv_usd).text.toString())
    }

    /**
     * A packet is sent to a user found by their number. With no recent trades, the friend picker
     * has no rows. Its phone field opens FriendSearchFragment, where 098765432 searched with the
     * IME search action finds PAYEE. Tapping PAYEE and paying gives a paid packets row whose
     * receivers list is PAYEE alone.
     */
    @Test
    fun aPacketIsSentToAUserFoundByTheirNumber() {
        api.table("users")[PAYEE] = mapOf("loginName" to PAYEE, "password" to "pw2", "operatorNo" to "op$PAYEE", "nickName" to "Sophea", "mobile" to PAYEE)
        api.table("wallets")[PAYEE] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "USD" to 0L, "KHR" to 0L,
            "firstName" to "SOPHEA", "lastName" to "KEO")
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["tradePwd"] = "135790"
        val send = openThePacketSendPage()
        send()!!.apply {
            findViewById<EditText>(R.id.et_packet_num).setText("1")
            findViewById<EditText>(R.id.et_packet_total_amount).setText("10000")
            findViewById<View>(R.id.cb_quanera).performClick()
        }
        // no friends paid lately: the user searches Sophea's number
        app.idleUntil("the friends") { find<com.chaos.module_coolcash.packet.ui.FriendSelectPopView>() != null }
        // The phone field opens the search page instead of taking text.
        find<com.chaos.module_coolcash.packet.ui.FriendSelectPopView>()!!.findViewById<View>(R.id.et_phone).performClick()
        val search = { app.shown<com.chaos.module_coolcash.packet.ui.FriendSearchFragment>()?.view }
        app.idleUntil("the search") { search() != null }
        // `onEditorAction` with IME_ACTION_SEARCH starts the search as the keyboard's search key
        // would.
        search()!!.findViewById<EditText>(R.id.et_mobile).apply { setText("098765432"); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) }
        val found = { search()?.findViewById<RecyclerView>(R.id.rv_friend) }
        app.idleUntil("the user found") { found()?.adapter?.itemCount == 1 }
        tap(found()!!, 0)
        sendThePacketWithThePayPassword(send)
        // Waits for a single packets row marked paid.
        app.idleUntil("the packet paid") { (api.table("packets").values.singleOrNull() as Map<*, *>?)?.get("paid") == true }
        assertEquals(listOf(PAYEE), (api.table("packets").values.single() as Map<*, *>)["receivers"])
    }

    /**
     * A packet above the balance is refused. 50000 riel is 5000000 hundredths, above the seeded
     * 4000000. A pop-up says "balance not enough", KHR stays 4000000, and the packets row exists
     * but is not paid.
     */
    @Test
    fun aPacketAboveTheBalanceIsRefusedAndNothingIsPaid() {
        sendAPacketToSophea("50000")
        app.idleUntil("the refusal") { popups().flatMap { all(it) }.any { (it as? TextView)?.text?.toString() == "balance not enough" } }
        assertEquals(4000000L, (api.table("wallets")[USER] as Map<*, *>)["KHR"])
        // The packet row is made before the payment fails.
        assertEquals(false, (api.table("packets").values.single() as Map<*, *>)["paid"])
    }

    /** Opens the wallet's scanner (the home's Scan) and shows its camera the QR code of [content]. */
    private fun scan(content: String) {
        // Scan as the home's only function, which opens CoolScanFragment.
        api.table("walletFuncs")["91001"] = mapOf("bizType" to "91001", "area" to "RIBBON", "businessName" to "Scan", "sort" to 1)
        tapTheHomesFunction()
        val scanner = { app.shown<com.chaos.module_coolcash.home.ui.CoolScanFragment>()?.view?.findViewById<cn.bingoogolapple.qrcode.zxing.ZXingView>(R.id.zxingview) }
        app.idleUntil("the scanner") { scanner() != null }
        // ZXing's writer gives a 240 by 240 bit matrix of `content`.
        val code = com.google.zxing.qrcode.QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240)
        val picture = android.graphics.Bitmap.createBitmap(240, 240, android.graphics.Bitmap.Config.ARGB_8888)
        // Each true module becomes a black pixel, each false one white.
        for (x in 0 until 240) for (y in 0 until 240) picture.setPixel(x, y, if (code[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
        // `decodeQRCode` reads the bitmap as the camera would, and the app then handles the text.
        scanner()!!.decodeQRCode(picture)
    }

    /** A KHQR text of [fields] (tag to value) with its CRC-16/CCITT tag. */
    private fun khqr(vararg fields: Pair<String, String>): String {
        // Tag, two-digit length, value: `tlv("59", "Noodle House")` gives 5912Noodle House. A
        // value of 100 characters or more would get a three-digit length.
        fun tlv(tag: String, value: String) = tag + "%02d".format(value.length) + value
        // The CRC tag 63 and its length 04 end the body and are covered by the checksum.
        val body = fields.joinToString("") { tlv(it.first, it.second) } + "6304"
        // Start value 0xFFFF, polynomial 0x1021, bits not reflected.
        var crc = 0xFFFF
        // Covers every byte of the body, the trailing 6304 included.
        for (b in body.toByteArray()) {
            // Each byte enters the top eight bits of the 16-bit register.
            crc = crc xor ((b.toInt() and 0xFF) shl 8)
            // Eight shifts per byte; when the top bit is set, the shifted value is XORed with
            // 0x1021. The mask drops the bit shifted out past 16.
            repeat(8) { crc = (if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1) and 0xFFFF }
        }
        // Four upper-case hex digits, zero-padded, end the text.
        return body + "%04X".format(crc)
    }

    /** A shop's KHQR at another Bakong bank, asking [amount] riel. */
    private fun shopKhqr(account: String, amount: String) = khqr("00" to "01", "01" to "12",
        "30" to "00${"%02d".format(account.length)}${account}0105M1001", "52" to "5812", "53" to "116", "54" to amount,
        "58" to "KH", "59" to "Noodle House", "60" to "Phnom Penh")

    /** Confirms the amount page's payment and types the pay password 135790; returns the confirmation's business type once the paid result starts. */
    private fun payTheAmountPage(): String {
        // Expects the amount page to be the one shown.
        app.shown<MoneyInputFragment>()!!.requireView().findViewById<View>(R.id.tv_btn_confirm).performClick()
        // Any amount counts, since callers pay different amounts.
        app.idleUntil("the confirmation") { app.shown<PayConfirmFragment>()?.view?.findViewById<TextView>(R.id.trade_amount_value)?.text?.isNotEmpty() == true }
        // The business type is read before confirming, because the page goes away afterwards.
        val business = app.shown<PayConfirmFragment>()!!.requireView().findViewById<TextView>(R.id.business_type_value).text.toString()
        // Confirming opens the pay-password pop-up.
        app.shown<PayConfirmFragment>()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the pay password pop-up") { find<com.chaos.module_coolcash.common.view.NumberKeyBoard>() != null }
        typePayPassword("135790")
        // Peeks at the next started activity without taking it off the list, so callers can still
        // follow it.
        val started = { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() }
        app.idleUntil("the result page") { started()?.component?.className == PayResultActivity::class.java.name }
        // The confirmation page's business type, such as Transfer or Payment.
        return business
    }

    /** What the phone of [loginName] (signed in there) gets from the server at [path] for [fields]: the answer's data. */
    private fun theirPhoneAsks(loginName: String, path: String, vararg fields: Pair<String, String>): Map<*, *> {
        // Maps the token "phone-" plus `loginName` to that user in sessions, so the server treats
        // the request as that user's phone, apart from the app's own session.
        api.table("sessions")["phone-$loginName"] = loginName
        // HTTP from the test thread to the server's url for `path`.
        val connection = java.net.URL(api.url(path)).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The token goes in the accessToken header.
        connection.setRequestProperty("accessToken", "phone-$loginName")
        // `fields` as a JSON object of string values.
        connection.outputStream.use { it.write(com.google.gson.Gson().toJson(fields.toMap()).toByteArray()) }
        // Gson reads the whole answer into a map and returns its data member. A missing data
        // member fails the cast.
        return com.google.gson.Gson().fromJson(connection.inputStream.reader().readText(), Map::class.java)["data"] as Map<*, *>
    }

    /**
     * A scanned KHQR opens the payment to its merchant. The code asks 15000 riel for the account
     * noodle@abaa. The amount page shows the name from the code, not the bakongAccounts name, and
     * the amount is fixed in KHR. Paying moves 1500000 hundredths and makes one trade of type 10,
     * status 12, with the account as payee.
     */
    @Test
    fun aScannedKhqrOpensThePaymentToItsMerchant() {
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["tradePwd"] = "135790"
        // The account must exist at the bank for the scan to go through.
        api.table("bakongAccounts")["noodle@abaa"] = mapOf("accountName" to "NOODLE HOUSE CO", "bankName" to "ABA Bank")
        scan(shopKhqr("noodle@abaa", "15000"))
        // the payment goes to the code's shop, for the riel it asks, which can't be changed
        val page = { app.shown<MoneyInputFragment>()?.view }
        // The name comes from the code's tag 59.
        app.idleUntil("the payment page") { page()?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Noodle House" }
        // Only digits before the decimal point are compared, so 15,000.00 passes as well as 15000.
        assertEquals("15000", page()!!.findViewById<EditText>(R.id.et_money).text.toString().substringBefore('.').filter { it.isDigit() })
        assertFalse(page()!!.findViewById<EditText>(R.id.et_money).isEnabled)
        // `balanceType` is the currency the payment draws on.
        assertEquals("KHR", app.shown<MoneyInputFragment>()!!.balanceType)
        // paid to the shop's Bakong account at its bank: the wallet debited, a payment of the user's
        payTheAmountPage()
        // 15000 riel is 1500000 hundredths: 4000000 − 1500000 = 2500000.
        assertEquals(4000000L - 1500000L, (api.table("wallets")[USER] as Map<*, *>)["KHR"])
        val trade = api.table("trades").values.single() as Map<*, *>
        assertEquals(listOf("noodle@abaa", "10", "12"), listOf(trade["payee"], trade["tradeType"], trade["status"]))
    }

    /**
     * A KHQR of an account the bank does not know is refused. The account is not in
     * bakongAccounts, so a pop-up says "no such Bakong account" and no amount page opens.
     */
    @Test
    fun aKhqrOfAnAccountTheBankDoesNotKnowIsRefused() {
        scan(shopKhqr("ghost@abaa", "15000"))
        app.idleUntil("the refusal") { popups().flatMap { all(it) }.any { (it as? TextView)?.text?.toString() == "no such Bakong account" } }
        assertEquals(null, app.shown<MoneyInputFragment>())
    }

    /**
     * A merchant's receive code is paid into the merchant's receipts. The merchant's phone,
     * through `theirPhoneAsks`, gets a code for 780 hundredths of USD at a store. Scanned in the
     * app, it shows the name and the store name cut to 25 characters and confirms as Payment. The
     * result shows the full name and the Payment title. USER loses 780, the merchant gets 780,
     * today's count is 780 in one receipt, and the receipt's payer is USER.
     */
    @Test
    fun aMerchantsReceiveCodeIsPaidByACustomerToTheMerchantsReceipts() {
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["tradePwd"] = "135790"
        val owner = "855012000777"
        api.table("users")[owner] = mapOf("loginName" to owner, "password" to "pw7", "operatorNo" to "op$owner", "nickName" to "Pich", "mobile" to owner)
        val name = "Srey Pich Tailoring and Alterations"
        // The merchant row is a mutable map, so its USD can be read after the payment.
        val tailor = mutableMapOf<String, Any?>("merchantNo" to "M77", "merchantName" to name, "operatorNo" to "O7", "role" to "10", "USD" to 0L, "KHR" to 0L)
        api.table("merchants")[owner] = tailor
        // the code the tailor's phone shows for $7.80 at a store, scanned by the user: a KHQR holds the names to 25 characters
        scan(theirPhoneAsks(owner, "app/mer/bakong/qr/querySceneBakongQrData.do", "merchantNo" to "M77", "cy" to "USD", "amt" to "780",
            "storeName" to "Srey Pich Tailoring, Russian Market")["qrData"] as String)
        val page = { app.shown<MoneyInputFragment>()?.view }
        // The code keeps 25 characters of the name, so `name.take(25)` is what the scan shows.
        app.idleUntil("the payment to the tailor") { page()?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name.take(25) }
        // The store name is cut at 25 characters as well.
        assertEquals("Srey Pich Tailoring, Russ", page()!!.findViewById<TextView>(R.id.tv_store).text.toString())
        // confirmed as a payment
        assertEquals("Payment", payTheAmountPage())
        // the result names the tailor as its receiver
        val result = app.follow(PayResultActivity::class.java)
        val rows = { (result.supportFragmentManager.fragments.firstOrNull() as? com.chaos.module_coolcash.transfer.ui.PayResultFragment)?.mAdapter?.data }
        app.idleUntil("the paid result") { rows()?.isNotEmpty() == true }
        // The result shows the merchant's full name, not the cut one.
        assertEquals(name, rows()!!.single { it.title == app.activity.getString(R.string.receiving_user_name) }.value)
        // titled by its business, a payment
        assertEquals("Payment", result.findViewById<TextView>(R.id.tv_tips).text.toString())
        // the tailor's balance, today's receipts and records have it
        assertEquals(listOf(12345L - 780L, 780L), listOf((api.table("wallets")[USER] as Map<*, *>)["USD"], tailor["USD"]))
        // Today in the device's default zone and locale, as the count request takes it.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        // usdAmt and usdNum come back as strings.
        assertEquals(listOf("780", "1"), theirPhoneAsks(owner, "bill/merchant/count.do", "merId" to "M77", "day" to today).let { listOf(it["usdAmt"], it["usdNum"]) })
        // The single receipt's payer is the user who scanned.
        assertEquals(USER, (api.table("merchantTrades").values.single() as Map<*, *>)["payer"])
    }

    /**
     * Another user's receive code is paid from wallet to wallet. PAYEE's phone gets a code for 960
     * hundredths of USD. Scanned by USER, it shows PAYEE's 27-character nickname in full on the
     * amount page and confirms as Transfer. USER loses 960, PAYEE gets 960, and one trade of type
     * 11 and status 12 goes from USER to PAYEE.
     */
    @Test
    fun anotherUsersReceiveCodeIsPaidFromTheWalletToTheirs() {
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["tradePwd"] = "135790"
        // a name longer than a KHQR holds (25 characters)
        val name = "Sophea Chanthavong Rattanak"
        api.table("users")[PAYEE] = mapOf("loginName" to PAYEE, "password" to "pw2", "operatorNo" to "op$PAYEE", "nickName" to name, "mobile" to PAYEE)
        api.table("wallets")[PAYEE] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "USD" to 0L, "KHR" to 0L)
        // the receive code Sophea's phone shows for 9.60 USD, scanned by the user
        scan(theirPhoneAsks(PAYEE, "trade/bakong/individual/qr/create", "merchantId" to PAYEE, "currency" to "USD", "amount" to "960")["qrData"] as String)
        // The whole nickname must show, although the code keeps only 25 characters.
        app.idleUntil("the payment to Sophea") { app.shown<MoneyInputFragment>()?.view?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }
        assertEquals("Transfer", payTheAmountPage())
        // Both balances, read in one list.
        assertEquals(listOf(12345L - 960L, 960L), listOf(USER, PAYEE).map { (api.table("wallets")[it] as Map<*, *>)["USD"] })
        // a transfer in both their bills
        val trade = api.table("trades").values.single() as Map<*, *>
        assertEquals(listOf(USER, PAYEE, "11", "12"), listOf(trade["payer"], trade["payee"], trade["tradeType"], trade["status"]))
    }

    /**
     * An agent's cash-out code is paid from the wallet to the agent. The code's agentCodes row
     * asks 2000 plus a fee of 50. The amount page shows 20.50, a confirmation pop-up follows, then
     * the pay password. 2050 moves from USER to the agent's merchants row. The result shows
     * −$20.50, the fee, the channel and the agent's address. The bill detail shows the cash 20.00
     * apart from the fee.
     */
    @Test
    fun anAgentsCashOutCodeIsPaidFromTheWalletToTheAgent() {
        val wallet = api.table("wallets")[USER] as MutableMap<String, Any?>
        wallet["tradePwd"] = "135790"
        val agent = mutableMapOf<String, Any?>("merchantNo" to "M-AG1", "merchantName" to "Lucky Mart", "address" to "St. 310, Phnom Penh", "USD" to 0L)
        // The agent's row, keyed by a login name, is found through merchantNo M-AG1 in the code's
        // row.
        api.table("merchants")["855077000111"] = agent
        api.table("agentCodes")["coolcash://cashout/CO1"] = mutableMapOf<String, Any?>("orderNo" to "CO1", "merchantNo" to "M-AG1", "amt" to 2000L, "fee" to 50L, "cy" to "USD")
        // the camera sees the agent's code: $20 in cash, $0.50 fee
        scan("coolcash://cashout/CO1")
        val page = { app.shown<MoneyInputFragment>()?.view }
        app.idleUntil("the cash-out page") { page()?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Lucky Mart" }
        // 2000 + 50 = 2050 hundredths, shown as 20.50.
        assertEquals("20.50", page()!!.findViewById<EditText>(R.id.et_money).text.toString())
        page()!!.findViewById<View>(R.id.tv_btn_confirm).performClick()
        // This confirmation is a PayConfirmPopView pop-up, not the PayConfirmFragment page.
        val confirm = { find<com.chaos.module_coolcash.transfer.ui.PayConfirmPopView>()?.findViewById<View>(R.id.tv_btn_confirm) }
        app.idleUntil("the order's confirmation") { confirm() != null }
        confirm()!!.performClick()
        app.idleUntil("the pay password pop-up") { find<com.chaos.module_coolcash.common.view.NumberKeyBoard>() != null }
        typePayPassword("135790")

        // the money moved from the wallet to the agent, and the result shows it
        val result = { app.shown<com.chaos.module_coolcash.transfer.ui.TransferResultFragment>()?.view }
        app.idleUntil("the cash-out's result") { result()?.findViewById<TextView>(R.id.tv_money)?.text?.toString() == "-$20.50" }
        // 12345 − 2050 = 10295 left; the agent, at 0 before, gets 2050.
        assertEquals(listOf(12345L - 2050L, 2050L), listOf(wallet["USD"], agent["USD"]))
        // each service charge it shows is the fee; the channel and the agent's outlet the cash went through
        val shown = app.shown<com.chaos.module_coolcash.transfer.ui.TransferResultFragment>()!!.mAdapter!!.data
        // A title may appear on several rows, so the values under it are collected as a set that
        // must hold just one value.
        assertEquals(listOf(setOf("$0.50"), setOf("CoolCash"), setOf("St. 310, Phnom Penh")), listOf(R.string.service_charge, R.string.cash_out_channel,
            R.string.cash_out_outlet).map { name -> shown.filter { it.title == app.activity.getString(name) }.map { it.value }.toSet() })
        // its bill's detail: the cash, the fee, the channel and the outlet
        RouterUtil.navigateTo("/cc/bills")
        app.idleUntil("the bill") { bills()?.size == 1 }
        tap(app.shown<com.chaos.module_coolcash.bills.ui.BillsFragment>()!!.requireView().findViewById(R.id.rv_bills), 0)
        val rows = { (app.shown<com.chaos.module_coolcash.transfer.ui.TransferDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.detail_info_recycle)?.adapter
            as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.map { it as com.chaos.module_coolcash.transfer.model.ResultInfoBean } }
        app.idleUntil("the bill's detail") { rows()?.isNotEmpty() == true }
        // The bill detail splits the cash (20.00) from the fee (0.50), and each title appears
        // once.
        assertEquals(listOf("$20.00", "$0.50", "CoolCash", "St. 310, Phnom Penh"), listOf(R.string.amount_cash_out, R.string.service_charge,
            R.string.cash_out_channel, R.string.cash_out_outlet).map { name ->
            rows()!!.single { it.title == app.activity.getString(name) }.value })
    }

    /** Signs in and opens the remittance (the home's function); returns once its functions show. */
    private fun openTheRemittance(): RecyclerView {
        // Remittance as the home's only function.
        api.table("walletFuncs")["3000"] = mapOf("bizType" to "3000", "area" to "RIBBON", "businessName" to "Remittance", "sort" to 1)
        tapTheHomesFunction()
        val funcs = { app.shown<com.chaos.module_coolcash.international.ui.InternationalTransferFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_func_top) }
        // Three remittance functions. The tests use 0 for the management, 1 for a transfer and 2
        // for the records.
        app.idleUntil("the remittance home") { funcs()?.adapter?.itemCount == 3 }
        return funcs()!!
    }

    /** Signs in, opens the remittance (the home's function) and taps the remittance home's function [position]. */
    private fun tapTheRemittanceFunction(position: Int) = tap(openTheRemittance(), position)

    /** Signs in, opens the remittance (the home's function), the WeChat channel, and chooses its receiver LI WEI; returns the amount page. */
    private fun openTheRemittanceAmountPage(): () -> View? {
        // Channel 11 at rate 7.10, with a single limit of 50000 hundredths, that is 500 dollars.
        api.table("fxChannels")["11"] = mapOf("businessName" to "WeChat", "rate" to "7.10", "singleLimit" to 50000L)
        // A receiver of channel 11 owned by USER, id type 12.
        api.table("fxReceivers")["R1"] = mapOf("id" to "R1", "owner" to USER, "channel" to "11", "fullName" to "LI WEI",
            "msisdn" to "8613800138000", "idType" to "12", "idCode" to "110101199001011234")
        // the remittance home's "transfer", then the WeChat channel
        tapTheRemittanceFunction(1)
        val channels = { app.shown<com.chaos.module_coolcash.international.ui.InternationalTransferChannelFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_channel) }
        app.idleUntil("the channels") { channels()?.adapter?.itemCount == 1 }
        tap(channels()!!, 0)

        // the amount page: the rate from the server, a receiver from the user's list, the amount
        val amount = { app.shown<com.chaos.module_coolcash.international.ui.Step2InternationalAmountFragment>()?.view }
        // The rate shown comes from the channel row.
        app.idleUntil("the rate") { amount()?.findViewById<TextView>(R.id.tv_exchange_rate)?.text?.toString() == "7.10" }
        amount()!!.findViewById<View>(R.id.layout_receiver_select).performClick()
        // The receiver list is searched among all of the activity's fragments, not only the one
        // shown on top.
        val receivers = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_coolcash.international.ui.ReceiverListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.receiver_list_recyclerview) }
        app.idleUntil("the receivers") { receivers()?.adapter?.itemCount == 1 }
        tap(receivers()!!, 0)
        // The chosen receiver's name shows on the amount page.
        app.idleUntil("the receiver chosen") { amount()?.findViewById<TextView>(R.id.tv_select_receiver_title)?.text?.toString() == "LI WEI" }
        return amount
    }

    /**
     * Money sent abroad is paid with the pay password. 84.66 dollars at 7.10 gives 601.086, shown
     * as 601.09 to be received. With the channel's fee of 275, the total is 84.66 + 2.75 = 87.41.
     * The payer's page takes a reason and the terms, and the order page shows the receiver's id
     * type and these amounts. Paying sets FX1 to status 11 and takes 8466 + 275 from USER. The
     * result shows the rate, in-progress status and channel, and the records list FX1.
     */
    @Test
    fun moneyIsSentAbroadToAReceiverAndPaidWithThePayPassword() {
        val wallet = api.table("wallets")[USER] as MutableMap<String, Any?>
        wallet["tradePwd"] = "135790"
        val amount = openTheRemittanceAmountPage()
        // The channel row is replaced with one carrying a fee of 275, after the amount page has
        // loaded.
        api.table("fxChannels")["11"] = mapOf("businessName" to "WeChat", "rate" to "7.10", "singleLimit" to 50000L, "fee" to 275L)
        val funcs = { app.shown<com.chaos.module_coolcash.international.ui.InternationalTransferFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_func_top) }
        amount()!!.findViewById<EditText>(R.id.et_single_amount).setText("84.66")
        // 84.66 × 7.10 = 601.086, rounded to 601.09.
        assertEquals("601.09", amount()!!.findViewById<EditText>(R.id.et_receiver_amount).text.toString())
        amount()!!.findViewById<View>(R.id.tv_continue).performClick()

        // the payer's page: the reason, the terms
        val payer = { app.shown<com.chaos.module_coolcash.international.ui.Step3PayerInfoFragment>()?.view }
        app.idleUntil("the payer's page") { payer() != null }
        payer()!!.findViewById<View>(R.id.tvReason).performClick()
        // The reasons come in an InfoSelectPopView pop-up.
        val reasons = { find<com.chaos.module_coolcash.international.ui.dialog.InfoSelectPopView>()?.findViewById<RecyclerView>(R.id.rv_list) }
        app.idleUntil("the reasons") { reasons()?.adapter?.itemCount == 2 }
        // The click goes to item_layout inside the row, not to the row itself.
        reasons()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_layout).performClick() }
        // The terms box must be ticked for continue to enable.
        payer()!!.findViewById<CheckBox>(R.id.cb_select).isChecked = true
        app.idleUntil("continue enabled") { payer()?.findViewById<View>(R.id.tv_continue)?.isEnabled == true }
        payer()!!.findViewById<View>(R.id.tv_continue).performClick()

        // the order to check, then paid from the wallet with the pay password
        val submit = { app.shown<com.chaos.module_coolcash.international.ui.Step4InternationalSubmitFragment>()?.view }
        app.idleUntil("the order") { submit() != null }
        // its receiver's id type, the amount received as the amount page showed it, the total with the fee
        fun orderRows(id: Int) = (submit()!!.findViewById<RecyclerView>(id).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .map { (it as com.chaos.module_coolcash.international.model.InternationalTransferInfoBean).title to it.content }.toMap()
        // `?: 0 > 0` reads as `(… ?: 0) > 0`, since the elvis operator binds tighter than `>`; a
        // missing list keeps the wait false.
        app.idleUntil("the order's amounts") { submit()?.findViewById<RecyclerView>(R.id.rv_transation_amount)?.adapter?.itemCount ?: 0 > 0 }
        assertEquals(app.activity.getString(R.string.id_card), orderRows(R.id.rv_receiver_info)[app.activity.getString(R.string.id_type)])
        // Each expected figure only needs to appear in its row, which may add a currency to it.
        assertEquals(listOf(true, true), listOf(R.string.amount_to_be_received to "601.09", R.string.total_payout_amount to "87.41")
            .map { (name, value) -> orderRows(R.id.rv_transation_amount)[app.activity.getString(name)]!!.contains(value) })
        submit()!!.findViewById<View>(R.id.tv_continue).performClick()
        app.idleUntil("the confirmation") { app.shown<PayConfirmFragment>()?.view?.findViewById<TextView>(R.id.trade_amount_value)?.text?.contains("87.41") == true }
        app.shown<PayConfirmFragment>()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the pay password pop-up") { find<com.chaos.module_coolcash.common.view.NumberKeyBoard>() != null }
        typePayPassword("135790")
        // The server numbers the first order FX1.
        val order = api.table("fxOrders")["FX1"] as Map<*, *>
        app.idleUntil("the order paid") { order["status"] == "11" }
        assertEquals(12345L - 8466L - 275L, wallet["USD"]) // the order's total, its fee in
        assertEquals(listOf("R1", "Family support"), listOf(order["beneficiaryId"], order["transferReason"]))

        // the result page, from the paid trade's result
        val result = app.follow(PayResultActivity::class.java)
        val done = { result.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById<View>(R.id.tv_confirm) }
        app.idleUntil("the paid result") { done() != null }
        done()!!.performClick()
        val rows = { (app.shown<com.chaos.module_coolcash.international.ui.InternationalTransferResultFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_info)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data }
        // The order's result includes the rate among its rows.
        app.idleUntil("the order's result") { rows()?.any { (it as com.chaos.module_coolcash.international.model.InternationalTransferInfoBean).content == "7.10" } == true }
        // The status shows the in-progress string.
        assertEquals(app.activity.getString(R.string.transfer_in_progress), app.shown<com.chaos.module_coolcash.international.ui.InternationalTransferResultFragment>()!!.requireView().findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals("WeChat", rows()!!.map { it as com.chaos.module_coolcash.international.model.InternationalTransferInfoBean }.single { it.title == app.activity.getString(R.string.transfer_channel) }.content)

        // the remittance home's records list the order
        tap(funcs()!!, 2)
        // Function 2 of the remittance home lists the records, now holding FX1.
        val records = { app.shown<com.chaos.module_coolcash.international.ui.InternationTransferRecordFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_record)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *> }
        app.idleUntil("the records") { records()?.data?.size == 1 }
        assertEquals("FX1", (records()!!.data[0] as com.chaos.module_coolcash.international.model.RecordBean).orderNo)
    }

    /**
     * A channel-10 order shows its source of fund and the receiver's relation. The receiver's
     * relationType 1 is coded Parent in fxRelations. On the payer's page, the reason and the
     * source of fund are each picked as option 0. The order page's basic rows then show Salary as
     * the source and Parent as the relation.
     */
    @Test
    fun anAlipayRemittanceOrderShowsItsSourceOfFundAndTheReceiversRelation() {
        api.table("fxChannels")["10"] = mapOf("businessName" to "Alipay", "rate" to "7.10", "singleLimit" to 50000L)
        api.table("fxRelations")["1"] = mapOf("relationType" to "1", "relationCode" to "Parent")
        api.table("fxReceivers")["R1"] = mapOf("id" to "R1", "owner" to USER, "channel" to "10", "fullName" to "WANG FANG", "firstName" to "FANG",
            "lastName" to "WANG", "msisdn" to "8613900139000", "idType" to "12", "idCode" to "110101198001011234", "relationType" to "1")
        tapTheRemittanceFunction(1)
        val channels = { app.shown<com.chaos.module_coolcash.international.ui.InternationalTransferChannelFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_channel) }
        app.idleUntil("the channels") { channels()?.adapter?.itemCount == 1 }
        tap(channels()!!, 0)
        val amount = { app.shown<com.chaos.module_coolcash.international.ui.Step2InternationalAmountFragment>()?.view }
        app.idleUntil("the rate") { amount()?.findViewById<TextView>(R.id.tv_exchange_rate)?.text?.toString() == "7.10" }
        amount()!!.findViewById<View>(R.id.layout_receiver_select).performClick()
        val receivers = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.module_coolcash.international.ui.ReceiverListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.receiver_list_recyclerview) }
        app.idleUntil("the receivers") { receivers()?.adapter?.itemCount == 1 }
        tap(receivers()!!, 0)
        app.idleUntil("the receiver chosen") { amount()?.findViewById<TextView>(R.id.tv_select_receiver_title)?.text?.toString() == "WANG FANG" }
        amount()!!.findViewById<EditText>(R.id.et_single_amount).setText("20")
        amount()!!.findViewById<View>(R.id.tv_continue).performClick()
        // the payer's page: the reason and the source of fund picked
        val payer = { app.shown<com.chaos.module_coolcash.international.ui.Step3PayerInfoFragment>()?.view }
        val options = { find<com.chaos.module_coolcash.international.ui.dialog.InfoSelectPopView>()?.findViewById<RecyclerView>(R.id.rv_list) }
        for (picker in listOf(R.id.tvReason, R.id.tv_source_of_fund)) {
            // Each picker is waited for until it has a click listener, or until the payer info has
            // been saved, before it is tapped.
            app.idleUntil("the payer's page") { payer()?.findViewById<View>(picker)?.let { it.hasOnClickListeners() || api.calls.any { it.endsWith("savePayerInfo") } } == true }
            payer()!!.findViewById<View>(picker).performClick()
            app.idleUntil("the options") { options()?.adapter?.itemCount ?: 0 > 0 }
            // The click goes to item_layout inside row 0.
            options()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_layout).performClick() }
            // The options pop-up must close before the next picker is tapped.
            app.idleUntil("the options closed") { options() == null }
        }
        payer()!!.findViewById<CheckBox>(R.id.cb_select).isChecked = true
        app.idleUntil("continue enabled") { payer()?.findViewById<View>(R.id.tv_continue)?.isEnabled == true }
        payer()!!.findViewById<View>(R.id.tv_continue).performClick()
        // the order: the source of fund and the receiver's relation
        val basic = { (app.shown<com.chaos.module_coolcash.international.ui.Step4InternationalSubmitFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_basic_info)?.adapter
            as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.associate { (it as com.chaos.module_coolcash.international.model.InternationalTransferInfoBean).title to it.content } }
        app.idleUntil("the order") { basic()?.isNotEmpty() == true }
        // Rows matched by title; the values come from the options list and fxRelations.
        assertEquals(listOf("Salary", "Parent"), listOf(R.string.source_of_fund, R.string.relation).map { basic()!![app.activity.getString(it)] })
    }

    /**
     * A remittance record opens the order's detail. FX1 is paid by trade T1, whose payee is FX1.
     * The payer rows show T1, USER, the reason and the channel name; the transfer rows show the
     * rate; the receiver rows show the name and msisdn.
     */
    @Test
    fun aRemittanceRecordOpensTheOrdersDetail() {
        // Money as the server sends it. `usd(10000)` gives amount 100, cent 10000, centFactor 100
        // and USD: `stripTrailingZeros` turns 100.00 into 1E+2, and `toPlainString` writes it as
        // 100.
        fun usd(cents: Long) = mapOf("amount" to java.math.BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString(), "cent" to "$cents", "centFactor" to "100", "currency" to "USD")
        api.table("fxChannels")["11"] = mapOf("businessName" to "WeChat", "rate" to "7.10", "singleLimit" to 50000L)
        api.table("fxOrders")["FX1"] = mapOf("orderNo" to "FX1", "account" to USER, "channel" to "11", "beneficiaryId" to "R1", "fullName" to "LI WEI",
            "msisdn" to "8613800138000", "idType" to "12", "idCode" to "110101199001011234", "status" to "11", "exchangeRate" to "7.10",
            "payoutAmount" to usd(10000L), "serviceCharge" to usd(0L), "promotion" to usd(0L), "totalPayoutAmount" to usd(10000L),
            "transferReason" to "Family support", "createTime" to "${System.currentTimeMillis()}")
        api.table("trades")["T1"] = mutableMapOf<String, Any?>("tradeNo" to "T1", "payer" to USER, "payee" to "FX1", "amt" to 10000L, "cy" to "USD",
            "status" to "12", "tradeType" to "11", "createTime" to System.currentTimeMillis())
        // Function 2, the records.
        tapTheRemittanceFunction(2)
        val records = { app.shown<com.chaos.module_coolcash.international.ui.InternationTransferRecordFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_record) }
        app.idleUntil("the records") { (records()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 1 }
        tap(records()!!, 0)
        val detail = { app.shown<com.chaos.module_coolcash.international.ui.InternationalTransferDetailFragment>()?.view }
        fun rows(id: Int) = (detail()?.findViewById<RecyclerView>(id)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data
            ?.map { (it as com.chaos.module_coolcash.international.model.InternationalTransferInfoBean).content }.orEmpty()
        // Waits until the payer rows show the trade number T1.
        app.idleUntil("the order's detail") { rows(R.id.rv_payer_info).contains("T1") }
        assertEquals(true, rows(R.id.rv_payer_info).containsAll(listOf(USER, "Family support", "WeChat")))
        assertEquals(true, rows(R.id.rv_transfer_detail).contains("7.10"))
        assertEquals(true, rows(R.id.rv_receiver_detail).containsAll(listOf("LI WEI", "8613800138000")))
    }

    /**
     * A remittance above the channel's single limit is stopped before the payer's page. 600
     * dollars is above the limit of 50000 hundredths, 500 dollars. A pop-up says so and no payer
     * page opens.
     */
    @Test
    fun aRemittanceAboveTheChannelsSingleLimitIsStoppedBeforeThePayersPage() {
        val amount = openTheRemittanceAmountPage()
        amount()!!.findViewById<EditText>(R.id.et_single_amount).setText("600")
        amount()!!.findViewById<View>(R.id.tv_continue).performClick()
        // The refusal's text is matched exactly.
        app.idleUntil("the limit's refusal") { popups().flatMap { all(it) }.any { (it as? TextView)?.text?.toString() == "the amount is above the single transfer limit" } }
        assertEquals(null, app.shown<com.chaos.module_coolcash.international.ui.Step3PayerInfoFragment>())
    }

    /** A WeChat receiver of the user's, LI WEI, and a remittance to them a minute ago. */
    private fun aRecentRemittanceToLiWei() {
        // A fee of 300, shown as 3.00 on the amount page.
        api.table("fxChannels")["11"] = mapOf("businessName" to "WeChat", "rate" to "7.10", "singleLimit" to 50000L, "fee" to 300L)
        api.table("fxReceivers")["R1"] = mapOf("id" to "R1", "owner" to USER, "channel" to "11", "fullName" to "LI WEI",
            "msisdn" to "8613800138000", "idType" to "12", "idCode" to "110101199001011234")
        // `createTime` is a string of milliseconds from a minute ago.
        api.table("fxOrders")["FX1"] = mapOf("orderNo" to "FX1", "account" to USER, "channel" to "11", "beneficiaryId" to "R1", "fullName" to "LI WEI",
            "msisdn" to "8613800138000", "status" to "11", "createTime" to "${System.currentTimeMillis() - 60_000}")
    }

    /** The remittance home's recent transfers, once [count] show. */
    private fun recentRemittances(count: Int): RecyclerView {
        val home = { app.shown<com.chaos.module_coolcash.international.ui.InternationalTransferFragment>() }
        // Counts the recent transfers adapter's data, not laid-out rows.
        app.idleUntil("the recent transfers") { home()?.recentTransferAdapter?.data?.size == count }
        return home()!!.requireView().findViewById(R.id.rv_recent_transfer)
    }

    /**
     * A recent remittance's receiver is sent to again. Tapping the recent transfer opens the
     * amount page of its channel with its receiver chosen. 100 typed, followed by the keyboard
     * showing and hiding, brings the channel's fee of 300 hundredths, shown as 3.00.
     */
    @Test
    fun aRecentRemittancesReceiverIsSentToAgainWithTheFeeOfTheAmount() {
        aRecentRemittanceToLiWei()
        openTheRemittance()
        tap(recentRemittances(1), 0)
        // the amount page of the receiver's channel, the receiver chosen
        val amount = { app.shown<com.chaos.module_coolcash.international.ui.Step2InternationalAmountFragment>()?.view }
        app.idleUntil("the receiver's amount page") { amount()?.findViewById<TextView>(R.id.tv_exchange_rate)?.text?.toString() == "7.10" }
        assertEquals("LI WEI", amount()!!.findViewById<TextView>(R.id.tv_select_receiver_title).text.toString())
        // the amount typed, the keyboard closes: the fee of the amount
        amount()!!.findViewById<EditText>(R.id.et_single_amount).setText("100")
        // The fee is asked when the keyboard hides, so the test changes the display height to show
        // and hide it.
        showAndHideTheKeyboard()
        app.idleUntil("the fee") { amount()?.findViewById<TextView>(R.id.tv_fee_charge_value)?.text?.toString() == "3.00" }
    }

    /**
     * A recent remittance to a deleted receiver is not sent again. With fxReceivers emptied,
     * tapping the recent transfer shows the deleted-receiver reminder and never calls
     * queryFxBeneficiaryInfoByIds.
     */
    @Test
    fun aRecentRemittanceToADeletedReceiverIsNotSentAgain() {
        aRecentRemittanceToLiWei()
        api.table("fxReceivers").clear()
        openTheRemittance()
        // Only calls made after the tap are checked.
        val before = api.calls.size
        tap(recentRemittances(1), 0)
        app.idleUntil("the reminder") { findText("this receiver was deleted") != null }
        assertFalse(api.calls.drop(before).any { it.endsWith("queryFxBeneficiaryInfoByIds") })
    }

    /** Signs in, opens the remittance's management (the remittance home's first function) and taps its entry [position]. */
    private fun openTheRemittanceManagement(position: Int) {
        // Channel 11 with a day limit of 100000 and five transfers a day, and channel 10 with its
        // own rate, limit and fee, so each channel's page has data.
        api.table("fxChannels")["11"] = mapOf("businessName" to "WeChat", "rate" to "7.10", "singleLimit" to 50000L, "fee" to 300L,
            "dayLimit" to 100000L, "dayTimes" to 5)
        api.table("fxChannels")["10"] = mapOf("businessName" to "Alipay", "rate" to "7.05", "singleLimit" to 30000L, "fee" to 200L)
        tapTheRemittanceFunction(0)
        val entries = { app.shown<com.chaos.module_coolcash.international.ui.InterTransferManageFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_option) }
        // Three entries: 0 receivers, 1 fees, 2 limits.
        app.idleUntil("the management") { entries()?.adapter?.itemCount == 3 }
        tap(entries()!!, position)
    }

    /** The pages of type [T] under the remittance page [P] shown (one a channel). */
    private inline fun <reified P : androidx.fragment.app.Fragment, reified T : androidx.fragment.app.Fragment> channelPages() =
        app.shown<P>()?.childFragmentManager?.fragments?.filterIsInstance<T>().orEmpty()

    /**
     * Channel 11's single fee tier runs from 0.01 to 500, its single limit of 50000 hundredths,
     * with a fixed fee of 3 from its fee of 300 hundredths.
     */
    @Test
    fun theRemittanceFeesAreEachChannelsFeeUpToItsSingleLimit() {
        openTheRemittanceManagement(1)
        val wechat = { channelPages<com.chaos.module_coolcash.international.ui.TransferChargeMainFragment, com.chaos.module_coolcash.international.ui.TransferChargeFragment>()
            .firstOrNull { it.channelType == "11" }?.mAdapter?.data }
        // One tier per channel.
        app.idleUntil("WeChat's fees") { wechat()?.size == 1 }
        val tier = wechat()!!.single()
        assertEquals(listOf("0.01", "500", "3"), listOf(tier.feeStartAmt.amount, tier.feeEndAmt.amount, tier.personalRule.feeFixed.amount))
    }

    /**
     * Channel 11's payer limits are in dollars: singleLimit 50000 gives 500, dayLimit 100000 gives
     * 1000, and dayTimes gives 5. The receiver limits are the same at rate 7.10: 500 × 7.10 = 3550
     * and 1000 × 7.10 = 7100. With no monthly limit kept, the monthly field is null.
     */
    @Test
    fun theRemittanceLimitsAreEachChannelsInDollarsAndInYuanAtItsRate() {
        openTheRemittanceManagement(2)
        val wechat = { channelPages<com.chaos.module_coolcash.international.ui.TransferLimitMainFragment, com.chaos.module_coolcash.international.ui.TransferLimitFragment>()
            .firstOrNull { it.channelType == "11" } }
        app.idleUntil("WeChat's limits") { wechat()?.receiverAdapter?.data?.isNotEmpty() == true }
        val payer = wechat()!!.payerAdapter!!.data.first()
        val receiver = wechat()!!.receiverAdapter!!.data.first()
        assertEquals(listOf("500", "1000", "5"), listOf(payer.singleLimit?.amount, payer.singleDayLimit?.amount, payer.dailyCumulativeTimes))
        assertEquals(listOf("3550", "7100"), listOf(receiver.singleLimit?.amount, receiver.singleDayLimit?.amount))
        assertEquals(null, payer.monthlyCumulativeLimit) // none kept: no limit
    }

    /** The receivers' list of channel [channel] in the remittance's management. */
    private fun receiverList(channel: String) = channelPages<com.chaos.module_coolcash.international.ui.ReceiverFragment, com.chaos.module_coolcash.international.ui.ReceiverListFragment>()
        .firstOrNull { it.channelType == channel }

    /**
     * A receiver of channel 11 is added from the management. The form takes the mobile
     * 13800138000, the only id type and a name, then the terms box, a save, and a confirmation
     * found by its string. The list then shows the receiver as the server kept it: the name
     * upper-cased, the mobile with 86 before it, id type 12, and USER as owner in fxReceivers. The
     * row's edit reopens the form with the name.
     */
    @Test
    fun aWechatReceiverIsAddedFromTheRemittanceManagement() {
        openTheRemittanceManagement(0)
        app.idleUntil("the WeChat receivers") { receiverList("11")?.view != null }
        receiverList("11")!!.requireView().findViewById<View>(R.id.tv_add).performClick()
        val form = { app.shown<com.chaos.module_coolcash.international.ui.EditReceiverInfoForWechatFragment>()?.view }
        app.idleUntil("the receiver's form") { form() != null }
        // Each InternationalTransferInfoInputView wraps an EditText reached through `editText`.
        fun field(id: Int) = form()!!.findViewById<com.chaos.module_coolcash.common.view.InternationalTransferInfoInputView>(id).editText!!
        field(R.id.layout_mobile).setText("13800138000")
        field(R.id.layout_id_type).performClick()
        val types = { find<com.chaos.module_coolcash.authentication.ui.CredentialsListPopView>()?.findViewById<RecyclerView>(R.id.rv_credentials) }
        // The id types come in a CredentialsListPopView with one item.
        app.idleUntil("the id types") { types()?.adapter?.itemCount == 1 }
        tap(types()!!, 0)
        field(R.id.layout_id_code).setText("110101199001011234")
        field(R.id.layout_full_name).setText("Li Wei")
        form()!!.findViewById<CheckBox>(R.id.cb_read).isChecked = true
        app.idleUntil("save enabled") { form()!!.findViewById<View>(R.id.tv_save).isEnabled }
        form()!!.findViewById<View>(R.id.tv_save).performClick()
        // The confirmation is found by its exact text from the app's strings.
        val sure = app.activity.getString(R.string.check_receiver_pop_content_2_wechat)
        app.idleUntil("the confirmation") { findText(sure) != null }
        findText(sure)!!.rootView.findViewById<View>(R.id.tv_confirm).performClick()

        // back on the list, which shows the receiver the server kept
        val list = { receiverList("11")?.receiveAdapter?.currentList }
        // The form must close and the list hold one receiver.
        app.idleUntil("the new receiver") { form() == null && list()?.size == 1 }
        assertEquals(listOf("LI WEI", "8613800138000", "12"), list()!!.single().let { listOf(it.fullName, it.msisdn, it.idType) })
        // The row's id is the fxReceivers key, owned by USER.
        assertEquals(USER, (api.table("fxReceivers")[list()!!.single().id] as Map<*, *>)["owner"])
        // its edit opens the WeChat form with the receiver's data
        receiverList("11")!!.requireView().findViewById<RecyclerView>(R.id.receiver_list_recyclerview).let {
            it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_edit).performClick() }
        // The edit opens the same form type, filled with the kept name.
        app.idleUntil("the receiver's WeChat form") { form()?.findViewById<com.chaos.module_coolcash.common.view.InternationalTransferInfoInputView>(R.id.layout_full_name)?.editText?.text?.toString() == "LI WEI" }
    }

    /** WANG FANG's birth date as the receiver's form sends it: the millis of that day's local midnight. */
    private val BIRTH_1980 = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).parse("01/01/1980")!!.time.toString()

    /** The user's Alipay receivers, WANG FANG and [more]: opens the remittance management's Alipay list once they show. */
    private fun theAlipayReceivers(vararg more: String): () -> RecyclerView? {
        // Relation codes 1 and 9, so the form can show the receiver's relation by name.
        api.table("fxRelations")["1"] = mapOf("relationType" to "1", "relationCode" to "Parent")
        api.table("fxRelations")["9"] = mapOf("relationType" to "9", "relationCode" to "Other")
        api.table("fxReceivers")["R1"] = mapOf("id" to "R1", "owner" to USER, "channel" to "10", "fullName" to "WANG FANG", "firstName" to "FANG",
            "lastName" to "WANG", "msisdn" to "8613900139000", "idType" to "12", "idCode" to "110101198001011234", "nationality" to "China",
            "province" to "Beijing", "city" to "Beijing", "address" to "1 Chang'an Ave", "relationType" to "1", "birthDate" to BIRTH_1980)
        // Extra receivers get ids R2, R3 and so on in argument order, each with only an id, owner,
        // channel 10 and name.
        more.forEachIndexed { i, name -> api.table("fxReceivers")["R${i + 2}"] = mapOf("id" to "R${i + 2}", "owner" to USER, "channel" to "10", "fullName" to name) }
        openTheRemittanceManagement(0)
        // the Alipay tab
        val tabs = { app.shown<com.chaos.module_coolcash.international.ui.ReceiverFragment>()?.view?.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager) }
        // Two tabs; the second is channel 10's list.
        app.idleUntil("the receivers' tabs") { tabs()?.adapter?.count == 2 }
        tabs()!!.currentItem = 1
        val list = { receiverList("10")?.view?.findViewById<RecyclerView>(R.id.receiver_list_recyclerview) }
        // One row for the first receiver and one per extra name.
        app.idleUntil("the Alipay receivers") { list()?.adapter?.itemCount == 1 + more.size }
        return list
    }

    /** Opens the form of WANG FANG, the first receiver of the Alipay [list]; returns it once it shows the receiver as kept. */
    private fun editWangFang(list: RecyclerView): () -> View? {
        // Lays the list out, then taps the edit button of row 0.
        list.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_edit).performClick() }
        val form = { app.shown<com.chaos.module_coolcash.international.ui.EditReceiverInfoFragment>()?.view }
        // the receiver as kept, its relation among the server's
        app.idleUntil("the receiver's data") { form()?.findViewById<com.chaos.module_coolcash.common.view.InternationalTransferInfoInputView>(R.id.layout_relation)?.editText?.text?.toString() == "Parent" }
        return form
    }

    /**
     * An edited mobile of 13700137000 is kept as 8613700137000. Name, relation, channel and the
     * birth date string come back as kept, so the save sends them unchanged.
     */
    @Test
    fun anAlipayReceiversNumberIsChangedFromTheRemittanceManagement() {
        val form = editWangFang(theAlipayReceivers()()!!)
        fun field(id: Int) = form()!!.findViewById<com.chaos.module_coolcash.common.view.InternationalTransferInfoInputView>(id).editText!!
        field(R.id.layout_mobile).setText("13700137000")
        form()!!.findViewById<CheckBox>(R.id.cb_read).isChecked = true
        app.idleUntil("save enabled") { form()!!.findViewById<View>(R.id.tv_save).isEnabled }
        form()!!.findViewById<View>(R.id.tv_save).performClick()
        // The confirm is found by id and visibility, not by text.
        app.idleUntil("the confirmation") { popups().flatMap { all(it) }.any { it.id == R.id.tv_confirm && it.isShown } }
        popups().flatMap { all(it) }.first { it.id == R.id.tv_confirm && it.isShown }.performClick()
        val receiver = { api.table("fxReceivers")["R1"] as Map<*, *> }
        app.idleUntil("the number changed") { receiver()["msisdn"] == "8613700137000" }
        assertEquals(listOf("WANG FANG", "1", "10", BIRTH_1980), listOf(receiver()["fullName"], receiver()["relationType"], receiver()["channel"], receiver()["birthDate"]))
    }

    /**
     * Deleting the first receiver after its tv_yes confirmation leaves the other receiver in the
     * list, and R2 as the only fxReceivers key.
     */
    @Test
    fun anAlipayReceiverIsDeletedFromItsForm() {
        val list = theAlipayReceivers("ZHANG WEI")
        // The form's delete asks for confirmation in a pop-up.
        editWangFang(list()!!)().let { it!!.findViewById<View>(R.id.tv_delete).performClick() }
        app.idleUntil("the delete's confirmation") { popups().flatMap { all(it) }.any { it.id == R.id.tv_yes } }
        popups().flatMap { all(it) }.first { it.id == R.id.tv_yes }.performClick()
        // back on the list, without the receiver
        app.idleUntil("the receiver gone") { app.shown<com.chaos.module_coolcash.international.ui.EditReceiverInfoFragment>() == null && receiverList("10")?.receiveAdapter?.currentList?.size == 1 }
        assertEquals("ZHANG WEI", receiverList("10")!!.receiveAdapter!!.currentList.single().fullName)
        assertEquals(listOf("R2"), api.table("fxReceivers").keys.toList())
    }

    /**
     * Deleting the only receiver closes the form and leaves the list empty.
     */
    @Test
    fun theLastAlipayReceiverDeletedLeavesTheListEmpty() {
        editWangFang(theAlipayReceivers()()!!)()!!.findViewById<View>(R.id.tv_delete).performClick()
        app.idleUntil("the delete's confirmation") { popups().flatMap { all(it) }.any { it.id == R.id.tv_yes } }
        popups().flatMap { all(it) }.first { it.id == R.id.tv_yes }.performClick()
        app.idleUntil("the list emptied") { app.shown<com.chaos.module_coolcash.international.ui.EditReceiverInfoFragment>() == null && receiverList("10")?.receiveAdapter?.currentList?.isEmpty() == true }
    }

    /**
     * The receiver page's search page shows once text is typed. L then Li typed in the search box
     * must leave a search child page that is not hidden.
     */
    @Test
    fun theReceiverPagesSearchShowsOnceTextIsTyped() {
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/open_international_add_receiver")
        val page = { app.shown<com.chaos.module_coolcash.international.ui.ReceiverSelectFragment>() }
        app.idleUntil("the receiver page") { page()?.view != null }
        page()!!.requireView().findViewById<EditText>(R.id.et_search).apply { setText("L"); setText("Li") }
        // The last search page among the children must not be hidden.
        app.idleUntil("the search page") { page()!!.childFragmentManager.fragments.lastOrNull { it is com.chaos.module_coolcash.international.ui.ReceiverSeachFragment }?.isHidden == false }
    }

    /**
     * The search follows the text typed and cleared. Typing L shows the search page; clearing the
     * text shows the list page again. The child fragment manager then holds exactly two pages, so
     * typing again does not add more.
     */
    @Test
    fun theReceiverPagesSearchFollowsTheTextTypedAndClearedAndKeepsOnePageOfEach() {
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/open_international_add_receiver")
        val page = { app.shown<com.chaos.module_coolcash.international.ui.ReceiverSelectFragment>() }
        app.idleUntil("the receiver page") { page()?.view != null }
        val search = page()!!.requireView().findViewById<EditText>(R.id.et_search)
        search.setText("L")
        app.idleUntil("the search page") { page()!!.childFragmentManager.fragments.lastOrNull { it is com.chaos.module_coolcash.international.ui.ReceiverSeachFragment }?.isHidden == false }
        search.setText("")
        app.idleUntil("the list again") { page()!!.childFragmentManager.fragments.lastOrNull { it is com.chaos.module_coolcash.international.ui.ReceiverListFragment }?.isHidden == false }
        assertEquals(2, page()!!.childFragmentManager.fragments.size)
    }

    /**
     * A promoter sees their bound friends and the reward of those who sent money. Two friends are
     * bound to USER; a third belongs to another promoter. Only the first friend's order is paid.
     * The page shows 2 friends and 200 hundredths of reward, $2.00. The detail lists the friends
     * with friendSatisfied 10 for the one who paid and 11 for the other.
     */
    @Test
    fun aPromoterSeesTheFriendsBoundAndTheRewardOfThoseWhoSentMoney() {
        api.table("fxPromoters")[USER] = mapOf("rewardPerFriend" to 200L)
        api.table("fxPromoterFriends")["855011111111"] = mapOf("promoterLoginName" to USER, "friendName" to "Bopha")
        api.table("fxPromoterFriends")["855022222222"] = mapOf("promoterLoginName" to USER, "friendName" to "Chenda")
        api.table("fxPromoterFriends")["855033333333"] = mapOf("promoterLoginName" to "855099999999", "friendName" to "Dara") // another's
        api.table("fxOrders")["FX1"] = mapOf("orderNo" to "FX1", "account" to "855011111111", "status" to "11") // paid
        api.table("fxOrders")["FX2"] = mapOf("orderNo" to "FX2", "account" to "855022222222", "status" to "10") // not paid
        openSetting("92009")
        val page = { app.shown<com.chaos.module_coolcash.international.ui.PromoterAchievementFragment>()?.view }
        app.idleUntil("the achievement") { page()?.findViewById<TextView>(R.id.tv_friend_num_value)?.text?.toString() == "2" }
        // One reward of 200 hundredths for the one friend with a paid order.
        assertEquals("$2.00", page()!!.findViewById<TextView>(R.id.tv_award_value).text.toString())
        page()!!.findViewById<View>(R.id.tv_detail).performClick()
        val friends = { app.shown<com.chaos.module_coolcash.international.ui.PromoterBindingDetailFragment>()?.mAdapter?.data }
        app.idleUntil("the friends") { friends()?.size == 2 }
        // Friends listed in this order, with the flags the server gives.
        assertEquals(listOf("Bopha" to "10", "Chenda" to "11"), friends()!!.map { it.friendName to it.friendSatisfied })
    }

    /** The soft keyboard shows, then hides again: the window's visible frame shrinks and grows back (the app listens for that). */
    private fun showAndHideTheKeyboard() {
        // The display whose height the pages compare.
        val display = org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()
        val height = display.height
        val layout = app.activity.window.decorView.viewTreeObserver
        // A first layout pass at full height gives the listener its starting frame.
        layout.dispatchOnGlobalLayout()
        // Shrinking the display by 800 pixels reads as the keyboard showing.
        shadowOf(display).setHeight(height - 800)
        layout.dispatchOnGlobalLayout()
        // Restoring the full height reads as the keyboard hiding, which the pages answer.
        shadowOf(display).setHeight(height)
        layout.dispatchOnGlobalLayout()
    }

    /**
     * A user binds the promoter whose number was typed. 11223344 typed, followed by the keyboard
     * showing and hiding, finds the wallet 855011223344 and shows its names last name first.
     * Binding closes the page and gives USER an fxPromoterFriends row naming that promoter.
     */
    @Test
    fun aUserBindsThePromoterOfTheNumberTyped() {
        val promoter = "855011223344"
        api.table("wallets")[promoter] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "firstName" to "SOPHEA", "lastName" to "KEO")
        api.table("fxPromoters")[promoter] = mapOf("rewardPerFriend" to 200L)
        // Settings entry 92009 opens the promoter binding page here; the same entry shows the
        // achievement page for a promoter.
        openSetting("92009")
        val page = { app.shown<com.chaos.module_coolcash.international.ui.PromoterBindingFragment>()?.view }
        app.idleUntil("the binding page") { page() != null }
        page()!!.findViewById<EditText>(R.id.account_edittext).setText("11223344")
        // the number typed, the keyboard closes: the promoter's name is asked for and shown
        showAndHideTheKeyboard()
        app.idleUntil("the promoter's name") { page()?.findViewById<TextView>(R.id.tv_name_value)?.text?.toString() == "KEO SOPHEA" }
        page()!!.findViewById<View>(R.id.tv_binding).performClick()
        app.idleUntil("the promoter bound") { app.shown<com.chaos.module_coolcash.international.ui.PromoterBindingFragment>() == null }
        assertEquals(promoter, (api.table("fxPromoterFriends")[USER] as Map<*, *>)["promoterLoginName"])
    }

    /**
     * A loan is opened once the partner's terms are accepted. At level 300 the Loan function shows
     * the partner's introduction, whose button names the partner through the go_loan string.
     * Ticking the terms and tapping opens the partner's entrance url in a WebViewFragment and sets
     * loanAuthorized on USER's wallet.
     */
    @Test
    fun aLoanIsOpenedOnceThePartnersTermsAreAccepted() {
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["level"] = "300"
        api.table("loanService")["partner"] = mapOf("corporateName" to "Mekong Credit", "agreementH5" to "https://loan.example/terms",
            "entranceH5" to "https://loan.example/apply")
        api.table("walletFuncs")["10000"] = mapOf("bizType" to "10000", "area" to "RIBBON", "businessName" to "Loan", "sort" to 1)
        tapTheHomesFunction()
        // the terms not yet accepted: the partner's introduction
        val intro = { app.shown<com.chaos.module_coolcash.loan.ui.LoanServiceIntroductionFragment>()?.view }
        app.idleUntil("the loan service's introduction") { intro() != null }
        // The button's text is the go_loan string formatted with the partner name.
        assertEquals(app.activity.getString(R.string.go_loan, "Mekong Credit"), intro()!!.findViewById<TextView>(R.id.go_loan_btn).text.toString())
        intro()!!.findViewById<CheckBox>(R.id.cb_read).isChecked = true
        intro()!!.findViewById<View>(R.id.go_loan_btn).performClick()
        // accepted: the partner's loan page
        val web = { app.shown<com.chaos.module_common_business.web.ui.WebViewFragment>() }
        app.idleUntil("the loan page") { web() != null }
        assertEquals("https://loan.example/apply", web()!!.mUrl)
        assertEquals(true, (api.table("wallets")[USER] as Map<*, *>)["loanAuthorized"])
    }

    /** Signs in, opens the secured transactions (the home's function), a new one, and picks the role [role] (seller or buyer). */
    private fun openANewSecuredTransactionAs(role: Int) {
        // Secured as the home's only function. `role` is the id of the seller or buyer button.
        api.table("walletFuncs")["9000"] = mapOf("bizType" to "9000", "area" to "RIBBON", "businessName" to "Secured", "sort" to 1)
        tapTheHomesFunction()
        val home = { app.shown<com.chaos.module_coolcash.secured.ui.SecuredTransactionHomeFragment>()?.view }
        app.idleUntil("the secured transactions") { home()?.findViewById<View>(R.id.tv_create_transaction) != null }
        home()!!.findViewById<View>(R.id.tv_create_transaction).performClick()
        app.idleUntil("the roles") { app.shown<com.chaos.module_coolcash.secured.ui.TransactionCreateFragment>()?.view != null }
        // Taps the role button on the create page.
        app.shown<com.chaos.module_coolcash.secured.ui.TransactionCreateFragment>()!!.requireView().findViewById<View>(role).performClick()
    }

    /**
     * A seller opens a secured transaction for its amount and terms. 25.5 and a description are
     * typed, and create stays disabled until the terms box is ticked. The server's order ST1 then
     * shows its number, the description and 25.50, and the escrows row holds USER's mobile, USD
     * and 25.50.
     */
    @Test
    fun aSellerOpensASecuredTransactionForItsAmountAndTerms() {
        openANewSecuredTransactionAs(R.id.tv_seller)

        val form = { app.shown<com.chaos.module_coolcash.secured.ui.TransactionCreateSellerFragment>()?.view }
        app.idleUntil("the seller's form") { form() != null }
        form()!!.apply {
            findViewById<EditText>(R.id.amount_et).setText("25.5")
            findViewById<EditText>(R.id.transaction_content_et).setText("A used bicycle, delivered in Phnom Penh")
        }
        // the terms must be read first
        assertFalse(form()!!.findViewById<View>(R.id.tv_create_transaction).isEnabled)
        form()!!.findViewById<CheckBox>(R.id.cb_read).isChecked = true
        form()!!.findViewById<View>(R.id.tv_create_transaction).performClick()

        // the order the server opened is shown, waiting for its buyer
        val info = { app.shown<com.chaos.module_coolcash.secured.ui.TransactionInfoFragment>()?.view }
        app.idleUntil("the order") { info()?.findViewById<TextView>(R.id.orderNumValue)?.text?.toString() == "ST1" }
        assertEquals("A used bicycle, delivered in Phnom Penh", info()!!.findViewById<TextView>(R.id.desValue).text.toString())
        assertEquals(true, info()!!.findViewById<TextView>(R.id.moneyValue).text.toString().contains("25.50"))
        val order = api.table("escrows")["ST1"] as Map<*, *>
        // `amt` is kept as a two-decimal string.
        assertEquals(listOf(USER, "USD", "25.50"), listOf(order["userMobile"], order["cy"], order["amt"]))
    }

    /**
     * A buyer opens a secured transaction with a seller found by number, plus a photo. 11223344
     * typed, followed by the keyboard showing and hiding, shows the seller's name. Changing the
     * number clears the name at once, and it comes back after the next hide. A picked and cropped
     * photo is uploaded and attached. The order keeps both mobiles, the name, 40.00 and the upload
     * keys as its images.
     */
    @Test
    fun aBuyerOpensASecuredTransactionWithASellerFoundByNumberAndAPhoto() {
        val seller = "855011223344"
        api.table("wallets")[seller] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "firstName" to "SOPHEA", "lastName" to "KEO")
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        openANewSecuredTransactionAs(R.id.tv_buyer)

        // the seller's number typed: once the keyboard closes, the seller's name shows
        val form = { app.shown<com.chaos.module_coolcash.secured.ui.TransactionCreateBuyerFragment>()?.view }
        app.idleUntil("the buyer's form") { form() != null }
        form()!!.findViewById<EditText>(R.id.seller_account_et).setText("11223344")
        showAndHideTheKeyboard()
        app.idleUntil("the seller's name") { form()?.findViewById<TextView>(R.id.seller_name_value)?.text?.toString() == "KEO SOPHEA" }
        // the number changed: the name of the number before goes, until the keyboard closes again
        form()!!.findViewById<EditText>(R.id.seller_account_et).setText("11223345")
        // The cleared name is read straight after `setText`, without waiting.
        assertEquals("", form()!!.findViewById<TextView>(R.id.seller_name_value).text.toString())
        form()!!.findViewById<EditText>(R.id.seller_account_et).setText("11223344")
        showAndHideTheKeyboard()
        app.idleUntil("the seller's name again") { form()?.findViewById<TextView>(R.id.seller_name_value)?.text?.toString() == "KEO SOPHEA" }
        form()!!.findViewById<EditText>(R.id.amount_et).setText("40")
        form()!!.findViewById<EditText>(R.id.transaction_content_et).setText("A phone, as in the photo")
        // a photo of the goods attached
        form()!!.findViewById<View>(R.id.attachment_value).performClick()
        val attach = { app.shown<com.chaos.module_coolcash.secured.ui.AttachmentUploadFragment>()?.view }
        // The attachment page starts with one tile, for adding a photo.
        app.idleUntil("the attachment page") { attach()?.findViewById<RecyclerView>(R.id.rv_picture)?.adapter?.itemCount == 1 }
        // Laid out 400 pixels high, enough to bind the first tile.
        val tiles = attach()!!.findViewById<RecyclerView>(R.id.rv_picture).also { it.measure(0, 0); it.layout(0, 0, 1080, 400) }
        // The add tile opens the photo pick and crop.
        pickAndCropPhoto(tiles.findViewHolderForAdapterPosition(0)!!.itemView, "phone.png")
        // After the upload, a second tile appears for the next photo.
        app.idleUntil("the photo uploaded") { api.table("uploads").isNotEmpty() && attach()?.findViewById<RecyclerView>(R.id.rv_picture)?.adapter?.itemCount == 2 }
        attach()!!.findViewById<View>(R.id.tv_done).performClick()
        app.idleUntil("back on the form") { attach() == null }
        form()!!.findViewById<CheckBox>(R.id.cb_read).isChecked = true
        app.idleUntil("create enabled") { form()?.findViewById<View>(R.id.tv_create_transaction)?.isEnabled == true }
        form()!!.findViewById<View>(R.id.tv_create_transaction).performClick()

        // the order, waiting for its seller, with the photo
        val info = { app.shown<com.chaos.module_coolcash.secured.ui.TransactionInfoFragment>()?.view }
        app.idleUntil("the order") { info()?.findViewById<TextView>(R.id.orderNumValue)?.text?.toString() == "ST1" }
        val order = api.table("escrows")["ST1"] as Map<*, *>
        assertEquals(listOf(USER, seller, "KEO SOPHEA", "40.00"), listOf(order["userMobile"], order["traderMobile"], order["traderName"], order["amt"]))
        // The attachment's images equal the upload keys in table order.
        assertEquals(api.table("uploads").keys.toList(), ((order["attachment"] as Map<*, *>)["images"] as List<*>))
    }

    /**
     * A buyer accepts a seller's secured transaction, pays it and completes it. Order ST1, opened
     * by PAYEE as seller with USER as trader, offers Refuse and Accept. After Accept it offers
     * Cancel and Pay now. Paying 25.50 at the cashier moves 2550 to the escrow merchant. Status 12
     * then offers Ask for a refund and Complete, and Complete sends the 2550 on to PAYEE.
     */
    @Test
    fun aBuyerAcceptsASellersSecuredTransactionPaysAndCompletesIt() {
        api.table("users")[PAYEE] = mapOf("loginName" to PAYEE, "password" to "pw2", "operatorNo" to "op$PAYEE", "nickName" to "Sophea", "mobile" to PAYEE)
        api.table("wallets")[PAYEE] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "USD" to 0L, "KHR" to 0L)
        (api.table("wallets")[USER] as MutableMap<String, Any?>)["tradePwd"] = "135790"
        // A wallet for the escrow merchant, so the cashier can credit it.
        api.table("wallets")[WalletEndpoints.ESCROW_MERCHANT] = mutableMapOf<String, Any?>("created" to true, "USD" to 0L, "KHR" to 0L)
        // The cashier's pay tool for that merchant, shown and named Wallet.
        api.table("payTools")["escrow"] = mapOf("merchantNo" to WalletEndpoints.ESCROW_MERCHANT, "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
        // the order the seller opened for the user to buy
        api.table("escrows")["ST1"] = mutableMapOf<String, Any?>("orderNo" to "ST1", "userNo" to "u$PAYEE", "userMobile" to PAYEE, "userName" to "Sophea",
            "traderMobile" to USER, "traderName" to "Dara", "cy" to "USD", "amt" to "25.50", "feeAmt" to "0", "body" to "A used bicycle",
            "originator" to mapOf("code" to "11", "message" to "Seller"), "status" to mapOf("code" to "10", "message" to "Waiting for the buyer"),
            "createTime" to System.currentTimeMillis().toString())
        api.table("walletFuncs")["9000"] = mapOf("bizType" to "9000", "area" to "RIBBON", "businessName" to "Secured", "sort" to 1)
        tapTheHomesFunction()
        val list = { app.shown<com.chaos.module_coolcash.secured.ui.SecuredTransactionHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.record_rv) }
        app.idleUntil("the user's orders") { list()?.adapter?.itemCount == 1 }
        tap(list()!!, 0)
        val info = { app.shown<com.chaos.module_coolcash.secured.ui.TransactionInfoFragment>()?.view }
        // Texts of the two bottom buttons, or null when a button is not visible; `listOf(null,
        // null)` means neither shows.
        val buttons = { listOf(R.id.tv_btn_left, R.id.tv_btn_right).map { id -> info()?.findViewById<TextView>(id)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString() } }
        // the buyer may refuse or accept the seller's order, and accepts it
        app.idleUntil("the buyer's choice") { buttons() == listOf("Refuse", "Accept") }
        info()!!.findViewById<View>(R.id.tv_btn_right).performClick()
        // Each action asks for confirmation in a pop-up.
        tapTheShownConfirm()
        // then may cancel or pay it: pays its amount, held until the buyer completes the order
        app.idleUntil("the order to pay") { buttons() == listOf("Cancel", "Pay now") }
        info()!!.findViewById<View>(R.id.tv_btn_right).performClick()
        val pay = { find<com.chaos.module_coolcash.secured.ui.PayConfirmPopView>() }
        // The pay pop-up shows the order's amount.
        app.idleUntil("the amount to pay") { pay()?.findViewById<TextView>(R.id.tv_money)?.text?.contains("25.50") == true }
        pay()!!.findViewById<View>(R.id.tv_confirm).performClick()
        // `AppRun`'s cashier step, given the pay password; the balances are checked straight
        // after.
        app.payAtTheCashier("135790")
        // USER 12345 − 2550 = 9795, the escrow merchant 2550.
        assertEquals(listOf(12345L - 2550L, 2550L), listOf(USER, WalletEndpoints.ESCROW_MERCHANT).map { (api.table("wallets")[it] as Map<*, *>)["USD"] })

        // paid: from the cashier back to the orders, the order to be completed, which the buyer may do or ask a refund
        app.viewTheOrderFromTheCashier()
        val status = { ((list()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.singleOrNull() as? com.chaos.module_coolcash.secured.model.TransactionOrderBean)?.status?.code }
        // The list's order must reach status 12 before it is opened.
        app.idleUntil("the order paid") { status() == "12" }
        tap(list()!!, 0)
        app.idleUntil("the paid order") { buttons() == listOf("Ask for a refund", "Complete") }
        // completed, the money held goes on to the seller
        info()!!.findViewById<View>(R.id.tv_btn_right).performClick()
        tapTheShownConfirm()
        app.idleUntil("the completed order") { info()?.findViewById<TextView>(R.id.complete_time_value)?.text?.isNotEmpty() == true && buttons() == listOf(null, null) }
        // The escrow merchant goes back to 0 and PAYEE gets 2550.
        assertEquals(listOf(0L, 2550L), listOf(WalletEndpoints.ESCROW_MERCHANT, PAYEE).map { (api.table("wallets")[it] as Map<*, *>)["USD"] })
    }

    /**
     * A seller's shared secured transaction is opened by its buyer. ST1 has no trader yet. Opening
     * its page route with the order number shows USER the buyer's Refuse and Accept and the
     * order's description, and the row then holds USER as traderMobile.
     */
    @Test
    fun aSellersSharedSecuredTransactionIsOpenedByItsBuyer() {
        api.table("users")[PAYEE] = mapOf("loginName" to PAYEE, "password" to "pw2", "operatorNo" to "op$PAYEE", "nickName" to "Sophea", "mobile" to PAYEE)
        // a seller's order with no buyer yet, shared; the user opens its link
        api.table("escrows")["ST1"] = mutableMapOf<String, Any?>("orderNo" to "ST1", "userNo" to "u$PAYEE", "userMobile" to PAYEE, "userName" to "Sophea",
            "cy" to "USD", "amt" to "12.00", "feeAmt" to "0", "body" to "A lamp", "originator" to mapOf("code" to "11", "message" to "Seller"),
            "status" to mapOf("code" to "10", "message" to "Waiting for the buyer"), "createTime" to System.currentTimeMillis().toString())
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        // The home's account info must be loaded before the order route is opened.
        app.idleUntil("the wallet's account") { home()?.mUserInfo != null }
        // An ARouter postcard carrying the order number as an extra.
        RouterUtil.navigateTo(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cc/coolcash_transaction_info").withString("orderNo", "ST1"))
        val info = { app.shown<com.chaos.module_coolcash.secured.ui.TransactionInfoFragment>()?.view }
        val buttons = { listOf(R.id.tv_btn_left, R.id.tv_btn_right).map { id -> info()?.findViewById<TextView>(id)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString() } }
        // the user is its buyer: may refuse or accept it
        app.idleUntil("the buyer's choice") { buttons() == listOf("Refuse", "Accept") }
        assertEquals("A lamp", info()!!.findViewById<TextView>(R.id.desValue).text.toString())
        assertEquals(USER, (api.table("escrows")["ST1"] as Map<*, *>)["traderMobile"])
    }

    /**
     * A failed load of the secured transactions ends the refresh. `api.on` makes the order list
     * route throw a refusal with code ST1000 and message busy. The page shows busy, and its
     * refresh layout ends in state None.
     */
    @Test
    fun aFailedLoadOfTheSecuredTransactionsEndsTheRefresh() {
        // Replaces the order list route on the shared server for this test.
        api.on("secured-txn/app/order/list") { throw ApiStandIn.Refusal("ST1000", "busy") }
        try {
            api.table("walletFuncs")["9000"] = mapOf("bizType" to "9000", "area" to "RIBBON", "businessName" to "Secured", "sort" to 1)
            tapTheHomesFunction()
            app.idleUntil("the failure") { findText("busy") != null }
            val refresh = { app.shown<com.chaos.module_coolcash.secured.ui.SecuredTransactionHomeFragment>()?.view?.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.record_refresh) }
            app.idleUntil("the refresh ended") { refresh()?.state == com.scwang.smartrefresh.layout.constant.RefreshState.None }
        } finally {
            // Registers the wallet endpoints again, so the order list answers normally in the
            // tests after this one, which share the same server.
            WalletEndpoints.register(api)
        }
    }

    /**
     * A merchant sees today's receipts and its records by day. M88's USD receipts today are MT1
     * (1000) and MT2 (550): count 2, total 15.50. KHR has one receipt. The month's records list
     * M88's four receipts newest first; MT5 belongs to another merchant. MT2's detail shows 5.50,
     * the payer masked as 855****5432, the payer's nickname and MT2.
     */
    @Test
    fun aMerchantSeesTodaysReceiptsAndItsRecordsByDay() {
        val now = System.currentTimeMillis()
        api.table("users")[PAYEE] = mapOf("loginName" to PAYEE, "password" to "pw2", "operatorNo" to "op$PAYEE", "nickName" to "Sophea", "mobile" to PAYEE)
        api.table("merchants")[USER] = mapOf("merchantNo" to "M88", "merchantName" to "Dara Coffee", "operatorNo" to "O1", "role" to "10",
            "hasTradePwd" to true, "menus" to listOf(10, 11), "USD" to 4550L, "KHR" to 0L)
        api.table("merchantTrades").apply {
            // Today's receipts are seconds apart; MT4 is three days old.
            put("MT1", mapOf("merchantNo" to "M88", "cy" to "USD", "amt" to 1000L, "time" to now - 3000L))
            put("MT2", mapOf("merchantNo" to "M88", "cy" to "USD", "amt" to 550L, "time" to now - 2000L, "payer" to PAYEE))
            put("MT3", mapOf("merchantNo" to "M88", "cy" to "KHR", "amt" to 4000000L, "time" to now - 1000L))
            put("MT4", mapOf("merchantNo" to "M88", "cy" to "USD", "amt" to 9900L, "time" to now - 3 * 24 * 3600 * 1000L)) // another day
            put("MT5", mapOf("merchantNo" to "M99", "cy" to "USD", "amt" to 700L, "time" to now)) // another merchant
        }
        api.table("walletFuncs")["6000"] = mapOf("bizType" to "6000", "area" to "RIBBON", "businessName" to "Merchant", "sort" to 1)
        tapTheHomesFunction()
        val funcs = { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantServiceHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_func) }
        app.idleUntil("the merchant's functions") { funcs()?.adapter?.itemCount == 1 }
        tap(funcs()!!, 0)
        val page = { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantReceiveFragment>()?.view }
        // count_txt formatted with the count, as a string.
        app.idleUntil("today's receipts") { page()?.findViewById<TextView>(R.id.count_usd)?.text?.toString() == app.activity.getString(R.string.count_txt, "2") }
        // balance_usd shows today's total, 1000 + 550 = 1550 as 15.50, not the merchant's 4550.
        assertEquals(true, page()!!.findViewById<TextView>(R.id.balance_usd).text.toString().contains("15.50"))
        assertEquals(app.activity.getString(R.string.count_txt, "1"), page()!!.findViewById<TextView>(R.id.count_khr).text.toString())

        // its records: the receipts of the last month, newest first, by day
        page()!!.findViewById<View>(R.id.record_layout).performClick()
        val records = { app.shown<com.chaos.module_coolcash.merchant.record.ui.RecordFragment>()?.view?.findViewById<RecyclerView>(R.id.recordRv)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *> }
        app.idleUntil("the records") { records()?.data?.size == 4 }
        // Newest first: MT3, MT2, MT1, then MT4 from three days ago.
        assertEquals(listOf("MT3", "MT2", "MT1", "MT4"), records()!!.data.map { (it as com.chaos.module_coolcash.merchant.record.model.MerchantBillDetail).tradeNo })

        // a receipt's detail: its amount and who paid it
        tap(app.shown<com.chaos.module_coolcash.merchant.record.ui.RecordFragment>()!!.requireView().findViewById(R.id.recordRv), 1)
        val detail = { app.shown<com.chaos.module_coolcash.merchant.record.ui.RecordDetailFragment>()?.view }
        app.idleUntil("the receipt's detail") { detail()?.findViewById<TextView>(R.id.amount_tv)?.text?.contains("5.50") == true }
        val rows = (detail()!!.findViewById<RecyclerView>(R.id.detail_info_recycle).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
        // The payer 85598765432 is shown with its middle hidden, keeping the first three and the
        // last four digits.
        assertEquals(true, rows.map { (it as com.chaos.module_coolcash.transfer.model.ResultInfoBean).value }.containsAll(listOf("855****5432", "Sophea", "MT2")))
    }

    /**
     * The records show the receipts of one store taken by one of its staff. M88's three receipts
     * list newest first. In the filter, the store wheel turned by one item lists All and the two
     * clerks of S1 as staff labels. Picking the third label and confirming leaves MT2, the receipt
     * that clerk took.
     */
    @Test
    fun theRecordsShowTheReceiptsOfAStoreTakenByOneOfItsStaff() {
        val now = System.currentTimeMillis()
        aMerchant(10, 11)
        for ((no, name) in listOf("S1" to "Riverside", "S2" to "Airport")) api.table("merchantStores")[no] = mapOf("storeNo" to no, "storeName" to name, "merchantNo" to "M88")
        // `withIndex` gives the clerks ids 0, 1 and 2.
        for ((id, clerk) in listOf(Triple("S1", "Sophea", "855012777888"), Triple("S1", "Vanna", "855012999000"), Triple("S2", "Chenda", "855012555666")).withIndex()) {
            api.table("storeClerks")["$id"] = mapOf("id" to "$id", "merchantNo" to "M88", "storeNo" to clerk.first, "userName" to clerk.second, "operatorMobile" to clerk.third, "role" to "13")
        }
        api.table("merchantTrades").apply {
            put("MT1", mapOf("merchantNo" to "M88", "cy" to "USD", "amt" to 1000L, "time" to now - 3000L, "storeNo" to "S1", "operator" to "855012777888"))
            put("MT2", mapOf("merchantNo" to "M88", "cy" to "USD", "amt" to 550L, "time" to now - 2000L, "storeNo" to "S1", "operator" to "855012999000"))
            put("MT3", mapOf("merchantNo" to "M88", "cy" to "USD", "amt" to 700L, "time" to now - 1000L, "storeNo" to "S2", "operator" to "855012555666"))
        }
        tapTheMerchantsFunction()
        val receipts = { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantReceiveFragment>()?.view }
        app.idleUntil("today's receipts") { receipts()?.findViewById<View>(R.id.record_layout) != null }
        receipts()!!.findViewById<View>(R.id.record_layout).performClick()
        val page = { app.shown<com.chaos.module_coolcash.merchant.record.ui.RecordFragment>() }
        val records = { (page()?.view?.findViewById<RecyclerView>(R.id.recordRv)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)
            ?.data?.map { (it as com.chaos.module_coolcash.merchant.record.model.MerchantBillDetail).tradeNo } }
        // All three receipts, newest first, before filtering.
        app.idleUntil("the records") { records() == listOf("MT3", "MT2", "MT1") }

        // the filter: the merchant's stores from the server; the store picked, its staff to choose from
        page()!!.requireView().findViewById<View>(R.id.tv1_right).performClick()
        val filter = { find<com.chaos.module_coolcash.merchant.record.ui.MerRecordSearchPopView>() }
        // The store field shows once the stores have loaded.
        app.idleUntil("the filter's stores") { filter()?.findViewById<View>(R.id.store_value)?.visibility == View.VISIBLE }
        filter()!!.findViewById<View>(R.id.store_value).performClick()
        app.idleUntil("the stores' wheel") { find<com.chaos.module_coolcash.merchant.record.ui.StoreListPopView>() != null }
        val stores = find<com.chaos.module_coolcash.merchant.record.ui.StoreListPopView>()!!
        // One item up the wheel from where it starts.
        spin(stores.findViewById(R.id.store_wheel), 1)
        stores.findViewById<View>(R.id.confirm_tv).performClick()
        val staff = filter()!!.findViewById<ViewGroup>(R.id.operator_labels)
        // All first, then S1's clerks in table order.
        assertEquals(listOf(app.activity.getString(R.string.all_cc), "Sophea", "Vanna"), (0 until staff.childCount).map { (staff.getChildAt(it) as TextView).text.toString() })
        // Child 2 is the second clerk of S1.
        staff.getChildAt(2).performClick()
        filter()!!.findViewById<View>(R.id.confirm).performClick()
        // the receipts Vanna took at Riverside
        app.idleUntil("the filtered records") { records() == listOf("MT2") }
    }

    /**
     * An upgrade under review shows its state instead of the form. With level 100 and
     * upgradeStatus 11, the home shows the under-authentication string. Tapping it opens the
     * review result, and no upgrade form is shown.
     */
    @Test
    fun anUpgradeUnderReviewShowsItsStateInsteadOfTheForm() {
        (api.table("wallets")[USER] as MutableMap<String, Any?>).putAll(mapOf("level" to "100", "upgradeStatus" to "11"))
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        val reviewing = app.activity.getString(R.string.under_authentication)
        app.idleUntil("the upgrade's state") { text(R.id.authentication_tv) == reviewing }
        home()!!.requireView().findViewById<View>(R.id.authentication_tv).performClick()
        val result = { app.shown<com.chaos.module_coolcash.authentication.ui.ResultApplyFragment>()?.view }
        app.idleUntil("the review's state") { result()?.findViewById<TextView>(R.id.tips_tv)?.text?.toString() == "Your documents are being reviewed" }
        assertEquals(null, app.shown<com.chaos.module_coolcash.authentication.ui.AccountUpgradeFragment>())
    }

    /**
     * A merchant opens one of its stores' detail. With menu 14, the store list holds M88's two
     * stores; S9 belongs to M99. Row 1 opens a menu of three entries. The first entry's detail
     * rows include the store's phone and the closed status string for CLOSE.
     */
    @Test
    fun aMerchantOpensOneOfItsStoresDetail() {
        api.table("merchants")[USER] = mapOf("merchantNo" to "M88", "merchantName" to "Dara Coffee", "operatorNo" to "O1", "role" to "10",
            "hasTradePwd" to true, "menus" to listOf(14))
        api.table("merchantStores").apply {
            put("S1", mapOf("storeNo" to "S1", "storeName" to "Riverside", "merchantNo" to "M88", "status" to "ENABLE", "storePhone" to "012345678",
                "address" to "Sisowath Quay", "businessHoursStart" to "07:00", "businessHoursEnd" to "21:00", "clerks" to 2))
            put("S2", mapOf("storeNo" to "S2", "storeName" to "Airport", "merchantNo" to "M88", "status" to "CLOSE", "storePhone" to "098765432",
                "address" to "Airport road", "businessHoursStart" to "06:00", "businessHoursEnd" to "23:00", "clerks" to 1))
            put("S9", mapOf("storeNo" to "S9", "storeName" to "Not ours", "merchantNo" to "M99", "clerks" to 0))
        }
        api.table("walletFuncs")["6000"] = mapOf("bizType" to "6000", "area" to "RIBBON", "businessName" to "Merchant", "sort" to 1)
        tapTheHomesFunction()
        val funcs = { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantServiceHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_func) }
        app.idleUntil("the merchant's functions") { funcs()?.adapter?.itemCount == 1 }
        tap(funcs()!!, 0)
        val stores = { app.shown<com.chaos.module_coolcash.merchant.store.ui.StoreManageFragment>()?.view?.findViewById<RecyclerView>(R.id.store_rv) }
        app.idleUntil("the stores") { (stores()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 2 }
        tap(stores()!!, 1)
        val menu = { app.shown<com.chaos.module_coolcash.merchant.store.ui.StoreFragment>()?.view?.findViewById<RecyclerView>(R.id.store_info_rv) }
        app.idleUntil("the store's menu") { menu()?.adapter?.itemCount == 3 }
        tap(menu()!!, 0)
        val rows = { (app.shown<com.chaos.module_coolcash.merchant.store.ui.StoreDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.store_detail_rv)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data }
        // Rows are matched through their `toString`.
        app.idleUntil("the store's detail") { rows()?.any { it.toString().contains("098765432") } == true }
        assertEquals(true, rows()!!.any { it.toString().contains(app.activity.getString(R.string.store_status_close)) })
    }

    /**
     * A merchant withdraws to its own wallet with the merchant pay password. Menu 12 gives one way
     * to withdraw. 12.50 of the merchant's 45.50 is confirmed with USER as receiving account. A
     * wrong password moves nothing. 246810 takes the merchant to 4550 − 1250 = 3300 and USER to
     * 12345 + 1250 = 13595, which the result shows as USD: $135.95 next to USER and its name.
     */
    @Test
    fun aMerchantWithdrawsToItsWalletWithTheMerchantPayPassword() {
        val merchant = mutableMapOf<String, Any?>("merchantNo" to "M88", "merchantName" to "Dara Coffee", "operatorNo" to "O1", "role" to "10",
            "hasTradePwd" to true, "tradePwd" to "246810", "menus" to listOf(12), "USD" to 4550L, "KHR" to 0L)
        api.table("merchants")[USER] = merchant
        api.table("walletFuncs")["6000"] = mapOf("bizType" to "6000", "area" to "RIBBON", "businessName" to "Merchant", "sort" to 1)
        tapTheHomesFunction()
        val funcs = { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantServiceHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_func) }
        app.idleUntil("the merchant's functions") { funcs()?.adapter?.itemCount == 1 }
        tap(funcs()!!, 0)
        // withdraw: to the merchant's own wallet
        val ways = { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.WithdrawMainFragment>()?.view?.findViewById<RecyclerView>(R.id.menu_rv) }
        // Also waits for wallet/page/list, so the wallet to withdraw to is known.
        app.idleUntil("the ways to withdraw") { ways()?.adapter?.itemCount == 1 && api.calls.any { it.endsWith("wallet/page/list") } }
        tap(ways()!!, 0)
        val form = { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.CashInFragment>()?.view }
        // The merchant's 4550 hundredths shown as 45.50.
        app.idleUntil("the merchant's balance") { form()?.findViewById<TextView>(R.id.pay_account_value)?.text?.contains("45.50") == true }
        form()!!.findViewById<EditText>(R.id.amount_et).setText("12.50")
        form()!!.findViewById<View>(R.id.submit_tv).performClick()
        val confirm = { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.PayConfirmFragment>()?.view }
        // the receiving account: the user's own wallet
        app.idleUntil("the confirmation") { confirm()?.let { v -> all(v).count { (it as? TextView)?.text?.toString() == USER } == 2 } == true }
        confirm()!!.findViewById<View>(R.id.tv_confirm).performClick()

        // a wrong merchant pay password is refused and nothing moves
        app.idleUntil("the pay password pop-up") { find<com.chaos.module_coolcash.common.view.NumberKeyBoard>() != null }
        // USER's wallet password, not the merchant's.
        typePayPassword("135790")
        app.idleUntil("the refusal") { findText("wrong pay password") != null }
        // Both balances unchanged after the refusal.
        assertEquals(listOf(4550L, 12345L), listOf(merchant["USD"], (api.table("wallets")[USER] as Map<*, *>)["USD"]))
        // Six deletes clear the six wrong digits before the right ones.
        val delete = find<com.chaos.module_coolcash.common.view.NumberKeyBoard>()!!.findViewById<View>(R.id.delete_iv)
        repeat(6) { delete.performClick() }
        typePayPassword("246810")

        // the merchant's balance went to the user's wallet; the result is the server's trade
        val result = { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.CashInResultFragment>()?.view }
        app.idleUntil("the result") { result()?.findViewById<TextView>(R.id.tv_tips)?.text?.toString() == app.activity.getString(R.string.withdraw_success) }
        assertEquals(true, result()!!.findViewById<TextView>(R.id.tv_money).text.toString().contains("12.50"))
        assertEquals(listOf(4550L - 1250L, 12345L + 1250L), listOf(merchant["USD"], (api.table("wallets")[USER] as Map<*, *>)["USD"]))

        // the account paid, its holder and the user's balances after it
        val rows = app.shown<com.chaos.module_coolcash.merchant.transfer.ui.CashInResultFragment>()!!.mAdapter!!.data.map { it.value }
        assertEquals(true, rows.containsAll(listOf(USER, "Dara", "USD: $135.95")))
    }

    /**
     * The records' withdraw filter lists the merchant's withdrawals, and one opens its detail. T1,
     * a type 25 trade from M88 to USER's wallet, lists as an outgoing record above MT1's income.
     * The filter's second category leaves only T1. Its detail shows −$3.00, the withdraw amount
     * $3.00, USER as the account and the holder's nickname.
     */
    @Test
    fun theRecordsWithdrawFilterListsTheMerchantsWithdrawalsAndOneOpensItsDetail() {
        val now = System.currentTimeMillis()
        // Menus 10 and 11, with pay password 246810.
        aMerchant(10, 11)
        api.table("merchantTrades")["MT1"] = mapOf("merchantNo" to "M88", "cy" to "USD", "amt" to 1000L, "time" to now - 3000L)
        api.table("trades")["T1"] = mutableMapOf<String, Any?>("tradeNo" to "T1", "payer" to "M88", "payerMerchant" to USER, "payee" to USER, "amt" to 300L,
            "cy" to "USD", "status" to "12", "tradeType" to "25", "createTime" to now - 1000L)
        tapTheMerchantsFunction()
        val receipts = { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantReceiveFragment>()?.view }
        app.idleUntil("today's receipts") { receipts()?.findViewById<View>(R.id.record_layout) != null }
        receipts()!!.findViewById<View>(R.id.record_layout).performClick()
        val page = { app.shown<com.chaos.module_coolcash.merchant.record.ui.RecordFragment>() }
        val records = { (page()?.view?.findViewById<RecyclerView>(R.id.recordRv)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)
            ?.data?.map { (it as com.chaos.module_coolcash.merchant.record.model.MerchantBillDetail).let { r -> r.tradeNo to r.incomeFlag } } }
        // Both records with their flags, T1 first as the newer one.
        app.idleUntil("the records") { records() == listOf("T1" to "-", "MT1" to "+") }
        // the filter's "Withdraw": the withdrawal alone
        page()!!.requireView().findViewById<View>(R.id.tv1_right).performClick()
        val filter = { find<com.chaos.module_coolcash.merchant.record.ui.MerRecordSearchPopView>() }
        // Four category labels; child 1 is Withdraw.
        app.idleUntil("the filter") { filter()?.findViewById<ViewGroup>(R.id.category_labels)?.childCount == 4 }
        filter()!!.findViewById<ViewGroup>(R.id.category_labels).getChildAt(1).performClick()
        filter()!!.findViewById<View>(R.id.confirm).performClick()
        app.idleUntil("the withdrawals") { records() == listOf("T1" to "-") }
        // the withdrawal's detail: its amount, the wallet it went to and its holder
        tap(page()!!.requireView().findViewById(R.id.recordRv), 0)
        val detail = { app.shown<com.chaos.module_coolcash.merchant.record.ui.RecordDetailFragment>() }
        app.idleUntil("the withdrawal's detail") { detail()?.view?.findViewById<TextView>(R.id.amount_tv)?.text?.toString() == "-$3.00" }
        val rows = detail()!!.mAdapter!!.data.associate { it.title to it.value }
        // Rows matched by the app's string titles.
        assertEquals(listOf("$3.00", USER, "Dara"), listOf(R.string.withdraw_amount, R.string.withdraw_account, R.string.user_name).map { rows[app.activity.getString(it)] })
    }

    /** Signs in with no merchant yet, opens the merchant service (the home's function) and taps [button] on its introduction. */
    private fun tapOnTheMerchantIntroduction(button: Int) {
        // Merchant as the home's only function. With no merchants row for USER, it opens the
        // introduction.
        api.table("walletFuncs")["6000"] = mapOf("bizType" to "6000", "area" to "RIBBON", "businessName" to "Merchant", "sort" to 1)
        tapTheHomesFunction()
        val intro = { app.shown<com.chaos.module_coolcash.merchant.open.ui.MerchantServiceIntroductionFragment>()?.view }
        app.idleUntil("the introduction") { intro() != null }
        // `button` picks the introduction's open or binding action.
        intro()!!.findViewById<View>(button).performClick()
    }

    /**
     * A verified user applies to open a merchant and sees it under review. The form's type takes
     * option 0, and the holder's document number comes from the wallet. The name, category and
     * item are picked, and the address comes from the map page after picking the province and
     * panning. With the agreement ticked, submit shows the review state. The application row holds
     * the name upper-cased, the codes, the province, the place's address and the document number.
     */
    @Test
    fun aVerifiedUserAppliesToOpenAMerchantAndSeesItUnderReview() {
        GoogleMapStandIn.install()
        (api.table("wallets")[USER] as MutableMap<String, Any?>).putAll(mapOf("firstName" to "DARA", "lastName" to "SOK", "cardType" to "12",
            "cardNum" to "010203040", "idCardFrontUrl" to "https://img.example/front.png", "idCardBackUrl" to "https://img.example/back.png"))
        api.table("merCategories")["10"] = mapOf("code" to "10", "name" to "Food and drink", "sub" to listOf(mapOf("code" to "1001", "name" to "Coffee shop")))
        api.table("provinces")["12"] = "Phnom Penh"
        // The map endpoints are added to the shared server and stay registered for later tests.
        standin.api.MapEndpoints.register(api)
        api.table("mapPlaces")["P1"] = mapOf("lat" to 11.5682, "lng" to 104.9091, "formatted_address" to "St. 51, Phnom Penh", "address_components" to listOf<Any>())
        // no merchant yet: its introduction, then the form
        tapOnTheMerchantIntroduction(R.id.open_tv)
        val form = { app.shown<com.chaos.module_coolcash.merchant.open.ui.MerchantServiceOpenFragment>()?.view }
        // the business type's options list the categories' answer: a tap before it opens nothing
        app.idleUntil("the form and its categories") { app.shown<com.chaos.module_coolcash.merchant.open.ui.MerchantServiceOpenFragment>()?.categorylist != null }
        form()!!.findViewById<View>(R.id.merchant_type_value).performClick()
        pickOption(0) // an individual merchant
        // the holder's data comes from the account's upgrade
        app.idleUntil("the holder's data") { form()?.findViewById<EditText>(R.id.et_credentials_num)?.text?.toString() == "010203040" }
        form()!!.findViewById<EditText>(R.id.merchant_shop_name_et).setText("Dara Coffee")
        form()!!.findViewById<View>(R.id.business_type_value).performClick()
        pickOption(0)
        form()!!.findViewById<View>(R.id.business_sub_type_value).performClick()
        pickOption(0)

        // the address: the map page, its province, the point under the map's centre
        form()!!.findViewById<View>(R.id.merchant_address_value).performClick()
        val map = { app.shown<com.chaos.module_coolcash.merchant.open.ui.AddressSelectFragment>()?.view }
        val provinces = { find<com.chaos.module_coolcash.merchant.open.ui.ProvincesListPopView>()?.findViewById<RecyclerView>(R.id.recycler_view) }
        // The province list pops up over the map page with one item.
        app.idleUntil("the provinces") { map() != null && provinces()?.adapter?.itemCount == 1 }
        tap(provinces()!!, 0)
        // the user drags the map onto the shop
        GoogleMapStandIn.pan(com.google.android.gms.maps.model.LatLng(11.5683, 104.9090))
        // The select button shows and `currentAddress` is set once the pan's place has answered.
        app.idleUntil("the map's address") { map()?.findViewById<View>(R.id.select_address)?.visibility == View.VISIBLE &&
            app.shown<com.chaos.module_coolcash.merchant.open.ui.AddressSelectFragment>()?.currentAddress != null }
        map()!!.findViewById<View>(R.id.select_address).performClick()
        // The formatted address of the seeded place.
        app.idleUntil("the address chosen") { form()?.findViewById<TextView>(R.id.merchant_address_value)?.text?.toString() == "St. 51, Phnom Penh" }

        form()!!.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        form()!!.findViewById<View>(R.id.submit_tv).performClick()
        // the server keeps the application; the app shows it under review
        val result = { app.shown<com.chaos.module_coolcash.merchant.open.ui.OpenResultFragment>()?.view }
        app.idleUntil("the review's state") { result()?.findViewById<TextView>(R.id.des_first)?.text?.toString() == app.activity.getString(R.string.open_ing) }
        assertEquals("Your application is being reviewed", result()!!.findViewById<TextView>(R.id.des_last).text.toString())
        val sent = api.table("merchantApplications")[USER] as Map<*, *>
        // Shop name upper-cased, category and item codes from merCategories, province name, the
        // place's formatted address and the document number.
        assertEquals(listOf("10", "DARA COFFEE", "10", "1001", "Phnom Penh", "St. 51, Phnom Penh", "010203040"),
            listOf(sent["merchantType"], sent["merchantName"], sent["merchantCategory"], sent["categoryItem"], sent["province"], sent["address"], sent["identificationNumber"]))
    }

    /**
     * A refused application is corrected and sent again. `refuseApplication` refuses the kept
     * application with a reason. The Merchant function shows the rejected state and the reason.
     * Re-submit reopens the form filled with what was sent, including the sub type's name.
     * Correcting the name and submitting shows the review state again. The row keeps MA1, status
     * 21, the other fields, and the names as sent.
     */
    @Test
    fun anApplicationTheReviewerRefusedIsCorrectedAndSentAgain() {
        api.table("merCategories")["10"] = mapOf("code" to "10", "name" to "Food and drink", "sub" to listOf(mapOf("code" to "1001", "name" to "Coffee shop")))
        // the application the user sent, refused by the reviewer
        api.table("merchantApplications")[USER] = mutableMapOf<String, Any?>("merchantType" to "10", "identificationType" to "12",
            "identificationNumber" to "010203040", "personFirstName" to "DARA", "personLastName" to "SOK", "identificationFrontImg" to "https://img.example/front.png",
            "merchantName" to "DARA COFEE", "merchantCategory" to "10", "categoryItem" to "1001", "province" to "Phnom Penh", "address" to "St. 51, Phnom Penh",
            "longitude" to "104.9091", "latitude" to "11.5682", "merchantNo" to "MA1", "status" to "21")
        // Called on the server before the app starts.
        WalletEndpoints.refuseApplication(api, USER, "The shop's name is misspelt")
        api.table("walletFuncs")["6000"] = mapOf("bizType" to "6000", "area" to "RIBBON", "businessName" to "Merchant", "sort" to 1)
        tapTheHomesFunction()
        val result = { app.shown<com.chaos.module_coolcash.merchant.open.ui.OpenResultFragment>()?.view }
        // The rejected state uses the open_rejected string.
        app.idleUntil("the refusal") { result()?.findViewById<TextView>(R.id.des_first)?.text?.toString() == app.activity.getString(R.string.open_rejected) }
        assertEquals("The shop's name is misspelt", result()!!.findViewById<TextView>(R.id.des_last).text.toString())
        result()!!.findViewById<View>(R.id.re_submit).performClick()

        // the form again, filled with what was sent; the name corrected
        val form = { app.shown<com.chaos.module_coolcash.merchant.open.ui.MerchantServiceOpenFragment>()?.view }
        // The form is filled with the misspelt name as sent.
        app.idleUntil("the application's form") { form()?.findViewById<EditText>(R.id.merchant_shop_name_et)?.text?.toString() == "DARA COFEE" }
        assertEquals("Coffee shop", form()!!.findViewById<TextView>(R.id.business_sub_type_value).text.toString())
        form()!!.findViewById<EditText>(R.id.merchant_shop_name_et).setText("Dara Coffee")
        form()!!.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        form()!!.findViewById<View>(R.id.submit_tv).performClick()
        // under review again
        app.idleUntil("the review's state") { result()?.findViewById<TextView>(R.id.des_first)?.text?.toString() == app.activity.getString(R.string.open_ing) }
        val sent = api.table("merchantApplications")[USER] as Map<*, *>
        // merchantNo and status stay as kept; only the name changes.
        assertEquals(listOf("MA1", "21", "DARA COFFEE", "010203040", "St. 51, Phnom Penh"), listOf(sent["merchantNo"], sent["status"], sent["merchantName"], sent["identificationNumber"], sent["address"]))
        // the owner's names as they were sent
        assertEquals(listOf("DARA", "SOK"), listOf(sent["personFirstName"], sent["personLastName"]))
    }

    /** Puts the apartment bill [id] (AP-[id], River Flats' room 12A, in dollars) of [owner]'s, made at [createTime], with the fields [more]. */
    private fun apartmentBill(id: String, owner: String, item: String, cents: Long, status: String, createTime: Long, vararg more: Pair<String, Any?>) {
        // Slip number AP- plus the id, a fixed merchant and room, amount in cents of USD. The
        // pairs in `more` come last, and in `mapOf` a later duplicate key wins, so they can add or
        // replace fields.
        api.table("apartmentBills")[id] = mapOf("id" to id, "paymentSlipNo" to "AP-$id", "owner" to owner, "merchantName" to "River Flats",
            "paymentItems" to item, "roomNo" to "12A", "cents" to cents, "currency" to "USD", "paymentStatus" to status, "createTime" to createTime, *more)
    }

    /** Puts a Rent bill of $250 for the user to pay, signs in, opens the apartment bills (the home's function), the bill, and taps [button] on it. */
    private fun tapOnTheBillToPay(button: Int) {
        // A bill of 25000 cents ($250) with status 10, the state the pay list shows.
        apartmentBill("1", USER, "Rent", 25000L, "10", System.currentTimeMillis())
        api.table("walletFuncs")["8000"] = mapOf("bizType" to "8000", "area" to "RIBBON", "businessName" to "Apartment", "sort" to 1)
        tapTheHomesFunction()
        val bills = { app.shown<com.chaos.module_coolcash.apartment.ui.ApartmentPayFragment>()?.view?.findViewById<RecyclerView>(R.id.apartment_bill_rv) }
        // Exactly one bill to pay.
        app.idleUntil("the bill to pay") { (bills()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 1 }
        tap(bills()!!, 0)
        val submit = { app.shown<com.chaos.module_coolcash.apartment.ui.PaymentSubmitFragment>()?.view }
        // Waits until the wanted button is visible, since the page shows its buttons after
        // loading.
        app.idleUntil("the bill") { submit()?.findViewById<View>(button)?.visibility == View.VISIBLE }
        submit()!!.findViewById<View>(button).performClick()
    }

    /** The values of the bill's detail page, once it shows the state [status]. */
    private fun theBillsDetail(status: Int): List<String?> {
        val detail = { app.shown<com.chaos.module_coolcash.apartment.ui.PaymentDetailFragment>()?.view }
        // Waits for the status text of the given string resource before reading the detail values.
        app.idleUntil("the bill's detail") { detail()?.findViewById<TextView>(R.id.tv_status)?.text?.toString() == app.activity.getString(status) }
        return (detail()!!.findViewById<RecyclerView>(R.id.rv_detail_info).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .map { (it as com.chaos.module_coolcash.apartment.model.DetailInfoBean).value }
    }

    /**
     * A bill paid another way gets its voucher uploaded. The voucher form's submit stays disabled
     * until a photo is picked. Tapping the first tile and option 0 starts an ACTION_CHOOSER,
     * answered with a file. After the note and submit, the result shows the success tip, and the
     * bill has status 12, the note and one voucher image uploaded by USER.
     */
    @Test
    fun aBillPaidAnotherWayGetsItsVoucherUploaded() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        tapOnTheBillToPay(R.id.tv_upload_voucher)

        // the transfer slip's photo from the album, and a note; no submit without a photo
        val form = { app.shown<com.chaos.module_coolcash.apartment.ui.PayVoucherUploadFragment>()?.view }
        app.idleUntil("the voucher form") { form() != null }
        // Submit is disabled before any photo.
        assertFalse(form()!!.findViewById<View>(R.id.tv_submit).isEnabled)
        form()!!.findViewById<RecyclerView>(R.id.rv_picture).also { it.measure(0, 0); it.layout(0, 0, 1080, 400) }
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pickOption(0)
        // This form starts a chooser, not the ACTION_PICK the other photo forms start.
        app.idleUntil("the picker") { shadowOf(app.activity).peekNextStartedActivityForResult()?.intent?.action == android.content.Intent.ACTION_CHOOSER }
        val picture = java.io.File(app.activity.cacheDir, "rent-slip.png")
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        app.idleUntil("submit enabled") { form()?.findViewById<View>(R.id.tv_submit)?.isEnabled == true }
        form()!!.findViewById<EditText>(R.id.et_note).setText("Paid at the bank")
        form()!!.findViewById<View>(R.id.tv_submit).performClick()

        // the bill waits for the landlord's check of the voucher
        val result = { app.shown<com.chaos.module_coolcash.apartment.ui.UploadResultFragment>()?.view }
        app.idleUntil("the result") { result()?.findViewById<TextView>(R.id.tv_tips)?.text?.toString() == app.activity.getString(R.string.payment_voucher_upload_success_tips) }
        val bill = api.table("apartmentBills")["1"] as Map<*, *>
        // Status, note, and the uploader of the single voucher image.
        assertEquals(listOf("12", "Paid at the bank", USER), listOf(bill["paymentStatus"], bill["voucherRemark"],
            (api.table("uploads")[(bill["voucherImgUrl"] as List<*>).single()] as Map<*, *>)["loginName"]))
    }

    /**
     * The voucher form's camera option opens the camera. Tapping the first tile and option 1 must
     * start an activity whose class is in the picture library's package.
     */
    @Test
    fun theVoucherFormsCameraOptionOpensTheCamera() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        tapOnTheBillToPay(R.id.tv_upload_voucher)
        val form = { app.shown<com.chaos.module_coolcash.apartment.ui.PayVoucherUploadFragment>()?.view }
        app.idleUntil("the voucher form") { form() != null }
        form()!!.findViewById<RecyclerView>(R.id.rv_picture).also { it.measure(0, 0); it.layout(0, 0, 1080, 400) }
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the selector ignores an open within 600 ms of the last one, whose time an earlier test may have left
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Option 1 is the camera.
        pickOption(1)
        app.idleUntil("the camera") { shadowOf(app.activity).peekNextStartedActivityForResult()?.intent?.component?.className?.startsWith("com.luck.picture.lib") == true }
    }

    /** Drags [wheel] up by [items] of its items, slowly, as a finger turns it; it settles on the item then under its middle. */
    private fun spin(wheel: com.aigestudio.wheelpicker.WheelPicker, items: Int) {
        // Lays the wheel out first when it has no height yet.
        if (wheel.height == 0) { wheel.measure(0, 0); wheel.layout(0, 0, wheel.measuredWidth, wheel.measuredHeight) }
        val item = (wheel.height / 7).toFloat() // it shows seven items
        // Every event at x 10, with the given y and time; down time 0.
        fun touch(action: Int, at: Long, y: Float) = wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, at, action, 10f, y, 0))
        // Starts `items + 1` item heights down. With items 7 and a 700-pixel wheel, items are 100
        // pixels: down at 800, moves up to 700 through 100 at 2000 to 14000 ms, up at 100 at 16000
        // ms.
        touch(android.view.MotionEvent.ACTION_DOWN, 0L, item * (items + 1))
        (1..items).forEach { touch(android.view.MotionEvent.ACTION_MOVE, it * 2000L, item * (items + 1 - it)) }
        // The up comes 2000 ms after the last move, at the same y, so the wheel has no fling
        // speed.
        touch(android.view.MotionEvent.ACTION_UP, items * 2000L + 2000L, item)
        // Runs the main looper until idle so the wheel settles.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the business-hours picker of [field] on the store form, turns its hour wheel by [hours] and confirms. */
    private fun pickHour(field: View, hours: Int) {
        // The field opens the time picker pop-up.
        field.performClick()
        app.idleUntil("the time picker") { find<com.chaos.module_coolcash.merchant.store.ui.TimeSelectPopView>() != null }
        val picker = find<com.chaos.module_coolcash.merchant.store.ui.TimeSelectPopView>()!!
        // Turning the hour wheel by 7 gives 07:00 and by 21 gives 21:00, as the store test
        // asserts.
        spin(picker.findViewById(R.id.hour_wheel), hours)
        picker.findViewById<View>(R.id.confirm_tv).performClick()
    }

    /**
     * A merchant adds a store with its place, hours and photo and sees it listed. Name, phone and
     * map place are set, and the hours picked are 07:00 to 21:00. Submit stays disabled without a
     * photo and again when the phone is cleared. After submit the list has two stores, and ST2
     * keeps the merchant, address, province, the phone without spaces, the hours, and an image
     * uploaded by USER.
     */
    @Test
    fun aMerchantAddsAStoreWithItsPlaceHoursAndPhotoAndSeesItListed() {
        GoogleMapStandIn.install()
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        api.table("merchants")[USER] = mapOf("merchantNo" to "M88", "merchantName" to "Dara Coffee", "operatorNo" to "O1", "role" to "10",
            "hasTradePwd" to true, "menus" to listOf(14))
        api.table("merchantStores")["S1"] = mapOf("storeNo" to "S1", "storeName" to "Riverside", "merchantNo" to "M88", "clerks" to 2)
        api.table("provinces")["12"] = "Phnom Penh"
        standin.api.MapEndpoints.register(api)
        api.table("mapPlaces")["P1"] = mapOf("lat" to 11.5682, "lng" to 104.9091, "formatted_address" to "St. 51, Phnom Penh", "address_components" to listOf<Any>())
        api.table("walletFuncs")["6000"] = mapOf("bizType" to "6000", "area" to "RIBBON", "businessName" to "Merchant", "sort" to 1)
        tapTheHomesFunction()
        val funcs = { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantServiceHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_func) }
        app.idleUntil("the merchant's functions") { funcs()?.adapter?.itemCount == 1 }
        tap(funcs()!!, 0)
        val stores = { (app.shown<com.chaos.module_coolcash.merchant.store.ui.StoreManageFragment>()?.view?.findViewById<RecyclerView>(R.id.store_rv)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data }
        // One store before adding.
        app.idleUntil("the stores") { stores()?.size == 1 }
        // The title bar's right action opens the store form.
        app.shown<com.chaos.module_coolcash.merchant.store.ui.StoreManageFragment>()!!.requireView().findViewById<View>(R.id.tv1_right).performClick()

        val form = { app.shown<com.chaos.module_coolcash.merchant.store.ui.StoreAddFragment>()?.view }
        app.idleUntil("the store form") { form() != null }
        form()!!.findViewById<EditText>(R.id.et_store_name).setText("Dara Tea House")
        form()!!.findViewById<EditText>(R.id.et_store_phone).setText("012 888 999")
        // the place: the map page, its province, the point under the map's centre
        form()!!.findViewById<View>(R.id.store_address_value).performClick()
        val map = { app.shown<com.chaos.module_coolcash.merchant.open.ui.AddressSelectFragment>()?.view }
        val provinces = { find<com.chaos.module_coolcash.merchant.open.ui.ProvincesListPopView>()?.findViewById<RecyclerView>(R.id.recycler_view) }
        app.idleUntil("the provinces") { map() != null && provinces()?.adapter?.itemCount == 1 }
        tap(provinces()!!, 0)
        GoogleMapStandIn.pan(com.google.android.gms.maps.model.LatLng(11.5683, 104.9090))
        app.idleUntil("the map's address") { map()?.findViewById<View>(R.id.select_address)?.visibility == View.VISIBLE &&
            app.shown<com.chaos.module_coolcash.merchant.open.ui.AddressSelectFragment>()?.currentAddress != null }
        map()!!.findViewById<View>(R.id.select_address).performClick()
        // The formatted address of the seeded place.
        app.idleUntil("the place chosen") { form()?.findViewById<TextView>(R.id.store_address_value)?.text?.toString() == "St. 51, Phnom Penh" }
        // the business hours, from the time pickers
        pickHour(form()!!.findViewById(R.id.start_time), 7)
        pickHour(form()!!.findViewById(R.id.end_time), 21)
        assertEquals(listOf("07:00", "21:00"), listOf(R.id.start_time, R.id.end_time).map { form()!!.findViewById<TextView>(it).text.toString() })
        // a photo is required: no submit without one
        val submit = form()!!.findViewById<View>(R.id.tv_submit)
        // Disabled until a photo is added.
        assertFalse(submit.isEnabled)
        val photos = form()!!.findViewById<RecyclerView>(R.id.rv_picture).also { it.measure(0, 0); it.layout(0, 0, 1080, 400) }
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pickOption(0) // from the album
        val pick = { shadowOf(app.activity).peekNextStartedActivityForResult()?.intent }
        app.idleUntil("the picker") { pick()?.action == android.content.Intent.ACTION_PICK }
        val picture = java.io.File(app.activity.cacheDir, "shop.png")
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        // The photo also goes through the cropper here.
        val crop = app.follow(com.yalantis.ucrop.UCropActivity::class.java)
        shadowOf(app.activity).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // Submit enables once the cropped photo is in.
        app.idleUntil("submit enabled") { submit.isEnabled }
        // the phone is required too
        form()!!.findViewById<EditText>(R.id.et_store_phone).setText("")
        // Clearing the phone disables submit at once.
        assertFalse(submit.isEnabled)
        form()!!.findViewById<EditText>(R.id.et_store_phone).setText("012 888 999")
        submit.performClick()

        // the server keeps the store; back on the list, it shows
        app.idleUntil("the new store listed") { app.shown<com.chaos.module_coolcash.merchant.store.ui.StoreAddFragment>() == null && stores()?.size == 2 }
        assertEquals(true, stores()!!.any { (it as com.chaos.module_coolcash.merchant.store.model.StoreBean).storeName == "Dara Tea House" })
        // The server names the new store ST2.
        val kept = api.table("merchantStores")["ST2"] as Map<*, *>
        // The phone is kept without spaces: 012 888 999 becomes 012888999.
        assertEquals(listOf("M88", "St. 51, Phnom Penh", "Phnom Penh", "012888999", "07:00", "21:00", USER),
            listOf(kept["merchantNo"], kept["address"], kept["province"], kept["storePhone"], kept["businessHoursStart"], kept["businessHoursEnd"],
                (api.table("uploads")[(kept["storeImages"] as List<*>).single()] as Map<*, *>)["loginName"]))
    }

    /**
     * A merchant gives an operator another permission. Operator 1 holds permissions 10 and 15;
     * operator 2 belongs to M99 and is not listed. The page shows switch 0 on and switch 2 off.
     * Turning switch 2 on and tapping done keeps 10, 12 and 15. Permission 15 has no switch on the
     * page and is kept anyway.
     */
    @Test
    fun aMerchantGivesAnOperatorAnotherPermission() {
        api.table("merchants")[USER] = mapOf("merchantNo" to "M88", "merchantName" to "Dara Coffee", "operatorNo" to "O1", "role" to "10",
            "hasTradePwd" to true, "menus" to listOf(16))
        api.table("merchantOperators").apply {
            put("1", mapOf("id" to "1", "merchantNo" to "M88", "name" to "Sophea Chan", "operatorMobile" to "855012777888", "accountNo" to "A1", "permissionList" to listOf(10, 15)))
            put("2", mapOf("id" to "2", "merchantNo" to "M99", "name" to "Not ours", "operatorMobile" to "855012000111", "accountNo" to "A2", "permissionList" to listOf(10)))
        }
        api.table("walletFuncs")["6000"] = mapOf("bizType" to "6000", "area" to "RIBBON", "businessName" to "Merchant", "sort" to 1)
        tapTheHomesFunction()
        val funcs = { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantServiceHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_func) }
        app.idleUntil("the merchant's functions") { funcs()?.adapter?.itemCount == 1 }
        tap(funcs()!!, 0)
        val list = { app.shown<com.chaos.module_coolcash.merchant.operator.ui.OperatorManageFragment>()?.view?.findViewById<RecyclerView>(R.id.operator_rv) }
        app.idleUntil("the operators") { (list()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 1 }
        tap(list()!!, 0)
        // the operator's permissions as the server keeps them; the merchant ticks the collection data too
        val rights = { app.shown<com.chaos.module_coolcash.merchant.operator.ui.OperatorAddFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_permission) }
        // Each read lays the list out again so its rows exist.
        val switch = { position: Int -> rights()!!.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.ToggleButton>(R.id.tb_switch) }
        // Waits for the detail call and for switch 0 to be on, which shows the permissions have
        // been applied.
        app.idleUntil("the operator's permissions") { rights() != null && api.calls.any { it.endsWith("queryMerOperatorDetail.do") } && switch(0).isChecked }
        // Switch 2 is off before the tap.
        assertFalse(switch(2).isChecked)
        switch(2).performClick()
        app.shown<com.chaos.module_coolcash.merchant.operator.ui.OperatorAddFragment>()!!.requireView().findViewById<View>(R.id.tv_done).performClick()
        app.idleUntil("back on the operators") { app.shown<com.chaos.module_coolcash.merchant.operator.ui.OperatorAddFragment>() == null }
        // the store data query (15), which has no switch on the page, is kept
        assertEquals(listOf(10, 12, 15), (api.table("merchantOperators")["1"] as Map<*, *>)["permissionList"])
    }

    /**
     * A merchant resets one operator's trade password and removes another. Resetting the first
     * operator, once its pop-up is confirmed, shows the SMS-sent toast and puts a code in smsCodes
     * for that operator's mobile. Removing the second, once confirmed, leaves the list showing the
     * first alone and "1" as the only merchantOperators key.
     */
    @Test
    fun aMerchantResetsAnOperatorsTradePasswordAndRemovesAnother() {
        aMerchant(16)
        api.table("merchantOperators").apply {
            put("1", mapOf("id" to "1", "merchantNo" to "M88", "name" to "Sophea Chan", "operatorMobile" to "855012777888", "accountNo" to "A1", "permissionList" to listOf(10)))
            put("2", mapOf("id" to "2", "merchantNo" to "M88", "name" to "Vanna Keo", "operatorMobile" to "855012999000", "accountNo" to "A2", "permissionList" to listOf(10)))
        }
        tapTheMerchantsFunction()
        val list = { app.shown<com.chaos.module_coolcash.merchant.operator.ui.OperatorManageFragment>()?.view?.findViewById<RecyclerView>(R.id.operator_rv) }
        val names = { (list()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.map { (it as com.chaos.module_coolcash.merchant.operator.model.OperatorBean).name } }
        app.idleUntil("the operators") { names()?.size == 2 }
        // Looks up a view by id in a row, after laying out the list.
        val row = { position: Int, id: Int -> list()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id) } }

        // Sophea's trade password reset: the code goes to her mobile
        org.robolectric.shadows.ShadowToast.reset()
        row(0, R.id.tv_reset_pwd).performClick()
        // The pop-up's text is the reset string formatted with the operator's name.
        confirmThePopUp(app.activity.getString(R.string.operator_reset_pwd_tips, "Sophea Chan"))
        app.idleUntil("the code sent") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.activity.getString(R.string.sms_sent_tips) }
        assertEquals(true, api.table("smsCodes")["855012777888"] != null)

        // Vanna removed: the list the server gives again holds Sophea only
        row(1, R.id.tv_unbinding).performClick()
        // The removal's pop-up is found by its string with the name.
        confirmThePopUp(app.activity.getString(R.string.operator_unbinding_tips, "Vanna Keo"))
        app.idleUntil("Vanna gone") { names() == listOf("Sophea Chan") }
        assertEquals(listOf("1"), api.table("merchantOperators").keys.toList())
    }

    /**
     * A merchant makes a store's clerk its manager. With menu 14, the store's menu entry 2 lists
     * its one clerk. The clerk's form shows the clerk role ticked. Ticking manager unticks clerk
     * and turns the all-stores switch on. Submitting closes the form and keeps role 12, allStores
     * true and store S1.
     */
    @Test
    fun aMerchantMakesAStoresClerkItsManager() {
        api.table("merchants")[USER] = mapOf("merchantNo" to "M88", "merchantName" to "Dara Coffee", "operatorNo" to "O1", "role" to "10",
            "hasTradePwd" to true, "menus" to listOf(14))
        api.table("merchantStores")["S1"] = mapOf("storeNo" to "S1", "storeName" to "Riverside", "merchantNo" to "M88", "clerks" to 1)
        api.table("storeClerks")["1"] = mapOf("id" to "1", "merchantNo" to "M88", "storeNo" to "S1", "userName" to "Sophea Chan",
            "accountNo" to "A1", "operatorMobile" to "855012777888", "role" to "13", "allStores" to false)
        api.table("walletFuncs")["6000"] = mapOf("bizType" to "6000", "area" to "RIBBON", "businessName" to "Merchant", "sort" to 1)
        tapTheHomesFunction()
        val funcs = { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantServiceHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_func) }
        app.idleUntil("the merchant's functions") { funcs()?.adapter?.itemCount == 1 }
        tap(funcs()!!, 0)
        val stores = { app.shown<com.chaos.module_coolcash.merchant.store.ui.StoreManageFragment>()?.view?.findViewById<RecyclerView>(R.id.store_rv) }
        app.idleUntil("the stores") { (stores()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 1 }
        tap(stores()!!, 0)
        val menu = { app.shown<com.chaos.module_coolcash.merchant.store.ui.StoreFragment>()?.view?.findViewById<RecyclerView>(R.id.store_info_rv) }
        app.idleUntil("the store's menu") { menu()?.adapter?.itemCount == 3 }
        tap(menu()!!, 2)
        val staff = { app.shown<com.chaos.module_coolcash.merchant.store.ui.SalesclerkManageFragment>()?.view?.findViewById<RecyclerView>(R.id.salesclerk_rv) }
        app.idleUntil("the store's staff") { (staff()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 1 }
        tap(staff()!!, 0)
        // the clerk as the server keeps them; made the manager, who sees every store's data
        val form = { app.shown<com.chaos.module_coolcash.merchant.store.ui.SalesclerkAddFragment>()?.view }
        // The clerk role as kept is ticked on load.
        app.idleUntil("the clerk's role") { form()?.findViewById<CheckBox>(R.id.cb_clerk)?.isChecked == true }
        form()!!.findViewById<CheckBox>(R.id.cb_manager).performClick()
        // Both changes follow from the one tap.
        assertEquals(listOf(false, true), listOf(form()!!.findViewById<CheckBox>(R.id.cb_clerk).isChecked, form()!!.findViewById<android.widget.ToggleButton>(R.id.tb_switch).isChecked))
        form()!!.findViewById<View>(R.id.tv_submit).performClick()
        app.idleUntil("back on the staff") { app.shown<com.chaos.module_coolcash.merchant.store.ui.SalesclerkAddFragment>() == null }
        val kept = api.table("storeClerks")["1"] as Map<*, *>
        assertEquals(listOf("12", true, "S1"), listOf(kept["role"], kept["allStores"], kept["storeNo"]))
    }

    /**
     * A merchant uploads a payment voucher and sees it in its records. With menu 17 the records
     * start empty, after store-voucher/query. A slip photo from the album and a note are
     * submitted. The list then shows one voucher with the note, the wallet's last name and one
     * image uploaded by USER. Its detail has four rows, the last two being the full name and the
     * note.
     */
    @Test
    fun aMerchantUploadsAPaymentVoucherAndSeesItInItsRecords() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        (api.table("wallets")[USER] as MutableMap<String, Any?>).putAll(mapOf("firstName" to "DARA", "lastName" to "SOK"))
        api.table("merchants")[USER] = mapOf("merchantNo" to "M88", "merchantName" to "Dara Coffee", "operatorNo" to "O1", "role" to "10",
            "hasTradePwd" to true, "menus" to listOf(17))
        api.table("walletFuncs")["6000"] = mapOf("bizType" to "6000", "area" to "RIBBON", "businessName" to "Merchant", "sort" to 1)
        tapTheHomesFunction()
        val funcs = { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantServiceHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_func) }
        app.idleUntil("the merchant's functions") { funcs()?.adapter?.itemCount == 1 }
        tap(funcs()!!, 0)
        val records = { (app.shown<com.chaos.module_coolcash.merchant.voucher.ui.VoucherRecordFragment>()?.view?.findViewById<RecyclerView>(R.id.voucher_record_rv)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data }
        // Waits for the query, so the empty list is the answer and not the start.
        app.idleUntil("no voucher yet") { records() != null && api.calls.any { it.endsWith("store-voucher/query") } }
        assertEquals(0, records()!!.size)
        app.shown<com.chaos.module_coolcash.merchant.voucher.ui.VoucherRecordFragment>()!!.requireView().findViewById<View>(R.id.tv_upload).performClick()

        // a photo of the transfer slip from the album, and a note
        val form = { app.shown<com.chaos.module_coolcash.merchant.voucher.ui.VoucherUploadFragment>()?.view }
        app.idleUntil("the upload form") { form() != null }
        val photos = form()!!.findViewById<RecyclerView>(R.id.rv_picture).also { it.measure(0, 0); it.layout(0, 0, 1080, 400) }
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pickOption(0)
        app.idleUntil("the picker") { shadowOf(app.activity).peekNextStartedActivityForResult()?.intent?.action == android.content.Intent.ACTION_PICK }
        val picture = java.io.File(app.activity.cacheDir, "slip.png")
        picture.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        // A second tile appears once the upload finishes.
        app.idleUntil("the photo uploaded") { (form()?.findViewById<RecyclerView>(R.id.rv_picture)?.adapter?.itemCount ?: 0) == 2 }
        form()!!.findViewById<EditText>(R.id.et_note).setText("Rent for June")
        form()!!.findViewById<View>(R.id.tv_submit).performClick()

        // back on the records, the server's voucher shows with its uploader
        app.idleUntil("the voucher listed") { app.shown<com.chaos.module_coolcash.merchant.voucher.ui.VoucherUploadFragment>() == null && records()?.size == 1 }
        val voucher = records()!!.single() as com.chaos.module_coolcash.merchant.voucher.model.VoucherRecordBean
        assertEquals(listOf("Rent for June", "SOK", 1), listOf(voucher.remark, voucher.surname, voucher.imgUrl?.size))
        assertEquals(USER, (api.table("uploads")[voucher.imgUrl!!.single()] as Map<*, *>)["loginName"])

        // its detail, from the server
        tap(app.shown<com.chaos.module_coolcash.merchant.voucher.ui.VoucherRecordFragment>()!!.requireView().findViewById(R.id.voucher_record_rv), 0)
        val detail = { (app.shown<com.chaos.module_coolcash.merchant.voucher.ui.VoucherDetailFragment>()?.view?.findViewById<RecyclerView>(R.id.voucher_detail_rv)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data }
        app.idleUntil("the voucher's detail") { detail()?.size == 4 }
        // The full name is written last name first: SOK DARA.
        assertEquals(listOf("SOK DARA", "Rent for June"), detail()!!.takeLast(2).map { (it as com.chaos.module_coolcash.common.model.KeyValueBean).value })
    }

    /** The merchant Dara Coffee of the user, its pay password 246810, opening the functions [menus]. */
    private fun aMerchant(vararg menus: Int): MutableMap<String, Any?> = mutableMapOf<String, Any?>("merchantNo" to "M88",
        "merchantName" to "Dara Coffee", "operatorNo" to "O1", "role" to "10", "hasTradePwd" to true, "tradePwd" to "246810",
        "menus" to menus.toList(), "USD" to 4550L, "KHR" to 0L).also { api.table("merchants")[USER] = it }

    /** Opens the merchant's home (the wallet home's function), then its settings (the title bar's icon). */
    private fun openTheMerchantsSettings(): () -> RecyclerView? {
        // Merchant as the home's only function.
        api.table("walletFuncs")["6000"] = mapOf("bizType" to "6000", "area" to "RIBBON", "businessName" to "Merchant", "sort" to 1)
        tapTheHomesFunction()
        val home = { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantServiceHomeFragment>() }
        // Waits until the home has the merchant's operator number, O1.
        app.idleUntil("the merchant's home") { home()?.operatorNo == "O1" }
        home()!!.requireView().findViewById<View>(R.id.iv1_right).performClick()
        // A lambda that reads the settings list each time it is called.
        return { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantSettingFragment>()?.view?.findViewById(R.id.recycler_view) }
    }

    /** Taps the settings' entry [title] once it is listed. */
    private fun tapSetting(settings: () -> RecyclerView?, title: Int) {
        // Entry titles of the settings list, read from its adapter.
        val entries = { (settings()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.map { (it as com.chaos.module_coolcash.main.model.SettingItemBean).title } }
        // Waits until the title is listed, then taps its index.
        app.idleUntil("the settings' ${app.activity.getString(title)}") { entries()?.contains(app.activity.getString(title)) == true }
        tap(settings()!!, entries()!!.indexOf(app.activity.getString(title)))
    }

    /**
     * The merchant's settings show its info: six rows holding the number, the name, the enabled
     * status string, the address, the mobile and the email.
     */
    @Test
    fun theMerchantsSettingsShowItsInfo() {
        aMerchant(11).putAll(mapOf("address" to "St. 51, Phnom Penh", "mobile" to "012345678", "email" to "dara@coffee.example"))
        tapSetting(openTheMerchantsSettings(), R.string.merchant_info)
        val rows = { (app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantInfoFragment>()?.view?.findViewById<RecyclerView>(R.id.merchant_detail_rv)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data }
        app.idleUntil("the merchant's info") { rows()?.size == 6 }
        assertEquals(listOf("M88", "Dara Coffee", app.activity.getString(R.string.store_status_enable), "St. 51, Phnom Penh", "012345678", "dara@coffee.example"),
            rows()!!.map { (it as com.chaos.module_coolcash.common.model.KeyValueBean).value })
    }

    /**
     * The merchant's service agreements are listed, and the second opens in the browser. Tapping
     * it starts ACTION_VIEW for that agreement's url.
     */
    @Test
    fun theMerchantsServiceAgreementsAreListedAndOneOpensInTheBrowser() {
        aMerchant(11)["agreements"] = listOf(mapOf("resName" to "Merchant terms", "resUrl" to "https://docs.example/terms.pdf"),
            mapOf("resName" to "Fees", "resUrl" to "https://docs.example/fees.pdf"))
        tapSetting(openTheMerchantsSettings(), R.string.merchant_service_agreement)
        val list = { app.shown<com.chaos.module_coolcash.merchant.main.ui.ServiceAgreementListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        app.idleUntil("the agreements") { list()?.adapter?.itemCount == 2 }
        tap(list()!!, 1)
        // no Google Play services on this phone: the browser opens the document
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(listOf(android.content.Intent.ACTION_VIEW, "https://docs.example/fees.pdf"), listOf(opened.action, opened.dataString))
    }

    /** Opens the merchant's settings' pay password change and taps [choice] (remembered or forgotten) on its first page. */
    private fun openTheMerchantPayPasswordChange(choice: Int) {
        // Opens the settings and taps the pay password change entry.
        tapSetting(openTheMerchantsSettings(), R.string.update_trade_password)
        app.idleUntil("the remember-or-forgot page") { app.shown<com.chaos.module_coolcash.merchant.main.ui.PwdChangeFragment>()?.view != null }
        app.shown<com.chaos.module_coolcash.merchant.main.ui.PwdChangeFragment>()!!.requireView().findViewById<View>(choice).performClick()
    }

    /** Types the merchant's new pay password [password] on its page, then again on the confirmation page. */
    private fun typeTheNewMerchantPayPassword(password: String) {
        // The first new-password page; six digits move to the next page.
        val first = { app.shown<com.chaos.module_coolcash.merchant.main.ui.NewPwdSetFirstFragment>()?.view?.findViewById<EditText>(R.id.pwd_input) }
        app.idleUntil("the new password page") { first() != null }
        first()!!.setText(password)
        val last = { app.shown<com.chaos.module_coolcash.merchant.main.ui.NewPwdSetLastFragment>()?.view?.findViewById<EditText>(R.id.pwd_input) }
        app.idleUntil("the confirmation page") { last() != null }
        last()!!.setText(password)
    }

    /**
     * The merchant pay password is changed once the old one is checked. 246810 goes in the check
     * box, then 135792 twice. The new password is kept, and the settings page ends up last in the
     * fragment manager.
     */
    @Test
    fun theMerchantPayPasswordIsChangedOnceTheOldOneIsChecked() {
        val merchant = aMerchant(11)
        openTheMerchantPayPasswordChange(R.id.remember_tv)
        val old = { app.shown<com.chaos.module_coolcash.merchant.main.ui.PwdCheckFragment>()?.view?.findViewById<EditText>(R.id.pwd_input) }
        app.idleUntil("the old password box") { old() != null }
        old()!!.setText("246810")
        // The new password typed on both pages.
        typeTheNewMerchantPayPassword("135792")
        // the server checks the old one again and keeps the new one; the app goes back to the settings
        app.idleUntil("back on the settings") { app.shown<com.chaos.module_coolcash.merchant.main.ui.NewPwdSetLastFragment>() == null &&
            app.activity.supportFragmentManager.fragments.last() is com.chaos.module_coolcash.merchant.main.ui.MerchantSettingFragment }
        // The kept merchant password.
        assertEquals("135792", merchant["tradePwd"])
    }

    /**
     * A forgotten merchant pay password is reset with an SMS code. Next on the hint page opens the
     * code page. Resend sends a code to USER's mobile, whose last digits 5678 the title shows. The
     * code from smsCodes, then 135792 twice, becomes the merchant's password.
     */
    @Test
    fun aForgottenMerchantPayPasswordIsResetWithAnSmsCode() {
        val merchant = aMerchant(11)
        openTheMerchantPayPasswordChange(R.id.forget_tv)
        val forgot = { app.shown<com.chaos.module_coolcash.main.ui.ForgetPasswordFragment>()?.view }
        app.idleUntil("the reset's hint") { forgot() != null }
        forgot()!!.findViewById<View>(R.id.next_tv).performClick()
        // the code is sent to the user's mobile, whose end the page shows
        val page = { app.shown<com.chaos.module_coolcash.merchant.main.ui.SmsCodeFragment>()?.view }
        app.idleUntil("the code page") { page() != null }
        page()!!.findViewById<View>(R.id.resend).performClick()
        // USER ends in 5678.
        app.idleUntil("the code sent") { page()?.findViewById<TextView>(R.id.title_tv)?.text?.contains("5678") == true }
        (page()!!.findViewById<ViewGroup>(R.id.code_view).getChildAt(0) as EditText).setText(api.table("smsCodes")[USER] as String)
        typeTheNewMerchantPayPassword("135792")
        app.idleUntil("the new pay password set") { merchant["tradePwd"] == "135792" }
    }

    /**
     * A user binds a merchant with the code sent to its mobile and sets its pay password. Merchant
     * number M77 shows its name and binding mobile. The code sent to that mobile binds it to USER.
     * With no pay password yet, the app asks for one, and 135790 twice leads to the merchant home.
     * USER's merchants row holds M77, the password and hasTradePwd.
     */
    @Test
    fun aUserBindsAMerchantWithTheCodeSentToItsMobileAndSetsItsPayPassword() {
        api.table("merchantAccounts")["M77"] = mapOf("merchantNo" to "M77", "merchantName" to "Sok Bakery", "bindingMobile" to "855011222333", "menus" to listOf(11))
        tapOnTheMerchantIntroduction(R.id.binding_tv)
        val step1 = { app.shown<com.chaos.module_coolcash.merchant.open.ui.BindingMerchantStep1Fragment>()?.view }
        app.idleUntil("the merchant number page") { step1() != null }
        step1()!!.findViewById<EditText>(R.id.merchant_id_et).setText("M77")
        step1()!!.findViewById<View>(R.id.next_tv).performClick()
        // the merchant the server knows by that number, and its mobile, where the code goes
        val step2 = { app.shown<com.chaos.module_coolcash.merchant.open.ui.BindingMerchantStep2Fragment>()?.view }
        app.idleUntil("the merchant found") { step2()?.findViewById<TextView>(R.id.merchant_name_value)?.text?.toString() == "Sok Bakery" }
        assertEquals("855011222333", step2()!!.findViewById<TextView>(R.id.binding_phone_value).text.toString())
        step2()!!.findViewById<View>(R.id.verification_code_get).performClick()
        // The code is read from smsCodes under the binding mobile.
        app.idleUntil("the code sent") { api.table("smsCodes")["855011222333"] != null }
        step2()!!.findViewById<EditText>(R.id.verification_code_et).setText(api.table("smsCodes")["855011222333"] as String)
        step2()!!.findViewById<View>(R.id.submit_tv).performClick()
        val result = { app.shown<com.chaos.module_coolcash.merchant.open.ui.BindingMerchantResultFragment>()?.view }
        app.idleUntil("the binding's result") { result() != null }
        result()!!.findViewById<View>(R.id.goto_merchant_service).performClick()

        // a merchant bound without a pay password sets one first, then opens its home
        val first = { app.shown<com.chaos.module_coolcash.merchant.open.ui.PwdSetFirstStepFragment>()?.view?.findViewById<EditText>(R.id.pwd_input) }
        app.idleUntil("the pay password page") { first() != null }
        first()!!.setText("135790")
        val last = { app.shown<com.chaos.module_coolcash.merchant.open.ui.PwdSetLastStepFragment>()?.view?.findViewById<EditText>(R.id.pwd_input) }
        app.idleUntil("the confirmation page") { last() != null }
        last()!!.setText("135790")
        app.idleUntil("the merchant's home") { app.activity.supportFragmentManager.fragments.last() is com.chaos.module_coolcash.merchant.main.ui.MerchantServiceHomeFragment }
        val bound = api.table("merchants")[USER] as Map<*, *>
        // The row the binding made, with the password set after it.
        assertEquals(listOf("M77", "135790", true), listOf(bound["merchantNo"], bound["tradePwd"], bound["hasTradePwd"]))
    }

    /**
     * A merchant's binding info with its balances can be serialized. Writing the info with a
     * balance list to an ObjectOutputStream throws NotSerializableException if any object in it is
     * not serializable, so the absence of an exception is the check.
     */
    @Test
    fun aMerchantsBindingInfoWithItsBalancesCanBeSerialized() {
        val merchant = com.chaos.module_coolcash.home.model.MerchantBean(merchantNo = "M88",
            balanceInfos = mutableListOf(com.chaos.module_coolcash.home.model.MerBalanceBean("1000", "900", "900", "USD")))
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(
            com.chaos.module_coolcash.home.model.MerchantBindingInfoRes(merchantList = mutableListOf(merchant)))
    }

    /**
     * The owner unbinds the merchant with its pay password. After the confirm, a wrong password is
     * refused and the merchants row stays. 246810 then removes the row and returns to the wallet
     * home. A merchantAccounts row M88 remains, with the name and USER as binding mobile, so it
     * can be bound again.
     */
    @Test
    fun theOwnerUnbindsTheMerchantWithItsPayPassword() {
        aMerchant(11)
        tapSetting(openTheMerchantsSettings(), R.string.unbind_merchant)
        tapTheShownConfirm()

        // a wrong merchant pay password is refused and the merchant stays
        app.idleUntil("the pay password pop-up") { find<com.chaos.module_coolcash.common.view.NumberKeyBoard>() != null }
        typePayPassword("135790")
        app.idleUntil("the refusal") { findText("wrong pay password") != null }
        // The merchants row is still there after the refusal.
        assertEquals(true, api.table("merchants").containsKey(USER))
        val delete = find<com.chaos.module_coolcash.common.view.NumberKeyBoard>()!!.findViewById<View>(R.id.delete_iv)
        repeat(6) { delete.performClick() }
        typePayPassword("246810")

        // unbound: back on the wallet's home; the merchant is one to bind again with the code sent to the user's mobile
        app.idleUntil("the wallet's home") { !api.table("merchants").containsKey(USER) && home() != null &&
            app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantServiceHomeFragment>() == null }
        // The merchant stays known for a later binding by code.
        assertEquals(listOf("Dara Coffee", USER), (api.table("merchantAccounts")["M88"] as Map<*, *>).let { listOf(it["merchantName"], it["bindingMobile"]) })
    }

    /** Opens the merchant's home (the wallet home's function) and taps its only function. */
    private fun tapTheMerchantsFunction() {
        // Merchant as the home's only function; the home lists one merchant function for the menus
        // set.
        api.table("walletFuncs")["6000"] = mapOf("bizType" to "6000", "area" to "RIBBON", "businessName" to "Merchant", "sort" to 1)
        tapTheHomesFunction()
        val funcs = { app.shown<com.chaos.module_coolcash.merchant.main.ui.MerchantServiceHomeFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_func) }
        app.idleUntil("the merchant's functions") { funcs()?.adapter?.itemCount == 1 }
        // Taps the one merchant function.
        tap(funcs()!!, 0)
    }

    /**
     * The merchant's receive code asks for the amount set. With menu 15, the code page shows the
     * merchant's name. Setting 12.5 makes a second code, SC2, whose KHQR asks 12.50 for the
     * merchant. Clearing the amount makes SC3, which asks no amount, and hides the amount text.
     */
    @Test
    fun theMerchantsReceiveCodeAsksTheAmountSet() {
        aMerchant(15)
        tapTheMerchantsFunction()
        val code = { app.shown<com.chaos.module_coolcash.merchant.receiver.ui.ReceiverCodeFragment>()?.view }
        // the merchant's name read back from the code the server made
        app.idleUntil("the merchant's code") { code()?.findViewById<TextView>(R.id.name_tv)?.text?.toString() == "Dara Coffee" }
        code()!!.findViewById<View>(R.id.amount_set_tv).performClick()
        val amount = { app.shown<com.chaos.module_coolcash.merchant.receiver.ui.MerchantAmountSettingFragment>()?.view }
        app.idleUntil("the amount page") { amount() != null }
        amount()!!.findViewById<EditText>(R.id.receiving_amount_et).setText("12.5")
        amount()!!.findViewById<View>(R.id.confirm_tv).performClick()
        // back on the code: a new one, asking that amount
        app.idleUntil("the code of the amount") { api.table("receiveCodes").size == 2 && code()?.findViewById<TextView>(R.id.amount_tv)?.text?.toString() == "12.5" }
        // SC2 is the second code the server made.
        val qr = (api.table("receiveCodes")["SC2"] as Map<*, *>)["qrData"] as String
        // Decoded with the Bakong KHQR library.
        assertEquals(listOf("12.50", "Dara Coffee"), kh.org.nbc.bakong_khqr.BakongKHQR.decode(qr).data.let { listOf(it.transactionAmount, it.merchantName) })
        // the amount taken off again: a new code that asks none
        code()!!.findViewById<View>(R.id.amount_set_tv).performClick()
        app.idleUntil("the amount page") { amount() != null }
        amount()!!.findViewById<EditText>(R.id.receiving_amount_et).setText("")
        amount()!!.findViewById<View>(R.id.confirm_tv).performClick()
        app.idleUntil("the code of no amount") { api.table("receiveCodes").size == 3 && code()?.findViewById<View>(R.id.amount_tv)?.visibility == View.GONE }
        // With no amount, the decoded transactionAmount is null.
        assertEquals(null, kh.org.nbc.bakong_khqr.BakongKHQR.decode((api.table("receiveCodes")["SC3"] as Map<*, *>)["qrData"] as String).data.transactionAmount)
    }

    /**
     * A receive code a customer paid is replaced by a new code. The page checks every 30 seconds
     * whether its code was paid. The test's clock drives that check. PAYEE's phone builds,
     * confirms and submits a payment of 500000 hundredths of KHR (5,000 riel) on the code, with
     * the RSA-encrypted pay password. The merchant's KHR becomes 500000. Advancing the clock 30
     * seconds per check then brings a new code.
     */
    @Test
    fun aReceiveCodeACustomerPaidIsReplacedByANewCode() {
        aMerchant(15)
        api.table("wallets")[PAYEE] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200", "KHR" to 2000000L, "tradePwd" to "135790")
        tapTheMerchantsFunction()
        // the code page looks every 30 s whether its code was paid, on the clock of the computation scheduler: here the test's
        val clock = io.reactivex.schedulers.TestScheduler()
        // Installed before the page loads its code, so its periodic check is scheduled on this
        // clock.
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler { clock }
        val page = { app.shown<com.chaos.module_coolcash.merchant.receiver.ui.ReceiverCodeFragment>() }
        try {
            app.idleUntil("the merchant's code") { page()?.receiveCodeInfo?.qrData != null }
        } finally {
            // Reset in `finally`, so later work in this and other tests gets the usual scheduler
            // even if the wait fails.
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        // The first code, compared later to tell when it has been replaced.
        val code = page()!!.receiveCodeInfo!!.qrData!!
        // a customer's phone pays the code 5,000 riels with the customer's pay password
        val trade = theirPhoneAsks(PAYEE, "trade/transfer/build", "loginName" to PAYEE, "bizType" to "1004", "payeeAccountNo" to "M88", "amt" to "500000", "cy" to "KHR", "qrData" to code)
        val voucher = theirPhoneAsks(PAYEE, "trade/v3/payment/confirm", "tradeNo" to trade["tradeNo"] as String)["voucherNo"] as String
        // The server's RSA public key in base64 X.509, with an index to send back.
        val key = theirPhoneAsks(PAYEE, "sa/encryption/factor.do")
        // PKCS#1 v1.5 padding over the password's bytes; the ciphertext is sent base64-encoded
        // with the key's index.
        val rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(javax.crypto.Cipher.ENCRYPT_MODE, java.security.KeyFactory.getInstance("RSA")
            .generatePublic(java.security.spec.X509EncodedKeySpec(java.util.Base64.getDecoder().decode(key["publicKey"] as String)))) }
        theirPhoneAsks(PAYEE, "trade/v3/payment/submit", "voucherNo" to voucher, "index" to key["index"] as String,
            "payPwd" to java.util.Base64.getEncoder().encodeToString(rsa.doFinal("135790".toByteArray())))
        // The merchant's KHR, 0 before, is now 500000.
        assertEquals(500000L, (api.table("merchants")[USER] as Map<*, *>)["KHR"])
        // the page's next look finds it paid and puts a new code up
        app.idleUntil("a new code") { clock.advanceTimeBy(30, java.util.concurrent.TimeUnit.SECONDS); page()?.receiveCodeInfo?.qrData.let { it != null && it != code } }
    }

    /** Opens the merchant's withdrawal (the merchant's function) to a bank and asks $20 of its $45.50: the bank accounts next. */
    private fun withdrawTwentyToABank() {
        tapTheMerchantsFunction()
        val ways = { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.WithdrawMainFragment>()?.view?.findViewById<RecyclerView>(R.id.menu_rv) }
        // Two ways when bankWithdraw is set; position 1 is the bank.
        app.idleUntil("the ways to withdraw") { ways()?.adapter?.itemCount == 2 }
        tap(ways()!!, 1)
        val input = { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.WithdrawAmountInputFragment>()?.view }
        // The merchant's 4550 shown as 45.50.
        app.idleUntil("the merchant's balance") { input()?.findViewById<TextView>(R.id.tv_withdraw_balance)?.text?.contains("45.50") == true }
        // 20 of the 45.50.
        input()!!.findViewById<EditText>(R.id.amount_et).setText("20")
        input()!!.findViewById<View>(R.id.next_tv).performClick()
    }

    /**
     * A merchant withdraws to a bank account it adds with an SMS code. The bank list starts empty.
     * The added account picks the bank, and its holder name shows after the keyboard hides. The
     * SMS code sent to USER is entered, and the list shows one account. Paying to it with 246810
     * takes 2000, leaving 2550.
     */
    @Test
    fun aMerchantWithdrawsToABankAccountItAddsWithAnSmsCode() {
        val merchant = aMerchant(12).apply { put("bankWithdraw", true) }
        api.table("banks")["ACL"] = mapOf("bin" to "ACLEDA", "participantCode" to "ACLBKHPP")
        api.table("bankAccounts")["0001234567"] = mapOf("participantCode" to "ACLBKHPP", "accountName" to "DARA SOK")
        withdrawTwentyToABank()

        // no bank account yet: the merchant adds one, its holder's name from the bank
        val list = { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.WithdrawBankListFragment>()?.view }
        // Waits for the bank cards call, so the empty list is the answer and not the start.
        app.idleUntil("the bank accounts") { list() != null && api.calls.any { it.endsWith("withdraw/bankCards.do") } }
        list()!!.findViewById<View>(R.id.tv_add_bank).performClick()
        val form = { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.WithdrawBankAddFragment>()?.view }
        app.idleUntil("the bank form") { form() != null }
        form()!!.findViewById<View>(R.id.bank_value_tv).performClick()
        val banks = { app.shown<BankListFragment>()?.view?.findViewById<RecyclerView>(R.id.bank_list_recyclerview) }
        // The first bank's bin must be ACLEDA before it is tapped.
        app.idleUntil("the banks") { (banks()?.adapter as? androidx.recyclerview.widget.ListAdapter<*, *>)?.currentList?.firstOrNull()?.let { (it as com.chaos.module_coolcash.main.model.BankBean).bin } == "ACLEDA" }
        tap(banks()!!, 0)
        app.idleUntil("the bank picked") { form()?.findViewById<TextView>(R.id.bank_value_tv)?.text?.toString() == "ACLEDA" }
        form()!!.findViewById<EditText>(R.id.account_edittext).setText("0001234567")
        // The holder's name is looked up when the keyboard hides.
        showAndHideTheKeyboard()
        app.idleUntil("the account's holder") { form()?.findViewById<TextView>(R.id.tv_receiver_name)?.text?.toString() == "DARA SOK" }
        form()!!.findViewById<View>(R.id.next_tv).performClick()
        val check = { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.BankAddCheckFragment>()?.view }
        // The code goes to USER's mobile.
        app.idleUntil("the code sent") { check() != null && api.table("smsCodes")[USER] != null }
        (check()!!.findViewById<ViewGroup>(R.id.code_view).getChildAt(0) as EditText).setText(api.table("smsCodes")[USER] as String)

        // back on the list: the account added; the withdrawal to it, paid with the merchant pay password
        val cards = { list()?.findViewById<com.yanzhenjie.recyclerview.SwipeRecyclerView>(R.id.bank_rv) }
        app.idleUntil("the account listed") { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.BankAddCheckFragment>() == null &&
            (cards()?.originAdapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 1 }
        // (the list wraps each row in its swipe menu's layout)
        cards()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); all(it.findViewHolderForAdapterPosition(0)!!.itemView).first { v -> v.hasOnClickListeners() }.performClick() }
        val confirm = { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.PayConfirmFragment>()?.view }
        // The confirmation shows the holder's name from the lookup.
        app.idleUntil("the confirmation") { confirm()?.findViewById<TextView>(R.id.receiving_account_name_value)?.text?.toString() == "DARA SOK" }
        confirm()!!.findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the pay password pop-up") { find<com.chaos.module_coolcash.common.view.NumberKeyBoard>() != null }
        typePayPassword("246810")
        val result = { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.CashInResultFragment>()?.view }
        app.idleUntil("the result") { result()?.findViewById<TextView>(R.id.tv_money)?.text?.contains("20.00") == true }
        // 4550 − 2000 = 2550.
        assertEquals(4550L - 2000L, merchant["USD"])
    }

    /**
     * A bank account being removed leaves the list unless a withdrawal to it is under way. BC2 has
     * an unpaid withdrawal, T1. Deleting BC2 shows a toast that it cannot be removed and calls
     * nothing. Deleting BC1, once confirmed, leaves BC2 as the only account in the list and the
     * table.
     */
    @Test
    fun aBankAccountRemovedLeavesTheListUnlessAWithdrawalToItIsUnderWay() {
        aMerchant(12)["bankWithdraw"] = true
        for ((id, number) in listOf("BC1" to "0001234567", "BC2" to "0007654321")) api.table("merchantBankCards")[id] = mapOf("merchantNo" to "M88",
            "currency" to "USD", "participantCode" to "ACLBKHPP", "bankName" to "ACLEDA", "accountName" to "DARA SOK", "accountNumber" to number)
        // a withdrawal to the second account, ordered and not yet paid
        api.table("trades")["T1"] = mapOf("tradeNo" to "T1", "payer" to "M88", "payerMerchant" to USER, "payee" to "0007654321",
            "bankCard" to api.table("merchantBankCards")["BC2"], "amt" to 1000L, "cy" to "USD", "status" to "10", "tradeType" to "14", "createTime" to 0L)
        withdrawTwentyToABank()
        val cards = { app.shown<com.chaos.module_coolcash.merchant.transfer.ui.WithdrawBankListFragment>()?.view?.findViewById<com.yanzhenjie.recyclerview.SwipeRecyclerView>(R.id.bank_rv) }
        val numbers = { (cards()?.originAdapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.map { (it as com.chaos.module_coolcash.merchant.transfer.model.BankCardBean).accountNumber } }
        // Both accounts in table order.
        app.idleUntil("the bank accounts") { numbers() == listOf("0001234567", "0007654321") }
        // a row's swipe menu: its Delete
        val delete = { position: Int -> cards()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920)
            // In each row, the first SwipeMenuView that has children holds Delete as its first
            // child.
            all(it.findViewHolderForAdapterPosition(position)!!.itemView).filterIsInstance<com.yanzhenjie.recyclerview.SwipeMenuView>().first { m -> m.childCount > 0 }.getChildAt(0).performClick() } }

        // the account a withdrawal goes to can't be removed: the app says so and asks nothing
        org.robolectric.shadows.ShadowToast.reset()
        delete(1)
        app.idleUntil("the word it can't") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.activity.getString(R.string.bank_card_no_del_tips) }
        // No delete call was made for the account with a withdrawal under way.
        assertFalse(api.calls.any { it.endsWith("deleteMerWithdrawBandCard.do") })

        // the other one is removed once confirmed: the list the server gives again holds the second only
        delete(0)
        // The delete's pop-up is found by its string.
        confirmThePopUp(app.activity.getString(R.string.del_confirm_tips))
        app.idleUntil("the account gone") { numbers() == listOf("0007654321") }
        assertEquals(listOf("BC2"), api.table("merchantBankCards").keys.toList())
    }

    /**
     * The limits page shows each account level's limits from the server. Row 1, the first after
     * the header, shows the business name and the three levels' limits with grouping: 1000 as
     * 1,000, 5000 as 5,000, and 10000.5 as 10,000.5.
     */
    @Test
    fun theLimitsPageShowsEachAccountLevelsLimitsFromTheServer() {
        api.table("limits")["1"] = mapOf("bizName" to "Transfer", "bizType" to 1, "classicsLevel" to "1000", "seniorLevel" to "5000",
            "enjoyLevel" to "10000.5", "currency" to "USD")
        openSetting("92005")
        val list = { app.shown<com.chaos.module_coolcash.main.ui.LimitMoneyFragment>()?.view?.findViewById<RecyclerView>(R.id.limit_list_recyclerview) }
        app.idleUntil("the limits") { (list()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 1 }
        list()!!.measure(0, 0); list()!!.layout(0, 0, 1080, 1920)
        // Row 0 is the header, so the limit is row 1.
        val row = list()!!.findViewHolderForAdapterPosition(1)!!.itemView // after the header
        assertEquals(listOf("Transfer", "1,000", "5,000", "10,000.5"), listOf(R.id.tv_limit_type, R.id.tv_classic_user, R.id.tv_advanced_user, R.id.tv_exclusive)
            .map { row.findViewById<TextView>(it).text.toString() })
    }

    /**
     * The terms page opens the KHQR terms page. Settings entry 92006 lists three terms. The third
     * opens a WebViewFragment whose url contains statement_ and whose title is the terms_khqr
     * string.
     */
    @Test
    fun theTermsPageOpensTheKhqrTermsPage() {
        openSetting("92006")
        val terms = { app.shown<com.chaos.module_coolcash.main.ui.TermsFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        app.idleUntil("the terms") { terms()?.adapter?.itemCount == 3 }
        tap(terms()!!, 2)
        val web = { app.shown<com.chaos.module_common_business.web.ui.WebViewFragment>() }
        app.idleUntil("the terms' page") { web() != null }
        assertEquals(true, web()!!.mUrl.contains("statement_")) // in the app's language
        assertEquals(app.activity.getString(R.string.terms_khqr), web()!!.mTitle)
    }

    /**
     * The contact page lists the server's contacts and copies an email. It lists one hotline and
     * one email, and tapping the email row puts the address on the clipboard.
     */
    @Test
    fun theContactPageListsTheServersContactsAndCopiesAnEmail() {
        api.table("walletContacts")["hotlines"] = listOf("023 999 888")
        api.table("walletContacts")["emails"] = listOf("help@wallet.example")
        openSetting("92007")
        val list = { app.shown<com.chaos.module_coolcash.main.ui.ContactUsFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        app.idleUntil("the contacts") { list()?.adapter?.itemCount == 2 }
        tap(list()!!, 1)
        val clipboard = app.activity.getSystemService(android.content.ClipboardManager::class.java)
        // Reads the clipboard's first item.
        app.idleUntil("the email copied") { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "help@wallet.example" }
    }

    /**
     * Two apartment bills are paid together as one order of their sum. Of four bills, only USER's
     * two with status 10 are listed. Selected together, they show 25000 + 1550 = 26550 cents,
     * $265.50. The confirmation makes order AO1 holding both slip numbers. The cashier pays it
     * with the pay password: USER keeps 30000 − 26550 = 3450 and the apartment merchant gets
     * 26550. The records then show AP-1, AP-2 and the already paid AP-3 as paid.
     */
    @Test
    fun twoApartmentBillsArePaidTogetherAsOneOrderOfTheirSum() {
        val now = System.currentTimeMillis()
        apartmentBill("1", USER, "Rent", 25000L, "10", now)
        apartmentBill("2", USER, "Water", 1550L, "10", now)
        apartmentBill("3", USER, "Rent", 25000L, "11", now) // paid
        apartmentBill("4", PAYEE, "Rent", 30000L, "10", now) // another tenant's
        (api.table("wallets")[USER] as MutableMap<String, Any?>).putAll(mapOf("tradePwd" to "135790", "USD" to 30000L))
        // A wallet for the apartment merchant, so the cashier can credit it.
        api.table("wallets")[WalletEndpoints.APARTMENT_MERCHANT] = mutableMapOf<String, Any?>("created" to true, "USD" to 0L, "KHR" to 0L)
        api.table("payTools")["apt"] = mapOf("merchantNo" to WalletEndpoints.APARTMENT_MERCHANT, "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
        api.table("walletFuncs")["8000"] = mapOf("bizType" to "8000", "area" to "RIBBON", "businessName" to "Apartment", "sort" to 1)
        tapTheHomesFunction()
        val page = { app.shown<com.chaos.module_coolcash.apartment.ui.ApartmentPayFragment>()?.view }
        val bills = { page()?.findViewById<RecyclerView>(R.id.apartment_bill_rv) }
        // Bill 3 is paid and bill 4 is another tenant's, so two are listed.
        app.idleUntil("the bills to pay") { (bills()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 2 }
        // select both, pay them together
        page()!!.findViewById<View>(R.id.tv_btn_select).performClick()
        // After select mode is on, these taps add rows 0 and 1.
        tap(bills()!!, 0)
        tap(bills()!!, 1)
        page()!!.findViewById<View>(R.id.tv_pay_now).performClick()
        val submit = { app.shown<com.chaos.module_coolcash.apartment.ui.PaymentSubmitFragment>()?.view }
        // the page's total (each bill listed shows its own amount too)
        app.idleUntil("the bills' total") { submit()?.let { v -> all(v).any { it.id == R.id.tv_money && (it as TextView).text.contains("265.50") } } == true }
        submit()!!.findViewById<View>(R.id.tv_pay_now).performClick()
        // the server's amount to confirm, then the order it makes of the two bills
        val confirm = { find<com.chaos.module_coolcash.apartment.ui.PayConfirmPopView>() }
        // The pop-up shows the amount to confirm.
        app.idleUntil("the amount to confirm") { confirm()?.findViewById<TextView>(R.id.tv_money)?.text?.contains("265.50") == true }
        confirm()!!.findViewById<View>(R.id.tv_confirm).performClick()
        // Waits until the server has made the order.
        app.idleUntil("the pay order") { api.table("apartmentOrders")["AO1"] != null }
        val order = api.table("apartmentOrders")["AO1"] as Map<*, *>
        // Slip numbers in selection order, the sum, and USER.
        assertEquals(listOf(listOf("AP-1", "AP-2"), 26550L, USER), listOf(order["feesNo"], order["cents"], order["loginName"]))

        // the cashier: the wallet pays the pay order with the pay password
        app.payAtTheCashier("135790")
        assertEquals(listOf(30000L - 26550L, 26550L), listOf((api.table("wallets")[USER] as Map<*, *>)["USD"], (api.table("wallets")[WalletEndpoints.APARTMENT_MERCHANT] as Map<*, *>)["USD"]))

        // the bills' records show the two bills paid
        RouterUtil.navigateTo("/cc/apartment_pay_record")
        // The records may open in the main activity or in one the app followed; each is searched
        // in turn.
        val records = { ((listOf(app.activity) + app.followed.map { it.get() as androidx.fragment.app.FragmentActivity })
            .firstNotNullOfOrNull { app.shownIn<com.chaos.module_coolcash.apartment.ui.PaymentRecordFragment>(it) }?.view?.findViewById<RecyclerView>(R.id.payment_record_rv)?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data }
        // Three records: USER's two bills just paid and the bill already paid.
        app.idleUntil("the records") { records()?.size == 3 }
        val paid = records()!!.map { it as com.chaos.module_coolcash.apartment.model.ApartmentBillBean }.filter { it.paymentStatus == "11" }.map { it.paymentSlipNo }
        // Sorted, so the order the records come in does not matter.
        assertEquals(listOf("AP-1", "AP-2", "AP-3"), paid.sortedBy { it })
    }

    /**
     * A pay order's link lists its bills and opens one's detail. The route with AO1 lists that
     * order's two paid bills; bill 3 belongs to another order. Row 1 opens a detail with the paid
     * status, holding AP-2 and Water.
     */
    @Test
    fun aPayOrdersLinkListsItsBillsAndOpensOnesDetail() {
        // Paid bills carry a finish time, added through `more`.
        fun bill(id: String, item: String, cents: Long) = apartmentBill(id, USER, item, cents, "11", System.currentTimeMillis(), "paymentFinishTime" to System.currentTimeMillis())
        bill("1", "Rent", 25000L)
        bill("2", "Water", 1550L)
        bill("3", "Rent", 25000L) // of another order
        api.table("apartmentOrders")["AO1"] = mapOf("loginName" to USER, "feesNo" to listOf("AP-1", "AP-2"), "cents" to 26550L, "currency" to "USD")
        app.start()
        signIn()
        // the link the pay order's messages carry
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("superapp://PayNow/apartmentOrderList?feesNo=AO1")
        val bills = { app.shown<com.chaos.module_coolcash.apartment.ui.PaymentOrderListFragment>()?.view?.findViewById<RecyclerView>(R.id.pay_order_rv) }
        app.idleUntil("the order's bills") { (bills()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 2 }
        // Row 1 is the second bill of the order.
        tap(bills()!!, 1)
        assertEquals(true, theBillsDetail(R.string.apartment_paid).containsAll(listOf("AP-2", "Water")))
    }

    /**
     * A refused bill shows the reason in its detail. The bill's refuse button opens a reason page.
     * The note submitted shows the success tip, and done returns to the bills page. Its records
     * list the bill, whose detail has the refused status and holds the note.
     */
    @Test
    fun aRefusedBillShowsTheReasonInItsDetail() {
        tapOnTheBillToPay(R.id.tv_refuse)
        val refuse = { app.shown<com.chaos.module_coolcash.apartment.ui.RefusePayFragment>()?.view }
        app.idleUntil("the reason's page") { refuse() != null }
        refuse()!!.findViewById<EditText>(R.id.et_note).setText("I moved out in May")
        refuse()!!.findViewById<View>(R.id.tv_submit).performClick()
        val result = { app.shown<com.chaos.module_coolcash.apartment.ui.UploadResultFragment>()?.view }
        app.idleUntil("the result") { result()?.findViewById<TextView>(R.id.tv_tips)?.text?.toString() == app.activity.getString(R.string.refuse_reason_submit_success) }
        result()!!.findViewById<View>(R.id.tv_done).performClick()

        // the records: the bill refused, its detail the reason
        val page = { app.shown<com.chaos.module_coolcash.apartment.ui.ApartmentPayFragment>() }
        // `===` compares the top fragment with the pay page instance itself.
        app.idleUntil("back on the bills") { app.activity.supportFragmentManager.fragments.last() === page() }
        page()!!.requireView().findViewById<View>(R.id.tv1_right).performClick()
        val records = { app.shown<com.chaos.module_coolcash.apartment.ui.PaymentRecordFragment>()?.view?.findViewById<RecyclerView>(R.id.payment_record_rv) }
        // The one refused bill is listed.
        app.idleUntil("the records") { (records()?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size == 1 }
        tap(records()!!, 0)
        assertEquals(true, theBillsDetail(R.string.refuse_pay).contains("I moved out in May"))
    }
}
