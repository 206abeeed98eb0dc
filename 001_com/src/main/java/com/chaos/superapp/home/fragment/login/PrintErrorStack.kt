/*
 * Handles a throwable by printing its stack trace to standard error.
 */
package com.chaos.superapp.home.fragment.login

internal object PrintErrorStack : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
