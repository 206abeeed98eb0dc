/*
 * Reports a failed QR code result to the fragment's scan callback as unhandled, passing the error
 * message or empty text.
 */
package com.chaos.module_coolcash.home.ui

internal class WalletHomeFragmentHandleQrCodeFailure(
    private val fragment: WalletHomeFragment,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.mOnHandleScanCallBack?.onHandleResult(false, it.message ?: "")
    }
}
