package com.chaos.superapp.home.fragment.login

/**
 * Error handler that drops the throwable, so failures produce no message.
 */
object IgnoreError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
