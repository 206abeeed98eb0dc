package com.chaos.taxi.order.viewmodel

import com.chaos.module_common_business.model.TaxiCheckInfoResponse
import com.chaos.net_utils.net.BaseResponse

/**
 * ## 场景与目的
 * postTaxiCheckInfo 成功后，把**非空**的 info 交给回调。
 * info 为 null 时直接丢弃。
 *
 * ## 改动影响
 * - 这里不持有任何 Activity 指针，纯函数转发
 *
 * @param onResult 有 info 时投递点
 */
internal class TaxiCheckInfoHandler(
    private val onResult: (TaxiCheckInfoResponse) -> Unit
) : (BaseResponse<TaxiCheckInfoResponse>) -> Unit {
    override fun invoke(response: BaseResponse<TaxiCheckInfoResponse>) {
        // When data is null nothing is delivered and no error path runs, so the caller gets no
        // callback at all.
        response.data?.let(onResult)
    }
}
