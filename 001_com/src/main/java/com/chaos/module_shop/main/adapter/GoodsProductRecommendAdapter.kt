/*
 * Binds a recommended-product cell from one ShopProductBean. convert loads the thumbnail with
 * rounded top corners, then fills the name, price labels, sold line, tag icons and discount badge.
 * setProductName sets the gravity and setPrice sets the label styles on every branch, so a
 * recycled row does not keep the previous item's look. The visibility of the sold line, the tags
 * and the discount badge is worked out again for each item from string and boolean flags on the
 * bean.
 */
package com.chaos.module_shop.main.adapter

import android.text.Spannable
import android.text.SpannableString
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
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.lib_common.utils.ScreenUtils

class GoodsProductRecommendAdapter(layoutResId: Int=R.layout.item_goods_detail_recommend_product) :
    BaseQuickAdapter<ShopProductBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: ShopProductBean) {
        val ivCover = helper.getView<ImageView>(R.id.cover_iv)
        val tvSold = helper.getView<TextView>(R.id.sold)
        val tvInfo = helper.getView<TextView>(R.id.info_tv)
        val labels = helper.getView<LablesView>(R.id.labels)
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
        setProductName(tvInfo!!, item)
        setPrice(labels!!, item)
        // The sold view is first forced visible, and the next line hides it again when salesLabel
        // is null or empty. Its text is not set in this adapter.
        tvSold.visibility = View.VISIBLE
        helper.setVisible(R.id.sold, !(item.salesLabel == "" || item.salesLabel == null))
        //各项标签显示与否
        showTag(helper, item)

        // countDiscount receives the parsed numeric price and market price, not the raw price
        // strings.
        val discountStr = FuncUtils.countDiscount(item.price.getPrice(), item.marketPrice.getPrice())
        var tvDiscount = helper.getView<TextView>(R.id.item_shop_search_list_tvDiscount)
        // The badge is hidden when countDiscount returns null or empty text. It is also hidden for
        // every product of productType "2", whatever its prices.
        if (discountStr.isNullOrEmpty() || item.productType == "2") {
            tvDiscount.visibility = View.GONE
        } else {
            tvDiscount.visibility = View.VISIBLE
            tvDiscount.setText(discountStr, TextView.BufferType.NORMAL)
        }


    }

    private fun setPrice(labels: LablesView, item: ShopProductBean) {
        var dataList = ArrayList<String>()
        val price = item.price.getPrice()
        val mmoney = item.marketPrice.getPrice()
        dataList.add(item.price.formatPrice())
        // The market price is added only when it is positive and above the selling price. For
        // example, a price of 8 and a market price of 10 give two labels, while a market price of
        // 0 or 8 leaves only the price.
        if (mmoney > 0 && mmoney > price) {
            dataList.add(item.marketPrice.formatPrice())
        }
        labels.setLabels(dataList as ArrayList<String>, object : LablesView.LabelTextProvider<String> {
            override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                // This is assigned for each position and is true only for the second label, the
                // market price. The first label is therefore always drawn without a
                // strike-through.
                label?.paint?.isStrikeThruText = position == 1
                if (position == 0) {
                    label?.textSize = 15f
                    label?.setTextColor(AppUtils.parseColor("#FF2323"))
                    label?.setPadding(
                        0,
                        0,
                        ScreenUtils.dp2px(mContext, 5f),
                        0
                    )
                } else {
                    label?.textSize = 13f
                    label?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                    label?.setPadding(
                        0,
                        ScreenUtils.sp2px(mContext, 2f),
                        0,
                        0
                    )
                }
                return data
            }
        })
    }

    /**
     * 根据商品的类型的修改商品名
     */
    fun setProductName(tvName: TextView, item: ShopProductBean) {
        // The overseas type or productType "4" takes precedence over storeType 2. The tag string
        // is prepended only so that the image span can cover exactly its characters, 0 until
        // globalTag.length. The product name after it stays plain text.
        if (item.type == GoodsDetailBean.GoodsType.OVERSEAS.toString() || item.productType == "4") {
            val globalTag = mContext.getString(R.string.global_tag)
            val buffer = StringBuffer()
            buffer.append(globalTag)
            buffer.append(item.productName)
            val builder = SpannableString(buffer)
            val span = ImageUtils.getGlobalTag(mContext, 12f)
            builder.setSpan(span, 0, globalTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvName.text = builder
            tvName.gravity = Gravity.CENTER_VERTICAL
        } else if (item.storeType == 2) {
            val selfTag = mContext.getString(R.string.self_tag)
            val buffer = StringBuffer()
            buffer.append(selfTag)
            buffer.append(item.productName)
            val builder = SpannableString(buffer)
            val span = ImageUtils.getSelfTag(mContext, 12f)
            builder.setSpan(span, 0, selfTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvName.text = builder
            tvName.gravity = Gravity.CENTER_VERTICAL
        } else {
            tvName.text = item.productName
            // Reset to the TextView default, so a recycled tagged row does not keep CENTER_VERTICAL.
            tvName.gravity = Gravity.TOP or Gravity.START
        }
    }

    private fun showTag(helper: BaseViewHolder?, item: ShopProductBean) {
        // The tag container is shown when at least one of the three tags below is shown. Each
        // following call shows its own view only when its own flag is set.
        helper?.setGone(R.id.layout_tag, item.freightSetting == "1" || item.sale || item.stagePrice == "1")
        helper?.setGone(R.id.iv_free_shipping, item.freightSetting == "1")
        helper?.setGone(R.id.batch_tag, item.stagePrice == "1")
        helper?.setGone(R.id.item_shop_search_list_tvSale, item.sale)
    }
}
