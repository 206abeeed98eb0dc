/*
 * Re-buy failure: clears the page status, then shows the error on the result list, skipped if the
 * binding or list is null.
 */
package com.chaos.module_supper.order.ui

import com.chaos.module_supper.utils.showError

/**
 * 显示再次购买错误函数类
 */
internal class ShowReBuyError(
    private val fragment: OrderSearchFragment
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fragment.clearStatus()
        fragment.mBinding?.recyclerview?.let { 
            showError(e, it) 
        }
    }
}
