/*
 * Describes a super discount coupon offer as a summary holding title and maximum reduction
 * amounts, a list of coupon packages, and each package's coupon items; every field is nullable
 * with a default.
 */
package com.chaos.module_common_business.model

import java.util.ArrayList

/**
 * 超级折扣券
 */
data class SuperCouponBean(
    val titleName: String? = "",
    val maxReductionTitleName: String? = "",
    val maxReductionAmount: String? = "",
    val maxMegaDiscountAmount: String? = "",
    val couponPackageList: ArrayList<CouponBean>? = null
) {
    /**
     * A coupon package; counts, price and values are held as strings, and the amount fields
     * default to null rather than empty.
     */
    data class CouponBean(
        val packageCode: String? = "",
        val packageName: String? = "",
        val couponCount: String? = "",
        val maxReductionAmount: String? = null,
        val maxMegaDiscountAmount: String? = null,
        val price: String? = null,
        val totalFaceValue: String? = null,
        val packageType: String? = null,
        val itemList: ArrayList<CouponItemBean>? = null
    )

    /**
     * A single coupon within a package, with its quantity and face value.
     */
    data class CouponItemBean(
        val outCouponId: String? = "",
        val singleQuantity: String? = "",
        val faceValue: String? = "",
    )
}
