/*
 * Shows a centered reminder message with a single button that only dismisses the popup.
 */
package com.chaos.module_coolcash.international.ui.dialog

import android.content.Context
import android.widget.TextView
import com.chaos.module_coolcash.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.CenterPopupView

class ReminderPopView(context: Context,  val contentTxt: String) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_reminder
    }

    override fun onCreate() {
        super.onCreate()
        val llBack = findViewById<TextView>(R.id.tv_back)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        // An empty contentTxt leaves whatever text the layout already defines in tv_content.
        if (contentTxt.isNotEmpty()){
            tvContent.text = contentTxt
        }
        // The back button reports nothing to the caller.
        llBack?.clicks()?.subscribe {
            dismiss()
        }
    }
}
