/*
 * Popup callback: confirming opens the SMS login screen with the fragment's current phone number
 * and a blank skip path, while cancelling does nothing.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.view.PopupCommonNewView

class LoginWithSmsPopupCallback(private val fragment: LoginWithLastTimeFragment): PopupCommonNewView.CallBack {

    override fun sure() {
        RouterUtil.navigateTo(
            ARouter.getInstance()
                .build("/home/login_with_sms_new")
                .withString("phone_param", fragment.mPhone)
                .withString("login_skip_path", "")
        )
    }

    override fun cancel() {}
}
