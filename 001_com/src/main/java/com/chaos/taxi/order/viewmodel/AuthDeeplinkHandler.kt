package com.chaos.taxi.order.viewmodel

import com.chaos.net_utils.net.BaseResponse
import com.chaos.taxi.order.model.PostAccountAuthResponse

/**
 * ## 场景与目的
 * 把 postAccountAuth 成功且返回非空 deeplink 的响应投递给回调；
 * response 为空、body 无 data 或没有 deeplink 字段时直接丢弃。
 *
 * ## 改动影响
 * - null deeplink 时**不视为错误**，也不回调
 *
 * @param onResult deeplink 非空时的投递点
 */
internal class AuthDeeplinkHandler(
    private val onResult: (String) -> Unit
) : (BaseResponse<PostAccountAuthResponse>?) -> Unit {
    override fun invoke(response: BaseResponse<PostAccountAuthResponse>?) {
        // Any null link in the chain means the callback never runs, and no error or toast is
        // raised either.
        response?.data?.deeplink?.let(onResult)
    }
}
