/*
 * Plain holder for a token and a serial number, both nullable and defaulting to null.
 */
package com.chaos.module_coolcash.merchant.main.model

data class SmsCodeCheckBean(
    val token: String? = null,
    val serialNumber: String? = null
)
