package com.chaos.module_coolcash.merchant.receiver.model

/**
 * 收款码数据内容
 */
data class ReceiverCodeBean(
    val sceneId: String? = null,
    val qrData: String? = null,
)
