/*
 * Runs when the order page becomes visible again. It reloads the order detail behind a loading
 * view unless the detail was already refreshed or the adapter is empty. It also skips the reload
 * when the first item's bizState is one of three listed values or when the order number check
 * reports empty.
 */
package com.chaos.superapp.order.fragment

import com.chaos.module_common_business.model.OrderDetailBean
import kotlin.jvm.internal.Ref

/**
 * 页面重新可见时，若尚未刷新且订单不在以下状态，则重新获取订单详情.
 */
internal class RefreshOnRevisibleAction(
    private val hasRefreshDetail: Ref.BooleanRef,
    private val fragment: OrderDetailFragment
) : () -> Unit {
    override fun invoke() {
        if (!hasRefreshDetail.element && fragment.orderDetailAdapter.data.size > 0) {
            // The first adapter item is cast to OrderDetailBean, and any other type there throws
            // ClassCastException.
            val status =
                (fragment.orderDetailAdapter.data[0] as OrderDetailBean).orderDetailForUser.bizState
            if (status == "99"
                || status == "13"
                || status == "20"
            ) {
                return
            }
            if(fragment.checkOrderOnIsEmpty(fragment.orderNo,"onRevisible-onVisibleWithRefresh")){
                return
            }
            fragment.showLoadingView("")
            fragment.mViewModel.getOrderDetail(fragment.orderNo, true)
        }
    }
}
