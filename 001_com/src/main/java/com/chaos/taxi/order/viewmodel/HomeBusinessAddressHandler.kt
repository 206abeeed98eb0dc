/*
 * Copies the returned address list into SharedDataRepository as a mutable list; a null response or
 * null data leaves the stored addresses untouched.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.taxi.common.model.SharedDataRepository

// getHomeBusinessAddress 成功回调，更新家/公司地址。
internal object HomeBusinessAddressHandler : (BaseResponse<List<PointInfoBean>?>?) -> Unit {
    override fun invoke(response: BaseResponse<List<PointInfoBean>?>?) {
        response?.data?.let { list ->
            SharedDataRepository.updateHbAddress(list.toMutableList())
        }
    }
}
