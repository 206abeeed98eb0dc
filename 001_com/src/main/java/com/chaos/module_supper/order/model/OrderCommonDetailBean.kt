/*
 * Holds the common details of one aggregate order: amounts as Price, shop name and remark as
 * LanguageBean, and a companion set of business-line strings that businessLine can be compared
 * against.
 */
package com.chaos.module_supper.order.model

import com.chaos.module_common_business.model.LanguageBean
import com.chaos.module_common_business.model.Price

/**
 * Every property has a default, so an instance can be built with no arguments; text fields start
 * as empty strings, Price and LanguageBean fields as null, and operationList as an empty mutable
 * list.
 */
data class OrderCommonDetailBean(
    val businessLine: String? = "",
    val aggregateOrderNo: String = "",
    var expirationTime: String? = "",// 剩余支付分钟
    var expireTime: String? = "",// 订单过期时间
    val createTime: String = "",
    val orderAmt: Price? = null, // 原始总金额
    val aggregateOrderFinalState: String? = "",
    var operationList: ArrayList<String>? = ArrayList(),
    val aggregateOrderState: String? = "",
    val actualPayAmount: Price? = null, // 实付总金额
    val payTime: String? = "", // 支付完成时间
    var outPayOrderNo: String? = "",
    var storeName: LanguageBean? = null, // 商户名称
    var showUrl: String? = "", // 商家logo
    var remark: LanguageBean? = null, // 汇款地址
) {
    companion object {
        //  订单业务线 YumNow美食点餐;TinhNow海淘;PhoneTopUp手机充值；OTA旅游;GroupBuy团购; GameChannel; BillPayment; HotelChannel
        val BUSINESSLINE_YUMNOW = "YumNow"
        val BUSINESSLINE_TINHNOW = "TinhNow"
        val BUSINESSLINE_PHONETOPUP = "PhoneTopUp"
        val BUSINESSLINE_OTA = "OTA"
        val BUSINESSLINE_GROUPBUY = "GroupBuy"
        val BUSINESSLINE_GAMECHANNEL = "GameChannel"
        val BUSINESSLINE_HOTELCHANNEL = "HotelChannel"
        val BUSINESSLINE_BillPayment = "BillPayment"
    }
}
