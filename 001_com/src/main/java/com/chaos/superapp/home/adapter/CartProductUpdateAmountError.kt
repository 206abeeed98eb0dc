package com.chaos.superapp.home.adapter

import com.chaos.lib_common.utils.ToastUtil

/**
 * Ends loading and shows the failure message of a quantity update.
 */
internal class CartProductUpdateAmountError(private val productAdapter: CartAdapter2.CartProductAdapter2) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        productAdapter.uiCallback?.closeLoad()
        it.printStackTrace()
        // A throwable without a message falls back to its string form.
        ToastUtil.showToast(it.message ?: it.toString())
    }
}
