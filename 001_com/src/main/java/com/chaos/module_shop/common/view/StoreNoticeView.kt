/*
 * Shows store notice text in a bottom popup capped at 65% of window height and forwards taps to a
 * caller-supplied listener. The close icon only dismisses, and the three contact icons call their
 * listener methods without dismissing. The confirm label depends on mode, and tapping it dismisses
 * and then reports that mode back.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class StoreNoticeView(
    context: Context,
    val storeTips: String,
    private val onClickListener: OnClickListener,
    val mode: Int = 0
) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.layout_store_notice

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_content).text = storeTips
        findViewById<ImageView>(R.id.iv_cs).setOnClickListener {
            onClickListener.takeIM()
        }
        findViewById<ImageView>(R.id.iv_phone).setOnClickListener {
            onClickListener.takePhone()
        }
        findViewById<ImageView>(R.id.iv_sms).setOnClickListener {
            onClickListener.takeSMS()
        }
        val tvISee = findViewById<TextView>(R.id.tv_i_see)
        // Mode 0 selects the got_and_add label; any other value, not just 1, selects got_and_buy.
        if (mode == 0) {
            tvISee.text = tvISee.context.getString(R.string.got_and_add)
        } else {
            tvISee.text = tvISee.context.getString(R.string.got_and_buy)
        }
        tvISee.setOnClickListener {
            // Dismissal is started before confirm runs, so the listener is called while the popup
            // is already closing.
            dismiss()
            onClickListener.confirm(mode)
        }
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getWindowHeight(context) * 0.65f).toInt()
    }

    interface OnClickListener {
        fun takeIM()

        fun takePhone()

        fun takeSMS()

        fun confirm(mode: Int)
    }
}
