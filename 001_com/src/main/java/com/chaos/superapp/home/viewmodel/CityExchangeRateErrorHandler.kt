package com.chaos.superapp.home.viewmodel

/**
 * Error callback for the city exchange-rate request; prints the stack trace.
 */
private object CityExchangeRateErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
