/*
 * Only prints the throwable's stack trace, with no state or UI change.
 */
package com.chaos.superapp.home.viewmodel

internal object QueryCartListErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
