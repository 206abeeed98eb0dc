/*
 * Shows a failed job save's error on the recycler view; nothing happens if the binding or that
 * view is null.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.module_supper.utils.showError

class MineInfoFragmentSJobSaveError(
    private val fragment: MineInfoFragmentS,
) : Function1<Throwable?, Unit> {
    override operator fun invoke(it: Throwable?) {
        fragment.mBinding?.recyclerView?.let { it1 -> showError(it, it1) }
    }
}
