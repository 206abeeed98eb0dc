/*
 * Success callback that routes to "/home/set_psw" with "active" as the fragment parameter. It
 * carries the fragment's phone, skip path and login bundle, plus the api ticket from the response.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.SmsBean

class NavigateToSetPswActive(fragment: RegisterFragment) : (BaseResponse<SmsBean>) -> Unit {
    private val mFragment = fragment
    override fun invoke(it: BaseResponse<SmsBean>) {
        // Inside run, phone, mSkipPath and loginBundle resolve on the fragment and are read when
        // invoke runs, not at construction.
        mFragment.run {
            val routerPostcard =
                ARouter.getInstance().build("/home/set_psw")
                    .withString("fragment_param", "active")
                    .withString("phone_param", phone)
                    .withString("apiTicker_param", it.data.apiTicket)
                    .withString("login_skip_path", mSkipPath)
                    .withBundle("login_bundle", loginBundle)
            RouterUtil.navigateTo(routerPostcard)
        }
    }
}
