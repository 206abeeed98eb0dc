/*
 * Binds temporary-sell rows of two layouts chosen by item type. Type 0 shows a product's image,
 * name, spec line, quantity, price and status. Type 1 uses the delete layout and binds nothing.
 * The price is the unit sale price times the quantity, minus the total discount. The undiscounted
 * price is shown struck through only when a discount actually lowers the total.
 */
package com.chaos.superapp.home.fragment.merchant.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.home.model.TempSellMultiBean
import com.chaos.superapp.zcommon.util.FuncUtils

/**
 * Starts empty by default; null is also accepted as the data.
 */
class TempSellAdapter(data: List<TempSellMultiBean>? = emptyList()) : BaseMultiItemQuickAdapter<TempSellMultiBean, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_temp_sell)
        addItemType(1, R.layout.item_temp_sell_delete)
    }

    /**
     * A null helper matches no branch, so nothing is bound.
     */
    override fun convert(helper: BaseViewHolder?, items: TempSellMultiBean) {
        when (helper?.itemViewType) {
            0 -> {
                val product = items.mProductBean // 商品
                val img = helper.getView<ImageView>(R.id.iv_good_bg)
                // 商品图片,
                GlideAdvancedHelper.getInstance(mContext, img).setContext(img.context)
                        .setError(R.mipmap.store_defalut)
                        .setUrl(product.picture)
                        .setCircle(false)
                        .setImageView(img)
                        .setCorner(5)
                        .loadImage()

                //规格名
                var tempProSkuNames = ""
                // Property names are joined with a trailing comma that substringBeforeLast then
                // drops; for example Large and Spicy give "Large,Spicy," and then "Large,Spicy",
                // while no properties leave "" and the line shows the sku name alone.
                var properties = ""
                val skuName = product.goodsSkuNameI18n
                helper.setText(R.id.name, product.goodsNameI18n)
                product.properties?.forEach {
                    properties = properties + it.nameI18n + ","
                }
                tempProSkuNames = properties.substringBeforeLast(",")
                if (tempProSkuNames.isNullOrEmpty()) {
                    helper.setText(R.id.prop, skuName)
                } else {
                    helper.setText(R.id.prop, "$skuName,$tempProSkuNames")
                }

                //商品数量
                helper.setText(R.id.count, "x" + product.purchaseQuantity)

                // For example, a sale price of 2.5 with quantity 3 gives 7.5, and a discount of
                // 1.5 gives 6.0.
                var goodPrice = 0.0
                var discountPrice = 0.0
                // 商品价格
                goodPrice = NumCalculateUtils.mul(
                    obj2Double(product.salePrice.amount),
                    obj2Double(product.purchaseQuantity)
                ).toDouble()

                // 商品促销价格
                discountPrice = NumCalculateUtils.sub(
                    goodPrice,
                    obj2Double(product.totalDiscountAmount?.amount)
                ).toDouble()

                // With no discount, or one that leaves the total unchanged, the undiscounted view
                // is hidden and the full total is shown as the paid amount.
                if (obj2Double(product.totalDiscountAmount?.amount) == 0.0 || discountPrice == goodPrice) {
                    helper.setGone(R.id.amount, false)
                    helper.setText(
                        R.id.infact_amount,
                        FuncUtils.formatDollarAmount(goodPrice.toString())
                    )
                } else {
                    // With a discount, the discounted total is shown as paid and the undiscounted
                    // total appears beside it.
                    helper.setGone(R.id.amount, true)
                    helper.setText(
                        R.id.infact_amount,
                        FuncUtils.formatDollarAmount(discountPrice.toString())
                    )
                    helper.setText(R.id.amount, FuncUtils.formatDollarAmount(goodPrice.toString()))
                }
                // Strike-through is added to the other paint flags on this view, which are kept.
                // This is reapplied on every bind.
                helper.getView<TextView>(R.id.amount).paint.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                //商品状态处理
                when (product.productStatusResult) {
                    "2" -> {
                        // Status "2" shows the not-opening-time text, "3" shows the
                        // not-activity-time text, and any other value hides the status view.
                        helper.setVisible(R.id.tv_status, true)
                        helper.setText(
                            R.id.tv_status, mContext.getString(R.string.delivery_not_opening_time)
                        )
                    }
                    "3" -> {
                        helper.setVisible(R.id.tv_status, true)
                        helper.setText(
                            R.id.tv_status, mContext.getString(R.string.delivery_not_activity_time)
                        )
                    }
                    else -> {
                        helper.setVisible(R.id.tv_status, false)
                    }
                }
            }
            // Delete rows show their layout as it is, with no data bound.
            1 -> {
            }
        }

    }

}
