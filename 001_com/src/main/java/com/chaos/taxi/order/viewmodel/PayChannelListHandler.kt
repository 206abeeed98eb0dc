/*
 * Success path for the pay-channel list request, passing the response's data to the callback
 * unchanged.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.net_utils.net.BaseResponse
import com.chaos.taxi.order.model.PayChannelInfoBean

/**
 * ## 场景与目的
 * 把 postAccountList 的返回列表原样交给回调。
 *
 * ## 改动影响
 * - `data` 可能为空，这里不预判
 *
 */
internal class PayChannelListHandler(
    private val onResult: (List<PayChannelInfoBean>?) -> Unit
) : (BaseResponse<List<PayChannelInfoBean>>) -> Unit {
    /**
     * A missing data field is forwarded as null, which matches what the error handler sends.
     */
    override fun invoke(response: BaseResponse<List<PayChannelInfoBean>>) =
        onResult(response.data)
}
