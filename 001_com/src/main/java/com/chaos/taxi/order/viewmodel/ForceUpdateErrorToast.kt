/*
 * On forceUpdateApp failure, shows "update error:" plus the message as a toast; a null message
 * shows as the text null.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.lib_common.utils.ToastUtil

// forceUpdateApp 失败回调。
internal object ForceUpdateErrorToast : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtil.showToast("update error:${throwable.message}")
    }
}
