/*
 * Holds the added operator's mobile and account number; either may be null.
 */
package com.chaos.module_coolcash.merchant.operator.model

data class OperatorAddResponse(
    val operatorMobile: String? = null,
    val accountNo: String? = null
)
