/*
 * Shows each cart product on the order confirmation screen with a rounded picture, its name, a
 * weight label, a nested list of its skus and an out-of-stock layout. On each bind the nested list
 * gets a new LinearLayoutManager and OrderSkuAdapter. The out-of-stock decision compares counts
 * over that same shopCartItemDTOS list.
 */
package com.chaos.module_shop.home.adapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.order.adapter.OrderSkuAdapter
import com.chaos.module_shop.store.model.CartProductBean

/**
 * 功能：确认订单界面，商品的展示适配器
 */
class OrderSubmitAdapterShop @JvmOverloads constructor(@LayoutRes layoutResId: Int = R.layout.item_shop_goods_) :
    BaseQuickAdapter<CartProductBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: CartProductBean) {

        GlideAdvancedHelper
            .getInstance(mContext,helper.getView(R.id.avatar_iv))
            .setCorner(5)
            .setUrl(item.picture).loadImage()

        helper.setText(R.id.goods_name_tv,item.goodsName)
        // The refund reason view in the row layout is hidden on every bind in this adapter.
        helper.setGone(R.id.tv_refund_reason,false)
        helper.setGone(R.id.tv_goods_weight,!item.weight.isNullOrEmpty())
        helper.setVisible(R.id.tv_goods_weight, !item.weight.isNullOrEmpty() || item.weight?.toDoubleOrNull() == 0.0)
        // The label is the title string followed by the raw weight and "kg", so a weight of 0.5
        // gives the title plus "0.5kg".
        helper.setText(R.id.tv_goods_weight,mContext.getString(R.string.goods_sku_weight_title)+item.weight+"kg")
        val shopCartItemRv = helper.getView<RecyclerView>(R.id.rv_sku)
        if (shopCartItemRv != null) {
            shopCartItemRv.layoutManager = LinearLayoutManager(shopCartItemRv.context)
        }
        // A new sku adapter on each bind replaces whatever adapter the recycled row's inner list
        // held, so skus from another product never linger.
        val shopCartItemAdapter = OrderSkuAdapter()
        shopCartItemAdapter.bindToRecyclerView(shopCartItemRv)
        shopCartItemAdapter.setNewData(item.shopCartItemDTOS)

        //未失效的商品
        val invalidNum = item.shopCartItemDTOS?.filter { it.isInvalidSku == false }

        // isInvalidSku == false marks the skus the server refused (OrderSubmitFragment sets it), so
        // equal counts mean none can be bought and the out-of-stock layout shows; a null list gives
        // 0 == null, which is false, so it is hidden.
        if(invalidNum?.size?:0 == item.shopCartItemDTOS?.size){
            helper.setGone(R.id.layout_not_stock,true)
        }else{
            helper.setGone(R.id.layout_not_stock,false)
        }
    }

}
