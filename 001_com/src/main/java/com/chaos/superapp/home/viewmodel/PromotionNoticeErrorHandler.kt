/*
 * Discards any throwable passed to it, with no logging or state change.
 */
package com.chaos.superapp.home.viewmodel

internal object PromotionNoticeErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
