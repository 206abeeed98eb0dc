/*
 * Success callback for the merchant-number pay-way request. It filters the server list down to
 * sixteen known channel codes and posts it to the same CashViewModel.payWaysByMerchantNo LiveData
 * that the AWL variant feeds. Observers therefore cannot tell which request produced a given list.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.net_utils.net.BaseResponse

object PayWayByMerchantNoSuccess : (BaseResponse<List<PayWayOrderBean>>) -> Unit {
    override fun invoke(resp: BaseResponse<List<PayWayOrderBean>>) {
        val revisedList: MutableList<PayWayOrderBean> = ArrayList()
        val tmpList: MutableList<PayWayOrderBean> = ArrayList()
        tmpList.addAll(
            resp.data.filterNotNull().filter {
                // This whitelist omits CASHWAY_AWL_WALLET, so an AWL wallet entry returned by this
                // request never reaches the UI. A new channel must be added here and in
                // PayWayByAwlSuccess to appear from both requests.
                it.vipayCode == CashActivity.CASHWAY_WALLET.toString()
                        || it.vipayCode == CashActivity.CASHWAY_WECHAT.toString()
                        || it.vipayCode == CashActivity.CASHWAY_CREDITCARD.toString()
                        || it.vipayCode == CashActivity.CASHWAY_WING.toString()
                        || it.vipayCode == CashActivity.CASHWAY_WING_V2.toString()
                        || it.vipayCode == CashActivity.CASHWAY_ABA2.toString()
                        || it.vipayCode == CashActivity.CASHWAY_LANTON.toString()
                        || it.vipayCode == CashActivity.CASHWAY_ABA3.toString()
                        || it.vipayCode == CashActivity.CASHWAY_ABA.toString()
                        || it.vipayCode == CashActivity.CASHWAY_PRINCE.toString()
                        || it.vipayCode == CashActivity.CASHWAY_HUIONEPAY2.toString()
                        || it.vipayCode == CashActivity.CASHWAY_ABA_KHQRPAY.toString()
                        || it.vipayCode == CashActivity.CASHWAY_AC.toString()
                        || it.vipayCode == CashActivity.CASHWAY_CREDITCARD2.toString()
                        || it.vipayCode == CashActivity.CASHWAY_SMART.toString()
                        || it.vipayCode == CashActivity.CASHWAY_XIAOYI.toString()
            }
        )

        // The copy into revisedList keeps the server order unchanged.
        revisedList.addAll(tmpList)
        CashViewModel.payWaysByMerchantNo?.postValue(revisedList)
    }
}
