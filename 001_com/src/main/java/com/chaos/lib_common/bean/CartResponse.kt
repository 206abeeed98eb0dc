package com.chaos.lib_common.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * merchantCartDTOS has no default, so every construction must pass a list explicitly.
 */
data class CartResponse(
    val gmtCreate: Long = 0L,
    val merchantCartDTOS: ArrayList<CartBean>,
    val userAccountId: String = "",
    val shopCartFull: Boolean = false
) : Serializable {
    /** The cart's aggregate order and its total, which an H5 page's orderAndPay pays at the cashier. */
    val aggregateOrderNo: String? = null
    val totalActualPrice: Price? = null
}
