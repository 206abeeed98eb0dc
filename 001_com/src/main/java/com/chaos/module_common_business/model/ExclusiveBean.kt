/*
 * Keeps six string parameters between calls, with "-1" meaning unset. hasChange compares a new set
 * against the stored one and then stores it, so each call reports change relative to the previous
 * call. clear returns every field to unset, so the next call is treated as a first call.
 */
package com.chaos.module_common_business.model

import com.chaos.module_common_business.util.LogUtils

data class ExclusiveBean (
    var payWayType:String? = "-1",
    var receiverLat:String? = "-1",
    var receiverLon:String? = "-1",
    var couponNo:String? = "-1",
    var deliverCouponNo:String? = "-1",
    var promoCode:String? = "-1"
) {
    fun clear() {
        payWayType = "-1"
        receiverLat = "-1"
        receiverLon = "-1"
        couponNo = "-1"
        deliverCouponNo = "-1"
        promoCode = "-1"
    }

    // Stores the given values and reports whether any of them differs from the stored ones;
    // fields still unset ("-1") take the new value first. Nothing changes without a location.
    fun hasChange(
        payWay:String? = "",
        lat:String? = "",
        lon:String? = "",
        coupon:String? = "",
        deliverCoupon:String? = "",
        promo:String? = ""
    ): Boolean {
        LogUtils.d("hasChange: $payWayType $receiverLat $receiverLon $couponNo $deliverCouponNo $promoCode")
        var result = false
        // Lat and lon default to empty, so a call that omits them returns false and leaves every
        // field untouched.
        if (lat.isNullOrEmpty() || lon.isNullOrEmpty()) {
            return result
        }

        if (payWayType == "-1") {
            payWayType = payWay
        }
        // If either coordinate is unset, both are replaced, which keeps the pair consistent.
        if (receiverLat == "-1" || receiverLon == "-1") {
            receiverLat = lat
            receiverLon = lon
        }
        if (couponNo == "-1") {
            couponNo = coupon
        }
        if (deliverCouponNo == "-1") {
            deliverCouponNo = deliverCoupon
        }
        if (promoCode == "-1") {
            promoCode = promo
        }

        // Example: after clear, hasChange("1","11","104") fills all fields first, so the result is
        // false; a later hasChange("2","11","104") returns true.
        result = payWayType != payWay
                || receiverLat != lat
                || receiverLon != lon
                || couponNo != coupon
                || deliverCouponNo != deliverCoupon
                || promoCode != promo
        payWayType = payWay
        receiverLat = lat
        receiverLon = lon
        couponNo = coupon
        deliverCouponNo = deliverCoupon
        promoCode = promo
        LogUtils.d("hasChange $result: $payWayType $receiverLat $receiverLon $couponNo $deliverCouponNo $promoCode")
        return result
    }
}
