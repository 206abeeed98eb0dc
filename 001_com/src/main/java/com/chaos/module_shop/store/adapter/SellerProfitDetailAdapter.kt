/*
 * Renders the lines of a profit or cash-out detail screen, choosing a layout per row from the
 * item's itemtype. Plain rows show a name and description, and failure rows show a rejection
 * reason. Receipt rows embed a three-column image grid whose taps go to OnItemListener. Goods rows
 * embed a vertical list of shops with their specs and quantities. Line rows use their layout alone
 * and bind nothing.
 */
package com.chaos.module_shop.store.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.OrderShops
import com.chaos.module_shop.store.model.ProfitDetailBean
import com.jakewharton.rxbinding3.view.clicks

//出售商品分润类别item

class SellerProfitDetailAdapter(
    data: MutableList<ProfitDetailBean?>? = mutableListOf(),
    val listener: OnItemListener? = null
) :
    BaseMultiItemQuickAdapter<ProfitDetailBean?, BaseViewHolder?>(data) {
    /**
     * These values must match the itemtype carried by each ProfitDetailBean, since the init block
     * and convert both switch on them.
     */
    companion object {
        const val TYPE_COMMON = 1 //常规文本类型
        const val TYPE_RECEIPT = 2//收款收款凭证
        const val TYPE_ALL_LINE = 3//整条分割线
        const val TYPE_GOODS = 4 //商品列表
        const val TYPE_CASH_OUT_FAILE = 5 //提现审核失败
    }

    /**
     * Registers one layout per type, so the multi-item base class can inflate the right view for
     * each row.
     */
    init {
        addItemType(TYPE_COMMON, R.layout.item_cash_out_detail_common)
        addItemType(TYPE_RECEIPT, R.layout.item_cash_out_image)
        addItemType(TYPE_ALL_LINE, R.layout.item_view_line)
        addItemType(TYPE_GOODS, R.layout.item_profit_goods)
        addItemType(TYPE_CASH_OUT_FAILE, R.layout.item_cash_out_faile)
    }

    /**
     * The when has no else branch. TYPE_ALL_LINE rows, a null item and any unregistered type all
     * fall through with nothing bound.
     */
    override fun convert(helper: BaseViewHolder?, item: ProfitDetailBean?) {
        if (helper == null) return
        when (item?.itemtype) {
            TYPE_COMMON -> {
                helper.getView<TextView>(R.id.tv_name)?.text = item.name
                val tvDec = helper.getView<TextView>(R.id.tv_dec)!!
                tvDec.text = item.dec
                // textColor holds a color resource id that is resolved through the context. When
                // it is null, the color set in the layout stays.
                item.textColor?.let { tvDec.setTextColor(mContext.getColor(it)) }
            }
            TYPE_RECEIPT -> {//收款凭证
                helper.getView<TextView>(R.id.tv_name)?.text = item.name
                val recyclerview_image = helper.getView<RecyclerView>(R.id.recyclerview)
                recyclerview_image?.layoutManager = GridLayoutManager(
                    recyclerview_image.context,
                    3
                )
                // Without a listener no image adapter is built, so the receipt grid stays empty.
                val imageAdapter = listener?.let { ImageAdapter(listener = it) }
                imageAdapter?.bindToRecyclerView(recyclerview_image)
                imageAdapter?.setNewData(item.list)
            }
            TYPE_GOODS ->//出售的商品不一致的分润
            {
                // A new LinearLayoutManager and adapter are set on every bind, so a recycled view
                // never shows an earlier row's shops.
                val recyclerview = helper.getView<RecyclerView>(R.id.recyclerview)
                recyclerview?.layoutManager =
                    LinearLayoutManager(mContext);
                val goodsListAdapter =
                    GoodsListAdapter(R.layout.item_profit_list_goods, listener)
                goodsListAdapter.bindToRecyclerView(recyclerview)
                goodsListAdapter.setNewData(item.orderShops)
            }
            TYPE_CASH_OUT_FAILE -> {//提现审核拒绝原因
                helper.getView<TextView>(R.id.tv_failure_cause)?.text = item.dec
            }
        }

    }

    class ImageAdapter( //收款凭证adapter
        layoutResId: Int = R.layout.item_cash_out_img,
        val listener: OnItemListener
    ) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

        /**
         * Draws one receipt image from its URL string, with a placeholder, and forwards taps on it
         * to the listener.
         */
        override fun convert(helper: BaseViewHolder?, item: String?) {
            val iv = helper?.getView<ImageView>(R.id.iv_img)
            GlideAdvancedHelper.getInstance(mContext, iv)
                .setUrl(item)
                .setError(R.color.E4E5EA)
                .setError(R.drawable.shadow_holder_place120_120)
                .setPlaceholder(R.drawable.shadow_holder_place120_120)
                .loadImage()
            if (iv != null) {
                // The tap handler passes the URL and the ImageView itself to onImageClick. It
                // asserts item is non-null.
                iv.clicks().subscribe {
                    listener.onImageClick(item!!, iv)
                }
            }

        }

    }

    class GoodsListAdapter(
        layoutResId: Int = R.layout.item_profit_list_goods,
        val listener: OnItemListener?

    ) :
        BaseQuickAdapter<OrderShops, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder?, item: OrderShops) {
            // Specs are comma-joined and appended straight after the shop name with no separator.
            // For example, shopName "Tea" with specs ["Red", "500g"] gives "TeaRed,500g".
            val builder = item.shopSpecs.joinToString(",")

            helper?.getView<TextView>(R.id.tv_goods_name)?.apply {
                text = item.shopName + builder
            }
            helper?.getView<TextView>(R.id.tv_goods_quantity)?.apply {
                text = item.shopQuantity
            }
        }
    }


    /**
     * The default body does nothing, so implementers only override onImageClick when they want
     * image taps.
     */
    interface OnItemListener {
        fun onImageClick(url: String, imageview: ImageView) {

        }
    }
}
