/*
 * Handles an error by printing its stack trace only; nothing is shown to the user.
 */
package com.chaos.superapp.home.fragment.login

internal object LoginNewV3PrintErrorAction : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
