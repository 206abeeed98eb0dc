/*
 * Hosts MerchantDetailFragment as the activity's whole content and hands it the routed store
 * number. initView builds the fragment's arguments from mStoreNo, so that field must hold its
 * value by the time initView runs. Every lifecycle, touch and key hook shown here also reports to
 * NBS instrumentation around the normal handling.
 */
package com.chaos.superapp.home.fragment.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

class MerchantDetailActivity: BaseActivity() {
    /**
     * Built together with the activity, but only loaded when findFragment finds no
     * MerchantDetailFragment; otherwise this instance stays unattached.
     */
    private val merchantDetailFragment = MerchantDetailFragment()

    @JvmField
    var mStoreNo: String? = ""

    // No layout of its own: the fragment is loaded into android.R.id.content.
    override fun onBindLayout(): Int = 0

    override fun initData() {
    }

    override fun initView() {
        translucentStatus()
        val multipleFragment: MerchantDetailFragment? = findFragment(MerchantDetailFragment::class.java)
        // When a MerchantDetailFragment is already found, nothing is added, so a second copy is
        // not loaded over it.
        if (null == multipleFragment) {
            val bundle = Bundle()
            // Passes the id on under store_no, the same key the injector reads it from. A null
            // mStoreNo is passed along as null.
            bundle.putString("store_no", mStoreNo)
            merchantDetailFragment.arguments = bundle
            loadRootFragment(android.R.id.content, merchantDetailFragment)
        }
    }

    /**
     * Each lifecycle override places the super call between NBS begin and end calls. onStop makes
     * a single call before super instead.
     */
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

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * Touches and key presses are reported to NBS first and then handled normally. The super
     * result is returned unchanged.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }
}
