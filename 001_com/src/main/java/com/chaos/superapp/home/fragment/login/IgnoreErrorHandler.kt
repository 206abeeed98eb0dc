/*
 * Error callback that accepts any Throwable and does nothing with it.
 */
package com.chaos.superapp.home.fragment.login

internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
