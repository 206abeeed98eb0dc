/*
 * Adapter for OrderItem rows built from item_order_more_goods, whose convert looks up the three
 * image views of each row.
 */
package com.chaos.module_shop.order.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.order.model.OrderItem

class OrderMoreGoodsAdapter(
    layoutResId: Int = R.layout.item_order_more_goods
) : BaseQuickAdapter<OrderItem, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        val firstImage = helper.getView<ImageView>(R.id.first_image)
        val secondImage = helper.getView<ImageView>(R.id.second_image)
        val thirdImage = helper.getView<ImageView>(R.id.third_image)

    }
}
