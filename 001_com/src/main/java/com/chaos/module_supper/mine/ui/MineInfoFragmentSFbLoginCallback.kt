/*
 * Receives the Facebook login result. When the info, its userId and its token are all present, it
 * asks LoginLoader whether that userId is already bound and passes the answer to
 * MineInfoFragmentSFbBindingChecked or the error to MineInfoFragmentSFbBindingCheckError. A
 * missing field, a cancel or an error does nothing.
 */
package com.chaos.module_supper.mine.ui

import android.view.View
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.BindingBean
import com.fenmemex.share.LoginHelper

class MineInfoFragmentSFbLoginCallback(
    private val view: View,
    private val fragment: MineInfoFragmentS,
) : LoginHelper.CallBack {
    override fun onSuc(info: LoginHelper.UserInfo?) {
        if (info != null && info.userId != null && info.token != null) {
            LoginLoader.getInstance().isBindingWithSocialMedia(LoginLoader.SocialMedia.FB, info.userId)
                .subscribe({ MineInfoFragmentSFbBindingChecked(view, fragment, info).invoke((it as com.chaos.net_utils.net.BaseResponse<BindingBean?>)) },
                    { MineInfoFragmentSFbBindingCheckError(fragment).invoke(it) })
        }
    }

    override fun onCancel() {}
    override fun onError(error: String?) {}
}
