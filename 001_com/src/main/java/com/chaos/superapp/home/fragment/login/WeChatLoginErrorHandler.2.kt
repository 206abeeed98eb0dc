package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

class LastTimeWeChatLoginErrorHandler(private val fragment: LoginWithLastTimeFragment): (Throwable) -> Unit {

    /**
     * Hides the loading state before showing the error, anchored to the agreement view only when
     * the binding exists.
     */
    override fun invoke(it: Throwable) {
        fragment.apply {
            clearStatus()
            mBinding?.agreement1?.let { binding -> showError(it, binding) }
        }
    }
}
