package com.chaos.lib_common.utils

/**
 * Asks the cashier to query the wallet balance again; [popTag] names the page that asks (the
 * cashier reacts to [FragmentsManagerUtil.business_setPayPsw], after a payment password was set).
 */
data class CashQueryBalanceEvent(var popTag: String = "")
