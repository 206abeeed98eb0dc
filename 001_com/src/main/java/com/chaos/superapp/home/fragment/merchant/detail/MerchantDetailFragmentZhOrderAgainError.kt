/*
 * Handles a failed reorder by printing the stack trace and toasting the message; a null message
 * shows no toast.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.utils.ToastUtil

internal object MerchantDetailFragmentZhOrderAgainError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable): Unit {
        throwable.printStackTrace()
        throwable.message?.let { ToastUtil.showToast(it) }
    }
}
