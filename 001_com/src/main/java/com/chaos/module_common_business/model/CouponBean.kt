package com.chaos.module_common_business.model

/**
 * Coupon type codes are strings, matching the string couponType fields, while the business line
 * codes below are integers.
 */
val COUPONTYPE_CASH = "15" // 现金券
val COUPONTYPE_DISCOUNT = "13" // 折扣券
val COUPONTYPE_FULL_REDUCTION = "14" // 满减券
val COUPONTYPE_FREIGHT = "34" // 运费券
val COUPONTYPE_PAY = "37" // 支付券

val BUSINESSTYPE_THOWNOW = 14//点点送
val BUSINESSTYPE_YOMNOW = 13//准时达
val BUSINESSTYPE_PHONE = 15//话费充值
val BUSINESSTYPE_GAME = 16//游戏充值
val BUSINESSTYPE_HOTEL = 17//酒店
val BUSINESSTYPE_GROUPBUG = 18//团购
val BUSINESSTYPE_BILLPAY = 20//账单
