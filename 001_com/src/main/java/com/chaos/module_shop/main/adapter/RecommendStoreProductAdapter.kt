/*
 * Binds recommended store products into cards. Each card has a cover image with rounded top
 * corners, a sales label, a name prefixed with a tag span for two store types, a price list drawn
 * by LablesView and a discount badge. convert drives the binding and hands the name and the prices
 * to setProductName and setPrice, which touch only the views they are given. The badge shows only
 * when FuncUtils.countDiscount yields text for the price pair and productType is not "2".
 */
package com.chaos.module_shop.main.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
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
import java.util.ArrayList

class RecommendStoreProductAdapter @JvmOverloads constructor(
    layoutResId: Int = R.layout.item_goods_store_product
) : BaseQuickAdapter<ShopProductBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: ShopProductBean) {
        val ivCover = helper.getView<ImageView>(R.id.cover_iv)
        val tvSaleVolume = helper.getView<TextView>(R.id.tv_sales_volume)
        // Loads the thumbnail with a corner radius of 8 on the top corners only, and falls back to
        // shop_defualt on error.
        GlideAdvancedHelper.getInstance(mContext, ivCover)
            .setUrl(item.thumbnail)
            .setCorner(8)
            .setLeftTop(true)
            .setRightTop(true)
            .setLeftBottom(false)
            .setLeftBottom(false)
            .setError(R.mipmap.shop_defualt)
            .setCircle(false)
            .loadImage()
        //销量描述
        tvSaleVolume.text = mContext.getString(R.string.sold) + "  " + item.salesLabel
        // The text is built even from a null or empty salesLabel, but the view stays visible only
        // when the label is neither.
        helper.setVisible(R.id.tv_sales_volume,item.salesLabel!="" && item.salesLabel!=null)
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val labels = helper.getView<LablesView>(R.id.labels)
        setProductName(tvName, item)
        setPrice(labels, item)
        val discontinue: CharSequence? =
            FuncUtils.countDiscount(item.price.getPrice(), item.marketPrice.getPrice())
        val mTextView = helper.getView<TextView>(R.id.item_shop_search_list_tvDiscount)
        if (!TextUtils.isEmpty(discontinue)&& (item.productType)!="2") {
            mTextView.visibility = View.VISIBLE
            mTextView.setText(discontinue, TextView.BufferType.NORMAL);
        } else {
            mTextView.visibility = View.GONE
        }
    }

    private fun setPrice(labels: LablesView, item: ShopProductBean?) {
        // The list holds the formatted price and, only when the market price is positive and above
        // the price, the formatted market price as a second entry. With price 8 and market price
        // 10 both are shown; with market price 8 only the price is shown.
        val prices = ArrayList<String>().apply {
            val price = item?.price.getPrice()
            val orderPrice = item?.marketPrice.getPrice()
            add(item?.price.formatPrice())
            if (orderPrice > 0 && orderPrice > price) {
                add(item?.marketPrice.formatPrice())
            }
        }
        labels.setLabels(prices, object : LablesView.LabelTextProvider<String> {
            override fun getLabelText(
                label: TextView?,
                position: Int,
                data: String
            ): CharSequence {
                // Strike-through is assigned on every call and is true only for position 1, the
                // market price.
                label?.paint?.isStrikeThruText = position == 1
                // The sale price at position 0 is larger and red, with 5dp of right padding. The
                // market price is smaller and grey, pushed down by 2sp converted to pixels.
                if (position == 0) {
                    label?.textSize = 15F
                    label?.setTextColor(AppUtils.parseColor("#FF2323"))
                    label?.setPadding(0, 0, ScreenUtils.dp2px(mContext, 5f), 0)
                } else {
                    label?.textSize = 13F
                    label?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                    label?.setPadding(0, ScreenUtils.sp2px(mContext, 2f), 0, 0)
                }
                return data
            }
        })
    }

    /**
     * 设置商品名称和自营标识
     */
    @SuppressLint("ResourceType")
    fun setProductName(tvName: TextView, item: ShopProductBean) {
        // Store type 3 gets the global tag and type 2 the self tag. The name is prefixed with the
        // tag string, and the span from ImageUtils covers exactly those characters: with a tag of
        // length 4, the span runs over indices 0 to 3 and the name starts at 4.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        when {
            item.storeType == 3 -> {
                val global = mContext.getString(R.string.global_tag)
                val content = StringBuffer()
                content.append(global).append(item.productName)
                val title = SpannableString(content)
                title.setSpan(
                    ImageUtils.getGlobalTag(mContext, 12F),
                    0,
                    global.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvName.text = title
                tvName.gravity = Gravity.CENTER_VERTICAL
            }
            item.storeType == 2 -> {
                val selfTag = mContext.getString(R.string.self_tag)
                val content = StringBuffer()
                content.append(selfTag).append(item.productName)
                val title = SpannableString(content)
                title.setSpan(
                    ImageUtils.getSelfTag(mContext, 12F),
                    0,
                    selfTag.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvName.text = title
                tvName.gravity = Gravity.CENTER_VERTICAL
            }
            else -> {
                tvName.text = item.productName
                // Reset to the TextView default, so a recycled tagged row does not keep CENTER_VERTICAL.
                tvName.gravity = Gravity.TOP or Gravity.START
            }
        }
    }
}
