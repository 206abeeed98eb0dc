/*
 * Handles a failed birthday save by passing the error and the fragment's shadow view, which must
 * be non-null, to showError.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.module_supper.utils.showError

class MineInfoFragmentSBirthdaySaveError(
    private val fragment: MineInfoFragmentS,
) : Function1<Throwable?, Unit> {
    override operator fun invoke(it: Throwable?) {
        showError(it, fragment.mBinding?.shadow!!)
    }
}
