/*
 * Success handler for the product-code lookup in the re-buy flow. It clears the page status and
 * builds a product bean from the order's store data plus the returned name and code. It then wraps
 * that bean in a merchant detail holding a one-item product list, and routes to the group
 * product-detail page with both as serializable extras.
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

/**
 * 再次购买商品详情函数类
 */
internal class ReBuyProductDetail(
    private val fragment: OrderSearchFragment,
    private val listBean: OrderListBean
) : (BaseResponse<OrderToCodeBean>) -> Unit {
    override fun invoke(element: BaseResponse<OrderToCodeBean>) {
        fragment.clearStatus()
        val bean = GroupProductBean()
        bean.storeNo = listBean.storeNo
        // Each locale entry missing from the order's storeName map, or a null map, becomes an
        // empty string; for example, a map with only "en-US" yields blank Khmer and Chinese names.
        bean.storeName = StoreName(
            listBean.storeName?.get("en-US") ?: "",
            listBean.storeName?.get("km-KH") ?: "",
            listBean.storeName?.get("zh-CN") ?: ""
        )
        bean.name = element.data?.name
        bean.code = element.data?.productCode
        val detail = GroupMerchantDetail()
        detail.storeName = StoreName(
            listBean.storeName?.get("en-US") ?: "",
            listBean.storeName?.get("km-KH") ?: "",
            listBean.storeName?.get("zh-CN") ?: ""
        )
        val maps = arrayListOf(bean)
        detail.productList = maps
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/group/product_detail")
                .withSerializable("productInfo", bean)
                .withSerializable("merchantInfo", detail)
        )
    }
}
