/*
 * Shows a centered lottery popup whose background image is loaded from the bean's lotteryThemeUrl
 * with a corner radius of 10. Tapping the image routes to the bean's activityUrl, and tapping
 * close just dismisses. When the popup content is initialized, GlobalVarUtils's show-lottery flag
 * is set to "1", and it is reset to "0" when the view leaves the window. The flag therefore
 * follows whether this popup is attached.
 */
package com.chaos.module_common_business.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.LotteryBean
import com.chaos.module_common_business.util.RouteUtil
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 抽奖弹窗
 *
 * @property mLotteryBean LotteryBean
 */
@NBSInstrumented
class PopupLottery(
        context: Context,
        var mLotteryBean: LotteryBean) : CenterPopupView(context), View.OnClickListener {

    override fun onDetachedFromWindow() {
        // This runs on detach whatever caused it, so the flag returns to "0" after either click
        // path or any other dismissal.
        super.onDetachedFromWindow()
        GlobalVarUtils.setShowLottery("0")
    }

    override fun initPopupContent() {
        super.initPopupContent()
        GlobalVarUtils.setShowLottery("1")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.lottery_popup_layout
    }

    override fun onCreate() {
        super.onCreate()
        val igvLotteryBg = findViewById<ImageView>(R.id.igv_bg)
        val igvClose = findViewById<ImageView>(R.id.igv_close)
        igvLotteryBg.setOnClickListener(this)
        igvClose.setOnClickListener(this)
        var url = mLotteryBean.lotteryThemeUrl
        // A null url becomes an empty string before it reaches the image loader.
        if (url.isNullOrEmpty()) {
            url = ""
        }
        GlideAdvancedHelper
                .getInstance(context, igvLotteryBg)
                .setUrl(url)
                .setError(R.drawable.shadow_holder_place_300_300)
                .setCircle(false)
                .setCorner(10)
                .loadImage()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.igv_close -> {
                dismiss()
            }
            R.id.igv_bg -> {
                val url = mLotteryBean.activityUrl ?: ""
                // With no activityUrl the tap skips routing but still closes the popup.
                if (!url.isNullOrEmpty()) {
                    RouteUtil.getValidRoute(url, context as Activity)
                }
                dismiss()
            }
        }
    }
}
