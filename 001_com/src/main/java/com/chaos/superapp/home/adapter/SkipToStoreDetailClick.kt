/*
 * Opens the product's detail through iSkipToStoreDetail with the store number and goods id, except
 * when goodsState is "11", where the press does nothing.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartProductBean
import kotlin.jvm.internal.Lambda

//跳转商品详情
class SkipToStoreDetailClick(
    private val item: CartProductBean,
    private val cartAdapter: CartAdapter2,
    private val productAdapter: CartAdapter2.CartProductAdapter2
) : Lambda<Unit>(1), Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        if (item.goodsState == "11") {
            return
        }
        cartAdapter.iSkipToStoreDetail.skip(
            productAdapter.data.storeNo,
            item.goodsId
        )
    }
}
