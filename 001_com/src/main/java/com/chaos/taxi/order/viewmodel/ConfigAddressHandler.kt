/*
 * Forwards response data to onResult as is, so null data looks the same to the caller as a
 * failure.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.net_utils.net.BaseResponse

// configAddress 成功回调。
internal class ConfigAddressHandler(private val onResult: (PointInfoBean?) -> Unit) : (BaseResponse<PointInfoBean?>) -> Unit {
    override fun invoke(baseResponse: BaseResponse<PointInfoBean?>) {
        onResult(baseResponse.data)
    }
}
