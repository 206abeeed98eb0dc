/*
 * Fills one product row from a ShopProductBean each time the list adapter binds a recycled view
 * holder. The name line gets an image tag prefix chosen by store type. Prices are built as a list
 * of strings and drawn by a LablesView, which styles each label by its position. Product type "2"
 * switches the row to a bargain layout with its own price button and bottom bar, while type "0"
 * may show a quick add-to-cart icon. Row, store name and cart clicks are passed to the host's
 * ISkipToStoreDetail callback, and setIsQuicklyAddToCart must be called before rows bind for the
 * cart icon to appear.
 */
package com.chaos.module_shop.home.adapter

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
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.lib_common.utils.ScreenUtils
import com.jakewharton.rxbinding3.view.clicks

import java.util.ArrayList

/**
 * bStoreSkip decides whether the expand icon, the store name and its divider line are shown; the
 * same globalTagSpan instance is placed over the tag text of every row with storeType 3.
 */
class StoreProductAdapter(
    layoutResId: Int = R.layout.item_shop_product_search_list,
    var iSkipToStoreDetail: ISkipToStoreDetail,
    var bStoreSkip: Boolean = true,
    var globalTagSpan: ImageSpan,
) :
    BaseQuickAdapter<ShopProductBean, BaseViewHolder>(
        layoutResId
    ) {

    /**
     * Host callbacks: the short skip opens a store by its number, the long skip opens a product
     * with its type and optional activity id, and addCart receives the whole bean for quick
     * adding.
     */
    interface ISkipToStoreDetail {
        fun skip(storeNo: String)
        fun skip(storeNo: String, productId: String, productType: Int, activityId: String?)
        fun addCart(productBean: ShopProductBean)
    }

    private var mKey: String = ""
    /**
     * Only the exact value "1" shows the cart icon on type "0" products; any other value keeps it
     * hidden.
     */
    private var mIsQuicklyAddToCart: String = ""
    fun setKey(key: String) {
        mKey = key
    }

    fun setIsQuicklyAddToCart(isQuicklyAddToCart: String) {
        mIsQuicklyAddToCart = isQuicklyAddToCart
    }

    /**
     * Most views are given a state in both branches of each check, because holders are recycled
     * and would otherwise keep a previous product's text, visibility or background.
     */
    override fun convert(helper: BaseViewHolder, item: ShopProductBean) {
        helper.run {
            val thumbnail = item.thumbnail
            GlideAdvancedHelper.getInstance(mContext, getView(R.id.cover_iv))
                .setError(R.color.E4E5EA)
                .setUrl(thumbnail)
                .setLeftTop(true)
                .setError(R.drawable.goods_list_default_img)
                .setPlaceholder(R.drawable.goods_list_default_img)
                .setRightTop(true)
                .setCorner(8)
                .loadImage()
            val infoTv = getView<TextView>(R.id.info_tv)
            val productName = item.productName
            // storeType is parsed to Int, so a null storeType falls through to the plain branch;
            // the tag string is put before the name and the span covers exactly the tag's
            // characters, so the image is drawn in place of the tag text and the name follows
            // unchanged.
            if (item.storeType?.toInt() == 3) {
                val tagText = mContext.getString(R.string.global_tag)
                val span = StringBuffer()
                span.append(tagText).append(productName)
                val spannaber = SpannableString(span)
                var globalTag = globalTagSpan;
                spannaber.setSpan(globalTag, 0, tagText.length, 33)
                infoTv?.setText(spannaber)
                // Gravity is set here and reset to the TextView default in the plain branch.
                infoTv?.gravity = Gravity.CENTER_VERTICAL
            } else if (item.storeType?.toInt() == 2) {
                val tagText = mContext.getString(R.string.self_tag)
                val span = StringBuffer()
                span.append(tagText).append(productName)
                val spannaber = SpannableString(span)

                // Unlike the shared global span, the self tag span is built fresh for each row by
                // ImageUtils at size 12f.
                val selfTag = ImageUtils.getSelfTag(mContext, 12f)
                spannaber.setSpan(selfTag, 0, tagText.length, 33)
                infoTv?.setText(spannaber)
                infoTv?.gravity = Gravity.CENTER_VERTICAL
            } else {
                infoTv?.text = productName
                // Resets the centred gravity a tagged row may have left on this recycled TextView.
                infoTv?.gravity = Gravity.TOP or Gravity.START
            }
            // Order matters here: the label at index 0 is styled as the current price in red and
            // the one at index 1 as the struck-through old price.
            val prices = ArrayList<String>()
            // Bargain products show only the market price with its text prefix, so the provider
            // below only ever styles position 0.
            if (item.productType == "2") {
                val price = formatPrice(item.marketPrice)
                prices.add(
                    "${
                        mContext.getString(R.string.market_price)
                    } $price"
                );
                val labs = getView<LablesView>(R.id.labels)
                labs.setLabels(
                    prices,
                    object : LablesView.LabelTextProvider<String> {
                        override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                            val paint = label?.getPaint()
                            // Strike-through is set for every position, so it is cleared on the
                            // first label as well as set on the second.
                            paint?.setStrikeThruText(position == 1)
                            if (position == 0) {
                                label?.setTextSize(15f)
                                label?.setTextColor(AppUtils.parseColor("#FF2323"))

                                label?.setPadding(
                                    0,
                                    0,
                                    ScreenUtils.dp2px(mContext, 5f), 0
                                )
                            } else {
                                label?.setTextSize(13f)
                                label?.setTextColor(AppUtils.parseColor("#ADB6C8"))

                                label?.setPadding(
                                    0,
                                    ScreenUtils.sp2px(mContext, 2F), 0, 0
                                )
                            }
                            return data
                        }
                    }
                )
            } else {
                // Prices are compared as numbers but shown through formatPrice on the raw values.
                val price = item.price.getPrice()
                val marketPrice = item.marketPrice.getPrice()
                prices.add(formatPrice(item.price));
                // The old price appears only when it is positive and higher: price 8 with market
                // 10 gives two labels with 10 struck through, while price 10 with market 8 or
                // market 0 gives a single label.
                if (marketPrice > 0.0 && marketPrice > price) {
                    prices.add(formatPrice(item.marketPrice));
                }
                val labs = getView<LablesView>(R.id.labels)
                labs.setLabels(
                    prices,
                    object : LablesView.LabelTextProvider<String> {
                        override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                            val paint = label?.getPaint()
                            paint?.setStrikeThruText(position == 1)
                            if (position == 0) {
                                label?.setTextSize(15f)
                                label?.setTextColor(AppUtils.parseColor("#FF2323"))

                                label?.setPadding(
                                    0,
                                    0,
                                    ScreenUtils.dp2px(mContext, 5f),
                                    0
                                )
                            } else {
                                label?.setTextSize(13f)
                                label?.setTextColor(AppUtils.parseColor("#ADB6C8"))

                                label?.setPadding(
                                    0,
                                    ScreenUtils.sp2px(mContext, 2F),
                                    0,
                                    0
                                )
                            }
                            return data
                        }
                    }
                )
            }


            val sold = getView<TextView>(R.id.sold)
            // A null or empty sales label hides the sold line entirely instead of showing only the
            // prefix.
            if (item.salesLabel.isNullOrEmpty()) {
                sold.visibility = View.GONE
            } else {
                sold.visibility = View.VISIBLE
                sold.text =
                    mContext.getString(R.string.sold) + "  " + item.salesLabel
            }

            setText(R.id.storeName, item.storeName)
            // The expand arrow follows bStoreSkip, so it only appears when the store name can be
            // tapped.
            setGone(R.id.expand_iv, bStoreSkip)

            // Name and store name are both capped at two lines with a trailing ellipsis.
            infoTv?.ellipsize = TextUtils.TruncateAt.END
            infoTv?.maxLines = 2

            val storeNameTv: TextView = getView(R.id.storeName)
            storeNameTv.ellipsize = TextUtils.TruncateAt.END
            storeNameTv.maxLines = 2

            // A tap on the row opens the product; a null productType is sent as 0.
            itemView.clicks()
                .subscribe {
                    iSkipToStoreDetail.skip(
                        item.storeNo, item.productId,
                        item.productType?.toInt() ?: 0, item.activityId
                    )
                }

            // A tap on the store name opens the store by its number only.
            storeNameTv.clicks()
                .subscribe {
                    iSkipToStoreDetail.skip(item.storeNo)
                }

            // With store skipping off, the store name and its divider are hidden so the row offers
            // no way into the store.
            if (!bStoreSkip) {
                storeNameTv.visibility = View.GONE
                setVisible(R.id.v_line, false)
            }
            // FuncUtils derives the discount text from the current and market price; bargain
            // products hide it even when it is not empty, since their price area shows the market
            // price alone.
            val discount =
                FuncUtils.countDiscount(
                    item.price.getPrice(),
                    item.marketPrice.getPrice()
                )
            val tvDiscount: TextView = getView(R.id.item_shop_search_list_tvDiscount)
            if (discount.isNullOrEmpty() || item.productType == "2") {
                tvDiscount.visibility = View.GONE
            } else {
                tvDiscount.visibility = View.VISIBLE
                tvDiscount.setText(discount, TextView.BufferType.NORMAL)
            }

            val tvSale: TextView = getView(R.id.item_shop_search_list_tvSale)
            if (!item.sale) tvSale.visibility = View.GONE
            else tvSale.visibility = View.VISIBLE

            val tvBargain: TextView = getView(R.id.tv_bargain_specials)
            val layoutBottom: LinearLayout = getView(R.id.layout_bottom)
            val tvTakeAway: TextView = getView(R.id.tv_take_away)
            val tvNewClientMsg: TextView = getView(R.id.tv_newClientMsg)
            // Bargain rows show the activity price followed by the take_away text on the button,
            // and needNewUser equal to 1 picks the yellow background.
            if ((item.productType != null && item.productType == "2")) {
                tvTakeAway.isEnabled = true
                tvTakeAway.text = "${formatPrice(item.activityPrice)} " +
                        "${mContext.resources.getString(R.string.take_away)}"
                tvBargain.visibility = View.VISIBLE
                layoutBottom.visibility = View.VISIBLE
                if (item.needNewUser == 1) { //需要新人
                    layoutBottom.background =
                        ContextCompat.getDrawable(mContext, R.drawable.help_btn_buy_yellow)
                } else {
                    layoutBottom.background =
                        ContextCompat.getDrawable(mContext, R.drawable.help_btn_buy)
                }
                // The activity message line is shown only when there is text for it.
                if (item.activityMsg.isNullOrEmpty()) {
                    tvNewClientMsg.visibility = View.GONE
                } else {
                    tvNewClientMsg.text = item.activityMsg
                    tvNewClientMsg.visibility = View.VISIBLE
                }
            } else {
                // Non-bargain rows hide the bargain label, message and bottom bar that a recycled
                // holder may still show.
                tvBargain.visibility = View.GONE
                tvNewClientMsg.visibility = View.GONE
                layoutBottom.visibility = View.GONE
            }

            val ivCart = getView<ImageView>(R.id.iv_cart)

            // The cart icon needs both product type "0" and the quick-add flag "1"; its click
            // hands the whole bean to addCart.
            if ((item.productType != null && item.productType == "0")) {
                if (mIsQuicklyAddToCart == "1") {
                    ivCart.visibility = View.VISIBLE
                    ivCart.clicks()
                        .subscribe {
                            iSkipToStoreDetail.addCart(item)
                        }
                } else {
                    ivCart.visibility = View.GONE
                }
            } else {
                ivCart.visibility = View.GONE
            }
            // This block must stay after the cart block, because a sold-out product hides the cart
            // icon even when quick add is on.
            val ivSoldOut = getView<ImageView>(R.id.iv_sold_out)
            if (item.isOutOfStock) {
                // The app language is compared with language string resources, and any language
                // that matches none of them falls back to the English image.
                val lang = GlobalVarUtils.getLang()
                //配置语言多语言
                if (lang == mContext?.getString(R.string.language_en)) {
                    ivSoldOut.setImageResource(R.mipmap.sold_out_en)
                } else if (lang == mContext?.getString(R.string.language_khmer)) {
                    ivSoldOut.setImageResource(R.mipmap.sold_out_km)
                } else if (lang == mContext?.getString(R.string.language_zh)) {
                    ivSoldOut.setImageResource(R.mipmap.sold_out_cn)
                } else {
                    ivSoldOut.setImageResource(R.mipmap.sold_out_en)
                }
                ivSoldOut.visibility = View.VISIBLE
                ivCart.visibility = View.GONE
            } else {
                ivSoldOut.visibility = View.GONE
            }

            // The tag row shows when at least one of free shipping, sale or stage price applies,
            // and each icon inside is then toggled by its own condition, so the row never appears
            // empty.
            setGone(
                R.id.layout_tag,
                item.freightSetting == "1" || item.sale || item.stagePrice == "1"
            )

            setGone(R.id.iv_free_shipping, item.freightSetting == "1")
            setGone(R.id.item_shop_search_list_tvSale, item.sale)
            setGone(R.id.batch_tag, item.stagePrice == "1")
        }

    }
}
