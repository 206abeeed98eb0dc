package com.chaos.superapp.home.model

/**
 * Answer to placing a delivery order: the order number, and the pay-order number the cashier
 * takes (absent for orders paid on delivery).
 */
data class CartSubmitResult(
    var orderNo: String = "",
    var outPayOrderNo: String? = null
)
