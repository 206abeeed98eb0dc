/*
 * Binds one cart product to an order-summary row: it loads the product picture with rounded
 * corners and placeholder images, then fills in the name, price and quantity. It then picks a text
 * colour scheme and shows or hides a tip line based on the product's isInvalidSku flag. The base
 * adapter calls convert for each row it binds, so every view is set again on each bind.
 */
package com.chaos.module_shop.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.formatPrice
import com.chaos.module_shop.store.model.BatchCartProductBean

class OrderSkuAdapter constructor(
    @LayoutRes layoutResId: Int = R.layout.item_order_sku
) : BaseQuickAdapter<BatchCartProductBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: BatchCartProductBean) {
        val iv_goods = helper.getView<ImageView>(R.id.iv_goods)
        val tv_name = helper.getView<TextView>(R.id.tv_name)
        val tv_quantity = helper.getView<TextView>(R.id.tv_quantity)
        val tv_price = helper.getView<TextView>(R.id.tv_price)
        val tv_invalid_tips = helper.getView<TextView>(R.id.tv_invalid_tips)
        GlideAdvancedHelper.getInstance(mContext, iv_goods)
            .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45)
            .setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45)
            .setUrl(item.picture)
            .setCircle(false)
            .setCorner(5)
            .loadImage()
        // Only a non-null empty name falls back to default_txt. A null name makes the safe call
        // yield null, takes the else branch and is set as is.
        tv_name.text = when (item.goodsSkuName?.isEmpty()) {
            true -> mContext.getString(R.string.default_txt)
            else -> item.goodsSkuName
        }
        // A null salePrice leaves the price text null instead of formatting it.
        tv_price.text = item.salePrice?.let { it.formatPrice() }
        // For example, a purchaseQuantity of 3 is shown as X3.
        tv_quantity.text = "X${item.purchaseQuantity}"
        // Only an exact false greys all three texts and shows invalidMsg. True and null both take
        // the else branch, which restores the darker colour and hides the tip, so a reused row
        // does not keep it.
        if (item.isInvalidSku == false) {
            tv_name.setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))
            tv_quantity.setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))
            tv_price.setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))
            tv_invalid_tips.text = item.invalidMsg
            tv_invalid_tips.visibility = View.VISIBLE
        } else {
            tv_name.setTextColor(mContext.resources.getColor(R.color.color_5D667F))
            tv_quantity.setTextColor(mContext.resources.getColor(R.color.color_5D667F))
            tv_price.setTextColor(mContext.resources.getColor(R.color.color_5D667F))
            tv_invalid_tips.visibility = View.GONE
        }
    }
}
