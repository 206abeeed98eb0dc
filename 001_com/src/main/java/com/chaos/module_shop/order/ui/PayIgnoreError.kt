/*
 * Error callback that discards every throwable it receives without action.
 */
package com.chaos.module_shop.order.ui

object PayIgnoreError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // errors are ignored
    }
}
