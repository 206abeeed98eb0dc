package com.chaos.superapp

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.cash.CashWayAdapter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_supper.main.ui.MainActivity
import com.chaos.module_supper.main.ui.SpMainFragment
import com.chaos.module_supper.utils.BusinessGlobal
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.android.controller.ActivityController
import standin.api.ApiStandIn
import java.time.Duration

/**
 * The app as a user runs it, for the job tests: started from its launcher against the backend stand-in [api].
 * After each test its activity goes, as when the user leaves the app (the app's EventBus outlives a test).
 */
class AppRun(private val api: ApiStandIn) : ExternalResource() {
    companion object {
        /** The most real time one [idleUntil] waits: 3 minutes, far more than a page takes on a busy machine. */
        const val LIMIT_NANOS = 180_000_000_000L
    }

    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** Starts the launcher (the user leaves a running one first), on a first launch or after the language pick. */
    fun launch(firstLaunch: Boolean = false): MainActivity {
        leave()
        // a new process starts in the device's language: the app's own Locale.setDefault of an earlier test goes
        java.util.Locale.setDefault(java.util.Locale.US)
        BusinessGlobal.firstLauncher = firstLaunch
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Starts the launcher after the language pick of a first launch; returns once the tab host shows. */
    fun start(firstLaunch: Boolean = false): MainActivity {
        launch(firstLaunch)
        if (!firstLaunch) idleUntil("the tab host") { shown<SpMainFragment>() != null }
        return activity
    }

    /** Starts the app, then opens [path] through the app's own router, as a button or deep link does. */
    fun open(path: String): MainActivity = start().also { RouterUtil.navigateTo(path) }

    inline fun <reified T : Fragment> shown(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** Activities the app started that a test followed into (see [follow]); they go after the test. */
    val followed = mutableListOf<ActivityController<*>>()

    /**
     * Starts, as Android does, the activity of [type] the app asked for last (a route to an Activity); returns it.
     * The app's router starts it after its interceptors ran on their own thread, so it is waited for; the app's other
     * starts in the test (the launcher's location permission request) are passed over.
     */
    fun <A : Activity> follow(type: Class<A>): A {
        var intent: android.content.Intent? = null
        idleUntil("the start of ${type.simpleName}") {
            intent = generateSequence { shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .lastOrNull { it.component?.className == type.name } ?: intent
            intent != null
        }
        return Robolectric.buildActivity(type, intent).setup().also { followed += it }.get()
    }

    /** The last fragment of type [T] anywhere under [host] (child fragments too), or null. */
    inline fun <reified T : Fragment> shownIn(host: FragmentActivity): T? = fragmentsIn(host).filterIsInstance<T>().lastOrNull()

    /** Every fragment under [host], each before its child fragments. */
    fun fragmentsIn(host: FragmentActivity): List<Fragment> {
        val all = mutableListOf<Fragment>()
        fun walk(fragments: List<Fragment>): Unit = fragments.forEach { all += it; if (it.isAdded) walk(it.childFragmentManager.fragments) }
        walk(host.supportFragmentManager.fragments)
        return all
    }

    /**
     * Lets the main looper run (animations and posted work included) until [done], or fails naming [what]: after 400
     * rounds of 50 ms of the app's clock, and not before 30 s of the real one (on a busy machine the stand-in's answers
     * and the app's own threads come later, while the rounds go by as fast); and after [LIMIT_NANOS] of the real one
     * whatever the rounds, also where a page never comes to rest (work it posts again and again at the same instant,
     * which one idleFor would run for ever).
     */
    fun idleUntil(what: String, done: () -> Boolean) {
        val start = System.nanoTime()
        val late = { System.nanoTime() - start > LIMIT_NANOS }
        var rounds = 0
        while ((rounds++ < 400 || System.nanoTime() - start < 30_000_000_000L) && !late()) {
            if (!idleFor(50, late)) break
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what; calls: ${api.calls}")
    }

    /**
     * Idles until the stand-in has taken no new call and has no answer in the making for [rounds] rounds of [idleUntil]: the answers to what the page
     * asked are in, so a later answer can't draw the page again under the test's next tap.
     */
    fun idleUntilQuiet(rounds: Int = 8) {
        var seen = -1
        var still = 0
        idleUntil("the calls to end") { val n = api.calls.size; if (n == seen && api.answering.get() == 0) still++ else { seen = n; still = 0 }; still >= rounds }
    }

    /** The main looper's idleFor([millis]), task by task; false where it is [late] before its end. */
    private fun idleFor(millis: Long, late: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + millis
        while (true) {
            while (!looper.isIdle) { if (late()) return false; looper.runOneTask() }
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end) break
            ShadowSystemClock.advanceBy(Duration.ofMillis(next - SystemClock.uptimeMillis()))
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(maxOf(0L, end - SystemClock.uptimeMillis())))
        while (!looper.isIdle) { if (late()) return false; looper.runOneTask() }
        return true
    }

    /**
     * Signs in as the log-in page's password sign-in does on success (LoginLoader.login: the app's interceptor keeps
     * the session; then the re-login and login events and the profile fetch); returns once the app is signed in.
     */
    fun logIn(loginName: String, password: String) {
        var failure: String? = null
        var operatorNo: String? = null
        com.chaos.rpc.LoginLoader.getInstance().login(loginName, password, object : com.chaos.rpc.LoginLoader.ResultCallBack {
            override fun onSuc(bean: com.chaos.rpc.bean.LoginBean) {
                operatorNo = bean.operatorNo
                com.chaos.rpc.LoginLoader.getInstance().getUserInfo().subscribe({}, {})
                org.greenrobot.eventbus.EventBus.getDefault().post(com.chaos.module_common_business.event.ReloginEvent(""))
                org.greenrobot.eventbus.EventBus.getDefault().post(com.chaos.module_common_business.event.LoginEvent(""))
            }

            override fun onFail(msg: String?) {
                failure = msg ?: "log-in failed"
            }
        })
        idleUntil("the log-in") { failure != null || com.chaos.rpc.LoginLoader.getInstance().isLogin }
        failure?.let { fail(it) }
        // pages read the user (mobile, nickname) from the profile, which onSuc asks for: the app counts as signed in (its
        // interceptor kept the session) before onSuc has run, while the awaited number and that of no profile are both null
        idleUntil("the profile") { operatorNo != null && com.chaos.rpc.utils.GlobalVarUtils.userInfo.operatorNo == operatorNo }
    }

    /**
     * Pays the order the app handed to the cashier ([intent], else the last CashActivity start it asked for) from the
     * wallet, as the user does: the wallet pay way (unless chosen before), the pay order's confirmation, the pay
     * password, the pay result's done. Where the app has finished the cashier then, it goes as Android destroys it (its
     * close event goes to the order's page); else it shows the order's result itself.
     */
    fun payAtTheCashier(payPassword: String, intent: android.content.Intent? = null) {
        @Suppress("UNCHECKED_CAST")
        val cashier = (intent?.let { Robolectric.buildActivity(CashActivity::class.java, it).setup().also { c -> followed += c } }
            ?: follow(CashActivity::class.java).let { a -> followed.last { it.get() === a } }) as ActivityController<CashActivity>
        val ways = { cashier.get().supportFragmentManager.fragments.filterIsInstance<com.chaos.module_common_business.cash.CashPayOrderFragment>().firstOrNull()?.view }
        val wallet = { (ways()?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? CashWayAdapter)?.data?.indexOfFirst { it.key == CashActivity.CASHWAY_WALLET } ?: -1 }
        // a pay way the user chose before the cashier (the order page's wallet) goes straight to its confirmation
        if (cashier.get().mCashPayToolsCode.let { it == null || it == "0" }) {
            idleUntil("the wallet pay way") { wallet() >= 0 }
            idleUntilQuiet() // the pay ways' later answers draw the list again, unticked
            ways()!!.findViewById<RecyclerView>(R.id.recyclerView).let { it.measure(0, 0); it.layout(0, 0, 1080, 1920)
                it.findViewHolderForAdapterPosition(wallet())!!.itemView.findViewById<View>(R.id.rootView).performClick() }
            ways()!!.findViewById<View>(R.id.submit_txt).performClick()
        }
        val confirm = { cashier.get().supportFragmentManager.fragments.filterIsInstance<com.chaos.module_coolcash.transfer.ui.PayConfirmFragment>().firstOrNull()?.view }
        // its amount shown: the page has the pay order's trade (its confirm does nothing before)
        idleUntil("the pay order's confirmation") { confirm()?.findViewById<android.widget.TextView>(R.id.trade_amount_value)?.text?.isNotEmpty() == true }
        confirm()!!.findViewById<View>(R.id.tv_confirm).performClick()
        val pad = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
            .firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.zero_tv)?.parent as View? } }
        idleUntil("the pay password pop-up") { pad() != null }
        val keys = listOf(R.id.zero_tv, R.id.one_tv, R.id.two_tv, R.id.three_tv, R.id.four_tv, R.id.five_tv, R.id.six_tv,
            R.id.seven_tv, R.id.eight_tv, R.id.nine_tv)
        payPassword.forEach { pad()!!.rootView.findViewById<View>(keys[it - '0']).performClick() }
        // the wallet's pay result, closed with its done as the user does: the cashier takes the payment and goes on
        val result = follow(com.chaos.module_coolcash.transfer.ui.PayResultActivity::class.java)
        idleUntil("the pay result's done") { result.findViewById<View>(R.id.tv_confirm)?.hasOnClickListeners() == true }
        result.findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        if (cashier.get().isFinishing) { cashier.pause().stop().destroy(); followed -= cashier }
    }

