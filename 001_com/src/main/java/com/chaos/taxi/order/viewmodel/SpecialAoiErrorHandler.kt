/*
 * Failure handler for the special Aoi request that only signals completion.
 */
package com.chaos.taxi.order.viewmodel

/** 特殊 Aoi 请求失败：仅触发回调，无弹窗。 */
internal class SpecialAoiErrorHandler(
    private val onResult: () -> Unit
) : (Throwable) -> Unit {
    /**
     * The error is not passed to onResult.
     */
    override fun invoke(e: Throwable) = onResult()
}
