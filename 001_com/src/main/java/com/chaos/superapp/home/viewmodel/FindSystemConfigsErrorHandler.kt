/*
 * Handles a failed system-config query by only printing its stack trace.
 */
package com.chaos.superapp.home.viewmodel

object FindSystemConfigsErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
