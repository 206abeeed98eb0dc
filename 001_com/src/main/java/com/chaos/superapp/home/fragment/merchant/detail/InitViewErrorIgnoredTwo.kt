/*
 * Error handler that discards any Throwable it receives without any action.
 */
package com.chaos.superapp.home.fragment.merchant.detail

internal object InitViewErrorIgnoredTwo : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        /* no op */
    }
}
