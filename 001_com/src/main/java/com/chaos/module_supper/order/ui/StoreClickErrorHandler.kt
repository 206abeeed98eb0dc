/*
 * Shows a store-click error on the fragment's recycler view if the binding exists, without
 * resetting fragment status.
 */
package com.chaos.module_supper.order.ui

import com.chaos.module_supper.utils.showError

internal class StoreClickErrorHandler(private val fragment: SpSubOrderCommonFragment) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.mBinding?.recyclerview?.let { v -> it.showError(v) }
    }

}
