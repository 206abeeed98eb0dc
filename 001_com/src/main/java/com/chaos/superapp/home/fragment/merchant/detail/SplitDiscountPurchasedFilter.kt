/*
 * Predicate that keeps a cart product only when its purchase quantity, converted with obj2Int, and
 * its discountCount both exceed zero.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.superapp.zcommon.util.obj2Int

internal object SplitDiscountPurchasedFilter : (CartProductBean) -> Boolean {
    override fun invoke(product: CartProductBean): Boolean =
        product.purchaseQuantity.obj2Int() > 0 && product.discountCount > 0

}
