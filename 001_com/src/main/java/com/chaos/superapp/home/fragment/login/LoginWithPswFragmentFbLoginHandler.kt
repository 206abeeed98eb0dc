/*
 * Handles the answer to a Facebook binding check and picks the next step from it. A bound account
 * is logged in with the Facebook token. On success, the fragment's isUploadLoginMD flag keeps the
 * LKDataManager login record to one per fragment, and the fragment's skip path and bundle go to
 * the success event. An unbound account is sent to the third-party page instead. Login errors are
 * shown on the fragment's agreement1 view.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.BindingBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.share.LoginHelper

class LoginWithPswFragmentFbLoginHandler(
    private val info: LoginHelper.UserInfo,
    private val fragment: LoginWithPswFragment
) : (BaseResponse<BindingBean>) -> Unit {
    override fun invoke(response: BaseResponse<BindingBean>) {
        // response.data is read without a null check, so the response must carry data.
        if (response.data.bind) {
            LoginLoader.getInstance()
                .loginWithSocialMedia("FACEBOOK", info.token)
                .subscribe(
                    {
                        // md统计
                        if (!fragment.isUploadLoginMD) {
                            LKDataManager.login("13", fragment)
                        }
                        fragment.isUploadLoginMD = true
                        GlobalVarUtils.accountNo = ""
                        // As on the WeChat path, mSkipPath and loginBundle are passed on; none
                        // are passed to the third-party page.
                        FuncUtils.loginSuccessEvent(fragment, fragment.mSkipPath, fragment.loginBundle)
                    },
                    {
                        // Shows nothing if the binding is gone when the error arrives.
                        fragment.mBinding?.agreement1?.let { view -> it.showError(view) }
                    }
                )
        } else {
            // Unbound: the third-party page gets the Facebook user id, token, profile name and the
            // Facebook type constant.
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/home/forget_psw")
                    .withString("fragment_param", "third")
                    .withString("third_userid", info.userId)
                    .withString("third_token", info.token)
                    .withString("third_userName", info.facebookInfoBean.name)
                    .withString("third_type", LoginLoader.getInstance().API_SOCIALMEDIA_FB)
            )
        }
    }
}
