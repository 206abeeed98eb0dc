/*
 * Handles the paying-check popup: confirming flags that the H5 user-cancel call is needed, runs
 * the success refresh only when isAwl is set, and closes the cashier, while "not yet" resets
 * thirdPayType to 0.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.view.PopupPayCheck

class CashActivityPayingCheckCallback(val isAwl: Boolean, val outer: CashActivity) : PopupPayCheck.OnClickCallBack() {
    override fun onConfirmPay() {
        super.onConfirmPay()
        CashViewModel.mIsNeedCallH5UserCancel = true
        if (isAwl) {
            outer.mViewModel.awlPaySuccessRefresh(outer)
        }
        CashViewModel.closeCashier?.postValue("")
    }

    override fun onPayNotYet() {
        super.onPayNotYet()
        CashViewModel.thirdPayType = 0
    }
}
