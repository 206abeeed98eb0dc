package com.chaos.superapp

import standin.maps.GoogleMapStandIn
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.home.fragment.login.LoginActivity
import com.chaos.superapp.home.fragment.login.LoginNewV3Fragment
import com.chaos.superapp.home.fragment.login.RegisterNewFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.api.AccountEndpoints
import standin.api.AddressEndpoints
import standin.api.ApiStandIn
import standin.api.DeliveryEndpoints
import standin.api.LanguageEndpoints

/** The delivery part (superapp.home): signing in by password or SMS code, signing up by SMS code; the cart and its checkout. */
@RunWith(RobolectricTestRunner::class)
class DeliveryTest {
    companion object {
        private val api = ApiStandIn()

        @BeforeClass
        @JvmStatic
        fun up() {
            LanguageEndpoints.register(api)
            AccountEndpoints.register(api)
            AddressEndpoints.register(api)
            standin.api.ThirdPartySignInEndpoints.register(api)
            // the cashier, its wallet, the order's detail
            standin.api.CommonBusinessEndpoints.register(api)
            standin.api.WalletEndpoints.register(api)
            standin.api.DeliveryOrderEndpoints.register(api)
            standin.api.CouponActivityEndpoints.register(api) // the stores' coupons to take
            DeliveryEndpoints.register(api).start()
            // the login page's Cambodian prefix (855) and a local number 012345678
            api.table("users")["855012345678"] = mutableMapOf<String, Any?>("loginName" to "855012345678", "password" to "secret12",
                "operatorNo" to "OP1", "nickName" to "Dara", "mobile" to "855012345678")
        }

        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    @get:Rule
    val app = AppRun(api)

    private var login: LoginActivity? = null

    /** Opens the login screen as the app does, and its phone login page (the "log in by phone" button). */
    private fun loginPage(): View {
        // the code page's SMS countdown lives in its companion (it outlives the page, not the process): a fresh app has none
        RegisterNewFragment.clearCount()
        app.start()
        RouterUtil.navigateTo("/home/login_activity")
        val activity = app.follow(LoginActivity::class.java).also { login = it }
        app.idleUntil("the login screen") { app.shownIn<com.chaos.superapp.home.fragment.login.LoginNewV4Fragment>(activity)?.view != null }
        app.shownIn<com.chaos.superapp.home.fragment.login.LoginNewV4Fragment>(activity)!!.requireView()
            .findViewById<View>(R.id.txt_sms_login).performClick()
        app.idleUntil("the phone login page") { app.shownIn<LoginNewV3Fragment>(activity)?.view != null }
        return app.shownIn<LoginNewV3Fragment>(activity)!!.requireView()
    }

    /** Switches the phone login page to the password form and submits the number and password. */
    private fun submitPassword(password: String) {
        val view = loginPage()
        view.findViewById<View>(R.id.txt_login_psw_title).performClick()
        view.findViewById<EditText>(R.id.phone).setText("12345678")
        (view.findViewById<ViewGroup>(R.id.psw_input_edt).editText()).setText(password)
        app.idleUntil("the login button") { view.findViewById<View>(R.id.submit).isEnabled }
        view.findViewById<View>(R.id.submit).performClick()
    }

    private fun ViewGroup.editText(): EditText =
        (0 until childCount).map { getChildAt(it) }.firstNotNullOf { it as? EditText ?: (it as? ViewGroup)?.editText() }

    private fun shownText(text: String): Boolean {
        fun find(v: View): Boolean = v.isShown && v is TextView && v.text.toString().contains(text) ||
            v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) }
        return (listOfNotNull(login, app.activity).map { it.window.decorView } +
            org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }).any { find(it) }
    }

    @Test
    fun logInByPassword() {
        submitPassword("secret12")
        app.idleUntil("the signed-in session") { LoginLoader.getInstance().isLogin }
        assertEquals("855012345678", com.chaos.rpc.utils.GlobalVarUtils.loginName)
        assertEquals("855012345678", api.table("sessions")[com.chaos.rpc.utils.GlobalVarUtils.accessToken])
    }

    @Test
    fun aWrongPasswordShowsTheServersRefusal() {
        submitPassword("guess123")
        app.idleUntil("the refusal") { api.calls.any { it.endsWith("password.do") } && shownText("wrong account or password") }
        assertFalse(LoginLoader.getInstance().isLogin)
    }

    /** A number the server does not know signs up: the SMS code the server sent signs the new account in. */
    @Test
    fun signUpAndLogInBySmsCode() {
        val page = loginPage()
        page.findViewById<EditText>(R.id.phone).setText("87654321")
        app.idleUntil("the code button") { page.findViewById<View>(R.id.submit).isEnabled }
        page.findViewById<View>(R.id.submit).performClick()

        app.idleUntil("the code page and the SMS") {
            app.shownIn<RegisterNewFragment>(login!!)?.view != null && api.table("smsCodes")["855087654321"] != null
        }
        assertFalse(api.table("users").containsKey("855087654321"))
        val boxes = app.shownIn<RegisterNewFragment>(login!!)!!.requireView().findViewById<ViewGroup>(R.id.code_view)
        (boxes.getChildAt(0) as EditText).setText("0000".takeIf { it != api.table("smsCodes")["855087654321"] } ?: "1111")
        app.idleUntil("the refusal") { shownText("Incorrect verification code") }
        assertFalse(LoginLoader.getInstance().isLogin)

        (0 until boxes.childCount).forEach { (boxes.getChildAt(it) as EditText).setText("") }
        (boxes.getChildAt(0) as EditText).setText(api.table("smsCodes")["855087654321"] as String)
        app.idleUntil("the signed-in session") { LoginLoader.getInstance().isLogin }
        assertEquals("855087654321", com.chaos.rpc.utils.GlobalVarUtils.loginName)
        assertTrue(api.table("users").containsKey("855087654321"))
    }

    /** Back from the code page while its countdown runs, another number typed gets a code of its own. */
    @Test
    fun anotherNumberTypedAfterGoingBackFromTheCodePageGetsItsOwnCode() {
        api.table("smsCodes").remove("855087654322")
        smsCodePage("87654321")
        login!!.onBackPressed()
        val page = { app.shownIn<LoginNewV3Fragment>(login!!)?.view }
        app.idleUntil("the phone login page again") { app.shownIn<RegisterNewFragment>(login!!) == null && page() != null }
        page()!!.findViewById<EditText>(R.id.phone).setText("87654322")
        app.idleUntil("the code button") { page()!!.findViewById<View>(R.id.submit).isEnabled }
        page()!!.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the code page and the SMS to the other number") {
            app.shownIn<RegisterNewFragment>(login!!)?.view != null && api.table("smsCodes")["855087654322"] != null
        }
    }

    /** A number's SMS log-in code page, opened from the phone login page with [phone] typed once the server sent the code. */
    private fun smsCodePage(phone: String): ViewGroup {
        api.table("smsCodes").remove("8550$phone")
        val page = loginPage()
        page.findViewById<EditText>(R.id.phone).setText(phone)
        app.idleUntil("the code button") { page.findViewById<View>(R.id.submit).isEnabled }
        page.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the code page and the SMS") { app.shownIn<RegisterNewFragment>(login!!)?.view != null && api.table("smsCodes")["8550$phone"] != null }
        return app.shownIn<RegisterNewFragment>(login!!)!!.requireView().findViewById(R.id.code_view)
    }

    /** The code page's voice link (855 numbers): a call reads out a new code, which the user types as the SMS code, and is signed in. */
    @Test
    fun theCodeReadOutByAVoiceCallSignsIn() {
        val boxes = smsCodePage("12345678")
        val sms = api.table("smsCodes")["855012345678"]
        val voice = app.shownIn<RegisterNewFragment>(login!!)!!.requireView().findViewById<TextView>(R.id.resend_voice)
        app.idleUntil("the voice link") { voice.isShown }
        (voice.text as android.text.Spanned).getSpans(0, voice.text.length, android.text.style.ClickableSpan::class.java).single().onClick(voice)
        app.idleUntil("the code of the call") { api.table("smsCodes")["855012345678"].let { it != null && it != sms } }
        (boxes.getChildAt(0) as EditText).setText(api.table("smsCodes")["855012345678"] as String)
        app.idleUntil("the signed-in session") { LoginLoader.getInstance().isLogin }
        assertEquals("855012345678", api.table("sessions")[com.chaos.rpc.utils.GlobalVarUtils.accessToken])
    }

    /** A user signed up by SMS code has no login password: the password manager's "set" takes one, which then signs the user in. */
    @Test
    fun aFirstLoginPasswordSetInThePasswordManagerSignsIn() {
        val me = "855060606060"
        standin.api.SuperAppEndpoints.register(api) // the password manager's checks
        val boxes = smsCodePage("60606060")
        (boxes.getChildAt(0) as EditText).setText(api.table("smsCodes")[me] as String)
        app.idleUntil("the signed-in session and the log-in screen closed") { LoginLoader.getInstance().isLogin && login!!.isFinishing }
        RouterUtil.navigateTo("/sp/psw_manager")
        val manager = { app.shown<com.chaos.module_supper.mine.ui.PswManagerFragment>()?.view }
        app.idleUntil("the password manager's set") { manager()?.findViewById<View>(R.id.set_login_psw_tv)?.isShown == true }
        manager()!!.findViewById<View>(R.id.set_login_psw_tv).performClick()
        val form = { app.shown<com.chaos.superapp.home.fragment.login.SetPswFragment>()?.view }
        app.idleUntil("the password form") { form() != null }
        form()!!.findViewById<commons.android.app.fenmemex.uinorm_library.widget.NormalEditText>(R.id.psw1).editText.setText("first8pw")
        form()!!.findViewById<commons.android.app.fenmemex.uinorm_library.widget.NormalEditText>(R.id.psw2).editText.setText("first8pw")
        app.idleUntil("its save") { form()!!.findViewById<View>(R.id.submit).isEnabled }
        form()!!.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the form closed") { app.shown<com.chaos.superapp.home.fragment.login.SetPswFragment>() == null }
        app.logIn(me, "first8pw")
    }

    /** Forgot password: the login page's link, the number, then the code the server sent opens the new-password page, whose password then signs in. */
    @Test
    fun forgotPasswordsSmsCodeSetsTheNewPassword() {
        val me = "855023232323"
        api.table("users")[me] = mutableMapOf<String, Any?>("loginName" to me, "password" to "old-pw12", "operatorNo" to "OP23", "mobile" to me)
        loginPage().findViewById<View>(R.id.forget_psw_tv).performClick()
        app.idleUntil("the forgot-password page") { app.shownIn<com.chaos.superapp.home.fragment.login.ForgetPswNewFragment>(login!!)?.view != null }
        val page = app.shownIn<com.chaos.superapp.home.fragment.login.ForgetPswNewFragment>(login!!)!!.requireView()
        page.findViewById<EditText>(R.id.phone).setText("23232323")
        app.idleUntil("the code button") { page.findViewById<View>(R.id.submit).isEnabled }
        page.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the code page and the SMS") {
            app.shownIn<RegisterNewFragment>(login!!)?.view != null && api.table("smsCodes")[me] != null
        }
        val boxes = app.shownIn<RegisterNewFragment>(login!!)!!.requireView().findViewById<ViewGroup>(R.id.code_view)
        (boxes.getChildAt(0) as EditText).setText(api.table("smsCodes")[me] as String)
        val form = { app.shownIn<com.chaos.superapp.home.fragment.login.SetPswNewFragment>(login!!)?.view }
        app.idleUntil("the new-password page") { form() != null }
        assertTrue(api.table("apiTickets").containsValue(me))
        form()!!.findViewById<commons.android.app.fenmemex.uinorm_library.widget.NormalEditText>(R.id.psw1).editText.setText("newpass8")
        form()!!.findViewById<commons.android.app.fenmemex.uinorm_library.widget.NormalEditText>(R.id.psw2).editText.setText("newpass8")
        app.idleUntil("its confirm") { form()!!.findViewById<View>(R.id.submit).isEnabled }
        form()!!.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the page closed") { app.shownIn<com.chaos.superapp.home.fragment.login.SetPswNewFragment>(login!!) == null }
        app.logIn(me, "newpass8")
    }

    /** The password manager's "forgot" of the login password: the SMS code to the user's number opens the new password, which the account takes; the user is signed out. */
    @Test
    fun aForgottenLoginPasswordIsResetWithTheSmsCode() {
        val me = "855050505050"
        standin.api.SuperAppEndpoints.register(api) // the password manager's checks
        api.table("users")[me] = mutableMapOf("loginName" to me, "password" to "pw-$me", "nickName" to "Bopha", "operatorNo" to "op$me", "mobile" to me)
        app.start()
        app.logIn(me, "pw-$me")
        app.open("/sp/setting")
        val settings = { app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()?.view }
        app.idleUntil("the settings") { settings() != null }
        settings()!!.findViewById<View>(R.id.pswManagerCl).performClick()
        val manager = { app.shown<com.chaos.module_supper.mine.ui.PswManagerFragment>()?.view }
        app.idleUntil("the password manager") { manager()?.findViewById<View>(R.id.change_login_psw_tv)?.isShown == true }
        manager()!!.findViewById<View>(R.id.change_login_psw_tv).performClick()
        val remember = { app.shown<com.chaos.module_supper.mine.ui.PswRememberFragment>()?.view }
        app.idleUntil("the remembered-or-not page") { remember() != null }
        remember()!!.findViewById<View>(R.id.forget_tv).performClick()
        val code = { app.shown<com.chaos.superapp.home.fragment.login.RegisterFragment>()?.view }
        app.idleUntil("the code page and the SMS") { code() != null && api.table("smsCodes")[me] != null }
        waitOutTheResendCountdown()
        (code()!!.findViewById<android.view.ViewGroup>(R.id.code_view).getChildAt(0) as android.widget.EditText).setText(api.table("smsCodes")[me] as String)
        val form = { app.shown<com.chaos.superapp.home.fragment.login.SetPswFragment>()?.view }
        app.idleUntil("the new password page") { form() != null }
        form()!!.findViewById<commons.android.app.fenmemex.uinorm_library.widget.NormalEditText>(R.id.psw1).editText.setText("newpass8")
        form()!!.findViewById<commons.android.app.fenmemex.uinorm_library.widget.NormalEditText>(R.id.psw2).editText.setText("newpass8")
        app.idleUntil("its save") { form()!!.findViewById<View>(R.id.submit).isEnabled }
        form()!!.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the new password and the sign-out") { (api.table("users")[me] as Map<*, *>)["password"] == "newpass8" && !com.chaos.rpc.LoginLoader.getInstance().isLogin }
        assertFalse(api.table("sessions").containsValue(me))
    }

    /** The password log-in's "forgot": the number typed goes to the forgot-password page, whose next sends the code for the reset. */
    @Test
    fun thePasswordLogInsForgotSendsTheResetCodeToTheNumberTyped() {
        RegisterNewFragment.clearCount()
        api.table("smsCodes").remove("855012345678")
        app.open("/home/login")
        app.idleUntil("the log-in page") { app.shown<com.chaos.superapp.home.fragment.login.LoginFragment>()?.view != null }
        app.shown<com.chaos.superapp.home.fragment.login.LoginFragment>()!!.requireView().findViewById<View>(R.id.psw_login_tv).performClick()
        val password = { app.shown<com.chaos.superapp.home.fragment.login.LoginWithPswFragment>()?.view }
        app.idleUntil("the password log-in") { password() != null }
        password()!!.findViewById<EditText>(R.id.phone).setText("12345678")
        password()!!.findViewById<View>(R.id.forget_psw_tv).performClick()
        val forgot = { app.shown<com.chaos.superapp.home.fragment.login.ForgetPswFragment>()?.view }
        app.idleUntil("the forgot-password page with the number") { forgot()?.findViewById<EditText>(R.id.phone)?.text?.endsWith("12345678") == true }
        // a new install has no zone, which the page takes for China's: the user picks Cambodia's code and types the number again
        forgot()!!.findViewById<View>(R.id.prefix_btn).performClick()
        val codes = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.tag_kh_tv) } }
        app.idleUntil("the country codes") { codes() != null }
        codes()!!.performClick()
        forgot()!!.findViewById<EditText>(R.id.phone).setText("12345678")
        app.idleUntil("its next") { forgot()!!.findViewById<View>(R.id.submit).isEnabled }
        forgot()!!.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the code page and the SMS") {
            app.shown<com.chaos.superapp.home.fragment.login.RegisterFragment>()?.view != null && api.table("smsCodes")["855012345678"] != null
        }
        waitOutTheResendCountdown()
    }

    /** Back from the reset code page while its countdown runs, another number's next sends the reset code to that number. */
    @Test
    fun anotherNumberTypedAfterGoingBackFromTheResetCodePageGetsItsOwnCode() {
        val other = "855023232323"
        api.table("users")[other] = mutableMapOf<String, Any?>("loginName" to other, "password" to "old-pw12", "operatorNo" to "OP23", "mobile" to other)
        api.table("smsCodes").remove(other)
        api.table("smsCodes").remove("855012345678")
        app.open("/home/login")
        app.idleUntil("the log-in page") { app.shown<com.chaos.superapp.home.fragment.login.LoginFragment>()?.view != null }
        app.shown<com.chaos.superapp.home.fragment.login.LoginFragment>()!!.requireView().findViewById<View>(R.id.psw_login_tv).performClick()
        val password = { app.shown<com.chaos.superapp.home.fragment.login.LoginWithPswFragment>()?.view }
        app.idleUntil("the password log-in") { password() != null }
        password()!!.findViewById<EditText>(R.id.phone).setText("12345678")
        password()!!.findViewById<View>(R.id.forget_psw_tv).performClick()
        val forgot = { app.shown<com.chaos.superapp.home.fragment.login.ForgetPswFragment>()?.view }
        app.idleUntil("the forgot-password page with the number") { forgot()?.findViewById<EditText>(R.id.phone)?.text?.endsWith("12345678") == true }
        forgot()!!.findViewById<View>(R.id.prefix_btn).performClick()
        val codes = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.tag_kh_tv) } }
        app.idleUntil("the country codes") { codes() != null }
        codes()!!.performClick()
        forgot()!!.findViewById<EditText>(R.id.phone).setText("12345678")
        app.idleUntil("its next") { forgot()!!.findViewById<View>(R.id.submit).isEnabled }
        forgot()!!.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the code page and the SMS") {
            app.shown<com.chaos.superapp.home.fragment.login.RegisterFragment>()?.view != null && api.table("smsCodes")["855012345678"] != null
        }
        app.activity.onBackPressed()
        app.idleUntil("the forgot-password page again") { app.shown<com.chaos.superapp.home.fragment.login.RegisterFragment>() == null && forgot() != null }
        forgot()!!.findViewById<EditText>(R.id.phone).setText("23232323")
        app.idleUntil("its next") { forgot()!!.findViewById<View>(R.id.submit).isEnabled }
        forgot()!!.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the code page and the SMS to the other number") {
            app.shown<com.chaos.superapp.home.fragment.login.RegisterFragment>()?.view != null && api.table("smsCodes")[other] != null
        }
        waitOutTheResendCountdown()
    }

    /**
     * Waits on the code page until its resend countdown ends: the page keeps the seconds left for its next visit, which
     * then sends no code. The countdown's ticks are rescheduled by the wall clock, which the paused looper's idling
     * doesn't move, so each waits a second longer than the one before.
     */
    private fun waitOutTheResendCountdown() {
        val resend = { app.shown<com.chaos.superapp.home.fragment.login.RegisterFragment>()!!.requireView().findViewById<View>(R.id.resend) }
        app.idleUntil("the resend countdown") { !resend().isEnabled }
        repeat(40) { if (resend().isEnabled) return else shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1)) }
        assertTrue("the resend countdown's end", resend().isEnabled)
    }

    /** The password log-in's SMS link: the number typed, the code the server sent signs in. */
    @Test
    fun thePasswordLogInsSmsLinkSignsInWithTheCodeSent() {
        RegisterNewFragment.clearCount()
        api.table("smsCodes").remove("855012345678")
        app.open("/home/login_with_psw_new")
        app.idleUntil("the password log-in") { app.shown<com.chaos.superapp.home.fragment.login.LoginWithPswNewFragment>()?.view != null }
        app.shown<com.chaos.superapp.home.fragment.login.LoginWithPswNewFragment>()!!.requireView().findViewById<View>(R.id.psw_login_tv).performClick()
        val sms = { app.shown<com.chaos.superapp.home.fragment.login.LoginWithSmsFragment>()?.view }
        app.idleUntil("the SMS log-in") { sms() != null }
        sms()!!.findViewById<EditText>(R.id.phone).setText("12345678")
        app.idleUntil("the code button") { sms()!!.findViewById<View>(R.id.submit).isEnabled }
        sms()!!.findViewById<View>(R.id.submit).performClick()
        val code = { app.shown<RegisterNewFragment>()?.view }
        app.idleUntil("the code page and the SMS") { code() != null && api.table("smsCodes")["855012345678"] != null }
        (code()!!.findViewById<ViewGroup>(R.id.code_view).getChildAt(0) as EditText).setText(api.table("smsCodes")["855012345678"] as String)
        app.idleUntil("the signed-in session") { LoginLoader.getInstance().isLogin && api.table("sessions")[com.chaos.rpc.utils.GlobalVarUtils.accessToken] == "855012345678" }
    }

    /** A page that sends the user to the log-in, whose SMS link then takes an invite code: the code sent signs in and goes on to that page. */
    @Test
    fun theSmsLogInWithAnInviteCodeGoesOnToThePageThatAskedForIt() {
        RegisterNewFragment.clearCount()
        api.table("smsCodes").remove("855012345678")
        app.start()
        RouterUtil.navigateTo(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/login_with_psw_new").withString("login_skip_path", "/sp/setting"))
        app.idleUntil("the password log-in") { app.shown<com.chaos.superapp.home.fragment.login.LoginWithPswNewFragment>()?.view != null }
        app.shown<com.chaos.superapp.home.fragment.login.LoginWithPswNewFragment>()!!.requireView().findViewById<View>(R.id.psw_login_tv).performClick()
        val sms = { app.shown<com.chaos.superapp.home.fragment.login.LoginWithSmsFragment>()?.view }
        app.idleUntil("the SMS log-in") { sms() != null }
        sms()!!.findViewById<EditText>(R.id.phone).setText("12345678")
        sms()!!.findViewById<EditText>(R.id.edit_invite_code).setText("FRIEND8")
        app.idleUntil("the code button") { sms()!!.findViewById<View>(R.id.submit).isEnabled }
        sms()!!.findViewById<View>(R.id.submit).performClick()
        val code = { app.shown<RegisterNewFragment>()?.view }
        app.idleUntil("the code page and the SMS") { code() != null && api.table("smsCodes")["855012345678"] != null }
        (code()!!.findViewById<ViewGroup>(R.id.code_view).getChildAt(0) as EditText).setText(api.table("smsCodes")["855012345678"] as String)
        app.idleUntil("the signed-in session") { LoginLoader.getInstance().isLogin }
        app.idleUntil("the page that asked for the log-in") { app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()?.view != null }
    }

    /** The older log-in page's SMS log-in with an invite code also goes on to the page that asked for the log-in. */
    @Test
    fun theOlderLogInPagesInviteCodeLogInGoesOnToThePageThatAskedForIt() {
        api.table("smsCodes").remove("855012345678")
        app.start()
        RouterUtil.navigateTo(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/login").withString("login_skip_path", "/sp/setting"))
        val page = { app.shown<com.chaos.superapp.home.fragment.login.LoginFragment>()?.view }
        app.idleUntil("the log-in page") { page() != null }
        page()!!.findViewById<EditText>(R.id.phone).setText("12345678")
        page()!!.findViewById<EditText>(R.id.edit_invite_code).setText("FRIEND8")
        app.idleUntil("the code button") { page()!!.findViewById<View>(R.id.submit).isEnabled }
        page()!!.findViewById<View>(R.id.submit).performClick()
        val code = { app.shown<com.chaos.superapp.home.fragment.login.RegisterFragment>()?.view }
        app.idleUntil("the code page and the SMS") { code() != null && api.table("smsCodes")["855012345678"] != null }
        (code()!!.findViewById<ViewGroup>(R.id.code_view).getChildAt(0) as EditText).setText(api.table("smsCodes")["855012345678"] as String)
        app.idleUntil("the signed-in session") { LoginLoader.getInstance().isLogin }
        app.idleUntil("the page that asked for the log-in") { app.shown<com.chaos.module_supper.mine.ui.SettingFragmentS>()?.view != null }
    }

    /** The cart lists the signed-in user's store carts from the server; a store's "order now" opens the checkout. */
    @Test
    fun cartListsTheServersCartAndChecksOut() {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        val root = cart()
        assertTrue(shownText("7.00")) // 2 x 3.50, the total the server computed
        orderNow(root)
        app.idleUntil("the checkout with the cart's items") {
            app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view?.let { textIn(it, "Beef noodles") } == true
        }
        assertEquals("S1", app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()!!.cartBean.storeNo)
    }

    /** The checkout's goods unfolded and folded again show an actual price only on the row of the dish that has one. */
    @Test
    fun theCheckoutsGoodsFoldedAgainShowAnActualPriceOnlyOnItsOwnRow() {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        orderNow(cart(*(2..6).map { n -> mapOf("id" to "C$n", "goodsId" to "100$n", "goodsSkuId" to "200$n", "goodsNameI18n" to "Dish $n", "purchaseQuantity" to "1",
            "availableStock" to "99", "goodsState" to "10", "salePrice" to mapOf("amount" to "3.00")) + if (n == 2) mapOf("commodityActualPrice" to 2.5) else emptyMap() }.toTypedArray()))
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        val goods = { page()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.product_recyclerView)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        val toggle = { Thread.sleep(600); page()!!.findViewById<View>(R.id.good_expand).performClick() } // the button takes one click in 500 ms
        app.idleUntil("the first three goods") { goods()?.adapter?.itemCount == 3 && goods()!!.childCount == 3 }
        toggle()
        app.idleUntil("the six goods") { goods()?.adapter?.itemCount == 6 && goods()!!.childCount == 6 }
        toggle()
        app.idleUntil("the three goods again") { goods()?.adapter?.itemCount == 3 && goods()!!.childCount == 3 }
        val actualPay = (0..2).map { goods()!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.actual_pay_amount) }
            .map { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
        assertEquals(listOf("", app.activity.getString(R.string.after_discount).format(2.5), ""), actualPay)
    }

    /** The signed-in user's cart page with one store's cart (2 x Beef noodles at 3.50, 99 left, and [more] lines), then the carts of [stores]. */
    private fun cart(vararg more: Map<String, Any?>, stores: List<Map<String, Any?>> = emptyList()): View {
        // the cart's store checks live in its adapter's companion (they outlive the page, not the process): a fresh app has none
        com.chaos.superapp.home.adapter.CartAdapter2.checkStatusArray.clear()
        com.chaos.superapp.home.adapter.CartAdapter2.itemMap.clear()
        api.table("orders").clear()
        api.table("carts")["855012345678"] = mutableListOf(mutableMapOf<String, Any?>("storeNo" to "S1", "storeNameI18n" to "Noodle House",
            "merchantNo" to "M1", "merchantStoreStatus" to "OPENING", "requiredPrice" to mapOf("amount" to "1.00"),
            "shopCartItemDTOS" to listOf(mutableMapOf("id" to "C1", "goodsId" to "1001", "goodsSkuId" to "2001", "goodsNameI18n" to "Beef noodles",
                "purchaseQuantity" to "2", "availableStock" to "99", "goodsState" to "10", "salePrice" to mapOf("amount" to "3.50"))) + more)) + stores
        app.start()
        app.logIn("855012345678", "secret12")
        RouterUtil.navigateTo("/home/cart")
        app.idleUntil("the cart") { shownText("Noodle House") && shownText("Beef noodles") }
        app.idleUntilQuiet()
        return app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartFragment>()!!.requireView()
    }

    /** The store's "order now" on the cart page [root]. */
    private fun orderNow(root: View) {
        root.findViewById<View>(R.id.check_store).performClick()
        root.findViewById<View>(R.id.order_now).performClick()
    }

    /** Order now: the checkout prices the cart with its packing and the store's delivery fee to the user's address in range; the order is paid in the cashier from the wallet. */
    @Test
    fun placesTheDeliveryOrderAndPaysItAtTheCashier() = try {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        // a bowl of noodles is packed in a box of 0.25
        api.table("products")["1001"] = mapOf("storeNo" to "S1", "name" to "Beef noodles", "salePrice" to "3.50", "availableStock" to "99", "skuId" to "2001", "packageFee" to "0.25")
        api.table("addresses")["855012345678"] = listOf(
            mapOf("addressNo" to "A2", "address" to "Siem Reap road 6", "consigneeName" to "Dara", "mobile" to "855012345678",
                "latitude" to "13.36", "longitude" to "103.86"), // out of the store's range
            mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara", "mobile" to "855012345678",
                "latitude" to "11.560", "longitude" to "104.920"))
        // the user's wallet, which pays at the cashier, and the store's merchant's pay ways
        api.table("wallets")["855012345678"] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200",
            "upgradeStatus" to "12", "USD" to 1000L, "KHR" to 0L, "tradePwd" to "135790")
        api.table("wallets")["M1"] = mutableMapOf<String, Any?>("created" to true, "USD" to 0L, "KHR" to 0L)
        api.table("payTools")["M1"] = mapOf("merchantNo" to "M1", "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
        orderNow(cart())
        val checkout = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>() }
        val page = { checkout()?.view }
        // both answers that set the pay way have come, in either order: the store's ("Pay online") and the user's
        // risk check, which sets the user's remembered way ("Choose" on a new install)
        app.idleUntil("the checkout's total, address and pay way") {
            page()?.let { textIn(it, "8.50") && textIn(it, "Street 51") && it.findViewById<View>(R.id.tv_submit_order).isEnabled } == true &&
                checkout()!!.mViewModel.let { it.riskUserPayMethod.value != null && it.getLiveDataCompose().value != null }
        }
        if (page()!!.findViewById<TextView>(R.id.method_value).text.toString() == app.activity.getString(R.string.choose)) pickTheWallet(page)
        // the order asks for the location once more: the user allows it
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        page()!!.findViewById<View>(R.id.tv_submit_order).performClick()
        val started = { shadowOf(app.activity).peekNextStartedActivity() ?: shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() }
        app.idleUntil("the cashier") { started()?.component?.className == com.chaos.module_common_business.cash.CashActivity::class.java.name }
        val order = api.table("orders")["DO1"] as Map<*, *>
        assertEquals(listOf("S1", "A1", "8.50"), listOf(order["storeNo"], order["addressNo"], order["amount"]))
        val business = started()!!.getStringExtra("CashBusiness")!!
        assertTrue(business, business.contains("DO1") && business.contains("8.50"))

        // the wallet pays it: the order's detail shows it paid, waiting for the store to accept it
        withPlayServices() // the order's detail shows its map
        app.payAtTheCashier("135790")
        app.viewTheOrderFromTheCashier()
        val detail = { app.shown<com.chaos.superapp.order.fragment.OrderDetailFragment>()?.view?.findViewById<ViewGroup>(R.id.order_detail_recycle) }
        app.idleUntil("the paid order's detail") {
            detail()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); textIn(it, app.activity.getString(R.string.common_order_detail_waiting_accept)) } == true
        }
        assertEquals(listOf(150L, 850L), listOf("855012345678", "M1").map { (api.table("wallets")[it] as Map<*, *>)["USD"] })
    } finally {
        api.table("products").remove("1001")
    }

    /** An order left unpaid (the cashier closed) is listed in the all-services Orders tab with the time left to pay it. */
    @Test
    fun anUnpaidOrderIsListedInTheOrdersTabWithTheTimeLeftToPayIt() {
        orderOnline()
        com.chaos.module_common_business.util.RouteUtil.getValidRoute("superapp://SuperApp/orderList")
        val all = { app.shown<com.chaos.module_supper.order.ui.SpOrderListFragment>()?.childFragmentManager?.fragments
            ?.filterIsInstance<com.chaos.module_supper.order.ui.SpSubOrderCommonFragment>()?.firstOrNull { it.arguments?.getString("position") == "10" } }
        val row = { all()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
            ?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }?.findViewHolderForAdapterPosition(0)?.itemView }
        app.idleUntil("the order's time to pay") { row()?.findViewById<TextView>(R.id.waiting_time_txt)?.text?.matches(Regex("1[45]:\\d\\d")) == true }
    }

    /** The checkout's address row lists the user's addresses in the store's reach; the one picked becomes the order's address. */
    @Test
    fun anotherAddressInReachIsPickedAtTheCheckout() {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        api.table("addresses")["855012345678"] = listOf(
            mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara", "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"),
            mapOf("addressNo" to "A2", "address" to "Siem Reap road 6", "consigneeName" to "Dara", "mobile" to "855012345678", "latitude" to "13.36", "longitude" to "103.86"),
            mapOf("addressNo" to "A3", "address" to "Riverside 3", "consigneeName" to "Dara", "mobile" to "855012345678", "latitude" to "11.570", "longitude" to "104.930"))
        orderNow(cart())
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        app.idleUntil("the checkout's address") { page()?.let { textIn(it, "Street 51") && it.findViewById<View>(R.id.tv_submit_order).isEnabled } == true }
        page()!!.findViewById<View>(R.id.choose_address).performClick()
        val choice = { app.shown<com.chaos.superapp.home.fragment.address.CartAddressSelectFragment>()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }
        app.idleUntil("the addresses") { choice()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); textIn(it, "Riverside 3") && textIn(it, "Siem Reap") } == true }
        val trials = api.calls.count { it.endsWith("yumnow-order-submit/v1/query") }
        itemOf(choice()!!, "Riverside 3")!!.performClick()
        app.idleUntil("the checkout with the address picked") {
            app.shown<com.chaos.superapp.home.fragment.address.CartAddressSelectFragment>() == null &&
                page()?.let { textIn(it, "Riverside 3") && !textIn(it, "Street 51") } == true && api.calls.count { it.endsWith("yumnow-order-submit/v1/query") } > trials
        }
    }

    /** The checkout's order button shows once the page is laid out, as no keyboard is up. */
    @Test
    fun theCheckoutsOrderButtonShowsWithNoKeyboardUp() {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        api.table("addresses")["855012345678"] = listOf(
            mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara", "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        orderNow(cart())
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        app.idleUntil("the checkout's address") { page()?.let { textIn(it, "Street 51") && it.findViewById<View>(R.id.tv_submit_order).isEnabled } == true }
        app.idleUntilQuiet()
        assertEquals(View.VISIBLE, page()!!.findViewById<View>(R.id.tv_submit_order).visibility)
    }

    /** The checkout's new address: a point picked on its map out of the store's reach is refused there; one in reach goes into the form. */
    @Test
    fun aNewAddressPickedOnTheCheckoutsMapMustBeInTheStoresReach() = keepingTheChosenPlace {
        place("6", 13.3601, 103.8601, "National Road 6", "Siem Reap", "Siem Reap")
        place("7", 11.5700, 104.9100, "Street 63", "Phnom Penh", "Phnom Penh")
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        orderNow(cart())
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        app.idleUntil("the checkout's address") { page()?.let { textIn(it, "Street 51") && it.findViewById<View>(R.id.tv_submit_order).isEnabled } == true }
        withPlayServices()
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        page()!!.findViewById<View>(R.id.choose_address).performClick()
        val choice = { app.shown<com.chaos.superapp.home.fragment.address.CartAddressSelectFragment>()?.view }
        app.idleUntil("the address choice") { choice()?.isShown == true }
        choice()!!.findViewById<View>(R.id.add).performClick()
        val form = { app.shown<com.chaos.superapp.home.fragment.address.AddNewAddressFragment>()?.view }
        app.idleUntil("the new-address form") { form()?.isShown == true }
        pickOnMap(form, com.google.android.gms.maps.model.LatLng(11.5701, 104.9101), "Street 63")

        form()!!.findViewById<View>(R.id.address).performClick()
        val map = { app.shown<com.chaos.superapp.home.fragment.address.SelectInMapFragment>()?.view }
        app.idleUntil("the map") { map()?.isShown == true }
        GoogleMapStandIn.pan(com.google.android.gms.maps.model.LatLng(13.3602, 103.8602))
        app.idleUntil("the place under the pin") { map()?.findViewById<TextView>(R.id.location_data)?.text?.contains("National Road 6") == true }
        map()!!.findViewById<View>(R.id.confim).performClick()
        app.idleUntil("the refusal") { shownText(app.activity.getString(R.string.not_in_scope_tips)) }
        assertFalse(form()!!.findViewById<TextView>(R.id.address_ed).text.contains("National Road 6"))
    }

    /** The checkout's total is shown in riels too, at the rate of the city the store is in. */
    @Test
    fun theCheckoutShowsItsTotalAtTheStoreCitysRate() = try {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        api.table("zones")["855120000"] = mapOf("zlevel" to "11", "name" to "Phnom Penh", "latitude" to "11.55", "longitude" to "104.91")
        api.table("zones")["855170000"] = mapOf("zlevel" to "11", "name" to "Siem Reap", "latitude" to "13.36", "longitude" to "103.86")
        api.table("exchangeRates")["855120000"] = listOf(mapOf("exchangeCurrency" to "KHR", "exchangeRate" to "4100", "exchangeUnit" to "KHR "))
        api.table("exchangeRates")["855170000"] = listOf(mapOf("exchangeCurrency" to "KHR", "exchangeRate" to "4000", "exchangeUnit" to "KHR "))
        orderNow(cart())
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        app.idleUntil("the total in riels") {
            page()?.findViewById<TextView>(R.id.total_exchange_dis_amount_0)?.let { it.visibility == View.VISIBLE && it.text.toString() == "KHR 32800.00" } == true
        }
        assertTrue(textIn(page()!!, "8.00"))
    } finally {
        api.table("exchangeRates").clear()
        api.table("zones").keys.removeAll(listOf("855120000", "855170000"))
        com.chaos.superapp.home.viewmodel.MerchantDetailViewModel.coCityExchangeRate = null
    }

    /** The checkout's delivery time offers the store's hours in half hours, today's and tomorrow's; the one picked shows as the order's time, and the order's detail keeps it. */
    @Test
    fun theCheckoutsDeliveryTimeIsPickedFromTheStoresHours() {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00", "businessHours" to listOf(listOf("00:00", "23:59")),
            "paymentMethods" to listOf("CASH_ON_DELIVERY"))
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        orderNow(cart())
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        app.idleUntil("the checkout's total") { page()?.let { textIn(it, "8.00") } == true }
        page()!!.findViewById<View>(R.id.delivery_time_layout).performClick()
        fun list(id: Int) = (onPopup(id) as? androidx.recyclerview.widget.RecyclerView)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        app.idleUntil("the store's days") { list(R.id.recyclerView1)?.adapter?.itemCount == 2 }
        list(R.id.recyclerView1)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // tomorrow
        app.idleUntil("tomorrow's half hours") { list(R.id.recyclerView2)?.adapter?.itemCount == 48 }
        list(R.id.recyclerView2)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 00:30
        app.idleUntil("the time picked") { page()!!.findViewById<TextView>(R.id.delivery_time).text.contains("00:30") }
        // ordered (cash on delivery, no change needed), its detail's delivery time is the one picked
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        app.idleUntilQuiet()
        page()!!.findViewById<View>(R.id.tv_submit_order).performClick()
        val reminder = { onPopup(R.id.btn_confirm) }
        app.idleUntil("the change reminder") { reminder() != null }
        reminder()!!.performClick()
        val result = { app.shown<com.chaos.superapp.order.fragment.PaySuccFragment>()?.view }
        app.idleUntil("the order's result") { result() != null }
        withPlayServices()
        result()!!.findViewById<View>(R.id.view_order_iv).performClick()
        val order = api.table("orders")["DO1"] as Map<*, *>
        val time = java.text.SimpleDateFormat("dd/MM/yyyy HH:mm").format(java.util.Date((order["eta"] as String).toLong()))
        assertEquals(listOf("20", true), listOf(order["deliveryTimelinessType"], time.endsWith(" 00:30")))
        val detail = { app.shown<com.chaos.superapp.order.fragment.OrderDetailFragment>()?.view?.findViewById<ViewGroup>(R.id.order_detail_recycle) }
        app.idleUntil("the order's time on its detail") {
            detail()?.let { (listOf(it) + descendants(it)).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { r -> r.measure(0, 0); r.layout(0, 0, 1080, 1920) }; textIn(it, time) } == true
        }
    }

    /** The checkout offers pickup and a partial refund of goods run out only where the store does. */
    @Test
    fun theCheckoutOffersPickupAndAPartialRefundWhereTheStoreDoes() {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        val cartPage = cart()
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        val shown = { id: Int -> page()!!.findViewById<View>(id).visibility == View.VISIBLE }
        orderNow(cartPage)
        // the page shows both until the server's answer
        app.idleUntil("the checkout of a store with neither") {
            page()?.let { textIn(it, "8.00") && !shown(R.id.clPickupStatus) && !shown(R.id.out_of_stock_layout) } == true
        }
        app.activity.onBackPressed()
        app.idleUntil("the cart again") { page() == null }
        api.table("stores")["S1"] = (api.table("stores")["S1"] as Map<*, *>).mapKeys { it.key as String } + ("pickUp" to true) + ("partialRefund" to true)
        cartPage.findViewById<View>(R.id.order_now).performClick() // the store is still ticked
        app.idleUntil("the checkout of a store with both") {
            page()?.let { textIn(it, "8.00") && shown(R.id.clPickupStatus) && shown(R.id.out_of_stock_layout) &&
                it.findViewById<View>(R.id.out_of_stock_layout).getTag(R.id.tag_key_data) == true } == true
        }
    }

    /** A store that takes cash on delivery only: over 5.00 the change reminder asks first; the order waits for the store, not for a payment, and its pay result opens it, with its goods. */
    @Test
    fun aCashOnDeliveryOrderAsksForChangeAndShowsItsResult() {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00", "paymentMethods" to listOf("CASH_ON_DELIVERY"))
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        orderNow(cart())
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        app.idleUntil("the checkout paid in cash") {
            page()?.let { textIn(it, "8.00") && it.findViewById<View>(R.id.tv_submit_order).isEnabled &&
                it.findViewById<TextView>(R.id.method_value).text == app.activity.getString(R.string.cash_on_delivery) } == true
        }
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        app.idleUntilQuiet()
        page()!!.findViewById<View>(R.id.tv_submit_order).performClick()
        val reminder = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.btn_confirm) } }
        app.idleUntil("the change reminder") { reminder() != null }
        assertTrue(api.table("orders").isEmpty())
        reminder()!!.performClick() // no change needed
        val result = { app.shown<com.chaos.superapp.order.fragment.PaySuccFragment>()?.view }
        app.idleUntil("the order's result") { result() != null }
        val order = api.table("orders")["DO1"] as Map<*, *>
        assertEquals(listOf("10", "8.00"), listOf(order["paymentMethod"], order["amount"]))

        withPlayServices() // the order's detail shows its map
        result()!!.findViewById<View>(R.id.view_order_iv).performClick()
        val detail = { app.shown<com.chaos.superapp.order.fragment.OrderDetailFragment>()?.view?.findViewById<ViewGroup>(R.id.order_detail_recycle) }
        app.idleUntil("the order's detail, waiting for the store") {
            detail()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); textIn(it, app.activity.getString(R.string.common_order_detail_waiting_accept)) } == true
        }
        // with the goods ordered
        val goods = detail()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.goods_recycle).also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        assertTrue(textIn(goods, "Beef noodles") && textIn(goods, "x2") && textIn(goods, "7.00"))
    }

    /** A user who paid cash on delivery last time keeps that way at a store that takes both cash and online payment. */
    @Test
    fun theCashWayPaidLastIsKeptAtAStoreThatTakesCashAndOnline() = try {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00",
            "paymentMethods" to listOf("ONLINE_PAYMENT", "CASH_ON_DELIVERY"))
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        val root = cart()
        com.chaos.lib_common.utils.GlobalVarUtils.payMethod = "1"
        orderNow(root)
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        app.idleUntil("the checkout paid in cash") {
            page()?.let { textIn(it, "8.00") && it.findViewById<View>(R.id.tv_submit_order).isEnabled &&
                it.findViewById<TextView>(R.id.method_value).text == app.activity.getString(R.string.cash_on_delivery) } == true
        }
    } finally {
        com.chaos.lib_common.utils.GlobalVarUtils.payMethod = ""
    }

    /** Cash on delivery: the change reminder takes an amount ending in a point, and the order is placed. */
    @Test
    fun theChangeReminderTakesAnAmountEndingInAPoint() {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00", "paymentMethods" to listOf("CASH_ON_DELIVERY"))
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        orderNow(cart())
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        app.idleUntil("the checkout paid in cash") {
            page()?.let { textIn(it, "8.00") && it.findViewById<View>(R.id.tv_submit_order).isEnabled &&
                it.findViewById<TextView>(R.id.method_value).text == app.activity.getString(R.string.cash_on_delivery) } == true
        }
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        app.idleUntilQuiet()
        page()!!.findViewById<View>(R.id.tv_submit_order).performClick()
        val reminder = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.btn_confirm) } }
        app.idleUntil("the change reminder") { reminder() != null }
        val amount = reminder()!!.rootView.findViewById<EditText>(R.id.et_keyword)
        amount.setText("20.")
        reminder()!!.performClick()
        app.idleUntil("the order's result") { app.shown<com.chaos.superapp.order.fragment.PaySuccFragment>() != null }
        assertTrue(api.table("orders")["DO1"] != null)
    }

    /** A user with no mobile: the checkout's pay way row asks for one first; the number checked by its SMS code is the account's, and the pay ways open. */
    @Test
    fun theCheckoutsPayWayAsksAUserWithNoMobileToSetOne() {
        @Suppress("UNCHECKED_CAST")
        val user = api.table("users")["855012345678"] as MutableMap<String, Any?>
        user.remove("mobile")
        try {
            api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
            api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
                "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
            api.table("payTools")["M1"] = mapOf("merchantNo" to "M1", "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
            RegisterNewFragment.clearCount()
            orderNow(cart())
            val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
            app.idleUntil("the checkout") { page()?.let { textIn(it, "8.00") && it.findViewById<View>(R.id.tv_submit_order).isEnabled } == true }
            page()!!.findViewById<View>(R.id.method_layout).performClick()
            val guide = { app.shown<com.chaos.superapp.home.fragment.login.PhoneSetGuideFragment>()?.view }
            app.idleUntil("the phone guide") { guide()?.findViewById<TextView>(R.id.tips)?.text?.isNotEmpty() == true }
            guide()!!.findViewById<View>(R.id.submit).performClick()
            val number = { app.shown<com.chaos.superapp.home.fragment.login.PhoneSetFragment>()?.view }
            app.idleUntil("the number page") { number() != null }
            // a new install knows no country: the user picks Cambodia's code
            number()!!.findViewById<View>(R.id.prefix_btn).performClick()
            val codes = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.tag_kh_tv) } }
            app.idleUntil("the country codes") { codes() != null }
            codes()!!.performClick()
            number()!!.findViewById<EditText>(R.id.phone).setText("12345678")
            app.idleUntil("its send button") { number()!!.findViewById<View>(R.id.submit).isEnabled }
            number()!!.findViewById<View>(R.id.submit).performClick()
            val check = { app.shown<com.chaos.superapp.home.fragment.login.ValidatePhoneFragment>()?.view }
            app.idleUntil("the code page and the SMS") { check() != null && api.table("smsCodes")["855012345678"] != null }
            assertEquals(null, user["mobile"])
            (check()!!.findViewById<ViewGroup>(R.id.code_view).getChildAt(0) as EditText).setText(api.table("smsCodes")["855012345678"] as String)
            app.idleUntil("the checkout again") {
                app.shown<com.chaos.superapp.home.fragment.login.ValidatePhoneFragment>() == null && app.shown<com.chaos.superapp.home.fragment.login.PhoneSetGuideFragment>() == null && page()?.isShown == true
            }
            assertEquals("855012345678", user["mobile"])
            // the pay way row now opens the pay ways
            page()!!.findViewById<View>(R.id.method_layout).performClick()
            val ways = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
                .firstNotNullOfOrNull { it.window?.decorView?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.pic_recycle) } }
            app.idleUntil("the checkout's pay ways") { ways()?.adapter?.itemCount?.let { it > 0 } == true }
            assertEquals(null, app.shown<com.chaos.superapp.home.fragment.login.PhoneSetGuideFragment>())
        } finally {
            user["mobile"] = "855012345678"
            com.chaos.lib_common.utils.GlobalVarUtils.setZone("")
        }
    }

    /** Orders store S1's cart (the cart page's with [lines] more, then the carts of [stores]; [order] ticks and sends what it orders) to the user's address in reach, to pay from the user's wallet (10 dollars): returns once the cashier is asked for. */
    private fun orderOnline(stores: List<Map<String, Any?>> = emptyList(), lines: List<Map<String, Any?>> = emptyList(), order: (View) -> Unit = ::orderNow) {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        api.table("payTools")["M1"] = mapOf("merchantNo" to "M1", "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
        api.table("wallets")["855012345678"] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200",
            "upgradeStatus" to "12", "USD" to 1000L, "KHR" to 0L, "tradePwd" to "135790")
        api.table("wallets")["M1"] = mutableMapOf<String, Any?>("created" to true, "USD" to 0L, "KHR" to 0L)
        order(cart(*lines.toTypedArray(), stores = stores))
        val checkout = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>() }
        val page = { checkout()?.view }
        app.idleUntil("the checkout, its address and its pay way") {
            page()?.let { textIn(it, "Street 51") && it.findViewById<View>(R.id.tv_submit_order).isEnabled } == true && checkout()!!.mViewModel.let { it.riskUserPayMethod.value != null && it.getLiveDataCompose().value != null }
        }
        if (page()!!.findViewById<TextView>(R.id.method_value).text.toString() == app.activity.getString(R.string.choose)) pickTheWallet(page)
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        page()!!.findViewById<View>(R.id.tv_submit_order).performClick()
        val started = { shadowOf(app.activity).peekNextStartedActivity() ?: shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() }
        app.idleUntil("the cashier") { started()?.component?.className == com.chaos.module_common_business.cash.CashActivity::class.java.name }
    }

    /** Picks the wallet on the checkout [page]'s pay way row, as the user does: the row, the wallet, the confirm. */
    private fun pickTheWallet(page: () -> View?) {
        page()!!.findViewById<View>(R.id.method_layout).performClick()
        val popup = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOfOrNull { it.window?.decorView?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.pic_recycle) } }
        app.idleUntil("the pay ways") { popup()?.adapter?.itemCount?.let { it > 0 } == true }
        popup()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        popup()!!.rootView.findViewById<View>(R.id.txt_confirm).performClick()
        app.idleUntil("the wallet as the pay way") {
            page()!!.findViewById<TextView>(R.id.method_value).text.toString() != app.activity.getString(R.string.choose)
        }
    }

    /** An order's detail names its store: a tap opens the store's page, on its own screen. */
    @Test
    fun theStoreOfAnOrdersDetailOpensItsPage() {
        api.table("stores")["S1"] = mapOf("storeNameI18n" to "Noodle House", "lat" to "11.556", "lon" to "104.928", "radiusKm" to "5")
        api.table("orders").clear()
        api.table("orders")["DO7"] = mapOf("orderNo" to "DO7", "loginName" to "855012345678", "reviewed" to false, "storeNo" to "S1",
            "storeName" to mapOf("en-US" to "Noodle House", "km-KH" to "Noodle House", "zh-CN" to "Noodle House"),
            "businessOrderState" to "done", "operationList" to emptyList<String>(), "businessLine" to "YumNow", "bizState" to "10",
            "orderTime" to "1765000000000", "actualPayAmount" to mapOf("amount" to "5.50", "cent" to "550", "centFactor" to "100", "currency" to "USD"),
            "items" to listOf(mapOf("commodityId" to "P1", "commodityName" to "Beef noodles", "quantity" to 1, "originalPrice" to mapOf("amount" to "4.50", "currency" to "USD"))))
        withPlayServices() // the order's detail shows its map
        app.start()
        app.logIn("855012345678", "secret12")
        com.chaos.lib_common.utils.GlobalVarUtils.run { selecttedAddressLat = "11.560"; selecttedAddressLont = "104.920" }
        RouterUtil.navigateTo("/discover/main")
        val list = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.order.fragment.SubOrderFragment>()
            .firstOrNull { it.arguments?.getString("position") == "10" }?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview) }
        app.idleUntil("the order") { list()?.adapter?.itemCount?.let { it > 0 } == true }
        app.idleUntilQuiet()
        list()!!.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        val store = { app.shown<com.chaos.superapp.order.fragment.OrderDetailFragment>()?.view?.findViewById<ViewGroup>(R.id.order_detail_recycle)
            ?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); descendants(it).firstOrNull { v -> v.id == R.id.goods_store_name_tv && (v as TextView).text == "Noodle House" } } }
        app.idleUntil("the order's store") { store() != null }
        store()!!.performClick()
        val screen = app.follow(com.chaos.superapp.home.fragment.activity.MerchantDetailActivity::class.java)
        val page = { app.shownIn<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>(screen) }
        app.idleUntil("the store's page") { page()?.mShopInfo != null }
        assertEquals("S1", page()!!.mStoreNo)
    }

    /** A done order's "order again" in the order list opens its store, whose cart the server empties and fills with the order's goods. */
    @Test
    fun orderAgainRefillsTheStoresCartWithTheOrdersGoods() {
        api.table("products").clear()
        api.table("products")["P1"] = mapOf("storeNo" to "S1", "menu" to "Noodles", "name" to "Beef noodles", "salePrice" to "3.50", "availableStock" to "99", "skuId" to "K1")
        api.table("products")["P2"] = mapOf("storeNo" to "S1", "menu" to "Drinks", "name" to "Iced tea", "salePrice" to "1.00", "availableStock" to "99", "skuId" to "K2")
        api.table("stores")["S1"] = mapOf("storeNameI18n" to "Noodle House", "lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "merchantNo" to "M1", "requiredPrice" to "2.00")
        api.table("orders").clear()
        api.table("orders")["DO8"] = mapOf("orderNo" to "DO8", "loginName" to "855012345678", "storeNo" to "S1", "bizState" to "20", "reviewed" to true,
            "storeName" to mapOf("en-US" to "Noodle House", "km-KH" to "Noodle House", "zh-CN" to "Noodle House"), "operationList" to listOf("RE_BUY"),
            "businessLine" to "YumNow", "orderTime" to "1765000000000", "actualPayAmount" to mapOf("amount" to "7.00", "cent" to "700", "centFactor" to "100", "currency" to "USD"),
            "items" to listOf(mapOf("commodityId" to "P1", "commodityName" to "Beef noodles", "quantity" to 2, "originalPrice" to mapOf("amount" to "3.50", "currency" to "USD"))))
        // the store's cart holds something else now
        api.table("carts")["855012345678"] = mutableListOf(mutableMapOf<String, Any?>("storeNo" to "S1", "storeNameI18n" to "Noodle House", "merchantNo" to "M1",
            "shopCartItemDTOS" to listOf(mutableMapOf("id" to "C2", "goodsId" to "P2", "goodsSkuId" to "K2", "goodsNameI18n" to "Iced tea",
                "purchaseQuantity" to "1", "availableStock" to "99", "goodsState" to "10", "salePrice" to mapOf("amount" to "1.00")))))
        app.start()
        app.logIn("855012345678", "secret12")
        com.chaos.lib_common.utils.GlobalVarUtils.run { selecttedAddressLat = "11.560"; selecttedAddressLont = "104.920" }
        RouterUtil.navigateTo("/discover/main")
        val list = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.order.fragment.SubOrderFragment>()
            .firstOrNull { it.arguments?.getString("position") == "10" }?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview) }
        app.idleUntil("the order") { list()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); textIn(it, "Noodle House") } == true }
        val again = { list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.option_recycle) }
        app.idleUntilQuiet()
        again().let { it.measure(0, 0); it.layout(0, 0, 1080, 200); it.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        app.idleUntil("the order's goods in the store's cart") { serverLines()?.map { it["goodsId"] to it["purchaseQuantity"] } == listOf("P1" to "2") }
        assertEquals("S1", app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>()!!.mStoreNo)
        // the new store cart on the cart page: the store's least order
        RouterUtil.navigateTo("/home/cart")
        app.idleUntil("the store's least order") { shownText(app.activity.getString(R.string.limit_send, "$2.00")) }
    }

    /** A line sold out since the cart was listed: the check before the checkout names it and the order goes nowhere. */
    @Test
    fun anOutOfStockLineBlocksTheOrder() {
        val root = cart()
        @Suppress("UNCHECKED_CAST")
        ((api.table("carts")["855012345678"] as List<Map<String, Any?>>)[0]["shopCartItemDTOS"] as List<MutableMap<String, Any?>>)[0]["availableStock"] = "1"
        orderNow(root)
        app.idleUntil("the out-of-stock notice") { shownText(app.activity.getString(R.string.delivery_expired_good_to_be_delete, 1)) }
        assertTrue(api.calls.any { it.endsWith("check-product-status") })
        assertEquals(null, app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>())
        assertTrue(api.table("orders").isEmpty())
        assertTrue(root.isShown)
    }

    /** The cart page's + sends the line's new count: the server's cart holds it, and the page shows the server's new total. */
    @Test
    fun theCartPagesPlusChangesTheServersQuantityAndTotal() {
        api.table("products")["1001"] = mapOf("storeNo" to "S1", "menu" to "Noodles", "name" to "Beef noodles", "salePrice" to "3.50", "availableStock" to "99", "skuId" to "2001")
        val root = cart()
        root.findViewById<View>(R.id.add_img).performClick()
        app.idleUntil("3 in the server's cart and its total shown") { serverLines()?.singleOrNull()?.get("purchaseQuantity") == "3" && shownText("10.50") }
    }

    /** A sold-out line's delete on the cart page takes it out of the server's cart; the page keeps the store's other line and counts it. */
    @Test
    fun aLineDeletedOnTheCartPageIsGoneFromTheServersCart() {
        val root = cart(mutableMapOf("id" to "C2", "goodsId" to "1002", "goodsSkuId" to "2002", "goodsNameI18n" to "Iced coffee",
            "purchaseQuantity" to "1", "availableStock" to "0", "goodsState" to "10", "salePrice" to mapOf("amount" to "1.00")))
        app.idleUntil("the sold-out line") { entryOf(root, "Iced coffee") != null }
        entryOf(root, "Iced coffee")!!.findViewById<View>(R.id.delete).performClick()
        app.idleUntil("the server's cart without it, the other line and its count shown") {
            serverLines()?.map { it["goodsId"] } == listOf("1001") && !shownText("Iced coffee") && shownText("Beef noodles")
                && shownText(app.activity.getString(R.string.cart_title) + "(2)")
        }
    }

    /** The cart page's edit mode: a line ticked goes from the server's cart (by its number) once the delete is confirmed. */
    @Test
    fun theCartsEditModeDeletesTheLinesTicked() {
        val root = cart()
        app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartFragment>()!!.tvEdit.performClick()
        app.idleUntil("the edit mode's line") { root.findViewById<View>(R.id.tv_delete).isShown && entryOf(root, "Beef noodles") != null }
        // the cart's answers still coming redraw the list unticked: the user ticks the line again
        app.idleUntil("the line ticked and the delete on") {
            root.findViewById<View>(R.id.tv_delete).isEnabled || run {
                entryOf(root, "Beef noodles")?.findViewById<android.widget.CompoundButton>(R.id.check_product)?.let { if (!it.isChecked) it.performClick() }; false
            }
        }
        root.findViewById<View>(R.id.tv_delete).performClick()
        app.idleUntil("the confirmation") { shownText(app.activity.getString(R.string.delete_tips)) }
        clickText(app.activity.getString(R.string.delete))
        app.idleUntil("the server's cart without the line") { (api.table("carts")["855012345678"] as List<*>).isEmpty() }
    }

    /** A store closed since its goods went in the cart: its "order now" turns into a delete, which once confirmed takes its cart off the server. */
    @Test
    fun aClosedStoresCartIsDeletedFromTheCartPage() = try {
        api.table("stores")["S1"] = mapOf("storeNameI18n" to "Noodle House", "lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "status" to DeliveryEndpoints.STORE_CLOSED)
        val root = cart()
        app.idleUntil("the closed store's delete") { root.findViewById<TextView>(R.id.order_now).text == app.activity.getString(R.string.delete) }
        root.findViewById<View>(R.id.order_now).performClick()
        app.idleUntil("the confirmation") { shownText(app.activity.getString(R.string.delete_tips)) }
        clickText(app.activity.getString(R.string.delete))
        app.idleUntil("the server's cart without the store and the count 0") {
            (api.table("carts")["855012345678"] as List<*>).isEmpty() && shownText(app.activity.getString(R.string.cart_title) + "(0)")
        }
    } finally {
        api.table("stores").remove("S1")
    }

    /** With a store ticked, another store's cart is deleted: the cart's title counts the goods left. */
    @Test
    fun theCartsTitleCountsTheGoodsLeftOnceAnotherStoresCartIsDeleted() = try {
        api.table("stores")["S2"] = mapOf("storeNameI18n" to "Tea Corner", "lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "status" to DeliveryEndpoints.STORE_CLOSED)
        val root = cart(stores = listOf(mutableMapOf("storeNo" to "S2", "storeNameI18n" to "Tea Corner", "merchantNo" to "M2",
            "shopCartItemDTOS" to listOf(mutableMapOf("id" to "C3", "goodsId" to "1003", "goodsSkuId" to "2003", "goodsNameI18n" to "Iced coffee",
                "purchaseQuantity" to "3", "availableStock" to "99", "goodsState" to "10", "salePrice" to mapOf("amount" to "1.00"))))))
        val title = { n: Int -> app.activity.getString(R.string.cart_title) + "($n)" }
        app.idleUntil("both stores' goods counted") { shownText(title(5)) }
        root.findViewById<View>(R.id.check_store).performClick() // Noodle House's
        app.idleUntilQuiet()
        val closed = { root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }.let { entryOf(it, "Tea Corner") } }
        app.idleUntil("the closed store's delete") { closed()?.findViewById<TextView>(R.id.order_now)?.text == app.activity.getString(R.string.delete) }
        closed()!!.findViewById<View>(R.id.order_now).performClick()
        app.idleUntil("the confirmation") { shownText(app.activity.getString(R.string.delete_tips)) }
        clickText(app.activity.getString(R.string.delete))
        app.idleUntil("the server's cart without the closed store") { (api.table("carts")["855012345678"] as List<*>).size == 1 }
        app.idleUntilQuiet()
        assertTrue(shownText(title(2)))
    } finally {
        api.table("stores").remove("S2")
    }

    /** An order of one store's cart takes its goods out of the server's cart: the cart page then lists only another store's. */
    @Test
    fun anOrderTakesItsGoodsOutOfTheCartAndLeavesAnotherStoresCart() {
        orderOnline(listOf(mutableMapOf("storeNo" to "S2", "storeNameI18n" to "Tea Corner", "merchantNo" to "M2",
            "shopCartItemDTOS" to listOf(mutableMapOf("id" to "C3", "goodsId" to "1003", "goodsSkuId" to "2003", "goodsNameI18n" to "Iced coffee",
                "purchaseQuantity" to "3", "availableStock" to "99", "goodsState" to "10", "salePrice" to mapOf("amount" to "1.00"))))))
        app.idleUntil("the server's cart with the other store only") {
            (api.table("carts")["855012345678"] as List<*>).map { (it as Map<*, *>)["storeNo"] } == listOf("S2") }
        // paid: the cashier's view of the order takes the user back to the main page, with the order on top
        withPlayServices()
        app.payAtTheCashier("135790")
        app.viewTheOrderFromTheCashier()
        app.idleUntil("the order's detail") { app.shown<com.chaos.superapp.order.fragment.OrderDetailFragment>() != null }
        RouterUtil.navigateTo("/home/cart")
        val cart = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartFragment>()?.view }
        app.idleUntil("the cart with the other store's goods only") { cart()?.let { textIn(it, "Iced coffee") && !textIn(it, "Beef noodles") } == true }
        app.idleUntilQuiet()
        // the other store, now in the first row, was never ticked
        assertEquals(false, cart()!!.findViewById<android.widget.CompoundButton>(R.id.check_store).isChecked)
        assertEquals(false, cart()!!.findViewById<View>(R.id.order_now).isEnabled)
    }

    /** Two of a store's three lines ticked: the checkout and the order take those two, and the server's cart keeps the third. */
    @Test
    fun anOrderOfTheLinesTickedLeavesTheOthersInTheCart() {
        fun line(goodsId: String, name: String, count: String, price: String) = mutableMapOf<String, Any?>("id" to "C$goodsId", "goodsId" to goodsId,
            "goodsSkuId" to "S$goodsId", "goodsNameI18n" to name, "purchaseQuantity" to count, "availableStock" to "99", "goodsState" to "10", "salePrice" to mapOf("amount" to price))
        orderOnline(lines = listOf(line("1002", "Fried spring rolls", "3", "1.50"), line("1003", "Lime soda", "1", "2.05"))) { root ->
            listOf("Beef noodles", "Fried spring rolls").forEach { entryOf(root, it)!!.findViewById<View>(R.id.check_product).performClick() }
            app.idleUntil("the total of the lines ticked") { root.findViewById<View>(R.id.order_now).isEnabled }
            root.findViewById<View>(R.id.order_now).performClick()
        }
        assertEquals(listOf("1001", "1002"), ((api.table("orders")["DO1"] as Map<*, *>)["items"] as List<*>).map { (it as Map<*, *>)["commodityId"] })
        assertEquals(listOf("1003"), serverLines()?.map { it["goodsId"] })
    }

    /** A cart line's tap opens its store at that product: the page asks the product's menu and lists it. */
    @Test
    fun aCartLineOpensItsStoreAtTheProduct() {
        api.table("products").clear()
        api.table("products")["1000"] = mapOf("storeNo" to "S1", "menu" to "Drinks", "name" to "Iced tea", "salePrice" to "1.00", "availableStock" to "99", "skuId" to "2000")
        api.table("products")["1001"] = mapOf("storeNo" to "S1", "menu" to "Noodles", "name" to "Beef noodles", "salePrice" to "3.50", "availableStock" to "99", "skuId" to "2001")
        api.table("stores")["S1"] = mapOf("storeNameI18n" to "Noodle House", "lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "merchantNo" to "M1")
        val root = cart()
        entryOf(root, "Beef noodles")!!.performClick()
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>()?.view }
        productRow(page, "Beef noodles")
        assertEquals("1001", app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>()!!.productId)
        assertTrue(api.calls.any { it.endsWith("get-menu-id") })
    }

    /** The delivery home lists the stores that deliver to the chosen address, nearest first; a store opens its page. */
    /** The delivery home (stores S1..S3 around the chosen address in Phnom Penh and one in Siem Reap) with its store list shown. */
    private fun deliveryHome(signIn: Boolean): () -> View? {
        api.table("stores")["S1"] = mapOf("storeNameI18n" to "Noodle House", "lat" to "11.556", "lon" to "104.928", "radiusKm" to "5")
        api.table("stores")["S2"] = mapOf("storeNameI18n" to "Angkor Grill", "lat" to "13.36", "lon" to "103.86", "radiusKm" to "5")
        api.table("stores")["S3"] = mapOf("storeNameI18n" to "Rice Corner", "lat" to "11.561", "lon" to "104.921", "radiusKm" to "3")
        app.start()
        if (signIn) app.logIn("855012345678", "secret12")
        com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddress = "Street 51 no. 12"
        com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressLat = "11.560"
        com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressLont = "104.920"
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        RouterUtil.navigateTo("/home/main")
        val list = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.HomeFilterStoreFragment>().firstOrNull()?.view }
        app.idleUntil("the nearby stores") { list()?.let { textIn(it, "Noodle House") && textIn(it, "Rice Corner") } == true }
        app.idleUntilQuiet() // the home's later answers draw the list again: a tap then opens nothing
        return list
    }

    @Test
    fun theDeliveryHomeListsTheStoresThatDeliverToTheAddress() {
        val list = deliveryHome(signIn = false)
        assertFalse(textIn(list()!!, "Angkor Grill"))
        val texts = mutableListOf<String>()
        fun collect(v: View) { if (v is TextView) texts += v.text.toString(); if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(list()!!)
        assertTrue(texts.indexOf("Rice Corner") < texts.indexOf("Noodle House")) // the nearer first

        // a store's row opens its page, which asks the server for that store
        itemOf(list()!!, "Noodle House")!!.performClick()
        app.idleUntil("the store's page") {
            app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>() != null && synchronized(api.calls) { api.calls.any { it.endsWith("super-app/v2/get") } }
        }
        assertEquals("S1", app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>()!!.mStoreNo)
        // what its share QR is made of: the share page's host and the store's place
        val shop = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>()!!.mShopInfo }
        app.idleUntil("the store's info") { shop() != null }
        assertEquals(listOf(true, "11.556", "104.928"), shop()!!.run { listOf(shareLink.startsWith(api.url("")), latitude, longitude) })
    }

    /** The delivery home's filter bar: sorted by rating, the best-rated stores come first; an offer picked keeps the stores that run it. */
    @Test
    fun theDeliveryHomesFilterBarSortsAndFiltersTheStores() = try {
        standin.api.DeliveryStoreEndpoints.register(api)
        phoGarden()
        val list = deliveryHome(signIn = false)
        val shown = storesShown(list)
        app.idleUntil("the nearest first") { shown() == listOf("Rice Corner", "Pho Garden", "Noodle House") }
        sortByRatingThenFreeDelivery(list, shown, listOf("Noodle House", "Pho Garden", "Rice Corner"))
    } finally {
        api.table("stores").remove("S4")
    }

    /** Store S4 ("Pho Garden", with the offer "Free delivery" and [extra] fields) and the stores' reviews: S1 5, S4 4, S3 2. */
    private fun phoGarden(vararg extra: Pair<String, Any>) {
        api.table("marketingTypes")["19"] = mapOf("name" to "Free delivery")
        api.table("stores")["S4"] = mapOf("storeNameI18n" to "Pho Garden", "lat" to "11.566", "lon" to "104.915", "radiusKm" to "5", "marketingTypes" to listOf("19"), *extra)
        api.table("deliveryReviews").clear()
        api.table("deliveryReviews")["R1"] = mapOf("storeNo" to "S1", "score" to "5")
        api.table("deliveryReviews")["R2"] = mapOf("storeNo" to "S4", "score" to "4")
        api.table("deliveryReviews")["R3"] = mapOf("storeNo" to "S3", "score" to "2")
    }

    /** The names of S1, S3 and S4 that [page] shows, in order. */
    private fun storesShown(page: () -> View?): () -> List<String>? {
        val names = setOf("Noodle House", "Pho Garden", "Rice Corner")
        return { page()?.let { p -> descendants(p).filterIsInstance<TextView>().map { it.text.toString() }.filter { it in names }.distinct() } }
    }

    /** On [page]'s filter bar: the sort by rating (then [shown] lists [rated]) and the offer "Free delivery" (then only Pho Garden). */
    private fun sortByRatingThenFreeDelivery(page: () -> View?, shown: () -> List<String>?, rated: List<String>) {
        app.idleUntil("the filter bar") { page()!!.findViewById<View>(R.id.sort).isShown }
        app.idleUntilQuiet()
        page()!!.findViewById<View>(R.id.sort).performClick()
        app.idleUntil("the sorts") { onPopup(R.id.recyclerView) != null }
        val sorts = onPopup(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView
        sorts.measure(0, 0); sorts.layout(0, 0, 1080, 1920)
        itemOf(sorts, app.activity.getString(R.string.sort_rate))!!.performClick()
        app.idleUntil("the best rated first") { shown() == rated }

        app.idleUntilQuiet()
        page()!!.findViewById<View>(R.id.select).performClick()
        // a tap that came while the sort's pop-up was still going opens nothing: the user taps again
        var rounds = 0
        app.idleUntil("the offers") {
            onPopup(R.id.labels_activity)?.let { textIn(it, "Free delivery") } == true || false.also { if (++rounds % 40 == 0) page()!!.findViewById<View>(R.id.select).performClick() }
        }
        descendants(onPopup(R.id.labels_activity)!!).filterIsInstance<TextView>().single { it.text == "Free delivery" }.performClick()
        onPopup(R.id.ok)!!.performClick()
        app.idleUntil("the stores with free delivery") { shown() == listOf("Pho Garden") }
    }

    /** The delivery home's store columns are tabs over its store list; a column's tab shows its stores that deliver to the address. */
    @Test
    fun aColumnTabOnTheDeliveryHomeListsItsStoresInReach() = try {
        standin.api.DeliveryStoreEndpoints.register(api)
        api.table("homeColumns")["newStore"] = mapOf("name" to "New stores", "stores" to listOf("S2", "S3"))
        deliveryHome(signIn = false)
        val tab = { descendants(app.activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text == "New stores" } }
        app.idleUntil("the column's tab") { tab() != null }
        tab()!!.performClick()
        val pager = app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.HomeDeliveryFragment>().first().requireView()
            .findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_main)
        val page = { (pager.adapter as com.chaos.lib_common.adapter.TFragmentPagerAdapter).getPage(pager.currentItem)?.view }
        app.idleUntil("the column's stores") { page()?.let { textIn(it, "Rice Corner") } == true }
        assertFalse(textIn(page()!!, "Noodle House") || textIn(page()!!, "Angkor Grill"))
    } finally {
        api.table("homeColumns").clear()
    }

    /** A store opened from the home shows its menu's products (one sold out: no "add"); "add" puts one in the user's cart on the server and the page counts it. */
    @Test
    fun theStorePageShowsItsProductsAndAddsOneToTheCart() {
        api.table("carts").remove("855012345678")
        api.table("products")["P0"] = mapOf("storeNo" to "S1", "menu" to "Noodles", "name" to "Spring rolls", "salePrice" to "2.00", "availableStock" to "0", "skuId" to "K0")
        api.table("products")["P1"] = mapOf("storeNo" to "S1", "menu" to "Noodles", "name" to "Beef noodles", "salePrice" to "3.50", "availableStock" to "99", "skuId" to "K1")
        api.table("products")["P2"] = mapOf("storeNo" to "S1", "menu" to "Drinks", "name" to "Iced tea", "salePrice" to "1.00", "availableStock" to "99", "skuId" to "K2")
        api.table("products")["P3"] = mapOf("storeNo" to "S3", "menu" to "Rice", "name" to "Fried rice", "salePrice" to "2.00", "availableStock" to "99", "skuId" to "K3")
        val list = deliveryHome(signIn = true)
        itemOf(list()!!, "Noodle House")!!.performClick()
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>()?.view }
        // the menu's rows lie below the store's header: the user scrolls down to them
        val products = { page()?.let { p -> (listOf(p) + descendants(p)).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.adapter is com.chaos.superapp.home.adapter.ShopItemAdapter } } }
        app.idleUntil("the store's menu") {
            products()?.let { itemOf(it, "Beef noodles") != null || run { it.scrollBy(0, 300); false } } == true
        }
        assertEquals(listOf("Spring rolls", "Beef noodles", "Iced tea"), (products()!!.adapter as com.chaos.superapp.home.adapter.ShopItemAdapter).data.filter { it.itemType == 0 }.map { it.mProduct.name })
        assertTrue(textIn(page()!!, "Noodle House"))
        assertFalse(textIn(page()!!, "Fried rice"))
        val soldOut = itemOf(products()!!, "Spring rolls")!!
        assertEquals(app.activity.getString(R.string.sold_out), soldOut.findViewById<TextView>(R.id.sold_out).takeIf { it.isShown && !it.isEnabled }?.text.toString())
        assertFalse(soldOut.findViewById<View>(R.id.add_img).isShown)

        itemOf(page()!!, "Beef noodles")!!.findViewById<View>(R.id.add_img).performClick()
        @Suppress("UNCHECKED_CAST")
        val lines = { (api.table("carts")["855012345678"] as? List<Map<String, Any?>>)?.singleOrNull()?.get("shopCartItemDTOS") as? List<Map<String, Any?>> }
        app.idleUntil("the line in the server's cart and the page's count") {
            lines()?.singleOrNull()?.get("purchaseQuantity") == "1" && page()!!.findViewById<TextView>(R.id.total_dis_amount).text.contains("3.50")
        }
        assertEquals(listOf("P1", "K1"), listOf(lines()!![0]["goodsId"], lines()!![0]["goodsSkuId"]))
    }

    private fun descendants(v: View): List<View> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { listOf(v.getChildAt(it)) + descendants(v.getChildAt(it)) } else emptyList()

    /** The list row (a RecyclerView's child) showing [text] under [v]. */
    private fun itemOf(v: View, text: String): View? {
        if (v is ViewGroup) for (i in 0 until v.childCount) {
            val c = v.getChildAt(i)
            if (v is androidx.recyclerview.widget.RecyclerView && textIn(c, text)) return c
            itemOf(c, text)?.let { return it }
        }
        return null
    }

    private fun textIn(v: View, text: String): Boolean =
        v is TextView && v.text.toString().contains(text) || v is ViewGroup && (0 until v.childCount).any { textIn(v.getChildAt(it), text) }

    // ---- h9-homea: a product's detail, the store's info and reviews, the king-kong lists, the delivery search ----

    @Suppress("UNCHECKED_CAST")
    private val serverLines = { (api.table("carts")["855012345678"] as? List<Map<String, Any?>>)?.singleOrNull()?.get("shopCartItemDTOS") as? List<Map<String, Any?>> }

    /**
     * The signed-in user's (or a guest's) page of store S1 (of merchant M1: Beef noodles, whose product and SKU ids are [noodles], and
     * Iced tea), opened from the delivery home; with [reviews] of the store and its least order [leastOrder].
     */
    private fun storePage(vararg reviews: Pair<String, Map<String, Any?>>, signIn: Boolean = true, noodles: Pair<String, String> = "P1" to "K1", leastOrder: String = "0"): () -> View? {
        standin.api.DeliveryStoreEndpoints.register(api)
        api.table("carts").remove("855012345678")
        api.table("products").clear()
        api.table("products")[noodles.first] = mapOf("storeNo" to "S1", "menu" to "Noodles", "name" to "Beef noodles", "salePrice" to "3.50", "availableStock" to "99",
            "skuId" to noodles.second, "desc" to "Slow-cooked broth", "sold" to "12", "imagePaths" to listOf(api.url("images/beef-noodles.png")))
        api.table("products")["P2"] = mapOf("storeNo" to "S1", "menu" to "Drinks", "name" to "Iced tea", "salePrice" to "1.00", "availableStock" to "99", "skuId" to "K2")
        api.table("deliveryReviews").clear()
        api.table("deliveryReviews").putAll(reviews)
        val list = deliveryHome(signIn)
        @Suppress("UNCHECKED_CAST")
        api.table("stores")["S1"] = (api.table("stores")["S1"] as Map<String, Any?>) + ("businessDays" to listOf("MONDAY", "FRIDAY")) + ("deliveryFee" to "1.00") + ("address" to "Street 63") + ("merchantNo" to "M1") + ("requiredPrice" to leastOrder)
        itemOf(list()!!, "Noodle House")!!.performClick()
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>()?.view }
        app.idleUntil("the store's page") { page() != null && app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>()!!.mShopInfo != null }
        return page
    }

    /** A product's tap on the store page opens its detail from the server; "add" there puts it in the user's cart on the server, which the store page's bar shows once back. */
    @Test
    fun aProductOpensItsDetailAndAddsToTheCartFromThere() {
        val page = storePage()
        val products = { page()?.let { p -> (listOf(p) + descendants(p)).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.adapter is com.chaos.superapp.home.adapter.ShopItemAdapter } } }
        app.idleUntil("the store's menu") {
            products()?.let { itemOf(it, "Beef noodles") != null || run { it.scrollBy(0, 300); false } } == true
        }
        // the row shows the product's sales, as its detail does
        assertEquals(app.activity.getString(R.string.sold_count).format(com.chaos.module_common_business.util.StoreCommonConvert.getSale("12")), itemOf(products()!!, "Beef noodles")!!.findViewById<TextView>(R.id.sold).text.toString())
        itemOf(products()!!, "Beef noodles")!!.findViewById<View>(R.id.name).performClick()
        val detail = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.ProductDetailFragment>()?.view }
        // its "add" comes with the user's cart
        app.idleUntil("the product's detail") {
            detail()?.let { textIn(it, "Slow-cooked broth") && it.findViewById<TextView>(R.id.add).let { add -> add.isShown && add.text == app.activity.getString(R.string.add) } } == true
        }
        assertEquals("P1", app.shown<com.chaos.superapp.home.fragment.merchant.detail.ProductDetailFragment>()!!.mProductId)
        assertEquals("Beef noodles", detail()!!.findViewById<TextView>(R.id.name).text.toString())
        assertTrue(detail()!!.findViewById<TextView>(R.id.dis_amount).text.contains("3.50"))

        detail()!!.findViewById<View>(R.id.add).performClick()
        app.idleUntil("the line in the server's cart and the detail's count") {
            serverLines()?.singleOrNull()?.get("purchaseQuantity") == "1" && detail()!!.findViewById<TextView>(R.id.count).let { it.isShown && it.text == "1" }
        }
        assertEquals(listOf("P1", "K1"), listOf(serverLines()!![0]["goodsId"], serverLines()!![0]["goodsSkuId"]))
        // its + adds one more
        detail()!!.findViewById<View>(R.id.add_img).performClick()
        app.idleUntil("two in the server's cart and the detail's count") {
            serverLines()?.singleOrNull()?.get("purchaseQuantity") == "2" && detail()!!.findViewById<TextView>(R.id.count).text == "2"
        }
        // back on the store page once the + is answered (the detail tells the store page of the change as the answer comes), its bar shows the goods added
        app.idleUntilQuiet()
        app.activity.onBackPressed()
        app.idleUntil("the store page's bar with the goods") { page()!!.findViewById<TextView>(R.id.total_dis_amount).let { it.isShown && it.text.contains("7.00") } }
    }

    /** A product the store sells in two sizes, with a topping: its detail's "customize" opens the options; the large size with the topping goes to the server's cart as its own SKU, at its price with the topping's. */
    @Test
    fun aProductsOptionsArePickedOnItsDetailAndAddedAtTheirPrice() {
        val page = storePage()
        api.table("products")["P1"] = (api.table("products")["P1"] as Map<*, *>).mapKeys { it.key as String } + mapOf(
            "specs" to listOf(mapOf("skuId" to "K1", "name" to "Small", "salePrice" to "3.50"), mapOf("skuId" to "K1L", "name" to "Large", "salePrice" to "4.50")),
            "props" to listOf(mapOf("id" to "G1", "name" to "Toppings", "required" to false, "requiredSelection" to "0", "maxSelection" to "2",
                "selections" to listOf(mapOf("id" to "V1", "name" to "Fried egg", "price" to "0.50")))))
        productRow(page, "Beef noodles").findViewById<View>(R.id.name).performClick()
        val detail = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.ProductDetailFragment>()?.view }
        app.idleUntil("the product's detail") { detail()?.findViewById<TextView>(R.id.add)?.let { it.isShown && it.text == app.activity.getString(R.string.customize) } == true }
        detail()!!.findViewById<View>(R.id.add).performClick()
        fun list(id: Int, under: View? = null) = ((under?.findViewById(id) ?: onPopup(id)) as? androidx.recyclerview.widget.RecyclerView)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        app.idleUntil("the options pop-up") { list(R.id.specRecyclerView)?.adapter?.itemCount == 2 && list(R.id.propRecyclerView)?.adapter?.itemCount == 1 }
        list(R.id.specRecyclerView)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Large
        val toppings = list(R.id.propRecyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView
        list(R.id.propListRecyclerView, toppings)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // Fried egg
        app.idleUntil("the options' price") { (onPopup(R.id.amount_discount) as TextView).text.contains("5.00") }
        onPopup(R.id.add_to_cart)!!.performClick()
        app.idleUntil("the line in the server's cart") { serverLines()?.singleOrNull()?.get("goodsSkuId") == "K1L" }
        assertEquals(listOf("V1"), (serverLines()!![0]["properties"] as List<*>).map { (it as Map<*, *>)["id"] })
        @Suppress("UNCHECKED_CAST")
        val cart = (api.table("carts")["855012345678"] as List<Map<String, Any?>>).single()
        assertEquals("5.00", (cart["total"] as Map<*, *>)["amount"])
    }

    /** Two options of one product in the cart, Family with both toppings and Regular with the egg: the cart page names and prices each, and the checkout and the order count each at its own price. */
    @Test
    fun twoOptionsOfOneProductArePricedEachInTheCartTheCheckoutAndTheOrder() {
        api.table("orders").clear()
        val page = storePage(noodles = "1001" to "2001")
        api.table("products")["1001"] = (api.table("products")["1001"] as Map<*, *>).mapKeys { it.key as String } + mapOf(
            "specs" to listOf(mapOf("skuId" to "2001", "name" to "Regular", "salePrice" to "3.50"), mapOf("skuId" to "2002", "name" to "Family", "salePrice" to "6.00")),
            "props" to listOf(mapOf("id" to "41", "name" to "Toppings", "required" to false, "requiredSelection" to "0", "maxSelection" to "2",
                "selections" to listOf(mapOf("id" to "301", "name" to "Fried egg", "price" to "0.50"), mapOf("id" to "302", "name" to "Meatballs", "price" to "0.75")))))
        api.table("stores")["S1"] = (api.table("stores")["S1"] as Map<*, *>).mapKeys { it.key as String } + ("paymentMethods" to listOf("CASH_ON_DELIVERY"))
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        productRow(page, "Beef noodles").findViewById<View>(R.id.name).performClick()
        val detail = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.ProductDetailFragment>()?.view }
        fun list(id: Int, under: View? = null) = ((under?.findViewById(id) ?: onPopup(id)) as? androidx.recyclerview.widget.RecyclerView)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        fun add(spec: Int, vararg toppings: Int, lines: Int) {
            app.idleUntil("the product's options") { detail()?.findViewById<TextView>(R.id.add)?.let { it.isShown && it.text == app.activity.getString(R.string.customize) } == true }
            app.idleUntilQuiet()
            detail()!!.findViewById<View>(R.id.add).performClick()
            app.idleUntil("the options pop-up") { list(R.id.specRecyclerView)?.adapter?.itemCount == 2 && list(R.id.propRecyclerView)?.adapter?.itemCount == 1 }
            list(R.id.specRecyclerView)!!.findViewHolderForAdapterPosition(spec)!!.itemView.performClick()
            toppings.forEach { list(R.id.propListRecyclerView, list(R.id.propRecyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView)!!.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
            onPopup(R.id.add_to_cart)!!.performClick()
            app.idleUntil("the option's line in the server's cart") { serverLines()?.size == lines }
        }
        add(1, 0, 1, lines = 1) // Family, 7.25
        add(0, 0, lines = 2) // Regular, 4.00
        app.idleUntilQuiet()
        com.chaos.superapp.home.adapter.CartAdapter2.checkStatusArray.clear()
        com.chaos.superapp.home.adapter.CartAdapter2.itemMap.clear()
        RouterUtil.navigateTo("/home/cart")
        val cart = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartFragment>()?.view }
        app.idleUntil("the cart's two lines") { cart()?.let { textIn(it, "Family,Fried egg,Meatballs") && textIn(it, "Regular,Fried egg") } == true }
        app.idleUntilQuiet()
        cart()!!.findViewById<View>(R.id.check_store).performClick()
        app.idleUntil("the ticked store's total") { shownText("11.25") }
        cart()!!.findViewById<View>(R.id.order_now).performClick()
        val checkout = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        // each line at its own price, with the 1.00 delivery fee
        app.idleUntil("the checkout's lines and total") {
            checkout()?.let { descendants(it).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { r -> r.measure(0, 0); r.layout(0, 0, 1080, 1920) }
                textIn(it, "7.25") && textIn(it, "4.00") && textIn(it, "12.25") && it.findViewById<View>(R.id.tv_submit_order).isEnabled } == true
        }
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        app.idleUntilQuiet()
        checkout()!!.findViewById<View>(R.id.tv_submit_order).performClick()
        app.idleUntil("the change reminder") { onPopup(R.id.btn_confirm) != null }
        onPopup(R.id.btn_confirm)!!.performClick()
        app.idleUntil("the order") { api.table("orders")["DO1"] != null }
        assertEquals("12.25", (api.table("orders")["DO1"] as Map<*, *>)["amount"])
    }

    /** The store page's order button, once the server's checks pass, opens the checkout with the page's goods. */
    @Test
    fun theStorePagesOrderButtonOpensTheCheckoutWithItsGoods() {
        val page = storePageWithNoodles()
        page()!!.findViewById<View>(R.id.order).performClick()
        val checkout = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>() }
        app.idleUntil("the checkout with the page's goods") { checkout()?.view?.let { textIn(it, "Beef noodles") } == true }
        assertEquals("S1", checkout()!!.cartBean.storeNo)
    }

    /** A store's least order: while the goods come under it, the order button of the store page and of a product's detail names it and takes no order. */
    @Test
    fun theStoresLeastOrderHoldsBackTheOrderButtons() {
        val page = storePage(leastOrder = "10.00")
        productRow(page, "Beef noodles").findViewById<View>(R.id.add_img).performClick()
        app.idleUntil("the goods added") { serverLines()?.singleOrNull()?.get("purchaseQuantity") == "1" && page()!!.findViewById<TextView>(R.id.total_dis_amount).text.contains("3.50") }
        app.idleUntilQuiet()
        page()!!.findViewById<TextView>(R.id.order).let { assertTrue(it.text.toString(), it.text.contains("$10.00") && !it.isEnabled) }
        // the detail, its cart asked once its store is in, then its +
        productRow(page, "Beef noodles").findViewById<View>(R.id.name).performClick()
        val detail = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.ProductDetailFragment>()?.view }
        app.idleUntil("the product's detail") { detail()?.findViewById<TextView>(R.id.count)?.let { it.isShown && it.text == "1" } == true }
        app.idleUntilQuiet()
        detail()!!.findViewById<TextView>(R.id.order).let { assertTrue(it.text.toString(), it.text.contains("$10.00") && !it.isEnabled) }
        detail()!!.findViewById<View>(R.id.add_img).performClick()
        app.idleUntil("two in the server's cart and the detail's count") { serverLines()?.singleOrNull()?.get("purchaseQuantity") == "2" && detail()!!.findViewById<TextView>(R.id.count).text == "2" }
        app.idleUntilQuiet()
        detail()!!.findViewById<TextView>(R.id.order).let { assertTrue(it.text.toString(), it.text.contains("$10.00") && !it.isEnabled) }
    }

    /** A store gone to rest while its page was open: the order button's check shows the server's reason, and no checkout opens. */
    @Test
    fun aRestingStoresOrderCheckShowsItsReason() = try {
        val page = storePageWithNoodles()
        @Suppress("UNCHECKED_CAST")
        api.table("stores")["S1"] = (api.table("stores")["S1"] as Map<String, Any?>) + ("status" to DeliveryEndpoints.STORE_RESTING)
        page()!!.findViewById<View>(R.id.order).performClick()
        app.idleUntil("the server's reason") { shownText("The store is resting") }
        assertTrue(api.calls.any { it.endsWith("order-check") })
        assertEquals(null, app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>())
    } finally {
        @Suppress("UNCHECKED_CAST")
        api.table("stores")["S1"] = (api.table("stores")["S1"] as Map<String, Any?>) - "status"
    }

    /** Store S1's page with one Beef noodles (product 1001, as the checkout's ids are numbers) added, in the server's cart. */
    private fun storePageWithNoodles(): () -> View? {
        val page = storePage(noodles = "1001" to "2001")
        productRow(page, "Beef noodles").findViewById<View>(R.id.add_img).performClick()
        app.idleUntil("the line in the server's cart and the page's total") {
            serverLines()?.singleOrNull()?.get("purchaseQuantity") == "1" && page()!!.findViewById<TextView>(R.id.total_dis_amount).text.contains("3.50")
        }
        return page
    }

    /** A guest's "add" on the store page keeps the line on the phone: the server prices the guest's cart, which the page's bar shows. */
    @Test
    fun aGuestsCartOnTheStorePageIsPricedByTheServer() = try {
        com.chaos.lib_common.utils.GlobalVarUtils.cartLocal = ""
        val page = storePage(signIn = false)
        productRow(page, "Beef noodles").findViewById<View>(R.id.add_img).performClick()
        app.idleUntil("the guest cart's total") { page()!!.findViewById<TextView>(R.id.total_dis_amount).text.contains("3.50") }
        assertTrue(api.calls.any { it.endsWith("queryWithoutLogin") })
        assertEquals(null, api.table("carts")["855012345678"])
    } finally {
        com.chaos.lib_common.utils.GlobalVarUtils.cartLocal = ""
    }

    /** The store page's products in its menu list, once the user has scrolled down to [name]. */
    private fun productRow(page: () -> View?, name: String): View {
        val products = { page()?.let { p -> (listOf(p) + descendants(p)).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.adapter is com.chaos.superapp.home.adapter.ShopItemAdapter } } }
        app.idleUntil("the store's menu") { products()?.let { itemOf(it, name) != null || run { it.scrollBy(0, 300); false } } == true }
        app.idleUntilQuiet() // the page's later answers (its cart) draw the rows again, whose taps are then set anew
        return itemOf(products()!!, name)!!
    }

    /** A product's detail shows two of its reviews and a link to all of them: the product's reviews page lists them from the server, counted and filtered by kind. */
    @Test
    fun aProductsDetailOpensAllItsReviews() {
        val page = storePage(
            "R1" to mapOf("storeNo" to "S1", "itemId" to "P1", "score" to "5", "content" to "Great broth", "nickName" to "Sokha"),
            "R2" to mapOf("storeNo" to "S1", "itemId" to "P1", "score" to "4", "content" to "Tasty", "nickName" to "Vanna"),
            "R3" to mapOf("storeNo" to "S1", "itemId" to "P1", "score" to "1", "content" to "Cold noodles", "nickName" to "Dara"),
            "R4" to mapOf("storeNo" to "S1", "itemId" to "P2", "score" to "2", "content" to "Too sweet", "nickName" to "Dara"))
        productRow(page, "Beef noodles").findViewById<View>(R.id.name).performClick()
        val detail = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.ProductDetailFragment>()?.view }
        val all = app.activity.getString(R.string.see_all_reviews) + "(3)"
        app.idleUntil("the product's reviews link") { detail()?.let { textIn(it, all) } == true }
        (descendants(detail()!!).filterIsInstance<TextView>().single { it.text == all }.parent as View).performClick()
        val reviews = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.ItemReviewFragment>()?.view }
        app.idleUntil("the product's reviews") { reviews()?.let { textIn(it, "Great broth") && textIn(it, "Tasty") && textIn(it, "Cold noodles") } == true }
        assertFalse(textIn(reviews()!!, "Too sweet"))
        // its filters count the liked (4, 5) and unliked (1, 2); the unliked one lists those
        val liked = app.activity.getString(R.string.review_like) + "(2)"
        val unliked = app.activity.getString(R.string.review_unlike) + "(1)"
        app.idleUntil("the filters' counts") { textIn(reviews()!!, liked) && textIn(reviews()!!, unliked) }
        assertTrue(api.calls.any { it.endsWith("queryItemReviewCount.do") })
        app.idleUntilQuiet() // the page's lists asked for before: a later one would draw the whole list over the filter's
        descendants(reviews()!!).filterIsInstance<TextView>().single { it.text == unliked }.performClick()
        app.idleUntil("the unliked reviews") { reviews()?.let { textIn(it, "Cold noodles") && !textIn(it, "Great broth") && !textIn(it, "Tasty") } == true }
    }

    /** The store page's search icon opens its product search: a word searched lists the store's products that hold it; one none holds shows the empty message. */
    @Test
    fun theStoreSearchFindsItsProducts() {
        val page = storePage()
        api.table("products")["P3"] = mapOf("storeNo" to "S1", "menu" to "Noodles", "name" to "Chicken noodles", "salePrice" to "3.00", "availableStock" to "99", "skuId" to "K3")
        api.table("products")["P4"] = mapOf("storeNo" to "S3", "menu" to "Noodles", "name" to "Pork noodles", "salePrice" to "3.00", "availableStock" to "99", "skuId" to "K4")
        page()!!.findViewById<View>(R.id.igv_search).performClick()
        val search = { app.shown<com.chaos.superapp.home.fragment.search.ProductSearchFragment>()?.view }
        app.idleUntil("the store's search") { search()?.findViewById<EditText>(R.id.et_keyword) != null }
        search()!!.findViewById<EditText>(R.id.et_keyword).let { it.setText("noodle"); it.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) }
        val results = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.search.SearchProductListFragment>().lastOrNull()?.view }
        app.idleUntil("the products found") { results()?.let { descendants(it).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { r -> r.measure(0, 0); r.layout(0, 0, 1080, 1920) }
            textIn(it, "Beef noodles") && textIn(it, "Chicken noodles") } == true }
        assertFalse(textIn(results()!!, "Iced tea") || textIn(results()!!, "Pork noodles"))
        // a word no product holds: the page says so
        search()!!.findViewById<EditText>(R.id.et_keyword).let { it.setText("pizza"); it.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) }
        val none = String.format(app.activity.getString(R.string.search_empty_info), "pizza")
        app.idleUntil("the search's empty message") { results()?.let { v -> descendants(v).any { it is TextView && it.isShown && it.text.toString() == none } } == true }
    }

    /** A product packed at a fee: the store cart's pop-up shows the cart's packing, whose detail lists the product's packs. */
    @Test
    fun theStoreCartsPackingFeeOpensItsDetail() {
        val page = storePage()
        api.table("products")["P1"] = (api.table("products")["P1"] as Map<*, *>).mapKeys { it.key as String } + ("packageFee" to "0.20") + ("packageShare" to "2")
        // three of them: two packs begun, the page's total with their packing
        for ((n, total) in listOf(1 to "3.70", 2 to "7.20", 3 to "10.90")) {
            productRow(page, "Beef noodles").findViewById<View>(R.id.add_img).performClick()
            app.idleUntil("$n in the cart") { serverLines()?.singleOrNull()?.get("purchaseQuantity") == "$n" && page()!!.findViewById<TextView>(R.id.total_dis_amount).text.contains(total) }
        }
        page()!!.findViewById<View>(R.id.sub_cart_layout).performClick()
        val packing = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.pack_layout) }
            ?: app.activity.window.decorView.findViewById<View>(R.id.pack_layout) }
        app.idleUntil("the cart's packing") { packing()?.let { it.isShown && textIn(it.rootView.findViewById(R.id.pack_fee), "0.40") } == true }
        packing()!!.performClick()
        val detail = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.PackFeeDetailFragment>()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }
        app.idleUntil("the packing's detail") { detail()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); textIn(it, "Beef noodles") && textIn(it, "x3") && textIn(it, "0.40") } == true }
    }

    /** The store page's cart pop-up: its - lowers the line on the server, and the page's total follows; its clear empties the store's cart. */
    @Test
    fun theStoreCartPopUpLowersALineAndClearsTheCart() {
        val page = storePage()
        for ((n, total) in listOf(1 to "3.50", 2 to "7.00")) {
            productRow(page, "Beef noodles").findViewById<View>(R.id.add_img).performClick()
            app.idleUntil("$n in the cart") { serverLines()?.singleOrNull()?.get("purchaseQuantity") == "$n" && page()!!.findViewById<TextView>(R.id.total_dis_amount).text.contains(total) }
        }
        page()!!.findViewById<View>(R.id.sub_cart_layout).performClick()
        val popup = { (onPopup(R.id.clear) ?: app.activity.window.decorView.findViewById<View>(R.id.clear))?.takeIf { it.isShown }?.rootView }
        app.idleUntil("the cart pop-up") { popup()?.let { textIn(it, "Beef noodles") } == true }
        popup()!!.findViewById<View>(R.id.sub_img).performClick()
        app.idleUntil("1 in the server's cart and the page's total") {
            serverLines()?.singleOrNull()?.get("purchaseQuantity") == "1" && page()!!.findViewById<TextView>(R.id.total_dis_amount).text.contains("3.50")
        }
        assertTrue(api.calls.any { it.endsWith("deleteAmountShow") })
        app.idleUntil("the cart pop-up") { popup() != null }
        popup()!!.findViewById<View>(R.id.clear).performClick()
        app.idleUntil("the server's cart emptied") { (api.table("carts")["855012345678"] as List<*>).isEmpty() }
    }

    /** The store page's heart makes the store one of the user's favourites on the server, which the favourites page lists as the store lists do. */
    @Test
    fun theStorePagesHeartPutsTheStoreInTheFavourites() {
        api.table("favStores").clear()
        val page = storePage("R1" to mapOf("storeNo" to "S1", "itemId" to "P1", "score" to "4", "content" to "Good", "nickName" to "Sokha"))
        page()!!.findViewById<View>(R.id.igv_fav).performClick()
        app.idleUntil("the store among the server's favourites") { api.table("favStores").values.map { it as Map<*, *> }.any { it["storeNo"] == "S1" && it["loginName"] == "855012345678" } }
        RouterUtil.navigateTo("/home/fav_stores")
        val stores = { app.shown<com.chaos.superapp.user.fragment.FavStoresFragment>()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            ?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *> }
            ?.data?.map { (it as com.chaos.module_common_business.model.StoreListBean).storeNo } }
        app.idleUntil("the favourites page with the store") { stores() == listOf("S1") }
        // its row as the store lists have it: its distance and score
        val row = app.shown<com.chaos.superapp.user.fragment.FavStoresFragment>()!!.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            .let { (it.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[0] as com.chaos.module_common_business.model.StoreListBean }
        assertEquals(4.0, row.reviewScore, 0.0)
        assertTrue(row.distance > 0)
    }

    /** A store with as many orders to make as it takes is busy: its page's "similar stores" lists the other stores that deliver to the place and take orders. */
    @Test
    fun aFullStoresSimilarStoresAreTheOthersThatDeliverThere() = try {
        standin.api.DeliveryStoreEndpoints.register(api)
        api.table("orders").clear()
        api.table("orders")["DO9"] = mapOf("orderNo" to "DO9", "loginName" to "855050505050", "storeNo" to "S1", "bizState" to "10")
        val list = deliveryHome(signIn = true)
        @Suppress("UNCHECKED_CAST")
        api.table("stores")["S1"] = (api.table("stores")["S1"] as Map<String, Any?>) + ("maxOrders" to "1")
        itemOf(list()!!, "Noodle House")!!.performClick()
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>()?.view }
        app.idleUntil("the busy bar") { page()?.findViewById<View>(R.id.tv_similiar_store)?.isShown == true }
        page()!!.findViewById<View>(R.id.tv_similiar_store).performClick()
        val similar = { onPopup(R.id.iv_close)?.rootView?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        app.idleUntil("the similar stores") { similar()?.let { textIn(it, "Rice Corner") } == true }
        assertFalse(textIn(similar()!!, "Noodle House") || textIn(similar()!!, "Angkor Grill"))
        // its minutes to the place: 15 to make it, 0.16 km at 3 a km
        assertEquals("15" + app.activity.getString(R.string.min), similar()!!.findViewById<TextView>(R.id.work_hour).text.toString())
    } finally {
        api.table("orders").remove("DO9")
        @Suppress("UNCHECKED_CAST")
        api.table("stores")["S1"] = (api.table("stores")["S1"] as Map<String, Any?>) - "maxOrders"
    }

    /** The store page's header gives the store's distance and its delivery minutes to the chosen place, as the store list does. */
    @Test
    fun theStorePagesHeaderGivesItsDeliveryMinutesToThePlace() {
        val page = storePage()
        app.idleUntil("the header's minutes") { page()?.findViewById<TextView>(R.id.work_hour)?.text?.endsWith("m 18mins") == true }
    }

    /** The store page's header opens the store's info (its score from its reviews, its days) and its reviews from the server. */
    @Test
    fun theStoreInfoAndReviewsComeFromTheServer() {
        val page = storePage(
            "R1" to mapOf("storeNo" to "S1", "itemId" to "P1", "score" to "5", "content" to "Great broth", "nickName" to "Sokha"),
            "R2" to mapOf("storeNo" to "S1", "itemId" to "P2", "score" to "2", "content" to "Too sweet", "nickName" to "Vanna"),
            "R3" to mapOf("storeNo" to "S3", "itemId" to "P9", "score" to "4", "content" to "Other store", "nickName" to "Dara"))
        // the info takes the store as the page has it: once its delivery fee has come
        app.idleUntil("the store's header and fee") { page()!!.findViewById<View>(R.id.shop_info_layout) != null && "takeaway-merchant/app/super-app/calculate-deliver-fee" in api.calls }
        Thread.sleep(300); shadowOf(android.os.Looper.getMainLooper()).idle()
        page()!!.findViewById<View>(R.id.shop_info_layout).performClick()
        val info = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.merchant.detail.StoreInfoFragment>().lastOrNull()?.view }
        // with its delivery fee to the chosen place, as the server computes it
        app.idleUntil("the store's info") { info()?.let { textIn(it, "Noodle House") && it.findViewById<TextView>(R.id.rate).text == "3.5" && textIn(it, "1.00" + app.activity.getString(R.string.delivery_fee)) } == true }
        assertTrue(textIn(info()!!, "18mins")) // its delivery minutes to the place
        assertTrue(info()!!.findViewById<TextView>(R.id.shop_info).text.let {
            it.contains(app.activity.getString(R.string.week1)) && it.contains(app.activity.getString(R.string.week5)) && !it.contains(app.activity.getString(R.string.week2))
        })

        val reviews = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.merchant.detail.StoreReviewFragment>().lastOrNull()?.view }
        app.idleUntil("the store's reviews") { reviews()?.let { textIn(it, "Great broth") && textIn(it, "Too sweet") && it.findViewById<TextView>(R.id.rateNum)?.text == "3.5" } == true }
        assertFalse(textIn(reviews()!!, "Other store"))
        assertEquals("50", reviews()!!.findViewById<TextView>(R.id.positiverate_num).text.toString()) // 1 of 2 is praise
    }

    /** The delivery home's search bar: a word typed brings the server's suggestions in reach, searched it lists the stores in reach that hold it; with the word cleared, the search page's history holds it. */
    @Test
    fun theDeliverySearchFindsStoresAndKeepsTheWord() = try {
        standin.api.DeliveryStoreEndpoints.register(api)
        standin.api.SuperAppEndpoints.register(api) // the gateway's store search serves the delivery search too
        com.chaos.lib_common.utils.GlobalVarUtils.searchHistory = ""
        deliveryHome(signIn = false)
        @Suppress("UNCHECKED_CAST") // a noodle store that doesn't deliver to the address, and its noodle dish
        api.table("stores")["S2"] = (api.table("stores")["S2"] as Map<String, Any?>) + ("keywords" to "noodle soup")
        api.table("products")["P8"] = mapOf("storeNo" to "S2", "menu" to "Grill", "name" to "Grilled noodles", "salePrice" to "4.00", "availableStock" to "9", "skuId" to "K8")
        app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.HomeDeliveryFragment>().last().requireView()
            .findViewById<View>(R.id.search_layout_home).performClick()
        val search = { app.shown<com.chaos.superapp.home.fragment.search.SearchDeliveryFragment>()?.view }
        app.idleUntil("the search page") { search() != null }
        search()!!.findViewById<EditText>(R.id.et_keyword).setText("noodle")
        // while typing, the server suggests the store that holds the word, not the dish of the store out of reach
        app.idleUntil("the suggestions") { search()!!.findViewById<View>(R.id.rv_search_associate).let { it.isShown && textIn(it, "Noodle House") } }
        app.idleUntilQuiet()
        assertFalse(textIn(search()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_search_associate).also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }, "Grilled noodles"))
        search()!!.findViewById<View>(R.id.tv_search).performClick()
        val results = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.search.SearchStoreFragment>().lastOrNull()?.view }
        app.idleUntil("the stores found") { results()?.let { it.isShown && textIn(it, "Noodle House") } == true }
        assertFalse(textIn(results()!!, "Rice Corner") || textIn(results()!!, "Angkor Grill"))
        assertTrue(api.calls.any { it.endsWith("v2/searchV3") })

        search()!!.findViewById<View>(R.id.clear).performClick()
        val history = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.search.SearchHistoryFragment>().lastOrNull()?.view }
        app.idleUntil("the word in the history") { history()?.findViewById<View>(R.id.rv_history)?.let { it.isShown && textIn(it, "noodle") } == true }
    } finally {
        api.table("products").remove("P8")
    }

    /** The delivery search's dish tab lists the stores holding the dish, each with the dish and its price. */
    @Test
    fun theDeliverySearchsDishTabFindsTheDish() {
        standin.api.DeliveryStoreEndpoints.register(api)
        standin.api.SuperAppEndpoints.register(api)
        api.table("products").clear()
        api.table("products")["P9"] = mapOf("storeNo" to "S3", "menu" to "Salads", "name" to "Papaya salad", "salePrice" to "2.50", "availableStock" to "9", "skuId" to "K9",
            "imagePaths" to listOf("https://img.example/papaya.png"))
        deliveryHome(signIn = false)
        app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.HomeDeliveryFragment>().last().requireView()
            .findViewById<View>(R.id.search_layout_home).performClick()
        val search = { app.shown<com.chaos.superapp.home.fragment.search.SearchDeliveryFragment>()?.view }
        app.idleUntil("the search page") { search() != null }
        search()!!.findViewById<EditText>(R.id.et_keyword).setText("papaya")
        search()!!.findViewById<View>(R.id.tv_search).performClick()
        val tabs = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.search.SearchMerchantFragment>().lastOrNull()?.view
            ?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout_search) }
        app.idleUntil("the tabs") { tabs()?.tabCount == 2 }
        tabs()!!.getTabAt(1)!!.select()
        val dishes = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.search.SearchProductFragment>().lastOrNull()?.view
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        // the store's row with its minutes, its strip with the dish (name, price, picture)
        val dish = { dishes()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.product_recyclerView)?.adapter
            ?.let { it as com.chaos.module_common_business.util.StoreCommonConvert.ProductsAdapter }?.data?.firstOrNull { it.nameI18n == "Papaya salad" } }
        app.idleUntil("the dish found") { dishes()?.let { textIn(it, "Rice Corner") && textIn(it, "15" + app.activity.getString(R.string.min)) } == true && dish() != null }
        assertEquals(listOf("2.50", "https://img.example/papaya.png"), dish()!!.let { listOf(it.discountPrice.amount, it.imagePath) })
    }

    /** The delivery search page opens with its hot words: the words searched most, the most searched first. */
    @Test
    fun theDeliverySearchPageOffersTheWordsSearchedMost() = try {
        standin.api.DeliveryStoreEndpoints.register(api)
        api.table("searchWords").clear()
        api.table("searchWords").putAll(mapOf("rice" to 2, "noodle" to 5, "tea" to 1))
        com.chaos.lib_common.utils.GlobalVarUtils.run { searchHistory = ""; locationHistory = "" }
        // the page asks the words of the chosen place's province and district
        place("5", 11.5600, 104.9200, "Street 51", "Phnom Penh", "Phnom Penh", district = "Daun Penh")
        deliveryHome(signIn = false)
        app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.HomeDeliveryFragment>().last().requireView()
            .findViewById<View>(R.id.search_layout_home).performClick()
        val words = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.search.SearchHistoryFragment>().lastOrNull()?.view
            ?.let { descendants(it).filterIsInstance<TextView>().filter { t -> t.isShown }.map { t -> t.text.toString() }.filter { t -> t in setOf("noodle", "rice", "tea") } } }
        app.idleUntil("the hot words") { words() == listOf("noodle", "rice", "tea") }
    } finally {
        api.table("searchWords").clear()
        api.table("mapPlaces").remove("5")
    }

    /** The store's review count opens its reviews: each kind's label counts the server's reviews of that kind, and a label lists only those. */
    @Test
    fun theStoreReviewsFilterByKind() {
        val page = storePage(
            "R1" to mapOf("storeNo" to "S1", "itemId" to "P1", "score" to "5", "content" to "Great broth", "nickName" to "Sokha"),
            "R2" to mapOf("storeNo" to "S1", "itemId" to "P2", "score" to "1", "content" to "Cold food", "nickName" to "Vanna"),
            "R3" to mapOf("storeNo" to "S1", "itemId" to "P2", "score" to "3", "content" to "Fine", "nickName" to "Dara"))
        app.idleUntil("the store's header") { page()!!.findViewById<View>(R.id.rate_count) != null }
        page()!!.findViewById<View>(R.id.rate_count).performClick()
        val reviews = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.merchant.detail.StoreReviewFragment>().lastOrNull()?.view }
        val critical = app.activity.getString(R.string.review_criticize) + "(1)"
        app.idleUntil("the reviews and their kinds") { reviews()?.let { textIn(it, "Fine") && textIn(it, critical) && textIn(it, app.activity.getString(R.string.review_all) + "(3)") } == true }

        descendants(reviews()!!.findViewById(R.id.labels_condition)).filterIsInstance<TextView>().single { it.text == critical }.performClick()
        app.idleUntil("the critical reviews alone") { reviews()!!.let { textIn(it, "Cold food") && !textIn(it, "Great broth") && !textIn(it, "Fine") } }
    }

    /** A product the server has none left of: its detail offers no "add", only the disabled "sold out". */
    @Test
    fun aSoldOutProductsDetailOffersNoAdd() {
        val page = storePage()
        api.table("products")["P2"] = (api.table("products")["P2"] as Map<*, *>).mapKeys { it.key as String } + ("availableStock" to "0")
        val products = { page()?.let { p -> (listOf(p) + descendants(p)).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.adapter is com.chaos.superapp.home.adapter.ShopItemAdapter } } }
        app.idleUntil("the store's menu") {
            products()?.let { itemOf(it, "Iced tea") != null || run { it.scrollBy(0, 300); false } } == true
        }
        itemOf(products()!!, "Iced tea")!!.findViewById<View>(R.id.name).performClick()
        val detail = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.ProductDetailFragment>()?.view }
        val soldOut = app.activity.getString(R.string.sold_out)
        app.idleUntil("the product's detail") { detail()?.findViewById<TextView>(R.id.add)?.let { it.isShown && it.text == soldOut } == true }
        assertFalse(detail()!!.findViewById<View>(R.id.add).isEnabled)
        assertFalse(detail()!!.findViewById<View>(R.id.add_img).isShown)
    }

    /** A user who chose Chinese: a store of the delivery home opens the store's Chinese page, with the store's menu from the server. */
    @Test
    fun aStoreOpensItsChinesePageInChinese() {
        val g = com.chaos.lib_common.utils.GlobalVarUtils
        val language = g.lang
        g.lang = "zh-CN" // kept from the user's earlier choice
        try {
            api.table("products").clear()
            api.table("products")["P1"] = mapOf("storeNo" to "S1", "menu" to "Noodles", "name" to "Beef noodles", "salePrice" to "3.50", "availableStock" to "99", "skuId" to "K1")
            api.table("products")["P3"] = mapOf("storeNo" to "S3", "menu" to "Rice", "name" to "Fried rice", "salePrice" to "2.00", "availableStock" to "99", "skuId" to "K3")
            itemOf(deliveryHome(signIn = true)()!!, "Noodle House")!!.performClick()
            val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragmentZh>() }
            val products = { page()?.view?.let { p -> descendants(p).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().map { it.adapter }
                .filterIsInstance<com.chaos.superapp.home.adapter.ShopItemAdapter>().flatMap { a -> a.data.filter { it.itemType == 0 }.map { it.mProduct.name } } } }
            app.idleUntil("the store's Chinese page and its menu") { products()?.contains("Beef noodles") == true }
            assertEquals("S1", page()!!.mStoreNo)
            assertFalse(products()!!.contains("Fried rice"))
            assertEquals(null, app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>())
        } finally {
            g.lang = language
        }
    }

    // ---- h9-homeb: delivery addresses, third-party log-in ----

    /** The signed-in user's address book (the Me tab's and the checkout's "/user/address"), one saved address on the server. */
    private fun addressBook(): () -> View? {
        api.table("addresses")["855012345678"] = mutableListOf(mutableMapOf<String, Any?>("addressNo" to "A1", "address" to "Street 51 no. 12",
            "consigneeName" to "Dara", "mobile" to "855012345678", "areaCode" to "855", "latitude" to "11.560", "longitude" to "104.920", "def" to true))
        app.start()
        app.logIn("855012345678", "secret12")
        RouterUtil.navigateTo("/user/address")
        val page = { app.shown<com.chaos.superapp.home.fragment.address.MIneAddressFragment>()?.view }
        app.idleUntil("the address book") { page()?.let { textIn(it, "Street 51 no. 12") } == true }
        return page
    }

    /** The address book lists the signed-in user's addresses from the server, with their contact. */
    @Test
    fun theAddressBookListsTheServersAddresses() {
        val book = addressBook()
        assertTrue(textIn(book()!!, "Dara") && textIn(book()!!, "855012345678"))
        assertTrue(api.calls.any { it.endsWith("operator/address/all.do") })
    }

    /** The login screen's first page, offering WeChat (the remote config lists it, the WeChat app is installed) with the user signed in at WeChat. */
    private fun weChatLogIn(openId: String): android.view.View {
        api.table("platformAccounts")[openId] = mutableMapOf<String, Any?>("channel" to "APP_WECHAT", "code" to "code-$openId", "accessToken" to "token-$openId", "nickName" to "Dara WX")
        standin.signin.PlatformSignIn.signedInAs("WEIXIN", standin.signin.PlatformSignIn.Account(openId, null, "code-$openId", "Dara WX"))
        app.start()
        com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig?.put("supported_login_channels", "[\"Wechat\"]")
        shadowOf(app.activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        RouterUtil.navigateTo("/home/login_activity")
        val activity = app.follow(LoginActivity::class.java).also { login = it }
        val page = { app.shownIn<com.chaos.superapp.home.fragment.login.LoginNewV4Fragment>(activity)?.view }
        app.idleUntil("the login screen") { page() != null }
        page()!!.findViewById<View>(R.id.checked_iv).takeIf { it.isShown }?.performClick() // the user accepts the terms
        return page()!!
    }

    /** WeChat log-in: the code WeChat hands back is traded with the server for the WeChat user, whose bound account is signed in. */
    @Test
    fun aWeChatLogInSignsTheBoundAccountIn() {
        try {
            val page = weChatLogIn("wx-dara")
            api.table("platformAccounts")["wx-dara"].let { @Suppress("UNCHECKED_CAST") (it as MutableMap<String, Any?>)["boundTo"] = "855012345678" }
            page.findViewById<View>(R.id.wechat).performClick()
            // the app then asks for the user's profile: its answer is waited for, as AppRun.logIn does
            app.idleUntil("the signed-in session and profile") { LoginLoader.getInstance().isLogin && com.chaos.rpc.utils.GlobalVarUtils.userInfo.operatorNo == "OP1" }
            assertEquals("855012345678", api.table("sessions")[com.chaos.rpc.utils.GlobalVarUtils.accessToken])
            assertTrue(api.calls.any { it.endsWith("queryUserInfo.do") })
        } finally {
            standin.signin.PlatformSignIn.signedInAs("WEIXIN", null)
        }
    }

    /** A WeChat account bound to no account of the app: the user is asked to bind a phone number to it, and nobody is signed in. */
    @Test
    fun anUnboundWeChatAccountIsAskedToBindAPhone() {
        try {
            weChatLogIn("wx-new").findViewById<View>(R.id.wechat).performClick()
            val bind = { app.shownIn<com.chaos.superapp.home.fragment.login.ForgetPswNewFragment>(login!!) }
            app.idleUntil("the bind-phone page") { bind()?.view != null }
            assertEquals(listOf("third", "wx-new"), listOf(bind()!!.arguments?.getString("fragment_param"), bind()!!.arguments?.getString("third_userid")))
            assertFalse(LoginLoader.getInstance().isLogin)
        } finally {
            standin.signin.PlatformSignIn.signedInAs("WEIXIN", null)
        }
    }

    /** Choosing the delivery place from the saved addresses (the home's location bar): nearest to the user first; a tap makes it the place the home and checkout use. */
    @Test
    fun aSavedAddressBecomesTheDeliveryPlace() = keepingTheChosenPlace {
        api.table("addresses")["855012345678"] = mutableListOf(
            mutableMapOf<String, Any?>("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara", "mobile" to "855012345678",
                "latitude" to "11.560", "longitude" to "104.920"),
            mutableMapOf<String, Any?>("addressNo" to "A2", "address" to "Siem Reap road 6", "consigneeName" to "Dara", "mobile" to "855012345678",
                "latitude" to "13.36", "longitude" to "103.86"))
        place("1", 11.5601, 104.9201, "Street 51", "Phnom Penh", "Phnom Penh")
        place("2", 13.3601, 103.8601, "National Road 6", "Siem Reap", "Siem Reap")
        app.start()
        app.logIn("855012345678", "secret12")
        com.chaos.lib_common.utils.GlobalVarUtils.currentLat = "13.35" // the user is in Siem Reap
        com.chaos.lib_common.utils.GlobalVarUtils.currentLont = "103.85"
        RouterUtil.navigateTo("/home/address")
        val page = { app.shown<com.chaos.superapp.home.fragment.address.AddressSelectFragment>()?.view }
        app.idleUntil("the saved addresses") { page()?.let { textIn(it, "Street 51 no. 12") && textIn(it, "Siem Reap road 6") } == true }
        val texts = descendants(page()!!).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.indexOfFirst { it.contains("Siem Reap road 6") } < texts.indexOfFirst { it.contains("Street 51 no. 12") })

        itemOf(page()!!, "Street 51 no. 12")!!.performClick()
        app.idleUntil("the chosen place") { com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddress.contains("Street 51") && app.shown<com.chaos.superapp.home.fragment.address.AddressSelectFragment>() == null }
        assertEquals(listOf("A1", "11.56", "104.92"), listOf(com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressNo,
            com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressLat, com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressLont))
    }

    /** An address chosen from the delivery home's address bar becomes the home's: its header shows it and its stores are those that deliver there. */
    @Test
    fun anAddressChosenFromTheHomesBarShowsWithItsStores() = keepingTheChosenPlace {
        api.table("addresses")["855012345678"] = mutableListOf(mutableMapOf<String, Any?>("addressNo" to "A2", "address" to "Siem Reap road 6",
            "consigneeName" to "Dara", "mobile" to "855012345678", "latitude" to "13.36", "longitude" to "103.86"))
        place("2", 13.3601, 103.8601, "National Road 6", "Siem Reap", "Siem Reap") // where the map finds the address
        val list = deliveryHome(signIn = true)
        val home = { app.shown<com.chaos.superapp.home.fragment.HomeDeliveryFragment>()!!.requireView() }
        home().findViewById<View>(R.id.location_layout).performClick()
        val page = { app.shown<com.chaos.superapp.home.fragment.address.AddressSelectFragment>()?.view }
        app.idleUntil("the saved addresses") { page()?.let { textIn(it, "Siem Reap road 6") } == true }
        itemOf(page()!!, "Siem Reap road 6")!!.performClick()
        app.idleUntil("the home at the address chosen") {
            app.shown<com.chaos.superapp.home.fragment.address.AddressSelectFragment>() == null &&
                home().findViewById<TextView>(R.id.location_address).text.contains("National Road 6") && list()?.let { textIn(it, "Angkor Grill") } == true
        }
        assertFalse(textIn(list()!!, "Noodle House"))
    }

    /**
     * Picking the delivery place on the map: the user drags the map, the place the server finds under the pin shows,
     * and "confirm" makes it the delivery place.
     */
    @Test
    fun aPlacePickedOnTheMapBecomesTheDeliveryPlace() = keepingTheChosenPlace {
        place("1", 11.5500, 104.9160, "Street 240", "Phnom Penh", "Phnom Penh")
        api.table("zones")["855120000"] = mapOf("zlevel" to "11", "name" to "Phnom Penh", "latitude" to "11.55", "longitude" to "104.91")
        api.table("zones")["855120100"] = mapOf("zlevel" to "12", "parent" to "855120000", "name" to "Chamkar Mon", "latitude" to "11.55", "longitude" to "104.92")
        val map = mapPage()
        GoogleMapStandIn.pan(com.google.android.gms.maps.model.LatLng(11.5502, 104.9158))
        app.idleUntil("the place under the pin") { map()?.findViewById<TextView>(R.id.location_data)?.text?.contains("Street 240") == true }
        map()!!.findViewById<View>(R.id.confim).performClick()
        app.idleUntil("the chosen place") {
            com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddress.contains("Street 240") && app.shown<com.chaos.superapp.home.fragment.address.AddressSelectFragment>() == null
        }
        assertEquals(listOf("11.5502", "104.9158"), listOf(com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressLat, com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressLont))
        assertEquals("855120100", com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressBean.let { org.json.JSONObject(it).optString("districtCode") })
    }

    /** A place the map server knows (MapEndpoints), with its street, city, province (and [district]) as the geocoder names them. */
    private fun place(id: String, lat: Double, lng: Double, route: String, city: String, province: String, district: String? = null) {
        fun part(name: String, vararg types: String) = mapOf("long_name" to name, "short_name" to name, "types" to types.toList())
        api.table("mapPlaces")[id] = mapOf("lat" to lat, "lng" to lng, "formatted_address" to "$route, $city",
            "address_components" to listOfNotNull(part(route, "route"), district?.let { part(it, "sublocality", "political") },
                part(city, "locality", "political"), part(province, "administrative_area_level_1", "political")))
    }

    /** The choose-address page's map, opened by its "select in map" on a phone with Play services. */
    private fun mapPage(): () -> View? {
        app.start()
        withPlayServices()
        RouterUtil.navigateTo("/home/address")
        app.idleUntil("the choose-address page") { app.shown<com.chaos.superapp.home.fragment.address.AddressSelectFragment>()?.view != null }
        app.shown<com.chaos.superapp.home.fragment.address.AddressSelectFragment>()!!.requireView().findViewById<View>(R.id.select_in_map).performClick()
        val map = { app.shown<com.chaos.superapp.home.fragment.address.SelectInMapFragment>()?.view }
        app.idleUntil("the map") { map() != null }
        return map
    }

    /** The map's city search lists the server's provinces and districts; a province picked moves the map there. */
    @Test
    fun theCitySearchMovesTheMapToTheCity() = keepingTheChosenPlace {
        place("2", 13.3601, 103.8601, "National Road 6", "Siem Reap", "Siem Reap")
        api.table("zones")["855170000"] = mapOf("zlevel" to "11", "name" to "Siem Reap", "latitude" to "13.36", "longitude" to "103.86")
        api.table("zones")["855170100"] = mapOf("zlevel" to "12", "parent" to "855170000", "name" to "Svay Dangkum", "latitude" to "13.3601", "longitude" to "103.8601")
        val map = mapPage()
        map()!!.findViewById<View>(R.id.city_tv).performClick()
        val cities = { app.shown<com.chaos.superapp.home.fragment.address.SearchCityFragment>()?.view }
        app.idleUntil("the cities") { cities()?.let { textIn(it, "Siem Reap") && textIn(it, "Svay Dangkum") } == true }
        itemOf(cities()!!, "Siem Reap")!!.performClick()
        app.idleUntil("the map at the city") {
            map()?.let { it.isShown && it.findViewById<TextView>(R.id.city_tv).text == "Siem Reap" && it.findViewById<TextView>(R.id.location_data).text.contains("National Road 6") } == true
        }
        assertEquals(13.3601, GoogleMapStandIn.getCamera().target.latitude, 1e-6)
    }

    /** The choose-address page's city opens the cities a store delivers to, under the user's own place; a city picked becomes the delivery place. */
    @Test
    fun aCityOfTheServiceBecomesTheDeliveryPlace() = keepingTheChosenPlace {
        place("1", 11.5601, 104.9201, "Street 51", "Phnom Penh", "Phnom Penh")
        place("2", 13.3601, 103.8601, "National Road 6", "Siem Reap", "Siem Reap")
        api.table("stores")["S1"] = mapOf("storeNameI18n" to "Noodle House", "lat" to "11.556", "lon" to "104.928", "radiusKm" to "5")
        api.table("stores")["S2"] = mapOf("storeNameI18n" to "Angkor Grill", "lat" to "13.36", "lon" to "103.86", "radiusKm" to "5")
        api.table("zones")["855120000"] = mapOf("zlevel" to "11", "name" to "Phnom Penh", "latitude" to "11.55", "longitude" to "104.91")
        api.table("zones")["855170000"] = mapOf("zlevel" to "11", "name" to "Siem Reap", "latitude" to "13.36", "longitude" to "103.86")
        api.table("zones")["855070000"] = mapOf("zlevel" to "11", "name" to "Kampot", "latitude" to "10.61", "longitude" to "104.18")
        app.start()
        // the phone knows where the user is: on Street 51
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.activity.getSystemService(android.location.LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 11.5601; longitude = 104.9201; time = System.currentTimeMillis()
        })
        RouterUtil.navigateTo("/home/address")
        val page = { app.shown<com.chaos.superapp.home.fragment.address.AddressSelectFragment>()?.view }
        app.idleUntil("the user's place") { page()?.findViewById<TextView>(R.id.tv_current_location)?.text?.contains("Street 51") == true }
        page()!!.findViewById<View>(R.id.city_tv).performClick()
        val cities = { app.shown<com.chaos.superapp.home.fragment.address.SelectHotCityFragment>()?.view }
        app.idleUntil("the cities") { cities()?.let { textIn(it, "Phnom Penh") && textIn(it, "Siem Reap") } == true }
        assertFalse(textIn(cities()!!.findViewById(R.id.recycler_view), "Kampot"))
        assertTrue(cities()!!.findViewById<TextView>(R.id.tv_current_location).text.contains("Street 51"))
        itemOf(cities()!!, "Siem Reap")!!.performClick()
        app.idleUntil("the city as the delivery place") {
            com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddress.contains("National Road 6") && app.shown<com.chaos.superapp.home.fragment.address.AddressSelectFragment>() == null
        }
        assertEquals(listOf("13.36", "103.86"), listOf(com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressLat, com.chaos.lib_common.utils.GlobalVarUtils.selecttedAddressLont))
    }

    /** Runs [test], then puts back the user's place (the app keeps it across runs; AppRun clears the chosen delivery place). */
    private fun keepingTheChosenPlace(test: () -> Unit) {
        val g = com.chaos.lib_common.utils.GlobalVarUtils
        val before = listOf(g.currentLat, g.currentLont)
        try {
            test()
        } finally {
            g.currentLat = before[0]; g.currentLont = before[1]
        }
    }

    // ---- h10-home: the delivery home's king-kong rows and their store lists; Facebook log-in ----

    /** The delivery home with the server's king-kong areas: the grid's "Noodles" entry links to the noodle shops' list, the one-line row's "Late night" entry holds its own stores. */
    private fun kingKongHome(vararg entries: Pair<String, Map<String, Any>>): View {
        api.table("kingKong").clear()
        api.table("kingKong")["KK1"] = mapOf("name" to "Noodles", "link" to "SuperApp://YumNow/store_list?category=BS-NOODLE", "sort" to 1)
        api.table("kingKong")["KK2"] = mapOf("name" to "Drinks", "link" to "SuperApp://YumNow/store_list?category=BS-DRINK", "sort" to 2)
        api.table("kingKong")["KL1"] = mapOf("line" to true, "name" to "Late night", "sort" to 1)
        api.table("kingKong").putAll(entries)
        standin.api.DeliveryStoreEndpoints.register(api)
        deliveryHome(signIn = false)
        @Suppress("UNCHECKED_CAST")
        fun store(no: String, vararg extra: Pair<String, Any?>) { api.table("stores")[no] = (api.table("stores")[no] as Map<String, Any?>) + extra }
        store("S1", "scopes" to listOf("BS-NOODLE"), "kingKong" to listOf("KL1"))
        store("S2", "scopes" to listOf("BS-NOODLE")) // out of range of the address
        store("S3", "scopes" to listOf("BS-RICE"), "kingKong" to listOf("KL1"))
        val rows = { app.shown<com.chaos.superapp.home.fragment.HomeDeliveryFragment>()!!.requireView().findViewById<View>(R.id.prom_recycle) }
        app.idleUntil("the king-kong rows") { textIn(rows(), "Noodles") && textIn(rows(), "Late night") }
        return rows()
    }

    /** The innermost list row showing [text] under [v] (an entry of a row nested in a list). */
    private fun entryOf(v: View, text: String): View? {
        if (v is ViewGroup) for (i in 0 until v.childCount) {
            val c = v.getChildAt(i)
            entryOf(c, text)?.let { return it }
            if (v is androidx.recyclerview.widget.RecyclerView && textIn(c, text)) return c
        }
        return null
    }

    /** A king-kong entry (as the user taps it on the delivery home) opens the store list of its category: the server's stores of that category that deliver to the address. */
    @Test
    fun aKingKongEntryOpensItsCategorysStores() {
        val rows = kingKongHome()
        assertTrue(textIn(rows, "Drinks"))
        entryOf(rows, "Noodles")!!.performClick()
        val list = { app.shown<com.chaos.superapp.home.fragment.merchant.list.MerchantListWithCategoryFragment>()?.view }
        app.idleUntil("the category's stores") { list()?.let { textIn(it, "Noodle House") } == true }
        assertFalse(textIn(list()!!, "Angkor Grill") || textIn(list()!!, "Rice Corner"))
        assertTrue(api.calls.any { it.endsWith("v2/classification/store") })
    }

    /** An entry of the one-line king-kong row opens its store list (its tabs are the row's entries) with the server's stores of that entry. */
    @Test
    fun aOneLineKingKongEntryOpensItsStores() {
        entryOf(kingKongHome(), "Late night")!!.performClick()
        val list = { app.shown<com.chaos.superapp.home.fragment.merchant.list.MerchantListWithKingKongFragment>()?.view }
        app.idleUntil("the entry's stores") { list()?.let { textIn(it, "Noodle House") && textIn(it, "Rice Corner") } == true }
        assertEquals("KK-LINE", app.shown<com.chaos.superapp.home.fragment.merchant.list.MerchantListWithKingKongFragment>()!!.mKingKongNo)
    }

    /** The king-kong's "all categories" entry lists the server's business categories; a sub-category opens its stores that deliver to the address. */
    @Test
    fun theAllCategoriesEntryOpensACategorysStores() {
        api.table("scopes").clear()
        api.table("scopes")["BS-FOOD"] = mapOf("name" to "Food")
        api.table("scopes")["BS-NOODLE"] = mapOf("name" to "Noodle shops", "parent" to "BS-FOOD")
        api.table("scopes")["BS-RICE"] = mapOf("name" to "Rice shops", "parent" to "BS-FOOD")
        val rows = kingKongHome("KK3" to mapOf("name" to "All categories", "link" to "SuperApp://YumNow/store_list?tag=ALL", "sort" to 3))
        entryOf(rows, "All categories")!!.performClick()
        val all = { app.shown<com.chaos.superapp.home.fragment.merchant.list.DeliveryCategoryFragment>()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.data_recyclerView) }
        app.idleUntil("the categories") { all()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); textIn(it, "Food") && textIn(it, "Noodle shops") && textIn(it, "Rice shops") } == true }
        entryOf(all()!!, "Noodle shops")!!.performClick()
        val list = { app.shown<com.chaos.superapp.home.fragment.merchant.list.MerchantListWithCategoryFragment>()?.view }
        app.idleUntil("the category's stores") { list()?.let { textIn(it, "Noodle House") } == true }
        assertFalse(textIn(list()!!, "Angkor Grill") || textIn(list()!!, "Rice Corner"))
    }

    /** A king-kong entry linking to a special topic opens the topic's page: the topic's stores that deliver to the address. */
    @Test
    fun aTopicsEntryOpensItsStores() {
        api.table("topics")["T1"] = mapOf("name" to "Weekend deals")
        val rows = kingKongHome("KK3" to mapOf("name" to "Weekend deals", "link" to "SuperApp://YumNow/specialActivity?activityNo=T1", "sort" to 3))
        @Suppress("UNCHECKED_CAST")
        fun store(no: String) { api.table("stores")[no] = (api.table("stores")[no] as Map<String, Any?>) + ("topics" to listOf("T1")) }
        store("S1"); store("S2") // S2 is out of range of the address
        entryOf(rows, "Weekend deals")!!.performClick()
        val page = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.activity.ActivityFragment>().lastOrNull()?.view }
        app.idleUntil("the topic's stores") {
            page()?.let { descendants(it).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { r -> r.measure(0, 0); r.layout(0, 0, 1080, 1920) }; textIn(it, "Noodle House") } == true
        }
        assertFalse(textIn(page()!!, "Angkor Grill") || textIn(page()!!, "Rice Corner"))
        // its time to the address (about 1 km away)
        assertEquals("18Min", itemOf(page()!!, "Noodle House")!!.findViewById<TextView>(R.id.work_hour).text.toString())
    }

    /** A category page's filter bar (the bar folds, then the pop-up opens): by rating, then the stores with an offer. */
    @Test
    fun aCategoryPagesFilterBarSortsAndFiltersItsStores() = try {
        phoGarden("scopes" to listOf("BS-NOODLE"))
        entryOf(kingKongHome(), "Noodles")!!.performClick()
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.list.MerchantListWithCategoryFragment>()?.view }
        val shown = storesShown(page)
        app.idleUntil("the nearest first") { shown() == listOf("Pho Garden", "Noodle House") }
        sortByRatingThenFreeDelivery(page, shown, listOf("Noodle House", "Pho Garden"))
    } finally {
        api.table("stores").remove("S4")
    }

    /** A topic page's filter bar (the bar folds, then the pop-up opens): by rating, then the stores with an offer. */
    @Test
    fun aTopicPagesFilterBarSortsAndFiltersItsStores() = try {
        api.table("topics")["T1"] = mapOf("name" to "Weekend deals", "showBusiness" to true)
        phoGarden("topics" to listOf("T1"))
        val rows = kingKongHome("KK3" to mapOf("name" to "Weekend deals", "link" to "SuperApp://YumNow/specialActivity?activityNo=T1", "sort" to 3))
        @Suppress("UNCHECKED_CAST") val s1 = api.table("stores")["S1"] as Map<String, Any?>
        api.table("stores")["S1"] = s1 + ("topics" to listOf("T1"))
        entryOf(rows, "Weekend deals")!!.performClick()
        val page = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.activity.ActivityFragment>().lastOrNull()?.view }
        val shown = storesShown(page)
        app.idleUntil("the nearest first") { shown() == listOf("Pho Garden", "Noodle House") }
        sortByRatingThenFreeDelivery(page, shown, listOf("Noodle House", "Pho Garden"))
    } finally {
        api.table("stores").remove("S4")
    }

    /** A product topic's menu icon folds the bar and shows the topic's categories. */
    @Test
    fun aProductTopicsMenuIconShowsItsCategories() {
        api.table("products")["P1"] = mapOf("storeNo" to "S1", "menu" to "Noodles", "name" to "Beef noodles", "salePrice" to "3.50", "availableStock" to "99", "skuId" to "K1")
        api.table("products")["P2"] = mapOf("storeNo" to "S1", "menu" to "Drinks", "name" to "Iced tea", "salePrice" to "1.00", "availableStock" to "99", "skuId" to "K2")
        api.table("topics")["T2"] = mapOf("name" to "Noodle week", "categories" to mapOf("C1" to mapOf("name" to "Bowls", "products" to listOf("P1")), "C2" to mapOf("name" to "Cold drinks", "products" to listOf("P2"))))
        entryOf(kingKongHome("KK3" to mapOf("name" to "Noodle week", "link" to "SuperApp://YumNow/specialActivity?activityNo=T2", "sort" to 3)), "Noodle week")!!.performClick()
        val menuIcon = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.home.fragment.activity.ActivityFragment>().lastOrNull()?.view?.findViewById<View>(R.id.igv_menu) }
        app.idleUntil("the topic's categories") { menuIcon()?.isShown == true }
        app.idleUntilQuiet()
        menuIcon()!!.performClick()
        val menu = { onPopup(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView? }
        app.idleUntil("the categories' menu") { menu()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); textIn(it, "Bowls") && textIn(it, "Cold drinks") } == true }
    }

    /** A king-kong entry linking to a CMS page opens that page with its cards from the server. */
    @Test
    fun aCmsPagesEntryOpensThePage() {
        api.table("cmsPages")["NOODLE_WEEK"] = mapOf("pageName" to "Noodle week", "pageNo" to "P9")
        api.table("cmsCards")["NW1"] = mapOf("pageLabel" to "NOODLE_WEEK", "cardNo" to "NW1", "location" to "1",
            "cardModelLabel" to "CMSCardIdentifyTitleCard", "nodes" to listOf(mapOf("nodeNo" to "N1", "nodeLocation" to "1", "nodeContent" to """{"title":"Fresh noodles daily"}""")))
        val rows = kingKongHome("KK3" to mapOf("name" to "Noodle week", "link" to "SuperApp://SuperApp/cmsContentPage?pageLabel=NOODLE_WEEK", "sort" to 3))
        entryOf(rows, "Noodle week")!!.performClick()
        val page = { app.shown<com.chaos.superapp.home.fragment.CMSContentFragment>()?.view }
        app.idleUntil("the page's card") {
            page()?.let { descendants(it).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { r -> r.measure(0, 0); r.layout(0, 0, 1080, 1920) }; textIn(it, "Fresh noodles daily") } == true
        }
        assertEquals("NOODLE_WEEK", app.shown<com.chaos.superapp.home.fragment.CMSContentFragment>()!!.pagelable)
    }

    /** The delivery home's eat-on-time column (the server's deal, with products in reach): its "more" lists the deal's products in reach, each with its store. */
    @Test
    fun theEatOnTimeColumnsMoreListsTheDealsProducts() {
        standin.api.DeliveryStoreEndpoints.register(api)
        api.table("products").clear()
        api.table("products")["P1"] = mapOf("storeNo" to "S1", "menu" to "Noodles", "name" to "Beef noodles", "salePrice" to "3.50", "availableStock" to "99", "skuId" to "K1")
        api.table("products")["P2"] = mapOf("storeNo" to "S2", "menu" to "Grill", "name" to "Grilled fish", "salePrice" to "5.00", "availableStock" to "99", "skuId" to "K2")
        api.table("products")["P3"] = mapOf("storeNo" to "S3", "menu" to "Rice", "name" to "Fried rice", "salePrice" to "2.00", "availableStock" to "99", "skuId" to "K3")
        api.table("eatOnTime").clear()
        api.table("eatOnTime")["E1"] = mapOf("title" to "Lunch deals", "businessTime" to "11:00-14:00", "products" to listOf("P1", "P2", "P3"))
        deliveryHome(signIn = false)
        @Suppress("UNCHECKED_CAST")
        fun store(no: String, scope: String) { api.table("stores")[no] = (api.table("stores")[no] as Map<String, Any?>) + ("scopes" to listOf(scope)) }
        store("S1", "BS-NOODLE"); store("S3", "BS-RICE")
        val rows = { app.shown<com.chaos.superapp.home.fragment.HomeDeliveryFragment>()!!.requireView().findViewById<View>(R.id.prom_recycle) }
        app.idleUntil("the eat-on-time column") { textIn(rows(), "Lunch deals") }
        // no discount: no struck-out price beside the price
        assertTrue(descendants(rows()).filter { it.id == R.id.orig_price_tv }.let { it.isNotEmpty() && it.none { p -> p.isShown } })
        itemOf(rows(), "Lunch deals")!!.findViewById<View>(R.id.more).performClick()
        val page = { app.shown<com.chaos.superapp.home.fragment.activity.YummyOnTimeFragment>()?.view }
        app.idleUntil("the deal's products") {
            page()?.let { it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); it.layout(0, 0, 1080, 1920)
                descendants(it).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { r -> r.measure(0, 0); r.layout(0, 0, 1080, 1920) }
                textIn(it, "Beef noodles") && textIn(it, "Fried rice") && textIn(it, "Rice Corner") } == true
        }
        assertFalse(textIn(page()!!, "Grilled fish")) // its store is out of reach
        assertTrue(itemOf(page()!!, "Beef noodles")!!.findViewById<TextView>(R.id.txt_sale_info).text.endsWith(" · 18Min"))
        assertEquals("E1", app.shown<com.chaos.superapp.home.fragment.activity.YummyOnTimeFragment>()!!.eatOnTimeId)
    }

    /** The eat-on-time "more" page swiped (not tapped) to a category and refreshed there: that category's list takes its products, and the "All" list keeps every one. */
    @Test
    fun theEatOnTimeCategorySwipedToAndRefreshedFillsItsOwnList() {
        standin.api.DeliveryStoreEndpoints.register(api)
        api.table("products").clear()
        api.table("products")["P1"] = mapOf("storeNo" to "S1", "menu" to "Noodles", "name" to "Beef noodles", "salePrice" to "3.50", "availableStock" to "99", "skuId" to "K1")
        api.table("products")["P3"] = mapOf("storeNo" to "S3", "menu" to "Rice", "name" to "Fried rice", "salePrice" to "2.00", "availableStock" to "99", "skuId" to "K3")
        api.table("eatOnTime").clear()
        api.table("eatOnTime")["E1"] = mapOf("title" to "Lunch deals", "businessTime" to "11:00-14:00", "products" to listOf("P1", "P3"))
        deliveryHome(signIn = false)
        @Suppress("UNCHECKED_CAST")
        fun store(no: String, scope: String) { api.table("stores")[no] = (api.table("stores")[no] as Map<String, Any?>) + ("scopes" to listOf(scope)) }
        store("S1", "BS-NOODLE"); store("S3", "BS-RICE")
        val rows = { app.shown<com.chaos.superapp.home.fragment.HomeDeliveryFragment>()!!.requireView().findViewById<View>(R.id.prom_recycle) }
        app.idleUntil("the eat-on-time column") { textIn(rows(), "Lunch deals") }
        itemOf(rows(), "Lunch deals")!!.findViewById<View>(R.id.more).performClick()
        val host = { app.shown<com.chaos.superapp.home.fragment.activity.YummyOnTimeFragment>() }
        val list = { category: String -> host()?.childFragmentManager?.fragments?.firstOrNull { it.arguments?.getString("categoryNo") == category }
            ?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.adapter?.itemCount }
        app.idleUntil("the deal's products") { list("all") == 2 }
        host()!!.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_main).currentItem = 1
        val noodles = { host()!!.childFragmentManager.fragments.first { it.arguments?.getString("categoryNo") == "BS-NOODLE" } }
        app.idleUntil("the noodle page") { noodles().view != null }
        noodles().requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.smart_refresh).autoRefresh()
        app.idleUntil("the noodle page's products") { list("BS-NOODLE") == 1 }
        assertEquals(2, list("all"))
    }

    /** The login screen's first page, offering Facebook (the remote config lists it, the Facebook app is installed) with the user signed in at Facebook as [userId] (see [atFacebook]). */
    private fun facebookLogIn(userId: String, boundTo: String?): View {
        atFacebook(userId, boundTo)
        app.start()
        com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig?.put("supported_login_channels", "[\"Facebook\"]")
        shadowOf(app.activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.facebook.katana" })
        RouterUtil.navigateTo("/home/login_activity")
        val activity = app.follow(LoginActivity::class.java).also { login = it }
        val page = { app.shownIn<com.chaos.superapp.home.fragment.login.LoginNewV4Fragment>(activity)?.view }
        app.idleUntil("the login screen") { page() != null }
        page()!!.findViewById<View>(R.id.checked_iv).takeIf { it.isShown }?.performClick() // the user accepts the terms
        page()!!.findViewById<View>(R.id.facebook).performClick()
        return page()!!
    }

    /** The user is signed in at Facebook as [userId], a Facebook account the server knows, bound to [boundTo] or to none. */
    private fun atFacebook(userId: String, boundTo: String?) {
        api.table("platformAccounts")[userId] = mutableMapOf<String, Any?>("channel" to "FACEBOOK", "accessToken" to "token-$userId", "nickName" to "Dara FB", "boundTo" to boundTo)
        standin.signin.PlatformSignIn.signedInAs("FACEBOOK", standin.signin.PlatformSignIn.Account(userId, "token-$userId", null, "Dara FB"))
    }

    /** Facebook log-in of an account bound to the user's: the server signs that account in with Facebook's token. */
    @Test
    fun aFacebookLogInSignsTheBoundAccountIn() {
        try {
            facebookLogIn("fb-dara", "855012345678")
            app.idleUntil("the signed-in session and profile") { LoginLoader.getInstance().isLogin && com.chaos.rpc.utils.GlobalVarUtils.userInfo.operatorNo == "OP1" }
            assertEquals("855012345678", api.table("sessions")[com.chaos.rpc.utils.GlobalVarUtils.accessToken])
        } finally {
            standin.signin.PlatformSignIn.signedInAs("FACEBOOK", null)
            com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig?.remove("supported_login_channels")
        }
    }

    /** A Facebook account bound to no account of the app: the bind-phone page opens with its id, token and name, and nobody is signed in. */
    @Test
    fun anUnboundFacebookAccountIsAskedToBindAPhone() {
        try {
            facebookLogIn("fb-new", null)
            val bind = { app.shownIn<com.chaos.superapp.home.fragment.login.ForgetPswNewFragment>(login!!) }
            app.idleUntil("the bind-phone page") { bind()?.view != null }
            val args = bind()!!.arguments!!
            assertEquals(listOf("third", "fb-new", "token-fb-new", "Dara FB", "FACEBOOK"),
                listOf("fragment_param", "third_userid", "third_token", "third_userName", "third_type").map { args.getString(it) })
            assertFalse(LoginLoader.getInstance().isLogin)
        } finally {
            standin.signin.PlatformSignIn.signedInAs("FACEBOOK", null)
            com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig?.remove("supported_login_channels")
        }
    }

    /** The bind-phone page of an unbound platform account, with [phone] typed: the code page of that number, once the server sent the code. */
    private fun bindPhone(phone: String): ViewGroup {
        val bind = { app.shownIn<com.chaos.superapp.home.fragment.login.ForgetPswNewFragment>(login!!)?.view }
        app.idleUntil("the bind-phone page") { bind() != null }
        api.table("smsCodes").remove("8550$phone")
        bind()!!.findViewById<EditText>(R.id.phone).setText(phone)
        app.idleUntil("its next") { bind()!!.findViewById<View>(R.id.submit).isEnabled }
        bind()!!.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the code page and the SMS") { app.shownIn<RegisterNewFragment>(login!!)?.view != null && api.table("smsCodes")["8550$phone"] != null }
        return app.shownIn<RegisterNewFragment>(login!!)!!.requireView().findViewById(R.id.code_view)
    }

    /** An unbound Facebook account and a number with no account: the SMS code sent to it makes the number's account, bound to Facebook, and signs it in. */
    @Test
    fun anUnboundFacebookAccountBoundByItsSmsCodeSignsIn() {
        RegisterNewFragment.clearCount()
        try {
            facebookLogIn("fb-bind", null)
            val boxes = bindPhone("76767676")
            (boxes.getChildAt(0) as EditText).setText(api.table("smsCodes")["855076767676"] as String)
            app.idleUntil("the signed-in session") { LoginLoader.getInstance().isLogin }
            assertEquals("855076767676", api.table("sessions")[com.chaos.rpc.utils.GlobalVarUtils.accessToken])
            assertEquals("855076767676", (api.table("platformAccounts")["fb-bind"] as Map<*, *>)["boundTo"])
        } finally {
            standin.signin.PlatformSignIn.signedInAs("FACEBOOK", null)
            api.table("platformAccounts").remove("fb-bind")
            com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig?.remove("supported_login_channels")
        }
    }

    /** An unbound WeChat account and a number with an account: a wrong code is refused, binding nothing; the code sent binds WeChat to the account and signs it in. */
    @Test
    fun anUnboundWeChatAccountIsBoundToTheNumbersAccountOnlyByItsSmsCode() {
        RegisterNewFragment.clearCount()
        try {
            weChatLogIn("wx-bind").findViewById<View>(R.id.wechat).performClick()
            val boxes = bindPhone("12345678")
            (boxes.getChildAt(0) as EditText).setText("0000".takeIf { it != api.table("smsCodes")["855012345678"] } ?: "1111")
            app.idleUntil("the refusal") { shownText("Incorrect verification code") }
            assertFalse(LoginLoader.getInstance().isLogin)
            assertEquals(null, (api.table("platformAccounts")["wx-bind"] as Map<*, *>)["boundTo"])

            (0 until boxes.childCount).forEach { (boxes.getChildAt(it) as EditText).setText("") }
            (boxes.getChildAt(0) as EditText).setText(api.table("smsCodes")["855012345678"] as String)
            app.idleUntil("the signed-in session") { LoginLoader.getInstance().isLogin }
            assertEquals("855012345678", api.table("sessions")[com.chaos.rpc.utils.GlobalVarUtils.accessToken])
            assertEquals("855012345678", (api.table("platformAccounts")["wx-bind"] as Map<*, *>)["boundTo"])
        } finally {
            standin.signin.PlatformSignIn.signedInAs("WEIXIN", null)
            api.table("platformAccounts").remove("wx-bind")
        }
    }

    /** The older log-in page's Facebook button: the server says the Facebook account is bound, and signs its account in. */
    @Test
    fun theOlderLogInPagesFacebookButtonSignsTheBoundAccountIn() = try {
        atFacebook("fb-old", "855012345678")
        app.open("/home/login")
        shadowOf(app.activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.facebook.katana" })
        app.idleUntil("the log-in page") { app.shown<com.chaos.superapp.home.fragment.login.LoginFragment>()?.view != null }
        app.shown<com.chaos.superapp.home.fragment.login.LoginFragment>()!!.requireView().findViewById<View>(R.id.facebook).performClick()
        app.idleUntil("the signed-in session") { LoginLoader.getInstance().isLogin }
        assertEquals("855012345678", api.table("sessions")[com.chaos.rpc.utils.GlobalVarUtils.accessToken])
    } finally {
        standin.signin.PlatformSignIn.signedInAs("FACEBOOK", null)
        api.table("platformAccounts").remove("fb-old")
    }

    /** My info's Facebook row: the Facebook account the user signs in with there, bound to no one, is linked to the user's account, and the row names it. */
    @Test
    fun myInfosFacebookRowLinksTheFacebookAccount() = try {
        atFacebook("fb-link", null)
        app.start()
        app.logIn("855012345678", "secret12")
        RouterUtil.navigateTo("/user/mine_info")
        val rows = { app.shown<com.chaos.superapp.user.fragment.MineInfoFragment>()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            ?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        app.idleUntil("my info") { rows()?.adapter?.itemCount == 8 }
        rows()!!.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        app.idleUntil("the Facebook name on its row") {
            rows()?.findViewHolderForAdapterPosition(7)?.itemView?.findViewById<TextView>(R.id.value)?.text?.toString() == "Dara FB"
        }
        assertEquals("855012345678", (api.table("platformAccounts")["fb-link"] as Map<*, *>)["boundTo"])
    } finally {
        standin.signin.PlatformSignIn.signedInAs("FACEBOOK", null)
        api.table("platformAccounts").remove("fb-link")
    }

    /** The user, signed in with the app [pkg] installed, opens the supper module's my info: its rows (by position), once shown. */
    private fun supperMyInfo(pkg: String): (Int) -> View? {
        app.logIn("855012345678", "secret12")
        app.idleUntilQuiet() // the profile with its binds, which my info reads
        shadowOf(app.activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = pkg })
        RouterUtil.navigateTo("/sp/mine_info")
        val rows = { app.shown<com.chaos.module_supper.mine.ui.MineInfoFragmentS>()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            ?.also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) } }
        return { row -> rows()?.findViewHolderForAdapterPosition(row)?.itemView }
    }

    /** The supper module's my info links Facebook on its row: the server binds the account, and the row names it. */
    @Test
    fun theSupperMyInfosFacebookRowLinksTheAccountAndNamesIt() = try {
        atFacebook("fb-s", null)
        app.start()
        val row = supperMyInfo("com.facebook.katana")
        app.idleUntil("my info's Facebook row") { row(9) != null }
        row(9)!!.performClick()
        app.idleUntil("the Facebook name on its row") { row(9)?.findViewById<TextView>(R.id.value)?.text?.toString() == "Dara FB" }
        assertEquals("855012345678", (api.table("platformAccounts")["fb-s"] as Map<*, *>)["boundTo"])
    } finally {
        standin.signin.PlatformSignIn.signedInAs("FACEBOOK", null)
        api.table("platformAccounts").remove("fb-s")
    }

    /** The supper module's my info links WeChat on its row: the server binds the account, and my info opened again names it. */
    @Test
    fun theSupperMyInfosWeChatRowLinksTheAccountAndKeepsItNamed() {
        // the user has no WeChat account bound yet (an earlier case may have bound one)
        val bound = api.table("platformAccounts").filterValues { (it as Map<*, *>)["channel"] == "APP_WECHAT" && it["boundTo"] == "855012345678" }
        api.table("platformAccounts").keys.removeAll(bound.keys)
        try {
            api.table("platformAccounts")["wx-s"] = mutableMapOf<String, Any?>("channel" to "APP_WECHAT", "code" to "code-wx-s", "accessToken" to "token-wx-s", "nickName" to "Dara WX")
            standin.signin.PlatformSignIn.signedInAs("WEIXIN", standin.signin.PlatformSignIn.Account("wx-s", null, "code-wx-s", "Dara WX"))
            app.start()
            com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig?.put("wechat_login", "on")
            val row = supperMyInfo("com.tencent.mm")
            app.idleUntil("my info's WeChat row") { row(10) != null }
            val named = { row(10)?.findViewById<TextView>(R.id.value)?.text?.toString() == "Dara WX" }
            row(10)!!.performClick()
            app.idleUntil("the WeChat name on its row") { named() }
            assertEquals("855012345678", (api.table("platformAccounts")["wx-s"] as Map<*, *>)["boundTo"])
            app.activity.onBackPressed() // and my info opened again
            app.idleUntil("my info closed") { app.shown<com.chaos.module_supper.mine.ui.MineInfoFragmentS>() == null }
            RouterUtil.navigateTo("/sp/mine_info")
            app.idleUntil("the WeChat name on its row again") { named() }
        } finally {
            standin.signin.PlatformSignIn.signedInAs("WEIXIN", null)
            api.table("platformAccounts").remove("wx-s")
            api.table("platformAccounts").putAll(bound)
            com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig?.remove("wechat_login")
        }
    }

    /** The super-app's my info links Facebook: its bind button goes, and the profile then names the Facebook account. */
    @Test
    fun aFacebookAccountLinkedOnTheSuperAppsMyInfoIsNamedByTheProfile() = try {
        standin.api.SuperAppEndpoints.register(api)
        atFacebook("fb-v2", null)
        app.start()
        app.logIn("855012345678", "secret12")
        shadowOf(app.activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.facebook.katana" })
        RouterUtil.navigateTo("/sp/mine_info_v2")
        val page = { app.shown<com.chaos.module_supper.mine.ui.MineInfoFragmentSV2>()?.view }
        app.idleUntil("my info's Facebook button") { page()?.findViewById<View>(R.id.tvFbAccountBind)?.isShown == true }
        app.idleUntilQuiet() // the page's profile, asked on opening, draws the button again when it comes
        page()!!.findViewById<View>(R.id.tvFbAccountBind).performClick()
        app.idleUntil("the button gone") { page()?.findViewById<View>(R.id.tvFbAccountBind)?.isShown == false }
        app.activity.onBackPressed() // and my info opened again
        app.idleUntil("my info closed") { page() == null }
        RouterUtil.navigateTo("/sp/mine_info_v2")
        app.idleUntil("the Facebook account on my info") { page()?.findViewById<TextView>(R.id.tvFbAccount)?.let { it.isShown && it.text.toString() == "Dara FB" } == true }
    } finally {
        standin.signin.PlatformSignIn.signedInAs("FACEBOOK", null)
        api.table("platformAccounts").remove("fb-v2")
    }

    /** After an SMS log-in, with Telegram on the phone (and the remote switch on), the app offers to bind a Telegram account: "bind" opens the bind bot's link the server made for this user, and the log-in completes. */
    @Test
    fun anSmsLogInOffersToBindTelegram() = try {
        api.table("telegramBinds").remove("855012345678")
        val page = loginPage()
        com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig?.put("user_tg_login_bind", "on")
        shadowOf(app.activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "org.telegram.messenger" })
        page.findViewById<EditText>(R.id.phone).setText("12345678")
        app.idleUntil("the code button") { page.findViewById<View>(R.id.submit).isEnabled }
        page.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the code page and the SMS") { app.shownIn<RegisterNewFragment>(login!!)?.view != null && api.table("smsCodes")["855012345678"] != null }
        val boxes = app.shownIn<RegisterNewFragment>(login!!)!!.requireView().findViewById<ViewGroup>(R.id.code_view)
        (boxes.getChildAt(0) as EditText).setText(api.table("smsCodes")["855012345678"] as String)
        val bind = { app.shownIn<com.chaos.superapp.home.fragment.login.LoginTgBindFragment>(login!!)?.view }
        app.idleUntil("the Telegram bind page") { bind() != null }
        assertTrue(LoginLoader.getInstance().isLogin)

        bind()!!.findViewById<View>(R.id.txt_bind).performClick()
        var opened: android.content.Intent? = null
        app.idleUntil("the bind bot's link") {
            opened = opened ?: generateSequence { shadowOf(app.activity.application).nextStartedActivity }.firstOrNull { it.action == android.content.Intent.ACTION_VIEW }
            opened != null && login!!.isFinishing
        }
        val code = opened!!.data!!.getQueryParameter("start")
        assertEquals("855012345678", api.table("telegramBindCodes")[code])
    } finally {
        com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig?.remove("user_tg_login_bind")
    }

    // ---- h10-addr: adding, editing and deleting an address in the book ----

    /**
     * The address book's "add": the new-address form, on a phone with Play services (its map is Google's; they are put
     * on once the app has started, as this app has no Firebase set up for the push token a start with them asks for).
     * The remote config's phone fix is on (a Cambodian number keeps its one leading 0).
     */
    private fun addForm(vararg more: MutableMap<String, Any?>): () -> View? {
        val book = addressBook()
        (api.table("addresses")["855012345678"] as MutableList<Any?>).addAll(more)
        withPlayServices()
        com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig!!["fixFormatPhone"] = "on"
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        book()!!.findViewById<View>(R.id.add).performClick()
        val form = { app.shown<com.chaos.superapp.home.fragment.address.AddNewAddressFragment>()?.view }
        app.idleUntil("the new-address form") { form()?.isShown == true }
        return form
    }

    /** The form's address: the user opens its map, drags it to [at] and confirms the place the server finds there ([street]). */
    private fun pickOnMap(form: () -> View?, at: com.google.android.gms.maps.model.LatLng, street: String) {
        form()!!.findViewById<View>(R.id.address).performClick()
        val map = { app.shown<com.chaos.superapp.home.fragment.address.SelectInMapFragment>()?.view }
        app.idleUntil("the map") { map()?.isShown == true }
        GoogleMapStandIn.pan(at)
        app.idleUntil("the place under the pin") { map()?.findViewById<TextView>(R.id.location_data)?.text?.contains(street) == true }
        map()!!.findViewById<View>(R.id.confim).performClick()
        app.idleUntil("the place in the form") { form()?.let { it.isShown && it.findViewById<TextView>(R.id.address_ed).text.contains(street) } == true }
    }

    private fun withPlayServices() {
        GoogleMapStandIn.install()
        playServices(org.robolectric.RuntimeEnvironment.getApplication())
    }

    /** Runs [test] (a test of the address form), then takes the remote config's phone fix off again. */
    private fun keepingTheConfig(test: () -> Unit) = keepingTheChosenPlace {
        try {
            test()
        } finally {
            com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig?.remove("fixFormatPhone")
        }
    }

    private val book = { app.shown<com.chaos.superapp.home.fragment.address.MIneAddressFragment>()?.view }

    /** A user adds an address: the place picked on the map, the contact, gender and house number; the server keeps it and the book lists it. */
    @Test
    fun anAddressAddedFromTheBookIsSavedAndListed() = keepingTheConfig {
        place("3", 11.5700, 104.9100, "Street 63", "Phnom Penh", "Phnom Penh")
        val form = addForm()
        pickOnMap(form, com.google.android.gms.maps.model.LatLng(11.5701, 104.9101), "Street 63")
        form()!!.findViewById<EditText>(R.id.contact_ed).setText("Sokha")
        form()!!.findViewById<View>(R.id.ms).performClick()
        form()!!.findViewById<EditText>(R.id.phone_ed).setText("12345678")
        form()!!.findViewById<EditText>(R.id.detail_ed).setText("House 12B")
        app.idleUntil("the save button") { form()!!.findViewById<View>(R.id.submit_txt).isEnabled }
        form()!!.findViewById<View>(R.id.submit_txt).performClick()
        app.idleUntil("the new address in the book") {
            app.shown<com.chaos.superapp.home.fragment.address.AddNewAddressFragment>() == null && book()?.let { textIn(it, "Street 63") && textIn(it, "Sokha") } == true
        }
        @Suppress("UNCHECKED_CAST")
        val saved = (api.table("addresses")["855012345678"] as List<Map<String, Any?>>).single { it["addressNo"] == "A2" }
        assertEquals(listOf("Sokha", "855012345678", "F", "House 12B", "11.5701"),
            listOf(saved["consigneeName"], saved["mobile"], saved["gender"], saved["consigneeAddress"], saved["latitude"]))
    }

    /** The empty contact field, focused, offers the receivers of the user's addresses, the last saved first, each once; one picked fills the name and number. */
    @Test
    fun aRecentReceiverPickedFillsTheContact() = keepingTheConfig {
        val form = addForm(mutableMapOf("addressNo" to "A2", "consigneeName" to "Chen", "mobile" to "8613800138000", "areaCode" to "86"),
            mutableMapOf("addressNo" to "A3", "consigneeName" to "Dara", "mobile" to "855012345678", "areaCode" to "855"))
        app.idleUntil("the recent receivers") { app.shown<com.chaos.superapp.home.fragment.address.AddNewAddressFragment>()?.mViewModel?.receiverInfos?.isNotEmpty() == true }
        form()!!.findViewById<EditText>(R.id.contact_ed).apply { clearFocus(); requestFocus() }
        val rows = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { descendants(it.window!!.decorView) }
            .filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull()?.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) } }
        app.idleUntil("the receivers offered") { rows()?.childCount == 2 }
        assertEquals(listOf("Dara, 855012345678", "Chen, 8613800138000"), (0 until 2).map { (descendants(rows()!!.getChildAt(it)).first { it is TextView } as TextView).text.toString() })
        rows()!!.getChildAt(1).performClick()
        app.idleUntil("the contact filled") { form()!!.findViewById<EditText>(R.id.contact_ed).text.toString() == "Chen" }
        assertEquals(listOf("13800138000", "86"), listOf(R.id.phone_ed, R.id.phone_tv).map { form()!!.findViewById<TextView>(it).text.toString() })
    }

    /** The form's rules: no name or a short number keeps the save off; a name the server finds blank is refused with its message, and nothing is saved. */
    @Test
    fun theAddFormNeedsItsFieldsAndShowsTheServersRefusal() = keepingTheConfig {
        place("3", 11.5700, 104.9100, "Street 63", "Phnom Penh", "Phnom Penh")
        val form = addForm()
        pickOnMap(form, com.google.android.gms.maps.model.LatLng(11.5701, 104.9101), "Street 63")
        val save = form()!!.findViewById<View>(R.id.submit_txt)
        form()!!.findViewById<EditText>(R.id.phone_ed).setText("12345678")
        assertFalse(save.isEnabled) // no name
        form()!!.findViewById<EditText>(R.id.contact_ed).setText("   ")
        form()!!.findViewById<EditText>(R.id.phone_ed).setText("1234")
        assertFalse(save.isEnabled) // a number too short
        form()!!.findViewById<EditText>(R.id.phone_ed).setText("12345678")
        assertTrue(save.isEnabled)
        save.performClick()
        app.idleUntil("the server's refusal") { shownText("consigneeName is required") }
        assertTrue(form()!!.isShown)
        assertEquals(listOf("A1"), (api.table("addresses")["855012345678"] as List<*>).map { (it as Map<*, *>)["addressNo"] })
    }

    /** A contact number other than the user's: the save sends it an SMS code and opens the code page; the code the SMS brings saves the address. */
    @Test
    fun anotherContactNumberIsCheckedBySmsCode() = keepingTheConfig {
        standin.api.CommonBusinessEndpoints.register(api) // the SMS codes
        RegisterNewFragment.clearCount()
        place("3", 11.5700, 104.9100, "Street 63", "Phnom Penh", "Phnom Penh")
        val form = addForm()
        pickOnMap(form, com.google.android.gms.maps.model.LatLng(11.5701, 104.9101), "Street 63")
        form()!!.findViewById<EditText>(R.id.contact_ed).setText("Vanna")
        form()!!.findViewById<EditText>(R.id.phone_ed).setText("87650001")
        app.idleUntil("the save button") { form()!!.findViewById<View>(R.id.submit_txt).isEnabled }
        form()!!.findViewById<View>(R.id.submit_txt).performClick()
        app.idleUntil("the code page and the SMS") { app.shown<RegisterNewFragment>()?.view != null && api.table("smsCodes")["855087650001"] != null }
        assertEquals(1, (api.table("addresses")["855012345678"] as List<*>).size)
        val boxes = app.shown<RegisterNewFragment>()!!.requireView().findViewById<ViewGroup>(R.id.code_view)
        (boxes.getChildAt(0) as EditText).setText(api.table("smsCodes")["855087650001"] as String)
        app.idleUntil("the new address in the book") {
            app.shown<RegisterNewFragment>() == null && app.shown<com.chaos.superapp.home.fragment.address.AddNewAddressFragment>() == null && book()?.let { textIn(it, "Vanna") } == true
        }
        @Suppress("UNCHECKED_CAST")
        assertEquals("855087650001", (api.table("addresses")["855012345678"] as List<Map<String, Any?>>).single { it["addressNo"] == "A2" }["mobile"])
    }

    /** The book's rows open their address to edit: a new name is saved over it; "delete", once confirmed, takes it off the server's book and the list. */
    @Test
    fun anAddressIsEditedAndDeletedFromTheBook() = keepingTheConfig {
        addressBook()
        withPlayServices()
        com.chaos.lib_common.utils.FirebaseHelper.mFirebaseRemoteConfig!!["fixFormatPhone"] = "on"
        itemOf(book()!!, "Street 51 no. 12")!!.performClick()
        val form = { app.shown<com.chaos.superapp.home.fragment.address.AddNewAddressFragment>()?.view }
        app.idleUntil("the address to edit") { form()?.let { it.isShown && it.findViewById<EditText>(R.id.contact_ed).text.toString() == "Dara" } == true }
        form()!!.findViewById<EditText>(R.id.contact_ed).setText("Dara Sok")
        form()!!.findViewById<View>(R.id.submit_txt).performClick()
        app.idleUntil("the new name in the book") { app.shown<com.chaos.superapp.home.fragment.address.AddNewAddressFragment>() == null && book()?.let { textIn(it, "Dara Sok") } == true }
        @Suppress("UNCHECKED_CAST")
        val saved = (api.table("addresses")["855012345678"] as List<Map<String, Any?>>).single()
        assertEquals(listOf("A1", "Dara Sok", "Street 51 no. 12", "855012345678"), listOf(saved["addressNo"], saved["consigneeName"], saved["address"], saved["mobile"]))

        itemOf(book()!!, "Street 51 no. 12")!!.performClick()
        app.idleUntil("the address to edit") { form()?.findViewById<View>(R.id.del_txt)?.isShown == true }
        form()!!.findViewById<View>(R.id.del_txt).performClick()
        val confirm = app.activity.getString(com.chaos.module_common_business.R.string.confirm)
        app.idleUntil("the confirmation") { shownText(app.activity.getString(R.string.delete_addr_tips)) }
        clickText(confirm)
        app.idleUntil("the address gone") { app.shown<com.chaos.superapp.home.fragment.address.AddNewAddressFragment>() == null && book()?.let { !textIn(it, "Street 51 no. 12") } == true }
        assertTrue((api.table("addresses")["855012345678"] as List<*>).isEmpty())
    }

    /** Taps the shown view (on the screen or a dialog) whose text is [text]. */
    private fun clickText(text: String) {
        val roots = listOf(app.activity.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        roots.flatMap { descendants(it) }.filterIsInstance<TextView>().last { it.isShown && it.text.toString() == text }.performClick()
    }

    // ---- h10-checkout: the checkout's coupon and note ----

    /** The checkout of the cart (2 x 3.50 and the store's 1.00 delivery fee) to address A1, with the user's coupons CK-1 (2.00 off from 5.00) and CK-2 (3.00 off from 20.00). */
    private fun checkout(): () -> View? {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        fun usd(amount: String) = mapOf("amount" to amount, "cent" to amount.replace(".", "").trimStart('0'), "centFactor" to "100", "currency" to "USD")
        api.table("coupons").clear()
        api.table("coupons")["CK-1"] = mapOf("couponNo" to "CK-1", "userNo" to "OP1", "couponType" to "15", "couponState" to "11",
            "couponTitleEn" to "Noodle 2 off", "couponAmount" to usd("2.00"), "thresholdAmount" to usd("5.00"))
        api.table("coupons")["CK-2"] = mapOf("couponNo" to "CK-2", "userNo" to "OP1", "couponType" to "15", "couponState" to "11",
            "couponTitleEn" to "Feast 3 off", "couponAmount" to usd("3.00"), "thresholdAmount" to usd("20.00"))
        orderNow(cart())
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        app.idleUntil("the checkout's total and its usable coupon") {
            page()?.let { textIn(it, "8.00") && it.findViewById<View>(R.id.tv_submit_order).isEnabled &&
                it.findViewById<TextView>(R.id.coupon_value).text.toString() == app.activity.getString(R.string.coupon_avaliable_tips, 1) } == true
        }
        return page
    }

    /** The coupon choice opened from the checkout's coupon row, and its list of usable ([usable]) or unusable coupons. */
    private fun couponList(page: View, usable: Boolean): View {
        page.findViewById<View>(R.id.coupon_layout).performClick()
        val list = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.order.fragment.OrderCouponListFragment>()
            .firstOrNull { it.arguments?.getInt("pageType") == (if (usable) 0 else 1) }?.view }
        app.idleUntil("the coupon choice") { list()?.let { textIn(it, "Noodle 2 off") || textIn(it, "Feast 3 off") } == true }
        return list()!!
    }

    /** Checkout with a note for the store (typed, and one of the server's quick remarks added) and a coupon: the server's trial takes the coupon off; the order carries both and the cashier gets the lower sum. */
    @Test
    fun aNoteAndACouponGoWithTheDeliveryOrder() {
        api.table("quickRemarks")["R1"] = mapOf("name" to "Extra napkins")
        api.table("quickRemarks")["R2"] = mapOf("name" to "Ring the bell")
        val page = checkout()
        page()!!.findViewById<View>(R.id.note_layout).performClick()
        val note = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.NoteFragment>()?.view }
        val label = { text: String -> note()?.findViewById<ViewGroup>(R.id.labels_promotion)?.let { descendants(it) }?.firstOrNull { it is TextView && it.text.toString() == text } }
        app.idleUntil("the note page's quick remarks") { label("Extra napkins") != null && label("Ring the bell") != null }
        note()!!.findViewById<EditText>(R.id.note_ed).setText("No chili")
        label("Extra napkins")!!.performClick()
        note()!!.findViewById<View>(R.id.submit).performClick()
        app.idleUntil("the note on the checkout") {
            app.shown<com.chaos.superapp.home.fragment.merchant.detail.NoteFragment>() == null && page()?.let { textIn(it, "No chili,Extra napkins") } == true
        }

        itemOf(couponList(page()!!, usable = true), "Noodle 2 off")!!.performClick()
        app.idleUntil("the total with the coupon off") {
            app.shown<com.chaos.superapp.order.fragment.OrderCouponFragment>() == null && page()?.let { textIn(it, "6.00") &&
                it.findViewById<TextView>(R.id.coupon_value).text.toString() == "-$2.00" && it.findViewById<View>(R.id.tv_submit_order).isEnabled } == true
        }
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        page()!!.findViewById<View>(R.id.tv_submit_order).performClick()
        val started = { shadowOf(app.activity).peekNextStartedActivity() ?: shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() }
        app.idleUntil("the cashier") { started()?.component?.className == com.chaos.module_common_business.cash.CashActivity::class.java.name }
        val order = api.table("orders")["DO1"] as Map<*, *>
        assertEquals(listOf("CK-1", "No chili,Extra napkins", "6.00"), listOf(order["couponNo"], order["note"], order["amount"]))
        assertEquals("12", (api.table("coupons")["CK-1"] as Map<*, *>)["couponState"])
        val business = started()!!.getStringExtra("CashBusiness")!!
        assertTrue(business, business.contains("DO1") && business.contains("6.00"))
    }

    /** A coupon whose threshold the order doesn't reach is listed apart with what is missing, and a tap on it chooses nothing. */
    @Test
    fun aCouponAboveTheOrdersThresholdCannotBeChosen() {
        val page = checkout()
        val unusable = couponList(page()!!, usable = false)
        app.idleUntil("the unusable coupon with its reason") { textIn(unusable, app.activity.getString(R.string.delivery_order_coupon_mk4033, "13.0")) }
        val usableList = app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.order.fragment.OrderCouponListFragment>()
            .first { it.arguments?.getInt("pageType") == 0 }.requireView()
        assertFalse(textIn(usableList, "Feast 3 off"))
        val trials = api.calls.count { it.endsWith("yumnow-order-submit/v1/query") }
        itemOf(unusable, "Feast 3 off")!!.performClick()
        app.idleUntil("the coupon page still open") { app.shown<com.chaos.superapp.order.fragment.OrderCouponFragment>() != null }
        assertEquals(trials, api.calls.count { it.endsWith("yumnow-order-submit/v1/query") })
        assertEquals(app.activity.getString(R.string.coupon_avaliable_tips, 1), page()!!.findViewById<TextView>(R.id.coupon_value).text.toString())
    }

    // ---- the coupons a store offers: taken on its page, used at its checkout ----

    /** Store S1's coupon activity, one of each coupon a user: "Noodle 2 off" (2.00 off from 5.00) and "Noodle 1 off" (1.00 off, no threshold). */
    private fun storeCoupons() {
        api.table("coupons").clear()
        api.table("storeCouponActivities")["SA1"] = mapOf("storeNo" to "S1", "title" to "Noodle House welcome", "coupons" to listOf(
            mapOf("couponNo" to "T1", "title" to "Noodle 2 off", "faceValue" to "2.00", "threshold" to "5.00", "perUser" to "1", "stock" to "50"),
            mapOf("couponNo" to "T2", "title" to "Noodle 1 off", "faceValue" to "1.00", "threshold" to "0", "perUser" to "1")))
    }

    /** The open store's coupon pop-up (its "get all"), once it shows. */
    private val storeCouponPopup = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(R.id.iv_get_all) } }

    private fun takenBy(user: String) = api.table("coupons").values.map { it as Map<*, *> }.filter { it["userNo"] == user }

    /** The open store's pop-up offers its coupons; "get all" makes them the user's, and the checkout of the store's cart offers the one its total reaches and takes it off. */
    @Test
    fun aStoresCouponsTakenOnItsPageAreOfferedAtItsCheckout() = try {
        storeCoupons()
        storePage()
        app.idleUntil("the store's coupon pop-up") { storeCouponPopup()?.let { textIn(it.rootView, "Noodle 2 off") && textIn(it.rootView, "Noodle 1 off") } == true }
        org.robolectric.shadows.ShadowToast.reset()
        storeCouponPopup()!!.performClick()
        app.idleUntil("the coupons taken") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.activity.getString(R.string.delivery_store_coupon_success) }
        assertEquals(listOf("T1", "T2"), takenBy("OP1").map { it["templateNo"].toString() }.sorted())

        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        orderNow(cart())
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        app.idleUntil("the checkout's usable coupons") {
            page()?.let { textIn(it, "8.00") && it.findViewById<TextView>(R.id.coupon_value).text.toString() == app.activity.getString(R.string.coupon_avaliable_tips, 2) } == true
        }
        itemOf(couponList(page()!!, usable = true), "Noodle 2 off")!!.performClick()
        app.idleUntil("the total with the coupon off") {
            app.shown<com.chaos.superapp.order.fragment.OrderCouponFragment>() == null && page()?.let { textIn(it, "6.00") &&
                it.findViewById<TextView>(R.id.coupon_value).text.toString() == "-$2.00" } == true
        }
    } finally {
        api.table("storeCouponActivities").clear()
    }

    /** A coupon taken as often as the activity allows is not offered again: the icon's list shows it to use, and the page's next pop-up offers only the other. */
    @Test
    fun aStoreCouponTakenIsNotOfferedAgain() = try {
        storeCoupons()
        storePage()
        app.idleUntil("the store's coupon pop-up") { storeCouponPopup() != null }
        storeCouponPopup()!!.rootView.findViewById<View>(R.id.iv_close).performClick()
        // the header's coupon icon (shown for the store's activity) lists the activity's coupons, each with its "get"
        val icon = app.shown<com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment>()!!.vHeader.findViewById<View>(R.id.cl_store_coupon_get)
        app.idleUntil("the coupon icon") { icon.visibility == View.VISIBLE && storeCouponPopup() == null }
        icon.performClick()
        val list = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .firstNotNullOfOrNull { it.window?.decorView?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.takeIf { r -> r.adapter is com.chaos.superapp.home.adapter.StoreCouponAdapter } } }
        val row = { title: String -> list()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); itemOf(it, title) } }
        app.idleUntil("the coupon icon's list") { row("Noodle 2 off")?.findViewById<View>(R.id.tv_get)?.isShown == true }
        org.robolectric.shadows.ShadowToast.reset()
        row("Noodle 2 off")!!.findViewById<View>(R.id.tv_get).performClick()
        app.idleUntil("the coupon taken, to use") {
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.activity.getString(R.string.delivery_store_coupon_success) &&
                row("Noodle 2 off")?.let { it.findViewById<View>(R.id.tv_use).isShown && !it.findViewById<View>(R.id.tv_get).isShown } == true
        }
        assertEquals(listOf("T1"), takenBy("OP1").map { it["templateNo"] })

        storePage()
        app.idleUntil("the next pop-up") { storeCouponPopup()?.let { textIn(it.rootView, "Noodle 1 off") } == true }
        assertFalse(textIn(storeCouponPopup()!!.rootView, "Noodle 2 off"))
        assertEquals(listOf("T1"), takenBy("OP1").map { it["templateNo"] })
    } finally {
        api.table("storeCouponActivities").clear()
    }

    /** A coupon bought in one of the store's packs (on the pack's web page) swells at the checkout of an order that reaches the pack's swell: the coupon page lists it again worth the swell's amount and chooses it, which the checkout takes off. */
    @Test
    fun aPackCouponBoughtSwellsAtTheCheckout() = try {
        fun usd(amount: String) = mapOf("amount" to amount, "cent" to amount.replace(".", "").trimStart('0'), "centFactor" to "100", "currency" to "USD")
        api.table("coupons").clear()
        api.table("storeCouponPackages")["S1"] = mapOf("titleName" to "Noodle packs", "maxReductionTitleName" to "Up to (%2.00) off", "packages" to listOf(
            mapOf("packageCode" to "PK1", "packageName" to "Lunch pack", "price" to "3.00", "packageType" to "20",
                "items" to listOf(mapOf("outCouponId" to "O1", "faceValue" to "2.00", "singleQuantity" to "2")), "swell" to mapOf("amount" to "3.00", "threshold" to "6.00"))))
        api.table("coupons")["PK1-1"] = mapOf("couponNo" to "PK1-1", "userNo" to "OP1", "couponType" to "15", "couponState" to "11",
            "couponTitleEn" to "Noodle 2 off", "couponAmount" to usd("2.00"), "thresholdAmount" to usd("5.00"), "storeNo" to "S1", "packageCode" to "PK1")
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        orderNow(cart())
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        app.idleUntil("the checkout's usable coupon") {
            page()?.let { textIn(it, "8.00") && it.findViewById<TextView>(R.id.coupon_value).text.toString() == app.activity.getString(R.string.coupon_avaliable_tips, 1) } == true
        }
        couponList(page()!!, usable = true)
        val row = { app.fragmentsIn(app.activity).filterIsInstance<com.chaos.superapp.order.fragment.OrderCouponListFragment>()
            .firstOrNull { it.arguments?.getInt("pageType") == 0 }?.view?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); itemOf(it, "Noodle 2 off") } }
        app.idleUntil("the coupon's swell") { row()?.findViewById<View>(R.id.tv_swell)?.isShown == true }
        row()!!.findViewById<View>(R.id.tv_swell).performClick()
        // once the swell has shown, the page lists its coupons again and chooses the swelled one
        app.idleUntil("the swelled coupon chosen and taken off") {
            row()?.let { textIn(it, "3.00") && it.findViewById<View>(R.id.tv_swell)?.isShown != true } == true &&
                page()?.let { textIn(it, "5.00") && it.findViewById<TextView>(R.id.coupon_value).text.toString() == "-$3.00" } == true
        }
        assertEquals(listOf("3.00", "6.00", true), (api.table("coupons")["PK1-1"] as Map<*, *>).let { c -> listOf((c["couponAmount"] as Map<*, *>)["amount"], (c["thresholdAmount"] as Map<*, *>)["amount"], c["swelled"]) })
    } finally {
        api.table("storeCouponPackages").clear()
    }

    /** A pack offer's title with two marked amounts, the second of one character: the checkout shows it without its marks. */
    @Test
    fun aPackOffersTitleWithTwoMarkedAmountsShowsAtTheCheckout() = try {
        api.table("storeCouponPackages")["S1"] = mapOf("titleName" to "Noodle packs", "maxReductionTitleName" to "Buy (%2) get (%1) free", "packages" to listOf(
            mapOf("packageCode" to "PK1", "packageName" to "Lunch pack", "price" to "3.00", "packageType" to "20",
                "items" to listOf(mapOf("outCouponId" to "O1", "faceValue" to "2.00", "singleQuantity" to "2")))))
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to "11.560", "longitude" to "104.920"))
        orderNow(cart())
        val page = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }
        app.idleUntil("the pack offer's title") { page()?.findViewById<TextView>(R.id.tv_promotion_title)?.text?.toString() == "Buy 2 get 1 free" }
    } finally {
        api.table("storeCouponPackages").clear()
    }

    // ---- transfer: the transfer station serving the address, the place's delivery conditions ----

    /** The Riverside quarter, around the address at 11.560, 104.920, and the quarter north of it, around 11.580, 104.945. */
    private val riverside = listOf(listOf(11.55, 104.91), listOf(11.57, 104.91), listOf(11.57, 104.93), listOf(11.55, 104.93))
    private val north = listOf(listOf(11.575, 104.94), listOf(11.585, 104.94), listOf(11.585, 104.95), listOf(11.575, 104.95))

    /** Store S1 and the user's one address at [lat], [lon] in Phnom Penh, whose Riverside quarter transfer station T1 serves. */
    private fun transferPlaces(lat: String, lon: String) {
        api.table("stores")["S1"] = mapOf("lat" to "11.556", "lon" to "104.928", "radiusKm" to "5", "deliveryFee" to "1.00")
        api.table("addresses")["855012345678"] = listOf(mapOf("addressNo" to "A1", "address" to "Street 51 no. 12", "consigneeName" to "Dara",
            "mobile" to "855012345678", "latitude" to lat, "longitude" to lon))
        api.table("zones")["855120000"] = mapOf("zlevel" to "11", "name" to "Phnom Penh", "latitude" to "11.55", "longitude" to "104.91")
        api.table("transferStations")["T1"] = mapOf("name" to "Riverside depot", "address" to "Street 7 no. 3", "lat" to "11.565", "lon" to "104.925",
            "phone" to "023555010", "hours" to listOf(mapOf("startTime" to "08:00", "endTime" to "20:00")), "services" to listOf(10, 20),
            "inBusiness" to true, "noticeTitle" to "Riverside deliveries", "notice" to "Orders here go through Riverside depot", "area" to riverside)
    }

    private val submitPage = { app.shown<com.chaos.superapp.home.fragment.merchant.detail.CartSubmitFragmentApollo>()?.view }

    /** The view [id] on the top pop-up that has it. */
    private fun onPopup(id: Int): View? = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        .firstNotNullOfOrNull { it.window?.decorView?.findViewById<View>(id) }

    private fun noTransferPlaces() {
        listOf("transferStations", "deliveryConditions").forEach { api.table(it).clear() }
        api.table("zones").remove("855120000")
        com.chaos.lib_common.utils.GlobalVarUtils.transferRemind = ""
        com.chaos.superapp.home.viewmodel.MerchantDetailViewModel.coCityExchangeRate = null
    }

    /** At an address in a station's area the checkout shows the station and its notice; the user picks pickup there, then delivery to the door with floor and room, which the order keeps and its detail shows. */
    @Test
    fun theStationServingTheAddressIsOfferedAndTheServiceChosenGoesWithTheOrder() = try {
        transferPlaces("11.560", "104.920")
        api.table("wallets")["855012345678"] = mutableMapOf<String, Any?>("created" to true, "status" to "01", "level" to "200",
            "upgradeStatus" to "12", "USD" to 1000L, "KHR" to 0L, "tradePwd" to "135790")
        api.table("wallets")["M1"] = mutableMapOf<String, Any?>("created" to true, "USD" to 0L, "KHR" to 0L)
        api.table("payTools")["M1"] = mapOf("merchantNo" to "M1", "vipayCode" to "10", "payToolName" to "Wallet", "isShow" to true)
        orderNow(cart())
        app.idleUntil("the station and its notice") {
            submitPage()?.findViewById<TextView>(R.id.tv_pickup_station)?.text?.toString() == "Riverside depot" && shownText("Orders here go through Riverside depot")
        }
        onPopup(R.id.tv_content_1)!!.rootView.findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("the delivery services") { onPopup(R.id.ll_pick_up_site) != null }
        onPopup(R.id.ll_pick_up_site)!!.performClick()
        onPopup(R.id.ll_pick_up_site)!!.rootView.findViewById<View>(R.id.tv_confirm).performClick()
        val service = { submitPage()!!.findViewById<TextView>(R.id.delivery_service).text.toString() }
        app.idleUntil("pickup at the station") { service() == app.activity.getString(R.string.pick_up_at_the_station) && onPopup(R.id.ll_pick_up_site) == null }
        submitPage()!!.findViewById<View>(R.id.cl_pickup_station).performClick()
        app.idleUntil("the station's card") { shownText("Street 7 no. 3") && shownText("023555010") && shownText("08:00-20:00") }
        onPopup(R.id.tv_business)!!.rootView.findViewById<View>(R.id.tv_confirm).performClick()
        // to the door instead, with floor and room
        submitPage()!!.findViewById<View>(R.id.delivery_service).performClick()
        app.idleUntil("the delivery services again") { onPopup(R.id.ll_home_delivery) != null }
        onPopup(R.id.ll_home_delivery)!!.performClick()
        onPopup(R.id.et_floor)!!.let { (it as EditText).setText("3"); it.rootView.findViewById<EditText>(R.id.et_room).setText("302") }
        onPopup(R.id.et_floor)!!.rootView.findViewById<View>(R.id.tv_confirm).performClick()
        app.idleUntil("delivery to the door") {
            service() == app.activity.getString(R.string.home_delivery) && submitPage()!!.findViewById<View>(R.id.cl_pickup_station).visibility == View.GONE &&
                submitPage()!!.findViewById<View>(R.id.tv_submit_order).isEnabled
        }
        if (submitPage()!!.findViewById<TextView>(R.id.method_value).text.toString() == app.activity.getString(R.string.choose)) pickTheWallet(submitPage)
        shadowOf(app.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        submitPage()!!.findViewById<View>(R.id.tv_submit_order).performClick()
        withPlayServices() // the order's detail shows its map
        app.payAtTheCashier("135790")
        val floor = app.activity.getString(R.string.delivery_floor_pre, "3") + app.activity.getString(R.string.delivery_room_pre, "302")
        assertEquals(listOf("T1", "10", floor), (api.table("orders")["DO1"] as Map<*, *>).let { listOf(it["transferStationId"], it["deliveryServiceType"], it["floorInfo"]) })
        app.viewTheOrderFromTheCashier()
        val detail = { app.shown<com.chaos.superapp.order.fragment.OrderDetailFragment>()?.view?.findViewById<ViewGroup>(R.id.order_detail_recycle) }
        app.idleUntil("the order's station and service") {
            detail()?.let { it.measure(0, 0); it.layout(0, 0, 1080, 1920); textIn(it, "Riverside depot") && textIn(it, app.activity.getString(R.string.home_delivery)) && textIn(it, floor) } == true
        }
    } finally {
        noTransferPlaces()
    }

    /** At an address outside every station's area the checkout shows no station, no delivery service and no station notice. */
    @Test
    fun noStationIsOfferedOutsideEveryStationsArea() = try {
        transferPlaces("11.580", "104.945")
        orderNow(cart())
        // the station's answer has come (its notice bar is put away first)
        app.idleUntil("the checkout and the station's answer") {
            submitPage()?.let { textIn(it, "8.00") && it.findViewById<View>(R.id.cl_transit_notice).visibility == View.GONE } == true
        }
        assertEquals(View.GONE, submitPage()!!.findViewById<View>(R.id.delivery_service_layout).visibility)
        assertEquals("", submitPage()!!.findViewById<TextView>(R.id.tv_pickup_station).text.toString())
        assertFalse(shownText("Riverside"))
    } finally {
        noTransferPlaces()
    }

    /** The place of the address: a longer delivery time there shows its notice at the checkout; delivery there suspended, the checkout says until when. */
    @Test
    fun thePlacesLongerDeliveryTimeAndSuspensionShowAtTheCheckout() = try {
        transferPlaces("11.580", "104.945")
        api.table("deliveryConditions")["P1"] = mapOf("area" to north, "longerMinutes" to "20", "timeNotice" to "Heavy rain: 20 minutes more")
        val cartPage = cart()
        orderNow(cartPage)
        val notice = { submitPage()?.findViewById<View>(R.id.layout_order_notice)?.findViewById<TextView>(R.id.tv_order_notice)?.text?.toString() }
        app.idleUntil("the place's notice") { notice() == "Heavy rain: 20 minutes more" }
        app.activity.onBackPressed()
        app.idleUntil("the cart again") { submitPage() == null }
        api.table("deliveryConditions")["P1"] = mapOf("area" to north, "suspendedUntil" to "2099-01-01 08:00")
        cartPage.findViewById<View>(R.id.order_now).performClick()
        app.idleUntil("the suspension and its end") {
            shownText(app.activity.getString(R.string.suspend_delivery_service_at_the_current_location) + " 2099-01-01 08:00")
        }
        assertTrue(submitPage()!!.findViewById<View>(R.id.layout_order_notice).findViewById<View>(R.id.cl_order_notice).visibility == View.GONE)
    } finally {
        noTransferPlaces()
    }
}
