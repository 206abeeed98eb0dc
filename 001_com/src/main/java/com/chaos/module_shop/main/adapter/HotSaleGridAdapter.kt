/*
 * Binds hot-sale products to grid cells of a RecyclerView through BaseQuickAdapter's convert
 * callback, using separate text views for the two prices. Each bind loads the thumbnail into the
 * cover and into the small cart image, and puts the shared image tag before overseas names. It
 * then fills the sale price, shows a struck-through market price only when it is higher, and shows
 * or hides the badges. The quick add-to-cart button follows an adapter-wide flag, and a click
 * passes the product, the small cart image and the URL to the listener.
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
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.main.model.GoodsDetailBean

class HotSaleGridAdapter(layoutResId: Int = R.layout.item_hot_sale_grid,
                         var onClickListener: OnClickListener?,
                         var globalTagSpan: ImageSpan
) :
    BaseQuickAdapter<ShopProductBean, BaseViewHolder>(
        layoutResId) {
    /**
     * Only "1" shows the add-to-cart button. Changing the flag does not refresh rows already
     * bound.
     */
    private var mIsQuicklyAddToCart: String = ""

    fun setIsQuicklyAddToCart(isQuicklyAddToCart: String) {
        mIsQuicklyAddToCart = isQuicklyAddToCart
    }

    override fun convert(helper: BaseViewHolder?, item: ShopProductBean?) {
        val imageUrl = item?.thumbnail ?: ""

        GlideAdvancedHelper.getInstance(mContext, helper?.getView<ImageView>(R.id.iv_cover))
            .setLeftTop(true)
            .setRightTop(true)
            .setCorner(8)
            .setError(R.drawable.goods_list_default_img)
            .setPlaceholder(R.drawable.goods_list_default_img)
            .setUrl(imageUrl)
            .loadImage()
        // This view is handed to addCart together with the thumbnail URL.
        val tvCartAdd = helper?.getView<ImageView>(R.id.iv_cart_add)
        GlideAdvancedHelper.getInstance(mContext, tvCartAdd)
            .setUrl(imageUrl)
            .setCorner(25)
            .setError(R.mipmap.store_defalut)
            .setCircle(false)
            .loadImage()

        var tv = helper?.getView<TextView>(R.id.tv_goods_name)
        val sampleText = item?.productName
        // 海外商品在名称前加全球标签
        if (item?.type == "4" || item?.type == GoodsDetailBean.GoodsType.OVERSEAS.toString()) {
            val globalTag = mContext.getString(R.string.global_tag)
            // The span covers only the tag characters at the start, so the image replaces the tag
            // while the product name stays plain text.
            val spannableObject = SpannableString(StringBuffer().append(globalTag).append(sampleText))
            spannableObject.setSpan(globalTagSpan, 0, globalTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv?.text = spannableObject
            // 文字字体竖直居中
            tv?.gravity = Gravity.CENTER_VERTICAL
        } else {
            tv?.setText(sampleText)
            // Reset to the TextView default, so a recycled tagged row does not keep CENTER_VERTICAL.
            tv?.gravity = Gravity.TOP or Gravity.START
        }

        helper?.getView<TextView>(R.id.tv_price)?.setText(formatPrice(item?.price))

        val marketPrice = getPrice(item?.marketPrice)

        val salePrice = getPrice(item?.price)

        // Example: a market price of 12 with a sale price of 9.9 shows the struck-through market
        // view, while a zero or non-higher market price hides it.
        if (marketPrice > 0 && marketPrice > salePrice) {
            helper?.getView<TextView>(R.id.tv_market_price)?.let {
                it.visibility = View.VISIBLE
                // Strike-through is only ever turned on for this view, so a reused cell can keep
                // it set.
                it.paint?.isStrikeThruText = true
                it.text = formatPrice(item?.marketPrice)
            }
        } else {
            helper?.getView<TextView>(R.id.tv_market_price)?.visibility = View.GONE
        }

        val ivAddCart = helper?.getView<ImageView>(R.id.iv_add_cart)
        if (mIsQuicklyAddToCart == "1"){
            ivAddCart?.visibility = View.VISIBLE
            // The listener is rebound on every bind so a reused cell reports its current product.
            ivAddCart?.setOnClickListener {
                item?.let { onClickListener?.addCart(it, tvCartAdd, imageUrl) }
            }
        }else{
            ivAddCart?.visibility = View.GONE
        }

        // The container is visible if any one badge is; a null sale counts as false because Elvis
        // binds before ||.
        helper?.setGone(R.id.layout_tag, item?.freightSetting == "1" || item?.sale ?: false ||
                item?.stagePrice == "1")
        helper?.setGone(R.id.iv_free_shipping, item?.freightSetting == "1")
        helper?.setGone(R.id.item_shop_search_list_tvSale, (item?.sale ?: false))
        helper?.setGone(R.id.batch_tag, item?.stagePrice == "1")

    }


    interface OnClickListener {
        fun addCart(productBean: ShopProductBean, goodsAddCart: ImageView?, url: String)
    }
}
