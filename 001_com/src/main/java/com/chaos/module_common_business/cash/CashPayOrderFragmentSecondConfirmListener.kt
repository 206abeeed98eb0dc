/*
 * Handles the second-confirm pop view: continuing posts an empty string to orderArg, the same
 * channel the password listener uses, and choosing another way does nothing.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.view.PaySecondConfirmPopView

class CashPayOrderFragmentSecondConfirmListener : PaySecondConfirmPopView.ISelectListener {
    override fun choiceOther() {
    }

    override fun goonPay() {
        CashViewModel.orderArg?.postValue("")
    }
}
