/*
 * Renders cash-out details as a multi-type list, where each CashOutDetailBean's itemtype selects
 * one of the five layouts registered in init. Type 1 shows a name and status text, type 2 a
 * three-column image grid, type 3 a divider with nothing bound, type 4 a list of goods and type 5
 * a failure reason. Types 2 and 4 create a nested adapter on every bind and attach it to the row's
 * inner RecyclerView. The OnItemListener given to the constructor is passed to the image adapter,
 * so a tap on an image reports its URL and view to the caller.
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
import com.chaos.module_shop.store.model.CashOutDetailBean
import com.chaos.module_shop.store.model.OrderShops
import com.jakewharton.rxbinding3.view.clicks

class CashOutDetailAdapter (data:MutableList<CashOutDetailBean>?= ArrayList(),val listener: OnItemListener? = null): BaseMultiItemQuickAdapter<CashOutDetailBean, BaseViewHolder>(data) {

    init {
        // These type numbers must match the branches in convert and the itemtype values in the
        // data.
        addItemType(1, R.layout.item_cash_out_detail_common)
        addItemType(2, R.layout.item_cash_out_image)
        addItemType(3, R.layout.item_view_line)
        addItemType(4, R.layout.item_profit_goods)
        addItemType(5, R.layout.item_cash_out_faile)
    }
    override fun convert(helper: BaseViewHolder?, item: CashOutDetailBean?) {
        helper?.run {
            when(item?.itemtype){
                1 -> {
                    val tv_name = getView<TextView>(R.id.tv_name)
                    tv_name.text = item.name
                    val tv_dec  = getView<TextView>(R.id.tv_dec)
                    tv_dec.text = item.dec
                    // Status "0" or "1" replaces dec with a fixed colored string. Any other status
                    // leaves the dec text in place and keeps whatever text color the recycled view
                    // had.
                    when(item.status){
                        "0" -> {
                            tv_dec.setTextColor(mContext.getColor(R.color.color_FF2323))
                            //待提现
                            tv_dec.text = mContext.getString(R.string.enwithdrawable_cash)
                        }
                        "1" -> {
                            //可提现到余额
                            tv_dec.setTextColor(mContext.getColor(R.color.color_14B96D))
                            tv_dec.text = mContext.getString(R.string.withdrawable_cash)
                        }
                    }


                }
                2 -> {
                    val tv_name = getView<TextView>(R.id.tv_name)
                    tv_name.text = item.name

                    val list = getView<RecyclerView>(R.id.recyclerview)
                    list?.layoutManager = GridLayoutManager(list.context,3)
                    // Without a listener no image adapter is built, so this item's images are not
                    // bound to the grid.
                    val adapter = listener?.let { ImageAdapter(listener = it) }
                    adapter?.let {
                        adapter.bindToRecyclerView(list)
                        adapter.setNewData(item.list)
                    }
                }
                4 -> {
                    val list = getView<RecyclerView>(R.id.recyclerview)
                    list?.layoutManager = LinearLayoutManager(mContext)
                    val adapter = GoodsListAdapter(R.layout.item_profit_list_goods, listener)
                    adapter.bindToRecyclerView(list)
                    adapter.setNewData(item.orderShops)
                }
                5 -> {
                    val tv_failure_cause = getView<TextView>(R.id.tv_failure_cause)
                    tv_failure_cause.text = item.dec
                }
            }
        }
    }

    /**
     * Each row shows shopName followed directly by the comma-joined specs, with no separator
     * between them, and shopQuantity as given.
     */
    class GoodsListAdapter(layoutResId:Int = R.layout.item_profit_list_goods,val listener: OnItemListener?) :BaseQuickAdapter<OrderShops,BaseViewHolder>(layoutResId){
        override fun convert(helper: BaseViewHolder?, item: OrderShops) {
            // Specs are comma-joined; e.g. [a,b,c] gives "a,b,c", [a,b] gives "a,b" and [a] gives "a".
            val shopName:String = item.shopSpecs.joinToString(",")
            val tv_goods_name = helper?.getView<TextView>(R.id.tv_goods_name)
            tv_goods_name?.text = item.shopName + shopName
            val tv_goods_quantity = helper?.getView<TextView>(R.id.tv_goods_quantity)
            tv_goods_quantity?.text = item.shopQuantity

        }
    }

    /**
     * Loads each URL string into iv_img and reports clicks on that image to the listener.
     */
    class ImageAdapter(layoutResId:Int = R.layout.item_cash_out_img,val listener: OnItemListener):BaseQuickAdapter<String,BaseViewHolder>(layoutResId){
        override fun convert(helper: BaseViewHolder?, item: String?) {
            val iv_img = helper?.getView<ImageView>(R.id.iv_img)

            GlideAdvancedHelper.getInstance(mContext,iv_img)
                .setUrl(item)
                .setError(R.color.E4E5EA)
                .setError(R.drawable.shadow_holder_place120_120)
                .setPlaceholder(R.drawable.shadow_holder_place120_120)
                .loadImage()
            // A click passes the bound URL and this view to onImageClick, and item is asserted
            // non-null at that point.
            iv_img?.let { view ->
                view.clicks()?.subscribe {
                    listener.onImageClick(item!!,view)
                }
            }

        }
    }

    /**
     * onImageClick has an empty default body, so an implementer overrides it only when image taps
     * matter.
     */
    interface OnItemListener {
        fun onImageClick(url:String,imageview: ImageView){}
    }
}
