/*
 * Error callback that wraps the throwable's message in a GeneralErrorBean and posts it to
 * CashViewModel.errorInfo.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.model.GeneralErrorBean

object PayWayByAwlError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CashViewModel.errorInfo?.postValue(GeneralErrorBean(error.message.toString()))
    }
}
