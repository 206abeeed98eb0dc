/*
 * Carries the result of creating a taxi order: order numbers plus two optional Price values, all
 * nullable with null defaults.
 */
package com.chaos.taxi.ride.model

import com.chaos.module_common_business.model.Price

data class CreateTaxiOrderBean(
    val price: Price? = null,
    val bizOrderNo: String? = null,
    val payOrderNo: String? = null,
    val outPayOrderNo: String? = null,
    val merchantNo: String? = null,
    val amount: Price? = null
)
