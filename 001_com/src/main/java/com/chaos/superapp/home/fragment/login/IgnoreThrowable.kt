/*
 * Swallows any throwable passed to it, so the error has no effect.
 */
package com.chaos.superapp.home.fragment.login

internal object IgnoreThrowable : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
