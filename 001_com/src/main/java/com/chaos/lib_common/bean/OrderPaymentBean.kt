/*
 * Pairs a payment amount, kept as text, with a store name, and is Serializable.
 */
package com.chaos.lib_common.bean

import java.io.Serializable

data class OrderPaymentBean (
    var amount: String = "",
    var storeName: String = ""
): Serializable
