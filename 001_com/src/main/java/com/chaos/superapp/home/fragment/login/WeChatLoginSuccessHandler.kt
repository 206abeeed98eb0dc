/*
 * Success handlers for the WeChat login report the login once through LKDataManager, guarded by
 * the fragment's isUploadLoginMD flag. They then clear the status, reset the stored account number
 * and fire loginSuccessEvent. The LoginNewV4Fragment version also sets the last login type and
 * passwordless time and passes its skip path and bundle.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils

class WeChatLoginSuccessHandler(private val fragment: LoginNewV4Fragment) : (BaseResponse<LoginBean>) -> Unit {

    override fun invoke(p1: BaseResponse<LoginBean>) {
        if (!fragment.isUploadLoginMD) {
            LKDataManager.login("12", fragment)
        }
        fragment.clearStatus()
        fragment.isUploadLoginMD = true
        GlobalVarUtils.setAccountNo("")
        GlobalVarUtils.setLastLoginType("3")
        GlobalVarUtils.setEnablePasswordlessTime(0)
        FuncUtils.loginSuccessEvent(fragment, fragment.mSkipPath, fragment.loginBundle)
    }
}

class LastTimeWeChatLoginSuccessHandler(private val fragment: LoginWithLastTimeFragment): (BaseResponse<LoginBean>) -> Unit {

    override fun invoke(it: BaseResponse<LoginBean>) {
        fragment.apply {
            // return@apply leaves only the lambda, so apply still returns fragment and clearStatus
            // runs in both cases.
            if (this.isUploadLoginMD) return@apply
            LKDataManager.login("12", fragment)
        }.clearStatus()
        fragment.isUploadLoginMD = true
        GlobalVarUtils.setAccountNo("")
        FuncUtils.loginSuccessEvent(fragment, "", null)
    }
}
