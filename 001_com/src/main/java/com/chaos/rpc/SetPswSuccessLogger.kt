/*
 * Handler for a string response that logs a fixed message under the setPsw tag without inspecting
 * the response.
 */
package com.chaos.rpc

import android.util.Log
import com.chaos.net_utils.net.BaseResponse

object SetPswSuccessLogger :Function1<BaseResponse<String>, Unit>{
    override fun invoke(response: BaseResponse<String>) {
        Log.d("setPsw","用户已激活")
    }

}
