/*
 * Handles a failed amount calculation by printing the stack trace and posting the message to
 * getRpcErrorInfo when that holder is non-null.
 */
package com.chaos.superapp.home.viewmodel

/**
 * 计算金额失败的错误处理器
 */
internal class CalculateAmountErrorHandler(
    private val viewModel: CartViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // 处理请求失败的情况
        throwable.printStackTrace()
        // 发出错误信息
        viewModel.getRpcErrorInfo?.postValue(throwable.message)
    }
}
