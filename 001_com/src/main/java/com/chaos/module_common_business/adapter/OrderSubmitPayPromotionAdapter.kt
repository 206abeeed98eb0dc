/*
 * Shows one promotion title string per row of the order payment dialog's promotion list, with no
 * click handling or state; a null entry is shown as blank text.
 */
package com.chaos.module_common_business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R

/**
 *  Description :  订单支付提交弹窗，优惠信息列表适配器
 */
class OrderSubmitPayPromotionAdapter(layoutResId: Int=R.layout.order_submit_promotion_list_item)
    : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder?, item: String?) {

        var promotionTitle = item ?: ""

        helper?.setText(R.id.txt_promotion_title,promotionTitle)

    }

}
