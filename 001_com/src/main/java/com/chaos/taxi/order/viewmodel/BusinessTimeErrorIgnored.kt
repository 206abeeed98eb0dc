/*
 * Stateless singleton that swallows checkBusinessTime errors: no toast, no callback, nothing
 * rethrown.
 */
package com.chaos.taxi.order.viewmodel

// checkBusinessTime 失败回调，忽略错误。
internal object BusinessTimeErrorIgnored : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
