/*
 * Ignores any Throwable from the screen-ad request, so a failed fetch leaves the ad cache as it
 * was.
 */
package com.chaos.module_supper.main.ui

internal object CityCodeNoopErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
    }
}
