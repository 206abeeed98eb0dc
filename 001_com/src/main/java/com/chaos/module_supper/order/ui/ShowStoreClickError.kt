/*
 * Store-click failure: shows the error on the result list without clearing page status; nothing
 * shows if the binding or list is null.
 */
package com.chaos.module_supper.order.ui

import com.chaos.module_supper.utils.showError

/**
 * 显示门店点击错误函数类
 */
internal class ShowStoreClickError(
    private val fragment: OrderSearchFragment
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fragment.mBinding?.recyclerview?.let { 
            showError(e, it) 
        }
    }
}
