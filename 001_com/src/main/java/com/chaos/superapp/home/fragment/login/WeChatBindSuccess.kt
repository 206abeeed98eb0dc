/*
 * Success handler for the WeChat social login. It reports the login to LKDataManager once per
 * fragment, guarded by isUploadLoginMD. It then clears status, empties accountNo, stores last
 * login type "3" and fires the login success event with the fragment's skip path and bundle.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils

class WeChatBindSuccess(val fragment: LoginNewV2Fragment) : (BaseResponse<LoginBean>) -> Unit{
    override fun invoke(p1: BaseResponse<LoginBean>) {
        if (!fragment.isUploadLoginMD ){
            LKDataManager.login("12",fragment)
        }
        fragment.clearStatus()
        fragment.isUploadLoginMD = true
        GlobalVarUtils.accountNo = ""
        GlobalVarUtils.lastLoginType = "3"
        FuncUtils.loginSuccessEvent(fragment, fragment.mSkipPath, fragment.loginBundle)
    }
}
