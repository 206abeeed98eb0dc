/*
 * Bottom popup for a single number, offering a voice call (code 1) or a phone call (code 2)
 * through onCallback; each choice closes the popup, and cancel closes it without a callback.
 */
package top.maxim.im.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.fenmemex.im.R
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
@SuppressLint("ViewConstructor")
class PhoneVoiceCallPopupView(
    context: Context,
    private val phoneNum: String,
    private val onCallback: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_call_phone_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.btn_voice_call).setOnClickListener {
            onCallback.invoke(1)
            dismiss()
        }
        // The phone button shows phoneNum exactly as given, unlike CallPhonePopupView, which puts
        // "call" in front of its content.
        findViewById<TextView>(R.id.btn_phone_call).let {
            it.setOnClickListener {
                onCallback.invoke(2)
                dismiss()
            }
            it.setText(phoneNum)
        }
    }
}
