/*
 * An empty error callback that drops the throwable without logging or posting anything.
 */
package com.chaos.superapp.home.viewmodel

internal object QueryTransitErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }

}
