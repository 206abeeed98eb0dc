package com.chaos.module_bill_payment.main.model

//更新订单金额事件
data class AmountModifiedEvent (val paymentAmountRes : UpdatePaymentAmountResponse? = null)
