/*
 * After success, resets the fragment's status and shows the psw_set_suc text in a top snackbar at
 * the submit view. It then posts a ReloginEvent with an empty string and calls
 * FuncUtils.loginSuccessEvent.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils

import org.greenrobot.eventbus.EventBus

class SetPswNewFragmentRegistered(
    private val fragment: SetPswNewFragment
) : Function1<BaseResponse<LoginBean>, Unit> {

    override fun invoke(ts: BaseResponse<LoginBean>) {
        fragment.clearStatus()
        TopSnackUtil.showWarningTopSnack(
            fragment.mBinding?.submit,
            fragment.getString(R.string.psw_set_suc),
            36
        )
        EventBus.getDefault().post(ReloginEvent(""))
        // mSkipPath and loginBundle are the values injected from the login_skip_path and
        // login_bundle route arguments.
        FuncUtils.loginSuccessEvent(fragment, fragment.mSkipPath, fragment.loginBundle)
    }

}
