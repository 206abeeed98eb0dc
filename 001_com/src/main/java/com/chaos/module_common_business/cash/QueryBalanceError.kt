/*
 * Error callback for the balance query. Only a CustException whose code equals
 * WALLET_NOT_AVAILABLE posts true to balanceNotAvailable; all other errors are ignored.
 */
package com.chaos.module_common_business.cash

import com.chaos.net_utils.scheduler.CustException

object QueryBalanceError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if(error is CustException) {
            if(error.code == CashViewModel.WALLET_NOT_AVAILABLE) {
                CashViewModel.balanceNotAvailable?.postValue(true)
            }

        }
    }
}
