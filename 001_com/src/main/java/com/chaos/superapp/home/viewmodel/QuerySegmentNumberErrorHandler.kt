/*
 * Handles failures by printing the stack trace and otherwise ignores them.
 */
package com.chaos.superapp.home.viewmodel

internal object QuerySegmentNumberErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }

}
