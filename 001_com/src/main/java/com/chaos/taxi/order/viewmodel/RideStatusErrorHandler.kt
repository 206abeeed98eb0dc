/*
 * Turns any ride-status request failure into a null status.
 */
package com.chaos.taxi.order.viewmodel

/** 行程状态请求失败：统一回写 null。 */
internal class RideStatusErrorHandler(
    private val onResult: (Int?) -> Unit
) : (Throwable) -> Unit {
    /**
     * The exception detail is not passed on.
     */
    override fun invoke(e: Throwable) = onResult(null)
}
