package com.chaos.module_groupon.common.model

import java.io.Serializable

/**
 * @Description: 营销信息
 *
 */
data class VerificationPromotions(
    var currencyType: String = "", //币种
    var discountNo: String = "", //优惠券NO
    var userNo: String = "", //用户id
    var userPhone: String = "", //用户账号
    var deliveryAmt: String = "", //配送金额
    var amt: String = "", //应付金额
    var vatAmt: String = "", //vat税金额
    var promotionCode: String = "", //优惠码
    var marketingType: String = "", //营销方式
    var packingAmt: String = "", //包装费用
    var businessType: String = "", //业务类型
    var merchantNo: String = "", //商家编号
    var storeNo: String = ""  //门店编号
) : Serializable
