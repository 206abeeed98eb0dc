/*
 * Success callback for a user info response that accepts the response and does nothing with it,
 * including its data.
 */
package com.chaos.module_supper.main.ui

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.UserInfoBean

internal object UserInfoResponseIgnore : (BaseResponse<UserInfoBean?>) -> Unit {
    override fun invoke(p1: BaseResponse<UserInfoBean?>) {

    }
}
