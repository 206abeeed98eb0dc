package com.chaos.superapp.home.viewmodel

/**
 * description :刷新专题数据 失败回调
 */
internal object RefreshHomeThemeDataError : (Throwable) -> Unit {
    /**
     * Only prints the stack trace, so a failed theme refresh leaves the existing row unchanged.
     */
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
