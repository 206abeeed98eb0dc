/*
 * Holds whether a store's coupons can be received, plus its coupon activities.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class WMStoreCouponsBean(val canReceiveCoupon: Boolean,
                              val activityContents: MutableList<WMCouponsBean>): Serializable {
}
