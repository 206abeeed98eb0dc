/*
 * Success callback that calls clearCount and clearStatus, then opens the new-password screen in
 * "regist" mode. It forwards the phone, the api ticket and the fragment's skip path, login bundle
 * and login type.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.SmsBean

internal class RegisterPasswordNavigator(private val fragment: RegisterNewFragment) : (BaseResponse<SmsBean>) -> Unit {
    override fun invoke(it: BaseResponse<SmsBean>) {
        RegisterNewFragment.clearCount()
        fragment.clearStatus()
        // it.data is read with no null check, so the response must carry data. Only the
        // fragment_param value differs from the active and reset navigators.
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/home/set_psw_new")
                .withString("fragment_param", "regist")
                .withString("phone_param", fragment.phone)
                .withString("apiTicker_param", it.data.apiTicket)
                .withString("login_skip_path", fragment.mSkipPath)
                .withBundle("login_bundle", fragment.loginBundle)
                .withString("login_type", fragment.mLoginType)
        )
    }
}
