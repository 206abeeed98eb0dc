package com.chaos.module_common_business.model

/***
* 购物车
*/
data class Commodity(
    val commodityCategoryQuantity: Int?,
    val commodityList: List<CommodityX>?,
    val giftList: List<GiftBean>?, //赠品信息
    val commodityTotalQuantity: Int?,
    val deliverFee: Price?,//配送费
    val boxFee: Price?,//包装费
    val packingFee: Price?,//包装费
    val totalPackageFee: Price?,//包装费
    val totalPrice: Price?,//商品总价
    val discountTotalPrice: Price?,//优惠后的金额
    val vat: Price?,//增值税
    val freightCouponAmount: Price?,//优惠券金额
    val vatRate: Double?//增值税率
)
