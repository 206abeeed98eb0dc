package com.chaos.taxi.order.viewmodel

import com.chaos.lib_common.utils.ToastUtil

/**
 * ## 场景与目的
 * 授权 POST 失败 → 回调 null，并用 toast 提示错误。
 *
 * ## 改动影响
 * - Toast 直接显示异常 message，为空时显示空串
 *
 */
internal class AuthDeeplinkErrorHandler(
    private val onResult: (String?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The callback gets null before the toast, so the caller learns of the failure even if the
        // message is blank.
        onResult(null)
        ToastUtil.showToast(e.message ?: "")
    }
}
