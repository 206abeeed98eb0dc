package com.chaos.module_bill_payment.main.model

/**
 * 订单金额对象
 */
data class AmtBean(val cent: String? = null, val cy: String? = null)
