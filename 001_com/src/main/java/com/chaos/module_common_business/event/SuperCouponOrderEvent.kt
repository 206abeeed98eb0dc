/*
 * Holds a read-only order number that may be null, so readers must check it.
 */
package com.chaos.module_common_business.event

data class SuperCouponOrderEvent(val orderNo: String?)
