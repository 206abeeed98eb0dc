/*
 * Error callback that clears isLoadingFb, then shows the throwable against tvJob, skipped when the
 * binding is null.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.module_supper.utils.showError

class BindFbOnErrorHandler(private val mineInfoFragment: MineInfoFragmentSV2) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        mineInfoFragment.isLoadingFb = false
        mineInfoFragment.mBinding?.tvJob?.let { tvJob -> showError(it, tvJob) }
    }
}
