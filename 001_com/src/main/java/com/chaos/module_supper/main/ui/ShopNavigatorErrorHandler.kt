/*
 * Prints the stack trace of a shop navigator failure and does nothing else.
 */
package com.chaos.module_supper.main.ui

internal object ShopNavigatorErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
