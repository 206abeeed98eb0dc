/*
 * Handles a failed old-style theme item load by printing its stack trace.
 */
package com.chaos.superapp.home.viewmodel

/** ----- loadThemeItemDataOld 失败回调处理器 ----- */

object ThemeItemOldLoadErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
