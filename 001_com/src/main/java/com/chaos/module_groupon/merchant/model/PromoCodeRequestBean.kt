package com.chaos.module_groupon.merchant.model

/**
 * @ Description: 请求优惠码 入参模型
 */
data class PromoCodeRequestBean (
    var amount: String = "", //	String		商品总金额
    var currencyType: String = "", //	String		币种
    var paymentType: String = "", //	String		支付方式
    var packingAmt: String = "", //	String		打包费
    var deliveryAmt: String = "", //	String		外送费
    var promotionCode: String = "", //	String		优惠码
    var merchantNo: String = "", //	String		商户号
    var storeNo: String = "" //	String		门店号
)
