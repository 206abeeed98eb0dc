/*
 * Shows a centered popup whose yes and no buttons each notify the listener and then dismiss it,
 * while a do-not-ask-again checkbox reports every toggle without closing the popup.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.chaos.taxi.R
import com.lxj.xpopup.core.CenterPopupView

class AgreeAutoUpgradePopupView(
    context: Context,
    private var onClickListener: OnClickListener
) : CenterPopupView(context) {

    interface OnClickListener {
        fun onNo()
        fun onYes()
        fun onNotAgain(checked: Boolean)
    }

    override fun getImplLayoutId(): Int = R.layout.layout_agree_open_auto_upgrade_popup

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.button_no).setOnClickListener {
            onClickListener.onNo()
            dismiss()
        }

        findViewById<TextView>(R.id.button_yes).setOnClickListener {
            onClickListener.onYes()
            dismiss()
        }

        // Only this callback carries the checkbox state, so a listener that needs it when yes or
        // no is pressed has to keep the last value itself.
        findViewById<CheckBox>(R.id.checkbox_no_ask).setOnCheckedChangeListener { _, isChecked ->
            onClickListener.onNotAgain(isChecked)
        }
    }
}
