/*
 * Immutable holder of a Telegram group's link, qrcode, title and instruction texts; every field is
 * non-null, and qrcode is typed Any.
 */
package com.chaos.module_shop.main.model

data class TelegramGroupInfoBean(
    val createdDate: String,
    val id: String,
    val instruction: String,
    val instructionEn: String,
    val instructionKh: String,
    val lastModifiedDate: String,
    val link: String,
    val operator: String,
    val qrcode: Any,
    val title: String,
    val titleEn: String,
    val titleKh: String
)
