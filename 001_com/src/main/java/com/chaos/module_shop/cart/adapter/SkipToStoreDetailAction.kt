/*
 * Opens the store detail page for a tapped cart product, passing its store number, goodsId and sp.
 */
package com.chaos.module_shop.cart.adapter

import com.chaos.module_shop.cart.adapter.ShopCartAdapter.CartProductAdapter2
import com.chaos.module_shop.store.model.CartProductBean

internal class SkipToStoreDetailAction(
    private val item: CartProductBean,
    private val shopCartAdapter: ShopCartAdapter,
    private val productAdapter: CartProductAdapter2
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // A goodsState of "11" makes the tap do nothing.
        if (item.goodsState == "11") {
            return
        }
        // runCatching keeps any failure in the skip callback out of the click handler.
        runCatching {
            shopCartAdapter.iSkipToStoreDetail.skip(
                productAdapter.data?.storeNo ?: "", item.goodsId, item.sp ?: ""
            )
        }
    }

}
