package com.chaos.module_coolcash.merchant.transfer.model

import java.io.Serializable

/**
 * 商户功能权限
 */
//bizType 业务类型
//status 权限状态
//logoPath logo路径
data class MerchantFuncBean(
    val bizType: String? = null,
    val status: String? = null,
    val logoPath: String? = null,
    val reason: String? = null
) : Serializable {

}
