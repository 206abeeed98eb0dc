package com.chaos.module_coolcash.international.model

import java.io.Serializable

/**
 * 业务员信息
 */
data class PromoterInfoResponse(
    val loginName: String? = null,  //登录名
    val surname: String? = null,  //业务员的姓
    val name: String? = null,  //业务员的名
) : Serializable
