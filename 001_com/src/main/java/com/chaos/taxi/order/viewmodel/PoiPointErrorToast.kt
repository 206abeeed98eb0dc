/*
 * Shows a fixed poi error toast on any getPoiPoint failure and discards the throwable's message.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.lib_common.utils.ToastUtil

// getPoiPoint 失败回调。
internal object PoiPointErrorToast : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtil.showToast("poi error")
    }
}
