/*
 * Holds one biller record, with payment and fee limits in USD and KHR as Price values and the
 * remaining merchant, settlement and status details as plain strings. Every property is nullable
 * and defaults to null, so a record can be built with only the fields that are known.
 */
package com.chaos.module_bill_payment.main.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * Being a data class, equality, hashCode and copy cover all thirty properties. Java serialization
 * of an instance fails at runtime if a non-null Price field holds a value that is not
 * Serializable.
 */
data class BillerBean(
    val maxFeeKhr: Price?=null,
    val payeeMerChargeStandard: String?=null,
    val feeInDistribution: String?=null,
    val maxPaymentAmountUsd: Price?=null,
    val payeeMerNo: String?=null,
    val minPaymentAmountUsd: Price?=null,
    val billSettlementCycle: String?=null,
    val minFeeUsd:Price?=null,
    val apiCredential: String?=null,
    val delState: String?=null,
    val logo: String?=null,
    val currency: String?=null,
    val id: String?=null,
    val minFeeKhr: Price?=null,
    val minPaymentAmountKhr: Price?=null,
    val verifyBillFileSendWay: String?=null,
    val changeReason: String?=null,
    val paymentCategory: String?=null,
    val allowExceedPayment: String?=null,
    val updateTime: String?=null,
    val completed: String?=null,
    val payeeMerName: String?=null,
    val version: String?=null,
    val feeDistributionRatio: String?=null,
    val maxPaymentAmountKhr: Price?=null,
    val createTime: String?=null,
    val maxFeeUsd: Price?=null,
    val allowPartialPayment: String?=null,
    val feeSettlementCycle: String?=null,
    val status: String?=null,
): Serializable
