/*
 * Binds each refunded commodity to one row: the first picture with rounded corners and an error
 * image, the name, an "x"-prefixed refund quantity, the formatted refund amount, and a
 * comma-joined line of specification and property names.
 */
package com.chaos.module_common_business.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.CommodityX
import com.chaos.module_common_business.util.extension.formatDollarAmount

class OrderRefundGoodsAdapter(layoutId: Int = R.layout.item_out_of_stock_refund_goods): BaseQuickAdapter<CommodityX, BaseViewHolder> (layoutId) {
    var expandMode = false

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: CommodityX?) {
        // With no item or no pictures the URL is empty, and the load still runs, so the row relies
        // on the error image set below.
        val goodImgUrl = if (item!=null && !item.commodityPictureIds.isNullOrEmpty()) item!!.commodityPictureIds!!.get(0) else ""
        GlideAdvancedHelper.getInstance(mContext, helper?.getView<ImageView>(R.id.goods_cover_iv))
            .setError(R.mipmap.store_defalut).setUrl(goodImgUrl).setCorner(8).loadImage()
        helper?.setText(R.id.goods_name_tv, item?.commodityName)
        helper?.setText(R.id.goods_count_tv,"x"+ item?.refundQuantity)
        helper?.getView<TextView>(R.id.goods_price_tv).let {
            it?.text = formatDollarAmount(item?.refundAmount?.amount)
        }

        var flavor = ""
        item?.let {
            if (it.propertyList != null) {
                for (i in it.propertyList!!.indices) {
                    // Each property name is followed by a comma, so "Hot" and "Large" build
                    // "Hot,Large,", and trim(',') then drops the trailing comma.
                    flavor = flavor + it.propertyList!![i].propertySelectionName + ","
                }
            }
        }

        // If specificationName is null it counts as empty, and with no properties this
        // ends in a comma that the trim below removes.
        val goodFlavor = (item?.specificationName ?: "") + "," + flavor.trim(',')

        if (!TextUtils.isEmpty(goodFlavor)) {
            // Trimming removes commas only at the ends: "500ml" with no properties gives "500ml,"
            // and then "500ml"; no specification with property "Hot" gives ",Hot" and then "Hot".
            helper?.setText(R.id.flavor_tv, goodFlavor.trim(',', ','))
        }
    }
}
