/*
 * Handles the reply to a WeChat binding-status check. If the account is already bound, it only
 * shows a top snackbar. Otherwise it binds the account with the bean's access token and nickname,
 * and sends the outcome to BindSuccessAction or BindErrorAction.
 */
package com.chaos.module_supper.mine.ui

import android.view.View
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_supper.R
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.BindingBean
import com.chaos.rpc.bean.ThirdPartyInfoBean

internal class ThirdPartyBindingResultAction(private val view: View, private val fragment: MineInfoFragmentS,
                                             private val bean: ThirdPartyInfoBean) : (BaseResponse<BindingBean>) -> Unit {
    override fun invoke(response: BaseResponse<BindingBean>) {
        if (response.data.bind) {
            //已绑定
            val string = fragment.context?.resources?.getString(R.string.isbinded)
            // The string is null when the fragment has no context, and it is still passed to the
            // snackbar.
            TopSnackUtil.showTopSnack(view, string)
        } else {
            LoginLoader.getInstance().binding(LoginLoader.SocialMedia.WECHAT, this.bean.accessToken, this.bean.nickName)
                    .subscribe(BindSuccessAction(fragment), BindErrorAction(fragment))
        }
    }

}
