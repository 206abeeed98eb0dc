/*
 * Error callback that ignores any throwable it receives.
 */
package com.chaos.superapp.home.fragment.login

object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
