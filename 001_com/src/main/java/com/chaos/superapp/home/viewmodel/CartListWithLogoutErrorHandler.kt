package com.chaos.superapp.home.viewmodel

/**
 * Error callback for the cart query made after logout; prints the stack trace.
 */
private object CartListWithLogoutErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
