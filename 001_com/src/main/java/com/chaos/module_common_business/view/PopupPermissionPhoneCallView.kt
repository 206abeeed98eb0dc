/*
 * Centered phone-call permission prompt that reports the choice through OnSelectListener.onSelect
 * after dismissing. Confirm sends position 0 and cancel sends position 1, both with empty text.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.widget.TextView

import com.chaos.module_common_business.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PopupPermissionPhoneCallView(
    var mContext: Context,
    var mOnSelectListener: OnSelectListener
) : CenterPopupView(mContext){
    override fun getImplLayoutId(): Int {
        return R.layout.permission_phone_call_popview
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            // The listener can tell the buttons apart only by this index, because the text is
            // empty in both cases.
            mOnSelectListener.onSelect(0,"")
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            mOnSelectListener.onSelect(1,"")
        }


    }
}
