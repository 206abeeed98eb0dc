/*
 * Shows a photo upload failure on the fragment's recycler view, skipped when the binding or the
 * view is null.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.module_supper.utils.showError

internal class UploadPhotosErrorAction(private val fragment: MineInfoFragmentS) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.mBinding?.recyclerView?.let { recyclerView -> showError(it, recyclerView) }
    }

}
