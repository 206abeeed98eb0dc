package com.chaos.module_bill_payment.main.model

import java.io.Serializable

/**
 * 用户信息
 */
data class CustomerBean(
        val nameEn: String? = null,
        val code: String? = null,
        val id: String? = null,
        val name: String? = null
): Serializable
