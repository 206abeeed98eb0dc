package com.chaos.module_coolcash.packet.model

/**
 * Both flags default to true, so a friend missing them counts as enabled and usable.
 */
data class FriendBean(
    val id: String? = null,
    val userNo: String? = null,
    val userName: String? = null,
    val userPhone: String? = null,
    val headUrl: String? = null,
    val otherUser: List<OtherFriendBean>? = null,
    var isChecked: Boolean = false, // app端-是否选中
    val walletOpened: Boolean? = true, // 账户状态-false 停用 true 启用
    val setTag: Boolean? = true // 业务状态-false 不可用 true 可用
)
