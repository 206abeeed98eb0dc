package com.chaos.superapp.home.fragment.login

/**
 * A Throwable callback that prints each error's stack trace.
 */
internal object ThrowablePrinter : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }

}
