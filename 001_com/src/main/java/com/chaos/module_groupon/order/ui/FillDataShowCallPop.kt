/*
 * Shows the call popup for the merchant's business phone, titled with a string resource.
 */
package com.chaos.module_groupon.order.ui

import com.chaos.module_common_business.model.GroupOrderDetailBean
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.showCallPopView

internal class FillDataShowCallPop(
    private val orderDetail: GroupOrderDetailBean,
    private val fragment: GroupOrderDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // With no phone number, the handler does nothing; otherwise a one-item list holds the
        // number.
        if (orderDetail.merchantInfo?.businessPhone != null) {
            showCallPopView(fragment, fragment.getString(R.string.group_location_call_title), arrayListOf(orderDetail.merchantInfo?.businessPhone!!))
        }
    }
}
