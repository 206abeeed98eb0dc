/*
 * Only prints the stack trace, and callers get no failure signal.
 */
package com.chaos.superapp.home.viewmodel

internal object QueryOffLineErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }

}
