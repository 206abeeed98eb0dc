/*
 * Binds each ordered product of an order detail to a row showing its image, name, weight in
 * kilograms and after-sale reason. Each row holds a nested list built by the inner
 * OrderSkuAdapter, which shows each of the product's SKU items with its image, specification text,
 * formatted price and quantity. The outer convert creates that nested adapter and hands it the
 * product's items.
 */
package com.chaos.module_shop.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.OrderProductDTO
import com.chaos.module_shop.main.model.ShopItem

class ShopOrderDetailGoodsAdapter (layoutResId:Int = R.layout.item_shop_goods_):BaseQuickAdapter<OrderProductDTO,BaseViewHolder>(layoutResId){
    override fun convert(helper: BaseViewHolder, item: OrderProductDTO) {
        GlideAdvancedHelper.getInstance(mContext,helper.getView<ImageView>(R.id.avatar_iv)).setCorner(5).setUrl(item.thumbnail).loadImage()
        //商品名称
        helper.setText(R.id.goods_name_tv,item.productName)
        //商品重量
        val weightView=helper.getView<TextView>(R.id.tv_goods_weight)
       //换算成kg显示
        if(item.weight==0){
            weightView.visibility=View.GONE
        }else{
            weightView.visibility=View.VISIBLE
            // The stored weight is divided by 1000 to give the kilogram figure.
            val weightKg = NumCalculateUtils.div(item.weight.toString(), "1000")
            weightView.text=mContext.getString(R.string.goods_sku_weight_title) + weightKg + "kg"
        }
        //售后理由
        helper.setText(R.id.tv_refund_reason,item.refundStatusDes)
        //设置子sku列表
        val rvSku=helper.getView<RecyclerView>(R.id.rv_sku)
        // A new layout manager and a new OrderSkuAdapter are attached on every bind, so a recycled
        // row never keeps the SKU list of the product it showed before.
        rvSku?.apply {
            layoutManager=LinearLayoutManager(context)
        }
        val adapter = OrderSkuAdapter()
        adapter.bindToRecyclerView(rvSku)

        adapter.setNewData(item.items)

    }

    /**
     * Fills one SKU row inside a product row, falling back to a placeholder image while loading
     * and on error.
     */
    class OrderSkuAdapter( layoutResId: Int = R.layout.item_order_sku) :BaseQuickAdapter<ShopItem,BaseViewHolder>(layoutResId){
        override fun convert(helper: BaseViewHolder, item: ShopItem) {
            val ivGoods=helper.getView<ImageView>(R.id.iv_goods)
            val tvTitle=helper.getView<TextView>(R.id.tv_name)
            val tvQuantity=helper.getView<TextView>(R.id.tv_quantity)
            val tvPrice=helper.getView<TextView>(R.id.tv_price)
            GlideAdvancedHelper.getInstance(mContext,ivGoods).setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45).setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_45_45).setUrl(item.thumbnail).run { setCircle(false).setCorner(5).loadImage() }
            // Strips leading and trailing square brackets from the specification's string form, so
            // a value that prints as [Red, XL] is shown as Red, XL.
            var sku = if (item.specificationValue != null){
                item.specificationValue.toString().trim('[', ']')
            }else{
                null
            }
            // A missing or empty specification shows the default text instead of a blank title.
            if (null == sku || "" == sku) sku = mContext.getString(R.string.default_txt)
            tvTitle?.text=sku
            tvPrice?.text=item.price.formatPrice()
            tvQuantity?.text="X${item.quantity}"
        }

    }
}
