/*
 * Failure handler for loading messages that ignores the error it receives.
 */
package com.chaos.superapp.home.fragment.merchant.detail

/**
 * 加载消息的失败回调函数
 */
internal object MerchantDetailIgnoreError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
