package com.chaos.superapp.home.viewmodel

/**
 * Error callback for the delivery-fee request; prints the stack trace.
 */
private object DeliveryFeeErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
