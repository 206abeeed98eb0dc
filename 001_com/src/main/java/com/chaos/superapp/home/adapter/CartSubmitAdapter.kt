/*
 * Shows the products of a cart on a submit screen, with at most three rows until the list is
 * expanded. setNewDataC sets the row cap and then passes the data to the base adapter, and
 * getItemCount cuts the list size down to that cap. convert binds each visible row: the image, the
 * name and property line, the quantity and the restriction view. It also sets the price area: a
 * subtotal of sale price times quantity, a struck-out original price when a discount changes the
 * subtotal, and an optional "after discount" line taken from commodityActualPrice.
 */
package com.chaos.superapp.home.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.util.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.setGoodName
import com.chaos.superapp.zcommon.view.ProductRestrictView

class CartSubmitAdapter(layoutResId: Int) :
    BaseQuickAdapter<CartProductBean, BaseViewHolder>(layoutResId) {
    /**
     * Row cap read by getItemCount; it starts at 3, so the list is collapsed even before
     * setNewDataC is first called.
     */
    private var maxItemsToShow = 3

    /**
     * The cap is set before setNewData so the refresh it triggers already counts rows with the new
     * cap; calling setNewData alone keeps the old cap.
     */
    fun setNewDataC(data: MutableList<CartProductBean>, isExpanded: Boolean) {
        maxItemsToShow = if (isExpanded) {
            100 // 一个足够大的数，确保显示所有项
        } else {
            3
        }
        setNewData(data)
    }

    /**
     * With 5 products, the collapsed list shows 3 rows and the expanded one shows all 5; products
     * past the cap stay in data but are never bound.
     */
    override fun getItemCount(): Int {
        return minOf(data.size, maxItemsToShow)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CartProductBean) {
        // A picture string "a,b" gives ["a","b"] and only "a" is loaded; a null or empty string
        // gives an empty list.
        val images = item.picture?.takeIf { it.isNotEmpty() }?.split(",") ?: mutableListOf()
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.img))
            .setUrl(if (images.isEmpty()) "" else images[0])
            .setError(R.mipmap.store_defalut)
            .setCircle(false)
            .setCorner(5)
            .loadImage()
        val name = helper.getView<TextView>(R.id.name)
        // The text returned here is put first on the property line below.
        val openSize = item.setGoodName(mContext, name)
        var toString = ""
        // Builds "A,B," from the property names; the last comma is cut off next, and with no
        // properties the string stays empty.
        item.properties?.forEach {
            val i18n = it.nameI18n
            toString += "$i18n,"
        }
        toString = toString.substringBeforeLast(",")
        // For example, an open size "L" and properties "Spicy" give "L,Spicy"; with no properties
        // only the open size is shown.
        if (toString.isNotEmpty()) {
            helper.setText(R.id.prop, "$openSize,$toString")
        } else helper.setText(R.id.prop, openSize)
        // Subtotal is sale price times quantity, for example 2.5 × 3 = 7.5; total is its formatted
        // text.
        val sub = NumCalculateUtils.mul(item.salePrice.amount.obj2Double(), item.purchaseQuantity.obj2Double())
        val total = FuncUtils.formatDollarAmount("$sub")
        // Price after the total discount, for example 7.5 − 1.5 = 6.0.
        val xx = NumCalculateUtils.sub(sub, item.totalDiscountAmount?.amount.obj2Double())
        // A reused row starts with no actual-pay line and the layout's price colour; the branches
        // below show the line and darken the price only for an item with its own actual price.
        helper.setGone(R.id.actual_pay_amount, false)
        val priceTv = helper.getView<TextView>(R.id.infact_amount)
        // On the first bind the tag is empty, so the view's own colours are stored under its id;
        // later binds read them back instead of the current colour, which may already be
        // color_333333 from an earlier item.
        val defaultPriceColors = priceTv.getTag(R.id.infact_amount) as? ColorStateList ?: priceTv.textColors
        priceTv.setTag(R.id.infact_amount, defaultPriceColors)
        priceTv.setTextColor(defaultPriceColors)
        // A discount of 0 leaves xx equal to sub, so that item takes the plain branch with no
        // struck-out price.
        if (item.totalDiscountAmount != null && xx != sub) {
            helper.getView<TextView>(R.id.amount).visibility = View.VISIBLE
            helper.setText(R.id.infact_amount, FuncUtils.formatDollarAmount("$xx"))
            helper.setText(R.id.amount, total)
            helper.getView<TextView>(R.id.amount).paint.flags =
                helper.getView<TextView>(R.id.amount).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            // The extra line appears only for a positive actual price that differs from the
            // discounted price, for example an actual price of 5.0 against xx = 6.0; it is
            // formatted with the raw commodityActualPrice value.
            if (item.commodityActualPrice.obj2Double() > 0 && item.commodityActualPrice.obj2Double() != xx.obj2Double()) {
                helper.setVisible(R.id.actual_pay_amount, true)
                val payPrice = String.format(
                    mContext.getString(R.string.after_discount),
                    item.commodityActualPrice
                )
                helper.setText(R.id.actual_pay_amount, payPrice)
                helper.setTextColor(
                    R.id.infact_amount, ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
            }
        } else {
            helper.getView<TextView>(R.id.amount).visibility = View.GONE
            helper.setText(R.id.infact_amount, total)
            // The same test as in the discount branch, but compared against the undiscounted
            // subtotal.
            if (item.commodityActualPrice.obj2Double() > 0 && item.commodityActualPrice.obj2Double() != sub.obj2Double()) {
                helper.setVisible(R.id.actual_pay_amount, true)
                val payPrice = String.format(
                    mContext.getString(R.string.after_discount),
                    item.commodityActualPrice
                )
                helper.setText(R.id.actual_pay_amount, payPrice)
                helper.setTextColor(
                    R.id.infact_amount, ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
            }
        }

        // A quantity of 3 shows as "x3".
        helper.setText(R.id.select_count, "x${item.purchaseQuantity}")
        helper.getView<TextView>(R.id.select_count).visibility = View.VISIBLE
        // The cast expects the layout to hold a ProductRestrictView under this id; it receives the
        // whole item.
        val productRestrictView = helper.getView<View>(R.id.product_restrict_view)
        (productRestrictView as ProductRestrictView).setData(
            item
        )
    }
}
