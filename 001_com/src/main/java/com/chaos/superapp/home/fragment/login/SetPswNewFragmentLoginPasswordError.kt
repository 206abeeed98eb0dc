/*
 * Handles a failed request by resetting the fragment's status and then showing the error's message
 * in a warning top snackbar anchored at the submit view of mBinding.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil

class SetPswNewFragmentLoginPasswordError(
    private val fragment: SetPswNewFragment
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        fragment.clearStatus()
        TopSnackUtil.showWarningTopSnack(
            fragment.mBinding?.submit,
            it.message,
            33
        )
    }

}
