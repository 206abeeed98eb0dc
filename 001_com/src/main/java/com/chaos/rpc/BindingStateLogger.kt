/*
 * A response handler that logs the bind field of the response's data at debug level under the
 * Binding tag.
 */
package com.chaos.rpc

import android.util.Log
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.BindingBean

object BindingStateLogger :Function1<BaseResponse<BindingBean>, Unit>{
    override fun invoke(response: BaseResponse<BindingBean>) {
        Log.d("Binding", "绑定状态：${response.data.bind}")
    }

}
