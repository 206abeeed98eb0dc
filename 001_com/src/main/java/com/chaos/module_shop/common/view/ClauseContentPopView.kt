/*
 * Bottom-sheet notice that shows noticeMsg in a text view and closes when the close icon is
 * tapped.
 */
package com.chaos.module_shop.common.view

import android.content.Context

import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class ClauseContentPopView(context: Context, var noticeMsg: String? = "") :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_clause_content
    }

    override fun onCreate() {
        super.onCreate()
        val tvContent = this.getTextView(R.id.tv_content)
        val ivClose = this.getImageView(R.id.iv_close)
        tvContent.text = noticeMsg
        ivClose.setOnClickListener { dismiss() }
    }
    /**
     * Allows up to 85% of window height, more than the centered variant's 65%; a 2000 px window
     * gives 1700 px.
     */
    override fun getMaxHeight(): Int {
        //    如果不想写这个，也可以在xml里面给布局，手动指定最大高度
        return (XPopupUtils.getWindowHeight(context) * .85f).toInt()
    }
}
