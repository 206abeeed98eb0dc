package com.chaos.superapp.home.viewmodel

/**
 * Error callback for the store share-image background request; prints the stack trace.
 */
private object StoreShareImageBgErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
