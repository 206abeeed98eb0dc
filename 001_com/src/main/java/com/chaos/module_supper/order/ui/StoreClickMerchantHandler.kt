/*
 * Turns an order-to-code response into navigation to the group merchant detail page. It joins the
 * order item's store number and localized name with the response's product code in a
 * RecommendDataBean passed under the "data" key.
 */
package com.chaos.module_supper.order.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.OrderToCodeBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.StoreName
import com.chaos.net_utils.net.BaseResponse

import kotlin.jvm.internal.Ref

/**
 * The order item is read from the ref's element at invoke time, so whatever the ref holds then is
 * used.
 */
internal class StoreClickMerchantHandler(private val item: Ref.ObjectRef<OrderListBean>) :
    (BaseResponse<OrderToCodeBean>) -> Unit {
    override fun invoke(it: BaseResponse<OrderToCodeBean>) {
        val recommendDataBean = RecommendDataBean()
        recommendDataBean.storeName = StoreName(
            item.element?.storeName?.get("en-US") ?: "",
            item.element.storeName?.get("km-KH") ?: "",
            item.element.storeName?.get("zh-CN") ?: ""
        )
        recommendDataBean.storeNo = item.element?.storeNo
        // Only the product code comes from the response; the product name and last argument stay
        // empty.
        recommendDataBean.product = RecommendDataBean.Product(
            it.data?.productCode,
            StoreName("", "", ""),
            ""
        )
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/group/merchant_detail")
                .withSerializable("data", recommendDataBean)
        )
    }

}
