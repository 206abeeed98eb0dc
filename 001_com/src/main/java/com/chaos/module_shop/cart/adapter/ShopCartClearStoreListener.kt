/*
 * Removes a store row from the shared data list and redraws the whole list; runCatching discards
 * any exception, so a failure passes silently and clear still returns Unit.
 */
package com.chaos.module_shop.cart.adapter

import com.chaos.module_shop.store.model.CartBean

internal class ShopCartClearStoreListener(
    private val datas: MutableList<CartBean>,
    private val item: CartBean,
    private val adapter: ShopCartAdapter,
) : ShopCartAdapter.IClearStoreItem {
    override fun clear() = runCatching {
        datas.remove(item)
        adapter.notifyDataSetChanged()
    }.run {}
}
