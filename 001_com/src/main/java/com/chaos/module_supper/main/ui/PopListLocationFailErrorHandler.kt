/*
 * Ignores the error and still calls onPageCollectCoupon on the main activity.
 */
package com.chaos.module_supper.main.ui

internal class PopListLocationFailErrorHandler(private val activity: MainActivity) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        activity.onPageCollectCoupon(activity)
    }
}
