package com.chaos.module_common_business.model

/**
 * 功能：获取Tg状态的信息
 */
data class TgStatusBean(
    val botLink: String? = "",
    val hasBind: Boolean = false,
)
