/*
 * Describes one recent payment through string fields only, each nullable with a null default;
 * Serializable lets an instance go through Java serialization.
 */
package com.chaos.module_bill_payment.main.model

import java.io.Serializable

data class RecentPaymentBean(
    val paymentCategory: String?= null,
    val billCode: String? = null,
    val customerCode: String? = null,
    val supplierCode: String? = null,
    val supplierName: String? = null,
    val paymentCategoryIcon: String? = null,
    val currency: String? = null,
    val apiCredential: String? = null
): Serializable
