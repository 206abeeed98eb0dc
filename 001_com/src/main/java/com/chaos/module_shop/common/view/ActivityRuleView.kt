/*
 * Bottom popup that shows the given activity rule text, closes from its close button, and caps its
 * height at three quarters of the window height.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 活动规则
 */
class ActivityRuleView(context: Context, var content:String?): BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_activity_rule
    }

    override fun onCreate() {
        super.onCreate()
        // Content is read only here, so changing it after creation does not refresh the text.
        getTextView(R.id.tv_context).text = content
        getTextView(R.id.tv_close).setOnClickListener { dismiss() }
    }
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getWindowHeight(context) * 0.75f).toInt()
    }
}
