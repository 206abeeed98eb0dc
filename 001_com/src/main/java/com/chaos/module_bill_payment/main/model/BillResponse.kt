/*
 * Serializable bill response whose four parts all default to null, so callers must null-check
 * each; balances is a mutable list that copy() shares.
 */
package com.chaos.module_bill_payment.main.model

import java.io.Serializable

data class BillResponse(
    val supplier: SupplierBean? = null,
    val customer: CustomerBean? = null,
    val balances: MutableList<BalancesBean>? = null,
    val cardPasswordEntertainmentRespDTO: CardPasswordEntertainmentRespDTO? = null
) : Serializable {
}
