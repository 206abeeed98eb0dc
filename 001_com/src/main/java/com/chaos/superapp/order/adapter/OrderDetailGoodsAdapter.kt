/*
 * Binds one purchased item of an order: cover image, name, quantity, a price area and a
 * spec/property line. The price area compares the line total, built from the original unit amount
 * and the quantity, with the discounted total and the actual paid amount. That comparison decides
 * whether the original is shown struck through and whether an extra actual-pay line appears.
 * changeState switches the adapter between the full list and its first three items.
 */
package com.chaos.superapp.order.adapter

import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.CommodityX
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils

/**
 *Description:订单商品明细适配器
 */
class OrderDetailGoodsAdapter(var storeNo: String?, @LayoutRes layoutId: Int = R.layout.item_order_goods) :
    BaseQuickAdapter<CommodityX, BaseViewHolder>(layoutId) {
    /**
     * True after changeState has shown the full list; the next call then collapses it to three
     * items.
     */
    var expandMode = false

    override fun convert(helper: BaseViewHolder?, item: CommodityX?) {
        var propertyValue = ""
        val firstPicture = item?.commodityPictureIds?.firstOrNull() ?: ""
        GlideAdvancedHelper
            .getInstance(mContext, helper?.getView<ImageView>(R.id.goods_cover_iv))
            .setError(R.mipmap.store_defalut)
            .setUrl(firstPicture)
            .setCorner(8)
            .loadImage()

        helper?.setText(R.id.goods_name_tv, item?.commodityName)
        helper?.setText(R.id.goods_count_tv, "x" + item?.quantity)


        val currentTotal =
            NumCalculateUtils.mul(item?.originalPrice?.amount!!, item?.quantity?.toString()!!)

        // A reused row starts with no actual-pay line and the layout's price colour; the branches
        // below show the line and darken the price only for an item with its own actual price.
        helper?.setGone(R.id.tv_actual_pay, false)
        val priceTv = helper?.getView<TextView>(R.id.discount_price)
        // On the first bind the layout's original colours are stored as a tag keyed by the view's
        // own id. Later binds restore those colours rather than the darker one an earlier item
        // applied.
        val defaultPriceColors = priceTv?.getTag(R.id.discount_price) as? ColorStateList ?: priceTv?.textColors
        priceTv?.setTag(R.id.discount_price, defaultPriceColors)
        priceTv?.setTextColor(defaultPriceColors)

        helper?.getView<TextView>(R.id.goods_price_tv)?.apply {
            //no_discount_price
            if (item.afterDiscountTotalPrice == null || item.afterDiscountTotalPrice?.amount.obj2Double() == currentTotal) {
                visibility = View.GONE
                helper.setText(R.id.discount_price, FuncUtils.formatDollarAmount(currentTotal.toString()))
                if (item!!.commodityActualPrice?.amount.obj2Double() > 0.0
                    && item.commodityActualPrice?.amount.obj2Double() != (currentTotal.obj2Double())
                ) {
                    helper.setVisible(R.id.tv_actual_pay, true)
                    helper.setText(R.id.tv_actual_pay,
                        String.format(mContext.getString(R.string.after_discount),
                            item.commodityActualPrice?.amount.obj2Double())
                    )
                    helper.setTextColor(R.id.discount_price,ContextCompat.getColor(mContext, R.color.color_333333))
                }

            } else {
                // Here the discounted total is the main price and the line total becomes the
                // struck-through original. The actual-pay line appears only when the actual amount
                // is positive and differs from the discounted total.
                visibility = View.VISIBLE
                helper.setText(R.id.discount_price, item?.afterDiscountTotalPrice.formatPrice())
                text = FuncUtils.formatDollarAmount(currentTotal.toString())
                if (item.commodityActualPrice?.amount.obj2Double() >  0.0
                    && item.commodityActualPrice?.amount.obj2Double() !=  (item.afterDiscountTotalPrice?.amount.obj2Double())
                ) {
                    helper.setVisible(R.id.tv_actual_pay, true)
                    helper.setText(R.id.tv_actual_pay,
                        String.format(mContext.getString(R.string.after_discount),
                            item.commodityActualPrice?.amount.obj2Double()))
                    helper.setTextColor(R.id.discount_price,
                        ContextCompat.getColor(mContext, R.color.color_333333))
                }
            }
        }

        // Strike-through is added to the other paint flags on this view, which are kept.
        helper?.getView<TextView>(R.id.goods_price_tv)?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        item?.propertyList?.forEach { propertyX ->
            propertyValue += propertyX.propertySelectionName + ","
        }
        // Properties are joined with commas and their trailing comma is trimmed. For example, spec
        // Large with Hot and Less sugar gives Large,Hot,Less sugar. With no properties the result
        // is Large, which is trimmed again below to Large.
        val desc = "${item?.specificationName},${propertyValue.trim(',')}"
        if (!TextUtils.isEmpty(desc)) {
            helper?.setText(R.id.flavor_tv, desc.trim(',',','))
        }
    }

    fun changeState(dataSource: List<CommodityX>) {
        if (expandMode) {
            setNewData(dataSource.subList(0, 3))
        } else {
            setNewData(dataSource)
        }
        // The flag flips after every call, so successive calls alternate between the full list and
        // the first three, starting with the full list.
        expandMode = !expandMode
    }


}
