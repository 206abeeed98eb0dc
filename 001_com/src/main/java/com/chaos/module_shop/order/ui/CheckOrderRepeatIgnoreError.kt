/*
 * Error callback that swallows every throwable passed to it without action.
 */
package com.chaos.module_shop.order.ui

object CheckOrderRepeatIgnoreError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // errors are ignored
    }
}
