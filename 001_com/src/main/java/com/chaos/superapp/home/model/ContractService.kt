/*
 * Immutable, serializable record of fee deduction settings; deductFee is a Double, its bounds
 * Ints.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class ContractService(
    val currency: String,
    val deductFee: Double,
    val maxDeductFee: Int,
    val minDeductFee: Int,
    val poundageRule: Int,
    val ruleType: Int,
    val serviceType: Int,
    val version: String
):Serializable
