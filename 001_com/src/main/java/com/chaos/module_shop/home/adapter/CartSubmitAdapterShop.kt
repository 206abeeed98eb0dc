/*
 * Binds the goods rows of an order submission as a read-only list. The checkbox and the quantity
 * stepper are hidden, leaving the picture, the name, the SKU and property text, the unit sale
 * price and an "xN" quantity. The last part of each bind toggles a stock notice from
 * isInvalidProduct.
 */
package com.chaos.module_shop.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.formatPrice
import com.chaos.module_shop.common.utils.obj2Double
import com.chaos.module_shop.store.model.CartProductBean

class CartSubmitAdapterShop(layoutResId: Int = R.layout.item_order_submit_error)
    :BaseQuickAdapter<CartProductBean, BaseViewHolder>(layoutResId) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CartProductBean) {
       // The checkbox is hidden on every bind, so no row offers selection.
       var view = helper.getView<CheckBox>(R.id.check)
        view.visibility = View.GONE
        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.img))
            .setUrl(item.picture)
            .setError(R.mipmap.store_defalut)
            .setCircle(false)
            .setCorner(5)
            .loadImage()
        helper.setText(R.id.name,item.goodsName)
        // The SKU name and the property names are joined with commas, and trim(',') strips only
        // leading and trailing commas. SKU "Red" with properties that map to "" and "L" joins to
        // ",L", trims to "L", and gives "Red,L". An empty SKU name gives ",L", which trims to "L".
        var currTxt = item.goodsSkuName
        val propText = item.properties?.map {
            FuncUtils.getPropoties(mContext!!, it)
        }?.joinToString(",")
            ?.trim(',')
        if (!propText.isNullOrEmpty()) {
            currTxt = (currTxt + "," + propText).trim(',')
        }
        helper.setText(R.id.prop, currTxt)
        helper.setText(R.id.infact_amount, FuncUtils.formatDollarAmount(item.discountPrice?.amount))
        var amount = FuncUtils.formatDollarAmount(
            (obj2Double(item.salePrice.amount) * obj2Double(item.purchaseQuantity)).toString()
        )
        // The visible price is the unit sale price, not a line total. The quantity sits beside it
        // as text, such as "x3" for a purchaseQuantity of 3.
        helper.setText(R.id.amount, formatPrice(item.salePrice))
        helper.setText(R.id.select_count, "x${item.purchaseQuantity}")
        helper.getView<TextView>(R.id.select_count).visibility = View.VISIBLE
        helper.getView<TextView>(R.id.count).visibility = View.GONE
        helper.getView<ImageView>(R.id.add_img).visibility = View.GONE
        helper.getView<ImageView>(R.id.sub_img).visibility = View.GONE
        helper.getView<TextView>(R.id.infact_amount).visibility = View.GONE // 实际价格
        helper.getView<TextView>(R.id.amount).visibility = View.VISIBLE

        val productTipsTv = helper.getView<TextView>(R.id.product_tips)
        // OrderSubmitFragment sets isInvalidProduct on the goods that can still be ordered, so
        // those rows hide the not-in-stock layout and the tip; the others show that layout and
        // invalidMsg as a red tip.
        if (item.isInvalidProduct == true) {
            helper.setGone(R.id.layout_not_stock, false)
            productTipsTv.visibility = View.GONE
        } else {
            helper.setGone(R.id.layout_not_stock, true)
            productTipsTv.visibility = View.VISIBLE
            productTipsTv.text = item.invalidMsg
            productTipsTv.setTextColor(Color.parseColor("#FFFF2323"))
        }
    }

}
