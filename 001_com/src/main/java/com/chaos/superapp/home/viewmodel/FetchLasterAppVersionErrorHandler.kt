/*
 * Handles a failed latest-app-version fetch by only printing its stack trace.
 */
package com.chaos.superapp.home.viewmodel

/** ----- fetchLasterAppVersion 回调处理器 ----- */

object FetchLasterAppVersionErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
