package com.chaos.superapp.home.fragment.login

/**
 * Error consumer that swallows every throwable, for subscriptions whose failure needs no handling.
 */
object FbIgnoreError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
