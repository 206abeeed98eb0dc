/*
 * Asks GroupDataLoader for the merchant detail of the order's store and product, passing a
 * successful response to FillDataNavigateProductDetail and any error to FillDataShowError.
 */
package com.chaos.module_groupon.order.ui

import com.chaos.module_common_business.model.GroupOrderDetailBean
import com.chaos.module_groupon.common.net.GroupDataLoader

internal class FillDataLoadMerchantDetail(
    private val orderDetail: GroupOrderDetailBean,
    private val fragment: GroupOrderDetailFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        GroupDataLoader.getInstance().getMerchantDetail(
            orderDetail.merchantInfo?.storeNo!!, orderDetail.productInfo?.code
        ).subscribe(FillDataNavigateProductDetail(orderDetail, fragment), FillDataShowError)
    }
}
