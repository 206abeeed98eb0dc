/*
 * Describes a shop order's detail: amounts as Price objects, the ordered ShopItem rows, shipping,
 * payment and store data, and a plain string khrAmount. The extension getSpiltKhrString reads only
 * khrAmount and turns it into grouped display text, returning empty text when the amount is
 * missing.
 */
package com.chaos.module_shop.main.model

import java.text.DecimalFormat
import com.chaos.module_common_business.model.Price

fun ShopOrderDetailBean.getSpiltKhrString(): String {

    // Null and empty strings both give "", so the ?. call below always receives a non-null string
    // here.
    return if (this.khrAmount.isNullOrEmpty()) ""
    else DecimalFormat("###,###").format(khrAmount?.toDouble())
}

/**
 * unifiedOrderNo, differencePriceModifyTime and platformCoupon are non-null and have no default,
 * so every constructor call or deserializer must supply them. id, adjustPriceRemark,
 * differencePriceRemark and orderRefundsId default to empty strings.
 */
data class ShopOrderDetailBean(
    //实付(旧)
    val amount: Price?,
    //实付（新）
    val amountPaid: Price?,
    //应付
    val amountPayable: Price?,
    val completeDate: String?,
    val cancelDate: String?,
    val couponDiscount: Price?,
    //赠送积分
    val exchangePoint: Int?,
    val expire: String? = "",
    val countDown: String? = "",
    val fee: Price?,
    val freight: Price?,
    val freightDiscount: Price?,
    val id: String = "",
    val isExchangePoint: Boolean?,
    val isReviewed: Boolean?,
    val isUseCouponCode: Boolean?,
    val items: List<ShopItem>?,
    val member: Member?,
    //寄语
    val memo: String?,
    val offsetAmount: Price?,
    val orderSource: String?,
    val paymentInfo: PaymentInfo?,
    val price: Price?,
    val promotionDiscount: Price?,
    val quantity: Int?,
    val refundAmount: Price?,
    val refundableAmount: Price?,
    //备注
    val remark: String?,
    val returnedQuantity: Int?,
    //奖励积分
    val rewardPoint: Int?,
    val shippedQuantity: Int?,
    val shippingInfo: ShippingInfo?,
    val sn: String?,
    val status: String?,
    val statusTitle: String?,
    val tax: Price?,
    val type: String?,
    val typeTitle: String?,
    val unifiedOrderNo: String,
    val userBuyRemark: String?,
    val weight: Int?,
    var storeInfo: StoreInfo?,
    var isAdjustPrice: Boolean? = false,
    var adjustPriceRemark: String = "",
    var differenceChanged: Boolean?,
    var differencePrice: Price?,
    var differencePriceRemark: String = "",
    var differencePriceModifyTime: String,
    //上架的时候，被添加的活动
    val activityId: String?,
    val expressOrder: ExpressOrderBean?,
    val platformCoupon: PlatformCoupon,
    //最初的申请单号
    val orderRefundsId: String = "",
    val labelTxt: String?,
    //订单查询页面提示语
    val orderDetailTopNotice: String?,
    val expressTxt: String?,
    //汇率
    val khrExchangeRate: String?,
    //海淘运费
    val overSeaFreightPrice: Price? = null,
    //订单支付海淘运费弹窗标识
    val overseaFreightSwitch: String? = "",
    //订单支付海淘运费弹窗内容
    val freightMessageLocales: Map<String, String>? = null,
    //海淘总额
    val ceWorthTotal: Price? = null,
    val deliveryTime: String?,
    val immediateTime: String?,
    val statusDes: String?,
    val refundStatusDes: String?,
    //运费(国内运费）
    val freightPriceChina: Price?,
    val orderProductDTOList: List<OrderProductDTO>?,
    //支付渠道code
    val payChannelCode: String? = "",
    val khrAmount: String? = "",
    // 平台优惠活动信息
    val promotionCodeDTO: PromotionCodeDTO?,
    val deliveryCorpCode: String? = null
)
