package com.chaos.superapp.order.model

import com.chaos.module_common_business.model.Price

/**
 * Pairs each old receiver field with its new one for a single address change. Only
 * addDeliveryTime, paymentMethod, paymentState, remainingPaymentTime and status can be reassigned
 * after construction. Nullable strings default to "" but may still be null. A coordinate of 0.0
 * looks the same whether it was unset or real.
 */
data class ModifyAddressRecordBean(
    var addDeliveryTime: Int = 0, // 加时时间
    val createTime: String? = "", // 修改地址下单时间
    val deliveryPrice: Price? = null, // 配送费
    val oldDeliveryPrice: Price? = null, // 修改前配送费
    val oldReceiverAddress: String? = "", // 修改前收货人地址
    val oldReceiverGender: String? = "M", // 修改前收货人性别
    val oldReceiverLat: Double = 0.0, // 修改前收货人纬度
    val oldReceiverLon: Double = 0.0, // 修改前收货人经度
    val oldReceiverName: String? = "", // 修改前收货人名称
    val oldReceiverPhone: String? = "", // 修改前收货人电话
    val orderNo: String? = "", // 订单号
    val aggregateNo: String? = "", // 聚合单号
    val payPrice: Price? = null, // 支付金额
    var paymentMethod: String = "10", // 支付方式
    val paymentNo: String? = "", // 支付单号
    var paymentState: Int = 10, // 支付状态
    val receiverAddress: String? = "", // 收货人地址
    val receiverGender: String? = "M", // 收货人性别
    val receiverLat: Double = 0.0, // 收货人纬度
    val receiverLon: Double = 0.0, // 收货人经度
    val receiverName: String? = "", // 收货人名称
    val receiverPhone: String? = "", // 收货人电话
    var remainingPaymentTime: String? = "", // 支付剩余时间
    var status: Int = 10, // 状态
    val updateToEndTime: String? = "", // 修改截止时间
    val refundState: String? = "", // 退款状态
)
