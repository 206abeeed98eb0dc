/*
 * Handles a failed third-party login for LoginNewV4Fragment, choosing one of three outcomes by
 * error type and code.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.zcommon.util.showError
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * uid, idToken and userName are used only as route extras in the "U1076" case.
 */
internal class DisposeLoginError(
    private val fragment: LoginNewV4Fragment,
    private val uid: String,
    private val idToken: String,
    private val userName: String
) :
    Lambda<Unit>(
        arity = 1
    ), Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        fragment.clearStatus()
        // The code check comes before the plain CustException branch. So a CustException with code
        // "U1076" opens /home/forget_psw_new in "third" mode with the third-party values, and its
        // message is not posted.
        if (it is CustException && it.code == "U1076") {
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/home/forget_psw_new")
                    .withString("fragment_param", "third")
                    .withString("third_userid", uid)
                    .withString("third_token", idToken)
                    .withString("third_userName", userName)
                    .withString("third_type", LoginLoader.instance.API_SOCIALMEDIA_GOOGLE)
            )
        } else if (it is CustException) {
            // Any other CustException posts its msg. Errors of other types are shown against
            // agreement1 only when the binding exists.
            fragment.mViewModel.getRpcErrorInfo?.postValue(it.msg)
        } else {
            fragment.mBinding?.agreement1?.let { it1 -> showError(it, it1) }
        }
    }
}
