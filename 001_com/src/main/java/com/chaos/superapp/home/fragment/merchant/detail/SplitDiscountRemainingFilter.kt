/*
 * Predicate that keeps a cart product only when its purchase quantity exceeds discountCount,
 * meaning some units fall outside the discount.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.superapp.zcommon.util.obj2Int

internal object SplitDiscountRemainingFilter : (CartProductBean) -> Boolean {
    override fun invoke(product: CartProductBean): Boolean =
        product.purchaseQuantity.obj2Int() - product.discountCount > 0

}
