/*
 * Swallows a failed coupon collection: the throwable is neither logged nor passed on.
 */
package com.chaos.superapp.home.viewmodel

/** ----- onPageCollectCoupon 失败回调处理器 ----- */

object CollectCouponErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // 错误不向上传递
    }
}
