package com.chaos.module_supper.mine.ui

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.UserInfoBean

/**
 * After a WeChat binding the user info is reloaded; once it arrives the screen rebuilds its
 * rows, so the binding shows.
 */
internal class BindUserInfoAction(private val fragment: MineInfoFragmentS) : (BaseResponse<UserInfoBean>) -> Unit {
    override fun invoke(it: BaseResponse<UserInfoBean>) {
        fragment.initData()
    }
}
