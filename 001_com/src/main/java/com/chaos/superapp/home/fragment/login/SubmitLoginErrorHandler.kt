/*
 * A Throwable callback with an empty body, so each error is dropped.
 */
package com.chaos.superapp.home.fragment.login

internal object SubmitLoginErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }

}
