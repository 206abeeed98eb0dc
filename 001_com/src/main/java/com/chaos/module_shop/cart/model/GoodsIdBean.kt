/*
 * Pairs an integer index with an optional goods-id string.
 */
package com.chaos.module_shop.cart.model

import java.io.Serializable

/**
 * goodsIds defaults to null, so callers must handle its absence.
 */
data class GoodsIdBean(var index: Int, var goodsIds: String? = null) : Serializable
