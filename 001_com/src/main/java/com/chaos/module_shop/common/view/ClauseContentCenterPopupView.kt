/*
 * Centered notice popup that shows noticeMsg as its content and offers a single button, labelled
 * from R.string.i_know, that closes it.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View

import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class ClauseContentCenterPopupView(
    context: Context, var noticeMsg: String? = ""
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_clause_content_to_center
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = this.getTextView(R.id.tv_content)
        val tvCancel = this.getTextView(R.id.tv_cancel)
        val tvConfirm = this.getTextView(R.id.tv_confirm)
        tvTitle.text = noticeMsg
        tvCancel.setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener { dismiss() }
        // The cancel button is wired to dismiss but hidden, so the confirm button is the only
        // visible way to close.
        tvCancel.visibility = View.GONE
        tvConfirm.text = context.getString(R.string.i_know)
    }

    /**
     * Caps the popup at 65% of window height; a 2000 px window gives 1300 px.
     */
    override fun getMaxHeight(): Int {
        //    如果不想写这个，也可以在xml里面给布局，手动指定最大高度
        return (XPopupUtils.getWindowHeight(context) * .65f).toInt()
    }
}
