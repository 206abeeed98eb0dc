/*
 * Serializable immediate-delivery reply with a freight Price and texts; only serviceDesc may be
 * null.
 */
package com.chaos.module_shop.home.model

import com.chaos.module_shop.store.model.Price

import java.io.Serializable

data class ImmediateDeliveryResp(
    val freight: Price,
    val immediateDeliveryStr: String,
    val message: String,
    val serviceDesc: String? = null,
) : Serializable
