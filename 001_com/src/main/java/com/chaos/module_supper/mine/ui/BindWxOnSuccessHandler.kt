/*
 * Runs with the WeChat third-party info: it refreshes the sec token, asks whether the openId is
 * already bound, and only if not binds with the accessToken and nickName, then reloads user info.
 * Each of the three nested subscriptions is passed to the fragment's accept. Errors from the check
 * or the bind are shown against tvJob, while userInfo errors are dropped.
 */
package com.chaos.module_supper.mine.ui

import android.text.TextUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_supper.R
import com.chaos.module_supper.utils.showError
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.rpc.bean.ThirdPartyInfoBean

class BindWxOnSuccessHandler(val mineInfoFragment: MineInfoFragmentSV2) : Function1<BaseResponse<ThirdPartyInfoBean>, Unit> {
    override fun invoke(baseResponse: BaseResponse<ThirdPartyInfoBean>) {
        //sec token
        WatchManUtil.getToken(mineInfoFragment.context) { _, _, token ->
            if (!TextUtils.isEmpty(token)) {
                // The token step does not gate the binding chain below, and a null or empty token
                // is skipped.
                RpcService.getInstance().secToken(token)
            }
        }

        val data = baseResponse.data
        val subscribe = CommonApiLoader.isBindingWithSocialMedia(LoginLoader.SocialMedia.WECHAT, data.openId)
            .subscribe({
                // Comparing with true treats a null data or null bind as not yet bound, so the
                // bind goes ahead.
                if (it.data?.bind == true) {
                    // Already bound, so show the isbinded snack and stop.
                    TopSnackUtil.showTopSnack(mineInfoFragment.getView(), mineInfoFragment.context?.getResources()?.getString(R.string.isbinded));
                } else {
                    val subscribe = LoginLoader.getInstance().binding(
                        LoginLoader.SocialMedia.WECHAT,
                        data.accessToken, data.nickName
                    ).subscribe({
                        mineInfoFragment.isBindWx = true
                        mineInfoFragment.setBindTextView(mineInfoFragment.mBinding?.tvWechatAccountBind, true)
                        val subscribe = LoginLoader.getInstance().userInfo.subscribe({
                            mineInfoFragment.initUserInfo((it).data)
                        }, {})
                        mineInfoFragment.accept(subscribe)
                    }, {
                        mineInfoFragment.mBinding?.tvJob?.let { tvJob -> showError(it, tvJob) }
                    })
                    mineInfoFragment.accept(subscribe)
                }
            }, { it -> mineInfoFragment.mBinding?.tvJob?.let { tvJob -> showError(it, tvJob) } })
        mineInfoFragment.accept(subscribe)
    }
}
