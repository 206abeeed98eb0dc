package com.chaos.module_supper.web.model

import java.io.Serializable

/**
 * Serializable, so it can travel in an Intent or Bundle. Amounts are kept as strings, and every
 * field defaults to empty.
 */
data class VerificationDiscount(
    var currencyType: String = "", //货币
    var discountNo: String = "", //优惠券No
    var userPhone: String = "", //用户手机号
    var amt: String = "", // 商品价格
    var storeNo: String = "", // 门店No
    var deliveryAmt: String = "", // 配送费
    var packingAmt: String = "", // 打包费
    var vatAmt: String = "", // vat
    var businessType: String = "", // 业务场景
    var merchantNo: String = "", // 商家ID
    var topUpPhone: String = "" // 充值手机号
) : Serializable
