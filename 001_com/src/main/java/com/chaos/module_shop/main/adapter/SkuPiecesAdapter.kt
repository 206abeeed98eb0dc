/*
 * Shows one price tier per row, with the formatted rolePrice and startSell. The price uses the
 * color_FF2323 color when isSelect is true and color_5D667F otherwise.
 */
package com.chaos.module_shop.main.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.GoodsDetailBean

class SkuPiecesAdapter @JvmOverloads constructor(layoutResId: Int=R.layout.item_pieces_labber)
    :BaseQuickAdapter<GoodsDetailBean.PriceRanges,BaseViewHolder>(layoutResId){
    override fun convert(helper: BaseViewHolder, item: GoodsDetailBean.PriceRanges) {
        val tvpieces = helper.getView<TextView>(R.id.tv_labber_money)
        val tvsales = helper.getView<TextView>(R.id.tv_initial_sales)
        val view = helper.getView<View>(R.id.item_layout)


        tvpieces.text = item.rolePrice?.formatPrice()
        tvsales.text = item.startSell
        // isSelect is nullable, and null is styled the same as false.
        if (item.isSelect == true) {
            tvpieces?.setTextColor(mContext.resources.getColor(R.color.color_FF2323))

        } else {
            tvpieces?.setTextColor(mContext.resources.getColor(R.color.color_5D667F))
        }
    }
}
