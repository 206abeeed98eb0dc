/*
 * Holds one order's detail as a Serializable data class, with amounts and times kept as strings
 * and states as StatusBean objects; Java serialization of an instance succeeds only if every
 * non-null nested MerchantInfo, ProductInfo, QrCodeInfo and StatusBean is serializable too.
 */
package com.chaos.module_common_business.model

import com.chaos.module_groupon.merchant.model.StatusBean
import java.io.Serializable

/**
 * The first twenty parameters have no default and must be passed; the last five default to null
 * refundState and activityTime, false joinActivity and reservation, and whetherRefund of 1.
 */
data class GroupOrderDetailBean(
        var actualAmount: String?,//实际消费
        var cancelTime: String?,//取消时间
        var createTime: String?,//下单时间
        var effectiveTime: String?,//有效时间
        var finishTime: String?,//完成时间
        var payTime: String?,//支付时间
        var vat: String?,
        var theVat: String?,//增值税
        var merchantInfo: MerchantInfo?,
        var orderNo: String?,
        var aggregateOrderNo: String?,//聚合单号
        var paymentMethod: StatusBean?,
        var productCount: String?,
        var productInfo: ProductInfo?,
        var cancelState: StatusBean?,
        var bizState: StatusBean?,
        var payState: StatusBean?,
        var payFailureTime: String?,//支付失败时间
        var qrCodeInfo: List<QrCodeInfo>?,//二维码信息
        var discountFee: String?,//优惠折扣费用
        var refundState: StatusBean? = null,//退款
        var joinActivity: Boolean = false,//是否参与活动（true参与）
        var activityTime: String? = null,//活动有效期
        var reservation:Boolean = false,//是否预约模式 false不是预约
        var whetherRefund: Int = 1,//是否支持退款
): Serializable
