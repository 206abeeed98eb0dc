/*
 * Holds one order's amounts, currency, order number and merchant display details; every field is
 * optional and it is Serializable.
 */
package com.chaos.module_coolcash.transfer.model

import java.io.Serializable

data class MerchantAccount(
    val orderAmt: String? = null,
    val feeAmt:String?=null,
    val payAmt:String?=null,
    val currency:String?=null,
    val orderNo:String?=null,
    val bizType: String?=null,
    val merName:String?=null,
    val logoUrl:String?=null,
): Serializable
