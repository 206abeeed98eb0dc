package com.chaos.module_supper.order.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.StatusBean
import com.chaos.net_utils.net.BaseResponse

internal class ReBuyStatusHandler(
    private val fragment: SpSubOrderCommonFragment,
    private val listBean: OrderListBean
) : (BaseResponse<StatusBean>) -> Unit {
    override fun invoke(it: BaseResponse<StatusBean>) {
        fragment.clearStatus()
        // Only code GUM001 fetches the product code for product detail; any other or null code
        // opens the store page.
        if (it.data?.code == "GUM001") {
            // The loading view is shown again because clearStatus just removed it for the nested
            // request.
            fragment.showLoadingView()
            // A null businessOrderNo is sent as an empty string rather than skipping the request.
            CommonApiLoader.getOrderProductCode(listBean.businessOrderNo ?: "")
                .subscribe(ReBuyProductDetailHandler(fragment, listBean), ReBuyOrderCodeErrorHandler(fragment))
        } else {
            val recommendDataBean = RecommendDataBean()
            recommendDataBean.storeNo = listBean.storeNo
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/group/merchant_detail")
                    .withSerializable("data", recommendDataBean)
            )
        }
    }

}
