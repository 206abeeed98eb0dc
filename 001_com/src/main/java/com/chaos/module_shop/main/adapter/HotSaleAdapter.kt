/*
 * Binds hot-sale products to single-column rows of a RecyclerView through BaseQuickAdapter's
 * convert callback. Each bind loads the thumbnail into both the cover and the small cart image. It
 * also puts an image tag before overseas product names, builds a list of one or two price labels
 * and shows or hides the badges. A flag held by the adapter decides whether the quick add-to-cart
 * button appears. When that button is clicked, the listener gets the product, the small cart image
 * and the thumbnail URL.
 */
package com.chaos.module_shop.main.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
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
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.lib_common.utils.ScreenUtils

class HotSaleAdapter(layoutResId: Int = R.layout.item_hot_sale_single,
                     var onClickListener: OnClickListener?,
                     var globalTagSpan: ImageSpan
) :
    BaseQuickAdapter<ShopProductBean, BaseViewHolder>(
        layoutResId) {
    /**
     * Only the exact value "1" shows the add-to-cart button, and the empty default hides it. The
     * setter triggers no refresh, so set it before rows are bound or refresh the list afterwards.
     */
    private var mIsQuicklyAddToCart: String = ""

    fun setIsQuicklyAddToCart(isQuicklyAddToCart: String) {
        mIsQuicklyAddToCart = isQuicklyAddToCart
    }

    override fun convert(helper: BaseViewHolder?, item: ShopProductBean?) {
        // A null product or thumbnail gives an empty string, and this same URL goes to the cover,
        // the small cart image and the addCart callback.
        val imageUrl = item?.thumbnail ?: ""
        GlideAdvancedHelper.getInstance(mContext, helper?.getView<ImageView>(R.id.iv_cover))
            .setLeftTop(true)
            .setRightTop(true)
            .setCorner(8)
            .setError(R.drawable.goods_list_default_img)
            .setPlaceholder(R.drawable.goods_list_default_img)
            .setUrl(imageUrl)
            .loadImage()

        var tv = helper?.getView<TextView>(R.id.tv_goods_name)
        val sampleText = item?.productName
        // 海外商品在名称前加全球标签
        if (item?.type == "4" || item?.typeName == "OVERSEAS") {
            val globalTag = mContext.getString(R.string.global_tag)
            // The tag text comes first and the span covers exactly its characters, so the
            // ImageSpan draws over the tag and the name follows as plain text; every tagged row
            // shares this one span instance.
            val spannableObject = SpannableString(StringBuffer().append(globalTag).append(sampleText))
            spannableObject.setSpan(globalTagSpan, 0, globalTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv?.text = spannableObject
            // 文字字体竖直居中
            tv?.gravity = Gravity.CENTER_VERTICAL
        } else {
            tv?.text = sampleText
            // Reset to the TextView default, so a recycled tagged row does not keep CENTER_VERTICAL.
            tv?.gravity = Gravity.TOP or Gravity.START
        }
        val labelsProducts = ArrayList<String>()
        val salePrice = getPrice(item?.price)
        val marketPrice = getPrice(item?.marketPrice)
        labelsProducts.add(formatPrice(item?.price))
        // The market price label is added only when it is positive and above the sale price: a
        // market price of 12 with a sale price of 9.9 gives two labels, while equal prices give
        // only the sale price.
        if (marketPrice > 0 && marketPrice > salePrice) {
            labelsProducts.add(formatPrice(item?.marketPrice))
        }

        // The provider runs for each string by position: 0 is the sale price and 1 is the market
        // price. The strike flag is written for every label, true only at position 1, so a reused
        // label view never keeps it from another position.
        helper?.getView<LablesView>(R.id.labels_price)?.setLabels(
            labelsProducts,
            LablesView.LabelTextProvider<String> { label, position, data ->
                label?.paint?.isStrikeThruText = position == 1
                if (position == 0) {
                    label?.textSize = 15f
                    label?.setTextColor(AppUtils.parseColor("#FF2323"))
                    label?.setPadding(0, 0, ScreenUtils.dp2px(mContext, 5f), 0)
                } else {
                    label?.textSize = 12f
                    label?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                    label?.setPadding(0, ScreenUtils.sp2px(mContext, 2f), 0, 0)
                }

                // The returned value is the text the label shows, here the price string unchanged.
                data
            })
        //加入购物车 //购物车小图
        val tvCartAdd = helper?.getView<ImageView>(R.id.iv_cart_add)
        // The small cart image loads the same thumbnail and is the view handed to addCart.
        GlideAdvancedHelper.getInstance(mContext, tvCartAdd)
            .setUrl(imageUrl)
            .setCorner(25)
            .setError(R.mipmap.store_defalut)
            .setCircle(false)
            .loadImage()

        val ivAddCart = helper?.getView<ImageView>(R.id.iv_add_cart)
        if (mIsQuicklyAddToCart == "1"){
            ivAddCart?.visibility = View.VISIBLE
            // The listener is set again on every bind, so it captures this row's product and not
            // one from an earlier bind of this reused holder.
            ivAddCart?.setOnClickListener {
                item?.let { onClickListener?.addCart(it, tvCartAdd, imageUrl) }
            }
        }else{
            ivAddCart?.visibility = View.GONE
        }


        // The tag container shows when any of the three badges below shows; Elvis binds tighter
        // than ||, so a null sale counts as false.
        helper?.setGone(R.id.layout_tag, item?.freightSetting == "1" || item?.sale ?: false ||
                item?.stagePrice == "1")
        helper?.setGone(R.id.iv_free_shipping, item?.freightSetting == "1")
        helper?.setGone(R.id.tv_sale, (item?.sale ?: false))
        helper?.setGone(R.id.batch_tag, item?.stagePrice == "1")
    }

    /**
     * goodsAddCart is nullable because it comes from a lookup on a nullable holder.
     */
    interface OnClickListener {
        fun addCart(productBean: ShopProductBean, goodsAddCart: ImageView?, url: String)
    }
}
