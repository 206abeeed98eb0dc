/*
 * Success callback that passes the UserInfoBean in the response's data field straight to the
 * fragment's initUserInfo.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.UserInfoBean

internal class UserInfoResponseHandler(
    private val fragment: MineInfoFragmentSV2,
) : (BaseResponse<UserInfoBean>) -> Unit {
    override fun invoke(response: BaseResponse<UserInfoBean>) {
        fragment.initUserInfo(response.data)
    }
}
