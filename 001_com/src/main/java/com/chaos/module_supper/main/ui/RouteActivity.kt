/*
 * Opens a route target. The view step locks the screen to portrait, makes the status bar
 * translucent and attaches RouteFragment to the content view if it is not already found. The data
 * step then uses mUrl and mBundle, normally filled from intent extras by the ARouter injector.
 * When a bundle is present, it navigates through ARouter with that bundle. Otherwise, or if that
 * attempt throws, it passes mUrl to RouteUtil.getValidRoute, optionally adding the scheme prefix
 * first.
 */
package com.chaos.module_supper.main.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.mine.ui.RouteFragment
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

class RouteActivity : BaseActivity() {
    /**
     * Holds the android.R.id.content view, captured after the fragment is attached.
     */
    var view: View? = null

    /** No layout of its own: RouteFragment is put straight into the content view. */
    override fun onBindLayout(): Int = 0

    override fun initView() {
        // Any exception from setting the orientation is swallowed so the rest of the view setup
        // still runs.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ex: Exception) {
        }
        translucentStatus()
        // A new RouteFragment is added only when findFragment returns null for that class.
        if (findFragment(RouteFragment::class.java) == null) {
            val routeFragment = RouteFragment()
            Log.d("mUrl", "mUrl------$mUrl")
            loadRootFragment(android.R.id.content, routeFragment)
        }
        view = findViewById(android.R.id.content)
    }

    @JvmField
    var mUrl: String? = ""
    @JvmField
    var mBundle: Bundle? = Bundle()
    override fun initData() {
        // On success the method returns at once. Any exception from building the postcard or
        // navigating falls through to the URL handling below.
        if (mBundle != null) {
            try {
                val postcard = ARouter.getInstance().build(mUrl).with(mBundle)
                RouterUtil.navigateTo(postcard)
                return
            } catch (ex: Exception) {
            }
        }
        mUrl?.let {
            try {
                // When the remote value "h5_navigationToRoute_login" is "on", a login URL is
                // routed and the activity finishes. This is the only branch here that calls
                // finish.
                if (FirebaseHelper.getInstance()
                        .getValue("h5_navigationToRoute_login")
                        .asString() == "on"
                ) {
                    if (it.contains("SuperApp://SuperApp/login")) {
                        RouteUtil.getValidRoute(it)
                        finish()
                        return
                    }
                }
                // A URL without the scheme prefix that contains "awl" gets SCHEME_HOST_NAME
                // prepended. For example, "awl/x" becomes SCHEME_HOST_NAME + "awl/x". Every other
                // URL is passed through unchanged.
                if (!it.startsWith(RouteUtil.SCHEME_HOST_NAME) && it.contains("awl")) {
                    RouteUtil.getValidRoute(RouteUtil.SCHEME_HOST_NAME + it)
                } else {
                    RouteUtil.getValidRoute(it)
                }
            } catch (ex: Exception) {
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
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
