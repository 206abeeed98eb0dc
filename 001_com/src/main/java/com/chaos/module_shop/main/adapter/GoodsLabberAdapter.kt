/*
 * Renders one price-tier row on the goods detail page. Each PriceRanges item shows its rolePrice,
 * formatted through formatPrice, and its startSell text as it is.
 */
package com.chaos.module_shop.main.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.GoodsDetailBean

class GoodsLabberAdapter(layoutResId: Int=R.layout.item_goods_detail_labber) :
    BaseQuickAdapter<GoodsDetailBean.PriceRanges, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: GoodsDetailBean.PriceRanges) {
        val tvLabberMoney = helper.getView<TextView>(R.id.tv_labber_money)
        val tv_initial_sales = helper.getView<TextView>(R.id.tv_initial_sales)
        val layout = helper.getView<View>(R.id.item_layout)

        // A null rolePrice yields null text, which a TextView shows as empty, so a tier without a
        // price leaves the money field blank.
        tvLabberMoney.text = item.rolePrice?.formatPrice()
        tv_initial_sales.text = item.startSell
    }

}
