/*
 * Pairs a count with a total amount in the common-business Price type.
 */
package com.chaos.module_shop.store.model

import com.chaos.module_common_business.model.Price

data class OrderCommissionBean(
    val total: Int,
    val totalMoney: Price
)
