/*
 * Pairs a required order number with an outPayOrderNo that may be null.
 */
package com.chaos.module_supper.web.model

data class CartSubmitResult(
	var orderNo: String,
	var outPayOrderNo: String?
)
