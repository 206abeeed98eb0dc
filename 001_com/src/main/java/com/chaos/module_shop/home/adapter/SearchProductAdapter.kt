/*
 * Binds each ShopProductBean in a product search list to a recycled row view. The library calls
 * convert for every row it shows; convert reads the item's fields plus two adapter-wide settings
 * (bStoreSkip and the quick add-to-cart flag) to build the tagged title, the price labels, the
 * badges, the activity bottom bar and the cart button. Row, store and cart clicks are passed to
 * the optional ISkipToStoreDetail callback and never handled here. Rows are reused, so most
 * branches set a view's visibility both ways, and a setting changed after binding only shows on
 * rows bound later.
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

/**
 * bStoreSkip is passed to setGone for the store-name views in every row, so true shows them and
 * false hides them. iSkipToStoreDetail may be null; then row, store and cart clicks do nothing.
 */
class SearchProductAdapter(
    layoutResId: Int = R.layout.item_shop_product_search_list,
    var iSkipToStoreDetail: ISkipToStoreDetail? = null,
    var bStoreSkip: Boolean = true,
    var globalTagSpan: ImageSpan
) : BaseQuickAdapter<ShopProductBean, BaseViewHolder>(layoutResId) {

    /**
     * Stored by setKey; convert never reads it.
     */
    private var mKey = ""
    /**
     * Holds the raw string set through setIsQuicklyAddToCart. Only the exact value "1" shows the
     * cart button, and an empty or any other value hides it.
     */
    private var mIsQuicklyAddToCart = ""

    /**
     * Each method has an empty default body, so an implementer overrides only the overloads it
     * needs. The cart click calls both addCart overloads one after the other.
     */
    interface ISkipToStoreDetail {
        fun addCart(productBean: ShopProductBean){}
        fun addCart(
            productBean: ShopProductBean,
            goodsAddCart: ImageView?,
            url: String
        ) {
        }
        fun skip(storeNo: String) {}
        fun skip(
            storeNo: String,
            productId: String,
            productType: Int,
            activityId: String
        ) {
        }
    }

    /**
     * convert never calls this listener; it is declared for callers that need it.
     */
    interface OnItemListener {
        fun addSale(productId: String)
        fun goStore(storeId: String)
    }

    fun setKey(key: String) {
        mKey = key
    }

    /**
     * convert reads the value each time it binds a row, so call this before the list is set or
     * refreshed.
     */
    fun setIsQuicklyAddToCart(isQuicklyAddToCart: String) {
        mIsQuicklyAddToCart = isQuicklyAddToCart
    }

    /**
     * Fills one row. Each block sets both the shown and the hidden state of its views, because a
     * recycled row still holds the previous item's state.
     */
    override fun convert(helper: BaseViewHolder, item: ShopProductBean) {

        // The same thumbnail URL is loaded into the cover and the small cart image, and it is also
        // passed to addCart.
        var itemUrl = item.thumbnail
        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.cover_iv))
            .setError(R.color.E4E5EA)
            .setUrl(itemUrl)
            .setLeftTop(true)
            .setError(R.drawable.goods_list_default_img)
            .setPlaceholder(R.drawable.goods_list_default_img)
            .setRightTop(true)
            .setCorner(8)
            .loadImage()

        val tvTitle = helper.getView<TextView>(R.id.info_tv)
        var productName = item.productName

        // Store type 3 and store type 2 each put an image tag in front of the name. The tag's
        // string is placed first, and an ImageSpan covering exactly its length draws the tag in
        // that space. For example, a 4-character tag string spans 0..4, and the name starts at
        // index 4.
        if (item.storeType == 3) {
            var str = mContext.getString(R.string.global_tag)
            var strBuff = StringBuffer()
            strBuff.append(str)
            strBuff.append(item.productName)
            var ssb = SpannableString(strBuff)
            ssb.setSpan(
                ImageUtils.getGlobalTag(mContext, 12f),
                0,
                str.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTitle?.text = ssb
            tvTitle?.gravity = Gravity.CENTER_VERTICAL
        } else if (item.storeType == 2) {
            var str = mContext.getString(R.string.self_tag)
            var strBuff = StringBuffer()
            strBuff.append(str)
            strBuff.append(productName)
            var ssb = SpannableString(strBuff)
            ssb.setSpan(
                ImageUtils.getSelfTag(mContext, 12f),
                0,
                str.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTitle?.text = ssb
            tvTitle?.gravity = Gravity.CENTER_VERTICAL
        } else {
            // Any other store type shows the plain name with no tag, and the gravity is reset to
            // the TextView default so a recycled tagged row does not keep CENTER_VERTICAL.
            tvTitle?.text = productName
            tvTitle?.gravity = Gravity.TOP or Gravity.START
        }

        // Position 0 of l is the red main price. Position 1, when present, is the struck-through
        // original price.
        val l = ArrayList<String>()
        // Product type "2" shows only the market price with its label, so one entry is used and no
        // strike-through is applied.
        if (item.productType == "2") {
            val beforePoint = mContext.getString(R.string.market_price) + " " + formatPrice(
                item.marketPrice
            )
            l.add(beforePoint)
            val labels = helper.getView<LablesView>(R.id.labels)!!
            labels.setLabels(l, object : LablesView.LabelTextProvider<String> {
                override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                    label?.paint?.isStrikeThruText = position == 1
                    if (position == 0) {
                        label?.textSize = 15f
                        label?.setTextColor(AppUtils.parseColor("#FF2323"))
                        label?.setPadding(0, 0, ScreenUtils.dp2px(mContext, 5f), 0)
                    } else {
                        label?.textSize = 13f
                        label?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                        label?.setPadding(0, ScreenUtils.sp2px(mContext, 2f), 0, 0)
                    }

                    return data
                }
            })
        }else {
            // The market price is added only when it is positive and higher than the current
            // price. For example, values of 5 and 8 give two labels, while 8 and 8, or a market
            // price of 0, give one.
            val nowPrice = getPrice(item.price)
            val originPrice = getPrice(item.marketPrice)
            val beforePoint = formatPrice(item.price)
            l.add(beforePoint)
            if (originPrice > 0 && originPrice > nowPrice) {
                val afrerPoint = formatPrice(item.marketPrice)
                l.add(afrerPoint)
            }
            val labels = helper.getView<LablesView>(R.id.labels)!!
            labels.setLabels(l, object : LablesView.LabelTextProvider<String> {
                override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                    label?.paint?.isStrikeThruText = position == 1
                    if (position == 0) {
                        label?.textSize = 15f
                        label?.setTextColor(AppUtils.parseColor("#FF2323"))
                        label?.setPadding(0, 0, ScreenUtils.dp2px(mContext, 5f), 0)
                    } else {
                        label?.textSize = 13f
                        label?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                        label?.setPadding(0, ScreenUtils.sp2px(mContext, 2f), 0, 0)
                    }

                    return data
                }
            })
        }
        // An empty or null salesLabel hides the sold line.
        val soldTV = helper.getView<TextView>(R.id.sold)
        if (!item.salesLabel.isNullOrEmpty()) {
            soldTV.visibility = View.VISIBLE
            soldTV.text = mContext.getString(R.string.sold) + "  " + item.salesLabel
        } else {
            soldTV.visibility = View.GONE
        }

        // setGone with true makes the view VISIBLE and with false makes it GONE. As a result, the
        // arrow, store name and divider follow bStoreSkip together.
        helper.setText(R.id.storeName, item.storeName)
        helper.setGone(R.id.expand_iv, bStoreSkip)
        helper.setGone(R.id.storeName, bStoreSkip)
        helper.setGone(R.id.v_line, bStoreSkip)
        val tvInfo = helper.getView<TextView>(R.id.info_tv)
        tvInfo.ellipsize = TextUtils.TruncateAt.END
        tvInfo.maxLines = 2

        val tvStore = helper.getView<TextView>(R.id.storeName)
        tvStore.ellipsize = TextUtils.TruncateAt.END
        tvStore.maxLines = 2

        // The whole-row click is wired only when a callback exists at bind time. Null productType
        // sends 0, and a null activityId sends an empty string.
        val skipLayout = helper.itemView
        if (iSkipToStoreDetail != null) {

            skipLayout.clicks().subscribe {
                if (item.activityId == null)
                    iSkipToStoreDetail?.skip(
                        item.storeNo, item.productId, item.productType?.toInt() ?: 0, ""
                    )
                else
                    iSkipToStoreDetail?.skip(
                        item.storeNo, item.productId, item.productType?.toInt() ?: 0, item.activityId ?: ""
                    )
            }
        }
        // The arrow and the store name both open the store using storeNo alone, through the
        // one-argument skip overload.
        val expandIV = helper.getView<View>(R.id.expand_iv)
        expandIV.clicks().subscribe {
            iSkipToStoreDetail?.skip(item.storeNo)
        }
        val tvStoreName = helper.getView<TextView>(R.id.storeName)!!
        tvStoreName.clicks().subscribe {
            iSkipToStoreDetail?.skip(item.storeNo)
        }

        // The discount badge is shown only when countDiscount returns text and the product is not
        // type "2". Type "2" rows use the bottom bar instead.
        val discount = FuncUtils.countDiscount(getPrice(item.price), getPrice(item.marketPrice))
        val tvDiscount = helper.getView<TextView>(R.id.item_shop_search_list_tvDiscount)
        if (!discount.isNullOrEmpty() && item.productType != "2") {
            tvDiscount.visibility = View.VISIBLE
            tvDiscount.setText(discount, TextView.BufferType.NORMAL)
        } else {
            tvDiscount.visibility = View.GONE
        }

        val tvBargainSpecials = helper.getView<TextView>(R.id.tv_bargain_specials)
        val layoutBottom = helper.getView<LinearLayout>(R.id.layout_bottom)
        val tvTakeAway = helper.getView<TextView>(R.id.tv_take_away)
        val tvNewClientMsg = helper.getView<TextView>(R.id.tv_newClientMsg)


        // For type "2", the bottom bar shows the activity price with the take-away text.
        // needNewUser equal to 1 picks the yellow background, and any other value picks the
        // default one. The activity message line is hidden when activityMsg is empty or null.
        if (item.productType != null && item.productType == "2") {

            tvTakeAway.isEnabled = true
            tvTakeAway.text =
                formatPrice(item.activityPrice) + " " + mContext.resources.getString(R.string.take_away)

            tvBargainSpecials.visibility = View.VISIBLE
            layoutBottom.visibility = View.VISIBLE

            if (item.needNewUser == 1){
                layoutBottom.background = ContextCompat.getDrawable(mContext, R.drawable.help_btn_buy_yellow)
            }else{
                layoutBottom.background = ContextCompat.getDrawable(mContext, R.drawable.help_btn_buy)
            }
            if (item.activityMsg.isNullOrEmpty()) {
                tvNewClientMsg.visibility = View.GONE
            } else {
                tvNewClientMsg.visibility = View.VISIBLE
                tvNewClientMsg.text = item.activityMsg
            }

        } else {
            tvBargainSpecials.visibility = View.GONE
            tvNewClientMsg.visibility = View.GONE
            layoutBottom.visibility = View.GONE

        }

        // This view receives the product image and is passed as the second addCart argument.
        var iv_add_cart = helper.getView<ImageView>(R.id.iv_cart_add)
        GlideAdvancedHelper.getInstance(mContext, iv_add_cart)
            .setUrl(itemUrl).setCorner(25)
            .setError(R.mipmap.store_defalut).setCircle(false).loadImage()

        // 加入购物车
        var iv_add_cart_2 = helper.getView<ImageView>(R.id.iv_cart)
        // The cart button appears only when productType is "0" and the quick-add flag is "1";
        // every other case hides it.
        if (item.productType != null && item.productType == "0") {
            if (mIsQuicklyAddToCart == "1"){
                iv_add_cart_2.visibility = View.VISIBLE
                iv_add_cart_2.run {
                    // One click fires both addCart overloads, first with the item alone and then
                    // with the image view and URL.
                    clicks().subscribe {
                        iSkipToStoreDetail?.addCart(item)
                        iSkipToStoreDetail?.addCart(item, iv_add_cart, itemUrl)
                    }
                }

            }else{
                iv_add_cart_2.visibility = View.GONE
            }
        }else{
            iv_add_cart_2.visibility = View.GONE
        }

        // sold out
        val iv_soldOUt = helper.getView<ImageView>(R.id.iv_sold_out)
        // The sold-out image is chosen by comparing the current language code with the English,
        // Khmer and Chinese codes. Any other language uses the English image.
        if (item.isOutOfStock) {
            when (GlobalVarUtils.getLang()) {
                mContext?.getString(R.string.language_en) -> {
                    iv_soldOUt.setImageResource(R.mipmap.sold_out_en)
                }
                mContext?.getString(R.string.language_khmer) -> {
                    iv_soldOUt.setImageResource(R.mipmap.sold_out_km)
                }
                mContext?.getString(R.string.language_zh) -> {
                    iv_soldOUt.setImageResource(R.mipmap.sold_out_cn)
                }
                else -> {
                    iv_soldOUt.setImageResource(R.mipmap.sold_out_en)
                }
            }
            iv_soldOUt.visibility = View.VISIBLE
        } else {
            iv_soldOUt.visibility = View.GONE
        }

        // The tag row is shown if any of the three badges below applies: freightSetting "1", sale
        // true, or stagePrice "1". Each badge then sets its own visibility.
        helper.setGone(
            R.id.layout_tag, (item.freightSetting == "1") || (item.sale) || (item.stagePrice == "1")
        )
        helper.setGone(
            R.id.iv_free_shipping, item.freightSetting == "1"
        )
        helper.setGone(
            R.id.item_shop_search_list_tvSale, item.sale
        )
        helper.setGone(
            R.id.batch_tag, item.stagePrice == "1"
        )

    }
}
