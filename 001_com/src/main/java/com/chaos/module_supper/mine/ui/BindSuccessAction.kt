/*
 * On a successful bind, sets the fragment's isBindFb flag, then fetches user info and hands it to
 * BindUserInfoAction, with errors from that fetch ignored.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader

internal class BindSuccessAction(private val fragment: MineInfoFragmentS) : (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {
        fragment.isBindFb = true
        LoginLoader.getInstance()
                .userInfo
                .subscribe(BindUserInfoAction(fragment), { })
    }
}
