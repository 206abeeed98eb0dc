/*
 * Popup callback where confirming opens the SMS login screen, passing along the typed phone
 * number, skip path, login bundle and business line. Cancelling does nothing.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.view.PopupCommonNewView

class SmsLoginPopupCallBack(private val fragment: LoginWithPswNewFragment) : PopupCommonNewView.CallBack {
    override fun sure() {
        RouterUtil.navigateTo(ARouter.getInstance().build("/home/login_with_sms_new")
                .withString("phone_param", fragment.mBinding?.phone?.text?.toString())
                .withString("login_skip_path", fragment.mSkipPath)
                .withBundle("login_bundle", fragment.loginBundle)
                .withString("businessLine", fragment.businessLine)
        )
    }

    override fun cancel() {
    }
}
