/*
 * Shows a centred tip dialog whose message is passed in the constructor. Tapping the acknowledge
 * text records a flag and closes the dialog.
 */
package com.chaos.module_supper.view

import android.content.Context
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_supper.R
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * @InstanceName [BillTipCenterPopupView]
 * @Desc 账单提示弹框
 */
@NBSInstrumented
class BillTipCenterPopupView(context: Context, private var tipContent: String? = "") : CenterPopupView(context){

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bill_tips_center_popup
    }

    override fun onCreate() {
        super.onCreate()
        getTextView(R.id.tv_content).text = tipContent
        getTextView(R.id.tv_know).setOnClickListener {
            // Only this tap writes the flag, with value 1, and it is stored before the dialog
            // closes.
            BusinessGlobal.setBillTipKnowIt(1)
            dismiss()
        }
    }

}
