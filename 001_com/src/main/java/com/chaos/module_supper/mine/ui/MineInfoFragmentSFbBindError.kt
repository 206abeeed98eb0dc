/*
 * Sends a failed Facebook bind's error to showError with the fragment's shadow view, which must be
 * non-null.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.module_supper.utils.showError

class MineInfoFragmentSFbBindError(
    private val fragment: MineInfoFragmentS,
) : Function1<Throwable?, Unit> {
    override operator fun invoke(it: Throwable?) {
        showError(it, fragment.mBinding?.shadow!!)
    }
}
