/*
 * On configAddress failure, passes null to onResult before showing the error toast, so the
 * callback runs first.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.PointInfoBean

// configAddress 失败回调。
internal class ConfigAddressErrorHandler(private val onResult: (PointInfoBean?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onResult(null)
        ToastUtil.showToast(throwable.message ?: "configAddress error")
    }
}
