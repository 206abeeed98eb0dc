package com.chaos.superapp.home.viewmodel

/**
 * Error callback for the store best-market request; prints the stack trace.
 */
private object StoreBestMarketErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
