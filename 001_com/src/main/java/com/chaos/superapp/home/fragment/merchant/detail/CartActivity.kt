/*
 * Hosts one CartFragment over the whole screen, and passes it cartType in a Bundle under
 * "cart_type". initView reads cartType, so the field must already hold the value that the injector
 * copies from the intent. Back press either clears a loading status or closes the activity. Each
 * lifecycle, touch and key callback reports to NBS instrumentation around its super call.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.status.LoadingStatus
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

class CartActivity :BaseActivity() {

    @JvmField
    var cartType :String?=""
    var view: View? = null
    private var exitTime: Long = 0

    override fun initData() {

    }

    // No layout of its own: the fragment is loaded into android.R.id.content.
    override fun onBindLayout(): Int = 0

    override fun initView() {
        translucentStatus()
        val args  = Bundle().apply {
            this.putString("cart_type", cartType)
        }
        val fragment = CartFragment.newInstance(args)
        // A CartFragment that already exists, such as one restored with a recreated activity, is
        // kept, so no second copy is stacked on the content root.
        if (findFragment(CartFragment::class.java) == null) {
            loadRootFragment(android.R.id.content, fragment)
        }
        view = findViewById(android.R.id.content)
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // The loading status is checked after super runs: while it shows, back only clears it and
        // the activity stays open.
        if (mBaseLoadService.currentCallback  == LoadingStatus::class.java) {
            clearStatus()
        } else {
            finish()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The begin and end calls bracket super, so the measured span covers the framework's
        // create work.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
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

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
