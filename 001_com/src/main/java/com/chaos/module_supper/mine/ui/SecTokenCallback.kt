/*
 * Passes each token from WatchManUtil that is neither null nor empty to RpcService's secToken,
 * ignoring the other callback arguments.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.RpcService

val secTokenCallback = WatchManUtil.GetTokenCallback { _, _, token ->
    if (!token.isNullOrEmpty()) {
        RpcService.getInstance().secToken(token)
    }
}
