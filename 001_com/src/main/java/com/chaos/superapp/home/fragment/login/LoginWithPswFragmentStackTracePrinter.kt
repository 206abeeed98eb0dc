/*
 * Error consumer that prints each throwable's stack trace and otherwise ignores it.
 */
package com.chaos.superapp.home.fragment.login

object LoginWithPswFragmentStackTracePrinter : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = e.printStackTrace()
}
