/*
 * Handles a failed third-party login call. It always resets the fragment's status first, then
 * takes one of three error paths. A CustException with code "U1076" opens the forget-password
 * page, carrying the uid, idToken and userName. Any other CustException posts its message to the
 * view model's error LiveData. Any other throwable is shown against the agreement1 view.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.zcommon.util.showError

internal class LoginNewV2DisposeErrorAction(
        private val fragment: LoginNewV2Fragment,
        private val uid: String?,
        private val idToken: String?,
        private val userName: String?
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        fragment.clearStatus()
        if (t is CustException && t.code == "U1076") {
            // U1076：带上第三方登录信息跳转到忘记密码页面
            RouterUtil.navigateTo(
                    ARouter.getInstance()
                            .build("/home/forget_psw_new")
                            .withString("fragment_param", "third")
                            .withString("third_userid", uid)
                            .withString("third_token", idToken)
                            .withString("third_userName", userName)
                            .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_GOOGLE)
            )
        } else if (t is CustException) {
            // postValue hands the message to the main thread. Nothing is posted if getRpcErrorInfo
            // is null.
            fragment.mViewModel.getRpcErrorInfo?.postValue(t.msg)
        } else {
            // If the binding or agreement1 is null, the error is silently dropped.
            fragment.mBinding?.agreement1?.let { view -> showError(t, view) }
        }
    }
}
