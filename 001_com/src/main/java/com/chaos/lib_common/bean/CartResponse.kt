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

}
