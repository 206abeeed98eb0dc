/*
 * Binds title and content pairs from InternationalTransferInfoBean. Rows with type 1 show larger,
 * bold content in color_FC2040, and all other types show smaller, regular content in color_333333.
 */
package com.chaos.module_coolcash.international.adapter

import android.util.TypedValue
import android.widget.TextView


import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.model.InternationalTransferInfoBean

class InternationalTransferInfoAdapter(layoutResId: Int = R.layout.item_international_transfer_info) :
    BaseQuickAdapter<InternationalTransferInfoBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: InternationalTransferInfoBean) {
        helper.getView<TextView>(R.id.tv_title).text = item.title
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        tvContent.text = item.content


        // Fake bold is set on the TextView's own paint, so the else branch must clear it;
        // otherwise a recycled row that once had type 1 would stay bold.
        val paint = tvContent.paint
        if (item.type == 1) {
            // Fixed sizes in sp: the old dip2px(8f) and dip2px(4f) read as sp gave 24sp and 12sp at
            // density 3.0, and other sizes on other screens.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            tvContent.setTextColor(mContext.resources.getColor(R.color.color_FC2040))
            paint.isFakeBoldText = true
        } else {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            tvContent.setTextColor(mContext.resources.getColor(R.color.color_333333))
            paint.isFakeBoldText = false
        }
    }
}
