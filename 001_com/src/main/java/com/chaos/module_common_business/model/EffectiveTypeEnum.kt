package com.chaos.module_common_business.model

/**
 * How a coupon's validity is given (WMCouponBean.effectiveType.code): a fixed date range
 * (effectDate - expireDate) or a number of days after the coupon is taken (afterExpire).
 */
enum class EffectiveTypeEnum(val code: String) {
    FIXED_DATE("10"),
    FIXED_DURATION("11")
}
