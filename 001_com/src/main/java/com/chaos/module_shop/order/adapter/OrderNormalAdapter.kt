/*
 * Binds each OrderItem of an order into a goods row with thumbnail, name, specifications, price
 * with quantity and refund text. It is created by OrderListAdapter for orders with three or fewer
 * items, and it receives the order's refund fields through its constructor.
 */
package com.chaos.module_shop.order.adapter

import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.order.model.OrderItem

/**
 * The refund values belong to the whole order, so they are the same for every row of this adapter.
 */
class OrderNormalAdapter(
    layoutResId: Int = R.layout.item_layout_normal_goods,
    val refundStatus: Int,
    val refundStatusDes : String
) : BaseQuickAdapter<OrderItem, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: OrderItem) {
        val image = helper.getView<ImageView>(R.id.iv_goods)
        GlideAdvancedHelper.getInstance(mContext,image)
            .setPlaceholder(R.drawable.shadow_holder_place_45_45)
            .setError(R.drawable.shadow_holder_place_45_45)
            .setCorner(4)
            .setUrl(item.thumbnail)
            .loadImage()
        helper.setText(R.id.tv_goods_titel,item.name)
        helper.setText(R.id.tv_sku,item.specifications)
        // Joins the formatted unit price with the quantity, so a quantity of 2 gives the formatted
        // price followed by " X2".
        helper.setText(R.id.tv_money,formatPrice(item.price) + " X" + item.quantity)
        // Every row shows the same order-level refund description.
        helper.setText(R.id.tv_refund_reason, refundStatusDes)
    }

}
