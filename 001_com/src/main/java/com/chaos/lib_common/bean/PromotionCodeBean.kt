package com.chaos.lib_common.bean

import java.io.Serializable

/**
 * @Description     : 促销码实体bean
 */
data class PromotionCodeBean(
    var activityNo: String = "",
    var discountAmount: Price = Price(),
    var marketingType: String = "",
    var activitySubject: String = "",
    var description: String = "",
    var effectiveDate: String = "",
    var expireDate: String = "",
    var promotionCode: String?,
    var voucherCouponLimit: Boolean = false,
    var shippingCouponLimit: Boolean = false
) : Serializable
