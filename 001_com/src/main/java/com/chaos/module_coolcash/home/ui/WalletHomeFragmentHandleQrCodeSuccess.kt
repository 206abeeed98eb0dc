/*
 * Handles a successful QR code response that carries user info. When the response has data, it
 * opens the transfer money input route with the fragment's account, centScan and cyScan values and
 * the user's nickname. In every case the fragment's scan callback is then told the result was
 * handled.
 */
package com.chaos.module_coolcash.home.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.net_utils.net.BaseResponse

internal class WalletHomeFragmentHandleQrCodeSuccess(
    private val fragment: WalletHomeFragment,
) : (BaseResponse<UserInfoResponse>?) -> Unit {
    override fun invoke(it: BaseResponse<UserInfoResponse>?) {
        val userInfo = it?.data
        // A null response or null data skips navigation but still reaches the handled report
        // below.
        if (userInfo != null) {
            val postcard = ARouter.getInstance()
                .build("/cc/transfer_money_input")
                .withString("transfer_type", "CoolCash")
                .withString("account", fragment.account)
                .withString("scan_cent", fragment.centScan)
                .withString("scan_cy", fragment.cyScan)
                .withString("cc_user_name", userInfo.nickName)
                .withBoolean("chao_home", true)
            RouterUtil.navigateTo(postcard)
        }
        // Runs even without user info, so the caller sees the scan as handled whether or not a
        // page opened.
        fragment.mOnHandleScanCallBack?.onHandleResult(true)
    }
}
