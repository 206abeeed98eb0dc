/*
 * Binds one ShopProductBean into a product card, with two layouts chosen by goodsStyle. convert
 * fills the card in steps: the cover image, a title that may carry a tag prefix drawn as an image,
 * the price labels, the discount or hot tag, the sold-out artwork, the sales text, the badges and
 * an optional quick add-to-cart button. Store and cart clicks go out through OnClickListener, so
 * the host decides what they do. The quick-add flag is read only inside convert, so changing it
 * affects only rows bound after the change.
 */
package com.chaos.module_shop.main.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.chaos.module_shop.main.ui.GoodsSpecialTopicFragment
import com.chaos.lib_common.utils.ScreenUtils
import com.jakewharton.rxbinding3.view.clicks
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class GoodsSpecialTopicAdapter(layoutResId: Int = R.layout.item_goods_special_topic, var onClickListener: OnClickListener?, var globalTagSpan: ImageSpan, val goodsStyle: GoodsSpecialTopicFragment.SpecialGoodsStyle? = null, val isHotGoods: Boolean? = false) :
        BaseQuickAdapter<ShopProductBean, BaseViewHolder>(layoutResId) {
    /**
     * Only the exact value "1" turns the quick add-to-cart button on; any other string, including
     * the initial one, keeps it hidden.
     */
    private var mIsQuicklyAddToCart: String = ""

    fun setIsQuicklyAddToCart(isQuicklyAddToCart: String) {
        mIsQuicklyAddToCart = isQuicklyAddToCart
    }

    override fun convert(helper: BaseViewHolder, item: ShopProductBean) {
        val image = item.thumbnail
        val title = helper.getView<TextView>(R.id.tv_name)
        // The horizontal layout rounds all four cover corners and uses the store-name text as the
        // click target. Every other style, including a null goodsStyle, rounds only the top
        // corners and uses the store-name container.
        if (goodsStyle?.name == "horizontal_style") {//横向布局
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.item_goods_special_topic_ivCover)).setCorner(8).setError(R.mipmap.shop_defualt).setUrl(image).loadImage()
            val holdStoreName = helper.getView<TextView>(R.id.tv_storeName)
            holdStoreName.clicks()
                    .subscribe {
                        // The store number of the bound item goes to the host, which handles
                        // navigation.
                        onClickListener?.skipToStore(item.storeNo)
                    }
        } else {
            GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.item_goods_special_topic_ivCover)).setLeftTop(true).setRightTop(true).setCorner(8).setError(R.mipmap.shop_defualt).setUrl(image).loadImage()
            val holdStoreName = helper.getView<ConstraintLayout>(R.id.layout_store_name)
            holdStoreName.clicks()
                    .subscribe {
                        onClickListener?.skipToStore(item.storeNo)
                    }
        }
        title.ellipsize = TextUtils.TruncateAt.END
        title.maxLines = 2
        val name = item.productName
        //商品是跨境商品
        if (item.storeType == 3) {
            val globalTag = mContext.getString(R.string.global_tag)
            val globalTagBuilder = StringBuffer()
            globalTagBuilder.append(globalTag)
            globalTagBuilder.append(name)
            val globalTagSpanner = SpannableString(globalTagBuilder)
            globalTagSpanner.setSpan(globalTagSpan,
                0, globalTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            title.text = globalTagSpanner
            // Vertical centring lines the image span up with the first line of the title.
            title.gravity = Gravity.CENTER_VERTICAL
        }
        //商品是自营
        else if (item.storeType == 2) {
            val selfTag = mContext.getString(R.string.self_tag)
            val globalTagBuilder = StringBuffer()
            globalTagBuilder.append(selfTag)
            globalTagBuilder.append(item.productName)
            val selfSpanner = SpannableString(globalTagBuilder)
            // Same prefix technique as the cross-border case, but this uses a self-operated tag
            // image sized 12F from ImageUtils instead of the shared globalTagSpan.
            selfSpanner.setSpan(ImageUtils.getSelfTag(mContext, 12F),
                0, selfTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            title.text = selfSpanner
            title.gravity = Gravity.CENTER_VERTICAL
        } else {
            title.text = name
            // Reset to the TextView default, so a recycled tagged row does not keep CENTER_VERTICAL.
            title.gravity = Gravity.TOP or Gravity.START
        }

        //商品标签
        val currentPrice = item.price.getPrice()
        val oldPrice = item.marketPrice.getPrice()
        val labels = arrayListOf<String>()
        labels.add(item.price.formatPrice())
        // The market price is added only when it is strictly higher. For a price of 8 and a market
        // price of 10 there are two labels; if both are 10, only the current price shows.
        if (oldPrice > currentPrice) labels.add(item.marketPrice.formatPrice())

        val labelsView = helper.getView<LablesView>(R.id.labels)
        labelsView.setLabels(labels, object : LablesView.LabelTextProvider<String> {
            override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                // Position 1 can only be the market price, so only that label is struck through.
                // Resetting the flag for position 0 clears it on a recycled label view.
                label?.paint?.isStrikeThruText = position == 1
                if (position == 0) {
                    label?.setTextSize(17F)
                    label?.setTextColor(AppUtils.parseColor("#FF2323"))
                    label?.setPadding(0, 0, ScreenUtils.dp2px(mContext, 5F), 0)
                } else {
                    label?.setTextSize(15F)
                    label?.setTextColor(AppUtils.parseColor("#ADB6C8"))
                    label?.setPadding(0, ScreenUtils.sp2px(mContext, 2F), 0, 0)
                }
                return data
            }
        })

        val discount = FuncUtils.countDiscount(item.price.getPrice(), item.marketPrice.getPrice())
        var tvDiscount = helper.getView<TextView>(R.id.item_goods_special_topic_tvDiscount)
        var tvHotTag = helper.getView<ImageView>(R.id.tv_tag_hot)
        val layoutParams: ViewGroup.LayoutParams = tvDiscount.layoutParams
        // With no discount text, the badge is collapsed to zero size as well as hidden, so it
        // takes no room in the layout.
        if (discount == null || discount.isEmpty()) {
            tvDiscount.visibility = View.GONE
            layoutParams.width = 0
            layoutParams.height = 0
        } else {
            tvDiscount.visibility = View.VISIBLE
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tvDiscount.setText(discount, TextView.BufferType.NORMAL)
        }
        tvDiscount.layoutParams = layoutParams
        tvDiscount.visibility = View.VISIBLE

        // The hot flag wins over the discount result: hot items hide the discount badge and show
        // the hot tag, and all other items show the discount badge and hide the hot tag.
        if(isHotGoods==true){
            tvDiscount.visibility = View.GONE
            tvHotTag?.visibility = View.VISIBLE
        }else{
            tvDiscount.visibility = View.VISIBLE
            tvHotTag?.visibility = View.GONE
        }


        //商品缺货
        var soldOut = helper.getView<ImageView>(R.id.iv_sold_out)
        // The sold-out image follows the app language read from GlobalVarUtils. English, Khmer and
        // Chinese each have their own artwork, and any other language falls back to the English
        // image.
        soldOut.visibility = if (item.isOutOfStock) {
            val lang = GlobalVarUtils.getLang()
            if (lang == mContext?.getString(R.string.language_en)) {
                soldOut.setImageResource(R.mipmap.sold_out_en)
            } else if (lang == mContext?.getString(R.string.language_khmer)) {
                soldOut.setImageResource(R.mipmap.sold_out_km)
            } else if (lang == mContext?.getString(R.string.language_zh)) {
                soldOut.setImageResource(R.mipmap.sold_out_cn)
            } else {
                soldOut.setImageResource(R.mipmap.sold_out_en)
            }
            View.VISIBLE
        } else {
            View.GONE
        }

        //设置销量
        var tvSold = helper.getView<TextView>(R.id.tv_sold)
        // A null or empty sales label hides the row. Otherwise the localized "sold" prefix and two
        // spaces come before the label.
        if (item.salesLabel == null || item.salesLabel!!.isEmpty()) {
            tvSold.visibility = View.GONE
        } else {
            tvSold.visibility = View.VISIBLE
            tvSold.setText(mContext.getString(R.string.sold) + "  " + item.salesLabel)
        }

        helper.getView<TextView>(R.id.tv_storeName).text = item.storeName
        // The container's flag is the OR of the three badge flags set below, so it is on exactly
        // when at least one badge flag is on.
        helper.setGone(R.id.layout_tag, (item.freightSetting == "1") or item.sale or (item.stagePrice == "1"))
        helper.setGone(R.id.iv_free_shipping, item.freightSetting == "1")
        helper.setGone(R.id.item_shop_search_list_tvSale, item.sale)
        helper.setGone(R.id.batch_tag, item.stagePrice == "1")

        var goodsAddCart = helper.getView<ImageView>(R.id.iv_cart_add)
        // This view gets the product thumbnail and is handed to addCart, so the host receives both
        // the view and the image URL for the add-to-cart action.
        GlideAdvancedHelper.getInstance(mContext, goodsAddCart).setUrl(image).setCorner(25).setError(R.mipmap.store_defalut).setCircle(false).loadImage()
        val ivAddCart = helper.getView<ImageView>(R.id.iv_add_cart)
        // The add button appears only when quick add is enabled and the item is in stock.
        // Out-of-stock items never get the click handler.
        if (mIsQuicklyAddToCart == "1") {
            if (item.isOutOfStock) {
                ivAddCart?.visibility = View.GONE
            } else {
                ivAddCart?.visibility = View.VISIBLE
                ivAddCart?.setOnClickListener { v -> onClickListener?.addCart(item, goodsAddCart, image) }
            }
        } else {
            ivAddCart?.visibility = View.GONE
        }
    }

    /**
     * The host implements this to handle the two card actions: adding a product to the cart and
     * opening its store.
     */
    interface OnClickListener {
        fun addCart(productBean: ShopProductBean, goodsAddCart: ImageView, url: String)
        fun skipToStore(storeNo: String)
    }
}
