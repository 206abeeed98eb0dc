/*
 * Ignores any relogin failure, with no logging or retry.
 */
package com.chaos.module_supper.main.ui

internal object ReloginErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }

}
