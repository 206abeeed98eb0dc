/*
 * On collectAddress failure, shows the throwable's message as a toast, or fixed text when the
 * message is null, then reports onResult(false).
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.lib_common.utils.ToastUtil

// collectAddress 失败回调。
internal class CollectAddressErrorHandler(private val onResult: (Boolean) -> Unit) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtil.showToast(throwable.message ?: "collectAddress error")
        onResult(false)
    }
}
