/*
 * Handles a failed cart-list query by only printing the throwable's stack trace.
 */
package com.chaos.superapp.home.viewmodel

/** ----- queryCartList 失败回调处理器 ----- */

object CartListErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