    /**
     * After [payAtTheCashier], where the cashier shows the order paid on its own pay result: its "view order" (on once
     * its countdown ends) opens the order's page and leaves the cashier, which Android destroys.
     */
    fun viewTheOrderFromTheCashier() {
        val cashier = followed.last { it.get() is CashActivity }
        val viewOrder = { shownIn<com.chaos.module_common_business.payresult.PayResultFragment>(cashier.get() as CashActivity)?.view?.findViewById<View>(R.id.view_order_iv) }
        idleUntil("the order paid in the cashier") { viewOrder()?.isEnabled == true }
        viewOrder()!!.performClick()
        cashier.pause().stop().destroy()
        followed -= cashier
    }

    private fun leave() {
        followed.asReversed().forEach { it.pause().stop().destroy() }
        followed.clear()
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    override fun after() {
        leave()
        // screens the app started that no test drove to their end are still on the app's EventBus, which outlives
        // the test: they leave it, or the next test's routes would start their pages twice
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>
        subscribers.keys.toList().filter { it is Activity || it is Fragment || it is View }.forEach { bus.unregister(it) }
        // the app's preferences outlive a test in this JVM: a signed-in test signs out after itself
        com.chaos.rpc.LoginLoader.getInstance().clearLoginBean()
        // the sign-out keeps the log-in name, which a new install lacks: with the last test's name kept, the app counts
        // as signed in (a token and a name) once the next sign-in has written its token, before it writes its own name
        com.chaos.rpc.utils.GlobalVarUtils.loginName = ""
        // nor a pay way remembered: the mall's, the takeaway's or the cashier's last (the order pages and the cashier
        // preselect it, and a way another test picked may not be open to the next test's merchant)
        com.chaos.lib_common.utils.GlobalVarUtils.run { shopPayOnLineWay = 0; payOnlineMethod = 0; payMethod = "" }
        com.chaos.module_common_business.util.BusinessGlobal.run { selectedPayWay = -1; selectedPayWayResId = -1; selectedPayWayName = "" }
        com.chaos.lib_common.utils.GlobalVarUtils.taxiSelectPaymentMethod = ""
        // nor has a new install a delivery place picked (the groupon home measures its distances from it)
        com.chaos.lib_common.utils.GlobalVarUtils.run {
            selecttedAddress = ""; selecttedAddressLat = ""; selecttedAddressLont = ""; selecttedAddressNo = ""; selecttedAddressBean = ""
        }
    }
}
