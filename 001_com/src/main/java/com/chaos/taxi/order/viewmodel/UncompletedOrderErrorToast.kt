/*
 * Shows the checkUncompletedOrder error message as a toast; a null message becomes an empty-string
 * toast.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.lib_common.utils.ToastUtil

// checkUncompletedOrder 失败回调。
internal object UncompletedOrderErrorToast : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtil.showToast(throwable.message ?: "")
    }
}
