package com.chaos.module_common_business.model

/**
 * @param coupon couponNo活动编号
 */
data class WMStoreCouponCustomerBean(var pos: Int,
                                     var coupon: WMCouponBean,
                                     var storeJoinNo:String?,
                                     var activityNo: String?)
