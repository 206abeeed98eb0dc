package com.chaos.superapp.home.viewmodel

/**
 * Prints only; reloadShopCart stays unchanged when the request fails.
 */
private object CartListErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
