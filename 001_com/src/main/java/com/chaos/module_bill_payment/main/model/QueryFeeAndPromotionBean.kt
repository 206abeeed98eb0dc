/*
 * Pairs a fee Price and a promotion Price; both are required, with no default and no null allowed.
 */
package com.chaos.module_bill_payment.main.model

import com.chaos.module_common_business.model.Price

data class QueryFeeAndPromotionBean(
    val fee: Price,
    val promotion: Price,
)
