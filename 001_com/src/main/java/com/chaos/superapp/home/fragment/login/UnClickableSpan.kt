/*
 * Draws its text underlined in a fixed color, while a click only passes through the NBS enter and
 * exit hooks. The span therefore looks like a link but triggers nothing.
 */
package com.chaos.superapp.home.fragment.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.chaos.lib_common.utils.AppUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class UnClickableSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        NBSActionInstrumentation.onClickEventEnter(widget)
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = AppUtils.parseColor("#999999")
        ds.isUnderlineText = true
    }
}
