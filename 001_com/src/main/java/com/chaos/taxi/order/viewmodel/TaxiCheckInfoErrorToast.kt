package com.chaos.taxi.order.viewmodel

import com.chaos.lib_common.utils.ToastUtil

/**
 * ## 场景与目的
 * 把 postTaxiCheckInfo 的错误用 toast 提示。
 *
 * ## 改动影响
 * - toast 显示异常 message，兜底是空串
 *
 */
internal object TaxiCheckInfoErrorToast : (Throwable) -> Unit {
    /**
     * A null exception message falls back to an empty string, which still triggers a toast.
     */
    override fun invoke(e: Throwable) = ToastUtil.showToast(e.message ?: "")
}
