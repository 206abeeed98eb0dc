/*
 * Success callback for the bulletin request. When both the response and its data are non-null, it
 * posts the data to the shared CashViewModel.payBulletin LiveData. Any exception thrown while
 * posting is swallowed.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.model.PayBulletinBean
import com.chaos.net_utils.net.BaseResponse

object PayBulletinSuccess : (BaseResponse<PayBulletinBean>) -> Unit {
    override fun invoke(resp: BaseResponse<PayBulletinBean>) {
        if (resp != null && resp.data != null) {
            try {
                CashViewModel.Companion.payBulletin?.postValue(resp.data)
            } catch (e: Exception) {

            }

        }
    }
}
