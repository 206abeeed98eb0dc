/*
 * On checkOrder failure, shows the message or a fixed fallback as a toast, then passes null so a
 * waiting caller such as OrderCheckResumer still gets a result.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.lib_common.utils.ToastUtil
import com.chaos.taxi.order.model.TaxiOrderCheckResponse

// checkOrder 失败回调。
internal class OrderCheckErrorHandler(private val onResult: (TaxiOrderCheckResponse?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtil.showToast(throwable.message ?: "checkOrder error")
        onResult(null)
    }
}
