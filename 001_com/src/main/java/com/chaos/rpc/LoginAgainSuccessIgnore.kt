/*
 * Handler for a LoginBean response that does nothing with the response it receives.
 */
package com.chaos.rpc

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean

object LoginAgainSuccessIgnore :Function1<BaseResponse<LoginBean>, Unit>{
    override fun invoke(response: BaseResponse<LoginBean>) {

    }

}
