/*
 * Styles its text as underlined in a fixed color. A click only reports enter and exit to the NBS
 * instrumentation and does nothing else.
 */
package com.chaos.superapp.home.fragment.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.chaos.lib_common.utils.AppUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class SendingVoiceSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        NBSActionInstrumentation.onClickEventEnter(widget)
        // Exit follows enter directly, with no action between them.
        NBSActionInstrumentation.onClickEventExit()

    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = AppUtils.parseColor("#999999")
        ds.isUnderlineText = true
    }
}
