/*
 * Error handler for a second data load that swallows every throwable silently.
 */
package com.chaos.module_supper.main.ui

internal object InitDataSilentErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
