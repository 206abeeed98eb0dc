/*
 * Passes a CartDeleteCallback, built from the same row, item and position, to ichange.doDelete;
 * the row is removed only when that callback's delete() is called.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.superapp.databinding.ItemCartProductShopBinding
import kotlin.jvm.internal.Lambda

class CartDeleteConfirmed(private val shopCartAdapter: ShopCartAdapter, private val cartAdapter: ShopCartAdapter.CartProductAdapter2, private val position: Int, private val binding: ItemCartProductShopBinding, private val item: CartProductBean) : Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        shopCartAdapter.ichange.doDelete(CartDeleteCallback(shopCartAdapter, cartAdapter, position, binding, item))
    }
}
