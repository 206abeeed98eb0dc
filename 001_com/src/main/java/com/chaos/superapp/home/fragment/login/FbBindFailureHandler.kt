/*
 * Handles a failed Facebook bind request for the last-time login screen. It releases the
 * fragment's Facebook loading guard and clears status when the remote flag fb_login_loading is
 * "on". It then routes to the third-party password page with the Facebook identity when the error
 * is a CustException with code U1076, or otherwise posts the message to the view model.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.fenmemex.share.LoginHelper

internal class FbBindFailureHandler(private val fragment: LoginWithLastTimeFragment, private val info: LoginHelper.UserInfo) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        fragment.isLoadingFb = false
        if("on" == FirebaseHelper.getInstance().getValue("fb_login_loading").asString()) {
            fragment.clearStatus()
        }
        if (t is CustException && t.code == "U1076") {
            RouterUtil.navigateTo(ARouter.getInstance().build("/home/forget_psw_new")
                .withString("fragment_param", "third")
                .withString("third_userid", info.userId)
                .withString("third_token", info.token)
                .withString("third_userName", info.facebookInfoBean.name)
                .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_FB))
        } else {
            // If errorInfo is null, the message is dropped without any error shown.
            fragment.mViewModel.errorInfo?.postValue(t.message)
        }
    }

}
