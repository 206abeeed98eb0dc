package com.chaos.superapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.main.ui.NameSettingFragment
import com.chaos.module_coolcash.main.ui.OpenWalletFragment
import com.chaos.module_coolcash.main.ui.PayPasswordFirstStepFragment
import com.chaos.module_coolcash.main.ui.PayPasswordLastStepFragment
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import com.chaos.module_coolcash.home.ui.WalletHomeFragment
import com.chaos.rpc.LoginLoader
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn
import standin.api.LanguageEndpoints
import standin.api.WalletEndpoints

/** The wallet (CoolCash) of a signed-in user: its home, pay password, transfer. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    companion object {
        private val api = ApiStandIn()
        const val USER = "855012345678"

        @BeforeClass
        @JvmStatic
        fun up() {
            LanguageEndpoints.register(api)
            WalletEndpoints.register(api).start()
        }

        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    @get:Rule
    val app = AppRun(api)

    @Before
    fun fill() {
        api.table("users")[USER] = mapOf("password" to "pw1", "nickName" to "Dara")
        api.table("wallets")[USER] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200",
            "upgradeStatus" to "12", "USD" to 12345L, "KHR" to 40000L)
    }

    /** Signs in as the log-in screen does: the password log-in (its reply the app keeps), then the profile. */
    private fun signIn() {
        LoginLoader.getInstance().loginWithPsw(USER, "pw1").subscribe({ LoginLoader.getInstance().getUserInfo().subscribe({}, {}) }, {})
        app.idleUntil("the log-in") { LoginLoader.getInstance().isLogin() }
    }

    private fun home() = app.shown<WalletHomeFragment>()

    private fun text(id: Int) = home()?.view?.findViewById<TextView>(id)?.text?.toString()

    /** The first view of type [T] in the latest pop-up's window (pop-ups show in a dialog of their own). */
    private inline fun <reified T : View> find(): T? =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, T::class.java) }

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun theHomeShowsTheBalances() {
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        app.idleUntil("the balances") { text(R.id.usd_balance_tv)?.contains("123.45") == true }
        assertEquals(true, text(R.id.khr_balance_tv)?.contains("40,000"))
    }

    @Test
    fun aUserWithoutAWalletOpensOneAndSetsThePayPassword() {
        api.table("wallets").remove(USER)
        app.start()
        signIn()
        RouterUtil.navigateTo("/cc/home")
        app.idleUntil("the open-wallet page") { app.shown<OpenWalletFragment>()?.view != null }
        app.shown<OpenWalletFragment>()!!.requireView().apply {
            findViewById<CheckBox>(R.id.cb_conditions).isChecked = true
            findViewById<View>(R.id.tv_btn_open).performClick()
        }
        app.idleUntil("the name page") { app.shown<NameSettingFragment>()?.view != null }
        app.shown<NameSettingFragment>()!!.requireView().apply {
            findViewById<TextView>(R.id.tv_birthday).text = "15/06/1990"
            findViewById<EditText>(R.id.et_first_name).setText("Dara")
            findViewById<EditText>(R.id.et_last_name).setText("Sok")
            findViewById<View>(R.id.tv_gender_value).performClick()
        }
        app.idleUntil("the gender list") { find<OptionListPopView>()?.findViewById<RecyclerView>(R.id.rv_option)?.adapter?.itemCount == 2 }
        find<OptionListPopView>()!!.findViewById<RecyclerView>(R.id.rv_option).let {
            it.measure(0, 0); it.layout(0, 0, 1080, 1920)
            it.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        app.idleUntil("next enabled") { app.shown<NameSettingFragment>()!!.requireView().findViewById<View>(R.id.tv_btn_next).isEnabled }
        app.shown<NameSettingFragment>()!!.requireView().findViewById<View>(R.id.tv_btn_next).performClick()

        app.idleUntil("the pay password page") { app.shown<PayPasswordFirstStepFragment>()?.view != null }
        app.shown<PayPasswordFirstStepFragment>()!!.requireView().findViewById<EditText>(R.id.snow_widget).setText("135790")
        app.idleUntil("the confirmation page") { app.shown<PayPasswordLastStepFragment>()?.view != null }
        val again = app.shown<PayPasswordLastStepFragment>()!!.requireView().findViewById<EditText>(R.id.snow_widget)
        // a confirmation that differs is not sent
        again.setText("135791")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(api.calls.any { it.endsWith("wallet/create.do") })
        again.setText("135790")

        app.idleUntil("the opened wallet's home") { text(R.id.usd_balance_tv)?.contains("0.00") == true }
        val wallet = api.table("wallets")[USER] as Map<*, *>
        assertEquals("135790", wallet["tradePwd"])
        assertEquals("DARA", wallet["firstName"])
    }
}
