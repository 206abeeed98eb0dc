/*
 * Handles a failed Facebook login request for LoginNewV2Fragment. It clears the busy flag and,
 * when the fb_login_loading setting reads "on", resets the screen before routing the error. A
 * CustException with code U1076 opens /home/forget_psw_new with the Facebook user id, token, name
 * and type. Any other CustException posts its message to the view model's getRpcErrorInfo. Every
 * other error is shown against agreement1, and nothing is shown if mBinding is null.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper

internal class LoginNewV2FragmentFbDisposeError(
    private val fragment: LoginNewV2Fragment,
    private val info: LoginHelper.UserInfo
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        // isLoadingFb is cleared first so that the busy-flag guard in the Facebook callback does
        // not drop the next attempt.
        fragment.isLoadingFb = false
        if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString == "on") {
            fragment.clearStatus()
        }
        when (error) {
            is CustException -> {
                if (error.code == "U1076") {
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/home/forget_psw_new")
                            .withString("fragment_param", "third")
                            .withString("third_userid", info.userId)
                            .withString("third_token", info.token)
                            .withString("third_userName", info.facebookInfoBean.name)
                            .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_FB)
                    )
                } else {
                    fragment.mViewModel.getRpcErrorInfo?.postValue(error.msg)
                }
            }
            else -> fragment.mBinding?.agreement1?.let { error.showError(it) }
        }
    }
}
