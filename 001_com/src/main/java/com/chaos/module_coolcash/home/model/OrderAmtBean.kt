/*
 * Pairs an amount in minor units with its currency code; both must be passed explicitly.
 */
package com.chaos.module_coolcash.home.model

import java.io.Serializable

data class OrderAmtBean(
    //交易金额，为最小货币单位
    val cent: String?,
    //货币种类
    val cy: String?
) : Serializable
