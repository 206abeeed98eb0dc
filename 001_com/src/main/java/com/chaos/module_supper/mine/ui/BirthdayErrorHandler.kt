/*
 * Passes an error to showError with the fragment's tvBrithday view, or does nothing when mBinding
 * is null.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.module_supper.utils.showError

internal class BirthdayErrorHandler(
    private val fragment: MineInfoFragmentSV2,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fragment.mBinding?.tvBrithday?.let { showError(e, it) }
    }
}
