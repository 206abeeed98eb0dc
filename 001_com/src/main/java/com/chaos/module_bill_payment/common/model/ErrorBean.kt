/*
 * Holds an error code and message; both default to null when absent.
 */
package com.chaos.module_bill_payment.common.model

data class ErrorBean(val code: String? = null, val message: String? = null)
