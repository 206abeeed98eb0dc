package com.chaos.taxi.order.model

import java.io.Serializable

/**
 * Serializable, so every nested bean type must be Serializable too. The selected and isExpanded
 * fields are mutable view state.
 */
data class PostCouponResponse(
    val couponBizTypeDTOList: List<CouponBizTypeBean>? = null,
    var appUserCouponListRespDTO: TaxiCouponInfoBean? = null,
    val coupons: List<TaxiCouponInfoBean>? = null,
    //是否选中
    var selected: Boolean = false,
    var isExpanded: Boolean = false,
    // 1 when the coupon needs the route again (prices are asked anew)
    var isFull: Int? = null,
) : Serializable
