/*
 * Shows a bottom popup where the user picks an hour and minute on a TimeWheel and confirms them to
 * the OnConfirmListener given at construction. Cancel only closes the popup and never calls the
 * listener.
 */
package com.chaos.module_coolcash.merchant.store.ui

import android.content.Context
import android.widget.TextView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.view.TimeWheel
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class TimeSelectPopView(mContext: Context,var dismissForConfirm:Boolean,var listener:OnConfirmListener) :BottomPopupView(mContext){
    override fun getImplLayoutId(): Int {
        return R.layout.pop_time_select
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener { dismiss() }
        val timeWheel = findViewById<TimeWheel>(R.id.time_wheel)
        findViewById<TextView>(R.id.confirm_tv).setOnClickListener {
            // When dismissForConfirm is false, the popup stays open after confirm, so the caller
            // decides when to close it.
            if (dismissForConfirm){
                dismiss()
            }
            val hour = timeWheel.getmSelectedHourValue()
            val min = timeWheel.getmSelectedMinValue()
            // Both values are forced non-null, so if the wheel reports no selection this throws
            // instead of calling the listener.
            listener.onConfirm(hour!!,min!!)
        }
    }
    interface OnConfirmListener{
        fun onConfirm(hour:String,min:String)

    }

}
