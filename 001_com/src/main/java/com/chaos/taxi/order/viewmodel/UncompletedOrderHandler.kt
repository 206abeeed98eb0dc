/*
 * Calls onResult only with non-null data, which matches its non-null parameter type; a response
 * without data triggers no callback, so callers never see that case.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.module_common_business.model.TaxiCheckInfoResponse
import com.chaos.net_utils.net.BaseResponse

// checkUncompletedOrder 成功回调，仅在有数据时回传。
internal class UncompletedOrderHandler(private val onResult: (TaxiCheckInfoResponse) -> Unit) : (BaseResponse<TaxiCheckInfoResponse?>) -> Unit {
    override fun invoke(baseResponse: BaseResponse<TaxiCheckInfoResponse?>) {
        baseResponse.data?.let(onResult)
    }
}
