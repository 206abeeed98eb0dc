/*
 * Binds ShopProductBean rows into one of several list layouts, and the constructor value
 * fromewhere picks the layout branch: 5, then 6/8/fromMicroSupperStore, then 7, then 9/10. Any
 * other value, including null or the default 0, binds nothing. Each branch looks up views by id,
 * formats prices with formatPrice, loads images through GlideAdvancedHelper and sends clicks to
 * the optional OnItemListener together with the row's absolute adapter position. setProductName
 * and showTag are shared by several branches, while changeHotSaleStatus and changeConfirmStatus
 * restyle the action buttons. After a listener's action completes, the caller uses updteSaleStatus
 * or deleteGoods to change the backing data and refresh the row.
 */
package com.chaos.module_shop.store.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.DensityUtil.Companion.dip2px
import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils.Companion.parseColor
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.search.model.ShopSearchType
import com.chaos.lib_common.utils.ScreenUtils
import com.jakewharton.rxbinding3.view.clicks
import com.noober.background.drawable.DrawableCreator

@Suppress("NAME_SHADOWING", "NAME_SHADOWING")
class SearchAdapter(layoutResId: Int = R.layout.item_shop_product_search_list,
                        var globalTagSpan: ImageSpan,
                    val fromewhere: Int? = 0,
                    val listener: OnItemListener?
) : BaseQuickAdapter<ShopProductBean, BaseViewHolder>(layoutResId) {

    private var mKey: String = ""

    fun setKey(key: String) {
        mKey = key
    }

    /**
     * Runs for every bind, including when a recycled holder gets a new item, so each branch sets
     * both the visible and the hidden state of the views it toggles. Otherwise a reused row would
     * keep the state of the previous item. Each branch expects the layout to contain the ids it
     * looks up.
     */
    override fun convert(helper: BaseViewHolder, item: ShopProductBean) {

        when (fromewhere) {
            // Row showing selling, supply and profit prices, with delete, change-price, share and
            // hot-sale actions.
            5 -> {
                val tvProductName =
                    helper.getView<TextView>(R.id.tv_commodity_name)

                val viewLine = helper.getView<View>(R.id.view2)
                viewLine?.visibility = View.VISIBLE
                val salesVolume = helper.getView<TextView>(R.id.tv_sales_volume)
                // The sales view is hidden in this branch, but its text is still filled in.
                salesVolume.visibility = View.GONE
                salesVolume.text =
                    mContext.getString(R.string.sales_volume) + item.salesLabel //销量
                helper.getView<TextView>(R.id.tv_selling_price).text =
                    mContext.getString(R.string.selling_price) + ":" + formatPrice(item.price)//零售价
                helper.getView<TextView>(R.id.tv_supply_price).text =
                    mContext.getString(R.string.supply_price) + ":" + formatPrice(item.bulkPrice) //供货价
                helper.getView<TextView>(R.id.tv_profit_price).text =
                    mContext.getString(R.string.profit_price) + ":" + formatPrice(item.profit) //平台利润

                val itemLayout = helper.getView<View>(R.id.item_layout)

                GlideAdvancedHelper.getInstance(
                    mContext,
                    helper.getView<ImageView>(R.id.img_commodity)
                )
                    .setUrl(item.thumbnail)
                    .setError(R.color.E4E5EA)
                    .setError(R.drawable.shadow_holder_place120_120)
                    .setPlaceholder(R.drawable.shadow_holder_place120_120)
                    .setCorner(4)
                    .loadImage()
                // The lambda reads absoluteAdapterPosition when the click happens, not when the
                // row is bound, so the position passed to the listener is still current after rows
                // above it were inserted or removed.
                itemLayout.clicks().subscribe { listener?.onItemClick(helper.absoluteAdapterPosition, item) }
                //删除
                val deleteTextView = helper.getView<View>(R.id.tv_delete)
                deleteTextView.clicks().subscribe { listener?.onDelete(helper.absoluteAdapterPosition, item) }
                //修改价格
                val changePriceTextView = helper.getView<View>(R.id.tv_change_price)
                changePriceTextView.clicks().subscribe { listener?.onChangePrice(helper.absoluteAdapterPosition, item) }
                //分享
                val shareTextView = helper.getView<View>(R.id.tv_share)
                shareTextView.clicks().subscribe { listener?.onShare(helper.absoluteAdapterPosition, item) }


                setProductName(item, tvProductName)
                showTag(helper, item)

                //Hot sale
                val hot_sale = helper.getView<TextView>(R.id.tv_hot_sale)
                val iv_hot_sale = helper.getView<ImageView>(R.id.iv_hot_sale)
                val iv_hot = helper.getView<ImageView>(R.id.iv_hot)
                val layout_hot = helper.getView<View>(R.id.layout_hot)

                // Any non-null value other than "0" counts as hot sale. For example, "1" is hot,
                // while "0" or null is not.
                val isHotSale = item.enabledHotSale != null && item.enabledHotSale != "0"
                // When the row is in select mode (isShowSelect true), the hot-sale button is shown
                // disabled.
                val enable = !item.isShowSelect
                // Example: isShowSelect false and enabledHotSale "0" gives enable true and
                // isHotSale false, which selects the orange "hot sale" style in
                // changeHotSaleStatus.
                changeHotSaleStatus(enable, isHotSale, hot_sale, iv_hot, layout_hot)

                iv_hot_sale.visibility = if (isHotSale) View.VISIBLE else View.GONE

                // Uses a plain click listener rather than clicks(). When changeHotSaleStatus has
                // called setEnabled(false) on this layout, Android does not deliver taps to the
                // listener, so onHotSale is only reached for enabled rows.
                layout_hot.setOnClickListener {
                    listener?.onHotSale(helper.absoluteAdapterPosition, item)
                }

            }
            // Row with the store logo and name, trade, selling and profit prices, and one button
            // that either adds the product to sale or removes it.
            6,
            8, ShopSearchType.fromMicroSupperStore.value -> {
                val tvProductName = helper.getView<TextView>(R.id.tv_commodity_name)
                val storeName = helper.getView<TextView>(R.id.tv_store_name)
                val ivStore = helper.getView<ImageView>(R.id.iv_store)
                val tvTradePriceMax = helper.getView<TextView>(R.id.tv_trade_price_max)
                val tvTradePrice = helper.getView<TextView>(R.id.tv_trade_price)
                val layout_un_join = helper.getView<View>(R.id.layout_un_join)
                val tv_add = helper.getView<TextView>(R.id.tv_add_sale)
                val tvSellingPrice = helper.getView<TextView>(R.id.tv_selling_price)
                val tvProfitPrice = helper.getView<TextView>(R.id.tv_profit_price)
                val saleTextView = helper.getView<TextView>(R.id.tv_sales_volume)

                // The sales line is shown only when salesLabel is non-empty. Its text is still
                // built below either way.
                if (!TextUtils.isEmpty(item.salesLabel)) {
                    saleTextView.visibility = View.VISIBLE
                } else {
                    saleTextView.visibility = View.GONE
                }

                storeName.text = item.storeName
                saleTextView.text =
                    mContext.getString(R.string.sales_volume) + item.salesLabel
                tvTradePrice.text =
                    mContext.getString(R.string.trade_price) + ":" + formatPrice(item.bulkPrice)
                // Both trade price views get the same text. Which one is visible depends on
                // item.sale further down.
                tvTradePriceMax.text =
                    mContext.getString(R.string.trade_price) + ":" + formatPrice(item.bulkPrice)
                tvSellingPrice.text =
                    mContext.getString(R.string.selling_price) + ":" + formatPrice(item.price)
                tvProfitPrice.text =
                    mContext.getString(R.string.profit_price) + ":" + formatPrice(item.profit)

                val item_layout = helper.getView<View>(R.id.item_layout)
                item_layout.clicks().subscribe {
                    listener?.onItemClick(helper.absoluteAdapterPosition, item)
                }

                GlideAdvancedHelper.getInstance(
                    mContext,
                    helper.getView<ImageView>(R.id.img)
                )
                    .setUrl(item.thumbnail)
                    .setError(R.color.E4E5EA)
                    .setError(R.drawable.shadow_holder_place120_120)
                    .setPlaceholder(R.drawable.shadow_holder_place120_120)
                    .setCorner(4)
                    .loadImage()

                GlideAdvancedHelper.getInstance(mContext, ivStore)
                    .setUrl(item.logo)
                    .setError(R.color.E4E5EA)
                    .setError(R.drawable.shadow_holder_place120_120)
                    .setPlaceholder(R.drawable.shadow_holder_place120_120)
                    .setCircle(true)
                    .loadImage()

                // When item.sale is true, the un-join layout is shown, the second trade price is
                // hidden and the button takes the cancel style. When it is false, the opposite
                // holds. changeConfirmStatus always receives !item.sale.
                if (item.sale) {
                    layout_un_join?.visibility = View.VISIBLE
                    tvTradePriceMax.visibility = View.GONE
                    changeConfirmStatus(tv_add, false)
                } else {
                    tvTradePriceMax.visibility = View.VISIBLE
                    layout_un_join?.visibility = View.GONE
                    changeConfirmStatus(tv_add, true)
                }
                ivStore.visibility = View.VISIBLE
                storeName.visibility = View.VISIBLE
                ivStore?.clicks()?.subscribe { listener?.goStore(helper.absoluteAdapterPosition, item) }
                storeName?.clicks()?.subscribe { listener?.goStore(helper.absoluteAdapterPosition, item) }
                // The add/remove choice is made at click time from item.sale. Once updteSaleStatus
                // has flipped the same bean, the next tap calls the other callback even before the
                // row is redrawn.
                tv_add?.clicks()
                    ?.subscribe {
                        if (item != null && item.sale) {
                            listener?.removeSale(helper.absoluteAdapterPosition, item)
                        } else {
                            listener?.addSale(helper.absoluteAdapterPosition, item)
                        }
                    }
                // The name and tags are set last, after all the store and price views.
                setProductName(item, tvProductName)
                showTag(helper, item)
            }
            // Store row showing the logo, name and product count, with the whole row opening the
            // store through goStore.
            7 -> {
                val cl_store = helper.getView<View>(R.id.tv_to_store)
                val iv_store = helper.getView<ImageView>(R.id.iv_store)
                val tvGlobalTag = helper.getView<ImageView>(R.id.tv_global_tag)
                GlideAdvancedHelper.getInstance(mContext, iv_store)
                    .setError(R.color.E4E5EA)
                    .setError(R.drawable.shadow_holder_place120_120)
                    .setPlaceholder(R.drawable.shadow_holder_place120_120)
                    .setUrl(item.logo)
                    .setCorner(4)
                    .loadImage()
                helper.getView<TextView>(R.id.tv_goods_quantity).text =
                    mContext.getString(R.string.goods_quantity) + item.productNum
                helper.getView<TextView>(R.id.tv_store_name).text = item.storeName
                cl_store.clicks().subscribe { listener?.goStore(helper.absoluteAdapterPosition, item) }
                // Uses the same storeType codes as setProductName. 3 shows the global tag image, 2
                // shows the official tag, and any other value or null hides the icon, so a
                // recycled row does not keep an old icon.
                when (item.storeType) {
                    3 -> {
                        tvGlobalTag?.visibility = View.VISIBLE
                        tvGlobalTag?.setImageResource(R.mipmap.product_global_tag)
                    }
                    2 -> {
                        tvGlobalTag?.visibility = View.VISIBLE
                        tvGlobalTag?.setImageResource(R.mipmap.official_tag)
                    }
                    else -> {
                        tvGlobalTag?.visibility = View.GONE
                    }
                }
            }
            // Product card. It hides the bottom bar, bargain marker, expand icon, store name and
            // divider, then shows the name, the cover, up to two price labels, a discount and the
            // sold count.
            9, 10 -> {
                helper.getView<View>(R.id.layout_bottom).visibility = View.GONE
                helper.getView<View>(R.id.tv_bargain_specials).visibility = View.GONE
                helper.getView<View>(R.id.expand_iv).visibility = View.GONE
                helper.getView<View>(R.id.storeName).visibility = View.GONE
                helper.getView<View>(R.id.v_line).visibility = View.GONE
                val tvProductName =
                    helper.getView<TextView>(R.id.info_tv)
                setProductName(item, tvProductName)
                GlideAdvancedHelper.getInstance(
                    mContext,
                    helper.getView<ImageView>(R.id.cover_iv)
                )
                    .setError(R.color.E4E5EA)
                    .setUrl(item.thumbnail)
                    .setError(R.drawable.goods_list_default_img)
                    .setPlaceholder(R.drawable.goods_list_default_img)
                    .setCorner(8)
                    .loadImage()
                //启用价格，和划线价格
                val prices: MutableList<String> =
                    ArrayList()
                // getPrice turns the Price objects into Doubles, which are only used for
                // comparison. The label text itself comes from formatPrice.
                val price: Double = getPrice(item.price)
                val marketPrice: Double = getPrice(item.marketPrice)
                prices.add(formatPrice(item.price))
                // The market price is added as a second label only when it is positive and above
                // the current price. Example: price 8.00 with market price 10.00 gives two labels,
                // while a market price of 8.00 or 0 gives only the current price.
                if (marketPrice > 0 && marketPrice > price) {
                    prices.add(formatPrice(item.marketPrice))
                }
                val labels = helper.getView<LablesView>(R.id.labels)
                labels.setLabels(prices,
                    object : LablesView.LabelTextProvider<String> {
                        // Position 0 is always the current price and position 1 is the market
                        // price. The strike-through flag is assigned for every position, so the
                        // price label never keeps a strike from earlier.
                        override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                            label?.paint?.isStrikeThruText = position == 1
                            if (position == 0) {
                                //价格
                                label?.textSize = 15f
                                label?.setTextColor(parseColor("#FF2323"))
                                label?.setPadding(0, 0, ScreenUtils.dp2px(mContext, 5f), 0)
                            } else {
                                label?.textSize = 13f
                                label?.setTextColor(parseColor("#ADB6C8"))
                                label?.setPadding(0, ScreenUtils.sp2px(mContext, 2f), 0, 0)
                            }
                            return data
                        }
                    })
                // countDiscount receives the current price and the market price. A null or empty
                // result hides the discount view.
                val discount =
                    FuncUtils.countDiscount(getPrice(item.price), getPrice(item.marketPrice))
                val tvDiscount = helper.getView<TextView>(R.id.item_shop_search_list_tvDiscount)
                if (discount == null || discount.isEmpty()){
                    tvDiscount.visibility = View.GONE
                }else {
                    tvDiscount.visibility = View.VISIBLE
                    tvDiscount.setText(discount, TextView.BufferType.NORMAL) //折扣
                }
                val saleTextView = helper.getView<TextView>(R.id.sold)
                if (!TextUtils.isEmpty(item.salesLabel)) {
                    saleTextView.visibility = View.VISIBLE
                    // Combines the sold string, two spaces and the sales label.
                    saleTextView.text = mContext.getString(R.string.sold) + "  " + item.salesLabel
                } else {
                    saleTextView.visibility = View.GONE
                }
                showTag(helper, item)
            }
            else -> {

            }
        }
    }

    /**
     * Gives the hot-sale button one of three styles. Disabled (enable false) always wins: grey
     * outline, grey text, the "hot sale" label and setEnabled(false), whatever isHotSale is.
     * Enabled and not hot gives an orange fill with white text and the "hot sale" label. Enabled
     * and already hot gives a grey fill with the "cancel hot sale" label. Both enabled states
     * leave the layout clickable.
     */
    fun changeHotSaleStatus(
        enable: Boolean,
        isHotSale: Boolean,
        textView: TextView,
        ivHot: ImageView,
        hotLayout: View
    ) {
        // The first branch requires enable, so the !enable check that follows also catches the
        // disabled row that is already hot.
        if (!isHotSale && enable) {
            val drawable = DrawableCreator.Builder().setCornersRadius(dip2px(mContext, 15f).toFloat())
                .setSolidColor(mContext.getColor(R.color.color_FF8F1A))
                .setStrokeWidth(dip2px(mContext, 1f)).build()
            textView.setTextColor(mContext.getColor(R.color.white))
            hotLayout.background = drawable
            ivHot.setImageDrawable(mContext.getDrawable(R.drawable.ic_hot_sale))
            textView.setText(mContext.getString(R.string.hot_sale))
            hotLayout.setEnabled(true)
        } else if (!enable) {
            val drawable = DrawableCreator.Builder().setCornersRadius(dip2px(mContext, 15f).toFloat())
                .setStrokeColor(mContext.getColor(R.color.color_D6DBE8))
                .setStrokeWidth(dip2px(mContext, 1f)).build()
            textView.setTextColor(mContext.getColor(R.color.color_D6DBE8))
            hotLayout.background = drawable
            ivHot.setImageDrawable(mContext.getDrawable(R.drawable.ic_hot_sale_normal))
            textView.setText(mContext.getString(R.string.hot_sale))
            hotLayout.setEnabled(false)
        } else {
            val drawable = DrawableCreator.Builder().setCornersRadius(dip2px(mContext, 15f).toFloat())
                .setSolidColor(mContext.getColor(R.color.color_D6DBE8)).build()
            textView.setTextColor(mContext.getColor(R.color.color_343B4D))
            hotLayout.background = drawable
            ivHot.setImageDrawable(mContext.getDrawable(R.drawable.ic_hot_sale_normal))
            textView.setText(mContext.getString(R.string.cancel_hot_sale))
            hotLayout.setEnabled(true)
        }
    }

    /**
     * The tag container's flag is the OR of the three individual flags, so the container and its
     * free-shipping, promotion and batch tags always agree. For example, a bean with only
     * promotion true makes the container and the promotion tag visible, and leaves the other two
     * hidden. A null helper makes this a no-op.
     */
    private fun showTag(helper: BaseViewHolder?, item: ShopProductBean) {
        helper?.setGone(
            R.id.layout_tag,
            item.freightSetting == "1"
                    || item.promotion
                    || item.stagePrice == "1"
        )
        helper?.setGone(R.id.iv_free_shipping, item.freightSetting == "1")
        helper?.setGone(R.id.item_shop_search_list_tvSale, item.promotion)
        helper?.setGone(R.id.batch_tag, item.stagePrice == "1")
    }

    /**
     *设置商品名字
     */
    private fun setProductName(item: ShopProductBean, productName: TextView) {
        // For storeType 3 or 2, the tag string is written in front of the product name and an
        // ImageSpan covering exactly the tag's characters replaces them. If the tag has 3
        // characters, the span covers [0, 3) and the name starts at index 3.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the image span.
        val mStoreType: Int? = item.storeType
        if (mStoreType != null && mStoreType == 3) {
            val tag = mContext.getString(R.string.global_tag)
            val wordToSpan: StringBuffer = StringBuffer()
            wordToSpan.append(tag)
            wordToSpan.append(item.productName)
            val spannableString = SpannableString(wordToSpan)
            spannableString.setSpan(
                ImageUtils.getGlobalTag(mContext, 12f),
                0,
                tag.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            productName.text = spannableString
            // The tagged branches centre the gravity, so the inline image lines up vertically
            // with the name text. The plain branch resets it to the TextView default, so a
            // recycled tagged row does not keep CENTER_VERTICAL.
            productName.gravity = Gravity.CENTER_VERTICAL
        } else if (mStoreType != null && mStoreType == 2) {
            val tag = mContext.getString(R.string.self_tag)
            val wordToSpan: StringBuffer = StringBuffer()
            wordToSpan.append(tag)
            wordToSpan.append(item.productName)
            val spannableString = SpannableString(wordToSpan)
            spannableString.setSpan(
                ImageUtils.getSelfTag(mContext, 12f),
                0,
                tag.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            productName.text = spannableString
            productName.gravity = Gravity.CENTER_VERTICAL

        } else {
            // Without a span, the name is set as plain text from the bean.
            productName.text = item.productName
            productName.gravity = Gravity.TOP or Gravity.START
        }
    }


    /**
     * Callbacks that receive the absolute adapter position of the row and its bean. Every method
     * has to be implemented, since none has a default body.
     */
    interface OnItemListener {
        fun onItemClick(position: Int, bean: ShopProductBean)
        fun onHotSale(position: Int, bean: ShopProductBean)
        fun onBuyserItemClick(position: Int, bean: ShopProductBean)
        fun removeSale(position: Int, bean: ShopProductBean)
        fun addSale(position: Int, bean: ShopProductBean)
        fun goStore(position: Int, bean: ShopProductBean)
        fun onDelete(position: Int, bean: ShopProductBean)
        fun onChangePrice(position: Int, bean: ShopProductBean)
        fun onShare(position: Int, bean: ShopProductBean)
    }

    /**
     * 更新状态：
     * @param position 角标（fromewhere 为 8 时数据下标为 position - 1）
     * @param sale 当前状态
     * @param price 上架成功时设置的价格
     * @param profit 上架成功时设置的利润
     */
    fun updteSaleStatus(position: Int, sale: Boolean, price: Price?, profit: Price?) {
        // Only when fromewhere is 8 does position count one extra leading adapter row. Position 3
        // then updates mData[2], yet notifyItemChanged still gets 3 because it takes adapter
        // positions. For any other fromewhere, the position is used as the data index directly.
        val pos =
            if (fromewhere == 8) {
                position - 1
            } else {
                position
            }
        // The bean itself is changed, so the click lambda bound to this row sees the new sale flag
        // at once.
        mData[pos].sale = sale
        // When sale is true, price and profit must be non-null, or the !! throws. When sale is
        // false, the stored prices are left unchanged.
        if (sale) {
            mData[pos].price = price!!
            mData[pos].profit = profit!!
        }
        notifyItemChanged(position)
    }

    /**
     * 更新ui。删除商品
     */
    fun deleteGoods(position: Int) {
        // The position is passed to remove() as it is, without the fromewhere 8 offset that
        // updteSaleStatus applies.
        remove(position)
    }

    /**
     * enable true means the product can still be added: orange fill, white text and the add-sale
     * label. false means it is already on sale: grey fill, dark text and the cancel-sale label.
     * Both states use a 20dp corner radius.
     */
    fun changeConfirmStatus(view: TextView, enable: Boolean) {
        if (enable) {
            view.background = DrawableCreator.Builder()
                .setCornersRadius(dip2px(mContext, 20f).toFloat())
                .setSolidColor(parseColor("#FF8F1A"))
                .build()

            view.setTextColor(mContext.getColor(R.color.white))
            view.text = mContext.getString(R.string.add_sale)
        } else {
            view.background = DrawableCreator.Builder()
                .setCornersRadius(dip2px(mContext, 20f).toFloat())
                .setSolidColor(parseColor("#D6DBE8"))
                .build()
            view.setTextColor(mContext.getColor(R.color.color_5D667F))
            view.text = mContext.getString(R.string.cancel_sale)
        }
    }
}
