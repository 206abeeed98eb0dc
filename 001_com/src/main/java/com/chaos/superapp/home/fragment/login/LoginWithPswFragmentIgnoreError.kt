/*
 * Error consumer that discards every throwable, so failures pass silently.
 */
package com.chaos.superapp.home.fragment.login

object LoginWithPswFragmentIgnoreError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
