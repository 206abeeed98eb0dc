/*
 * Holds one optional mobile number string, null unless given explicitly.
 */
package com.chaos.module_coolcash.merchant.main.model

data class SmsCodeBean(
    val mobile: String? = null
)
