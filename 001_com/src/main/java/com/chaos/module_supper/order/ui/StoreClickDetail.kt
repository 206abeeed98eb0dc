/*
 * Success handler for a store click: builds a merchant-detail payload from the order's store
 * number and localized store names plus the returned product code, then routes to the group
 * merchant-detail page.
 */
package com.chaos.module_supper.order.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.OrderToCodeBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.StoreName
import com.chaos.net_utils.net.BaseResponse

/**
 * 门店点击详情函数类
 */
internal class StoreClickDetail(
    private val item: OrderListBean
) : (BaseResponse<OrderToCodeBean>) -> Unit {
    override fun invoke(element: BaseResponse<OrderToCodeBean>) {
        val bean = RecommendDataBean()
        // Absent locale keys or a null map give empty names.
        bean.storeName = StoreName(
            item.storeName?.get("en-US") ?: "",
            item.storeName?.get("km-KH") ?: "",
            item.storeName?.get("zh-CN") ?: ""
        )
        bean.storeNo = item.storeNo
        // Only the product code is filled; the product's name and remaining field are left blank.
        bean.product = RecommendDataBean.Product(
            element.data?.productCode, StoreName("", "", ""), ""
        )
        val postcard =
            ARouter.getInstance().build("/group/merchant_detail")
                .withSerializable("data", bean)
        RouterUtil.navigateTo(postcard)
    }
}
