/*
 * Holds the data for submitting an order: store, address, payment, amounts, marketing request,
 * delivery options and the per-merchant cart entries in merchantCartDTOS. Every property is a
 * mutable var with a default, so an instance can be built empty and filled in step by step before
 * use.
 */
package com.chaos.superapp.home.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

/**
 * Java serialization of this class only succeeds if the Price, SaveOrderBean, MarketingReqDTO and
 * FullGiftForSubmitBean objects it holds are also Serializable. Most amounts are kept as strings,
 * but totalDiscountAmount is a Price. The defaults are not all empty: serviceType starts at "10",
 * userIndependentDelivery at "0", and the two type lists at null.
 */
data class SubmitOrderBean(
    var deliveryTimelinessType: String = "",
    var eta: String = "",
    var paymentMethod: String = "",
    var description: String = "",
    var remark: String = "",//订单备注
    var storeNo: String = "",//门店号
    var storeId: String = "",//门店ID
    var payType: String = "",//支付方式
    var totalDiscountAmount: Price = Price(),//额外减款
    var totalDiscountAmount_p: String = "",
    var currency: String? = "",
    var deliveryTime: String = "",
    var discountAmount: String = "",
    var businessLine: String = "",
    var merchantCartDTOS: ArrayList<SaveOrderBean> = ArrayList(),
    var addressNo: String = "",//地址编号
    var totalCommodityPrice: String = "",//商品总金额
    var totalTrialPrice: String = "",
    var tradeAmount: String = "",//总计总金额
    var trialId: String = "",
    var userId: String = "",
    var userName: String = "",
    var marketingReqDTO: MarketingReqDTO = MarketingReqDTO(),
    var speedDelivery: Boolean = false,//极速达
    var slowPayMark: Boolean = false,
    var freeBestSaleDiscountAmount: String = "",
    var reductionAmountBusi: String = "",
    var discountAmountBusi: String = "",
    var fullGiftBeans: List<FullGiftForSubmitBean> = emptyList(),
    var deliverDistance: String = "",
    var storeShareCode: String = "",
    var customerLon: String = "",//地址经度
    var customerLat: String = "",//地址纬度
    var serviceType: String = "10",
    var loginName: String = "",
    var customerName: String = "",
    var orderExchangeCurrency: List<String>? = null,
    var remarkExchangeCurrency: String = "",//备注
    var deliveryServiceType: String = "",//配送服务类型
    var transferStationId: String = "",
    var limitMarketTypes: List<Int>? = null,//营销类型过滤字段
    var outOfStockOption: String = "",//缺货处理方式
    var deliveryServiceFloorInfo: String = "",//配送楼层信息
    var userIndependentDelivery: String = "0",
    var userIndependentDeliveryFee: String? = "",//独立配送费
) : Serializable
