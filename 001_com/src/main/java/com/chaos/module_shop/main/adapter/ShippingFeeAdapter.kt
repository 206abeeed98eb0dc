/*
 * Lists freight templates as rows showing the area name and the first-price fee, with a top
 * divider only above the first row.
 */
package com.chaos.module_shop.main.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.FreightTemplate

class ShippingFeeAdapter @JvmOverloads constructor(
    layoutResId: Int = R.layout.item_shipping_fee
) : BaseQuickAdapter<FreightTemplate, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: FreightTemplate?) {
        // A null holder also takes the else branch, where the safe call does nothing.
        if (helper != null && helper.adapterPosition == 0) {
            helper.getView<View>(R.id.line_top)?.visibility = View.VISIBLE
        } else {
            helper?.getView<View>(R.id.line_top)?.visibility = View.GONE
        }
        helper?.setText(R.id.tv_area, item?.name)
        val sb = item?.firstPriceMoney.formatPrice()
        // Drops the first character of the formatted amount, so a formatted "$2.00" would show as
        // "2.00".
        helper?.setText(R.id.tv_ship_fee, sb.subSequence(1, sb.length))
    }
}
