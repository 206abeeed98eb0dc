/*
 * Hosts OrderSubmitFragment in the window's content view and hands it the cart bean under the key
 * "cart". It also decides whether the back key ends the activity, and forwards touches and key
 * presses to NBS instrumentation.
 */
package com.chaos.module_shop.order.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.status.LoadingStatus
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

class OrderSubmitActivity : BaseActivity() {
    var view: View? = null
    private var exitTime: Long = 0

    @JvmField
    var cartBean: CartBean? = CartBean()

    /** No layout of its own: the order fragment is loaded straight into the content view. */
    override fun onBindLayout(): Int = 0

    override fun initView() {
        translucentStatus()
        val bundle = Bundle()
        bundle.putSerializable("cart", cartBean);
        val fragment = OrderSubmitFragment.newInstance(bundle);
        // The fragment is loaded only when none is present yet. After a recreation the existing
        // fragment stays, and the new instance is never used.
        if (findFragment(OrderSubmitFragment::class.java) == null) {
            loadRootFragment(android.R.id.content, fragment)
        }
        view = findViewById(android.R.id.content)
    }

    override fun initData() {

    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // After the usual back handling, a showing loading state is cleared instead of closing the
        // activity.
        if (mBaseLoadService.getCurrentCallback() == LoadingStatus::class.java) {
            clearStatus()
        } else {
            finish()
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event)
    }

}
