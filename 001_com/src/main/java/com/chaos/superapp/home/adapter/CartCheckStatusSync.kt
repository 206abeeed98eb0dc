/*
 * After an item's check state changes, this recomputes the amounts. If every operable and
 * checkable item in the store now shares that item's state, it reports that state as the
 * store-wide one; with no such items, it always reports.
 */
package com.chaos.superapp.home.adapter

import com.chaos.lib_common.bean.CartProductBean
import kotlin.jvm.internal.Lambda

class CartCheckStatusSync(private val cartAdapter: ShopCartAdapter.CartProductAdapter2, private val item: CartProductBean) : Lambda<Unit>(1), (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        cartAdapter.updateAmount()
        val check = item.checked
        var isAllCheck = true
        cartAdapter.data.shopCartItemDTOS?.filter { it.operateable == true && it.checkable == true }
                ?.forEach { if (it.checked != check) isAllCheck = false }
        if (isAllCheck) cartAdapter.checkStatusChanged.checked(item.checked)
    }
}
