/*
 * Pairs a business code with its name; either one may be null.
 */
package com.chaos.module_coolcash.merchant.record.model

data class BizTypeBean(
    //业务码
    val code: String? = null,
    //业务名称
    val message: String? = null
)
