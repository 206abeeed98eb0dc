package com.chaos.module_shop.help.model

import java.io.Serializable

/**
 *  参团
 */
data class HelpAddParmsBean(
    val activityId: String,
    val goodsId: String,
    val skuId: String,
    val addressId: String,
) : Serializable
