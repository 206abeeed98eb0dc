/*
 * Centered XPopup dialog that shows the skip_app_tips string, with the phrase "Bakong APP" passed
 * to GeneralUtil for styling in color_FD7127, and closes when tv_know is tapped.
 */
package com.chaos.module_coolcash.transfer.ui

import android.content.Context
import android.widget.TextView
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.module_coolcash.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.CenterPopupView

class SkipAppPopView(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_skip_app
    }

    override fun onCreate() {
        super.onCreate()
        val tvTips: TextView = findViewById(R.id.tv_tips)
        val tvKnow: TextView = findViewById(R.id.tv_know)
        val tipText = context.getString(R.string.skip_app_tips)
        tvTips.text = GeneralUtil.getSpannableString(tipText,"Bakong APP", false, 13, R.color.color_FD7127)
        // Taps come through RxBinding's clicks() stream, so the dialog is closed in the subscriber
        // rather than in a click listener.
        tvKnow.clicks().subscribe {
            dismiss()
        }
    }
}
