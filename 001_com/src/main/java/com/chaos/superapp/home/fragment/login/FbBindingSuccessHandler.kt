/*
 * Reacts to the check of whether a Facebook identity is bound to an account. When bind is true, it
 * fetches a watch token, hands it to RpcService, then logs in with the Facebook token. That login
 * is handled by the LastTimeFbLogin handlers, and the subscription is registered with the fragment
 * through accept. Otherwise it routes to the third-party password page with the Facebook user id,
 * token and name.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.rpc.bean.BindingBean
import com.fenmemex.share.LoginHelper

internal class FbBindingSuccessHandler(private val fragment: LoginWithLastTimeFragment, private val info: LoginHelper.UserInfo) : (BaseResponse<BindingBean?>) -> Unit {
    override fun invoke(it: BaseResponse<BindingBean?>) {
        // The guard is released before the asynchronous token fetch, so FbLoginFallbackCallback
        // can accept a new Facebook attempt while this login is still pending.
        fragment.isLoadingFb = false
        // A null data or a null bind counts as unbound and takes the routing branch.
        if(it.data?.bind == true){
            // A bound account logs in only after a watch token arrives; if the token is null or
            // empty, the loading state is cleared.
            WatchManUtil.getToken(fragment.context) { _, _, watchToken ->
                if(watchToken.isNullOrEmpty().not()){
                    // The token is set before the login request is built, so it is already in
                    // place when that call runs.
                    RpcService.getInstance().secToken(watchToken)

                    CommonApiLoader.loginWithSocialMedia("FACEBOOK", info.token)
                        .subscribe(LastTimeFbLoginSuccessHandler(fragment), LastTimeFbLoginErrorHandler(fragment))
                        .also {fragment.accept(it)}
                }else{
                    fragment.clearStatus()
                }
            }
        }else{
            // Unlike the empty-token case in the bound branch, status is cleared here only when
            // fb_login_loading is "on".
            if("on" == FirebaseHelper.getInstance().getValue("fb_login_loading").asString()) {
                fragment.clearStatus()
            }
            RouterUtil.navigateTo(ARouter.getInstance().build("/home/forget_psw_new")
                .withString("fragment_param", "third")
                .withString("third_userid", info.userId)
                .withString("third_token", info.token)
                .withString("third_userName", info.facebookInfoBean.name)
                .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_FB))
        }
    }

}
