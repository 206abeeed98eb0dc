/*
 * Handles a failed new-style theme item load by printing its stack trace.
 */
package com.chaos.superapp.home.viewmodel

/** ----- loadThemeItemDataNew 失败回调处理器 ----- */

object ThemeItemLoadErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
