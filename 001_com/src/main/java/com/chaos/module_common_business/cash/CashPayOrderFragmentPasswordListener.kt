/*
 * Forwards a completed password entry to the shared orderArg LiveData; closing the pop view does
 * nothing here.
 */
package com.chaos.module_common_business.cash

import com.chaos.module_common_business.awl.AwlPasswordInputPopView

class CashPayOrderFragmentPasswordListener : AwlPasswordInputPopView.OnClickListener {
    override fun onKeyFull(psw: String) {
        CashViewModel.orderArg?.postValue(psw)
    }

    override fun closePayOrder() {
    }
}
