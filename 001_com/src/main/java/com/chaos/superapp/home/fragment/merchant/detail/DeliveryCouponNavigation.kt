/*
 * Opens the delivery coupon route. It passes a ValidateCouponBean built from the delivery fee
 * amount (empty when any part of that chain is null) and the store number, the currently selected
 * coupon id, and the selected address number.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.superapp.order.model.ValidateCouponBean

internal class DeliveryCouponNavigation(private val fragment:CartSubmitFragment):Function1<Unit,Unit>{
    override fun invoke(p1: Unit) {
        val selectedAddress = fragment.mAddessSelctted
        // Falls back to an empty address number when no address is selected.
        val addressNo = if (selectedAddress != null) selectedAddress.addressNo else ""
        RouterUtil.navigateTo(
            ARouter.getInstance().build(
                "/discover/order_delivery_coupon"
            )
                .withParcelable(
                    "bean_param", ValidateCouponBean(
                        "USD", fragment.deliveryBean?.deliverFee?.amount?:"", fragment.cartBean.storeNo
                    )
                )
                .withString("id", fragment.mSelectDeliveryCouponNo)
                .withString("addressNo", addressNo)
        )
    }
}
