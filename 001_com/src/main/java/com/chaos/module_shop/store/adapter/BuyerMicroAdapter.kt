/*
 * Binds ShopProductBean items into the shared product search-list layout as a compact card. On
 * each bind it first hides the layout's bottom bar, bargain tag, expand icon, store name and
 * divider. It then fills in the name, which may carry a store-type tag image, the cover image, one
 * or two price labels, a discount badge, the sold count and the hot-sale, free-shipping, promotion
 * and wholesale tags. Price values come from price and marketPrice through getPrice and
 * formatPrice, and setProductName handles only the name line.
 */
package com.chaos.module_shop.store.adapter

import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.lib_common.utils.ScreenUtils

class BuyerMicroAdapter(layoutResId: Int = R.layout.item_shop_product_search_list) :
    BaseQuickAdapter<ShopProductBean, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder, item: ShopProductBean) {
        // Rows are recycled, but these views are only ever set to GONE, so hiding them on every
        // bind keeps them hidden for each item.
        helper.getView<View>(R.id.layout_bottom).visibility = View.GONE
        helper.getView<View>(R.id.tv_bargain_specials).visibility = View.GONE
        helper.getView<View>(R.id.expand_iv).visibility = View.GONE
        helper.getView<View>(R.id.storeName).visibility = View.GONE
        helper.getView<View>(R.id.v_line).visibility = View.GONE


        var infoView = helper.getView<TextView>(R.id.info_tv)
        setProductName(item, infoView)
        //绘制图片
        val coverImagePath: String = item.thumbnail
        GlideAdvancedHelper.getInstance(
            mContext,
            helper.getView<ImageView>(R.id.cover_iv)
        )
            .setError(R.color.E4E5EA)
            .setUrl(coverImagePath)
            .setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setCorner(8)
            .loadImage()


        // Label 0 is always the current price, and label 1 (the market price) is added only when
        // it is above zero and above price. For example, price 8.00 with market 10.00 gives two
        // labels, while a market price of 0 or 7.00 gives one.
        val labelList: MutableList<String> = ArrayList()
        val discountPrice = item.price.getPrice()
        val price = item.marketPrice.getPrice()
        labelList.add(item.price.formatPrice())
        if (price > 0.0 && price > discountPrice)
            labelList.add(item.marketPrice.formatPrice())

        val labels: LablesView = helper.getView<LablesView>(R.id.labels)

        labels.setLabels(labelList, object : LablesView.LabelTextProvider<String> {
            override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                // Strike-through is set for every position, so a recycled label at position 0
                // loses any strike left over from a previous bind.
                label?.paint?.isStrikeThruText = position == 1
                if (position == 0) {
                    label?.textSize = 15f
                    label?.setTextColor(AppUtils.parseColor("#FF2323"))
                    // The right padding separates the current price from the struck market price
                    // that follows it.
                    label?.setPadding(0, 0, ScreenUtils.dp2px(mContext, 5f), 0)
                } else {
                    label?.textSize = 13f
                    label?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                    label?.setPadding(0, ScreenUtils.sp2px(mContext, 2f), 0, 0)

                }
                return data
            }
        })

//设置优惠价
        val discount1 = item.price.getPrice()
        val discount2 = item.marketPrice.getPrice()
        // The badge text comes from FuncUtils.countDiscount on the same two prices, and a null or
        // empty result hides the badge.
        val discount = FuncUtils.countDiscount(discount1, discount2)

        val productDiscountView = helper.getView<TextView>(R.id.item_shop_search_list_tvDiscount)

        if (!discount.isNullOrEmpty()) {
            productDiscountView.visibility = View.VISIBLE
            productDiscountView.setText(discount, TextView.BufferType.NORMAL)
        } else {
            productDiscountView.visibility = View.GONE
        }
        val sold                      = helper.getView<TextView>(R.id.sold)
        val salesLabel                  = item.salesLabel
        // A null or empty salesLabel hides the sold view.
        if (salesLabel != null) {
            if (salesLabel.isEmpty()) {
                sold.visibility     = View.GONE
            } else {
                sold.visibility     = View.VISIBLE
                sold.text           = mContext.getString(R.string.sold) + " " + item.salesLabel
            }
        } else {
            sold.visibility         = View.GONE
        }


        val ivSaleHot                   = helper.getView<ImageView>(R.id.iv_sale_hot)
        // Only the exact string "1" shows the hot-sale icon, and any other value, including null,
        // hides it.
        ivSaleHot?.visibility           = if (item.enabledHotSale == "1"){
            View.VISIBLE
        }else{
            View.GONE
        }
        // BaseViewHolder.setGone shows the view when passed true, so the tag row appears when at
        // least one of free shipping, promotion or wholesale applies. Each tag inside it follows
        // its own flag below.
        helper.setGone(
            R.id.layout_tag,
            (item.freightSetting == "1" || item.promotion || item.stagePrice == "1"))

        helper.setGone(R.id.item_shop_search_list_tvSale, item.promotion)
        helper.setGone(R.id.iv_free_shipping, item.freightSetting == "1")
        //批发价
        helper.setGone(R.id.batch_tag, item.stagePrice == "1")


    }

    /**
     * For storeType 3 or 2, a tag string is placed before the product name and an image span from
     * ImageUtils covers exactly the tag's characters. Any other type, or a null item, shows the
     * plain name. Gravity is changed only in the tagged branches, so a recycled view keeps the
     * gravity it had.
     */
    private fun setProductName(
        item: ShopProductBean?,
        productName: TextView
    ) {
        if (item?.storeType == 3) {
            val tag: String = mContext.getString(R.string.global_tag)
            val stringBuffer = StringBuffer()
            stringBuffer.append(tag)
            stringBuffer.append(item.productName)
            val sb = SpannableString(stringBuffer)
            val drawableSpan =
                ImageUtils.getGlobalTag(mContext, 12f)
            // The span covers indices 0 to tag.length excluding the end. For a 4-character tag,
            // the image replaces characters 0 to 3 and the name starts at index 4.
            sb.setSpan(drawableSpan, 0, tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            productName.text = sb
            productName.gravity = Gravity.CENTER_VERTICAL
        } else if (item?.storeType == 2) {
            val tag: String = mContext.getString(R.string.self_tag)
            val stringBuffer = StringBuffer()
            stringBuffer.append(tag)
            stringBuffer.append(item.productName)
            val sb = SpannableString(stringBuffer)
            val drawableSpan =
                ImageUtils.getSelfTag(mContext, 12f)
            sb.setSpan(drawableSpan, 0, tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            productName.text = sb
            productName.gravity = Gravity.CENTER_VERTICAL
        } else {
            productName.text = item?.productName
        }
    }
}
