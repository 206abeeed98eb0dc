/*
 * Passes a token received from WatchManUtil on to RpcService.secToken.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.RpcService

class SetPswNewFragmentGetTokenCallback :
    WatchManUtil.GetTokenCallback {

    /**
     * code and msg are ignored, and a null or empty token is dropped.
     */
    override fun onResult(code: Int, msg: String?, token: String?) {
        if (!token.isNullOrEmpty()){
            RpcService.getInstance().secToken(token)
        }
    }

}
