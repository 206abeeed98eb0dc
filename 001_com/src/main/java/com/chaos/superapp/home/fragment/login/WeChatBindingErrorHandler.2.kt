package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

class LastTimeWeChatBindingErrorHandler(private val fragment: LoginWithLastTimeFragment): (Throwable) -> Unit {

    /**
     * Same handling as the other WeChat error handlers: clear status, then show the error if the
     * view is available.
     */
    override fun invoke(it: Throwable) {
        fragment.apply {
            clearStatus()
            mBinding?.agreement1?.let { binding -> showError(it, binding) }
        }
    }
}
