package com.chaos.superapp.home.viewmodel

/**
 * Error callback for the store review-count request; prints the stack trace.
 */
private object StoreReviewCountsErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
