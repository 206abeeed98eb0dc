/*
 * Success path for the account-auth list request, handing the response's data to the callback
 * unchanged.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.net_utils.net.BaseResponse
import com.chaos.taxi.order.model.AccountAuthInfoBean

/**
 * ## 场景与目的
 * 把 payToolList 的返回列表原样交给回调。
 *
 * ## 改动影响
 * - `data` 可能为空，原样透传
 *
 */
internal class AccountAuthListHandler(
    private val onResult: (List<AccountAuthInfoBean>?) -> Unit
) : (BaseResponse<List<AccountAuthInfoBean>>) -> Unit {
    /**
     * There is no null or empty check, so a response without data reaches onResult as null, the
     * same value the error handler sends.
     */
    override fun invoke(response: BaseResponse<List<AccountAuthInfoBean>>) =
        onResult(response.data)
}
