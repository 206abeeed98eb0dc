package com.chaos.superapp.home.fragment.login

// Error handler that ignores the error
object LoginWithPswNewFragmentIgnoreError : Function1<Throwable, kotlin.Unit> {
    /**
     * Errors given to this handler are dropped without any trace.
     */
    override fun invoke(it: Throwable) {
            }
}
