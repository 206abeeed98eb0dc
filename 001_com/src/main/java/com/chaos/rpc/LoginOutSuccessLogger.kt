/*
 * Handler for a string response that logs a fixed message under the loginOut tag without reading
 * the response.
 */
package com.chaos.rpc

import android.util.Log
import com.chaos.net_utils.net.BaseResponse

object LoginOutSuccessLogger :Function1<BaseResponse<String>, Unit>{
    override fun invoke(response: BaseResponse<String>) {
        Log.d("loginOut","成功登出")
    }

}
