/*
 * Resets fragment status, then shows the error on the recycler view; with a null binding nothing
 * is shown.
 */
package com.chaos.module_supper.order.ui

import com.chaos.module_supper.utils.showError

internal class ReBuyOrderCodeErrorHandler(private val fragment: SpSubOrderCommonFragment) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.clearStatus()
        fragment.mBinding ?.recyclerview ?.let { v -> it.showError(v) }
    }

}
