/*
 * Binds one ShopProductBean to each row of a product search list. Each row shows a cover image,
 * the name with an image tag for store types 2 and 3, price labels, the sold count, the store
 * name, a discount badge, a bargain bottom bar, a quick-cart icon, a sold-out stamp and small
 * feature tags. Product type "2" takes its own path for the price labels, the discount and the
 * bottom bar. Only type "0" can show the cart icon. Row, store and cart clicks go to the optional
 * ISkipToStoreDetail callback, and visibility is set on both sides of each check because recycled
 * rows keep their old view state.
 */
package com.chaos.module_supper.main.adapter

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.TypedValue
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
import com.chaos.module_supper.R
import com.chaos.module_supper.main.model.ShopProductBean
import com.chaos.module_supper.utils.FuncUtils
import com.chaos.module_supper.utils.ImageUtils

/**
 * If iSkipToStoreDetail is null, no whole-row click is subscribed and the store and cart handlers
 * do nothing. bStoreSkip sets the visibility of the store name, its arrow and the divider line
 * together.
 */
class SearchProductAdapter(
    layoutResId: Int = R.layout.item_shop_search_list,
    var iSkipToStoreDetail: ISkipToStoreDetail?,
    var bStoreSkip: Boolean = true,
    var globalTagSpan: ImageSpan
) : BaseQuickAdapter<ShopProductBean, BaseViewHolder>(layoutResId) {
    private var mKey: String = ""
    /**
     * convert reads this on every bind. Only the exact string "1" shows the cart icon, so it stays
     * hidden until the host passes "1", and rows that are already bound need a rebind to change.
     */
    private  var mIsQuicklyAddToCart = ""
    /**
     * Scales by screen density and adds 0.5 before truncating, so the result rounds to the nearest
     * pixel. For example, 5dp at density 2.0 gives 10.5, which becomes 10. Zero returns 0 before
     * the density lookup.
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        if (dpValue == 0f){
            return 0
        }
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Converts with the system's sp scaling and truncates the fraction. For example, 2sp at a
     * scale of 3.0 gives 6.
     */
    fun sp2px(context: Context, spValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, spValue,
            context.resources.displayMetrics
        ).toInt()
    }

    fun setKey(key: String) {
        mKey = key
    }
    fun setIsQuicklyAddToCart(isQuicklyAddToCart:String){
          mIsQuicklyAddToCart = isQuicklyAddToCart
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ShopProductBean) {
        // The same thumbnail url is loaded again into iv_cart_add near the end of convert.
        val avatar = item.thumbnail
        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.cover_iv))
            .setError(R.color.E4E5EA)
            .setUrl(avatar)
            .setLeftTop(true)
            .setError(R.drawable.goods_list_default_img)
            .setPlaceholder(R.drawable.goods_list_default_img)
            .setRightTop(true)
            .setCorner(8)
            .loadImage()
        val oTv = helper.getView<TextView>(R.id.info_tv)
        val productName = item.productName
        // The tag string is put in front of the name, and the ImageSpan covers exactly its
        // characters (0 until str.length), so the tag text is drawn as an image. The name's own
        // characters stay as plain text.
        if (item.storeType == 3) {
            val str = mContext.getString(R.string.global_tag)
            val builder = StringBuffer()
            builder.append(str)
            builder.append(item.productName)
            val string = SpannableString(builder)
            string.setSpan(
                ImageUtils.getGlobalTag(
                    mContext, 12f
                ), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            oTv.text = string
            oTv.gravity = Gravity.CENTER_VERTICAL
        } else if (item.storeType == 2) {
            val str = mContext.getString(R.string.self_tag)
            val builder = StringBuffer()
            builder.append(str)
            builder.append(productName)
            val string = SpannableString(builder)
            string.setSpan(
                ImageUtils.getSelfTag(
                    mContext, 12f
                ), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            oTv.text = string
            oTv.gravity = Gravity.CENTER_VERTICAL
        } else {
            oTv.text = productName
            // Reset to the TextView default, so a recycled tagged row does not keep CENTER_VERTICAL.
            oTv.gravity = Gravity.TOP or Gravity.START
        }
        // Only one label is added here, the market price with its caption. It therefore takes the
        // position-0 style: red, 15sp and no strike-through.
        if (item.productType == "2") {
            val labels = ArrayList<String>()
            labels.add(mContext.getString(R.string.market_price) + " " + item.marketPrice.formatPrice())
            var labelsView: LablesView = helper.getView<LablesView>(R.id.labels)
            // The provider styles each label by its position in the list: position 0 gets the red
            // 15sp current-price look, and later positions get grey 13sp text.
            labelsView.setLabels(labels,
                object : LablesView.LabelTextProvider<String> {
                    override fun getLabelText(
                        label: TextView?, position: Int, data: String
                    ): CharSequence {
                        val tvPaint: TextPaint? = label?.paint
                        // Set on every call, so a reused label view loses a strike-through that no
                        // longer applies.
                        tvPaint?.setStrikeThruText(position == 1)
                        if (position == 0) {
                            label?.textSize = 15f
                            label?.setTextColor(
                                AppUtils.parseColor(
                                    "#FF2323"
                                )
                            )
                            // The right padding spaces the first label from the one after it. The
                            // second label gets top padding instead, which lowers its baseline
                            // next to the larger first label.
                            label?.setPadding(0, 0, dp2px(mContext, 5f), 0)
                        } else {
                            label?.textSize = 13f
                            label?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                            label?.setPadding(0, sp2px(mContext, 2f), 0, 0)
                        }
                        return data
                    }
                })
        } else {
            val msgString = item.price
            val price = msgString.getPrice()
            val msgString_market = item.marketPrice
            val marketPrice = msgString_market.getPrice()
            val labels = ArrayList<String>()
            labels.add(item.price.formatPrice())
            // The market price appears only when it is positive and above the selling price. With
            // price 3.00 and market 5.00 there are two labels, the second struck through; with
            // market 2.00 or 0 only the price shows.
            if (marketPrice > 0 && marketPrice > price) {
                labels.add(item.marketPrice.formatPrice())
            }
            val labelsView: LablesView = helper.getView<LablesView>(R.id.labels)
            labelsView.setLabels(labels,
                object : LablesView.LabelTextProvider<String> {
                    override fun getLabelText(
                        label: TextView?, position: Int, data: String
                    ): CharSequence {
                        val tvPaint: TextPaint? = label?.paint
                        tvPaint?.setStrikeThruText(position == 1)
                        if (position == 0) {
                            label?.textSize = 15f
                            label?.setTextColor(
                                AppUtils.parseColor("#FF2323")
                            )
                            label?.setPadding(0, 0, dp2px(mContext, 5f), 0)
                        } else {
                            label?.textSize = 13f
                            label?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                            label?.setPadding(0, sp2px(mContext, 2f), 0, 0)
                        }
                        return data
                    }
                })
        }
        val soldTv = helper.getView<TextView>(R.id.sold)
        // Hidden when the sales label is null or empty; otherwise the localized "sold" caption is
        // followed by two spaces and the label.
        if (item.salesLabel == null || item.salesLabel.length == 0) {
            soldTv.visibility = View.GONE
        } else {
            soldTv.visibility = View.VISIBLE
            soldTv.text = mContext.getString(R.string.sold) + "  " + item.salesLabel
        }
        helper.setText(R.id.storeName, item.storeName)
        // The store name, arrow and divider share one flag, so they always show or hide together.
        helper.setGone(R.id.expand_iv, bStoreSkip)
        helper.setGone(R.id.storeName, bStoreSkip)
        helper.setGone(R.id.v_line, bStoreSkip)
        val tvInfo: TextView = helper.getView(R.id.info_tv)
        // Applies to both the tagged and the plain name, capping each at two lines with an ending
        // ellipsis.
        tvInfo.ellipsize = TextUtils.TruncateAt.END
        tvInfo.maxLines = 2
        val tvStoreName: TextView = helper.getView(R.id.storeName)
        tvStoreName.ellipsize = TextUtils.TruncateAt.END
        tvStoreName.maxLines = 2
        val svShopItem: View = helper.itemView as View
        // Checked once at bind time, so replacing iSkipToStoreDetail later does not add or remove
        // the row click on rows that are already bound.
        if (iSkipToStoreDetail != null) {
            svShopItem.clicks().subscribe {
                if (item.activityId != null) {
                    iSkipToStoreDetail?.skip(
                        item.storeNo,
                        item.productId,
                        item.productType?.toInt() ?: 0,
                        item.activityId ?: ""
                    )
                } else {
                    iSkipToStoreDetail?.skip(
                        item.storeNo,
                        item.productId,
                        item.productType?.toInt() ?: 0,
                        ""
                    )
                }
            }
            }
        val expandIv: View = helper.getView(R.id.expand_iv)
        // The arrow and the store name both call the single-argument skip with only storeNo. They
        // go to the store rather than to the product.
        expandIv.clicks().subscribe{
            iSkipToStoreDetail?.skip(item.storeNo)
            }
        val tvStoreName1: TextView = helper.getView(R.id.storeName)
        tvStoreName1.clicks().subscribe{
            iSkipToStoreDetail?.skip(item.storeNo)
            }
        // The prices are parsed again here because the earlier values exist only inside the
        // non-"2" branch above.
        val msgString = item.price
        val price = msgString.getPrice()
        val msgString_market = item.marketPrice
        val marketPrice = msgString_market.getPrice()
        val discount = FuncUtils.countDiscount(price, marketPrice)
        val tvDiscount = helper.getView<TextView>(R.id.item_shop_search_list_tvDiscount)
        // The badge text comes from FuncUtils.countDiscount. It is hidden when that result is null
        // or empty, and for type "2", whose labels carry no selling price.
        if (discount == null || discount.length == 0 || item.productType == "2") {
            tvDiscount.visibility = View.GONE
        } else {
            tvDiscount.visibility = View.VISIBLE
            tvDiscount.setText(discount, TextView.BufferType.NORMAL)
        }
        val tvBargainSpecials = helper.getView<TextView>(R.id.tv_bargain_specials)
        val layoutBottom = helper.getView<LinearLayout>(R.id.layout_bottom)
        val tvTakeAway = helper.getView<TextView>(R.id.tv_take_away)
        val tvNewClientMsg = helper.getView<TextView>(R.id.tv_newClientMsg)
        // The bargain bar is shown only for type "2". Its text is the activity price followed by
        // the localized take-away caption.
        if (item.productType != null && item.productType == "2") {
            tvTakeAway.isEnabled = true
            tvTakeAway.text =
                item.activityPrice.formatPrice() + " " + mContext.resources.getString(R.string.take_away)
            tvBargainSpecials.visibility = View.VISIBLE
            layoutBottom.visibility = View.VISIBLE
            // needNewUser == 1 selects the yellow background, and any other value selects the
            // default one.
            if (item.needNewUser == 1) {
                layoutBottom.background =
                    ContextCompat.getDrawable(mContext, R.drawable.help_btn_buy_yellow)
            } else {
                layoutBottom.background =
                    ContextCompat.getDrawable(mContext, R.drawable.help_btn_buy)
            }
            // The new-client message line appears only when activityMsg has text.
            if (item.activityMsg == null || item.activityMsg.length == 0) {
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
        // This image view gets the product thumbnail, and the cart click hands it, together with
        // the same url, to the three-argument addCart.
        val ivCartAdd = helper.getView<ImageView>(R.id.iv_cart_add)
        GlideAdvancedHelper.getInstance(
            mContext, ivCartAdd
        ).setUrl(avatar).setCorner(25).setError(R.mipmap.store_defalut).setCircle(false).loadImage()
        // Cart icon only for product type "0" with quick add-to-cart enabled
        val ivCart = helper.getView<ImageView>(R.id.iv_cart)
        // Both the product type and the quick-cart flag are needed. If either fails, the icon is
        // hidden, and no click is subscribed on that bind.
        if (item.productType != null && item.productType == "0") {
            if (mIsQuicklyAddToCart == "1"){
                ivCart.visibility = View.VISIBLE
                ivCart.clicks().subscribe{
                    // A tap calls both addCart overloads in order, first with the product alone
                    // and then with the image view and thumbnail url.
                    iSkipToStoreDetail?.addCart(item)
                    iSkipToStoreDetail?.addCart(item, ivCartAdd, avatar)
                }
            }else{
                ivCart.visibility = View.GONE
            }
        } else {
            ivCart.visibility = View.GONE
        }
        val ivSoldOut = helper.getView<ImageView>(R.id.iv_sold_out)
        if (item.isOutOfStock) {
            // The stamp image follows GlobalVarUtils.lang compared with the localized language
            // codes. Any value other than the Khmer or Chinese code falls back to the English
            // image.
            if (GlobalVarUtils.lang == mContext?.getString(R.string.language_en)) {
                ivSoldOut.setImageResource(R.mipmap.sold_out_en)
            } else if (GlobalVarUtils.lang == mContext?.getString(R.string.language_khmer)) {
                ivSoldOut.setImageResource(R.mipmap.sold_out_km)
            } else if (GlobalVarUtils.lang == mContext?.getString(R.string.language_zh)) {
                ivSoldOut.setImageResource(R.mipmap.sold_out_cn)
            } else {
                ivSoldOut.setImageResource(R.mipmap.sold_out_en)
            }
            ivSoldOut.visibility = View.VISIBLE
        } else {
            ivSoldOut.visibility = View.GONE
        }
        // The tag container is visible when at least one of its three children is: free shipping,
        // sale, or stage price.
        helper.setGone(
            R.id.layout_tag,
            item.freightSetting == "1" || item.sale || item.stagePrice == "1"
        )
        helper.setGone(R.id.iv_free_shipping, item.freightSetting == "1")
        helper.setGone(R.id.item_shop_search_list_tvSale, item.sale)
        helper.setGone(R.id.batch_tag, item.stagePrice == "1")
    }

    /**
     * Store and sale callbacks keyed by id; both ids may be null.
     */
    interface OnItemListener {
        fun goStore(storeId: String?)
        fun addSale(productId: String?)
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the calls it
     * handles. The others do nothing.
     */
    interface ISkipToStoreDetail {
        fun skip(
            storeNo: String,
            productId: String,
            productType: Int,
            activityId: String
        ) {
        }

        fun skip(
            view: View,
            storeNo: String,
            storeName: String?
        ) {
        }

        fun skip(storeNo: String) {
        }

        fun addCart(productBean: ShopProductBean){

        }
        fun addCart(productBean: ShopProductBean, goodsAddCart:ImageView?, url:String){

        }
    }
}
