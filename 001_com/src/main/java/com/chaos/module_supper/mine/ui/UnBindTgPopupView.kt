/*
 * Shows a bottom sheet with cancel and unbind buttons, where only the unbind button runs the
 * caller's onUnBind callback. Both buttons close the sheet, and each click handler is wrapped in
 * NBS click enter and exit calls.
 */
package com.chaos.module_supper.mine.ui

import android.content.Context
import android.widget.TextView
import com.chaos.module_supper.R
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class UnBindTgPopupView(context: Context, private val onUnBind: () -> Unit) : BottomPopupView(context){

    override fun getImplLayoutId(): Int {
        return R.layout.layout_change_bind_tg_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
        findViewById<TextView>(R.id.txt_unbind).setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The callback runs before dismiss(), so the caller acts while the sheet is still
            // attached.
            onUnBind()
            dismiss()
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
