/*
 * Bottom popup offering two ways to call: a voice-call button and a phone-call button labeled with
 * content. The voice-call row, icon and divider are hidden when otherOp is null or empty. The
 * callback receives 1 for the voice-call button and 2 for the phone-call button, and the popup
 * dismisses after either, or after cancel.
 */
package com.chaos.superapp.zcommon.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chaos.superapp.R
import com.lxj.xpopup.core.BottomPopupView

class CallPhonePopupView(
    context: Context,
    private val content: String,
    private val otherOp: String?,
    private val onCallback: ((Int) -> Unit)
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_call_phone_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }

        val btnVoiceCall = findViewById<TextView>(R.id.btn_voice_call)
        val ivVoiceCall = findViewById<ImageView>(R.id.iv_voice_call)
        val line1 = findViewById<View>(R.id.line1)

        if (TextUtils.isEmpty(otherOp)) {
            btnVoiceCall.visibility = View.GONE
            ivVoiceCall.visibility = View.GONE
            line1.visibility = View.GONE
        }

        btnVoiceCall.visibility = if (TextUtils.isEmpty(otherOp)) View.GONE else View.VISIBLE
        btnVoiceCall.setOnClickListener {
            onCallback(1)
            dismiss()
        }
        findViewById<TextView>(R.id.btn_phone_call).apply {
            // The label is built in code as "call " followed by content, not taken from a string
            // resource.
            text = "call $content"
            setOnClickListener {
                onCallback(2)
                dismiss()
            }
        }
    }
}
