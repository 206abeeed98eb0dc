/*
 * Handles the order error popup: confirm and dismiss both clear the fragment's status, and confirm
 * also closes any loading popup.
 */
package com.chaos.module_shop.order.ui

import com.chaos.module_shop.common.view.ShopOrderErrorPopView
import com.chaos.module_shop.main.model.OrderErrorBean

class OrderErrorPopListener(
    private val fragment: OrderSubmitFragment,
    private val orderError: OrderErrorBean
) : ShopOrderErrorPopView.OnOrderErrorListener {
    override fun onConfirm() {
        fragment.clearStatus()
        if (null != fragment.loadingPopView) {
            fragment.loadingPopView!!.dismiss()
        }
        // Recalculates only when the flag is explicitly false; a null or true flag skips it.
        if (orderError.isNoRepeatCalculate == false) {
            fragment.calculate()
        }
    }

    override fun onDismiss() {
        fragment.clearStatus()
    }

    override fun onCancle() {}
}
