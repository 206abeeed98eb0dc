/*
 * Turns an order-to-code response into navigation to the group product detail page. The order list
 * item supplies the store number and name, and the response supplies the product name and code.
 * These fill a GroupProductBean, which also becomes the only product of a GroupMerchantDetail with
 * the same store name. Both objects travel as serializable extras.
 */
package com.chaos.module_supper.order.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.OrderToCodeBean
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.StoreName
import com.chaos.net_utils.net.BaseResponse

internal class ReBuyProductDetailHandler(
    private val fragment: SpSubOrderCommonFragment,
    private val listBean: OrderListBean
) :
    (BaseResponse<OrderToCodeBean>) -> Unit {
    override fun invoke(it: BaseResponse<OrderToCodeBean>) {
        // Status is reset first, so it happens even when the response data is null.
        fragment.clearStatus()
        val recommendDataBean = GroupProductBean()
        recommendDataBean.storeNo = listBean.storeNo

        // Locale keys fill StoreName's arguments in en-US, km-KH, zh-CN order, and a missing map
        // or key gives an empty string; for example, a map holding only en-US "A" yields
        // StoreName("A", "", "").
        recommendDataBean.storeName =
            StoreName(
                listBean.storeName?.get("en-US") ?: "",
                listBean.storeName?.get("km-KH") ?: "",
                listBean.storeName?.get("zh-CN") ?: ""
            )
        recommendDataBean.name = it.data?.name
        recommendDataBean.code = it.data?.productCode
        val merchantInfo = GroupMerchantDetail()
        // A second StoreName is built the same way rather than shared with the product bean.
        merchantInfo.storeName = StoreName(
            listBean.storeName?.get("en-US") ?: "",
            listBean.storeName?.get("km-KH") ?: "",
            listBean.storeName?.get("zh-CN") ?: ""
        )
        merchantInfo.productList = arrayListOf(recommendDataBean)
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/group/product_detail")
                .withSerializable("productInfo", recommendDataBean)
                .withSerializable("merchantInfo", merchantInfo)
        )
    }

}
