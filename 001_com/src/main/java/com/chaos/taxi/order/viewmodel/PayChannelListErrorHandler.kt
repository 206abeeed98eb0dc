/*
 * Error path for the pay-channel list request: any failure becomes a null result.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.taxi.order.model.PayChannelInfoBean

/**
 * ## 场景与目的
 * postAccountList 失败时回调 null。
 */
internal class PayChannelListErrorHandler(
    private val onResult: (List<PayChannelInfoBean>?) -> Unit
) : (Throwable) -> Unit {
    /**
     * The exception is discarded, and only null reaches onResult.
     */
    override fun invoke(e: Throwable) = onResult(null)
}
