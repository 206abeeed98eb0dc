package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * @description 支付方式实体
 *
 */
data class PayMethodBean(
    val icon: String?,
    val method: String,
    val paymentMethodId: String,
    val timeout: String?,
    val description: String?,
    var nameLocales: Map<String, String>
) : Serializable  {
}
