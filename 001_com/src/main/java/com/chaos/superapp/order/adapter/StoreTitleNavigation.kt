/*
 * Navigates to the merchant store page when invoked, passing the store number and tracking extras
 * taken from the adapter. The source extra appends a fixed page-and-element suffix after a pipe.
 * Trace content is the adapter's stored trace data, or is rebuilt from the store number and name
 * when that data is empty.
 */
package com.chaos.superapp.order.adapter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.model.storename
import com.chaos.superapp.zcommon.util.TraceUtils

/**
 * @Description: 点击门店标题导航至门店
 */

internal class StoreTitleNavigation(val item: OrderDetailBean, val adapter: OrderDetailAdapter) :
    Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        RouterUtil.navigateTo(
            WMConvert.merchantBuild()
                .withString("store_no", item.orderDetailForUser.storeNo)
                .withString(
                    "standardcollection_source",
                    "${adapter.mStandardcollectionSource}|订单详情.门店标题"
                )
                .withString(
                    "standardcollection_associatedid",
                    adapter.mStandardcollectionAssociatedid
                )
                .withString(
                    "content", adapter.mTraceEventData?.let {
                        // When the adapter's trace data is null the let block is skipped and a
                        // null content extra is sent; only an empty value triggers rebuilding.
                        if (it.isEmpty()) {
                            TraceUtils.setTraceData(
                                item.orderDetailForUser.storeNo,
                                pagePath = "order_detail",
                                storeName = item.merchantStoreDetail?.storename
                            )
                        } else {
                            it
                        }
                    }
                )
        )
    }
}
