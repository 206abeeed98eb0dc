/*
 * Wraps one order id in a data class whose id can be reassigned.
 */
package com.chaos.module_common_business.awl

data class WakePaymentEvent(var orderId:String)
