/*
 * Holds one delivery company option as a Serializable value; only selected is a var, so it can be
 * toggled in place.
 */
package com.chaos.module_shop.main.model

import java.io.Serializable

data class FreightDesResponse(
    val deliveryCorp: String?,//物流公司名
    val deliveryCorpCode: String?,//物流公司编码
    val freightRulesDesc: String?,//快递公司描述
    val recommend: Boolean?,//是否为推荐物流公司
    val logo: String?,//logo地址
    var selected: Boolean?,//是否选中
) : Serializable
