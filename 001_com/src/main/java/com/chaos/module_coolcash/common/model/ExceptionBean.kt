package com.chaos.module_coolcash.common.model

/**
 * @description:异常信息
 */
data class ExceptionBean(
    val code: String = "",
    val msg: String = ""
)
