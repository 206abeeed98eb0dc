/*
 * A bottom popup that shows a tip and two actions: a close control, and an image that dismisses
 * the popup and then calls the click listener. The tip view keeps its layout text unless tipsMsg
 * is non-null and non-empty.
 */
package com.chaos.module_shop.common.view

import android.content.Context

import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRelativeLayout
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 帮我代下弹框
 */
class AssistRecordingPopView(context: Context,var tipsMsg: String? ="",var clickLs:IAssistRecordingClickListener) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_assist_recording
    }

    override fun onCreate() {
        val relClose = getRelativeLayout(R.id.rel_close)
        val tvRecord = getImageView(R.id.iv_help_record)
        val tvTips = getTextView(R.id.tv_bargain_specials_tip)

        relClose.setOnClickListener {
            dismiss()
        }

        tvRecord.setOnClickListener {
            // Dismissing comes before the callback, so the listener runs after the popup has
            // started closing.
            dismiss()
            clickLs.onClick()
        }
        if(tipsMsg.isNullOrEmpty().not()){
            tvTips.text = tipsMsg.toString()
        }
    }

}
