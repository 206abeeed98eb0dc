/*
 * Carries the coupons received in one payment result together with three separate activity-name
 * strings. Serializing either class works only if Price and the runtime list types are
 * serializable as well.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class CouponPayData(val receivedCouponList: List<ReceivedCoupon>?,
                          val activityNameZh: String,
                          val activityNameEn: String,
                          val activityNameKh: String): Serializable {

   /**
    * The string fields default to "" when omitted but still accept an explicit null. couponAmount,
    * thresholdAmount and businessTypeList have no default and must always be passed.
    */
   data class ReceivedCoupon(val couponNo: String? = "",
                             val couponTitle: String? = "",
                             val expireDate: String? = "",
                             val effectiveDate: String? = "",
                             val currencyType: String? = "",
                             val couponAmount: Price?,
                             val thresholdAmount: Price?,
                             val couponUsageDescribe: String? = "",
                             val businessTypeList: List<String>?,
                             val useLink: String? = "",
   ): Serializable
}
