/*
 * Error callback that shows the throwable against tvJob; unlike the Fb handler, no loading flag is
 * reset here.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.module_supper.utils.showError

class BindWxOnErrorHandler(private val mineInfoFragment: MineInfoFragmentSV2) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        mineInfoFragment.mBinding?.tvJob?.let { tvJob -> showError(it, tvJob) }
    }
}
