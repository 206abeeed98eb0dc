/*
 * Passes spec popup events to the product detail fragment for local add, online update and online
 * add. On update it also bumps a counter and label that it shares with the caller through Ref
 * holders.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.widget.TextView

import com.chaos.lib_common.bean.CartBean
import com.chaos.superapp.home.dialog.CustomPropSelectPopView
import com.chaos.superapp.home.model.CartAddParmsBean

import kotlin.jvm.internal.Ref

/**
 * 商品规格选择对话框数量修改回调
 */
class CartCountAddCallback(
    val fragment: ProductDetailFragment,
    val countNum: Ref.IntRef,
    val countTv: Ref.ObjectRef<TextView>,
) : CustomPropSelectPopView.IAdd() {

    override fun add(cartBean: CartBean, count: Int) {
        // 本地添加
        fragment.addCountOffLine(cartBean, count)
    }

    override fun update(addParmsBean: CartAddParmsBean) {
        // 线上数量修改
        fragment.updateCountOnLine(addParmsBean)
        // 同步更改基础数量UI
        countTv.element.text = (++countNum.element).toString()
    }

    override fun addOnLine(addParmsBean: CartAddParmsBean) {
        // 线上添加到购物车
        fragment.addCountOnLine(addParmsBean)
    }
}
