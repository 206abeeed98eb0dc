/*
 * Promotion code, its discount price, a title and an untyped khrAmount; every field defaults to
 * null.
 */
package com.chaos.module_shop.main.model

import com.chaos.module_common_business.model.Price

data class PromotionCodeDTO(
    var khrAmount: Any? = null,
    var promotionCode: String? = null,
    var promotionCodeDiscount: Price? = null,
    var title: String? = null
)
