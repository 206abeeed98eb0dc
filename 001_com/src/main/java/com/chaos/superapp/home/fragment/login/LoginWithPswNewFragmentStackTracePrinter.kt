package com.chaos.superapp.home.fragment.login

// Error handler that only prints the stack trace
object LoginWithPswNewFragmentStackTracePrinter : Function1<Throwable, kotlin.Unit> {
    /**
     * Failures reaching this handler are only logged, so the caller gets no error shown.
     */
    override fun invoke(it: Throwable) {
                it.printStackTrace()
            }
}
