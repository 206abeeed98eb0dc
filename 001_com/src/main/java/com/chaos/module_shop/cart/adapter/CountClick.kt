/*
 * Forwards a quantity tap on a product row to the cart adapter's onItemClick listener. It passes
 * the store's parent position, the row position, the count held in the shared IntRef, the stock as
 * an Int, the property ids and the store number.
 */
package com.chaos.module_shop.cart.adapter

import com.chaos.module_shop.cart.adapter.ShopCartAdapter.CartProductAdapter2
import com.chaos.module_shop.cart.adapter.ShopCartAdapter.CartProductAdapter2.ViewHolderProduct
import com.chaos.module_shop.common.utils.obj2Int
import com.chaos.module_shop.store.model.CartProductBean
import kotlin.jvm.internal.Ref

class CountClick(
    private val item: CartProductBean,
    private val cartAdapter: ShopCartAdapter,
    private val productAdapter: CartProductAdapter2,
    private val holder: ViewHolderProduct,
    private val countNum: Ref.IntRef
) : (Unit) -> Unit {


    override fun invoke(p1: Unit) {
        val ids: ArrayList<String> = ArrayList()
        // Collects each property's id in list order; null properties leave ids empty.
        item.properties?.forEach { sku ->
            ids.add(sku.id)
        }
        cartAdapter.onItemClick.countClick(
            productAdapter.parentPosition,
            holder.absoluteAdapterPosition,
            item,
            countNum.element,
            obj2Int(item.availableStock),
            ids,
            productAdapter.data.storeNo
        )
    }
}
