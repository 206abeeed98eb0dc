/*
 * Shows a failed gender save's error on the shadow view; nothing happens if the binding or shadow
 * is null.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.module_supper.utils.showError

class MineInfoFragmentSGenderSaveError(
    private val fragment: MineInfoFragmentS,
) : Function1<Throwable?, Unit> {
    override operator fun invoke(it: Throwable?) {
        fragment.mBinding?.shadow?.let { it1 -> showError(it, it1) }
    }
}
