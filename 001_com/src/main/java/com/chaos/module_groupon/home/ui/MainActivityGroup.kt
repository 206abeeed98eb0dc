/*
 * Hosts the groupon module by placing GroupMainFragment as the root fragment in
 * android.R.id.content. The touch, key and lifecycle callbacks report to NBS instrumentation. In
 * onCreate, onRestart, onResume and onStart, begin and end calls surround the super call, while
 * onStop and the input callbacks make a single call before it. A back press also clears the
 * loading status if it is still showing.
 */
package com.chaos.module_groupon.home.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.mvvm.view.status.LoadingStatus
import com.chaos.module_groupon.R
import com.chaos.module_groupon.home.viewmodel.GroupMainActivityViewModel
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

/**
 * @des MainActivy
 */

class MainActivityGroup : BaseMvvmActivity<GroupMainActivityViewModel>() {
    /**
     * Touch events go to the gesture instrumentation before normal dispatch, and the result of
     * super is returned unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The begin call comes before super and the end call after it, so the measured span
        // includes the base class's onCreate work.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * onStop makes one instrumentation call before super, with no matching end call.
     */
    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    override fun onBindLayout() = R.layout.activity_group_main
    override fun initView() {

        translucentStatus()
        // 加载根Fragment
        if (findFragment(GroupMainFragment::class.java) == null) {
            loadRootFragment(android.R.id.content, GroupMainFragment())
        }
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // After the back press has been handled, a loading callback that is still showing is
        // cleared so it does not stay on screen.
        if (mBaseLoadService.currentCallback == LoadingStatus::class.java) {
            clearStatus()
        }
    }

}
