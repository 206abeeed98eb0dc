/*
 * Opens the navigation popup at the store's coordinates, labelled with a name that the fragment's
 * activity derives from the store name.
 */
package com.chaos.module_groupon.order.ui

import com.chaos.module_common_business.model.GroupOrderDetailBean
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.showNavigationPopView

internal class FillDataShowNavigationPop(
    private val orderDetail: GroupOrderDetailBean,
    private val fragment: GroupOrderDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Both latitude and longitude must be non-null; if either is missing, no popup appears.
        if (null != orderDetail.merchantInfo?.geoPointDTO?.lat && null != orderDetail.merchantInfo?.geoPointDTO?.lon) {
            showNavigationPopView(fragment,
                    orderDetail.merchantInfo?.geoPointDTO?.lat!!,
                    orderDetail.merchantInfo?.geoPointDTO?.lon!!,
                    fragment.mActivity.getName(orderDetail.merchantInfo?.storeName))
        }
    }
}
