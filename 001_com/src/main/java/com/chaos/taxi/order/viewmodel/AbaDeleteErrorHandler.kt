/*
 * Maps any abaDelete failure to onResult(false), ignoring the throwable's type and message.
 */
package com.chaos.taxi.order.viewmodel

// abaDelete 失败回调。
internal class AbaDeleteErrorHandler(private val onResult: (Boolean) -> Unit) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onResult(false)
    }
}
