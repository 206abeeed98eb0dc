/*
 * Carries one bill's payment details as an immutable value, holding amounts as Price objects while
 * fee percentages, dates, codes and states stay raw unparsed strings. Every field is nullable and
 * defaults to null, so any subset can be supplied by name.
 */
package com.chaos.module_bill_payment.main.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * Implements Serializable, so serializing an instance throws NotSerializableException if any
 * non-null Price value is not itself serializable.
 */
data class BalancesBean(
    val billAmount: Price? = null,
    val minAmount: Price? = null,
    val currency: String? = null,
    val paymentToken: String? = null,
    val totalAmount: Price? = null,
    val maxAmount: Price? = null,
    val balance: Price? = null,
    val feeType: String? = null,
    val feeAmount: Price? = null,
    val marketingBreaks: Price? = null,
    val customerFeePercentage: String? = null,
    val supplierFeePercentage: String? = null,
    val chargeType: String? = null,
    val lastPayDate: String? = null,
    val lastDueDate: String? = null,
    val lastBillDate: String? = null,
    val billNo: String? = null,
    val customerPhone: String? = null,
    val billState: String? = null,
    val notes: String? = null,
    val otherCurrencyAmounts: Price? = null,
    val paymentCategoryName: String? = null,
    val billCode: String? = null,
    val actualPaymentCurrency: String? = null,
    val orderTime: String? = null,
    val billItmeName: String? = null,
    val paymentCategory: String? = null
) : Serializable
