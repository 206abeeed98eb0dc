/*
 * Handler for an OpenWebBean response whose body is empty, so the response is ignored.
 */
package com.chaos.rpc

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.OpenWebBean

object TestImSaveMessage : Function1<BaseResponse<OpenWebBean>, Unit> {
    override fun invoke(response: BaseResponse<OpenWebBean>) {

    }

}
