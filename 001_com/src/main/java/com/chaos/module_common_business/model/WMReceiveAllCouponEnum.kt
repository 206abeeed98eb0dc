package com.chaos.module_common_business.model

/**
 * The code of WMReceiveAllCoupon: whether every coupon of the store was received, some of them or
 * none.
 */
enum class WMReceiveAllCouponEnum(val code: String) {
    ALL_SUCCESS("10"),
    PART("11"),
    ALL_FAIL("12")
}
