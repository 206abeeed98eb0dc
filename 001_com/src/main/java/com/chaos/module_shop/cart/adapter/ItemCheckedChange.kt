/*
 * Stores a row's new checked state in three places: on the item, in the product adapter's
 * per-position array, and in the shared ShopCartAdapter.itemMap keyed by the store's parent
 * position.
 */
package com.chaos.module_shop.cart.adapter

import com.chaos.module_shop.cart.adapter.ShopCartAdapter.CartProductAdapter2
import com.chaos.module_shop.cart.adapter.ShopCartAdapter.CartProductAdapter2.ViewHolderProduct
import com.chaos.module_shop.store.model.CartProductBean

class ItemCheckedChange(
    private val item: CartProductBean,
    private val productAdapter: CartProductAdapter2,
    private val holder: ViewHolderProduct
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        item.checked = p1
        productAdapter.itemCheckStatusArray.put(holder.adapterPosition, p1)
        ShopCartAdapter.itemMap.put(productAdapter.parentPosition, productAdapter.itemCheckStatusArray)

    }
}
