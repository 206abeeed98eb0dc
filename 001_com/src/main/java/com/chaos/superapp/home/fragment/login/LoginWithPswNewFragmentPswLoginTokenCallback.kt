/*
 * Takes the result of the security-token request and then starts the password login, so the login
 * runs whether or not a token came back.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.RpcService

/**
     * 发起密码登录
     */
class LoginWithPswNewFragmentPswLoginTokenCallback(private val fragment: LoginWithPswNewFragment) : WatchManUtil.GetTokenCallback {
    override fun onResult(code: Int, msg: String?, token: String?) {
                if (!token.isNullOrEmpty()) {
                    RpcService.getInstance().secToken(token)
                }
                // The phone number and the password are read from the fragment at the moment the
                // callback fires.
                fragment.mViewModel?.loginWithPswNew(fragment.inputPhoneNo, fragment.mBinding?.pswInputEdt?.editText?.text.toString())
            }
}
