/*
 * Opens the store detail for the row's storeNo through the adapter callback; any exception it
 * throws is caught and dropped.
 */
package com.chaos.module_shop.cart.adapter

import com.chaos.module_shop.store.model.CartBean

internal class ShopCartSkipToStore(
    private val adapter: ShopCartAdapter,
    private val item: CartBean,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) = runCatching {
        adapter.iSkipToStoreDetail.skip(item.storeNo)
    }.let {}
}
