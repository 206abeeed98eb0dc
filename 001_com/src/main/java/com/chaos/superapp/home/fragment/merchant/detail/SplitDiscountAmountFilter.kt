/*
 * Predicate that keeps a cart product only when its total discount amount, converted with
 * obj2Double, is greater than zero.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.bean.CartProductBean
import com.chaos.module_common_business.model.obj2Double

internal object SplitDiscountAmountFilter : (CartProductBean) -> Boolean {
    override fun invoke(product: CartProductBean): Boolean =
        product.totalDiscountAmount?.amount.obj2Double() > 0.0

}
