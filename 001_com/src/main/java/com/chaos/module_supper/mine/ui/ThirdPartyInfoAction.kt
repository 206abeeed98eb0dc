/*
 * Starts the WeChat binding flow once third-party account info arrives. It asks WatchManUtil for a
 * token, then checks whether the info's openId is already bound. The reply goes to
 * ThirdPartyBindingResultAction and errors go to IsBindingErrorAction.
 */
package com.chaos.module_supper.mine.ui

import android.view.View
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.ThirdPartyInfoBean

internal class ThirdPartyInfoAction(private val fragment: MineInfoFragmentS, private val view: View) :
        (BaseResponse<ThirdPartyInfoBean>) -> Unit {

    override fun invoke(response: BaseResponse<ThirdPartyInfoBean>) {

        WatchManUtil.getToken(fragment.context, WatchManGetTokenCallback())

        // The info is passed on so the later bind can use its access token and nickname.
        val info = response.data
        LoginLoader.getInstance().isBindingWithSocialMedia(LoginLoader.SocialMedia.WECHAT,
                info.openId)
                .subscribe(ThirdPartyBindingResultAction(view, fragment, info), IsBindingErrorAction(fragment))
    }

}
