/*
 * Error consumer with an empty body; any Throwable passed in is dropped.
 */
package com.chaos.module_supper.order.ui

/**
 * 忽略附近购买错误函数类
 */
internal class IgnoreNearbyBuyError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
