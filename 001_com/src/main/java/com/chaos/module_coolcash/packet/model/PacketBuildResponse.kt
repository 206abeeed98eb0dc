package com.chaos.module_coolcash.packet.model

/**
 * 构建红包返回
 */
data class PacketBuildResponse(
    val packetId: String? = null,
    val packetSn: String? = null,
    val tradeNo: String? = null
)
