/*
 * Pairs orderNo and outPayOrderNo as required non-null strings with no defaults.
 */
package com.chaos.module_shop.cart.model

data class CartSubmitResult(
    var orderNo: String,
    var outPayOrderNo: String
)
