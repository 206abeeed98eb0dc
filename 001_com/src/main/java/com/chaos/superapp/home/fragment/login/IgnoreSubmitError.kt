/*
 * Throwable handler that discards the error and does nothing with it.
 */
package com.chaos.superapp.home.fragment.login

internal object IgnoreSubmitError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
