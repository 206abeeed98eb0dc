/*
 * Handles a city-service survival failure by only printing its stack trace.
 */
package com.chaos.superapp.home.viewmodel

object CityServiceSurvivalErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
