/*
 * Handles a failed eat-on-time refresh by only printing its stack trace.
 */
package com.chaos.superapp.home.viewmodel

object EatTimeDataErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
