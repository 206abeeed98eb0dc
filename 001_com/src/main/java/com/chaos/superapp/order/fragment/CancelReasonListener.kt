/*
 * Takes the reason picked in the cancel popup, shows the fragment's loading view and asks the view
 * model to cancel the order with that reason.
 */
package com.chaos.superapp.order.fragment

import com.chaos.module_common_business.model.CancelReason
import com.chaos.superapp.home.dialog.CancelReasonSelectPopView

class CancelReasonListener(
    private val fragment: OrderDetailFragment
) : CancelReasonSelectPopView.IReasonSelect {
    override fun reason(reason: CancelReason?, check: Boolean) {
        fragment.showLoadingView()
        reason?.let { fragment.mViewModel.getOrderCancel(fragment.orderNo, it) }
    }
}
