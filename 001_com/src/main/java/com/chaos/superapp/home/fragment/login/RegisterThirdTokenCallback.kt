/*
 * Receives the WatchManUtil token result, using only the token and ignoring code and msg. It
 * subscribes the REGISTER_THIRD code request, so on success RegisterThirdBindHandler goes on to
 * bind the account, and on failure RegisterThirdErrorHandler reports it.
 */
package com.chaos.superapp.home.fragment.login

import android.text.TextUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService

/**
 * Passes the security token on, then requests the verification code for registering with a third-party account.
 */
class RegisterThirdTokenCallback(private val fragment: RegisterNewFragment, private val input: String): WatchManUtil.GetTokenCallback {
    override fun onResult(code: Int, msg: String?, verfifyCodeToken: String?) {
        // A null or empty token is not passed on, but the code request below is still sent.
        if (!TextUtils.isEmpty(verfifyCodeToken)) {
            RpcService.getInstance().secToken(verfifyCodeToken)
        }
        // input is already a String, so toString returns it unchanged; each outcome gets a newly
        // built handler.
        LoginLoader.instance.verificationCode(LoginLoader.SMSCODE_TYEP.REGISTER_THIRD, fragment.phone, input.toString())
            .subscribe({ RegisterThirdBindHandler(fragment).invoke(it) },
                { RegisterThirdErrorHandler(fragment).invoke(it) })
    }
}
