/*
 * Pairs nullable order info with order details that must not be null.
 */
package com.chaos.rpc.bean

data class IMOrderDetailBean(
    val orderInfo: IMOrderInfo?,
    val orderDetailForUser: IMOrderDetailForUser,

    )
