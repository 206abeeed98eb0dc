/*
 * Reacts to a successful BaseResponse by resetting the fragment's status and then navigating to
 * the Constans.Router.Home.f_LOGIN route.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.net.BaseResponse

class SetPswNewFragmentActivated(
    private val fragment: SetPswNewFragment
) : Function1<BaseResponse<String>, Unit> {

    /**
     * The response content is never read.
     */
    override fun invoke(tf: BaseResponse<String>) {
        fragment.clearStatus()
        RouterUtil.navigateTo(Constans.Router.Home.f_LOGIN)
    }

}
