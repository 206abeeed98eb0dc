package com.chaos.module_groupon.merchant.model

import java.io.Serializable

// 秒杀商品
data class RushBuyBean(
    var code: String?,
    var commissionRate: String?,
    var homePurchaseRestrictions: String?,
    var whetherHomePurchaseRestrictions: String?,
    var imagePath: String?,
    var isRecommended: String?,
    var name: StoreName?,
    var originalPrice: String?,
    var price: String?,
    var productStatus: StatusBean?,
    var storeName: StoreName?,
    var storeNo: String?,
    var termOfValidity: String?,
    var merchantNo: String?,
    var theVat: String?,
    var type: StatusBean?,
    var checkNo: String?,
    var paymentMethod:StatusBean?=null,//支付方式
    var couponCodeUsage: Boolean,
    var inventory:String?="",//库存
    var whetherRefund:Int=1,
    // 商品总购限制
    val whetherTotalPurchaseRestrictions: String? = "",
    val totalPurchaseRestrictions: String? = "",
    // 产品超载
    val whetherTotalPurchaseOverflow: String? = "",
): Serializable{

}
