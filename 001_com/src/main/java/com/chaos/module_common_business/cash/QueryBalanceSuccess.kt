/*
 * Success callback for the balance query. It posts the response, resets both wallet flags to
 * false, and then raises at most one of them from the returned data.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.model.BalanceBean
import com.chaos.net_utils.net.BaseResponse

object QueryBalanceSuccess : (BaseResponse<BalanceBean>) -> Unit {
    override fun invoke(resp: BaseResponse<BalanceBean>) {

        CashViewModel.queryBalanceData?.postValue(resp)
        // Because postValue keeps only the latest pending value, a later true overrides these
        // resets before observers run.
        CashViewModel.balanceNotAvailable?.postValue(false)
        CashViewModel.walletNotActivate?.postValue(false)
        resp?.data?.let {
            // A null walletCreated is not false, so it falls through to the status check.
            if (it.walletCreated == false) {
                CashViewModel.balanceNotAvailable?.postValue(true)
            } else if (it.accountStatus == "04") {
                // account status "04": wallet exists but is not activated
                CashViewModel.walletNotActivate?.postValue(true)


            }
        }
    }
}
