/*
 * Handles a failed Google login on LoginWithLastTimeFragment: it resets the fragment's status,
 * then chooses one of three outcomes by error type.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.zcommon.util.showError

class GoogleLoginErrorHandler(private val fragment: LoginWithLastTimeFragment, private val uid: String, private val idToken: String, private val userName: String): (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        fragment.clearStatus()
        // Code U1076 opens the forget-password route in third-party mode, passing the Google uid,
        // ID token, user name and the Google social-media type.
        if (it is CustException && it.code == "U1076") {
            RouterUtil.navigateTo(
                ARouter.getInstance()
                    .build("/home/forget_psw_new")
                    .withString("fragment_param", "third")
                    .withString("third_userid", uid)
                    .withString("third_token", idToken)
                    .withString("third_userName", userName)
                    .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_GOOGLE)
            )
        } else if (it is CustException) {
            // Other CustExceptions post their message to the error LiveData; if that LiveData is
            // null the message is dropped.
            fragment.mViewModel.getRpcErrorInfo?.postValue(it.msg)
        } else {
            fragment.mBinding?.agreement1?.let { binding -> showError(it, binding) }
        }
    }
}
