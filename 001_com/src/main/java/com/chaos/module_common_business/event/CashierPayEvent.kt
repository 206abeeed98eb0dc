/*
 * Carries a single result code that defaults to -99 when none is given.
 */
package com.chaos.module_common_business.event

data class CashierPayEvent(var resultCode: Int = -99)
