/*
 * Immutable value holding a currency string, a payable price, a total trial price and a trial id.
 */
package com.chaos.superapp.order.model

import com.chaos.lib_common.bean.Price

data class traild(
    val currency: String,

    val payableMoney: Price,

    /**
     * 总共试用金额
     */
    val totalTrialPrice: Price,

    /**
     * 试用id
     */
    val trialId: String
)
