/*
 * Binds product entries into home-page list rows. convert fills each row's name, cover, prices,
 * discount, sold count, take-away button, marketing strip, sold-out badge and small tags. Most
 * views get an explicit visibility or text on both sides of each condition, so a recycled row
 * takes on the new item's state. Products with productType "2" are marketing items: they show the
 * market price in the main price slot, hide the struck price and the discount, and show the bottom
 * strip. The storeType 3 tag span is passed in once through the constructor, while the storeType 2
 * span is built on each bind.
 */
package com.chaos.module_shop.home.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.home.model.HomeListBean
import com.chaos.module_shop.home.model.ShopProductBean

/**
 * 商城-首页-列表
 */
class ShopHomeListAdapter(layoutResId: Int = R.layout.item_shop_home_list, var btnOnClickListener: BtnOnClickListener, var globalTagSpan: ImageSpan) : BaseQuickAdapter<ShopProductBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ShopProductBean?) {
        var priceTv = holder.getView<TextView>(R.id.info_tv)
        var discountTv = holder.getView<TextView>(R.id.item_shop_home_list_tvDiscount)
        val salesLabelTv = holder.getView<TextView>(R.id.tv_sold)
        val activityPriceTv = holder.getView<TextView>(R.id.price_tv)
        val marketPriceTv = holder.getView<TextView>(R.id.item_shop_home_list_tvMarketPrice)
        // Computed once from getPrice of price and marketPrice. It is shown below only when it is
        // non-empty and the item is not a marketing product.
        val discount = FuncUtils.countDiscount(getPrice(item?.price), getPrice(item?.marketPrice))
        val tvBargainSpecial = holder.getView<TextView>(R.id.tv_bargain_specials)
        val tvTakeAway = holder.getView<TextView>(R.id.tv_take_away)
        val tvNewClientMsg = holder.getView<TextView>(R.id.tv_newClientMsg)
        val llBottom = holder.getView<LinearLayout>(R.id.layout_bottom)
        priceTv.ellipsize = TextUtils.TruncateAt.END
        priceTv.maxLines = 2
        val productName: String? = item?.productName
        var productNameStr = StringBuffer()
        // For storeType 3 and 2, the name is prefixed with a tag string, and an image span covers
        // exactly that prefix, from 0 to tagTxt.length. With a 4-character tag, for example, the
        // span covers indices 0 to 3 and the name follows as plain text.
        if (item?.storeType == 3) {
            val tagTxt = mContext.getString(R.string.global_tag)
            productNameStr.append(tagTxt).append(productName)
            val spanStr = SpannableString(productNameStr)
            // The same globalTagSpan instance, given to the constructor, is set on every storeType
            // 3 row.
            spanStr.setSpan(globalTagSpan, 0, tagTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            priceTv.text = spanStr
            priceTv.gravity = Gravity.CENTER_VERTICAL
        } else if (item?.storeType == 2){
            val tagTxt = mContext.getString(R.string.self_tag)
            productNameStr.append(tagTxt).append(productName)
            val spanStr = SpannableString(productNameStr)
            spanStr.setSpan(ImageUtils.getSelfTag(mContext, 12f), 0, tagTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            priceTv.text = spanStr
            priceTv.gravity = Gravity.CENTER_VERTICAL
        } else {
            // Here the gravity is reset to the TextView default, so a recycled row that was
            // tagged does not keep CENTER_VERTICAL.
            priceTv.text = productName
            priceTv.gravity = Gravity.TOP or Gravity.START
        }
        GlideAdvancedHelper.getInstance(mContext, holder.getView(R.id.cover_iv))
                .setLeftTop(true).setRightTop(true).setCorner(8).setError(R.drawable.goods_list_default_img).setPlaceholder(R.drawable.goods_list_default_img).setUrl(item?.thumbnail).loadImage()

        // Marketing items show the market price here, after the market_price label. All other
        // items show price.
        if (item?.productType != null && item.productType == "2") {
            //营销商品展现市场价
            activityPriceTv.text = mContext.getString(R.string.market_price) + " " + formatPrice(item.marketPrice)
        } else {
            activityPriceTv.text = formatPrice(item?.price)
        }
        // The struck market price appears only when marketPrice exceeds price and productType is
        // non-null and not "2". A null productType therefore hides it, while the discount check
        // below treats null as non-marketing.
        if (getPrice(item?.marketPrice) > getPrice(item?.price)) {
            if (item?.productType != null && item.productType != "2") {
                marketPriceTv.visibility = View.VISIBLE
                marketPriceTv.text = formatPrice(item.marketPrice)
                // The strike-through comes from the TextView's Paint flag, not from a span.
                val paint = marketPriceTv.paint
                paint.isStrikeThruText = true

            } else {
                //营销商品不展现市场价
                marketPriceTv.visibility = View.GONE
            }
        } else {
            marketPriceTv.visibility = View.GONE
        }
        if (discount?.isNotEmpty() == true && (item?.productType == null || item.productType != "2")) {
            //营销不展现折扣
            discountTv.visibility = View.VISIBLE
            discountTv.setText(discount, TextView.BufferType.NORMAL)
        } else {
            discountTv.visibility = View.GONE
        }
        if (item?.salesLabel?.isNotEmpty() == true) {
            salesLabelTv.visibility = View.VISIBLE
            salesLabelTv.text = mContext.getString(R.string.sold) + "  " + item.salesLabel;
        } else {
            salesLabelTv.visibility = View.GONE
        }
        // Stock decides the button's default state. Above 0, the button is enabled and shows
        // activityPrice followed by the take_away label; otherwise it is disabled and shows the
        // sold-out text.
        if (item?.stock!! > 0) {
            tvTakeAway.setEnabled(true)
            tvTakeAway.setText(formatPrice(item.activityPrice) + " " + mContext.resources.getString(R.string.take_away))
        } else {
            tvTakeAway.setEnabled(false)
            tvTakeAway.setText(mContext.resources.getString(R.string.all_sold_out))
        }
        //营销商品，需要显示“New user package”和“Order” 按钮
        if (item.productType != null && item.productType == "2") {
            // This overrides the stock-based state set above, so a marketing item's button stays
            // enabled and shows activityPrice even when stock is 0.
            tvTakeAway.isEnabled = true
                tvTakeAway.setText(formatPrice(item.activityPrice) + " " + mContext.resources.getString(R.string.take_away))
            tvBargainSpecial.visibility = View.VISIBLE

            llBottom.visibility=View.VISIBLE
            // A needNewUser value of 1 selects the yellow background, and any other value selects
            // help_btn_buy.
            if(item.needNewUser==1){
                llBottom.background= ContextCompat.getDrawable(mContext,R.drawable.help_btn_buy_yellow)
            }else{
                llBottom.background= ContextCompat.getDrawable(mContext,R.drawable.help_btn_buy)
            }
            // The message is shown only for a non-empty activityMsg. Otherwise the view is hidden,
            // so the row drops any earlier text.
            if (item.activityMsg != null && item.activityMsg!!.isNotEmpty()) {
                tvNewClientMsg.text = item.activityMsg
                tvNewClientMsg.visibility = View.VISIBLE
            } else {
                tvNewClientMsg.visibility = View.GONE
            }
        } else {
            tvBargainSpecial.visibility = View.GONE
            tvNewClientMsg.visibility = View.GONE
            llBottom.visibility=View.GONE
        }
        //展示已售完标志
        val ivSoldOut = holder.getView<ImageView>(R.id.iv_sold_out)
        // Only an explicit true shows the sold-out badge.
        if (item.isOutOfStock == true) {
            // The image is chosen by comparing the current language with the language_en,
            // language_khmer and language_zh strings. Any other language falls back to the English
            // image.
            when (GlobalVarUtils.getLang()) {
                mContext?.getString(R.string.language_en) -> {
                    ivSoldOut.setImageResource(R.mipmap.sold_out_en)
                }
                mContext?.getString(R.string.language_khmer) -> {
                    ivSoldOut.setImageResource(R.mipmap.sold_out_km)
                }
                mContext?.getString(R.string.language_zh) -> {
                    ivSoldOut.setImageResource(R.mipmap.sold_out_cn)
                }
                else -> {
                    ivSoldOut.setImageResource(R.mipmap.sold_out_en)
                }
            }
            ivSoldOut.visibility = View.VISIBLE
        } else {
            ivSoldOut.visibility = View.GONE
        }
        // setGone shows a view when its condition is true and hides it otherwise. layout_tag is
        // shown if any of the three conditions below holds: freightSetting "1", sale true, or
        // stagePrice "1".
        holder.setGone(R.id.layout_tag, item.freightSetting=="1" || item.sale==true || item.stagePrice=="1")
        holder.setGone(R.id.iv_free_shipping, item.freightSetting=="1")
        holder.setGone(R.id.item_shop_search_list_tvSale, item.sale==true)
        holder.setGone(R.id.batch_tag, item.stagePrice=="1")
    }

    /**
     * The owner implements this and passes it in as btnOnClickListener. takeAway receives a
     * HomeListBean that may be null.
     */
    interface BtnOnClickListener {
        fun takeAway(item: HomeListBean?)
    }
}
