package com.chaos.module_coolcash.international.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * 微信支付宝实时汇率
 */
data class RateBean(
    val sourceAmt: Price? = null,
    val targetAmt: Price? = null
) : Serializable
