/*
 * Once the user info reloads after a Facebook bind, calls the fragment's initData and ignores the
 * response contents.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.UserInfoBean

class MineInfoFragmentSFbBoundUserInfoLoaded(
    private val fragment: MineInfoFragmentS,
) : Function1<BaseResponse<UserInfoBean?>?, Unit> {
    override operator fun invoke(it: BaseResponse<UserInfoBean?>?) {
        fragment.initData()
    }
}
