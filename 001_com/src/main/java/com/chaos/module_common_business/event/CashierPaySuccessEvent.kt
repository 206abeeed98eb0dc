/*
 * Carries a single result code which, like CashierPayEvent, defaults to -99.
 */
package com.chaos.module_common_business.event

data class CashierPaySuccessEvent(var resultCode: Int = -99)
