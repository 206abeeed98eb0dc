/*
 * Handles the answer to whether a Facebook account is bound. When it is bound, it logs in with the
 * Facebook token; on success it records the login event once and runs the shared login-success
 * step. When it is not bound, it routes to /home/forget_psw_new in third-party mode, passing the
 * Facebook user id, token and name plus the fragment's skip path and bundle. Each branch clears
 * the loading state only when fb_login_loading is "on".
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.BindingBean
import com.fenmemex.share.LoginHelper
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.showError

class LoginWithSmsFragmentFacebookSuccess(private val info: LoginHelper.UserInfo, val fragment: LoginWithSmsFragment ) :
    Function1<BaseResponse<BindingBean>, Unit> {
    override fun invoke(res: BaseResponse<BindingBean>) {
        if (res.data.bind) {
            //已经绑定, 直接登录
            LoginLoader.getInstance().loginWithSocialMedia("FACEBOOK", info.token ).subscribe(
                {
                    if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString() == "on") {
                        fragment.clearStatus()
                    }
                    // isUploadLoginMD is shared with the other login callbacks, so the login event
                    // goes out once per fragment even if more than one flow succeeds.
                    if (!fragment.isUploadLoginMD) {
                        LKDataManager.login("13",fragment)
                    }
                    fragment.isUploadLoginMD = true
                    // The account number is reset before the success step runs.
                    GlobalVarUtils.accountNo = ""
                    FuncUtils.loginSuccessEvent(
                        fragment,
                        fragment.mSkipPath,
                        fragment.loginBundle
                    )
                }) {
                if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString() == "on") {
                    fragment.clearStatus()
                }
                // agreement1!! throws if the fragment's view binding is already null when the
                // error arrives.
                showError(
                    it,
                    fragment.mBinding?.agreement1!!
                )
            }
        } else {
            //未绑定, 跳到绑定页面
            if (FirebaseHelper.getInstance().getValue("fb_login_loading").asString() == "on") {
                fragment.clearStatus()
            }
            val postcard = ARouter.getInstance().build("/home/forget_psw_new")
                .withString("fragment_param", "third")
                .withString("third_userid", info.userId)
                .withString("third_token", info.token)
                .withString("third_userName", info.facebookInfoBean.name)
                .withString(
                    "third_type",
                    LoginLoader.getInstance().API_SOCIALMEDIA_FB
                )
                .withString("login_skip_path", fragment.mSkipPath)
                .withBundle("login_bundle", fragment.loginBundle)
            RouterUtil.navigateTo(postcard)
        }
    }
}
