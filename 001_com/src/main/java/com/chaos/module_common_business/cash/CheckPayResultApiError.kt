/*
 * Error callback that sets the given view model's mCheckPayResult to false for any throwable.
 */
package com.chaos.module_common_business.cash

class CheckPayResultApiError(
    private val aggregateOrderNo: String,
    private val viewModel: CashViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.mCheckPayResult = false
    }
}
