package com.chaos.module_shop.more.model

import java.io.Serializable

/**
 * @ desc   :申请销售代表返回实体
 */
data class ApplyDistributorResponse(
    val firstName: String?,
    val lastName: String?,
    val memberId: Int,
    val telephoneNumber: String?,
    val wechat: String?,
    val facebook: String?,
    val status: Int
):Serializable
