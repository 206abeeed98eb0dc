/*
 * Fills one customer row of a list: the item's nickname, mobile and bind time go into three text
 * views, and its image URL is loaded into a circular avatar with a shared placeholder and error
 * image.
 */
package com.chaos.module_shop.store.adapter

import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.store.model.SupplierUserBean

class MyCustomerAdapter @JvmOverloads constructor(layoutId: Int = R.layout.item_my_customer) :
        BaseQuickAdapter<SupplierUserBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: SupplierUserBean) {
        helper.getView<TextView>(R.id.tv_name)?.text = item.nickname
        helper.getView<TextView>(R.id.tv_phone)?.text = item.mobile
        helper.getView<TextView>(R.id.tv_date)?.text = item.bindTime
        GlideAdvancedHelper
                .getInstance(
                        mContext,
                        helper.getView<ImageView>(R.id.iv_avatar))
                .setUrl(item.imgUrl)
                //加载失败图
                .setError(R.color.E4E5EA)
                .setError(R.drawable.shadow_holder_place120_120)
                //加载占位图
                .setPlaceholder(R.drawable.shadow_holder_place120_120)
                //设置圆形
                .setCircle(true)
                .loadImage()
    }
}
