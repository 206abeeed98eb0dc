/*
 * Holds a phone number and an invalid-minute value as nullable strings.
 */
package com.chaos.module_coolcash.merchant.transfer.model

data class BankAddResponse(
    val phoneNum: String? = null,
    val invalidMinute: String? = null
)
