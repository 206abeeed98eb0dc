/*
 * After a successful save, resets the fragment's status, shows the login_new_psw_edit_succ text in
 * a top snackbar anchored at the psw1 field, and then navigates to /sp/psw_manager.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.R

class SetPswNewFragmentPasswordSaved(
    private val fragment: SetPswNewFragment
) : Function1<BaseResponse<Map<String, String>>, Unit> {

    /**
     * The map carried by the response is not read.
     */
    override fun invoke(ts: BaseResponse<Map<String, String>>) {
        fragment.clearStatus()
        TopSnackUtil.showWarningTopSnack(
            fragment.mBinding?.psw1,
            fragment.context?.getString(R.string.login_new_psw_edit_succ),
            36
        )
        RouterUtil.navigateTo("/sp/psw_manager")
    }

}
