/*
 * Error callback for order submission. It resets the shared third-party pay type, may clear the
 * current out pay order number, and posts an error bean to CashViewModel.errorInfo.
 */
package com.chaos.module_common_business.cash

import android.app.Activity
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.net_utils.scheduler.CustException

class SubmitOrderArgError(
    private val payWay: String,
    private val activity: Activity,
    private val viewModel: CashViewModel,
    private val returnUrl: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // This runs for every error, before any other step.
        CashViewModel.thirdPayType = 0

        // For the AWL wallet channel, the order number is cleared on any error, but only when the
        // activity is a CashActivity.
        if (payWay == CashActivity.CASHWAY_AWL_WALLET.toString()) {
            if(activity is CashActivity){
                activity.cashBusinessBean?.outPayOrderNo = ""
            }
        }

        if (error is CustException) {
            // A PAYHANDLING code stores this pay way and return URL on the view model so they are
            // available after the error.
            if (error.code == CashActivity.PAYHANDLING) {
                viewModel.mPayHandlingWay = payWay
                viewModel.mPayHandlongReturnUrl = returnUrl
            }

            // this error code invalidates the previously issued out pay order number
            if (error.code == "ME1036") {
                if(activity is CashActivity){
                    activity.cashBusinessBean?.outPayOrderNo = ""
                }
            }

            // For a CustException, the error code travels in the bean; other errors carry only the
            // message.
            CashViewModel.errorInfo?.postValue(GeneralErrorBean(error.message.toString(), 0, error.code))
        } else {
            CashViewModel.errorInfo?.postValue(GeneralErrorBean(error.message.toString()))
        }
    }
}
