/*
 * Reacts to the order verify popup for the submit fragment, branching on the confirm type fixed at
 * construction. On confirm, the verify type opens the detail of the passed order, and the repeat
 * type opens the fragment's current order detail. When the countdown ends on a repeat type, the
 * view model is asked again for the order number matching the fragment's random string.
 */
package com.chaos.module_shop.order.ui

import com.chaos.module_shop.common.view.OrderVerifyPopView

class OrderDialogListener(
    private val orderConfirmType: OrderSubmitFragment.OrderConfirmType,
    private val orderNo: String?,
    private val fragment: OrderSubmitFragment
) : OrderVerifyPopView.OnDialogListener {
    override fun onConfirm() {
        when (orderConfirmType) {
            OrderSubmitFragment.OrderConfirmType.orderVerrify -> {
                if (orderNo != null) {
                    fragment.startPopOrderDetail(orderNo, true)
                }
            }
            OrderSubmitFragment.OrderConfirmType.orderRepeat -> {
                // With no order number yet, this screen is replaced by a new OrderShopFragment.
                if (fragment.mOrderNo.isNullOrEmpty()) {
                    val orderShopFragment = OrderShopFragment()
                    fragment.startWithPop(orderShopFragment)
                } else {
                    fragment.mOrderNo?.let { fragment.startPopOrderDetail(it, false) }
                }
            }
            else -> {}
        }
    }

    override fun onTimeDown() {
        when (orderConfirmType) {
            // only re-queries when the order number is set but still empty
            OrderSubmitFragment.OrderConfirmType.orderRepeat -> if (fragment.mOrderNo?.isEmpty() == true) {
                fragment.mViewModel?.getUnifiedOrderNoByRandomStr(fragment.randomStr)
            }
            else -> {}
        }
    }
}
