/*
 * Binds each recent-payment record to one list row. The base adapter calls convert once per bound
 * position. Convert sets the row's padding, bottom margin and divider from the row's place in the
 * list. It then loads the category icon through the Glide helper and shows the bill code.
 */
package com.chaos.module_bill_payment.main.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_bill_payment.R
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_bill_payment.main.model.RecentPaymentBean

/**
 * 最近缴费adapter
 */
class RecentPaymentAdapter : BaseQuickAdapter<RecentPaymentBean, BaseViewHolder> {

    var context : Context

    constructor(context: Context,
                layoutId: Int = R.layout.item_recent_payment) : super(layoutId) {
        this.context = context
    }


    override fun convert(helper: BaseViewHolder?, item: RecentPaymentBean?) {

        //设置布局
        val layoutRoot = helper?.getView<ConstraintLayout>(R.id.layout_root)
        // Only the row at position 0 has its padding cleared to zero on all sides.
        if (helper?.layoutPosition == 0) {
            layoutRoot?.setPadding(0, 0, 0, 0)
        }

        var layoutParams = layoutRoot?.layoutParams as LinearLayout.LayoutParams
        // With itemCount 3, only position 2 gets no bottom margin and a hidden divider; positions
        // 0 and 1 get a 22dp gap with the divider shown.
        if (helper?.layoutPosition == itemCount - 1) {
            layoutParams.bottomMargin = 0
            layoutRoot?.layoutParams = layoutParams
            helper.setGone(R.id.view_line, false)
        } else {
            layoutParams.bottomMargin = ScreenUtils.dp2px(mContext, 22f)
            layoutRoot?.layoutParams = layoutParams
            helper?.setGone(R.id.view_line, true)
        }

        //配置图标
        var ivLogo = helper?.getView<ImageView>(R.id.iv_logo)
        if (ivLogo != null) {
            // The default icon shows while loading and when the URL is null or fails.
            GlideAdvancedHelper.getInstance(context, ivLogo)
                .setPlaceholder(R.mipmap.default_icon)
                .setError(R.mipmap.default_icon)
                .setUrl(item?.paymentCategoryIcon)
                .loadImage()
        }

        // A null item or bill code shows empty text.
        helper?.setText(R.id.tv_value, item?.billCode ?: "")

    }
}
