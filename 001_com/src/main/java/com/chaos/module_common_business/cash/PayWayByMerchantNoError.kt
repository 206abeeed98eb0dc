/*
 * Error callback posting the throwable's message as a GeneralErrorBean to CashViewModel.errorInfo;
 * a null message becomes the text "null".
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.model.GeneralErrorBean

object PayWayByMerchantNoError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CashViewModel.errorInfo?.postValue(GeneralErrorBean(error.message.toString()))
    }
}
