/*
 * Shows a centered popup with the given text, and both the close icon and the main button only
 * dismiss it, so neither runs any other action.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chaos.taxi.R
import com.lxj.xpopup.core.CenterPopupView

class UpgradeSynopsisPopupView(context: Context, val content: String?) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.upgrade_synopsis_pop_window
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.btn).setOnClickListener {
            dismiss()
        }
        // Null or empty content leaves tvContent with whatever text the layout itself defines.
        if (!content.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvContent).text = content
        }
    }

    interface OnClickListener {
        fun onConfirm()
    }
}
