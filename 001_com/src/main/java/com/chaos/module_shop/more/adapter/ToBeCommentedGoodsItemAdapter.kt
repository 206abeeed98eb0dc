/*
 * Fills one goods row of an order awaiting review with image, name, spec text, formatted price and
 * quantity; ToBeCommentedAdapter creates one per order row and feeds it that order's items.
 */
package com.chaos.module_shop.more.adapter

import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.more.model.GoodsItems

class ToBeCommentedGoodsItemAdapter : BaseQuickAdapter<GoodsItems, BaseViewHolder> {

    override fun convert(helper: BaseViewHolder, item: GoodsItems?) {
        val ivGoodsImg = helper.getView<ImageView>(R.id.iv_goods_img)
        val tvGoodsName = helper.getView<TextView>(R.id.tv_goods_name)
        val tvGoodsPrice = helper.getView<TextView>(R.id.tv_goods_price)
        val tvGoodsNumber = helper.getView<TextView>(R.id.tv_goods_number)
        // Strips leading and trailing square brackets from the spec's string form, e.g. "[Red,
        // XL]" becomes "Red, XL"; a null spec gives an empty string.
        helper.setText(R.id.tv_goods_spec, item?.specificationValue?.toString()?.trim { it in "[]" } ?: "")
        // The image loads with corner rounding of 4 and falls back to the shop default picture on
        // error.
        GlideAdvancedHelper.getInstance(mContext, ivGoodsImg)
            .setCorner(4)
            .setError(R.mipmap.shop_defualt)
            .setUrl(item?.thumbnail).loadImage()
        tvGoodsName?.text = item?.name
        tvGoodsPrice?.text = item?.price.formatPrice()
        tvGoodsNumber?.text = "x" + item?.quantity
    }

    constructor(layoutId: Int = R.layout.item_to_be_commented_goods_item) : super(layoutId)

}
