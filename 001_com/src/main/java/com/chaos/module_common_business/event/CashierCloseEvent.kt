/*
 * Holds an order number, a result code and a third-pay type, which default to empty, 241 and 0.
 */
package com.chaos.module_common_business.event

data class CashierCloseEvent(var orderNo: String = "", var resultCode: Int = 241, var thirdPayType: Int = 0)
