/*
 * Success callback that copies the coupon number and limit market types from a best-coupon
 * response onto the class-level bestCouponBody of MerchantDetailFragment.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment
import com.chaos.superapp.home.model.BestCouponBody

private object BestCouponHandler : (BaseResponse<BestCouponBody>) -> Unit {
    override fun invoke(response: BaseResponse<BestCouponBody>) {
        // When data is null, both fields are set to null, so earlier values are cleared rather
        // than kept.
        MerchantDetailFragment.bestCouponBody.couponNo = response.data?.couponNo
        MerchantDetailFragment.bestCouponBody.limitMarketTypes = response.data?.limitMarketTypes
    }
}
