package com.chaos.superapp.home.fragment

/**
 * Reports the failure only as a stack trace; the caller's stream keeps no other trace of the
 * error.
 */
private object PrintStackTraceHandler : (Throwable) -> Unit {
    /**
     * Prints the stack trace of the throwable to the standard error stream.
     */
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
