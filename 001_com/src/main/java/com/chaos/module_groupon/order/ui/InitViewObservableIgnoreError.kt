/*
 * An error handler that deliberately ignores the error.
 */
package com.chaos.module_groupon.order.ui

internal object InitViewObservableIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {

    }
}
