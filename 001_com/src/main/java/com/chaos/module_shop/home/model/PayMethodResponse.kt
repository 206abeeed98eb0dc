package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * @description 支付方式实体
 *
 */
data class PayMethodResponse(
    var paymentMethods: List<PayMethodBean>
) : Serializable  {
}
