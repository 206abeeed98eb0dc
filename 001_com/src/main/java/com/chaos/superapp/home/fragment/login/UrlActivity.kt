/*
 * Opens a route from a URL passed in the launch intent, using an activity that has no layout of
 * its own. mUrl is filled by the ARouter injector before initData reads it. An empty root fragment
 * is always attached first, and the activity finishes at once when there is no URL. A
 * CloseFragmentEvent triggers a back press only while one fragment remains. The NBS calls around
 * the lifecycle, touch and key methods report to that monitoring agent and then defer to the base
 * class.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.chaos.lib_common.event.CloseFragmentEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.module_common_business.util.RouteUtil
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UrlActivity : BaseActivity() {

    /**
     * Set from the "webUrl" intent extra by the injector; stays null when that extra is absent.
     */
    @JvmField
    var mUrl: String? = ""

    // No layout of its own: the fragment is loaded into android.R.id.content.
    override fun onBindLayout(): Int = 0

    override fun initView() {
        translucentStatus()
    }

    override fun initData() {
        // The root fragment is loaded before the URL check, so it is attached even on the path
        // that finishes.
        loadRootFragment(android.R.id.content, EmptyFragment())
        // Both null and "" finish the activity; only a non-empty URL reaches getValidRoute.
        if (mUrl.isNullOrEmpty()) {
            finish()
        } else {
            RouteUtil.getValidRoute(mUrl.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: CloseFragmentEvent) {
        // With more than one fragment in the manager, the event is ignored; with exactly one, e.g.
        // only the empty root, it goes back.
        if (this.supportFragmentManager.fragments.size == 1) {
            onBackPressed()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end calls bracket super.onCreate, so the agent measures just the base
        // creation.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
