/*
 * Passes a non-empty dsToken from the WatchMan token callback to RpcService.secToken; a null or
 * empty token does nothing, and the state and token arguments are ignored.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.RpcService

class LoginWithSmsFragmentGetTokenCallback : WatchManUtil.GetTokenCallback {

    override fun onResult(state: Int, token: String?, dsToken: String?) {
        dsToken?.let {
            if (dsToken.isNotEmpty()) {
                RpcService.getInstance().secToken(it)
            }
        }
    }
}
