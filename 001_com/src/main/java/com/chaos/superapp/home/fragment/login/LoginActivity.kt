/*
 * Hosts LoginNewV4Fragment as the activity's only content and passes three intent values to it as
 * fragment arguments. The generated injector assigns these fields from the intent, and initView
 * reads them, so they must be set before initView runs. Lifecycle, touch and key overrides wrap
 * the base calls in NBS instrumentation calls.
 */
package com.chaos.superapp.home.fragment.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

class LoginActivity : BaseActivity() {
    /**
     * Created once per activity instance and loaded in initView when no fragment is attached yet.
     */
    private val loginNewV4Fragment: LoginNewV4Fragment = LoginNewV4Fragment()
    /**
     * Sent to the fragment under the same key, "businessLine". It becomes null when the intent
     * lacks that extra.
     */
    @JvmField
    var businessLine: String? = ""

    /**
     * Sent to the fragment under "login_skip_path". The next field goes under "login_tg_uuid".
     */
    @JvmField
    var mSkipPath: String? = ""

    @JvmField
    var tgUUIDFromDeepLink: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun initView() {
        translucentStatus()
        // After recreation the restored fragment is already attached. In that case no second copy
        // is loaded and no new arguments are set.
        if (findFragment(LoginNewV4Fragment::class.java) == null) {
            val bundle = Bundle()
            bundle.putString("businessLine", businessLine)
            bundle.putString("login_skip_path", mSkipPath)
            bundle.putString("login_tg_uuid", tgUUIDFromDeepLink)
            loginNewV4Fragment.arguments = bundle
            loadRootFragment(android.R.id.content, loginNewV4Fragment)
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded by hand to the attached fragment, which may be a restored instance.
        findFragment(LoginNewV4Fragment::class.java)?.onActivityResult(requestCode, resultCode, data)
    }


    // No layout of its own: the fragment is loaded into android.R.id.content.
    override fun onBindLayout(): Int = 0

    override fun initData() {

    }

    /**
     * Each touch event is reported to the instrumentation before normal dispatch, and the base
     * result is returned unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * Stop is reported with a single call before super, unlike the begin and end pairs around the
     * other callbacks.
     */
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }
}
