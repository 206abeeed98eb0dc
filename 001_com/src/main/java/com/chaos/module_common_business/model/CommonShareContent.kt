package com.chaos.module_common_business.model

/**
 * @description:公共分享内容
 */
data class CommonShareContent(
    val headingKm: String = "",
    val headingZh: String = "",
    val headingEn: String = "",
    val contentZh: String = "",
    val contentKm: String = "",
    val contentEn: String = "",
    val imageZh: String = "",
    val imageKm: String = "",
    val imageEn: String = ""
)
