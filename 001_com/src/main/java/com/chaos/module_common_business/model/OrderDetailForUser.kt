/*
 * Holds the detail of one order as seen by a user: amounts, timing strings, delivery, receiver,
 * refund, post-sale and exchange-rate data. The class has no logic of its own. Kotlin generates
 * equals, hashCode, copy and toString from every constructor property.
 */
package com.chaos.module_common_business.model

/**
 * Many String properties default to an empty string rather than null, while properties without
 * defaults, such as orderEventList, orderNo and increaseTimeFlag, must be passed by every caller.
 * Equality covers the var fields too, so changing canEvaluate or optionConfig changes hashCode
 * while an instance sits in a hash-based set or map.
 */
data class OrderDetailForUser(
    val actualAmount: Price?,
    val actualPrepareTime: String? = "",
    val bizState: String? = "",
    val canApplyRefund: Boolean?,
    val canCancel: Boolean?,
    var canEvaluate: Boolean?,
    val cancelTime: String? = "",
    val commodity: Commodity?,
    val deliveryInfo: DeliveryInfo?,
    val estimatePrepareTime: String? = "",
    val exchangeRate: String? = "",
    val exchangeCurrency: String? = "",
    val exchangeRateV2: String? = "",
    val exchangeAmount: String? = "",
    val exchangeUnit: String? = "",
    val finishTime: String?,
    val orderEventList: MutableList<OrderEvent>,
    val orderNo: String?,
    val orderTime: String?,
    val payableAmount: Price?,
    val paymentMethod: String?,
    val paymentTime: String?,
    val receiver: Receiver?,
    val refundInfo: RefundInfo?,
    val remark: String? = "",
    val vatRate: String? = "",
    val storeNo: String = "",
    val hasFeedBack: Boolean? = null,
    val hasPostSale: Boolean? = null,
    val handleStatus: String? = "",
    val postSaleShowType: String? = "",
    var speedDelivery: Boolean? = null,
    var increaseTimeFlag: Boolean,
    var timeRemark: LanguageBean?,
    val serviceTime: String?,
    val merchantAcceptTime: String?,
    val deliveryTimelinessType: String,
    val isUpdateAddress: String,
    val isUpdateAddressHistory: Boolean,
    val updateAddressRefundInfo: UpdateAddressRefundInfo?,
    val imGroupId: String?,
    val slowPayMark: Boolean?,
    val riderEstimateArriveTime: String?,
    val serviceType: String?,
    val pickUpCode: String?,
    val exchangeAmountList: MutableList<ExchangeRateBean>?,
    val transferStationInfo: TransferPointBean?,
    val deliveryServiceType: String?,
    val partialRefundInfo: PartialRefundBean?,
    var optionConfig: OrderDetailOptionConfig?,
    /** Id of the post-sale (complaint/refund) record of this order, when one was filed. */
    val serviceId: String? = null
)
