/*
 * Bottom sheet offering a voice call or a phone call; each choice reports an index to onCallback
 * and then closes the sheet, while cancel closes it with no callback.
 */
package com.chaos.taxi.ride.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.chaos.taxi.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class CallPhonePopupView(
    context: Context,
    private var content: String,
    private val onCallback: (index: Int) -> Unit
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
        findViewById<TextView>(R.id.btn_voice_call).setOnClickListener {
            // Index 1 means voice call; the phone-call button below reports 2.
            onCallback(1)
            dismiss()
        }
        val phoneCall = findViewById<TextView>(R.id.btn_phone_call)
        // Only the shown text drops a leading "855"; the callback receives an index, not the
        // number.
        phoneCall.text = content.removePrefix("855")
        phoneCall.setOnClickListener {
            onCallback(2)
            dismiss()
        }
    }
}
