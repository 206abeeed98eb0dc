/*
 * Carries an optional CashBusinessBean, which is null by default, as mutable data.
 */
package com.chaos.module_common_business.event

import com.chaos.module_common_business.model.CashBusinessBean

data class CashCloseEvent(var bean: CashBusinessBean? = null)
