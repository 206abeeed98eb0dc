/*
 * Stores a non-empty security token from the token request on the RPC service; the result code and
 * message are not used.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.RpcService

// Stores the security token when one is returned
class LoginWithPswNewFragmentSecTokenCallback : WatchManUtil.GetTokenCallback {
    override fun onResult(code: Int, msg: String?, token: String?) {
                if (!token.isNullOrEmpty()) {
                    RpcService.getInstance().secToken(token)
                }
            }
}
