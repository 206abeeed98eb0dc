/*
 * Carries one order's summary for a list: states, amounts, times, order numbers, and nested
 * merchant and product info, all nullable.
 */
package com.chaos.module_groupon.order.model

import com.chaos.module_groupon.merchant.model.StatusBean
import java.io.Serializable

data class GroupOrderListBean(
    var bizState: StatusBean?,
    var actualAmount: String?,
    var cancelTime: String?,
    var createTime: String?,
    var effectiveTime: String?,
    var cancelState: StatusBean?,
    var finishTime: String?,
    var merchantInfo: MerchantInfoOfList?,
    var orderNo: String?,
    var aggregateOrderNo: String?,
    var payFailureTime: Long?,
    var paymentMethod: StatusBean?,
    var refundStateEnum: StatusBean?,
    var productCount: String?,
    var productInfo: ProductInfoOfList?
) : Serializable
