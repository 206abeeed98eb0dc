/*
 * Success callback for wallet pay. It always posts 0 to CashViewModel.walletPayResult, whatever
 * status the response carries.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.model.WalletSucBean
import com.chaos.net_utils.net.BaseResponse

object SubmitWalletPaySuccess : (BaseResponse<WalletSucBean>) -> Unit {
    override fun invoke(resp: BaseResponse<WalletSucBean>) {


        //这里为安卓端用字段的定义，0标识调用钱包支付接口成功
        val status = 0
        resp.data?.status
        CashViewModel.walletPayResult?.postValue(status)
    }
}
