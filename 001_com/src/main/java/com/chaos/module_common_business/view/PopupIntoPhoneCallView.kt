/*
 * Centered prompt asking whether to phone again. The title is built from the phone_call_again
 * string and the given name, confirm dismisses and then calls the OnConfirmListener, and cancel
 * only dismisses.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.widget.TextView

import com.chaos.module_common_business.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PopupIntoPhoneCallView (
    var mContext: Context,
    var name: String?,
    var mOnConfirmListener: OnConfirmListener
) : CenterPopupView(mContext){
    override fun getImplLayoutId(): Int {
        return R.layout.into_phone_call_popview
    }

    override fun onCreate() {
        super.onCreate()
        // A null name is formatted as an empty string rather than as the text null.
        findViewById<TextView>(R.id.tv_title).setText(mContext.getString(R.string.phone_call_again,name?:""))
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            mOnConfirmListener.onConfirm()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

    }
}
