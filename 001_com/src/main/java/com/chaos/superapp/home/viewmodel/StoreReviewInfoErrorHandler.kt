package com.chaos.superapp.home.viewmodel

/**
 * Error callback for the store review-info request; prints the stack trace.
 */
private object StoreReviewInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
