/*
 * Holds an operator's mobile, two name fields and number, each nullable and defaulting to null,
 * and is Serializable.
 */
package com.chaos.module_coolcash.merchant.record.model

import java.io.Serializable

data class OperatorItemBean(
    val operatorMobile: String? = null,
    val name: String? = null,
    val operatorNo: String? = null,
    val operatorName: String? = null
) : Serializable
