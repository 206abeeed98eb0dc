/*
 * Writes the throwable's stack trace and has no other effect.
 */
package com.chaos.superapp.home.viewmodel

internal object QueryTransitPrintErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }

}
