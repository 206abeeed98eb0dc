package com.chaos.module_coolcash.international.model

import java.io.Serializable

/**
 * 微信支付宝实时汇率
 */
data class RateListBean(
    val alipayRateInfo: RateBean? = null,
    val wechatRateInfo: RateBean? = null,
) : Serializable
