/*
 * Decides where a re-buy tap leads once the order's status is known. Status code GUM001 starts a
 * product-code lookup that opens the product detail page. Any other code, or a missing body, opens
 * the merchant detail page for the order's store. The same decision runs for the search page or,
 * through invokeForList, for the sub-order list page, each with its own handlers.
 */
package com.chaos.module_supper.order.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.StatusBean
import com.chaos.net_utils.net.BaseResponse

/**
 * 再次购买状态处理函数类: for the order search ([fragment]) or, made with the second constructor, for the order
 * list ([listFragment]).
 */
internal class ReBuyStatusHandler(
    private val fragment: OrderSearchFragment?,
    private val listBean: OrderListBean,
    private val listFragment: SpSubOrderCommonFragment? = null
) : (BaseResponse<StatusBean>) -> Unit {

    /**
     * Passes null for the search fragment, so invoke always delegates to invokeForList.
     */
    constructor(fragment: SpSubOrderCommonFragment, listBean: OrderListBean) : this(null, listBean, fragment)

    override fun invoke(response: BaseResponse<StatusBean>) {
        // Elvis return: with no search fragment, the list path handles the response and this
        // method ends.
        val fragment = this.fragment ?: return invokeForList(response)
        fragment.clearStatus()
        // A null body or code compares unequal and falls to the merchant-detail branch.
        if (response.data?.code == "GUM001") {
            fragment.showLoadingView()
            // Both subscribers start with clearStatus, pairing with the showLoadingView call
            // above.
            CommonApiLoader.getOrderProductCode(listBean.businessOrderNo.orEmpty())
                .subscribe(
                    ReBuyProductDetail(fragment, listBean), 
                    ShowReBuyError(fragment)
                )
        } else {
            val bean = RecommendDataBean()
            bean.storeNo = listBean.storeNo
            val postcard =
                ARouter.getInstance().build("/group/merchant_detail")
                    .withSerializable("data", bean)
            RouterUtil.navigateTo(postcard)
        }
    }

    private fun invokeForList(it: BaseResponse<StatusBean>) {
        val fragment = listFragment!!
        fragment.clearStatus()
        if (it.data?.code == "GUM001") {
            fragment.showLoadingView()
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
