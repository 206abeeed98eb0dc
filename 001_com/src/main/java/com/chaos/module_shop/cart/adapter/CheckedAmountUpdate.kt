/*
 * Recomputes the selected total for one store's products and reports it through seleAmountChanged,
 * then fires checkStatusChanged with this item's state when every operable, checkable item shares
 * it. It is a (Unit) -> Unit, so it can be passed as a callback.
 */
package com.chaos.module_shop.cart.adapter

import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_shop.cart.adapter.ShopCartAdapter.CartProductAdapter2
import com.chaos.module_shop.store.model.CartProductBean

class CheckedAmountUpdate(
    private val productAdapter: CartProductAdapter2,
    private val item: CartProductBean
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        var amount = 0.00
        productAdapter.totalAmount = 0.00
        productAdapter.data.shopCartItemDTOS?.forEach {
            // An item counts only if it is checked and checkable, has goodsState "10" and
            // availableStock is not "0". For example, 2.5 x 2 plus 1.0 x 3 is reported as "8.0".
            if (it.checked && it.checkable && it.goodsState == "10" && it.availableStock != "0") {
                amount =
                    NumCalculateUtils.add(amount, NumCalculateUtils.mul(it.salePrice.amount, it.purchaseQuantity))
            }
        }
        productAdapter.seleAmountChanged.changed(null, amount.toString())

        /**
         * 判断全选按钮
         */
        val checked = item.checked
        var isAll = true
        productAdapter.data.shopCartItemDTOS?.filter { it.operateable && it.checkable }
            ?.forEach {
                if (checked != it.checked) {
                    isAll = false
                }
            }
        // If no item passes the filter, isAll stays true and the callback still fires.
        if (isAll)
            productAdapter.checkStatusChanged.checked(item.checked)
    }

}
