/*
 * Reports abaDelete success as onResult(true); the response's code and data are never inspected.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.net_utils.net.BaseResponse

// abaDelete 成功回调。
internal class AbaDeleteHandler(private val onResult: (Boolean) -> Unit) : (BaseResponse<Any?>) -> Unit {
    override fun invoke(baseResponse: BaseResponse<Any?>) {
        onResult(true)
    }
}
