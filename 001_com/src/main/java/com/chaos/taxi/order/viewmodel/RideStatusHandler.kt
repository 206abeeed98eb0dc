/*
 * Extracts rideStatus from the pay status response; with null data onResult is not called, so
 * callers get nothing.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.net_utils.net.BaseResponse
import com.chaos.taxi.ride.model.TaxiPayStatus

// getRideStatus 成功回调。
internal class RideStatusHandler(private val onResult: (Int?) -> Unit) : (BaseResponse<TaxiPayStatus?>) -> Unit {
    override fun invoke(baseResponse: BaseResponse<TaxiPayStatus?>) {
        baseResponse.data?.let { onResult(it.rideStatus) }
    }
}
