package com.chaos.superapp

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.chaos.rpc.LoginLoader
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
import standin.api.ApiStandIn
import standin.api.DeliveryEndpoints
import standin.api.LanguageEndpoints

/** The delivery part (superapp.home): signing in by password or SMS code, and signing up by SMS code. */
@RunWith(RobolectricTestRunner::class)
class DeliveryTest {
    companion object {
        private val api = ApiStandIn()

        @BeforeClass
        @JvmStatic
        fun up() {
            LanguageEndpoints.register(api)
            DeliveryEndpoints.register(api).start()
            // the login page's Cambodian prefix (855) and a local number 012345678
            api.table("accounts")["855012345678"] = mapOf("password" to "secret12", "nickName" to "Dara")
        }

        @AfterClass
        @JvmStatic
        fun down() = api.stop()
    }

    @get:Rule
    val app = AppRun(api)

    /** Opens the login page, switches it to the password form and submits the number and password. */
    private fun submitPassword(password: String): LoginNewV3Fragment {
        LoginLoader.getInstance().clearLoginBean()
        app.open("/home/login_v3")
        app.idleUntil("the login page") { app.shown<LoginNewV3Fragment>()?.view != null }
        val page = app.shown<LoginNewV3Fragment>()!!
        val view = page.requireView()
        view.findViewById<View>(R.id.txt_login_psw_title).performClick()
        view.findViewById<EditText>(R.id.phone).setText("12345678")
        (view.findViewById<ViewGroup>(R.id.psw_input_edt).editText()).setText(password)
        app.idleUntil("the login button") { view.findViewById<View>(R.id.submit).isEnabled }
        view.findViewById<View>(R.id.submit).performClick()
        return page
    }

    private fun ViewGroup.editText(): EditText =
        (0 until childCount).map { getChildAt(it) }.firstNotNullOf { it as? EditText ?: (it as? ViewGroup)?.editText() }

    private fun shownText(text: String): Boolean {
        fun find(v: View): Boolean = v.isShown && v is TextView && v.text.toString() == text ||
            v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) }
        return find(app.activity.window.decorView)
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
        app.idleUntil("the refusal") { shownText("Wrong phone number or password") }
        assertFalse(LoginLoader.getInstance().isLogin)
    }

    /** A number the server does not know signs up: the SMS code the server sent signs the new account in. */
    @Test
    fun signUpAndLogInBySmsCode() {
        LoginLoader.getInstance().clearLoginBean()
        app.open("/home/login_v3")
        app.idleUntil("the login page") { app.shown<LoginNewV3Fragment>()?.view != null }
        val login = app.shown<LoginNewV3Fragment>()!!.requireView()
        login.findViewById<EditText>(R.id.phone).setText("87654321")
        app.idleUntil("the code button") { login.findViewById<View>(R.id.submit).isEnabled }
        login.findViewById<View>(R.id.submit).performClick()

        app.idleUntil("the code page and the SMS") { app.shown<RegisterNewFragment>()?.view != null && api.table("smsCodes")["855087654321"] != null }
        assertFalse(api.table("accounts").containsKey("855087654321"))
        val boxes = app.shown<RegisterNewFragment>()!!.requireView().findViewById<ViewGroup>(R.id.code_view)
        (boxes.getChildAt(0) as EditText).setText("0000".takeIf { it != api.table("smsCodes")["855087654321"] } ?: "1111")
        app.idleUntil("the refusal") { shownText("Incorrect verification code") }
        assertFalse(LoginLoader.getInstance().isLogin)

        (0 until boxes.childCount).forEach { (boxes.getChildAt(it) as EditText).setText("") }
        (boxes.getChildAt(0) as EditText).setText(api.table("smsCodes")["855087654321"] as String)
        app.idleUntil("the signed-in session") { LoginLoader.getInstance().isLogin }
        assertEquals("855087654321", com.chaos.rpc.utils.GlobalVarUtils.loginName)
        assertTrue(api.table("accounts").containsKey("855087654321"))
    }
}
