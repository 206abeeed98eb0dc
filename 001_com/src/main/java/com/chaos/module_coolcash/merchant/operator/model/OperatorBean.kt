/*
 * Operator record shown by OperatorAdapter; every field is nullable, and Serializable allows it to
 * be passed as one object.
 */
package com.chaos.module_coolcash.merchant.operator.model

import java.io.Serializable

data class OperatorBean(
    val id: String? = null,
    val name: String? = null,
    val operatorMobile: String? = null,
    val permissionList: List<Int>? = null,
    val accountNo: String? = null,
    val storeNo: String? = null
) : Serializable
