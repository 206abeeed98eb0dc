/*
 * Posts the coupon list from a validate-activity response to the shared validateActivity holder on
 * CartViewModel's companion.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.user.model.CouponBean

internal object CartViewModelValidateActivityCallback : (BaseResponse<List<CouponBean>>) -> Unit {
    override fun invoke(response: BaseResponse<List<CouponBean>>) {
        // A response with null data is ignored, so observers keep their last list and get no
        // update.
        if (response.data != null) {
            CartViewModel.validateActivity?.postValue(response.data)
        }
    }
}
