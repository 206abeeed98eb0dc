/*
 * Models a mega coupon offer as a title, a minimum coupon threshold and a list of coupons with
 * validity dates and quantities.
 */
package com.chaos.module_common_business.model

import java.util.ArrayList

data class SuperCouponMegaBean(
    val title: String? = "",
    val minCouponThreshold: String? = "",
    val itemList: ArrayList<CouponBean>? = null
) {
    /**
     * Threshold and coupon amounts use AmountBean; every other field is a nullable string
     * defaulting to empty.
     */
    data class CouponBean(
        val couponNo: String? = "",
        val couponCode: String? = "",
        val effectiveDate: String? = "",
        val expireDate: String? = "",
        val title: String? = "",
        val couponQuantity: String? = "",
        val thresholdMoney: AmountBean? = null,
        val couponMoney: AmountBean? = null,
    )
}
