/*
 * Gathers the new and old addresses, the extra cost, the old delivery fee, the payment method and
 * the actual amount paid.
 */
package com.chaos.superapp.order.model

import com.chaos.module_common_business.model.Price
import com.chaos.superapp.home.model.AddressBean

data class ModifyAddressPopViewBean(
    var newAddress: AddressBean? = null,
    var oldAddress: AddressBean? = null,
    var increaseCost:ModifyAddressCostTimeBean? = null,
    var oldDeliveryFee: Price? = null,
    var paymentMethod: String? = "10",
    var actualPayAmount:Price? = null
)
