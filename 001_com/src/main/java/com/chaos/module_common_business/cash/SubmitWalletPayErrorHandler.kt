/*
 * Serves as a (Throwable) -> Unit error callback that posts a GeneralErrorBean to
 * CashViewModel.errorInfo. The error code is added only when the throwable is a CustException.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.net_utils.scheduler.CustException

/**
 * @des 错误处理
 **/
internal object SubmitWalletPayErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (it is CustException) {//自定义错误，带上错误码
            // If the message is null, message.toString() yields the text "null" rather than
            // throwing.
            CashViewModel.errorInfo?.postValue(GeneralErrorBean(it.message.toString(), codeStr = it.code))
        } else {
            //其他异常
            CashViewModel.errorInfo?.postValue(GeneralErrorBean(it.message.toString()))
        }
    }
}
