/*
 * Shows a failed bind request's error on the fragment's shadow view, skipped when binding or
 * shadow is null.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.module_supper.utils.showError

internal class BindErrorAction(private val fragment: MineInfoFragmentS) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.mBinding?.shadow?.let { shadow -> showError(it, shadow) }
    }

}
