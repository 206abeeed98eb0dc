/*
 * Reports a failed order submission to CartViewModel: a CustException whose code is one of the
 * four listed is posted whole to getRpcErrorWithCode, and any other error posts only its message
 * to getRpcErrorInfo.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.net_utils.scheduler.CustException

internal class CartViewModelSubmitOrderErrorCallback constructor(private val viewModel: CartViewModel) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (e is CustException) {
            // The codes are matched by exact string equality, so any other code falls to else and
            // loses everything but its message.
            when (e.code) {
                "T0406", "T0501", "MK4026", "TO024" -> {
                    //这些错误码连同异常一起回传
                    viewModel.getRpcErrorWithCode?.postValue(e)
                }
                else ->
                    viewModel.getRpcErrorInfo?.postValue(e.message)
            }
        } else {
            viewModel.getRpcErrorInfo?.postValue(e.message)
        }
    }
}
