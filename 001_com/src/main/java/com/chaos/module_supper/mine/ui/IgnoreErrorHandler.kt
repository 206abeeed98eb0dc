/*
 * Error callback that swallows any throwable without reporting it anywhere.
 */
package com.chaos.module_supper.mine.ui

internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
