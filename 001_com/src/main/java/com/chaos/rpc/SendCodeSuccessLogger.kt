/*
 * Handler for a string response that logs a fixed success message under the sendCode tag and
 * ignores the response contents.
 */
package com.chaos.rpc

import android.util.Log
import com.chaos.net_utils.net.BaseResponse

object SendCodeSuccessLogger :Function1<BaseResponse<String>, Unit>{
    override fun invoke(response: BaseResponse<String>) {
        Log.d("sendCode","注册验证码发送成功")
    }

}
