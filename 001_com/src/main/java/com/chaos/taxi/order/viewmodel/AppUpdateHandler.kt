package com.chaos.taxi.order.viewmodel

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.AppUpdateBean

/**
 * ## 场景与目的
 * 版本更新结果解包后的转发专用 handler。这里**只负责把非空的 AppUpdateBean 传出去**。
 *
 * ## 改动影响
 * - 本 handler 完全不碰 ViewModel
 *
 * @param onResult 有数据时的回调
 */
internal class AppUpdateHandler(
    private val onResult: (AppUpdateBean) -> Unit
) : (BaseResponse<AppUpdateBean>) -> Unit {
    override fun invoke(response: BaseResponse<AppUpdateBean>) {
        // A null data is dropped silently and the callback is not invoked.
        response.data?.let(onResult)
    }
}
