/*
 * Opens the product detail route once merchant detail has arrived, combining the fetched merchant
 * with product fields taken from the order.
 */
package com.chaos.module_groupon.order.ui

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.GroupOrderDetailBean
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.net_utils.net.BaseResponse

internal class FillDataNavigateProductDetail(
    private val orderDetail: GroupOrderDetailBean,
    private val fragment: GroupOrderDetailFragment
) : (BaseResponse<GroupMerchantDetail>) -> Unit {
    override fun invoke(response: BaseResponse<GroupMerchantDetail>) {
        // A response without data ends here and nothing is opened.
        val merchantInfo = response.data ?: return
        // Every field of the product bean comes from the order detail, not from the response.
        val groupProductBean = GroupProductBean().apply {
            storeNo = orderDetail.merchantInfo?.storeNo
            storeName = orderDetail.merchantInfo?.storeName
            code = orderDetail.productInfo?.code
            name = orderDetail.productInfo?.name
        }
        // The route carries two serialized extras: the built product bean and the merchant detail
        // from the response.
        val intent = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/group/product_detail")
            .withSerializable("productInfo", groupProductBean)
            .withSerializable("merchantInfo", merchantInfo)
        RouterUtil.navigateTo(intent)
    }
}
