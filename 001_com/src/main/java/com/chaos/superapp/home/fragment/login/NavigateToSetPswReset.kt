/*
 * Turns a successful code-check response into navigation to the /home/set_psw route in reset mode,
 * carrying the fragment's phone, skip path and login bundle.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.SmsBean

internal class NavigateToSetPswReset(private val fragment: RegisterFragment) : (BaseResponse<SmsBean>) -> Unit {
  override fun invoke(result: BaseResponse<SmsBean>) {
    // The response's apiTicket is forwarded under the apiTicker_param key next to the fragment's
    // own values.
    val postcard = ARouter.getInstance().build("/home/set_psw")
        .withString("fragment_param", "reset")
        .withString("phone_param", fragment.phone)
        .withString("apiTicker_param", result.data.apiTicket)
        .withString("login_skip_path", fragment.mSkipPath)
        .withBundle("login_bundle", fragment.loginBundle)

    RouterUtil.navigateTo(postcard)
  }
}
