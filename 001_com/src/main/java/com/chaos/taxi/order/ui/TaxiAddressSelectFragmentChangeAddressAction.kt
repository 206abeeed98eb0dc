/*
 * Handles the result of a ride-change lookup. It closes the loading dialog, puts the chosen
 * address in as the trip's end point, and opens the ride change screen with that data and the
 * fragment's order number.
 */
package com.chaos.taxi.order.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.ride.model.RideChangeBean

internal class TaxiAddressSelectFragmentChangeAddressAction(private val fragment: TaxiAddressSelectFragment, private val currentAddress: PointInfoBean) :
    (RideChangeBean?) -> Unit {
    override fun invoke(it: RideChangeBean?) {
        // Dismissed before the null check, so the dialog closes whether or not data came back.
        fragment.dismissLoadingDialog()
        if (it == null) return
        // Replaces whatever end point the response carried with the address picked here.
        it.endPoint = currentAddress
        RouterUtil.navigateTo(
            ARouter.getInstance()
                .build("/taxi/ride/change")
                .withSerializable("change_address_info", it)
                .withString("order_no", fragment.orderNo)
        )
    }

}
