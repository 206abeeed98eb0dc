/*
 * An activity with no layout that makes the status bar translucent when its view is set up, logs
 * once when its data step runs, and then finishes itself. Being started and closing straight away
 * is all the work it does itself. Each lifecycle and input override reports to the NBS
 * instrumentation classes around the base call.
 */
package com.chaos.module_supper.main.ui

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

class PullBackToTheTopOfTheStackActivity : BaseActivity() {
    /** Nothing is shown: the activity closes in initData. */
    override fun onBindLayout(): Int = 0

    override fun initView() {
        translucentStatus()
    }

    /**
     * Exposes the private log tag used by initData.
     */
    fun getTAG(): String {
        return TAG
    }

    override fun initData() {
        Log.i(TAG, "checkAndSaveMe-initData-PullBackToTheTopOfTheStackActivity")
        // Finishing here ends the activity in the same setup pass that created it.
        finish()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin report comes before super and the end report after it, so the measured span
        // covers the base onCreate work.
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
        // Stop is reported once, before the base onStop, with no matching end call.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * Declared last but initialised during construction, so it is set before any lifecycle method
     * reads it.
     */
    private val TAG = "PullBackToStack"
}
