package com.chaos.module_common_business.model

/**
 * 用于支付方式转移的支付key
 */
data class PayTransferKey(val index: String, val publicKey: String)
