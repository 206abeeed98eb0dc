/*
 * Adapts the scan callback to a HandleCallBack, forwarding both arguments unchanged and doing
 * nothing when the wrapped callback is null.
 */
package com.chaos.module_coolcash.home.ui

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment

class WalletHomeFragmentHandleCallback internal constructor(
    private val back: BaseMvvmFragment.HandleCallBack?,
) : WalletHomeFragment.onHandleScanCallBack {
    override fun onHandleResult(isHandle: Boolean, msg: String) {
        back?.handle(isHandle, msg)
    }
}
