/*
 * Popup callback that, on confirm, routes to the SMS login page. It passes along the fragment's
 * phone input, skip path, login bundle and business line; cancel does nothing.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.view.PopupCommonNewView

class LoginNewV3SmsNavCallBack(
        private val fragment: LoginNewV3Fragment
) : PopupCommonNewView.CallBack {
    override fun sure() {
        // Values are read at tap time, so the current phone text is sent. A null binding or phone
        // view sends null instead.
        RouterUtil.navigateTo(
                ARouter.getInstance()
                        .build("/home/login_with_sms_new")
                        .withString("phone_param",
                            fragment.mBinding?.phone?.text?.toString())
                        .withString("login_skip_path", fragment.mSkipPath)
                        .withBundle("login_bundle", fragment.loginBundle)
                        .withString("businessLine", fragment.businessLine)
        )
    }

    override fun cancel() {
    }
}
