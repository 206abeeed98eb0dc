package com.chaos.module_shop.home.model

/**
 * 订单提交bean
 */
data class OrderSubBean(
    var addressNo: String = "",             // 收货地址编号
    var paymentMethodId: String = "",       // 支付方式
    var shippingTypeId: String = "",        // 送货方式
    var storeList:ArrayList<CommodityInfo> = arrayListOf(),
    var storeNo: String = "",
    var couponCode: String = "",                    // 会员优惠券编号
    var memo: String? = "",                         // 买家留言，备注
    var platformCouponCode: String? = "",
    var platformCouponDiscount: String? = "",
    var deliveryTime: String = "",
    var appointmentType: Int = 0,
    var timeZone: String = "",
    var freightPriceChina: String? = null,
    var randomStr: String? = null,
    var payChannelCode: String = "",
    var flow: String? = "",
    var promotionCode: String? = "",
    var promotionCodeDiscount: String? = null,
    var deliveryCorpCode: String? = null
)
