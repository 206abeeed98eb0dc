/*
 * Reports collectAddress success as onResult(true) without reading the response's code or data.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.net_utils.net.BaseResponse

// collectAddress 成功回调。
internal class CollectAddressHandler(private val onResult: (Boolean) -> Unit) : (BaseResponse<Any?>) -> Unit {
    override fun invoke(baseResponse: BaseResponse<Any?>) {
        onResult(true)
    }
}
