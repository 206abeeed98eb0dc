/*
 * Handles a failed Facebook login for LoginNewV4Fragment. It clears isLoadingFb and, when
 * "fb_login_loading" is "on", the fragment's status, then picks one of three outcomes by error
 * type. A CustException with code "U1076" opens the binding route with the user's id, token, name
 * and Facebook type. Any other CustException posts its msg to getRpcErrorInfo, and every other
 * throwable is shown on agreement1.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import android.view.View
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.databinding.LoginLaunchVersionFourFragmentBinding
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper

internal class FbDisposeErrorHandler(
    private val fragment: LoginNewV4Fragment,
    private val info: LoginHelper.UserInfo
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        fragment.isLoadingFb = false
        if (FirebaseHelper.getInstance().getValue("fb_login_loading")
                .asString() == "on"
        ) {
            fragment.clearStatus()
        }
        // The code test must come before the plain CustException branch; otherwise a "U1076" error
        // would only show its message and never reach the binding page.
        if (e is CustException && "U1076" == e.code) {
            //跳转到绑定页
            val Wayfinder = ARouter.getInstance()
                .build("/home/forget_psw_new")
                .withString("fragment_param", "third")
                .withString("third_userid", info.userId)
                .withString("third_token", info.token)
                .withString("third_userName", info.facebookInfoBean.name)
                .withString(
                    "third_type",
                    LoginLoader.instance.API_SOCIALMEDIA_FB
                )
            RouterUtil.navigateTo(Wayfinder)
        } else if (e is CustException) {
            val rpcErrorInfo = fragment.mViewModel.getRpcErrorInfo
            rpcErrorInfo?.postValue(e.msg)
        } else {
            val binding: LoginLaunchVersionFourFragmentBinding = fragment.mBinding ?: return
            val view: View = binding.agreement1 ?: return
            showError(e, view)
        }
    }
}
