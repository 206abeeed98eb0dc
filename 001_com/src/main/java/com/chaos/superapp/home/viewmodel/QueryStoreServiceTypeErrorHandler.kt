/*
 * Prints the throwable's stack trace and does nothing more.
 */
package com.chaos.superapp.home.viewmodel

internal object QueryStoreServiceTypeErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }

}
