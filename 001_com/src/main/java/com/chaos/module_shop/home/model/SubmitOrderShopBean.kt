/*
 * Holds one shop order submission as a mutable data class where every property has a default, so
 * an empty instance can be built and filled field by field.
 */
package com.chaos.module_shop.home.model

import com.chaos.module_shop.store.model.Price
import java.io.Serializable

/**
 * Java serialization succeeds only if Price, SaveOrderBeanShop and MarketingReqDTOShop are also
 * Serializable. Most strings default to "", but freightPriceChina, promotionCodeDiscount and
 * deliveryCorpCode default to null, so readers must handle both. equals and hashCode cover every
 * var, so changing one changes the hash.
 */
data class  SubmitOrderShopBean (

    var  deliveryTimelinessType:String="",
//预计送达时间
    var  eta:String="",
    var  paymentMethodId:String="",
    var  shippingTypeId:String="",
    var  payMethod:String="",
    var  couponCode:String="",
    var  description:String="",
    var  remark:String="",
    var  storeNo:String="",
    var  storeId:String="",
    var  payType:String="",
    var  totalDiscountAmount:Price=Price(),
    var  currency:String?="",
    var  deliveryTime:String="",
    var  appointmentType:Int=0,
    var  discountAmount:String="",
    var  businessLine:String="",
    var  merchantCartDTOS:ArrayList<SaveOrderBeanShop> =ArrayList<SaveOrderBeanShop>(),
    var  addressNo:String="",
    var  totalCommodityPrice:String="",
    var  totalTrialPrice:String="",
    var  tradeAmount:String="",
    var  trialId:String="",
    var  userId:String="",
    var  userName:String="",
    var  marketingReqDTO:MarketingReqDTOShop=MarketingReqDTOShop(),
    var  memo:String?="",
    var  shareCode:String="",
    var  timeZone:String="",
    var  freightPriceChina:String?=null,
    var  randomStr:String="",
    var  payChannelCode:String="",
    var  promotionCode:String?="",
    var  promotionCodeDiscount:String?=null,
    var  deliveryCorpCode:String?=null,




) : Serializable
