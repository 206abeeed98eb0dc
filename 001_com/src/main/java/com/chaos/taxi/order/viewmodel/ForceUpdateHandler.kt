/*
 * Reports version info only when rspCd equals G1098; any other code yields onResult(null).
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.VersionBean

// forceUpdateApp 成功回调，仅在返回码为 G1098 时回传版本信息。
internal class ForceUpdateHandler(private val onResult: (VersionBean?) -> Unit) : (BaseResponse<VersionBean?>) -> Unit {
    override fun invoke(baseResponse: BaseResponse<VersionBean?>) {
        if (baseResponse.rspCd == "G1098") {
            // With G1098 but null data, onResult is not called at all.
            baseResponse.data?.let(onResult)
        } else {
            onResult(null)
        }
    }
}
