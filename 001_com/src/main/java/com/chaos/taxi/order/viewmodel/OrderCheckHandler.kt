/*
 * Passes the response data straight to onResult, so null data and a failure both reach the caller
 * as null.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.net_utils.net.BaseResponse
import com.chaos.taxi.order.model.TaxiOrderCheckResponse

// checkOrder 成功回调。
internal class OrderCheckHandler(private val onResult: (TaxiOrderCheckResponse?) -> Unit) : (BaseResponse<TaxiOrderCheckResponse?>) -> Unit {
    override fun invoke(baseResponse: BaseResponse<TaxiOrderCheckResponse?>) {
        onResult(baseResponse.data)
    }
}
