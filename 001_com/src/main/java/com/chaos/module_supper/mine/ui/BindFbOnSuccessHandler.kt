/*
 * Success callback for the Fb bind: it sets isBindFb, hides the bind label, then reloads user info
 * and feeds it to initUserInfo.
 */
package com.chaos.module_supper.mine.ui

import android.view.View
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader

class BindFbOnSuccessHandler(private val mineInfoFragment: MineInfoFragmentSV2) : Function1<BaseResponse<String>, Unit> {
    override fun invoke(baseResponse: BaseResponse<String>) {
        mineInfoFragment.isLoadingFb = false
        mineInfoFragment.isBindFb = true
        mineInfoFragment.mBinding?.tvFbAccountBind?.visibility = View.GONE
        // Errors from the reload are dropped by the empty handler, and the subscription goes to
        // accept so the fragment holds it.
        val subscribe = LoginLoader.getInstance().userInfo.subscribe({
            mineInfoFragment.initUserInfo(it.data)
        }, {})
        mineInfoFragment.accept(subscribe)
    }
}
