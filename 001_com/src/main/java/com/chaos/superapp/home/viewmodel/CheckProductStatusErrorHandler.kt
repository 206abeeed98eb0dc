/*
 * When the product status check fails, submits an empty list, so the caller sees the same result
 * as having no unsellable products.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.lib_common.bean.CartProductBean

/**
 * 商品状态检查错误处理器
 */
internal class CheckProductStatusErrorHandler(
    private val submit: (List<CartProductBean>) -> Unit
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // 请求失败时提交空列表
        submit(emptyList<CartProductBean>())
        throwable.printStackTrace()
    }
}
