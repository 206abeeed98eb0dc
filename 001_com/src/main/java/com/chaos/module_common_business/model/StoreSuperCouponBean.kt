/*
 * Carries coupon package fields as nullable strings that default to empty, so callers must still
 * handle null.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class StoreSuperCouponBean(
    val packageTag: String? = "",
    val maxReductionAmountTag: String? = "",
    val id: String? = "",
    val packageCode: String? = "",
    val maxReductionAmount: String? = "",
    val couponPackageTagType: String? = ""
):Serializable
