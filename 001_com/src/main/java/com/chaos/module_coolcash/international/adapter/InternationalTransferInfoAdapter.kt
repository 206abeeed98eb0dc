package com.chaos.module_coolcash.international.adapter

import android.widget.TextView

import chaos.glidehelper.DensityUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.model.InternationalTransferInfoBean

/**
 * Shows title and content rows; type 1 content is emphasised.
 */
class InternationalTransferInfoAdapter(layoutResId: Int = R.layout.item_international_transfer_info) :
    BaseQuickAdapter<InternationalTransferInfoBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: InternationalTransferInfoBean) {
        helper.getView<TextView>(R.id.tv_title).text = item.title
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        tvContent.text = item.content


        // Fake bold is set on the paint in both branches so recycled views do not keep the other
        // row's style.
        val paint = tvContent.paint
        if (item.type == 1) {
            // dip2px gives pixels, and setTextSize reads them as scaled pixels, so the final size
            // depends on screen density.
            tvContent.setTextSize(DensityUtil.dip2px(mContext, 8f).toFloat())
            tvContent.setTextColor(mContext.resources.getColor(R.color.color_FC2040))
            paint.isFakeBoldText = true
        } else {
            tvContent.setTextSize(DensityUtil.dip2px(mContext, 4f).toFloat())
            tvContent.setTextColor(mContext.resources.getColor(R.color.color_333333))
            paint.isFakeBoldText = false
        }
    }
}
