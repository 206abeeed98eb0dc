/*
 * After a successful Facebook bind, sets the fragment's isBindFb flag and reloads user info from
 * LoginLoader. On success MineInfoFragmentSFbBoundUserInfoLoaded re-runs the fragment's initData,
 * and load errors are dropped.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.UserInfoBean

class MineInfoFragmentSFbBound(
    private val fragment: MineInfoFragmentS,
) : Function1<BaseResponse<String?>?, Unit> {
    override operator fun invoke(it: BaseResponse<String?>?) {
        fragment.isBindFb = true
        LoginLoader.getInstance().userInfo.subscribe({
                MineInfoFragmentSFbBoundUserInfoLoaded(fragment).invoke((it as com.chaos.net_utils.net.BaseResponse<UserInfoBean?>))
            }, { MineInfoFragmentSFbBoundUserInfoErrorIgnore.invoke(it) })
    }
}
