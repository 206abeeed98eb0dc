/*
 * On a successful password save, clears the fragment's pending status, then either shows a success
 * message and pops back or finishes the login, depending on the fragment's param.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.R

class SetPswNewFragmentLoginPasswordSet(
    private val fragment: SetPswNewFragment
) : Function1<BaseResponse<Map<String, String>>, Unit> {

    override fun invoke(ts: BaseResponse<Map<String, String>>) {
        fragment.clearStatus()
        // Only the exact string "AfterLogin" pops back; any other value, null included, finishes
        // the login.
        if (fragment.param =="AfterLogin"){
            // The snackbar is anchored on the first password field and shown just before the
            // fragment pops.
            TopSnackUtil.showWarningTopSnack(
                fragment.mBinding?.psw1,
                fragment.context?.getString(R.string.login_new_psw_edit_succ),
                36
            )
            fragment.pop()
        }else{
            fragment.completeLogin()
        }
    }

}
