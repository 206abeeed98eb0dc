/*
 * Binds each product row in a seller's goods list: its sales label, wholesale, selling and profit
 * prices, thumbnail, tag badges and a button that adds the product to or removes it from
 * consignment. Row and button clicks go to OnItemListener, which gets the row position and item.
 * The sale flag picks the call. When the change is done, the caller passes the new state to
 * updteSaleStatus. That writes it into mData and rebinds the row, so convert restyles the button
 * through changeConfirmStatus.
 */
package com.chaos.module_shop.store.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.home.model.ShopProductBean
import com.jakewharton.rxbinding3.view.clicks
import com.noober.background.drawable.DrawableCreator

/**
 *
 *@desc 商家--商家的商品列表 adatper
 */
class ShopSellerGoodsAdapter(
    layoutResId: Int = R.layout.item_micro_search_goods,
    val listener: OnItemListener,
) : BaseQuickAdapter<ShopProductBean, BaseViewHolder>(layoutResId) {
    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: ShopProductBean) {
        val productName = helper.getView<TextView>(R.id.tv_commodity_name)
        val salesVolume = helper.getView<TextView>(R.id.tv_sales_volume)
        val tradePriceTv = helper.getView<TextView>(R.id.tv_trade_price)
        val tradePriceMaxTv = helper.getView<TextView>(R.id.tv_trade_price_max)
        val sellingPriceTv = helper.getView<TextView>(R.id.tv_selling_price)
        val profitPriceTv = helper.getView<TextView>(R.id.tv_profit_price)
        val conImg = helper.getView<ImageView>(R.id.img)
        if (item.salesLabel.isNullOrEmpty()) {
            salesVolume.visibility = View.GONE
        } else {
            salesVolume.visibility = View.VISIBLE
            // The label follows the localized sold text and two spaces; the view is gone when the
            // label is null or empty.
            salesVolume.text = mContext.getString(R.string.sold)+"  "+item.salesLabel
        }
        // Both trade price views show the same bulkPrice text; the sale branch below decides which
        // one is visible.
        tradePriceTv.text = mContext.getString(R.string.trade_price)+":"+item.bulkPrice.formatPrice()
        tradePriceMaxTv.text = mContext.getString(R.string.trade_price)+":"+item.bulkPrice.formatPrice()
        sellingPriceTv.text = mContext.getString(R.string.selling_price)+":"+item.price.formatPrice()
        profitPriceTv.text = mContext.getString(R.string.profit_price)+":"+item.profit.formatPrice()

        val itemLayout = helper.getView<View>(R.id.item_layout)
        // The position is read when the click happens, not when the row is bound, so it follows
        // the row if items move.
        itemLayout!!.clicks()?.subscribe {
            listener?.onItemClick(helper.absoluteAdapterPosition,item)
        }
        GlideAdvancedHelper.getInstance(mContext, conImg)
            .setError(R.color.E4E5EA)
            .setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setUrl(item.thumbnail)
            .setCorner(4)
            .loadImage()
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.iv_store))
            .setUrl(item.logo)
            .setCircle(true)
            .setError(R.color.E4E5EA)
            .setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .loadImage()
        var layoutUnJoin = helper.getView<View>(R.id.layout_un_join)
        val tvAddSale = helper.getView<TextView>(R.id.tv_add_sale)
        val ivStore = helper.getView<ImageView>(R.id.iv_store)
        val storeName = helper.getView<TextView>(R.id.tv_store_name)
        // A true sale flag means the product is already consigned: the un-join layout shows, the
        // second price line hides and the button takes its grey cancel style.
        if (item.sale) {
            layoutUnJoin?.visibility = View.VISIBLE
            tradePriceMaxTv.visibility = View.GONE
            changeConfirmStatus(tvAddSale!!,false)
        }else{
            tradePriceMaxTv.visibility = View.VISIBLE
            layoutUnJoin?.visibility = View.GONE
            changeConfirmStatus(tvAddSale!!,true)
        }
        // The store logo and name views are hidden on every row, even though the logo image is
        // still requested above.
        ivStore.visibility = View.GONE
        storeName.visibility = View.GONE
        tvAddSale.clicks()?.subscribe {
            // The item and its sale flag come from this bind. A click therefore acts on the state
            // shown, which updteSaleStatus refreshes by rebinding.
            if(item.sale){//取消代销
                listener?.removeSale(helper.absoluteAdapterPosition,item)
            }else{
                listener?.addSale(helper.absoluteAdapterPosition,item)
            }
        }
        setProductName(item, productName!!)
        showTag(helper, item)
    }

    /**
     * Here setGone shows a view when its flag is true and hides it otherwise. The tag container
     * shows if any of the three badges apply. For example, with freightSetting "1", promotion
     * false and stagePrice "0", only the container and the free-shipping icon show.
     */
    private fun showTag(helper: BaseViewHolder?, item: ShopProductBean) {
        // 标签
        helper?.setGone(
            R.id.layout_tag,
            (item.freightSetting == "1" || item.promotion || item.stagePrice == "1")
        )
        // 包邮
        helper?.setGone(
            R.id.iv_free_shipping,
            (item.freightSetting == "1")
        )
        // 促销
        helper?.setGone(
            R.id.item_shop_search_list_tvSale,
            item.promotion
        )
        // 批发
        helper?.setGone(R.id.batch_tag, item.stagePrice == "1")
    }

    /**
     * 设置确定按钮状态
     */
    fun changeConfirmStatus(view: TextView, enable: Boolean) {
        // A true enable means the product is not yet consigned: an orange pill with white add
        // text. False gives a grey pill with the cancel text. The 20dp corner radius is converted
        // to pixels for the current screen density.
        if (enable) {//待设置
            view.setBackground(
                DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext,20f))
                    .setSolidColor(AppUtils.parseColor("#FF8F1A"))
                    .build()
            )
            view.setTextColor(mContext.getColor(R.color.white))
            view.text = mContext.getString(R.string.add_sale)
        } else {
            view.setBackground(
                DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(mContext,20f))
                    .setSolidColor(AppUtils.parseColor("#D6DBE8"))
                    .build()
            )
            view.setTextColor(mContext.getColor(R.color.color_5D667F))
            view.text = mContext.getString(R.string.cancel_sale)
        }
    }

    /**
     * The callbacks the host must supply; each gets the adapter position and the bound bean.
     */
    interface OnItemListener {
        fun onItemClick(position: Int, bean: ShopProductBean)
        fun addSale(position: Int,bean:ShopProductBean)
        fun removeSale(position: Int, bean: ShopProductBean)//取消分销

    }

    /**
     * The position must be inside mData. When sale is true, price and profit must be non-null or
     * the !! throws. When it is false, the stored prices are kept. notifyItemChanged makes convert
     * run again for that row.
     */
    fun updteSaleStatus(position: Int,sale: Boolean, price: Price?, profit: Price?) {
        mData.get(position).sale = sale
        if(sale){//加入了代销
            mData.get(position).price = price!!
            mData.get(position).profit = profit!!
        }
        notifyItemChanged(position)
    }

    /**
     * 设置自营icon
     */
    private fun setProductName(item: ShopProductBean, productName: TextView) {
        // storeType 2 and 3 get a localized tag text in front of the name, and an image span from
        // ImageUtils draws over exactly those characters. For example, a two-character tag covers
        // indices 0 to 1, and the name starts at index 2. Other values show the plain name.
        val star = item.storeType
        if (star == 2) {
            //自营
            val string = mContext.getString(R.string.self_tag)
            val buffer = StringBuffer()
            buffer.append(string)
            buffer.append(item.productName)
            val spannableString = SpannableString(buffer)
            spannableString.setSpan(ImageUtils.getSelfTag(mContext, 12f),0,string.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            productName.text = spannableString
            productName.gravity = Gravity.CENTER_VERTICAL
        } else if (star == 3) {
            //全球购
            val string = mContext.getString(R.string.global_tag)
            val buffer = StringBuffer()
            buffer.append(string)
            buffer.append(item.productName)
            val spannableString = SpannableString(buffer)
            spannableString.setSpan(ImageUtils.getGlobalTag(mContext, 12f),0,string.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            productName.text = spannableString
            productName.gravity = Gravity.CENTER_VERTICAL
        } else {
            productName.text = item.productName
            // Reset to the TextView default, so a recycled tagged row does not keep CENTER_VERTICAL.
            productName.gravity = Gravity.TOP or Gravity.START
        }
    }


}
