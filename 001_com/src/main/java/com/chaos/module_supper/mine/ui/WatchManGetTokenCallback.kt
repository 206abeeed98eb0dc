package com.chaos.module_supper.mine.ui

import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.RpcService

/**
 * Hands the device risk token to the request layer; an empty token leaves the one already set.
 */
internal class WatchManGetTokenCallback : WatchManUtil.GetTokenCallback {
    override fun onResult(code: Int, msg: String?, token: String?) {
        if (!token.isNullOrEmpty()) {
            RpcService.getInstance().secToken(token)
        }
    }
}
