package com.chaos.module_coolcash.authentication.model

/**
 * Description: 用户信息提交接口响应数据类
 */
data class RealNameSubmitResponse(
    val code: String? = null,
    val message: String? = null
)
