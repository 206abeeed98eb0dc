/*
 * Holds one coupon's details as an immutable value. Every property is nullable and defaults to
 * null, so an instance can be built from any subset of fields. Amounts use AmtBean, while dates,
 * ratio, type and the usable flag stay strings.
 */
package com.chaos.module_coolcash.transfer.model

import com.chaos.module_coolcash.common.model.AmtBean

/**
 * The generated equals and copy cover all thirteen properties.
 */
data class CouponListBean(
    val ableCurrencyType: String? = null, // 支持币种
    val couponAmt: AmtBean? = null, // 面额
    val desc: String? = null, // 描述
    val discountRatio: String? = null, // 折扣比例
    val effectiveDate: String? = null, // 有效期
    val expireDate: String? = null, // 过期日期
    val no: String? = null, // 券标识
    val origin: String? = null,
    val sort: String? = null,
    val thresholdMoney: AmtBean? = null, // 门槛
    val title: String? = null, // 标题
    val type: String? = null, // 券类型
    val usable: String? = null // 是否可用
)
