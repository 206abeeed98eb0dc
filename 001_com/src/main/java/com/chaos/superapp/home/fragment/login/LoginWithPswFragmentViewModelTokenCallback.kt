package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.RpcService

class LoginWithPswFragmentViewModelTokenCallback(
    private val fragment: LoginWithPswFragment
) : WatchManUtil.GetTokenCallback {
    /**
     * The login goes ahead whatever the token result is. An empty token just leaves the previous
     * one in place.
     */
    override fun onResult(code: Int, msg: String?, secToken: String?) {
        if (!secToken.isNullOrEmpty()) {
            RpcService.getInstance().secToken(secToken)
        }
        // No login is made once the view is gone and the text can no longer be read.
        val psw = fragment.mBinding?.pswInputEdt?.editText?.text ?: return
        fragment.mViewModel?.loginWithPsw(
            fragment.inputPhoneNo,
            psw.toString()
        )
    }
}
