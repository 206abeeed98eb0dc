/*
 * Centered delete-order confirmation: confirm dismisses and then calls the given
 * OnConfirmListener, while cancel only dismisses and never reaches the listener.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.widget.TextView

import com.chaos.module_common_business.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PopupDelOrderView (
    var mContext: Context,
    var mOnConfirmListener: OnConfirmListener
) : CenterPopupView(mContext){
    override fun getImplLayoutId(): Int {
        return R.layout.del_order_popview
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Dismiss is requested before onConfirm runs, so the listener acts with the popup
            // already closing.
            dismiss()
            mOnConfirmListener.onConfirm()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

    }
}
