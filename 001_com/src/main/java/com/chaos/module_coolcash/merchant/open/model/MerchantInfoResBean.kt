/*
 * Carries a merchant's number, name and bound mobile number, all nullable and Serializable.
 */
package com.chaos.module_coolcash.merchant.open.model

import java.io.Serializable

data class MerchantInfoResBean(
    val merchantNo: String? = null,
    val merchantName: String? = null,
    val bindingMobile: String? = null
) : Serializable
