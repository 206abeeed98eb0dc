package com.chaos.module_common_business.awl

/**
 * Holds the login URL; it defaults to an empty string. nickName, walletNo and isSetPassword tell
 * the /awl route whether the wallet is registered and has a payment password (0 = not set).
 */
data class AwlLoginBean(
    val loginUrl: String? = "",
    val nickName: String? = null,
    val walletNo: String? = null,
    val isSetPassword: Int? = null
)
