/*
 * Error handler for a data load that swallows every throwable without logging it.
 */
package com.chaos.module_supper.main.ui

internal object InitDataSilentErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
