/*
 * Receives the security-token result and passes a non-empty token to RpcService; code and msg are
 * ignored.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.RpcService

class LoginWithPswFragmentFbTokenCallback : WatchManUtil.GetTokenCallback {
    override fun onResult(code: Int, msg: String?, s: String?) {
        if (!s.isNullOrEmpty()) {
            RpcService.getInstance().secToken(s)
        }
    }
}
