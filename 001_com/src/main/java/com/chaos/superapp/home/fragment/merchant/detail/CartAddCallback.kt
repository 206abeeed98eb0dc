/*
 * Forwards quantity events from the spec selection popup to the product detail fragment: add()
 * records the count locally and update() sends the changed quantity online.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.bean.CartBean
import com.chaos.superapp.home.dialog.CustomPropSelectPopView
import com.chaos.superapp.home.model.CartAddParmsBean

/**
 * 商品规格选择对话框数量修改回调
 */
class CartAddCallback(
    val fragment: ProductDetailFragment
) : CustomPropSelectPopView.IAdd() {

    override fun add(cartBean: CartBean, count: Int) {
        // 本地添加
        fragment.addCountOffLine(cartBean, count)
    }

    override fun update(addParmsBean: CartAddParmsBean) {
        // 线上数量修改
        fragment.updateCountOnLine(addParmsBean)
    }
}
