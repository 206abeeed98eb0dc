/*
 * Success callback for an offline order: after 3000 ms, posted on the submit text view, it clears
 * the fragment's loading state and asks the cashier to close.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.model.CreateOrderBean
import com.chaos.net_utils.net.BaseResponse

class CashPayOrderFragmentOfflineOrderCreated(val outer: CashPayOrderFragment) : (BaseResponse<CreateOrderBean?>) -> Unit  {
    override fun invoke(p1: BaseResponse<CreateOrderBean?>) {
        // When the binding or the view is null, the delayed action is never posted.
        outer.mBinding?.submitTxt?.postDelayed({
            outer.clearStatus()
            CashViewModel.closeCashier?.postValue("")
        }, 3000L)
    }
}
