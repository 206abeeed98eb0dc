package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils

class LastTimeWeChatLoginSuccessHandler(private val fragment: LoginWithLastTimeFragment): (BaseResponse<LoginBean>) -> Unit {

    override fun invoke(it: BaseResponse<LoginBean>) {
        fragment.apply {
            if (this.isUploadLoginMD) return@apply
            // Runs at most once per fragment; the return only leaves apply, so clearStatus below
            // still always runs.
            LKDataManager.login("12", fragment)
        }.clearStatus()
        fragment.isUploadLoginMD = true
        GlobalVarUtils.setAccountNo("")
        // Set after the guarded call so later successes skip the LKDataManager upload.
        FuncUtils.loginSuccessEvent(fragment, "", null)
    }
}
