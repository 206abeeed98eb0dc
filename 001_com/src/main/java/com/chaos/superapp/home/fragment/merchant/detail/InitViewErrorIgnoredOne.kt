/*
 * Error handler that swallows any Throwable passed to it, doing nothing.
 */
package com.chaos.superapp.home.fragment.merchant.detail

internal object InitViewErrorIgnoredOne : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        /* no op */
    }
}
