/*
 * Holds one friend search result. Every field is nullable and defaults to null, so fields absent
 * from the data stay null.
 */
package com.chaos.module_coolcash.packet.model

data class FriendSearchBean(
    val headUrl: String? = null,
    val loginName: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val walletOpened: Boolean? = null,
    val businessTypeCode: String? = null, // 业务类型CODE, 10红包
    val businessTypeStatus: String? = null // 业务当前状态,1可用 2不可用
)
