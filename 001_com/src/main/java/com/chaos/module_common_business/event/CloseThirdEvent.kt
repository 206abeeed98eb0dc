/*
 * Event carrying a result code that defaults to OrderStatusBean's pay-fail state.
 */
package com.chaos.module_common_business.event

import com.chaos.module_common_business.model.OrderStatusBean

data class CloseThirdEvent(
    var resultCode: Int = OrderStatusBean.PAYSTATE_PAY_FAIL
)
