/*
 * Silently swallows the throwable, so no exchange-rate event is posted on error.
 */
package com.chaos.superapp.home.viewmodel

internal object QueryExchangeErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
