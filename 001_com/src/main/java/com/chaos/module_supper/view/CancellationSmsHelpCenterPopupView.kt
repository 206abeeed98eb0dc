/*
 * Shows a centred dialog whose content comes entirely from a fixed layout. The only behaviour
 * added in code is that tapping the confirm text closes it.
 */
package com.chaos.module_supper.view

import android.content.Context
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_supper.R
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * @InstanceName [CancellationSmsHelpCenterPopupView]
 */
@NBSInstrumented
class CancellationSmsHelpCenterPopupView(context: Context) : CenterPopupView(context){

    override fun getImplLayoutId(): Int {
        return R.layout.cancellation_getsmscode_center_popup
    }

    override fun onCreate() {
        super.onCreate()
        getTextView(R.id.txt_confirm).setOnClickListener {
            dismiss()
        }
    }
}
