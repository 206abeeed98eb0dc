/*
 * Carries a cart reply: merchant cart groups plus the account, creation time and cart-full flag.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable

data class CartResponse(
  val gmtCreate: Long = 0L,
  val merchantCartDTOS: ArrayList<CartBean>,
  val userAccountId: String = "",
  val shopCartFull: Boolean = false
) : Serializable
