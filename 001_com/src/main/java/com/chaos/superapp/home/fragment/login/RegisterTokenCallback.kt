/*
 * Once a device token arrives, verifies the SMS code for a third-party registration and then binds
 * the social account, with the fragment supplying the phone and third-party details. A non-empty
 * token is handed to RpcService before the verification request starts. Errors from either request
 * are shown against the fragment's resend view.
 */
package com.chaos.superapp.home.fragment.login

import android.text.TextUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.superapp.zcommon.util.showError

class RegisterTokenCallback(fragment: RegisterFragment, private val charSequence: String) :
    WatchManUtil.GetTokenCallback {
    private val mFragment = fragment
    override fun onResult(
        code: Int,
        msg: String?,
        token: String?
    ) {
        mFragment.let { fragment ->
            if (!TextUtils.isEmpty(token)) {
                RpcService.getInstance()
                    .secToken(token)
            }
            LoginLoader.instance.verificationCode(
                LoginLoader.SMSCODE_TYEP.REGISTER_THIRD,
                fragment.phone,
                charSequence.toString()
            )
                .subscribe({
                    // The api ticket returned by verification feeds this binding call, and a
                    // successful binding goes to BindingSuccessHandler.
                    LoginLoader.instance.bindingSocialMedia(
                        LoginLoader.instance.changeSMAPIToEnum(fragment.thirdType),
                        LoginLoader.BINDING_TYEP.REGISTER,
                        it.data.apiTicket,
                        fragment.thirdToken,
                        "",
                        fragment.phone,
                        fragment.thirdName,
                        "YOUR_APP_ID"
                    ).subscribe(
                        BindingSuccessHandler(fragment),
                        {
                            showError(
                                it,
                                fragment.mBinding!!.resend
                            )
                        }
                    )
                }, {
                    showError(
                        it,
                        fragment.mBinding!!.resend
                    )
                })
        }
    }
}
