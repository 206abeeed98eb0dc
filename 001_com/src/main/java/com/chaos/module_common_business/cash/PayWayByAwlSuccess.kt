/*
 * Success callback for the AWL pay-way request. It drops null entries and keeps only those whose
 * vipayCode matches one of seventeen CashActivity channel codes. It then posts the survivors, in
 * server order, to the shared CashViewModel.payWaysByMerchantNo LiveData. This list differs from
 * PayWayByMerchantNoSuccess only by also accepting CASHWAY_AWL_WALLET.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.net_utils.net.BaseResponse

object PayWayByAwlSuccess : (BaseResponse<List<PayWayOrderBean>>) -> Unit {
    override fun invoke(resp: BaseResponse<List<PayWayOrderBean>>) {
        val revisedList: MutableList<PayWayOrderBean> = ArrayList()
        val tmpList: MutableList<PayWayOrderBean> = ArrayList()

        tmpList.addAll(
            resp.data.filterNotNull().filter {
                // Each constant is compared through toString(). For example, an entry whose
                // vipayCode equals CASHWAY_WECHAT.toString() passes, while an entry with any code
                // not listed here, or with a null code, is dropped.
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
                        || it.vipayCode == CashActivity.CASHWAY_AWL_WALLET.toString()
                        || it.vipayCode == CashActivity.CASHWAY_XIAOYI.toString()
            })

        // Both lists are created fresh on each call, so every post hands observers a new list
        // instead of mutating one they already hold.
        revisedList.addAll(tmpList)

        // Nothing is posted if the LiveData is null. An empty result is still posted as an empty
        // list.
        CashViewModel.payWaysByMerchantNo?.postValue(revisedList)
    }
}
