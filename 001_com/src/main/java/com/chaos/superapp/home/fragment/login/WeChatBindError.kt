/*
 * Error handler for the WeChat social login request: it clears the fragment's status and, when
 * agreement1 exists, shows the error on it.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError

class WeChatBindError(val fragment: LoginNewV2Fragment) : (Throwable) -> Unit{
    override fun invoke(p1: Throwable) {
        fragment.clearStatus()
        fragment.mBinding?.agreement1?.let { showError(p1, it) }
    }
}
