/*
 * Has the same shape as CashCloseEvent: an optional CashBusinessBean that defaults to null.
 */
package com.chaos.module_common_business.event

import com.chaos.module_common_business.model.CashBusinessBean

data class CashClosePaySdkEvent(var bean: CashBusinessBean? = null)
