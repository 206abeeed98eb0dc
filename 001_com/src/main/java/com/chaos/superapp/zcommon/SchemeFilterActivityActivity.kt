/*
 * Serves as a pass-through screen for deep links. onCreate reads the launching URI and saves any
 * routepath query value as a JSON RootContainerRouterEvent in GlobalVarUtils.unHandleLinkRoute. It
 * then opens the /sp/main route through ARouter and finishes, all before creation ends. The saved
 * route is left in that global for later handling rather than acted on here.
 */
package com.chaos.superapp.zcommon

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.event.RootContainerRouterEvent
import com.chaos.superapp.R
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 *  deeplink过渡页面
 */
@NBSInstrumented
class SchemeFilterActivityActivity : BaseActivity() {

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Requires a data URI: uri!! throws when the intent carries none.
        val uri =  intent.data
        // This is a substring test on the raw query, so ?a=routepath also passes and stores an
        // event built from a null routePath; getQueryParameter decodes escapes, so
        // routepath=%2Fa%2Fb stores /a/b.
        if (uri!!.query.isNullOrEmpty().not() && uri!!.query!!.contains("routepath")) {
            val routerPathEvent =  RootContainerRouterEvent (routePath = uri.getQueryParameter("routepath"))
            // Overwrites any earlier unhandled route, so only the latest link's route is kept.
            GlobalVarUtils.unHandleLinkRoute = GsonUtils.toJson(routerPathEvent)
        }

        // Runs whether or not a route was saved, so every link lands on /sp/main.
        ARouter.getInstance().build("/sp/main").navigation()
        // Finishing at once keeps this screen off the back stack.
        finish();
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onBindLayout(): Int = R.layout.activity_scheme_filter_activity

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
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
